/*
 * Shows a screen with a title bar, a back control and a vertical list of people, filled at
 * creation with four new SharePersonBean entries and handed to ShareInspectionPersonalAdapter.
 * Views are looked up by ButterKnife.bind in onCreate, so every @BindView field is null before
 * that call. The class implements NetworkConnectCallback<BaseBean>, but its four callbacks have
 * empty bodies, so no network result changes the screen. Clicks on the back area and on the
 * refresh button both reach onClick, where only the back area has a case, which finishes the
 * activity.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.ShareInspectionPersonalAdapter;
import com.valvatro.qualityassurancesystem.bean.SharePersonBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ShareInspectionApplyOrReportActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;

    private ShareInspectionPersonalAdapter shareInspectionPersonalAdapter;
    private Context mContext;
    /**
     * Holds the rows given to the adapter; it starts empty and gets four entries in onCreate
     * before the adapter is built.
     */
    private List<SharePersonBean> mList = new ArrayList<>();

    /**
     * Launches this screen with an explicit intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ShareInspectionApplyOrReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_share_inspection_apply_report);
        // Must follow setContentView, because binding looks views up in the content just set;
        // every line below uses bound fields and so must come after it.
        ButterKnife.bind(this);
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);
        // A RecyclerView lays out no items until it has a layout manager; LinearLayoutManager
        // gives a single vertical column.
        rcv_view.setLayoutManager(new LinearLayoutManager(mContext));
        mList.add(new SharePersonBean());
        mList.add(new SharePersonBean());
        mList.add(new SharePersonBean());
        mList.add(new SharePersonBean());

        shareInspectionPersonalAdapter = new ShareInspectionPersonalAdapter(mContext, mList);
        rcv_view.setAdapter(shareInspectionPersonalAdapter);
        // Hides the empty-state view because the list already has rows; the connection-fail view
        // keeps whatever visibility the layout gives it.
        view_no_data.setVisibility(View.GONE);

        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.select_users));


    }

    /**
     * Both ids get a debouncing click listener that calls this method; the switch picks the action
     * per id, and an id without a case returns with no effect.
     */
    @OnClick({R.id.ll_left, R.id.btn_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    // region 网络请求
    @Override
    public void onTokenOverdue() {

    }

    @Override
    public void onConnectFail(String requestTag, Throwable throwable) {

    }

    @Override
    public void onGetDataFail(String requestTag, String msg, String code) {

    }

    @Override
    public void onSuceed(String requestTag, BaseBean baseBean, Response response) {

    }

    // endregion
}
