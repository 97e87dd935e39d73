package com.valvatro.qualityassurancesystem.view.auditman;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.TaskListBean;
import com.valvatro.qualityassurancesystem.view.CustomRecycleView;

/**
 * Row list of the inspection tasks of a plan, shown in InsTaskBottomPopwin and
 * GoodEntryFilterPopwin. Each row shows the task number.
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
        // Inflated without a parent, so the row is given its full width here.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {
        @BindView(R.id.tvw_task_number)
        TextView tvw_task_number;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            TaskListBean bean = dataList.get(position);
            tvw_task_number.setText("NO." + bean.getTaskNumber());
        }
    }
}
