/*
 * Lists reports in a RecyclerView from one of two lists and passes a tapped row's position to a
 * SelectReportDialog.DataCallback. Which list is used depends on which constructor was called,
 * recorded in type. Binding reads the AuditReportShowBean list for type 1 and the ReportListBean
 * list for any other value. getItemCount counts the second list only for type 0. Both kinds of
 * bean supply the same report name and report number to each row.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.AuditReportShowBean;
import com.valvatro.qualityassurancesystem.bean.TestReportDetailBean;
import com.valvatro.qualityassurancesystem.view.SelectReportDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectReportAdapter extends RecyclerView.Adapter<SelectReportAdapter.MyHolder> {
    private Context mContext;
  
    private List<AuditReportShowBean> mLis=new ArrayList<>();
    private List<TestReportDetailBean.DataBean.ReportListBean> mList2=new ArrayList<>();

    /**
     * Audit-report mode: type is fixed to 1, and mList2 keeps the empty list it was initialised
     * with.
     */
    public SelectReportAdapter(Context mContext, List<AuditReportShowBean> mLis, SelectReportDialog.DataCallback callback) {
        this.mContext = mContext;
        this.mLis = mLis;
        this.callback = callback;
        type=1;
    }
    private int type;
    /**
     * The caller's type decides how rows are counted. Pass 0 to show this list, since getItemCount
     * returns 0 for any type other than 0 or 1.
     */
    public SelectReportAdapter(Context mContext, List<TestReportDetailBean.DataBean.ReportListBean> mList, SelectReportDialog.DataCallback callback,int type) {
        this.mContext = mContext;
        this.mList2 = mList;
        this.callback = callback;
        this.type=type;
    }

    private SelectReportDialog.DataCallback callback;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_report, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
         // Binding needs no check against type 0, because every non-1 type reads mList2.
         if (type==1){
             AuditReportShowBean bean= mLis.get(position);
             holder.tv_report_name.setText(bean.getReportName());
             holder.tv_report_no.setText(bean.getReportNo());
         } else{
             TestReportDetailBean.DataBean.ReportListBean bean=mList2.get(position);
             holder.tv_report_name.setText(bean.getReportName());
             holder.tv_report_no.setText(bean.getReportNo());
         }
         // The listener reports the position from this bind, an index into whichever list the
         // current type uses. Each rebind replaces the listener on the reused ll_item.
         holder.ll_item.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 callback.selectWhichReport(position);
             }
         });
    }
    @Override
    public int getItemCount() {
        // Example: type 2 shows no rows, because the count is 0 even when mList2 has entries.
        if (type==1){
            return mLis.size();
        }else if (type==0){
            return mList2.size();
        }else {
            return 0;
        }

    }
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_report_name)
        TextView tv_report_name;
        @BindView(R.id.tv_report_no)
        TextView tv_report_no;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
}
