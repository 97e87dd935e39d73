/*
 * Displays a message and announcement list inside a pull-to-refresh container. onCreateView
 * inflates the layout, binds the two views, and wraps mList in an adapter shown in a vertical
 * list. It then registers the refresh and load-more callbacks through setListener.
 */
package com.valvatro.qualityassurancesystem.fragment.productdepartment;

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

public class ProductMessageFragment extends BaseFragment {

    private MessageAndAnnouncementAdapter mAdapter;
    /**
     * Created with the fragment and passed to the adapter in onCreateView; the list starts empty.
     */
    private List<MessageAndAnnouncementBean> mList = new ArrayList<>();

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the root's layout parameters are not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_audit_factory_manager_message, null);
        // Must run before any use of rcv_view or srl_refresh_layout, which are null until bound.
        ButterKnife.bind(this, view);
        // A new adapter is built on each view creation but always over the same mList field.
        mAdapter = new MessageAndAnnouncementAdapter(getActivity(), mList);
        rcv_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_view.setAdapter(mAdapter);
        setListener();

        return view;
    }

    /**
     * Called from onCreateView after binding, since srl_refresh_layout is only set by ButterKnife.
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
