/*
 * Shows a task completion list. startActivity puts a string list into the intent under "repList".
 * onCreate binds the views, sets the title, builds a TaskComListPresenter on this activity and
 * passes its getRepList result to the custom recycler view.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.presenter.auditman.TaskComListPresenter;
import com.valvatro.qualityassurancesystem.view.auditman.TaskComRecycleView;

import java.util.ArrayList;

/**
 * 任务完成情况界面
 */
public class TaskComListActivity extends QMBaseActivity {

    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.rcv_taskCom)
    TaskComRecycleView rcv_taskCom;

    private TaskComListPresenter presenter;

    public static void startActivity(Context context, ArrayList<String> repList){
        Intent intent = new Intent(context, TaskComListActivity.class);
        // "repList" is the only extra this launcher sets.
        intent.putStringArrayListExtra("repList",repList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_com_list);
        // Binding must come before the setText and refreshData calls, which use the bound fields.
        ButterKnife.bind(this);
        presenter = new TaskComListPresenter(this);
        tv_middle.setText("任务完成情况");
        rcv_taskCom.refreshData(presenter.getRepList());
    }

    /**
     * Tapping ll_left closes the screen.
     */
    @OnClick(R.id.ll_left)
    protected void ll_left_onClick(){
        finish();
    }
}
