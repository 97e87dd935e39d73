/*
 * Shows a list of message and announcement entries in a RecyclerView inside a SmartRefreshLayout.
 * onCreateView binds the views, fills mList with fixed entries, attaches an adapter over that list
 * with a vertical LinearLayoutManager, and then registers the refresh and load-more listener
 * through setListener.
 */
package com.valvatro.qualityassurancesystem.fragment.qualitymanager;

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

import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.MessageAndAnnouncementAdapter;
import com.valvatro.qualityassurancesystem.bean.MessageAndAnnouncementBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class QualityManagerMessageFragment extends BaseFragment {
    @BindView(R.id.rcv_view)
    RecyclerView      rcv_view;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.view_refresh)
    View view_refresh;
    /**
     * Recreated on each onCreateView; it gets the same mList instance, so changes to mList are
     * what it displays after a notify.
     */
    private MessageAndAnnouncementAdapter mAdapter;
    /**
     * A field rather than a local, so it outlives the view.
     */
    private List<MessageAndAnnouncementBean> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container
        , @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_quality_manager_message, null);
        // Must precede the steps below, because rcv_view and srl_refresh_layout are null until
        // binding.
        ButterKnife.bind(this, inflate);


        // Seven fixed entries of types 0 and 1 are added each time the view is created. mList
        // outlives the view, so it is emptied first and recreating the view shows the same seven.
        mList.clear();
        mList.add(new MessageAndAnnouncementBean(0));
        mList.add(new MessageAndAnnouncementBean(0));
        mList.add(new MessageAndAnnouncementBean(1));
        mList.add(new MessageAndAnnouncementBean(0));
        mList.add(new MessageAndAnnouncementBean(1));
        mList.add(new MessageAndAnnouncementBean(0));
        mList.add(new MessageAndAnnouncementBean(1));
        mAdapter = new MessageAndAnnouncementAdapter(getActivity(), mList);
        // The default LinearLayoutManager lays the entries out in a single vertical column.
        rcv_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_view.setAdapter(mAdapter);

        setListener();
        return inflate;
    }

    /**
     * Uses srl_refresh_layout, so it must only be called after ButterKnife.bind, as onCreateView
     * does.
     */
    private void setListener() {
        srl_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }
        });
    }

}
