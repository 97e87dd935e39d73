/*
 * Shows message and announcement entries in a vertical RecyclerView that sits inside a
 * SmartRefreshLayout. onCreateView inflates the layout, binds the two views with ButterKnife and
 * attaches a MessageAndAnnouncementAdapter built over mList. It then registers the pull-to-refresh
 * and load-more listener.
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

import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.MessageAndAnnouncementAdapter;
import com.valvatro.qualityassurancesystem.bean.MessageAndAnnouncementBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AuditMessageFragment extends BaseFragment {

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;

    private MessageAndAnnouncementAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter when the view is created.
     */
    private List<MessageAndAnnouncementBean>               mList         = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML have no
        // parent to apply to; container is not used.
        View view = inflater.inflate(R.layout.fragment_audit_message, null);
        // Must run before rcv_view or srl_refresh_layout is touched, since both fields are null
        // until then.
        ButterKnife.bind(this, view);

        mAdapter = new MessageAndAnnouncementAdapter(getActivity(), mList);
        rcv_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_view.setAdapter(mAdapter);

        // Called after binding because it registers on srl_refresh_layout.
        setListener();

        return view;
    }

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
