/*
 * Shows messages and announcements in a vertically scrolling list inside a pull-to-refresh
 * container. onCreateView inflates the layout, binds the views, builds the adapter over mList, and
 * then registers the refresh and load-more callbacks, in that order.
 */
package com.valvatro.qualityassurancesystem.fragment.auditfactorymanager;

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

public class AuditFactoryManagerMessageFragment extends BaseFragment {


    /**
     * These are filled by ButterKnife.bind in onCreateView and are null before that call.
     */
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;


    private MessageAndAnnouncementAdapter mAdapter;
    /**
     * The list is created with the fragment and handed to the adapter when the view is created.
     */
    private List<MessageAndAnnouncementBean> mList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.fragment_audit_factory_manager_message, null);
        // Binding has to come before any use of rcv_view or srl_refresh_layout below.
        ButterKnife.bind(this, view);
        mAdapter = new MessageAndAnnouncementAdapter(getActivity(),mList);
        rcv_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_view.setAdapter(mAdapter);
        // Runs after binding, since it registers on srl_refresh_layout.
        setListener();
        return view;
    }

    private void setListener() {
        // One listener receives both the pull-down refresh callback and the pull-up load-more
        // callback.
        srl_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

            }
        });
    }
}
