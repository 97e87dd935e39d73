/*
 * Shows inspection reports on the main page and opens the report detail screen on tap. Each row
 * shows supplier, ready date, inspector, plant, SKU count, a count pair, report state and a result
 * label. The result code picks which of two labels, tv_pass or tv_no_pass, is visible and what it
 * says. Every branch sets the visibility of both labels, so a recycled holder never keeps the
 * label of an earlier row. Views are found once per holder with findViewById, in the
 * item_inspection_task layout shared with the apply-task adapter.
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

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionReportDetailsActivity;
import com.valvatro.qualityassurancesystem.bean.InspectionReportListBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.ArrayList;
import java.util.List;

public class InspectionMainPageReportTaskAdapter extends RecyclerView.Adapter<InspectionMainPageReportTaskAdapter.MyHolder> {
    /**
     * Overwritten by the constructor with the caller's list, which the adapter then reads
     * directly.
     */
    private List<InspectionReportListBean.DataBean.ListBean> mList = new ArrayList<>();
    private Context mContext;

    public InspectionMainPageReportTaskAdapter(Context mContext, List<InspectionReportListBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public InspectionMainPageReportTaskAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inspection_task, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final InspectionReportListBean.DataBean.ListBean listBean = mList.get(position);

        // Every row gets the same state image; nothing in the report changes it.
        holder.iv_state.setImageResource(R.mipmap.ic_no_finish_change_purple);
        holder.tv_supplier_name.setText(listBean.getSupplierName());
        holder.tv_time.setText(NumberAndTimeUtils.cutTime(listBean.getReadyDate()));
        holder.tv_name.setText(listBean.getEmpName());
        holder.tv_company_name.setText(listBean.getGplantName());
        holder.tv_sku_num.setText(listBean.getSkuTotal() + " SKU");
        // Estimated and examined counts are joined with a slash and followed by the jian string,
        // so 10 and 8 give "10/8" and then that string.
        holder.tv_num.setText(listBean.getEstimatedNum() + "" + "/" + "" + listBean.getExamineNum() + ContextResouceUils.getStringFromResource(mContext, R.string.jian));
        holder.tv_state.setText(CommonDataUtils.getInspectionReportStateByType(mContext, listBean.getReportState()));
        // Codes 0 and 1 go to tv_no_pass with the unQualified and no_fit strings. Codes 2 to 4 go
        // to tv_pass with qualified, no_need_check and special_pass. Any other value shows the
        // none string in tv_no_pass.
        switch (listBean.getResult()) {
            case 0:
                holder.tv_no_pass.setVisibility(View.VISIBLE);
                holder.tv_pass.setVisibility(View.GONE);
                holder.tv_no_pass.setText(ContextResouceUils.getStringFromResource(mContext, R.string.unQualified));
                break;
            case 1:
                holder.tv_no_pass.setVisibility(View.VISIBLE);
                holder.tv_pass.setVisibility(View.GONE);
                holder.tv_no_pass.setText(ContextResouceUils.getStringFromResource(mContext, R.string.no_fit));
                break;
            case 2:
                holder.tv_no_pass.setVisibility(View.GONE);
                holder.tv_pass.setVisibility(View.VISIBLE);
                holder.tv_pass.setText(ContextResouceUils.getStringFromResource(mContext, R.string.qualified));
                break;
            case 3:
                holder.tv_no_pass.setVisibility(View.GONE);
                holder.tv_pass.setVisibility(View.VISIBLE);
                holder.tv_pass.setText(ContextResouceUils.getStringFromResource(mContext, R.string.no_need_check));
                break;
            case 4:
                holder.tv_no_pass.setVisibility(View.GONE);
                holder.tv_pass.setVisibility(View.VISIBLE);
                holder.tv_pass.setText(ContextResouceUils.getStringFromResource(mContext, R.string.special_pass));
                break;
            // Any code outside 0 to 4, such as -1 or 5, lands here.
            default:
                holder.tv_no_pass.setVisibility(View.VISIBLE);
                holder.tv_pass.setVisibility(View.GONE);
                holder.tv_no_pass.setText(ContextResouceUils.getStringFromResource(mContext, R.string.none));
                break;
        }

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the context and the report id as they are, without casting the context to
                // Activity.
                InspectionReportDetailsActivity.startActivityForCommon(mContext, listBean.getReportId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_company_name;
        TextView tv_facotory;
        TextView tv_supplier_name;
        TextView tv_state;
        TextView tv_name;
        TextView tv_time;
        LinearLayout ll_item;
        TextView tv_pass;
        TextView tv_no_pass;
        ImageView iv_state;
        TextView tv_num;
        TextView tv_sku_num;

        /**
         * findViewById returns null for an id that is not in the row layout, and the failure would
         * then show only when a bind uses that field.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tv_company_name = itemView.findViewById(R.id.tv_company_name);
            tv_facotory = itemView.findViewById(R.id.tv_facotory);
            tv_supplier_name = itemView.findViewById(R.id.tv_supplier_name);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_pass = itemView.findViewById(R.id.tv_pass);
            tv_no_pass = itemView.findViewById(R.id.tv_no_pass);
            iv_state = itemView.findViewById(R.id.iv_state);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_sku_num = itemView.findViewById(R.id.tv_sku_num);
        }
    }
}
