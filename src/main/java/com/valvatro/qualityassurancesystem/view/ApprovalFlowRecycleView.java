/*
 * Shows an approval log as a vertical timeline on top of CustomRecycleView. initData() hands the
 * list to refreshData(), getViewHolder() supplies a holder built from item_approval_flow, and
 * MViewHolder.setValue(position) fills one row from dataList. Each row shows the operator's name,
 * the time and an optional note, and hides the connecting line above the first row and below the
 * last.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.ApprovalFlowBean;

import java.util.List;

/**
 * 审批流程：按日志顺序一行一个节点，显示操作人、时间和审批意见，节点之间用竖线相连
 */
public class ApprovalFlowRecycleView extends CustomRecycleView<ApprovalFlowBean> {

    public ApprovalFlowRecycleView(Context context) {
        super(context);
    }

    public ApprovalFlowRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ApprovalFlowRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces the rows with the given log; null or empty shows nothing.
     */
    public void initData(List<ApprovalFlowBean> list) {
        refreshData(list);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        View view = getItemView(R.layout.item_approval_flow);
        // The row fills the list's width and takes the height of its content, which changes with
        // whether a note is shown.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    protected class MViewHolder extends CustomViewHolder {
        @BindView(R.id.view_line_top)
        View view_line_top;
        @BindView(R.id.view_line_bottom)
        View view_line_bottom;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_note)
        TextView tv_note;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            // dataList is the base class's list; position must be a valid index into it.
            ApprovalFlowBean bean = dataList.get(position);
            tv_name.setText(bean.uname);
            tv_time.setText(bean.createDate);
            // A log without a note hides the line, so rows stay compact.
            if (bean.logNote == null || bean.logNote.length() == 0) {
                tv_note.setVisibility(View.GONE);
            } else {
                tv_note.setVisibility(View.VISIBLE);
                tv_note.setText(bean.logNote);
            }
            // The first node has no line above it and the last none below it.
            view_line_top.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            // With one entry, position 0 is both first and last, so both lines are hidden; with
            // three entries, position 1 shows both.
            view_line_bottom.setVisibility(position == dataList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
