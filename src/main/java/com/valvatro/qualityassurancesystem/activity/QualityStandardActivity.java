/*
 * Shows the standard files of one quality category as a list. startActivity puts the category id
 * into the intent, and onCreate reads it back, binds the views, wires mList into the adapter and
 * starts the request through getFileList. The request reports back through the
 * NetworkConnectCallback methods. Each of them first dismisses the loading indicator, then refills
 * mList, switches to the connection-failure view, or shows a dialog. After a connection failure,
 * btn_refresh hides the failure view and repeats the same request.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.SystemStandardOrProductStandardAdapter;
import com.valvatro.qualityassurancesystem.bean.QualityStandardBean;
import com.valvatro.qualityassurancesystem.bean.SystemStandardOrProductStandardBean;
import com.valvatro.qualityassurancesystem.model.GetFileStandardListImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 质检系统标准
 */
public class QualityStandardActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {

    /**
     * Extra key shared by startActivity, which writes the id, and onCreate, which reads it back.
     */
    private static final String QUALITY_CATEGORY_ID = "QUALITY_CATEGORY_ID";

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.view_refresh)
    View view_refresh;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;

    private Context mContext;
    private SystemStandardOrProductStandardAdapter mAdapter;

    /**
     * The adapter holds this same list object, so the callbacks change it in place and then call
     * notifyDataSetChanged rather than replacing it.
     */
    private List<SystemStandardOrProductStandardBean> mList = new ArrayList<>();
    /**
     * Tag given to the request and compared with the tag each callback receives, so only this
     * request's result refills the list.
     */
    private static final String GET_FILE_STANDARD = "GET_FILE_STANDARD";

    public static void startActivity(Context context, String QualityCategoryId) {
        Intent intent = new Intent(context, QualityStandardActivity.class);
        intent.putExtra(QUALITY_CATEGORY_ID, QualityCategoryId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_standard_or_product_standard);
        ButterKnife.bind(this);
        StatusTitleUtils.setStatuesColor(QualityStandardActivity.this, getResources().getColor(R.color.app_bg), true);
        mContext = this;
        tv_middle.setText(getResources().getString(R.string.product_standard));
        iv_right.setImageResource(R.mipmap.ic_search_gray);
        iv_right.setVisibility(View.VISIBLE);

        mAdapter = new SystemStandardOrProductStandardAdapter(mContext, mList);
        rcv_view.setAdapter(mAdapter);
        rcv_view.setLayoutManager(new LinearLayoutManager(mContext));

        // Pull-to-refresh and load-more are both off, so the list is fetched from onCreate and
        // again only from btn_refresh after a connection failure.
        srl_refresh_layout.setEnableRefresh(false);
        srl_refresh_layout.setEnableLoadMore(false);

        // Read once and captured by the retry listener, so every retry asks for the same category;
        // getStringExtra gives null when the extra was not supplied.
        final String qualityCategoryId = getIntent().getStringExtra(QUALITY_CATEGORY_ID);
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses what onConnectFail did: the failure view goes away and the list
                // container comes back before the request is repeated.
                view_connect_fail.setVisibility(View.GONE);
                view_refresh.setVisibility(View.VISIBLE);
                getFileList(qualityCategoryId);
            }
        });
        getFileList(qualityCategoryId);
    }

    private void getFileList(String qualityCategoryId) {
        // Shown before every request; each of the four callbacks dismisses it first, so it does
        // not stay open whichever way the call ends.
        mLoadingController.show();
        new GetFileStandardListImpl(GET_FILE_STANDARD).getFileStandardList(qualityCategoryId, this);
    }


    /**
     * Only ll_left has a case here, and it closes the screen.
     */
    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    @Override
    public void onSuceed(String tag, BaseBean responseBean, Response response) {
        mLoadingController.dismiss();

        if (GET_FILE_STANDARD.equals(tag)) {
            QualityStandardBean bean = (QualityStandardBean) responseBean;
            // Cleared before the null checks, so a response with no data or no list still empties
            // the screen. Example: data is null, mList ends empty, view_no_data becomes visible
            // and the adapter redraws zero rows.
            mList.clear();
            if (bean.getData() != null && bean.getData().getList() != null) {
                mList.addAll(bean.getData().getList());
            }
            view_no_data.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable throwable) {
        mLoadingController.dismiss();
        // The failure view replaces both the empty-state view and the list container; btn_refresh
        // is the way back.
        view_connect_fail.setVisibility(View.VISIBLE);
        view_no_data.setVisibility(View.GONE);
        view_refresh.setVisibility(View.GONE);
    }

    @Override
    public void onGetDataFail(String tag, String errorMsg, String errorCode) {
        mLoadingController.dismiss();
        // The last flag is true only when the failing call carries this screen's file-list tag.
        makeSimpleShowMsgDialogShow(errorMsg, false, GET_FILE_STANDARD.equals(tag));
    }

    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        // Token expiry ends the request like the other callbacks: the loading indicator goes
        // first, then the base-class dialog.
        makeRefreshTokenDialog();
    }
}
