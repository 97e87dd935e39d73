/*
 * RecyclerView adapter for recent audit-factory records of two kinds, told apart by the type
 * string "plant_report" or "plant_apply". The type chooses the row icon and, on tap, which details
 * screen opens with the record's bussId. Each row also shows the plant and third-party names, the
 * province and city together, the shortened date and a status label. It reuses the
 * item_audit_manager_task layout, so its holder looks up the same view ids as the main-page task
 * adapter.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.app.Activity;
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
import com.valvatro.qualityassurancesystem.activity.AuditFactoryApplyDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportDetailsActivity;
import com.valvatro.qualityassurancesystem.bean.AuidtFactoryRecentlyRecordListBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.ArrayList;
import java.util.List;

public class AuditFactoryRecentlyRecordAdapter extends RecyclerView.Adapter<AuditFactoryRecentlyRecordAdapter.MyHolder>{

    /**
     * The empty ArrayList is replaced by the constructor argument, so the caller's list decides
     * the rows and the count.
     */
    private List<AuidtFactoryRecentlyRecordListBean.DataBean.ItemBean> mList = new ArrayList<>();
    private Context mContext;

    public AuditFactoryRecentlyRecordAdapter(Context mContext, List<AuidtFactoryRecentlyRecordListBean.DataBean.ItemBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the RecyclerView's layout
        // parameters without adding the view twice.
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_audit_manager_task, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final AuidtFactoryRecentlyRecordListBean.DataBean.ItemBean itemBean = mList.get(position);
        holder.tv_company_name.setText(itemBean.getPlantName());
        holder.tv_facotory.setText(itemBean.getThirdName());
        // Province and city are joined with no separator; for example, province "A" and city "B"
        // show as "AB".
        holder.tv_city.setText(itemBean.getProvince() + itemBean.getCity());
        holder.tv_time.setText(NumberAndTimeUtils.cutTime(itemBean.getDate()));

        // The type is read once and is final, so the click handler uses the same type that chose
        // the icon.
        final String type = itemBean.getType();

        // Report records get the manager-task icon and apply records get the confirm-factory icon;
        // any other type sets no icon here.
        if (type.equals("plant_report")){
            holder.iv_state.setImageResource(R.mipmap.ic_audit_factory_manager_task);
        }else if (type.equals("plant_apply")){
            holder.iv_state.setImageResource(R.mipmap.ic_comfirn_factory);
        }

        // A null status shows the literal text "null"; otherwise the string is parsed to an int
        // and mapped to a label, e.g. "1" looks up code 1.
        holder.tv_state.setText(itemBean.getProcessStatus() == null ? "null" : CommonDataUtils.getAuditFactoryStatusValue(mContext, Integer.parseInt(itemBean.getProcessStatus())));

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A report record opens the report details screen with bussId, an apply record
                // opens the apply details screen, and any other type does nothing on tap.
                if (type.equals("plant_report")){

                    AuditFactoryReportDetailsActivity.startActivity(mContext, itemBean.getBussId());
                }else if (type.equals("plant_apply")){
                    // The apply screen's starter takes an Activity, so this cast requires the
                    // adapter's context to be one.
                    AuditFactoryApplyDetailsActivity.startActivity( (Activity) mContext, itemBean.getBussId());
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row views, found once per holder so that binding does no view lookups.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        TextView tv_company_name, tv_facotory, tv_city, tv_state, tv_time;
        ImageView  iv_state;
        LinearLayout ll_item;

        public MyHolder(View itemView) {
            super(itemView);
            tv_company_name         = itemView.findViewById(R.id.tv_company_name);
            tv_facotory             = itemView.findViewById(R.id.tv_facotory);
            tv_city                 = itemView.findViewById(R.id.tv_city);
            tv_state                = itemView.findViewById(R.id.tv_state);

            tv_time                 = itemView.findViewById(R.id.tv_time);
            iv_state                = itemView.findViewById(R.id.iv_state);
            ll_item                 = itemView.findViewById(R.id.ll_item);
        }
    }
}
