/*
 * Shows inspection reports as RecyclerView rows, one per list entry, filling each row from the
 * bean's supplier, plant, employee, SKU, quantity, date and report-state fields. The type passed
 * to the constructor drives two choices. In onBindViewHolder, type 1 hides both result labels, and
 * any other type shows one label picked from the bean's result code. On a row click, type 0 opens
 * report details through startActivityForCommon and type 1 through startActivityForSpecial, while
 * other values open nothing.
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

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionReportDetailsActivity;
import com.valvatro.qualityassurancesystem.bean.InspectionReportListBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.List;

public class InspectionReportAdapter extends RecyclerView.Adapter<InspectionReportAdapter.MyHolder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder both index it directly, so
     * its size at each call sets the row count.
     */
    private List<InspectionReportListBean.DataBean.ListBean> mList;
    private Context mContext;

    /**
     * Fixed at construction; onBindViewHolder compares it with 1, and the click handler compares
     * it with 0 and 1.
     */
    private int type;

    public InspectionReportAdapter(List<InspectionReportListBean.DataBean.ListBean> mList, Context mContext, int type) {
        this.mList = mList;
        this.mContext = mContext;
        this.type = type;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so the row root's layout params resolve against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inspection_report, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final InspectionReportListBean.DataBean.ListBean testDataBean = mList.get(position);
        // Name and code are joined by one space, e.g. name "A" and code "01" give "A 01".
        holder.tv_company_name.setText(testDataBean.getSupplierName() + " " + testDataBean.getSupplierCode());
        holder.tv_factory_name.setText(testDataBean.getGplantName());
        holder.tv_name.setText(testDataBean.getEmpName());
        // SKU count with a "SKU" suffix, e.g. 12 gives "12SKU".
        holder.tv_sku_num.setText(testDataBean.getSkuTotal()+"SKU");
        // Estimated and examined counts are separated by a slash and followed by the unit string
        // resource, e.g. 100 and 20 give "100/20" plus the unit text.
        holder.tv_num.setText(testDataBean.getEstimatedNum()+"/"+testDataBean.getExamineNum()+ ContextResouceUils.getStringFromResource(mContext,R.string.jian));
        holder.tv_time.setText(NumberAndTimeUtils.cutTime(testDataBean.getCreateDate()));
        int result = testDataBean.getResult();
        // The state line is resolved from the report state, not the result code, and is set for
        // every type.
        holder.tv_state.setText(CommonDataUtils.getInspectionReportStateByType(mContext, testDataBean.getReportState()));
        // Every branch below sets the visibility of both labels, because holders are recycled and
        // a label made visible for one row would otherwise stay visible on another.
        if (type==1){
            //重点验货
            holder.tv_pass.setVisibility(View.GONE);
            holder.tv_no_pass.setVisibility(View.GONE);
        }else {
            //普通验货
            switch (result) {
                case 0:
                    //不合格
                    holder.tv_no_pass.setVisibility(View.VISIBLE);
                    holder.tv_pass.setVisibility(View.GONE);
                    holder.tv_no_pass.setText(ContextResouceUils.getStringFromResource(mContext, R.string.unQualified));

                    break;
                case 1:
                    //不合格(具有装柜条件)
                    holder.tv_no_pass.setVisibility(View.VISIBLE);
                    holder.tv_pass.setVisibility(View.GONE);
                    holder.tv_no_pass.setText(ContextResouceUils.getStringFromResource(mContext, R.string.no_fit));
                    break;
                case 2:
                    //合格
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
                    //特采放行
                    holder.tv_no_pass.setVisibility(View.GONE);
                    holder.tv_pass.setVisibility(View.VISIBLE);
                    holder.tv_pass.setText(ContextResouceUils.getStringFromResource(mContext, R.string.special_pass));
                    break;
                // Unknown result codes fall back to the no-pass label with the "none" string.
                default:
                    holder.tv_no_pass.setVisibility(View.VISIBLE);
                    holder.tv_pass.setVisibility(View.GONE);
                    holder.tv_no_pass.setText(ContextResouceUils.getStringFromResource(mContext, R.string.none));
                    break;

            }
        }

        //点击事件
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type==0){
                    //普通验货
                    InspectionReportDetailsActivity.startActivityForCommon(mContext, testDataBean.getReportId());
                }else if (type==1){
                    //重点验货
                    InspectionReportDetailsActivity.startActivityForSpecial(mContext,testDataBean.getReportId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up every row view once when the holder is created, so binding only sets values; an id
     * absent from item_inspection_report leaves its field null.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_company_name;
        TextView tv_factory_name;
        TextView tv_name;
        TextView tv_sku_num;
        TextView tv_num;
        TextView tv_time;
        TextView tv_pass;

        TextView tv_no_pass;
        TextView tv_state;
        LinearLayout ll_item;

        public MyHolder(View inflate) {
            super(inflate);
            tv_company_name = inflate.findViewById(R.id.tv_company_name);
            tv_factory_name = inflate.findViewById(R.id.tv_factory_name);
            tv_sku_num = inflate.findViewById(R.id.tv_sku_num);
            tv_num = inflate.findViewById(R.id.tv_num);
            tv_pass = inflate.findViewById(R.id.tv_pass);
            tv_state = inflate.findViewById(R.id.tv_state);
            tv_time = inflate.findViewById(R.id.tv_time);
            tv_no_pass = inflate.findViewById(R.id.tv_no_pass);
            ll_item = inflate.findViewById(R.id.ll_item);
            tv_name = inflate.findViewById(R.id.tv_name);
        }
    }
}
