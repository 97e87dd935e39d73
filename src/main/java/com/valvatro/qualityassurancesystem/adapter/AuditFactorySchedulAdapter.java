/*
 * Shows a schedule day's entries as one of two row kinds, applications when businessType is 1 and
 * reports when it is 2. getItemViewType parses businessType into the view type, onCreateViewHolder
 * picks the layout and holder class for that type, and onBindViewHolder parses it again to decide
 * how to cast the holder, so these two readings must agree for each position. Both row kinds show
 * the third-party name, plant, city and creation date, using an empty string for any null field,
 * plus a status icon and text taken from processStatus. Tapping a row opens the application or
 * report details for the entry's businessId.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryApplyDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportDetailsActivity;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryScheduleBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工厂审核-排期日历点出来之后的Adapter
 */

public class AuditFactorySchedulAdapter extends RecyclerView.Adapter {

    /**
     * The empty ArrayList is replaced by the constructor argument; the adapter then reads the
     * caller's list directly.
     */
    private List<AuditFactoryScheduleBean.DataBean.ListBean> mList = new ArrayList<>();
    private Activity mContext;

    /**
     * A FragmentActivity is accepted and kept as an Activity, which is what the detail activities'
     * startActivity helpers are given.
     */
    public AuditFactorySchedulAdapter(FragmentActivity context, List<AuditFactoryScheduleBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getItemViewType(int position) {
        // businessType must be a numeric string; "1" gives view type 1 and "2" gives view type 2.
        return Integer.parseInt(mList.get(position).getBusinessType());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Type 1 uses item_audit_factory_apply with MyAuditApplyViewHolder and type 2 uses
        // item_audit_factory_report with MyAuditReportViewHolder. Inflating with parent and false
        // applies the parent's layout params but leaves attaching the view to RecyclerView.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_audit_factory_apply, parent, false);
            return new MyAuditApplyViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_audit_factory_report, parent, false);
            return new MyAuditReportViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final AuditFactoryScheduleBean.DataBean.ListBean bean = mList.get(position);

        // A null entry only shows the response_data_error toast and returns, so the reused holder
        // keeps whatever it showed before.
        if(bean == null){
            Toast.makeText(mContext,mContext.getResources().getString(R.string.response_data_error),Toast.LENGTH_SHORT).show();
            return;
        }

        // The type is read again from the bean to choose a branch, with null treated as 0 so that
        // neither branch runs. The casts below are valid only because this value matches the view
        // type that created the holder.
        int type = bean.getBusinessType() == null ? 0 : Integer.parseInt(bean.getBusinessType());

        if (type == 1) {
            MyAuditApplyViewHolder viewHolder = (MyAuditApplyViewHolder) holder;
            viewHolder.tv_company_name.setText(bean.getThirdName()== null ? "" : bean.getThirdName());
            viewHolder.tv_facotory.setText(bean.getPlantName() == null ? "" : bean.getPlantName());
            viewHolder.tv_city.setText(bean.getPlantCity() == null ? "" : bean.getPlantCity());
            viewHolder.tv_time.setText(bean.getCreatedDate() == null ? "" : bean.getCreatedDate());

            // Application rows open AuditFactoryApplyDetailsActivity with the entry's businessId,
            // which is captured when the row is bound.
            viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuditFactoryApplyDetailsActivity.startActivity(mContext, bean.getBusinessId());
                }
            });

            // A null processStatus is treated as 0; otherwise the string must parse as an integer.
            // Unlike the report list, no status colour is set here.
            int status = bean.getProcessStatus() == null ? 0 : Integer.parseInt(bean.getProcessStatus());
            viewHolder.iv_state.setImageResource(CommonDataUtils.getAuditFactoryStatusImageViewResource(mContext, status));
            viewHolder.tv_state.setText(CommonDataUtils.getAuditFactoryStatusValue(mContext, status));

        } else if (type == 2) {
            MyAuditReportViewHolder viewHolder = (MyAuditReportViewHolder) holder;
            viewHolder.tv_company_name.setText(bean.getThirdName()== null ? "" : bean.getThirdName());
            viewHolder.tv_facotory.setText(bean.getPlantName() == null ? "" : bean.getPlantName());
            viewHolder.tv_city.setText(bean.getPlantCity() == null ? "" : bean.getPlantCity());
            viewHolder.tv_time.setText(bean.getCreatedDate() == null ? "" : bean.getCreatedDate());

            // Report rows pass the same businessId to AuditFactoryReportDetailsActivity, so for
            // these entries businessId is used as the report id.
            viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                AuditFactoryReportDetailsActivity.startActivity(mContext, bean.getBusinessId());
                }
            });

            // The status is read the same way as for application rows, with null mapped to 0
            // before the CommonDataUtils lookups.
            int status = bean.getProcessStatus() == null ? 0 : Integer.parseInt(bean.getProcessStatus());
            viewHolder.iv_state.setImageResource(CommonDataUtils.getAuditFactoryStatusImageViewResource(mContext, status));
            viewHolder.tv_state.setText(CommonDataUtils.getAuditFactoryStatusValue(mContext, status));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    // 申请
    public class MyAuditApplyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the application row views; item_audit_factory_apply is not looked up for a level
         * badge.
         */
        ImageView iv_state;
        TextView tv_company_name;
        TextView tv_facotory;
        TextView tv_city;
        TextView tv_time;
        TextView tv_state;
        LinearLayout ll_item;

        public MyAuditApplyViewHolder(View itemView) {
            super(itemView);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_facotory = (TextView) itemView.findViewById(R.id.tv_facotory);
            tv_city = (TextView) itemView.findViewById(R.id.tv_city);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }

    // 报告
    public class MyAuditReportViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the report row views; the ids match those the report list adapter uses for the
         * same item_audit_factory_report layout.
         */
        ImageView iv_state;
        ImageView iv_level;
        TextView tv_company_name;
        TextView tv_facotory;
        TextView tv_city;
        TextView tv_time;
        TextView tv_state;
        LinearLayout ll_item;

        public MyAuditReportViewHolder(View itemView) {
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
