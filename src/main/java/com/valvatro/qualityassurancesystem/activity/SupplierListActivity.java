/*
 * Shows a paged list of suppliers and loads it from one of two list models. onCreate reads two
 * time-out flags from the launching intent and requests page 1; getSupplierList picks the
 * condition model when either flag is set and the plain model otherwise. Both models report back
 * to this activity through the NetworkConnectCallback methods. onSuceed appends each page to the
 * list handed to the adapter, while the failure callbacks swap in the connect-fail view or a
 * message dialog. A key returned by the search screen is stored and sent with every later request,
 * and the retry button reloads the page last requested.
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
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.SupplierAdapter;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;
import com.valvatro.qualityassurancesystem.bean.SupplierBean;
import com.valvatro.qualityassurancesystem.model.SupplierListModel;
import com.valvatro.qualityassurancesystem.model.auditfacotry.impl.SupplierByConditionListImpl;
import com.valvatro.qualityassurancesystem.model.impl.SupplierListImpl;
import com.valvatro.qualityassurancesystem.view.DataFilterPopwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as the callback for both list models and tells their responses apart by the tag each model
 * was built with.
 */
public class SupplierListActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {
    /**
     * ll_left, iv_filter, iv_search and btn_refresh are also click targets that the binding routes
     * to onClick.
     */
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
     * Whenever onSuceed or onConnectFail changes these three views, exactly one of view_refresh,
     * view_no_data and view_connect_fail is left visible.
     */
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.view_refresh)
    View view_refresh;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;

    private Context mContext;

    /**
     * Holds the current page and whether a pull refresh or load-more is in progress.
     * getSupplierList reads it to decide on the loading dialog, and onSuceed reads it to decide
     * whether to clear the list first.
     */
    private SmartRefreshController mRefreshController;
    /**
     * Options for the filter popup, filled once by popListDataInit: five date ranges here and
     * eight date types below, with only the first entry of each list passed true.
     */
    private List<PopWindowBean> mDateFrameList = new ArrayList<>();
    private List<PopWindowBean> mDateTypeList = new ArrayList<>();

    private SupplierAdapter supplierAdapter;
    /**
     * Every item currently shown: it is passed to the adapter in onCreate, grown by onSuceed and
     * cleared only on a refresh.
     */
    private List<SupplierBean.DataBean.ListBean> mSupplierList = new ArrayList<>();
    private DataFilterPopwindow mSupplierDataPopwindow;

    /**
     * Tags handed to each model's constructor; onSuceed handles a response only when its tag is
     * one of these two.
     */
    private static final String GET_SUPPLIER_LIST = "GET_SUPPLIER_LIST";
    private static final String GET_SUPPLIST_LIST_BY_CONDITION = "GET_SUPPLIST_LIST_BY_CONDITION";
    /**
     * Request code for the search screen; onActivityResult acts only on results that carry it
     * together with RESULT_OK.
     */
    private static final int SEARCH_REQUEST_CODE = 250;
    /**
     * The key returned by the search screen, sent as word with every list request. Null before any
     * search.
     */
    private String searchKey;

    /**
     * Both flags are set only in onCreate from the launching intent. When either is true, every
     * request goes to the condition model with both flags attached.
     */
    private boolean changeTimeOut;//变更是否超时
    private boolean auditTimeOut;//验厂是否超时

    /**
     * Intent extra keys for the two flags; the same strings are the request keys that carry the
     * flags in getSupplierList.
     */
    public static final String CHANGE_TIME_OUT = "overAbarbDeadline";
    public static final String AUDIT_TIME_OUT = "overCheckDeadline";

    /**
     * Both models are created on first use and then reused for every page, so each keeps the tag
     * it was built with.
     */
    private SupplierListModel mSupplierListController;
    private SupplierByConditionListImpl supplierByConditionList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setStatuesColor(this, getResources().getColor(R.color.app_bg), true);
        setContentView(R.layout.activity_supplier_list);
        // Binding must follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        mContext = this;

        tv_middle.setText(getResources().getString(R.string.supplier));

        supplierAdapter = new SupplierAdapter(mContext, mSupplierList);
        rcv_view.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_view.setAdapter(supplierAdapter);

        mRefreshController = new SmartRefreshController(srl_refresh_layout);

        setListener();
        popListDataInit();

        // Both gestures start switched off, and the first page is requested directly below
        // instead.
        srl_refresh_layout.setEnableRefresh(false);
        srl_refresh_layout.setEnableLoadMore(false);

        // Read once here, before the first request, because getSupplierList chooses the model from
        // them; a missing extra reads as false.
        changeTimeOut = getIntent().getBooleanExtra(CHANGE_TIME_OUT, false);
        auditTimeOut = getIntent().getBooleanExtra(AUDIT_TIME_OUT, false);
        getSupplierList(1);
    }

    /**
     * Appends to both lists, so a second call would add every option twice.
     */
    private void popListDataInit() {
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.apply_date), true, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.pay_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.forecast_audit_facotory_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.actual_audit_facotory_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.report_submit_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.change_start_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.change_end_date), false, -1));
        mDateTypeList.add(PopWindowBean.newInstance(getStringFromId(R.string.audit_factory_time_out_date), false, -1));

        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.default_date), true, 0));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_week), false, 1));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_month), false, 2));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_three_month), false, 3));
        mDateFrameList.add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_half_year), false, 4));
    }

    private String getStringFromId(int id) {
        return getResources().getString(id);
    }

    /**
     * Requests one page of 20 items and records pageNum as the current page before the call is
     * sent. For example, a load-more while page 2 is shown sets the page to 3 and sends pageNum 3,
     * pageSize 20 and word = searchKey, which is null until a search returns a key.
     */
    private void getSupplierList(int pageNum) {
        // The loading dialog appears only when no pull refresh or load-more is flagged, such as on
        // the first load or the retry button.
        if (!mRefreshController.isLoad() && !mRefreshController.isRefresh()){
            mLoadingController.show();
        }

        // Set before the request, so after a failed page the retry button asks for that same page
        // again.
        mRefreshController.setCurrentPage(pageNum);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", 20);
        hashMap.put("word", searchKey);

        // Example: when launched with only overCheckDeadline true, the map gains overAbarbDeadline
        // false and overCheckDeadline true and goes to the condition model.
        if (changeTimeOut || auditTimeOut) {
            if (supplierByConditionList == null) {
                supplierByConditionList = new SupplierByConditionListImpl(GET_SUPPLIST_LIST_BY_CONDITION);
            }
            hashMap.put("overAbarbDeadline", changeTimeOut);
            hashMap.put("overCheckDeadline", auditTimeOut);
            supplierByConditionList.getSupplierList(hashMap, this);

        } else {
            //供应商列表
            if (mSupplierListController == null) {
                mSupplierListController = new SupplierListImpl(GET_SUPPLIER_LIST);
            }
            mSupplierListController.getSupplierList(hashMap, this);
        }

    }

    @OnClick({R.id.iv_search, R.id.iv_filter, R.id.ll_left, R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.iv_search:
                SimpleSearchActivity.startActivityFromList(this, SEARCH_REQUEST_CODE);
                break;
            case R.id.iv_filter:
                // A second tap on the filter icon while the popup is open is ignored instead of
                // showing the popup again.
                if (mSupplierDataPopwindow != null && mSupplierDataPopwindow.isShowing()) {
                    return;
                }
                showFilterPopWindow();
                break;
            case R.id.btn_refresh:
                getSupplierList(mRefreshController.getCurrentPage());
                break;
        }
    }

    /**
     * Builds the popup once from the two option lists and reuses it on later taps, anchored to the
     * rl_title view.
     */
    private void showFilterPopWindow() {
        if (mSupplierDataPopwindow == null) {
            mSupplierDataPopwindow = new DataFilterPopwindow(mContext, mDateTypeList, mDateFrameList)
                    .builder()
                    .setCallback(new DataFilterPopwindow.DataComfirmCallback() {
                        @Override
                        public void getSelectData(PopWindowBean typeBean, String startDate, String endDate, PopWindowBean frameBean) {

                        }
                    });
        }
        mSupplierDataPopwindow.show(findViewById(R.id.rl_title));
    }

    @Override
    public void onBackPressed() {
        // An open filter popup takes the back press for itself; back leaves the screen only when
        // no popup is showing.
        if (mSupplierDataPopwindow != null && mSupplierDataPopwindow.isShowing()) {
            mSupplierDataPopwindow.dismiss();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Load-more asks for the page after the current one, and pull-to-refresh restarts at page 1.
     * Each first flags the controller, so the loading-dialog check and onSuceed know which gesture
     * started the request.
     */
    private void setListener() {
        srl_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshController.setLoad(true);
                getSupplierList(mRefreshController.getCurrentPage() + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefreshController.setRefresh(true);
                getSupplierList(1);
            }
        });
    }

    /**
     * A response missing the bean, its data or its list shows an error dialog and leaves the list
     * untouched. A refresh first drops the items shown. A non-empty page is appended to the items
     * already shown. An empty page swaps the list for the no-data view.
     */
    @Override
    public void onSuceed(String aTag, BaseBean baseBean, Response response) {
        mLoadingController.dismiss();

        if (aTag.equals(GET_SUPPLIER_LIST) || aTag.equals(GET_SUPPLIST_LIST_BY_CONDITION)) {
            // Both accepted tags carry a SupplierBean, so the two models share one cast and one
            // handling path.
            SupplierBean supplierBean = (SupplierBean) baseBean;
            if (supplierBean == null) {
                makeSimpleShowMsgDialogShow(getResources().getString(R.string.response_data_error), true, false);
                return;
            }
            if (supplierBean.getData() == null) {
                makeSimpleShowMsgDialogShow(getResources().getString(R.string.response_data_error), true, false);
                return;
            }
            if (supplierBean.getData().getList() == null) {
                makeSimpleShowMsgDialogShow(getResources().getString(R.string.response_data_error), true, false);
                return;
            }
            // Clearing happens before the empty check, so a refresh that returns no rows leaves an
            // empty list behind the no-data view.
            if (mRefreshController.isRefresh()) {
                mSupplierList.clear();
                supplierAdapter.notifyDataSetChanged();
                mRefreshController.stopGetData(true);
            }
            if (supplierBean.getData().getList().size() > 0) {
                view_refresh.setVisibility(View.VISIBLE);
                view_connect_fail.setVisibility(View.GONE);
                view_no_data.setVisibility(View.GONE);
                // Example: with 20 items shown, a 20-item page 2 brings the list to 40.
                mSupplierList.addAll(supplierBean.getData().getList());
                supplierAdapter.notifyDataSetChanged();
            } else {
                view_refresh.setVisibility(View.GONE);
                view_connect_fail.setVisibility(View.GONE);
                view_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onConnectFail(String aTag, Throwable throwable) {
        mLoadingController.dismiss();

        // A network failure hides both the list and the no-data view and leaves only the
        // connect-fail view; the items already loaded stay in mSupplierList.
        view_connect_fail.setVisibility(View.VISIBLE);
        view_no_data.setVisibility(View.GONE);
        view_refresh.setVisibility(View.GONE);
    }

    @Override
    public void onGetDataFail(String aTag, String msg, String code) {
        // A server-side failure leaves every view as it is and only shows the server's message in
        // a dialog.
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(msg, false, true);
    }

    @Override
    public void onTokenOverdue() {
        // An expired token dismisses the loading dialog and hands over to the base activity's
        // token dialog without touching page state.
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }

    /**
     * A key returned by the search screen is kept, and page 1 is reloaded with it as a refresh,
     * replacing the items shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled search, or a result for any other request, leaves the stored key and the
        // list unchanged.
        if (resultCode == RESULT_OK && requestCode == SEARCH_REQUEST_CODE) {
            searchKey = data.getStringExtra("SEARCH_KEY");
            mRefreshController.setRefresh(true);
            getSupplierList(1);
        }
    }

    /**
     * Starts the screen with no extras, so both time-out flags read false and the plain list model
     * is used.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SupplierListActivity.class);
        context.startActivity(intent);
    }
}
