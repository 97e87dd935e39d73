/*
 * Builds the "my schedule" screen: three tabs over a ViewPager of three child fragments (all,
 * applications, reports). A tab click goes through changePage, which records the page, recolors
 * the tabs and moves the pager. A swipe goes through onPageSelected, which records the page,
 * recolors and asks that page's fragment to load its data. mWhichPage is the state that both paths
 * share. The constants ALL, APPLY and REPORT serve both as tab ids and as indexes into
 * mFragmentList, so the order in which the pages are added must match them.
 */
package com.valvatro.qualityassurancesystem.fragment.auditfactorymanager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.ViewPagerForFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class AuditFactoryScheduleFragment extends BaseFragment {


    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_audit_factory_apply)
    RelativeLayout rl_audit_factory_apply;
    @BindView(R.id.rl_audit_factory_report)
    RelativeLayout rl_audit_factory_report;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_audit_factory_apply)
    TextView tv_audit_factory_apply;
    @BindView(R.id.tv_audit_factory_report)
    TextView tv_audit_factory_report;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.vp_view)
    ViewPager vp_view;
    @BindView(R.id.view_audit_factory_report)
    View view_audit_factory_report;
    @BindView(R.id.view_audit_factory_apply)
    View view_audit_factory_apply;
    @BindView(R.id.view_all)
    View view_all;
    @BindView(R.id.iv_left)
    AppCompatImageView iv_left;
    @BindView(R.id.ll_state)
    LinearLayout ll_state;

    /**
     * The index of the selected tab, or -1 when none has been chosen since the view was created.
     * While it is -1, changeItemColorAndLine matches no branch and leaves the tab colors as the
     * layout set them.
     */
    private int mWhichPage = -1;
    private List<BaseFragment> mFragmentList = new ArrayList<>();


    /**
     * Page indexes: position 0, 1 or 2 in both mFragmentList and the pager.
     */
    public static final int ALL = 0;
    public static final int APPLY = 1;
    public static final int REPORT = 2;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audit_my_schedule, null);
        ButterKnife.bind(this,view);

        // Reset on each view creation, so the first tab click is never skipped by changePage's
        // same-page check.
        mWhichPage = -1;
        // The list outlives the view, so when the view is rebuilt the same three child fragments
        // are reused instead of being added a second time.
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(AuditFacotrySchedulSmallFragment.makeNewFragment(ALL));
            mFragmentList.add(AuditFacotrySchedulSmallFragment.makeNewFragment(APPLY));
            mFragmentList.add(AuditFacotrySchedulSmallFragment.makeNewFragment(REPORT));
        }

        tv_middle.setText(getResources().getString(R.string.waitting_to_do));
        iv_left.setVisibility(View.GONE);
        ll_state.setVisibility(View.VISIBLE);
        //设置适配器
        ViewPagerForFragmentAdapter adapter = new ViewPagerForFragmentAdapter(getChildFragmentManager(),mFragmentList);
        vp_view.setAdapter(adapter);
        // With three pages, a limit of 2 keeps both other pages alive from any position (from page
        // 0, pages 1 and 2 are within reach), so no page is destroyed while swiping.
        vp_view.setOffscreenPageLimit(2);
        vp_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mWhichPage =position;
                changeItemColorAndLine();
                ((AuditFacotrySchedulSmallFragment)mFragmentList.get(position)).getData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }


    /**
     * Maps each tab's id to its page constant. Ids not listed here never reach this method.
     */
    @OnClick({R.id.rl_all, R.id.rl_audit_factory_apply, R.id.rl_audit_factory_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_all:
                changePage(ALL);
                break;
            case R.id.rl_audit_factory_apply:
                changePage(APPLY);
                break;
            case R.id.rl_audit_factory_report:
                changePage(REPORT);
                break;
        }
    }



    /**
     * A click on the tab that is already selected returns without doing anything. Otherwise the
     * tab styling changes at once, and setCurrentItem then leads to onPageSelected, which sets the
     * same page again and loads its data.
     */
    private void changePage(int whichPage){
        if (mWhichPage ==whichPage){
            return;
        }
        mWhichPage = whichPage;
        changeItemColorAndLine();
        vp_view.setCurrentItem(whichPage);

    }

    //更改选项卡字颜色和指示线
    private void changeItemColorAndLine() {
        // The selected tab gets blue text and a visible underline. The other two get grey text and
        // INVISIBLE lines, which keep their layout space, so the tab row does not shift.
        int blue = getResources().getColor(R.color.blue);
        int grey = getResources().getColor(R.color.alertdialog_line);
        if (mWhichPage ==ALL) {
            tv_all.setTextColor(blue);
            tv_audit_factory_apply.setTextColor(grey);
            tv_audit_factory_report.setTextColor(grey);

            view_all.setVisibility(View.VISIBLE);
            view_audit_factory_apply.setVisibility(View.INVISIBLE);
            view_audit_factory_report.setVisibility(View.INVISIBLE);

        } else if (mWhichPage ==APPLY) {
            tv_all.setTextColor(grey);
            tv_audit_factory_apply.setTextColor(blue);
            tv_audit_factory_report.setTextColor(grey);

            view_all.setVisibility(View.INVISIBLE);
            view_audit_factory_apply.setVisibility(View.VISIBLE);
            view_audit_factory_report.setVisibility(View.INVISIBLE);
        } else if (mWhichPage ==REPORT) {
            tv_all.setTextColor(grey);
            tv_audit_factory_apply.setTextColor(grey);
            tv_audit_factory_report.setTextColor(blue);

            view_all.setVisibility(View.INVISIBLE);
            view_audit_factory_apply.setVisibility(View.INVISIBLE);
            view_audit_factory_report.setVisibility(View.VISIBLE);
        }
    }


}
