/*
 * Lists the people returned by one network request and opens the function screen for whichever
 * entry is tapped. onCreate binds the views, builds the list and adapter in initView, then calls
 * getData. getData shows the loading indicator and starts the request tagged GET_LIST, with this
 * activity as the callback. Every callback dismisses the indicator. onSuceed switches between the
 * no-data view and the list, appending results to mList, which both the adapter and onItemClick
 * read. Failures and token expiry are reported through dialogs from the base activity.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditManagerWatchHistoryAdapter;
import com.valvatro.qualityassurancesystem.bean.InspectionHelpManListBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetInspectionManListImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class AuditManNameListActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean>, OnRecycleViewItemClickListener {

    /**
     * Request tag passed to the loader and handed back as from, so onSuceed can tell this
     * request's result apart.
     */
    private static final String GET_LIST = "GET_LIST";

    private SmartRefreshController mController;

    /**
     * Given to the adapter and indexed by onItemClick, so a tapped position maps to the entry
     * shown at that row.
     */
    private List<InspectionHelpManListBean.DataBean> mList = new ArrayList<>();

    private AuditManagerWatchHistoryAdapter auditManagerWatchHistoryAdapter;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_layout;

    @BindView(R.id.rcv_view)
    RecyclerView rv_view;

    @BindView(R.id.ll_left)
    LinearLayout ll_left;

    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.view_refresh)
    View view_refresh;

    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_just_title_and_refresh_layout);
        // Must follow setContentView, because binding searches the inflated layout for the
        // annotated ids.
        ButterKnife.bind(this);
        StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);
        mContext = this;

        initView();
        getData();
    }

    private void initView(){
        mController = new SmartRefreshController(srl_layout);
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        auditManagerWatchHistoryAdapter = new AuditManagerWatchHistoryAdapter(mContext, mList, this);
        rv_view.setAdapter(auditManagerWatchHistoryAdapter);


        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.choose_audit));

        // Both pull gestures are disabled, so no swipe triggers a reload; the data comes only from
        // the getData call in onCreate.
        srl_layout.setEnableLoadMore(false);
        srl_layout.setEnableRefresh(false);
    }

    private void getData(){
        mLoadingController.show();
        // No request parameters are sent. The result comes back through onSuceed or through one of
        // the failure callbacks on this activity.
        new GetInspectionManListImpl(GET_LIST).getList(new HashMap<String, Object>(), this);
    }


    public static void startActivity(Context context){
        Intent intent = new Intent(context, AuditManNameListActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_left})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_left:
                finish();
                break;
        }
    }

    @Override
    public void onSuceed(String from, BaseBean result, Response response) {
        mLoadingController.dismiss();
        // A null result, null data and an empty list all end in the same state: the no-data view
        // is shown, and the list and connect-fail views are hidden.
        if (GET_LIST.equals(from)){
            InspectionHelpManListBean inspectionHelpManListBean = (InspectionHelpManListBean) result;
            if (inspectionHelpManListBean == null || inspectionHelpManListBean.getData() == null){
                view_no_data.setVisibility(View.VISIBLE);
                view_refresh.setVisibility(View.GONE);
                view_connect_fail.setVisibility(View.GONE);
            } else if (inspectionHelpManListBean.getData().size() == 0){
                view_no_data.setVisibility(View.VISIBLE);
                view_refresh.setVisibility(View.GONE);
                view_connect_fail.setVisibility(View.GONE);
            } else {
                // Each view is checked before it is set, which only skips redundant calls; the end
                // state is the list visible and the other two views hidden.
                if (view_connect_fail.getVisibility() == View.VISIBLE){
                    view_connect_fail.setVisibility(View.GONE);
                }
                if (view_refresh.getVisibility() == View.GONE){
                    view_refresh.setVisibility(View.VISIBLE);
                }
                if (view_no_data.getVisibility() == View.VISIBLE){
                    view_no_data.setVisibility(View.GONE);
                }

                List<InspectionHelpManListBean.DataBean> mListTmp = inspectionHelpManListBean.getData();
                // New entries are added after whatever mList already holds rather than replacing
                // it, and then the adapter is told to redraw every row.
                mList.addAll(mListTmp);
                auditManagerWatchHistoryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onConnectFail(String from, Throwable e) {
        mLoadingController.dismiss();
        // The dialog shows a fixed text, not the throwable's message.
        makeSimpleShowMsgDialogShow("no callback", false, false);
    }

    @Override
    public void onGetDataFail(String from, String msg, String code) {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(msg, false, false);
    }

    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }

    @Override
    public void onItemClick(int pos) {
        // pos comes from the adapter built on mList, so it indexes the same entry that was
        // displayed.
        InspectionHelpManListBean.DataBean dataBean = mList.get(pos);
        AuditManFunctionActivity.startActivity(mContext, dataBean);
    }
}
