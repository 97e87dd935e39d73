/*
 * Screen for the quality manager's special inspection and return decisions: two title-bar tabs
 * drive a ViewPager holding two list fragments, the inspection list at index 0 and the return list
 * at index 1. Tab styling (blue text and visible underline for the current page, gray text and
 * invisible underline for the other) is applied from tab clicks and from the pager's page-selected
 * callback, so tapping and swiping give the same look. The title bar also offers back, a search
 * screen and a date filter popup. The popup's options are two PopWindowBean lists built in
 * onCreate and passed to it when it is first shown.
 */
package com.valvatro.qualityassurancesystem.activity.quailtymanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.SimpleSearchActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;
import com.valvatro.qualityassurancesystem.fragment.ReturnListFragment;
import com.valvatro.qualityassurancesystem.fragment.qualitymanager.SpecialInspectionListFragment;
import com.valvatro.qualityassurancesystem.view.DataFilterPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 质量经理  特采及退货裁决
 */

public class SpecialConferenceApprovalActivity extends QMBaseFragmentActivity {
    @BindView(R.id.rl_special_inspection)
    RelativeLayout rl_special_inspection;
    @BindView(R.id.rl_special_return)
    RelativeLayout rl_special_return;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_special_return)
    TextView tv_special_return;
    @BindView(R.id.tv_special_inspection)
    TextView tv_special_inspection;
    @BindView(R.id.view_special_inspection)
    View view_special_inspection;
    @BindView(R.id.view_special_return)
    View view_special_return;
    @BindView(R.id.vp_view)
    ViewPager vp_view;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    /**
     * Colors and the title string are filled in by ButterKnife during bind, so they hold real
     * values only after ButterKnife.bind runs in onCreate.
     */
    @BindColor(R.color.actionsheet_gray)
    int actionsheet_gray;
    @BindColor(R.color.blue)
    int blue;
    @BindString(R.string.special_approval)
    String special_approval;
    @BindView(R.id.tv_middle)
    TextView tv_middle;//标题名称

    private Context mContext;
    private DataFilterPopwindow mDataFilterPopWindow;

    /**
     * Option lists for the filter popup; filled in onCreate and passed to the popup's constructor
     * on first use.
     */
    private List<PopWindowBean> mDateFrameList = new ArrayList<>();
    private List<PopWindowBean> mDateTypeList = new ArrayList<>();
    /**
     * Order matters: position 0 must be the inspection list and position 1 the return list,
     * matching the indices used by the tab clicks and onPageSelected.
     */
    private List<BaseFragment> mList = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SpecialConferenceApprovalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored so the inner adapter, the popup and the resource helpers can use the activity as
        // a context.
        mContext = this;
        setContentView(R.layout.activity_special_approval_layout);
        ButterKnife.bind(this);

        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);

        tv_middle.setText(special_approval);

        mList.add(new SpecialInspectionListFragment());
        mList.add(ReturnListFragment.makeSpecialReturnListFragment(false));
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        vp_view.setAdapter(adapter);
        // Keeps the tabs in step with swipes; only positions 0 and 1 are styled, matching the two
        // pages in mList.
        vp_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_special_return.setTextColor(actionsheet_gray);
                    tv_special_inspection.setTextColor(blue);
                    view_special_return.setVisibility(View.INVISIBLE);
                    view_special_inspection.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    tv_special_return.setTextColor(blue);
                    tv_special_inspection.setTextColor(actionsheet_gray);
                    view_special_return.setVisibility(View.VISIBLE);
                    view_special_inspection.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Five date ranges numbered 0 to 4; only the first entry is created with the boolean set
        // to true.
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.default_date), true, 0));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_week), false, 1));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_month), false, 2));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_three_month), false, 3));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_half_year), false, 4));

        // Three date kinds, all with -1 as the last argument; as with the ranges, only the first
        // is created with true.
        mDateTypeList.add(PopWindowBean.newInstance(ContextResouceUils.getStringFromResource(mContext, R.string.scheduled_inspection_date), true, -1));
        mDateTypeList.add(PopWindowBean.newInstance(ContextResouceUils.getStringFromResource(mContext, R.string.arrange_inspection_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(ContextResouceUils.getStringFromResource(mContext, R.string.actual_inspection_date), false, -1));
    }

    private String getStringFromId(int rid) {
        return getResources().getString(rid);
    }


    /**
     * Each tab click returns early when its page is already current, so repeated taps change
     * nothing.
     */
    @OnClick({R.id.ll_left, R.id.rl_special_inspection, R.id.rl_special_return, R.id.iv_search, R.id.iv_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_search:
                SimpleSearchActivity.startActivityFromList(this, 1);
                break;
            case R.id.iv_filter:
                // Keeps a second tap from reopening the popup while it is already displayed.
                if (mDataFilterPopWindow != null && mDataFilterPopWindow.isShowing())
                    return;

                showFilterPopWindow();
                break;
            case R.id.rl_special_return:
                if (vp_view.getCurrentItem() == 1)
                    return;

                // Styling is applied immediately; setCurrentItem then fires onPageSelected for the
                // new page, which applies the same styling again.
                tv_special_return.setTextColor(blue);
                tv_special_inspection.setTextColor(actionsheet_gray);
                view_special_return.setVisibility(View.VISIBLE);
                view_special_inspection.setVisibility(View.INVISIBLE);
                vp_view.setCurrentItem(1);
                break;
            case R.id.rl_special_inspection:
                if (vp_view.getCurrentItem() == 0)
                    return;

                tv_special_return.setTextColor(actionsheet_gray);
                tv_special_inspection.setTextColor(blue);
                view_special_return.setVisibility(View.INVISIBLE);
                view_special_inspection.setVisibility(View.VISIBLE);
                vp_view.setCurrentItem(0);
                break;
        }
    }

    private void showFilterPopWindow() {
        // The popup is built once with both option lists and reused on later taps.
        if (mDataFilterPopWindow == null) {
            mDataFilterPopWindow = new DataFilterPopwindow(mContext, mDateTypeList, mDateFrameList).builder().setCallback(new DataFilterPopwindow.DataComfirmCallback() {
                @Override
                public void getSelectData(PopWindowBean typeBean, String startDate, String endDate, PopWindowBean frameBean) {

                }
            });
        }
        // Anchored to the title bar view rl_title, looked up on each show.
        mDataFilterPopWindow.show(findViewById(R.id.rl_title));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Serves pages directly from mList, so getCount follows the list size. FragmentPagerAdapter
     * calls getItem only for positions whose fragment the manager does not already hold.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }
}
