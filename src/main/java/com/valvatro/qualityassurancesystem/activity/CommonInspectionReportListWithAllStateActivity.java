/*
 * Shows inspection reports in four pages of a ViewPager, each a ReturnListFragment, with a row of
 * tab titles and underlines kept in step with the page. onCreate reads the launch extras to pick
 * the first page's list, builds the other three lists with arguments 1 to 3, and shows the send
 * icon for one user name only. Tab taps and swipes both pass through changeViewTo, which restyles
 * the tabs once per change of page. A search launched from the icon returns through
 * onActivityResult, and its key goes to the list of whichever page is shown at that moment.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.auditmanager.SendReportResultToECActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.adapter.ViewPagerForFragmentAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.fragment.ReturnListFragment;
import com.valvatro.qualityassurancesystem.view.DataFilterPopwindow;

import java.util.ArrayList;
import java.util.List;

public class CommonInspectionReportListWithAllStateActivity extends QMBaseFragmentActivity {
    @BindView(R.id.ll_left)
    LinearLayout ll_left;

    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.iv_filter)
    ImageView iv_filter;

    @BindView(R.id.vp_view)
    ViewPager vp_view;

    @BindView(R.id.rl_new_task)
    RelativeLayout rl_new_task;
    @BindView(R.id.rl_doing)
    RelativeLayout rl_doing;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;

    @BindView(R.id.tv_new_task)
    TextView tv_new_task;
    @BindView(R.id.tv_doing)
    TextView tv_doing;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_all)
    TextView tv_all;

    @BindView(R.id.view_new_task)
    View view_new_task;
    @BindView(R.id.view_doing)
    View view_doing;
    @BindView(R.id.view_finish)
    View view_finish;
    @BindView(R.id.view_all)
    View view_all;
    @BindColor(R.color.blue)
    int blue;
    @BindColor(R.color.actionsheet_gray)
    int gray;
    private Context mContext;
    private DataFilterPopwindow mDataFilterPopWindow;
    /**
     * Date filter choices for the popup; the range list starts with default_date selected and
     * numbers its entries 0 to 4, and all three date types carry -1.
     */
    private List<PopWindowBean> mDateFrameList = new ArrayList<>();
    private List<PopWindowBean> mDateTypeList = new ArrayList<>();
    /**
     * The list for page 0; it is also stored at index 0 of mFragmentList.
     */
    private ReturnListFragment mFragment;
    private boolean mIfFromProductDepartment;
    /**
     * Request code for the search screen, matched in onActivityResult.
     */
    public static final int SEARCH = 250;
    private String searchKey;
    private static final String FROM_PRODUCT_DEPARTMENT = "FROM_PRODUCT_DEPARTMENT";

    public static final String NEED_REPORT_STATE = "needReportState";
    public static final String REPORT_STATE = "reportState";

    /**
     * Read from the intent only when NEED_REPORT_STATE is true; otherwise it stays 0, equal to
     * NO_PASS, and is not used.
     */
    private int reportSate;
    public static final int PASS = 2;//已通过
    public static final int NO_PASS = 0;//未通过
    /**
     * Index of the highlighted tab, starting at 0; because changeViewTo(0) returns early while
     * this is 0, the look of tab 0 at start comes from the layout.
     */
    private int whichFragment;
    /**
     * Pages in tab order. Index 0 holds mFragment; index i of the others holds the list created
     * with argument i.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CommonInspectionReportListWithAllStateActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as startActivity but adds FROM_PRODUCT_DEPARTMENT, so page 0 holds the product manager
     * list.
     */
    public static void startActivityFromProductDepartment(Context context) {
        Intent intent = new Intent(context, CommonInspectionReportListWithAllStateActivity.class);
        intent.putExtra(FROM_PRODUCT_DEPARTMENT, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_inspection_report_list_with_all_state);
        ButterKnife.bind(this);
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);
        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.inspection_report));

        mIfFromProductDepartment = getIntent().getBooleanExtra(FROM_PRODUCT_DEPARTMENT, false);
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.default_date), true, 0));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_week), false, 1));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_month), false, 2));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_three_month), false, 3));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_half_year), false, 4));
        mDateTypeList.add(PopWindowBean.newInstance(ContextResouceUils.getStringFromResource(mContext, R.string.scheduled_inspection_date), true, -1));
        mDateTypeList.add(PopWindowBean.newInstance(ContextResouceUils.getStringFromResource(mContext, R.string.arrange_inspection_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(ContextResouceUils.getStringFromResource(mContext, R.string.actual_inspection_date), false, -1));

        // Without NEED_REPORT_STATE, page 0 holds makeCommonReturnListFragment(0).
        boolean needReportState = getIntent().getBooleanExtra(NEED_REPORT_STATE, false);

        if (needReportState) {
            // A caller that sets NEED_REPORT_STATE but no REPORT_STATE gets PASS, which is 2.
            reportSate = getIntent().getIntExtra(REPORT_STATE, PASS);
        }

        // Chooses mFragment, the list of the first tab. A product-department launch wins over the
        // report-state extras.
        if (mIfFromProductDepartment) {
            mFragment = ReturnListFragment.makeProductManagerReturnListFragment();
        } else {
            if (needReportState) {
                mFragment = ReturnListFragment.makeCommonReturnListFragmentWithReportStatus(reportSate);
            } else {
                mFragment = ReturnListFragment.makeCommonReturnListFragment(0);
            }

        }

        UserBean userBean = QualityAssuranceSystemApplication.getmUserBean();
        // The send icon shows only when the user's data name equals "G00001"; a missing user or
        // missing data hides it.
        if (userBean != null&&userBean.getData()!=null&& userBean.getData().getName().equals("G00001")) {
            iv_filter.setVisibility(View.VISIBLE);
            iv_filter.setImageResource(R.mipmap.ic_send);
        } else {
            iv_filter.setVisibility(View.GONE);
        }
        // Page order must match the tab indices used in changeViewTo and onClick: 0 all, 1 new
        // task, 2 doing, 3 finish.
        mFragmentList.add(mFragment);
        mFragmentList.add(ReturnListFragment.makeCommonReturnListFragment(1));
        mFragmentList.add(ReturnListFragment.makeCommonReturnListFragment(2));
        mFragmentList.add(ReturnListFragment.makeCommonReturnListFragment(3));
        // With four pages, a limit of 3 keeps every page alive, so no list is destroyed and
        // rebuilt when the user moves between distant tabs.
        vp_view.setOffscreenPageLimit(3);
        // The adapter gets the list itself, so the four entries must be in place before this line.
        vp_view.setAdapter(new ViewPagerForFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        vp_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A tab tap has already called changeViewTo before setCurrentItem fires this, so
                // the repeat call stops at the guard; for example, tapping rl_doing sets
                // whichFragment to 2, then onPageSelected(2) returns at once.
                changeViewTo(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    private String getStringFromId(int resId) {
        return getResources().getString(resId);
    }

    // Highlights the tab title and underline of the selected page
    private void changeViewTo(int which) {
        // Skips restyling when the tab is already current, which also absorbs the second call that
        // follows each tab tap.
        if (whichFragment == which) {
            return;
        }
        whichFragment = which;
        // Each case colours one title blue and the rest gray and shows only that tab's underline;
        // an index outside 0 to 3 changes the stored index but no styling.
        switch (which) {
            case 0:
                tv_all.setTextColor(blue);
                tv_new_task.setTextColor(gray);
                tv_doing.setTextColor(gray);
                tv_finish.setTextColor(gray);
                view_all.setVisibility(View.VISIBLE);
                view_new_task.setVisibility(View.GONE);
                view_doing.setVisibility(View.GONE);
                view_finish.setVisibility(View.GONE);
                break;
            case 1:
                tv_all.setTextColor(gray);
                tv_new_task.setTextColor(blue);
                tv_doing.setTextColor(gray);
                tv_finish.setTextColor(gray);

                view_all.setVisibility(View.GONE);
                view_new_task.setVisibility(View.VISIBLE);
                view_doing.setVisibility(View.GONE);
                view_finish.setVisibility(View.GONE);
                break;
            case 2:
                tv_all.setTextColor(gray);
                tv_new_task.setTextColor(gray);
                tv_doing.setTextColor(blue);
                tv_finish.setTextColor(gray);

                view_all.setVisibility(View.GONE);
                view_new_task.setVisibility(View.GONE);
                view_doing.setVisibility(View.VISIBLE);
                view_finish.setVisibility(View.GONE);
                break;
            case 3:
                tv_all.setTextColor(gray);
                tv_new_task.setTextColor(gray);
                tv_doing.setTextColor(gray);
                tv_finish.setTextColor(blue);

                view_all.setVisibility(View.GONE);
                view_new_task.setVisibility(View.GONE);
                view_doing.setVisibility(View.GONE);
                view_finish.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Back finishes, search opens SimpleSearchActivity with request code SEARCH, the send icon
     * opens SendReportResultToECActivity, and each tab row selects its page.
     */
    @OnClick({R.id.ll_left, R.id.iv_search, R.id.iv_filter, R.id.rl_all, R.id.rl_new_task, R.id.rl_doing, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_search:
                SimpleSearchActivity.startActivityFromList(CommonInspectionReportListWithAllStateActivity.this, SEARCH, searchKey, ContextResouceUils.getStringFromResource(mContext, R.string.order_no_point));
                break;
            case R.id.iv_filter:
                SendReportResultToECActivity.startActivity(CommonInspectionReportListWithAllStateActivity.this);

                break;
            case R.id.rl_all:
                // Restyles first and then moves the pager, so the tabs change at once even while
                // the page animates.
                changeViewTo(0);
                vp_view.setCurrentItem(0);
                break;
            case R.id.rl_new_task:
                changeViewTo(1);
                vp_view.setCurrentItem(1);
                break;
            case R.id.rl_doing:
                changeViewTo(2);
                vp_view.setCurrentItem(2);
                break;
            case R.id.rl_finish:
                changeViewTo(3);
                vp_view.setCurrentItem(3);
                break;
        }
    }

    /**
     * Builds the popup on the first call and reuses it, so it keeps the two date lists as they
     * were then, and shows it against the rl_title view.
     */
    private void showFilterPopWindow() {
        if (mDataFilterPopWindow == null) {
            mDataFilterPopWindow = new DataFilterPopwindow(mContext, mDateTypeList, mDateFrameList).builder().setCallback(new DataFilterPopwindow.DataComfirmCallback() {
                @Override
                public void getSelectData(PopWindowBean dateType, String startDate, String endDate, PopWindowBean dateFrame) {

                }
            });
        }
        mDataFilterPopWindow.show(findViewById(R.id.rl_title));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled search, leaves the key and all four
        // lists unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case SEARCH:
                        // If the "SEARCH_KEY" extra is missing, this gives null, which is still
                        // stored and forwarded to the shown tab's list.
                        searchKey = data.getStringExtra("SEARCH_KEY");
                        Log.d("msg", "搜索的关键字: " + searchKey);
                        // the shown tab's list takes the key
                        ((ReturnListFragment) mFragmentList.get(vp_view.getCurrentItem())).refreshData(searchKey);
                        break;

                }
                break;

            default:
                break;
        }
    }
}
