/*
 * Shows inspection applications on the main page, with supplier, ready date, plant name, SKU
 * count, goods count, examiner and application state on each row. Tapping a row opens the
 * application detail screen. It shares the item_inspection_task row layout with the report-task
 * adapter and hides the pass and fail labels that adapter uses. MyHolder looks its views up once
 * with findViewById. The context given at construction is used both to inflate rows and to start
 * the detail screen.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyDetailActivity;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.ArrayList;
import java.util.List;

public class InspectionMainPageApplyTaskAdapter extends RecyclerView.Adapter<InspectionMainPageApplyTaskAdapter.MyHolder> {

    /**
     * The empty list is replaced by the constructor's argument, so the adapter works on the
     * caller's list.
     */
    private List<InspectionApplyBean.DataBean.ListBean> mList = new ArrayList<>();
    private Context mContext;

    public InspectionMainPageApplyTaskAdapter(Context mContext, List<InspectionApplyBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public InspectionMainPageApplyTaskAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inspection_task, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final InspectionApplyBean.DataBean.ListBean listBean = mList.get(position);

        holder.tv_supplier_name.setText(listBean.getSupplierName());
        holder.tv_time.setText(NumberAndTimeUtils.cutTime(listBean.getReadyDate()));
        holder.tv_company_name.setText(listBean.getGplantName());
        // A total of 12 shows as "12 SKU".
        holder.tv_sku_num.setText(listBean.getSkuTotal() + " SKU");
        // Both result labels from the shared layout stay hidden on every application row.
        holder.tv_no_pass.setVisibility(View.GONE);
        holder.tv_pass.setVisibility(View.GONE);
        // Concatenating with an empty string makes this a String, so the CharSequence overload of
        // setText is used.
        holder.tv_num.setText(listBean.getGoodsTotal() + "");
        holder.tv_name.setText(listBean.getExamineUName());
        int applyState = listBean.getApplyState();
        holder.tv_state.setText(CommonDataUtils.getInspectionApplyStat(mContext,applyState));

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casting the context means this adapter must be built with an Activity as its
                // context; any other context throws ClassCastException on tap.
                InspectionApplyDetailActivity.startActivity((Activity) mContext, 0, listBean.getGoodsApplyId());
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
        TextView tv_name;
        TextView tv_state;
        TextView tv_time;
        LinearLayout ll_item;
        TextView tv_pass;
        TextView tv_no_pass;
        TextView tv_num;
        TextView tv_sku_num;

        /**
         * Views are found once here and reused on each bind of this holder.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tv_company_name = itemView.findViewById(R.id.tv_company_name);
            tv_facotory = itemView.findViewById(R.id.tv_facotory);
            tv_supplier_name = itemView.findViewById(R.id.tv_supplier_name);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_pass = itemView.findViewById(R.id.tv_pass);
            tv_no_pass = itemView.findViewById(R.id.tv_no_pass);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_sku_num = itemView.findViewById(R.id.tv_sku_num);
        }
    }
}
