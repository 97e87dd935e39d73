/*
 * Lists DefaultMainPageTaskBean items as task cards, one card per list entry. onBindViewHolder
 * writes no text into the holder's labels, so each card keeps the text of the item layout. A tap
 * on any card opens AuditFactoryReportDetailsActivity.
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
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportDetailsActivity;
import com.valvatro.qualityassurancesystem.bean.DefaultMainPageTaskBean;

import java.util.ArrayList;
import java.util.List;

public class DefaultMainPageTaskAdapter extends RecyclerView.Adapter<DefaultMainPageTaskAdapter.MyHolder>{
    private Context mContext;
    /**
     * The constructor replaces this empty list with its argument, keeping a reference to the
     * caller's list rather than a copy.
     */
    private List<DefaultMainPageTaskBean> mList = new ArrayList<>();

    public DefaultMainPageTaskAdapter(Context context,List<DefaultMainPageTaskBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_audit_manager_task,parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every card opens the same activity with an empty string, whatever its position.
                AuditFactoryReportDetailsActivity.startActivity(mContext,"");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * As an inner class, each holder keeps a reference to its adapter. The labels are found once
     * here and reused on every rebind.
     */
    public class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_company_name;
        TextView tv_facotory;
        TextView tv_city;
        TextView tv_state;
        TextView tv_time;
        LinearLayout ll_item;

        public MyHolder(View itemView) {
            super(itemView);
            tv_company_name = itemView.findViewById(R.id.tv_company_name);
            tv_facotory = itemView.findViewById(R.id.tv_facotory);
            tv_city = itemView.findViewById(R.id.tv_city);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }
}
