/*
 * Loads and shows the factories for one vendor id passed in the intent, twenty per page, and
 * switches between a list view, a no-data view and a connection-failure view depending on the
 * outcome. onCreate wires the adapter to mAllFactortyList, reads the vendor id and requests page
 * 1. GetFactoryImpl calls back into this activity, and onSuceed appends the results to that same
 * list before notifying the adapter. The SmartRefreshController records whether a pull to refresh
 * or load more is in progress, and this decides whether the blocking loading dialog is shown.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryAdapter;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryItemBean;
import com.valvatro.qualityassurancesystem.model.auditfacotry.impl.GetFactoryImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class FactoryListActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {

    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    @BindView(R.id.view_refresh)
    View view_refresh;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;

    private SmartRefreshController mRefreshController;

    private static final String GET_FACTORY_LIST = "getFactoryList";
    private AuditFactoryAdapter auditFactoryAdapter;
    /**
     * The adapter keeps this instance from onCreate, so results must be added to it rather than
     * assigned as a new list.
     */
    private List<AuditFactoryItemBean.DataBean.ListBean> mAllFactortyList = new ArrayList<>();
    private Context mContext;
    private GetFactoryImpl getFactoryController;
    /**
     * Vendor id read from the intent and sent with every page request; it is null if the caller
     * passed none.
     */
    private String mVenderId;

    @BindString(R.string.audit_factory_manager_facotory)
    String factory;

    /**
     * Extra key shared by startActivity and onCreate.
     */
    private static final String VENDER_ID = "ID";

    public static void startActivity(Context context, String venderId) {
        Intent intent = new Intent(context, FactoryListActivity.class);
        intent.putExtra(VENDER_ID, venderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_factory_list);

        StatusTitleUtils.setStatuesColor(this, getResources().getColor(R.color.app_bg), true);
        ButterKnife.bind(this);
        mContext = this;
        iv_right.setImageResource(R.mipmap.ic_search_gray);
        iv_right.setVisibility(View.VISIBLE);

        tv_middle.setText(factory);
        auditFactoryAdapter = new AuditFactoryAdapter(mContext, mAllFactortyList);
        rcv_view.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_view.setAdapter(auditFactoryAdapter);
        setListener();
        mVenderId = getIntent().getStringExtra(VENDER_ID);
        Log.d("msg", "传过来的第三方ID: " + mVenderId);
        // Both gestures are switched off, so the listeners from setListener run only if they are
        // turned back on. The request for page 1 below is the only load the screen starts by
        // itself.
        mRefreshController = new SmartRefreshController(srl_refresh_layout);
        srl_refresh_layout.setEnableLoadMore(false);
        srl_refresh_layout.setEnableRefresh(false);

        getFactoryList(1);
    }

    /**
     * The loading dialog is skipped while a pull gesture is in progress; either way, every
     * callback dismisses it.
     */
    private void getFactoryList(int pageNum) {
        if (!mRefreshController.isLoad() && !mRefreshController.isRefresh()) {
            mLoadingController.show();
        }

        // Created once and reused; its tag GET_FACTORY_LIST is how onSuceed recognises the reply.
        if (getFactoryController == null) {
            getFactoryController = new GetFactoryImpl(GET_FACTORY_LIST);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        getFactoryController.getFactoryList(mVenderId, params, this);
    }

    private void setListener() {
        // Load more asks for the page after the controller's current page, and refresh restarts at
        // page 1. Each sets its flag first, so getFactoryList skips the loading dialog.
        srl_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshController.setLoad(true);
                getFactoryList(mRefreshController.getCurrentPage() + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefreshController.setRefresh(true);
                getFactoryList(1);

            }
        });
    }

    @Override
    public void onSuceed(String requestTag, BaseBean baseBean, Response response) {
        mLoadingController.dismiss();

        // A null body shows an error dialog and returns early. A non-empty page shows the list and
        // appends its entries to those already shown. An empty page hides the list and shows the
        // no-data view.
        if (requestTag.equals(GET_FACTORY_LIST)) {
            AuditFactoryItemBean factoryBean = (AuditFactoryItemBean) baseBean;
            if (factoryBean == null) {
                makeSimpleShowMsgDialogShow(getResources().getString(R.string.response_data_error),
                        true, false);
                return;
            }

            if (factoryBean.getData().getList().size() > 0) {
                view_refresh.setVisibility(View.VISIBLE);
                view_connect_fail.setVisibility(View.GONE);
                view_no_data.setVisibility(View.GONE);

                mAllFactortyList.addAll(factoryBean.getData().getList());
                auditFactoryAdapter.notifyDataSetChanged();

            } else {
                view_refresh.setVisibility(View.GONE);
                view_connect_fail.setVisibility(View.GONE);
                view_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A network failure switches to the connection-failure view, whose refresh button requests
     * page 1 again.
     */
    @Override
    public void onConnectFail(String requestTag, Throwable t) {
        mLoadingController.dismiss();
        view_connect_fail.setVisibility(View.VISIBLE);
        view_no_data.setVisibility(View.GONE);
        view_refresh.setVisibility(View.GONE);
    }

    /**
     * A server error is shown as a dialog, and the current views stay as they are.
     */
    @Override
    public void onGetDataFail(String requestTag, String errorMsg, String errorCode) {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(errorMsg, false, true);
    }

    /**
     * An expired token hides the loading dialog and shows the token refresh dialog.
     */
    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }

    @OnClick({R.id.ll_left, R.id.btn_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            // Retries from page 1 through the same path as onCreate.
            case R.id.btn_refresh:
                getFactoryList(1);
                break;
        }
    }
}
