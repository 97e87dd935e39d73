/*
 * Shows watch-history entries in a RecyclerView inside a SmartRefreshLayout, with load-more turned
 * off. The type extra picks the content: for 2, five default WatchHistroyBean items are added and
 * the no-data view is hidden, and any other value leaves the list empty. Pull-to-refresh and
 * load-more pass a page number to getData, which only records it in the SmartRefreshController.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.WatchHistoryAdapter;
import com.valvatro.qualityassurancesystem.bean.WatchHistroyBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class WatchingHistoryActivity extends QMBaseActivity implements OnRefreshLoadMoreListener {
    private static final String WHICH_TYPE = "WHICH_TYPE";
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;
    @BindView(R.id.rcv_view)
    RecyclerView rv_view;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_layout;
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_refresh)
    View view_refresh;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    private Context mContext;
    private SmartRefreshController mController;
    private int type;
    private List<WatchHistroyBean> mList = new ArrayList<>();
    private WatchHistoryAdapter watchHistoryAdapter;

    /**
     * Plain start with no result. The type travels as an int under WHICH_TYPE.
     */
    public static void startActivity(Context context,int type){
       Intent intent = new Intent(context,WatchingHistoryActivity.class);
       intent.putExtra(WHICH_TYPE,type);
       context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watching_history);
        ButterKnife.bind(this);
        mContext = this;
        rl_title_root.setBackgroundColor(Color.WHITE);
        StatusTitleUtils.setStatuesColor(this, Color.WHITE,true);
        // A missing extra gives 0, which is not 2, so the list stays empty.
        type = getIntent().getIntExtra(WHICH_TYPE,0);
        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext,R.string.watch_video_histroy));
        if(2 == type)
        {
            mList.add(new WatchHistroyBean());
            mList.add(new WatchHistroyBean());
            mList.add(new WatchHistroyBean());
            mList.add(new WatchHistroyBean());
            mList.add(new WatchHistroyBean());
            view_no_data.setVisibility(View.GONE);
            // Only the type 2 branch swaps the no-data view for view_refresh. Other types keep the
            // visibility set in the layout.
            view_refresh.setVisibility(View.VISIBLE);
        }
        srl_layout.setOnRefreshLoadMoreListener(this);
        // With load-more off, pulling up should not reach onLoadMore unless load-more is enabled
        // again.
        srl_layout.setEnableLoadMore(false);
        // The controller holds the page number and the refresh/load state for the layout.
        mController = new SmartRefreshController(srl_layout);
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        watchHistoryAdapter = new WatchHistoryAdapter(mContext,mList);
        rv_view.setAdapter(watchHistoryAdapter);

    }

    @OnClick({R.id.ll_left})
    void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ll_left:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page after the controller's current one; for example, a current page of 1
        // asks for 2.
        mController.setLoad(true);
        int currentPage = mController.getCurrentPage();
        getData(currentPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always returns to page 1.
        mController.setRefresh(true);
        getData(1);
    }

    /**
     * Only stores the requested page on the controller. The null check guards calls made before
     * onCreate has built the controller.
     */
    private void getData(int currentPage) {
        if (mController != null)
        {
            mController.setCurrentPage(currentPage);
        }
    }
}
