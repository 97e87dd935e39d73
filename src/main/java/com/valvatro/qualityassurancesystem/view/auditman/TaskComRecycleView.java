/*
 * Lists report ids, one row per id, on top of CustomRecycleView. getViewHolder inflates the row
 * layout and wraps it in MViewHolder. setValue then fills the row at a position from dataList and
 * wires a click on the whole row to open that report's details.
 */
package com.valvatro.qualityassurancesystem.view.auditman;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionReportDetailsActivity;
import com.valvatro.qualityassurancesystem.view.CustomRecycleView;

/**
 * 任务完成情况：任务下每份验货报告一行，点击打开该报告的详情
 */
public class TaskComRecycleView extends CustomRecycleView<String> {

    public TaskComRecycleView(Context context) {
        super(context);
    }

    public TaskComRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TaskComRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        // The row is given explicit layout params so it spans the list's width and wraps its
        // height, whatever getItemView left on the inflated view.
        View view = getItemView(R.layout.item_select_report);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return new MViewHolder(view);
    }

    /**
     * Holds the row's container, its two texts and the report label string, all bound through
     * ButterKnife annotations.
     */
    protected class MViewHolder extends CustomViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.tv_report_name)
        TextView tv_report_name;
        @BindView(R.id.tv_report_no)
        TextView tv_report_no;
        @BindString(R.string.inspection_report)
        String inspection_report;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            // dataList holds report ids; rows are numbered from 1.
            final String reportId = dataList.get(position);
            // The label is concatenated with the 1-based number, so position 2 shows the label
            // followed by 3.
            tv_report_name.setText(inspection_report + (position + 1));
            tv_report_no.setText(reportId);
            // The listener is set again on every bind and captures this row's reportId, so a
            // recycled row never opens the report of the row it showed before.
            ll_item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    InspectionReportDetailsActivity.startActivityForCommon(getContext(), reportId);
                }
            });
        }
    }
}
