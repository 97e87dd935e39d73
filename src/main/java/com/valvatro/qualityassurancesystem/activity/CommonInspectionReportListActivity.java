/*
 * Shows a titled list of inspection reports by hosting one ReturnListFragment in fl_layout,
 * choosing which list to build from the launch intent. onCreate reads the extras, builds the date
 * filter options, attaches or reuses the list, and shows the send icon for one user name only.
 * Taps go through onClick: back finishes, search opens SimpleSearchActivity with request code
 * SEARCH, and the send icon opens SendReportResultToECActivity. A search result returns through
 * onActivityResult, which stores the key, hands it to the list and offers it again on the next
 * search.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.auditmanager.SendReportResultToECActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.fragment.ReturnListFragment;
import com.valvatro.qualityassurancesystem.view.DataFilterPopwindow;

import java.util.ArrayList;
import java.util.List;

public class CommonInspectionReportListActivity extends QMBaseFragmentActivity {
    @BindView(R.id.ll_left)
    LinearLayout ll_left;

    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.iv_filter)
    ImageView iv_filter;

    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    /**
     * This activity itself, used for resource lookups and for building the filter popup.
     */
    private Context mContext;
    private DataFilterPopwindow mDataFilterPopWindow;
    /**
     * Date range choices for the filter popup; the first, default_date, starts selected, and the
     * third argument runs 0 to 4 in list order.
     */
    private List<PopWindowBean> mDateFrameList = new ArrayList<>();
    /**
     * Which date the filter applies to; the first choice starts selected and all three carry -1 as
     * their third argument.
     */
    private List<PopWindowBean> mDateTypeList = new ArrayList<>();
    /**
     * The list shown in fl_layout; onActivityResult forwards each returned search key to it.
     */
    private ReturnListFragment mFragment;
    private boolean mIfFromProductDepartment;
    public static final int SEARCH = 250;
    /**
     * Last search key, null until a search returns; it is handed back to the search screen on the
     * next tap.
     */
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

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CommonInspectionReportListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as startActivity but adds FROM_PRODUCT_DEPARTMENT, so onCreate builds the product
     * manager list.
     */
    public static void startActivityFromProductDepartment(Context context) {
        Intent intent = new Intent(context, CommonInspectionReportListActivity.class);
        intent.putExtra(FROM_PRODUCT_DEPARTMENT, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_common_inspection_report_layout);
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

        // Without NEED_REPORT_STATE and FROM_PRODUCT_DEPARTMENT in the intent, the screen shows
        // makeCommonReturnListFragment(0).
        boolean needReportState = getIntent().getBooleanExtra(NEED_REPORT_STATE, false);

        if (needReportState) {
            // A caller that sets NEED_REPORT_STATE but no REPORT_STATE gets PASS, which is 2.
            reportSate = getIntent().getIntExtra(REPORT_STATE, PASS);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A list restored with the activity is kept. A product-department launch ignores any
        // report-state extras.
        Fragment restored = fm.findFragmentById(fl_layout.getId());
        if (restored instanceof ReturnListFragment) {
            mFragment = (ReturnListFragment) restored;
        } else if (mIfFromProductDepartment) {
            mFragment = ReturnListFragment.makeProductManagerReturnListFragment();
        } else {
            if (needReportState) {
                mFragment = ReturnListFragment.makeCommonReturnListFragmentWithReportStatus(reportSate);
            } else {
                mFragment = ReturnListFragment.makeCommonReturnListFragment(0);
            }

        }
        // Adds the list only when it was newly made; a reused fragment is already attached, and
        // adding it a second time would throw.
        if (restored != mFragment) {
            transaction.add(fl_layout.getId(), mFragment);
        }
        // Unlike commit, this does not throw when the activity's state has already been saved.
        transaction.commitAllowingStateLoss();

        UserBean userBean = QualityAssuranceSystemApplication.getmUserBean();
        // The send icon shows only when the user's data name equals "G00001"; a missing user or
        // missing data hides it.
        if (userBean != null&&userBean.getData()!=null&& userBean.getData().getName().equals("G00001")) {
            iv_filter.setVisibility(View.VISIBLE);
            iv_filter.setImageResource(R.mipmap.ic_send);
        } else {
            iv_filter.setVisibility(View.GONE);
        }
    }

    private String getStringFromId(int resId) {
        return getResources().getString(resId);
    }

    @OnClick({R.id.ll_left, R.id.iv_search, R.id.iv_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_search:
                // SEARCH is the request code, so the chosen key comes back through
                // onActivityResult; searchKey is null on the first search.
                SimpleSearchActivity.startActivityFromList(CommonInspectionReportListActivity.this, SEARCH, searchKey, ContextResouceUils.getStringFromResource(mContext, R.string.order_no_point));
                break;
            case R.id.iv_filter:
                SendReportResultToECActivity.startActivity(CommonInspectionReportListActivity.this);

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
        // Any result other than RESULT_OK, such as a cancelled search, leaves the key and the list
        // unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case SEARCH:
                        // If the extra is absent this stores null, and the list is refreshed with
                        // null.
                        searchKey = data.getStringExtra("SEARCH_KEY");
                        Log.d("msg", "搜索的关键字: " + searchKey);
                        if (mFragment != null) {
                            mFragment.refreshData(searchKey);
                        }
                        break;

                }
                break;

            default:
                break;
        }
    }


}
