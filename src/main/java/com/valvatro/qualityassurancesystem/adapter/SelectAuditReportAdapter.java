/*
 * Lists inspection reports for a selection dialog, backed by one of two report lists whose element
 * types differ. A private constructor and two factory methods fix type at creation. type then
 * decides which list getItemCount and onBindViewHolder read, while the other list stays the empty
 * ArrayList from its initializer. Each row shows one fixed report title and "NO." followed by the
 * report number, and a click passes the row position to the dialog's DataCallback.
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

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.AuditManSchedulBean;
import com.valvatro.qualityassurancesystem.bean.AuditManagerPlanBean;
import com.valvatro.qualityassurancesystem.view.SelectAuditReportDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择验货报告：审核员和审核组长的排期各有一种报告实体，用两个工厂方法区分。点击把位置交给对话框回调
 */
public class SelectAuditReportAdapter extends RecyclerView.Adapter<SelectAuditReportAdapter.MyHolder> {

    /**
     * Values of type. Every check tests only for AUDIT_MAN, so any other value is treated as
     * AUDIT_MANAGER.
     */
    private static final int AUDIT_MAN = 0;
    private static final int AUDIT_MANAGER = 1;

    private Context mContext;
    private int type;
    /**
     * Both lists start empty so the unused one has size 0; each factory replaces only the list
     * that matches its type.
     */
    private List<AuditManSchedulBean.DataBean.PlansBean.GoodsReportListBean> mAuditManList = new ArrayList<>();
    private List<AuditManagerPlanBean.DataBean.PlansBean.GoodsReportListBean> mAuditManagerList = new ArrayList<>();
    private SelectAuditReportDialog.DataCallback callback;

    private SelectAuditReportAdapter(Context context, int type, SelectAuditReportDialog.DataCallback callback) {
        this.mContext = context;
        this.type = type;
        this.callback = callback;
    }

    /**
     * The list is kept by reference, so rows added to it later show after a notify.
     */
    public static SelectAuditReportAdapter makeAuditManAdapter(Context context,
                                                               List<AuditManSchedulBean.DataBean.PlansBean.GoodsReportListBean> list,
                                                               SelectAuditReportDialog.DataCallback callback) {
        SelectAuditReportAdapter adapter = new SelectAuditReportAdapter(context, AUDIT_MAN, callback);
        adapter.mAuditManList = list;
        return adapter;
    }

    /**
     * Same as makeAuditManAdapter, but for the report entity of a manager plan; this list is also
     * kept by reference.
     */
    public static SelectAuditReportAdapter makeAuditManagerAdapter(Context context,
                                                                   List<AuditManagerPlanBean.DataBean.PlansBean.GoodsReportListBean> list,
                                                                   SelectAuditReportDialog.DataCallback callback) {
        SelectAuditReportAdapter adapter = new SelectAuditReportAdapter(context, AUDIT_MANAGER, callback);
        adapter.mAuditManagerList = list;
        return adapter;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_report, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        String reportNumber;
        // The two entity classes both have getReportNumber but share no common type here, so the
        // list is chosen by branching on type.
        if (type == AUDIT_MAN) {
            reportNumber = mAuditManList.get(position).getReportNumber();
        } else {
            reportNumber = mAuditManagerList.get(position).getReportNumber();
        }
        // Every row gets the same title text; only the number tells the rows apart.
        holder.tv_report_name.setText(mContext.getResources().getString(R.string.inspection_report));
        // A null report number shows as "NO." alone instead of "NO.null"; a number "A12" shows as
        // "NO.A12".
        holder.tv_report_no.setText("NO." + (reportNumber == null ? "" : reportNumber));
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position indexes the same list the dialog was given.
                callback.selectWhichReport(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count uses the same type switch as binding, so it always comes from the list that
        // binding reads.
        return type == AUDIT_MAN ? mAuditManList.size() : mAuditManagerList.size();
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
