/*
 * Turns a list of factory audit reports into RecyclerView rows and opens a report's details when
 * its row is tapped. Each row shows the vendor name with its code in brackets, the plant, the
 * province and city, a shortened upload time, a status icon, text and colour looked up in
 * CommonDataUtils, and a grade badge. The list is kept by reference rather than copied, so
 * getItemCount and binding always read the caller's current list, and the caller must notify the
 * adapter after changing it.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportDetailsActivity;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryReportBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.List;

/**
 * 工厂审核-我的报告 适配器
 */

public class AuditFactoryReportAdapter extends RecyclerView.Adapter<AuditFactoryReportAdapter.MyViewHolder> {

    /**
     * Report entries in display order; position n in the RecyclerView is list.get(n).
     */
    private List<AuditFactoryReportBean.DataBean.ListBean> list;
    private Context context;

    public AuditFactoryReportAdapter(Context context, List<AuditFactoryReportBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from item_audit_factory_report and wrapped in a holder that looks
        // up its child views once.
        View view = LayoutInflater.from(context).inflate(R.layout.item_audit_factory_report, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AuditFactoryReportBean.DataBean.ListBean bean = list.get(position);

        // Vendor name and code are joined as name[code], so "Foo" and "V01" give "Foo[V01]"; Java
        // string concatenation prints a null part as "null".
        holder.tv_company_name.setText(bean.getVendorName() + "[" + bean.getVendorCode() + "]");
        holder.tv_facotory.setText(bean.getPlantName());
        // Province and city are joined with no separator, so "Zhejiang" and "Hangzhou" show as
        // "ZhejiangHangzhou".
        holder.tv_city.setText(bean.getPlantProvince() + bean.getPlantCity());
        holder.tv_time.setText(NumberAndTimeUtils.cutTime(bean.getReportUpDate()));

        // A null status is replaced by "-1" before parsing, so the three CommonDataUtils lookups
        // below receive -1; a non-numeric string makes parseInt throw NumberFormatException.
        int status = Integer.parseInt(bean.getReportStatus() == null?"-1":bean.getReportStatus());
        holder.iv_state.setImageResource(CommonDataUtils.getAuditFactoryStatusImageViewResource(context, status));
        holder.tv_state.setText(CommonDataUtils.getAuditFactoryStatusValue(context, status));
        holder.tv_state.setTextColor(CommonDataUtils.getAuditFactoryStatusColor(context, status));

        // A null grade becomes "" so the equals checks below cannot throw, and it falls through to
        // the last branch, which hides the badge.
        String level = bean.getReportGrade() == null?"":bean.getReportGrade();
        // Every branch sets both visibilities because holders are recycled: a row last bound with
        // grade C would otherwise keep its status text hidden when reused for an A row.
        if (level.equals("A")) {
            holder.iv_level.setImageResource(R.mipmap.ic_a);
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.iv_level.setVisibility(View.VISIBLE);
        } else if (level.equals("B+")) {
            holder.iv_level.setImageResource(R.mipmap.ic_b_jia);
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.iv_level.setVisibility(View.VISIBLE);
        } else if (level.equals("B-")) {
            holder.iv_level.setImageResource(R.mipmap.ic_b_jian);
            holder.tv_state.setVisibility(View.VISIBLE);
            holder.iv_level.setVisibility(View.VISIBLE);
        } else if (level.equals("C")) {
            // Grade C shows its badge and hides the status text; grades A, B+ and B- show both.
            holder.iv_level.setImageResource(R.mipmap.ic_c);
            holder.tv_state.setVisibility(View.GONE);
            holder.iv_level.setVisibility(View.VISIBLE);
        } else {
            holder.iv_level.setVisibility(View.GONE);
            holder.tv_state.setVisibility(View.VISIBLE);
        }

        // The listener captures this row's bean, so a tap opens the report bound now; binding the
        // holder again replaces the listener.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuditFactoryReportDetailsActivity.startActivity(context, bean.getReportId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's child views, found once when the holder is created so binding does not
     * search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_state;
        ImageView iv_level;
        TextView tv_company_name;
        TextView tv_facotory;
        TextView tv_city;
        TextView tv_time;
        TextView tv_state;
        LinearLayout ll_item;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            iv_level = (ImageView) itemView.findViewById(R.id.iv_level);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_facotory = (TextView) itemView.findViewById(R.id.tv_facotory);
            tv_city = (TextView) itemView.findViewById(R.id.tv_city);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
