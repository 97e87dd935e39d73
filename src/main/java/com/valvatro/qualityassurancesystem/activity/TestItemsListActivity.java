/*
 * Shows a read-only, scrolling list of inspection check items handed over from another screen. A
 * caller uses the static startActivity, which puts the list into the launching Intent as a
 * Serializable extra. onCreate reads the list back under the same key, hands it to
 * TestItemsAdapter and attaches that adapter to a vertical RecyclerView. Pull-to-refresh and
 * load-more on the surrounding SmartRefreshLayout are turned off, so the list changes only when
 * the screen is opened again. The back area in the title bar closes the screen.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.TestItemsAdapter;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 检验项list
 */
public class TestItemsListActivity extends QMBaseActivity {
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.view_refresh)
    View view_refresh;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;

    /**
     * Intent extra key shared by startActivity and onCreate; both sides must use it for the list
     * to arrive.
     */
    private static final String CHECK_LIST = "CHECK_LIST";

    private Context mContext;
    private List<InsectionReportDetailBean.DataBean.CheckListBean> mList = new ArrayList<>();
    private TestItemsAdapter testItemsAdapter;

    public static void startActivity(Context context, List<InsectionReportDetailBean.DataBean.CheckListBean> checkList) {
        Intent intent = new Intent(context, TestItemsListActivity.class);
        // Casting a List that does not implement Serializable throws ClassCastException here, so
        // callers must pass a serializable implementation such as ArrayList.
        intent.putExtra(CHECK_LIST, (Serializable)checkList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = TestItemsListActivity.this;
        setContentView(R.layout.activity_test_items);
        // Binding must happen before any view field is used below; until then ll_left, tv_middle
        // and the others are null.
        ButterKnife.bind(this);
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);
        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.test_items));
        // Replaces the empty list from the field initializer; the unchecked cast relies on
        // startActivity having stored a list of CheckListBean under CHECK_LIST.
        mList = (List<InsectionReportDetailBean.DataBean.CheckListBean>)getIntent().getSerializableExtra(CHECK_LIST);
        testItemsAdapter = new TestItemsAdapter(mContext, mList);
        rcv_view.setLayoutManager(new LinearLayoutManager(mContext));
        rcv_view.setAdapter(testItemsAdapter);
        view_refresh.setVisibility(View.VISIBLE);
        // Both gestures are disabled because the whole list arrives at once through the Intent and
        // nothing here reloads or pages it.
        srl_refresh_layout.setEnableLoadMore(false);
        srl_refresh_layout.setEnableRefresh(false);
    }

    @OnClick({
            R.id.ll_left
    })
    public void onClick(View v) {
        // Only ll_left is listed in @OnClick, so no current view reaches the default branch.
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;

            default:
                break;
        }
    }
}
