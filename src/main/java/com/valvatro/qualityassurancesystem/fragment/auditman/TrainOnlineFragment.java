/*
 * Shows a list of online training entries in a pull-to-refresh layout. onCreateView fills the list
 * with five empty TrainOnlineBean entries, gives it to TrainOnLineAdapter, and opens the video
 * screen on any item tap. The refresh, load-more and network callbacks have empty bodies, so none
 * of them changes the list or the views.
 */
package com.valvatro.qualityassurancesystem.fragment.auditman;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.VideoActivity;
import com.valvatro.qualityassurancesystem.adapter.TrainOnLineAdapter;
import com.valvatro.qualityassurancesystem.bean.TrainOnlineBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The fragment is both the refresh layout's listener and the callback type for network results.
 */
public class TrainOnlineFragment extends BaseFragment implements OnRefreshLoadMoreListener, NetworkConnectCallback<BaseBean> {
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.view_refresh)
    View view_refresh;
    /**
     * Wraps the same refresh layout that this fragment listens to.
     */
    private SmartRefreshController mController;

    /**
     * This list outlives the view, so onCreateView clears it before adding its five entries.
     */
    private List<TrainOnlineBean> mList = new ArrayList<>();
    private TrainOnLineAdapter trainOnLineAdapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This shared layout holds the list together with the no-data, connection-failure and
        // refresh state views.
        View view = inflater.inflate(R.layout.layout_single_recycleview_and_other_state,container,false);
        ButterKnife.bind(this, view);
        mController = new SmartRefreshController(srl_refresh_layout);
        srl_refresh_layout.setOnRefreshLoadMoreListener(this);
        rcv_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // placeholder entries until real data is loaded
        mList.clear();
        mList.add(new TrainOnlineBean());
        mList.add(new TrainOnlineBean());
        mList.add(new TrainOnlineBean());
        mList.add(new TrainOnlineBean());
        mList.add(new TrainOnlineBean());
        // The adapter is given mList itself. The click handler ignores the index i, so every row
        // opens the same video screen.
        trainOnLineAdapter = new TrainOnLineAdapter(getActivity(), mList, new OnRecycleViewItemClickListener() {
            @Override
            public void onItemClick(int i) {
                VideoActivity.startActivity(getContext());
            }
        });
        rcv_view.setAdapter(trainOnLineAdapter);
        // Only the no-data and refresh views are switched here; the connection-failure view keeps
        // its layout visibility.
        view_no_data.setVisibility(View.GONE);
        view_refresh.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onSuceed(String tag, BaseBean data, Response response) {

    }

    @Override
    public void onConnectFail(String tag, Throwable t) {

    }

    @Override
    public void onTokenOverdue() {

    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {

    }
}
