/*
 * Lists the supplier's inspection applications page by page, twenty rows per request, in a
 * pull-to-refresh list. onCreate binds the views, wires the adapter to a list that the activity
 * owns, builds the date filter options and asks for page 1. Every request goes through getdata,
 * which records the page in the shared SmartRefreshController and sends pageSize, pageNum and the
 * current search key. The answer comes back through the NetworkConnectCallback methods, which
 * merge rows into the list and toggle the list, empty and failure views. Pull-down, pull-up, the
 * retry button and search results all lead back to getdata.
 */
package com.valvatro.qualityassurancesystem.activity.supplier;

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
import com.valvatro.qualityassurancesystem.activity.SimpleSearchActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.InspectionApplyAdapter;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyBean;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SupplierGetInstectionApplyListImpl;
import com.valvatro.qualityassurancesystem.view.DataFilterPopwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class SupplierInspectionApplyListActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean>, OnRefreshLoadMoreListener {
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    private Context mContext;
    private SmartRefreshController mRefreshController;
    /**
     * Option lists for the filter popup: date ranges and date types. Each holds one entry marked
     * selected, the first.
     */
    private List<PopWindowBean> mDateFrameList = new ArrayList<>();
    private List<PopWindowBean> mDateTypeList = new ArrayList<>();

    /**
     * Request tag; onSuceed acts only on responses that carry it.
     */
    private static final String GET_LIST = "get_list";

    /**
     * The adapter gets this same list object, so rows are changed here and then announced with
     * notifyDataSetChanged rather than passed in again.
     */
    private List<InspectionApplyBean.DataBean.ListBean> mList = new ArrayList<>();

    private InspectionApplyAdapter mAdapter;

    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.view_refresh)
    View view_refresh;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;

    private DataFilterPopwindow mDataFilterPopWindow;
    /**
     * Request code for the search screen; onActivityResult matches it to read the returned key.
     */
    private static final int SEARCH = 250;// 查詢請求碼
    /**
     * The key returned by the search screen, sent as "word" with every list request. Null before
     * any search.
     */
    private String searchKey;

    /*這三個變量是查詢的類型*/
    public static final int BOOK_AUDIT_DATE = 0;
    public static final int ARRANGE_AUDIT_DATE = 1;
    public static final int TOTAL_AUDIT_DATE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_title_two_filter_refresh_layout);
        ButterKnife.bind(this);
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);

        mRefreshController = new SmartRefreshController(srl_refresh_layout);
        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.audit_application_form));
        rcv_view.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built once with the shared row list and BOOK_AUDIT_DATE as its third
        // argument.
        mAdapter = new InspectionApplyAdapter(mList, mContext, BOOK_AUDIT_DATE);
        rcv_view.setAdapter(mAdapter);

        // The empty-state view stays hidden until a response shows there are no rows.
        view_no_data.setVisibility(View.GONE);

        srl_refresh_layout.setOnRefreshLoadMoreListener(this);
        initDataFilter();

        // The first load runs with neither the refresh nor the load-more flag set, so getdata
        // shows the loading dialog.
        getdata(1);

    }

    /**
     * 初始化過濾器
     */
    private void initDataFilter() {
        // The third argument numbers the options in order (0 to 4 here, 0 to 2 below), and only
        // the first of each list starts selected.
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.default_date), true, 0));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_week), false, 1));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_month), false, 2));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_three_month), false, 3));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_half_year), false, 4));

        mDateTypeList.add(PopWindowBean.newInstance(ContextResouceUils.getStringFromResource(mContext, R.string.scheduled_inspection_date), true, 0));
        mDateTypeList.add(PopWindowBean.newInstance(ContextResouceUils.getStringFromResource(mContext, R.string.arrange_inspection_date), false, 1));
        mDateTypeList.add(PopWindowBean.newInstance(ContextResouceUils.getStringFromResource(mContext, R.string.actual_inspection_date), false, 2));
    }

    /**
     * 根據resId拿取String
     *
     * @param resId
     * @return
     */
    private String getStringFromId(int resId) {
        return getResources().getString(resId);
    }

    @OnClick({R.id.ll_left, R.id.iv_search, R.id.iv_filter, R.id.btn_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_search:
                SimpleSearchActivity.startActivityFromList(this, SEARCH);
                break;
            case R.id.iv_filter:
                // A tap while the popup is already open does nothing, so a second popup is never
                // stacked on the first.
                if (mDataFilterPopWindow != null && mDataFilterPopWindow.isShowing()) {
                    return;
                }
                showFilterPopWindow();
                break;
            // Retry asks again for the page the controller last recorded, without setting the
            // refresh or load flag, so the loading dialog appears.
            case R.id.btn_refresh:
                //刷新
                getdata(mRefreshController.getCurrentPage());
                break;
        }
    }

    /**
     * 顯示過濾器的popWindow
     */
    private void showFilterPopWindow() {
        // The popup is built on first use and then reused, so the same option lists and their
        // selection persist between openings.
        if (mDataFilterPopWindow == null) {
            mDataFilterPopWindow = new DataFilterPopwindow(mContext, mDateTypeList, mDateFrameList).builder().setCallback(new DataFilterPopwindow.DataComfirmCallback() {
                @Override
                public void getSelectData(PopWindowBean typeBean, String dateFrameText, String dateRunning, PopWindowBean dateRunningBena) {
                }
            });
        }
        // The popup is shown against the title bar view with id rl_title.
        mDataFilterPopWindow.show(findViewById(R.id.rl_title));
    }

    /**
     * 獲取廠商驗廠申請列表
     *
     * @param currentPage
     */
    private void getdata(int currentPage) {
        // A pull gesture sets one of these flags and shows its own indicator, so the full-screen
        // loading dialog appears only for other calls: first load, retry and search.
        if (!mRefreshController.isLoad() && !mRefreshController.isRefresh()) {
            mLoadingController.show();
        }
        // The page is recorded before the request goes out; onLoadMore later asks for this value
        // plus one.
        mRefreshController.setCurrentPage(currentPage);
        SupplierGetInstectionApplyListImpl supplierGetInstectionApplyList = new SupplierGetInstectionApplyListImpl(GET_LIST);
        HashMap<String, Object> map = new HashMap<>();
        // The word is null until a search has returned, and after a search each later page keeps
        // the same key.
        map.put("pageSize", 20);
        map.put("pageNum", currentPage);
        map.put("word", searchKey);
        // The result arrives through this activity's callback methods under the GET_LIST tag.
        supplierGetInstectionApplyList.getList(map, this);
    }

    @Override
    public void onSuceed(String tag, BaseBean bean, Response response) {
        mLoadingController.dismiss();
        // A null body shows an error dialog and stops here, so the current rows and views are left
        // as they were.
        if (tag.equals(GET_LIST)) {
            InspectionApplyBean inspectionApplyBean = (InspectionApplyBean) bean;
            if (inspectionApplyBean == null) {
                makeSimpleShowMsgDialogShow(getResources().getString(R.string.response_data_error), true, false);
                return;
            }
            // On a pull-down refresh the old rows are cleared first; otherwise the new page is
            // appended. With a total of 45, pages 1, 2 and 3 leave 20, 40 and 45 rows.
            List<InspectionApplyBean.DataBean.ListBean> dataList = inspectionApplyBean.getData().getList();
            int totalSize = inspectionApplyBean.getData().getTotal();
            if (mRefreshController.isRefresh()) {
                mList.clear();
            }
            mList.addAll(dataList);
            // The check uses the merged list, not only the new page, so an empty later page still
            // shows the rows already loaded.
            if (mList.size() > 0) {
                mAdapter.notifyDataSetChanged();
                if (view_no_data.getVisibility() == View.VISIBLE) {
                    view_no_data.setVisibility(View.GONE);
                }
                if (view_connect_fail.getVisibility() == View.VISIBLE) {
                    view_connect_fail.setVisibility(View.GONE);
                }
                if (view_refresh.getVisibility() == View.GONE) {
                    view_refresh.setVisibility(View.VISIBLE);
                }
                srl_refresh_layout.setVisibility(View.VISIBLE);
                mRefreshController.stopGetData(true);
                // The controller gets the server total and the number of rows now held.
                mRefreshController.setTotalSize(totalSize, mList.size());
            } else {
                // No rows at all: the list is hidden and the empty view shown in its place.
                view_no_data.setVisibility(View.VISIBLE);
                if (view_connect_fail.getVisibility() == View.VISIBLE) {
                    view_connect_fail.setVisibility(View.GONE);
                }
                srl_refresh_layout.setVisibility(View.GONE);
                mRefreshController.stopGetData(true);
            }
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable throwable) {
        mLoadingController.dismiss();
        // Both failure paths close the loading dialog and end the refresh or load state, but leave
        // the rows already shown in place.
        mRefreshController.stopFailedGetData();
        makeToast(throwable.getMessage());
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        mLoadingController.dismiss();
        mRefreshController.stopFailedGetData();
        makeSimpleShowMsgDialogShow(msg, false, true);
    }

    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        // An expired token ends the fetch through stopGetData(false) rather than the failure path,
        // then opens the token dialog.
        mRefreshController.stopGetData(false);
        makeRefreshTokenDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. Request code 1 and a search result both reload
        // page 1 in refresh mode, which replaces the list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    mRefreshController.setRefresh(true);
                    getdata(1);
                    break;
                case SEARCH:
                    // The returned key is kept for later pages, and page 1 is reloaded with it,
                    // replacing the list.
                    searchKey = data.getStringExtra("SEARCH_KEY");
                    mRefreshController.setRefresh(true);
                    getdata(1);
                    break;
            }
        }
    }

    /**
     * 上拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load flag is set first, so getdata skips the loading dialog and onSuceed appends
        // instead of clearing.
        mRefreshController.setLoad(true);
        getdata(mRefreshController.getCurrentPage() + 1);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh mode makes onSuceed clear the rows before adding page 1.
        mRefreshController.setRefresh(true);
        getdata(1);
    }

    /**
     * activity額外啟動方法
     *
     * @param activity
     */
    public static void startActivityForCommon(Context activity) {
        // Starts the screen with no extras; onCreate needs no input to load its first page.
        Intent intent = new Intent(activity, SupplierInspectionApplyListActivity.class);
        activity.startActivity(intent);
    }
}
