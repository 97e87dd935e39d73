/*
 * Shows the online training screen, with a title bar, four tabs and a ViewPager that has one page
 * per tab. onCreate binds the views, fills in the title and gives the pager an adapter over four
 * fragments. Tab clicks and page swipes both pass through changeTextColorAndView, which stores the
 * selected index in whichFragment and highlights one tab's label and indicator. The right header
 * button opens the watch history for the current tab, and the left button closes the screen.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.fragment.auditman.TrainOnlineFragment;

import java.util.ArrayList;
import java.util.List;

public class TrainOnlineActivity extends QMBaseFragmentActivity {

    /**
     * Filled in by the binder. The purple color marks the selected tab label and the gray color
     * marks the other labels.
     */
    @BindColor(R.color.color_puple)     int color_puple;
    @BindColor(R.color.actionsheet_gray)int actionsheet_gray;
    //在线培训
    @BindString(R.string.online_traning)      String online_traning;
    private Context mContext;

    /**
     * These tab indices also serve as ViewPager page positions and as the value passed to the
     * history screen. They must keep the values 0 to 3 in the same order as mFragmentList.
     */
    public static final int AUDIT_TRAING  = 0;     //审核员培训
    public static final int CASE_STUDY    = 1;     //案例研究
    public static final int MEDIA         = 2;     //多媒体
    public static final int TEST_PAPER    = 3;     //拿分宝典

    /**
     * Starts at 0 to match the pager's first page. changeTextColorAndView returns without doing
     * anything when it is given this same index, so no code in onCreate styles the first tab.
     */
    private int whichFragment = AUDIT_TRAING ;
    /**
     * Holds the pager's pages, indexed by the tab constant. It is filled in onCreate before the
     * adapter is attached.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.ll_inspection_train)
    LinearLayout ll_inspection_train;
    @BindView(R.id.ll_case_study)
    LinearLayout ll_case_study;
    @BindView(R.id.ll_media)
    LinearLayout ll_media;
    @BindView(R.id.ll_test_paper)
    LinearLayout ll_test_paper;

    @BindView(R.id.vp_view)
    ViewPager vp_view;

    @BindView(R.id.view_test_paper)
    View view_test_paper;
    @BindView(R.id.view_media)
    View view_media;
    @BindView(R.id.view_case_study)
    View view_case_study;
    @BindView(R.id.view_inspection_train)
    View view_inspection_train;

    @BindView(R.id.tv_inspection_train)
    TextView tv_inspection_train;
    @BindView(R.id.tv_case_study)
    TextView tv_case_study;
    @BindView(R.id.tv_media)
    TextView tv_media;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_test_paper)
    TextView tv_test_paper;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;

    /**
     * 打开界面
     */
    public static void startActivity(Context mContext){
        // Plain launch with no extras. The screen starts on the first tab.
        mContext.startActivity(new Intent(mContext, TrainOnlineActivity.class));
    }

    /*
    *
    *   Life Circle
    *
    * */


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_online);
        // Makes the status bar white to match the title bar, which is painted white a few lines
        // below.
        StatusTitleUtils.setStatuesColor(this,Color.WHITE,true);
        // Binding must come after setContentView, because the binder searches the window's decor
        // view for each id.
        ButterKnife.bind(this);
        mContext = this;
        rl_title_root.setBackgroundColor(Color.WHITE);
        tv_middle.setText(online_traning);
        iv_right.setImageResource(R.drawable.ic_watch_history);
        iv_right.setVisibility(View.VISIBLE);
        // Adds four pages, one for each tab constant from 0 to 3. The adapter reads this list, so
        // the list's size sets the page count.
        mFragmentList.add(new TrainOnlineFragment());
        mFragmentList.add(new TrainOnlineFragment());
        mFragmentList.add(new TrainOnlineFragment());
        mFragmentList.add(new TrainOnlineFragment());
        MyViewPager pager = new MyViewPager(getSupportFragmentManager());
        vp_view.setAdapter(pager);
        // A swipe reaches the tab highlight only through onPageSelected. The other two callbacks
        // are left empty.
        vp_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            changeTextColorAndView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /*
    *
    *   Listener
    *
    * */

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.ll_inspection_train, R.id.ll_case_study, R.id.ll_media, R.id.ll_test_paper})
    void click(View view) {
        // A tab click updates the highlight first and then moves the pager. setCurrentItem fires
        // onPageSelected with the same index, and changeTextColorAndView returns early because
        // whichFragment already matches. Example: tapping the media tab while on tab 0 sets
        // whichFragment to 2, and the following onPageSelected(2) does nothing.
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // Passes the current tab index, a value from 0 to 3, to the history screen.
                WatchingHistoryActivity.startActivity(mContext,whichFragment);
                break;
            case R.id.ll_inspection_train:
                changeTextColorAndView(AUDIT_TRAING);
                vp_view.setCurrentItem(AUDIT_TRAING);
                break;
            case R.id.ll_case_study:
                changeTextColorAndView(CASE_STUDY);
                vp_view.setCurrentItem(CASE_STUDY);
                break;
            case R.id.ll_test_paper:
                changeTextColorAndView(TEST_PAPER);
                // TEST_PAPER is page 3 and MEDIA is page 2. The case order differs from the page
                // order.
                vp_view.setCurrentItem(TEST_PAPER);
                break;
            case R.id.ll_media:
                changeTextColorAndView(MEDIA);
                vp_view.setCurrentItem(MEDIA);
                break;
        }
    }

    /*更新信息界面*/
    private void changeTextColorAndView(int position){
        // This early exit is what makes the double call (click, then onPageSelected) harmless. It
        // also means a call with the current index never repaints the tabs.
        if(position == whichFragment){
            return;
        }
        whichFragment = position;
        // Each case sets all four labels and all four indicators, so the result does not depend on
        // what was shown before. An index outside 0 to 3 is still stored in whichFragment but
        // changes no view.
        switch (position){
            case AUDIT_TRAING:
                tv_inspection_train.setTextColor(color_puple);
                tv_case_study.setTextColor(actionsheet_gray);
                tv_media.setTextColor(actionsheet_gray);
                tv_test_paper.setTextColor(actionsheet_gray);

                view_inspection_train.setVisibility(View.VISIBLE);
                view_case_study.setVisibility(View.GONE);
                view_media.setVisibility(View.GONE);
                view_test_paper.setVisibility(View.GONE);
                break;
            case CASE_STUDY:
                tv_inspection_train.setTextColor(actionsheet_gray);
                tv_case_study.setTextColor(color_puple);
                tv_media.setTextColor(actionsheet_gray);
                tv_test_paper.setTextColor(actionsheet_gray);

                view_inspection_train.setVisibility(View.GONE);
                view_case_study.setVisibility(View.VISIBLE);
                view_media.setVisibility(View.GONE);
                view_test_paper.setVisibility(View.GONE);
                break;
            case MEDIA:
                tv_inspection_train.setTextColor(actionsheet_gray);
                tv_case_study.setTextColor(actionsheet_gray);
                tv_media.setTextColor(color_puple);
                tv_test_paper.setTextColor(actionsheet_gray);

                view_inspection_train.setVisibility(View.GONE);
                view_case_study.setVisibility(View.GONE);
                view_media.setVisibility(View.VISIBLE);
                view_test_paper.setVisibility(View.GONE);
                break;
            case TEST_PAPER:
                tv_inspection_train.setTextColor(actionsheet_gray);
                tv_case_study.setTextColor(actionsheet_gray);
                tv_media.setTextColor(actionsheet_gray);
                tv_test_paper.setTextColor(color_puple);

                view_inspection_train.setVisibility(View.GONE);
                view_case_study.setVisibility(View.GONE);
                view_media.setVisibility(View.GONE);
                view_test_paper.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Pager adapter backed by mFragmentList. FragmentPagerAdapter first looks in the
     * FragmentManager for a fragment it already added, so getItem is only called for a page the
     * manager does not yet hold.
     */
    private class MyViewPager extends FragmentPagerAdapter {

        public MyViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager supplies a position in the range 0 to getCount()-1, which matches the
            // list's indices.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
