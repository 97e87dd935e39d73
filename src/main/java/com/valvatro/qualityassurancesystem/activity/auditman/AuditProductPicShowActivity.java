/*
 * Shows a list of picture records, passed in through the Intent, as a two-column staggered grid
 * with a back button in the title bar. startActivity packs the list and a type string into extras.
 * onCreate reads them back, picks the title from the type, and gives the adapter half the screen
 * width per column. Pull-to-refresh and load-more are both turned off, so the page only displays
 * what it was given.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditProductPicAdapter;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AuditProductPicShowActivity extends QMBaseActivity {
    /**
     * These are the Intent extra keys, shared by startActivity and onCreate.
     */
    private static final String PIC_LIST = "PIC_LIST";
    private static final String TYPE = "TYPE";
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srl_layout;
    @BindView(R.id.rv_view)
    RecyclerView rv_view;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    private int width;
    private Context mContext;
    private AuditProductPicAdapter auditProductPicAdapter;
    private List<InsectionReportDetailBean.DataBean.GoodsFileListBean> mPicList = new ArrayList<>();
    private String mType;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    private SmartRefreshController mController;

    /**
     * The list is passed as an ArrayList so it travels as a Serializable extra, which means its
     * elements must be serializable too.
     */
    public static void startActivity(Context context, String type, ArrayList<InsectionReportDetailBean.DataBean.GoodsFileListBean> picList) {
        Intent intent = new Intent(context, AuditProductPicShowActivity.class);
        intent.putExtra(PIC_LIST, picList);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_refresh_recycleview);
        mContext = this;
        ButterKnife.bind(this);
        mType = getIntent().getStringExtra(TYPE);
        // The type extra chooses the title: "31" selects one string resource, and any other value
        // selects the other.
        if (mType.equals("31")) {
            tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.audit_product_pic));
        } else {
            tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.product_pic));
        }
        StatusTitleUtils.setStatuesColor(AuditProductPicShowActivity.this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);
        mController = new SmartRefreshController(srl_layout);
        // This is an unchecked cast of the Serializable extra back to the list type that
        // startActivity wrote.
        mPicList = (List<InsectionReportDetailBean.DataBean.GoodsFileListBean>) getIntent().getSerializableExtra(PIC_LIST);

        // The column width passed to the adapter is half the display width, matching the two
        // spans. For example, a display 1080 pixels wide gives 540 per column.
        width = getWindowManager().getDefaultDisplay().getWidth();
        auditProductPicAdapter = new AuditProductPicAdapter(mPicList, mContext, width / 2);
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the layout manager does not move items by itself when uneven
        // heights leave gaps. Calling invalidateSpanAssignments on every scroll-state change makes
        // it reassign spans on the next layout.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rv_view.setLayoutManager(staggeredGridLayoutManager);
        rv_view.setAdapter(auditProductPicAdapter);
        rv_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        srl_layout.setEnableRefresh(false);
        // 加载更多
        srl_layout.setEnableLoadMore(false);
    }

    /**
     * The back container closes this screen.
     */
    @OnClick(R.id.ll_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }
}
