/*
 * Shows a paged list of factory-audit reports and keeps it in step with the server. onCreate binds
 * the views, builds the adapter over mAuditFactoryApplyList, fills the filter option lists,
 * creates the refresh controller and then asks for page 1. Pull-to-refresh, the retry button, a
 * search result and an ordinary return to the screen each reload page 1 in refresh mode, while
 * load-more asks for the next page. Each request goes through GetAuditFactoryReportListImpl under
 * the GET_AUDIT_REPORT_LIST tag, and the callback methods clear or append rows and switch between
 * the list, the empty view and the failure view. The controller's refresh and load flags, its
 * current page and searchKey are shared state that every request reads.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryReportAdapter;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryReportBean;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;
import com.valvatro.qualityassurancesystem.model.auditfacotry.impl.GetAuditFactoryReportListImpl;
import com.valvatro.qualityassurancesystem.view.DataFilterPopwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/** 
 * 
 * Function:审核验厂报告列表
 */
public class AuditFactoryReportListActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {

    /****************************************Network******************************************************/
    /**
     * 获取验厂报告列表信息
     */
    private static final String GET_AUDIT_REPORT_LIST = "getReportList";
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    /**
     * Shown when a reply with a data part leaves the row list empty, and hidden again once rows
     * arrive.
     */
    @BindView(R.id.view_no_data)
    View view_no_data;
    /**
     * Shown by a connection failure of the list request, which also hides the refresh layout; any
     * reply with a data part hides it.
     */
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    /**
     * Hidden when a reply leaves no rows, and shown again when rows arrive.
     */
    @BindView(R.id.view_refresh)
    View view_refresh;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    /**
     * 刷新控制器
     */
    private SmartRefreshController mRefreshController;
    /*****************************************PopWindow*********************************************/
    private List<PopWindowBean> mDateFrameList = new ArrayList<>();
    /**
     * Both option lists are filled once in popListDataInit and handed to the filter window when it
     * is first built.
     */
    private List<PopWindowBean> mDateTypeList = new ArrayList<>();
    /**
     * Ties the search screen's result to the check in onActivityResult.
     */
    private static final int SEARCH_REQUEST_CODE = 250;
    /**
     * 搜索返回的关键字，每次请求列表时作为word传递，未搜索时为null
     */
    private String searchKey;
    /**
     * 打开搜索页时置为true，从搜索页返回时的onRestart不刷新，由onActivityResult带关键字刷新
     */
    private boolean mSearchOpened;
    /**
     * Built on the first filter tap and reused; onBackPressed also checks it, so Back closes an
     * open window before leaving the screen.
     */
    private DataFilterPopwindow mSupplierDataPopwindow;
    /**
     * Built on the first request and then reused; its tag is how the callbacks recognise replies
     * to the list request.
     */
    private GetAuditFactoryReportListImpl reportListController;
    private AuditFactoryReportAdapter mAuditFactoryReportAdapter;
    /**
     * Shared with the adapter and changed in place: rows are cleared or appended here, and the
     * adapter shows them after notifyDataSetChanged.
     */
    private List<AuditFactoryReportBean.DataBean.ListBean> mAuditFactoryApplyList = new ArrayList<>();
    private Context mContext;
    /**
     * 传递的验厂工厂的id，为了本工厂的验厂报告列表
     */
    private String mFactoryId;
    /**
     * 传递工厂id的Intent参数key
     */
    private static final String FACTORY_ID = "factory";

    /**
     * Opens the list for all factories: no factory id is passed, so requests carry no plantId.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AuditFactoryReportListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the list for one factory; onCreate reads the id and every page request sends it as
     * plantId.
     */
    public static void startActivityWithFactoryId(Context context, String factoryId) {
        Intent intent = new Intent(context, AuditFactoryReportListActivity.class);
        intent.putExtra(FACTORY_ID, factoryId);
        context.startActivity(intent);
    }

    /**
     * Returning to this screen reloads page 1 in refresh mode. onSuceed then replaces the old rows
     * instead of appending, and the blocking loading dialog stays hidden. Returning from the search
     * screen reloads nothing here: onActivityResult reloads with the key, and a cancelled search
     * keeps the rows shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (mSearchOpened) {
            // Cleared here so that the next ordinary return to the screen reloads again.
            mSearchOpened = false;
            return;
        }
        mRefreshController.setRefresh(true);
        GetAuditFactoryReportList(1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);
        setContentView(R.layout.activity_audit_factory_report_list);
        ButterKnife.bind(this);
        tv_middle.setText(getResources().getString(R.string.audit_factory_report));
        //提前获取的信息
        Intent intent = getIntent();
        // Null when the screen was opened with startActivity, and then requests leave out plantId.
        mFactoryId = intent.getStringExtra(FACTORY_ID);
        mAuditFactoryReportAdapter = new AuditFactoryReportAdapter(mContext, mAuditFactoryApplyList);
        rcv_view.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_view.setAdapter(mAuditFactoryReportAdapter);
        setListener();
        popListDataInit();
        // Must exist before the first GetAuditFactoryReportList call, which reads its flags; with
        // neither refresh nor load set, that first call shows the loading dialog.
        mRefreshController = new SmartRefreshController(srl_refresh_layout);
        /**
         * 初始化的时候就获取验厂报告列表
         */
        GetAuditFactoryReportList(1);
    }

    /**
     * 筛选器初始化的数据
     */
    private void popListDataInit() {
        // Only the entry created with true starts selected, so apply date is the default date
        // kind.
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.apply_date), true, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.pay_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.forecast_audit_facotory_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.actual_audit_facotory_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.report_submit_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.change_start_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.change_end_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.audit_factory_time_out_date), false, -1));

        //初始化日期筛选条件
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.default_date), true, 0));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_week), false, 1));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_month), false, 2));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_three_month), false, 3));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_half_year), false, 4));

    }

    /**
     * 通过资源ID获取字符串
     *
     * @param resID 资源文件id
     * @return 资源对应的字符串
     */
    private String getStringFromId(int resID) {
        return getResources().getString(resID);
    }

    /**
     * Requests one page of 20 reports. The loading dialog appears only when neither a refresh nor
     * a load-more is running, so swipe gestures show just the layout's own indicator. The page
     * number is stored before sending, which lets onLoadMore work out the next one: after page 3
     * has been requested, load-more asks for page 4.
     */
    private void GetAuditFactoryReportList(int pageNum) {
        if (!mRefreshController.isLoad() && !mRefreshController.isRefresh()) {
            mLoadingController.show();
        }
        mRefreshController.setCurrentPage(pageNum);
        if (reportListController == null) {
            reportListController = new GetAuditFactoryReportListImpl(GET_AUDIT_REPORT_LIST);
        }
        HashMap<String, Object> value = new HashMap<>();
        // The all-factory list sends no plantId at all.
        if (mFactoryId != null) {
            value.put("plantId", mFactoryId);
        }
        value.put("pageSize", 20);
        value.put("pageNum", pageNum);
        // word is put even while searchKey is still null, before any search has returned.
        value.put("word", searchKey);
        // The reply comes back to this activity's NetworkConnectCallback methods.
        reportListController.getAuditFactoryReportList(value, this);
    }


    @OnClick({R.id.ll_left, R.id.iv_filter, R.id.iv_search, R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_search:
                // Set before leaving so that onRestart skips its reload on the way back.
                mSearchOpened = true;
                SimpleSearchActivity.startActivityFromList(AuditFactoryReportListActivity.this, SEARCH_REQUEST_CODE);
                break;
            case R.id.iv_filter:
                // 筛选
                if (mSupplierDataPopwindow != null && mSupplierDataPopwindow.isShowing()) {
                    return;
                }
                showFilterPopWindow();
                break;
            case R.id.btn_refresh:
                // Reloads page 1 in refresh mode, so the rows held are replaced rather than added
                // to.
                mRefreshController.setRefresh(true);
                GetAuditFactoryReportList(1);
                break;
        }
    }

    /**
     * 显示筛选pop
     */
    private void showFilterPopWindow() {

        if (mSupplierDataPopwindow == null) {
            // Built once from the two option lists and reused on later openings.
            mSupplierDataPopwindow = new DataFilterPopwindow(mContext, mDateTypeList, mDateFrameList)
                    .builder()
                    .setCallback(new DataFilterPopwindow.DataComfirmCallback() {
                        @Override
                        public void getSelectData(PopWindowBean dateType, String startDate, String endDate, PopWindowBean dateFrame) {
                        }
                    });

        }
        // The window is anchored to the title bar.
        mSupplierDataPopwindow.show(findViewById(R.id.rl_title));
    }

    @Override
    public void onBackPressed() {
        if (mSupplierDataPopwindow != null && mSupplierDataPopwindow.isShowing()) {
            mSupplierDataPopwindow.dismiss();
            return;
        }
        // 默认直接关闭当前页面
        super.onBackPressed();
    }

    private void setListener() {
        srl_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down sets refresh mode before the request, so onSuceed drops the old
                // rows.
                mRefreshController.setRefresh(true);
                GetAuditFactoryReportList(1);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load mode makes onSuceed append the page after the last one stored by
                // GetAuditFactoryReportList.
                mRefreshController.setLoad(true);
                GetAuditFactoryReportList(mRefreshController.getCurrentPage() + 1);

            }
        });
    }

    @Override
    public void onSuceed(String tag, BaseBean result, Response response) {
        // The dialog is dismissed for every reply, before the tag is checked.
        if (mLoadingController.isShowing()) {
            mLoadingController.dismiss();
        }
        if (tag.equals(GET_AUDIT_REPORT_LIST)) {
            AuditFactoryReportBean auditFactoryReportBean = (AuditFactoryReportBean) result;
            //如果为刷新
            if (mRefreshController.isRefresh()) {
                // Refresh mode drops the old rows before anything else, and load-more keeps them.
                // Because clearing comes before the null checks, a bad reply to a refresh leaves
                // an empty list.
                mAuditFactoryApplyList.clear();
            }
            if (auditFactoryReportBean == null) {
                //返回数据出错.
                mAuditFactoryReportAdapter.notifyDataSetChanged();
                // Ends the running refresh or load-more with false and shows an error dialog, and
                // no rows are added.
                mRefreshController.stopGetData(false);
                makeSimpleShowMsgDialogShow(getResources().getString(R.string.response_data_error), true, false);
            } else {
                // A reply with no data part is handled the same way, and return skips the row
                // logic.
                if (auditFactoryReportBean.getData() == null) {
                    mAuditFactoryReportAdapter.notifyDataSetChanged();
                    mRefreshController.stopGetData(false);
                    makeSimpleShowMsgDialogShow(getResources().getString(R.string.response_data_error), true, false);
                    return;
                }
                // total is passed on with the count of rows held, for example 45 and 40 after two
                // pages of 20.
                int total = auditFactoryReportBean.getData().getTotal();
                mAuditFactoryApplyList.addAll(auditFactoryReportBean.getData().getList());
                // The check covers the whole list, not just this page: an empty load-more page
                // after earlier rows still takes the list branch.
                if (mAuditFactoryApplyList.size() > 0) {
                    if (view_no_data.getVisibility() == View.VISIBLE) {
                        view_no_data.setVisibility(View.GONE);
                    }
                    if (view_connect_fail.getVisibility() == View.VISIBLE) {
                        view_connect_fail.setVisibility(View.GONE);
                    }
                    if (view_refresh.getVisibility() == View.GONE) {
                        view_refresh.setVisibility(View.VISIBLE);
                    }
                    // Shows the list again after a connection failure hid it.
                    srl_refresh_layout.setVisibility(View.VISIBLE);
                    mAuditFactoryReportAdapter.notifyDataSetChanged();
                    mRefreshController.stopGetData(true);
                    mRefreshController.setTotalSize(total, mAuditFactoryApplyList.size());
                } else {
                    // No rows are held at all, so the empty view is shown and view_refresh is
                    // hidden.
                    mAuditFactoryReportAdapter.notifyDataSetChanged();
                    mRefreshController.stopGetData(true);
                    view_no_data.setVisibility(View.VISIBLE);
                    view_refresh.setVisibility(View.GONE);
                    if (view_connect_fail.getVisibility() == View.VISIBLE) {
                        view_connect_fail.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable e) {
        if (mLoadingController.isShowing()) {
            mLoadingController.dismiss();
        }
        if (tag.equals(GET_AUDIT_REPORT_LIST)) {
            // The failure view replaces the list only for the list request, but the exception
            // message is toasted for any tag.
            mRefreshController.stopFailedGetData();
            view_connect_fail.setVisibility(View.VISIBLE);
            view_no_data.setVisibility(View.GONE);
            srl_refresh_layout.setVisibility(View.GONE);
        }
        makeToast(e.getMessage());
    }

    @Override
    public void onGetDataFail(String tag, String message, String code) {
        if (mLoadingController.isShowing()) {
            mLoadingController.dismiss();
        }
        if (tag.equals(GET_AUDIT_REPORT_LIST)) {
            // Ends the refresh or load-more without changing which views are visible; the server
            // message is toasted for any tag.
            mRefreshController.stopFailedGetData();
        }
        makeToast(message);
    }

    /**
     * The loading dialog is dismissed and any refresh or load-more is ended before the
     * token-refresh dialog is shown.
     */
    @Override
    public void onTokenOverdue() {
        if (mLoadingController.isShowing()) {
            mLoadingController.dismiss();
        }
        mRefreshController.stopGetData(false);
        makeRefreshTokenDialog();

    }

    /**
     * A key returned by the search screen is kept for later pages, and page 1 is reloaded with it
     * in refresh mode, replacing the rows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a search that returns RESULT_OK changes the key.
        if (resultCode == RESULT_OK && requestCode == SEARCH_REQUEST_CODE) {
            // The key is read from the SEARCH_KEY extra and sent as word with every later request,
            // load-more and refreshes included.
            searchKey = data.getStringExtra("SEARCH_KEY");
            mRefreshController.setRefresh(true);
            GetAuditFactoryReportList(1);
        }
    }
}
