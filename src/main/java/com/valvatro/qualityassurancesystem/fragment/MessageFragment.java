/*
 * Shows message and announcement beans in a RecyclerView inside a SmartRefreshLayout. onCreateView
 * binds the two views, attaches the adapter to mList with a linear layout, and registers a refresh
 * and load-more listener. Both listener callbacks have empty bodies, and nothing in this class
 * adds to mList.
 */
package com.valvatro.qualityassurancesystem.fragment;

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

public class MessageFragment extends BaseFragment {

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;

    private MessageAndAnnouncementAdapter mAdapter;

    /**
     * Passed to the adapter by reference, so any rows added here need an adapter notify call
     * before they show.
     */
    private List<MessageAndAnnouncementBean> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audit_message, null);
        ButterKnife.bind(this, view);

        // The adapter must exist before setAdapter, and both run before the listener is
        // registered.
        mAdapter = new MessageAndAnnouncementAdapter(getActivity(), mList);
        rcv_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_view.setAdapter(mAdapter);
        setListener();
        return view;
    }

    private void setListener() {
        // Both callbacks are empty, so a pull or load-more leaves mList and the adapter as they
        // are.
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
