/*
 * Shows a refreshable list of DefaultMainPageTaskBean items in a RecyclerView. The fragment is
 * registered as both the refresh/load-more listener and the network callback. onCreateView binds
 * the views, wires an adapter over mList and builds a SmartRefreshController for the layout. Each
 * network callback dismisses the host activity's loader, and token expiry also opens the
 * refresh-token dialog.
 */
package com.valvatro.qualityassurancesystem.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.minisocodelibrary.view.FullyLinearLayoutManager;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.adapter.DefaultMainPageTaskAdapter;
import com.valvatro.qualityassurancesystem.bean.DefaultMainPageTaskBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class DefaultNewTaskFragment extends BaseFragment implements NetworkConnectCallback<BaseBean>, OnRefreshLoadMoreListener {
    @BindView(R.id.sml_layout)
    SmartRefreshLayout sml_layout;
    @BindView(R.id.rlv_view)
    RecyclerView rlv_view;
    private DefaultMainPageTaskAdapter defaultMainPageTaskAdapter;
    private List<DefaultMainPageTaskBean> mList = new ArrayList<>();
    private QMBaseFragmentActivity activity;
    private SmartRefreshController smartRefreshController;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; ButterKnife then fills sml_layout and rlv_view from this
        // view.
        View view = inflater.inflate(R.layout.refresh_recycleview, null);
        ButterKnife.bind(this, view);
        // The adapter is given mList itself, so rows added to the list show after a notify.
        defaultMainPageTaskAdapter = new DefaultMainPageTaskAdapter(getActivity(), mList);

        // The cast assumes the host is a QMBaseFragmentActivity, whose loader and dialogs the
        // callbacks use.
        activity = (QMBaseFragmentActivity) getActivity();
        rlv_view.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rlv_view.setAdapter(defaultMainPageTaskAdapter);
        // The controller wraps sml_layout; getdata reads its refresh and load flags.
        smartRefreshController = new SmartRefreshController(sml_layout);
        sml_layout.setOnRefreshLoadMoreListener(this);
        return view;
    }


    private void getdata(int pageNum) {
        // Shows the blocking loader only when no pull refresh or load-more is running.
        if (!smartRefreshController.isRefresh() && !smartRefreshController.isLoad()) {
            activity.mLoadingController.show();
        }
    }

    @Override
    public void onSuceed(String tag, BaseBean object, Response response) {
        // Every outcome dismisses the loader, whatever the tag.
        activity.mLoadingController.dismiss();
    }

    @Override
    public void onConnectFail(String tag, Throwable e) {
        activity.mLoadingController.dismiss();
    }

    @Override
    public void onGetDataFail(String tag, String message, String code) {
        activity.mLoadingController.dismiss();
    }

    @Override
    public void onTokenOverdue() {
        // Token expiry also asks the activity for its refresh-token dialog.
        activity.mLoadingController.dismiss();
        activity.makeRefreshTokenDialog();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }


}
