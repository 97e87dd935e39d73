/*
 * A list of inspection tasks for a popup, with each row showing a task number. It extends
 * CustomRecycleView over TaskListBean and supplies a row holder whose tvw_task_no field is set by
 * its binding class. setValue fills the row from dataList at the given position.
 */
package com.valvatro.qualityassurancesystem.view.auditman;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.TaskListBean;
import com.valvatro.qualityassurancesystem.view.CustomRecycleView;

/**
 * 底部弹窗里的验货任务列表，每行显示一个任务编号
 */
public class InsTaskPopwinRecycleView extends CustomRecycleView<TaskListBean> {

    public InsTaskPopwinRecycleView(Context context) {
        super(context);
    }

    public InsTaskPopwinRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InsTaskPopwinRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_ins_task_popwin);
        // Rows span the full width and take the height of their content.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {
        @BindView(R.id.tvw_task_no)
        TextView tvw_task_no;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            TaskListBean bean = dataList.get(position);
            // A null task number leaves only the prefix: "A12" shows as "NO.A12", and null shows
            // as "NO.".
            tvw_task_no.setText("NO." + (bean.getTaskNumber() == null ? "" : bean.getTaskNumber()));
        }
    }
}
