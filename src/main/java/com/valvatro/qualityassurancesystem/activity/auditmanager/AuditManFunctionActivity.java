/*
 * A small menu screen for one auditor: the back button closes it, the inspection-task entry opens
 * InspectionTaskListActivity for that auditor's employee id, and the video-history entry only
 * shows a toast. startActivity passes the auditor record as a serializable extra, and onCreate
 * reads it back before any click can use it.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskListActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.bean.InspectionHelpManListBean;

/**
 * 审核人员的功能界面
 * 1，可以查看巡查任务
 * 2，视频记录（内测中）
 */
public class AuditManFunctionActivity extends QMBaseActivity {
    private Context mContext;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_inspection_task)
    TextView tv_inspection_task;
    @BindView(R.id.tv_video_history)
    TextView tv_video_history;

    private static final String DATA = "DATA";

    /**
     * Set in onCreate from the DATA extra; the inspection-task click reads its employee id.
     */
    private InspectionHelpManListBean.DataBean dataBean;

    public static void startActivity(Context context, InspectionHelpManListBean.DataBean dataBean) {
        Intent intent = new Intent(context, AuditManFunctionActivity.class);
        // Read back with getSerializableExtra in onCreate.
        intent.putExtra(DATA, dataBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_audit_man_function);
        ButterKnife.bind(this);
        //设置状态栏的颜色
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext,R.color.app_bg), true);
        // The title is fixed and does not depend on the passed record.
        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext,R.string.choose_function));
        dataBean = (InspectionHelpManListBean.DataBean) getIntent().getSerializableExtra(DATA);
    }

    @OnClick({R.id.ll_left,R.id.tv_inspection_task,R.id.tv_video_history})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
                case R.id.tv_inspection_task:
                    // Hands only the employee id to the manager entry point of the task list.
                    InspectionTaskListActivity.startActivityForManager(mContext,dataBean.getEmpId());
                break;
                case R.id.tv_video_history:
                    // Video history is not available yet; this only shows a toast.
                    makeToast("内测中。。。");
                break;
        }
    }
}
