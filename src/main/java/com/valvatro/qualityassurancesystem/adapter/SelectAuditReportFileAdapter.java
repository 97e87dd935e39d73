/*
 * Lists the files attached to an inspection application for selection, one row per
 * GoodsFileListBean. It reuses the item_select_report row layout, with the file name in the name
 * field and the creation date in the number field. A click on a row hands the row's position to
 * the OnRecycleViewItemClickListener.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;

import java.util.List;

/**
 * 选择报告文件：每行显示文件名和上传时间，点击按位置回调
 */
public class SelectAuditReportFileAdapter extends RecyclerView.Adapter<SelectAuditReportFileAdapter.MyHolder> {

    private Context mContext;
    /**
     * Kept by reference; after changing it the caller must notify for the rows to update.
     */
    private List<InspectionApplyDetailBean.DataBean.GoodsFileListBean> mList;
    private OnRecycleViewItemClickListener callback;

    public SelectAuditReportFileAdapter(Context context, List<InspectionApplyDetailBean.DataBean.GoodsFileListBean> list,
                                        OnRecycleViewItemClickListener callback) {
        this.mContext = context;
        this.mList = list;
        // Called on every click without a null check, so it must be non-null.
        this.callback = callback;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_report, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        InspectionApplyDetailBean.DataBean.GoodsFileListBean bean = mList.get(position);
        // Name and date are shown exactly as the bean holds them; a null value leaves the TextView
        // empty.
        holder.tv_report_name.setText(bean.getFname());
        // The date goes into tv_report_no, the field that the report adapter uses for its "NO."
        // number, because both adapters share the row layout.
        holder.tv_report_no.setText(bean.getCreateDate());
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_report_name;
        TextView tv_report_no;
        LinearLayout ll_item;

        public MyHolder(View itemView) {
            super(itemView);
            tv_report_name = (TextView) itemView.findViewById(R.id.tv_report_name);
            tv_report_no = (TextView) itemView.findViewById(R.id.tv_report_no);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
