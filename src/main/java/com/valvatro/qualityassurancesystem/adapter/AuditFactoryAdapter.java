/*
 * RecyclerView adapter that shows one row per factory entry: name, address, area, employee count
 * and a shortened registration date. Tapping a row opens AuditFactoryReportListActivity for that
 * entry's plant id. The adapter keeps the caller's list by reference. Changes to that list show
 * only after the caller notifies the adapter, and getItemCount reads the list's size on each call.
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
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportListActivity;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryItemBean;

import java.util.List;

public class AuditFactoryAdapter extends RecyclerView.Adapter<AuditFactoryAdapter.MyHolder> {

    private Context mContext;
    /**
     * The caller's list, not a copy, so its contents decide every row and the item count.
     */
    private List<AuditFactoryItemBean.DataBean.ListBean> mList;

    public AuditFactoryAdapter(Context mContext, List<AuditFactoryItemBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_audit_factory, null);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final AuditFactoryItemBean.DataBean.ListBean listBean = mList.get(position);
        // Text fields fall back to an empty string, while the numeric fields on the next two lines
        // fall back to "0"; for example, a null area shows "0" rather than a blank.
        holder.tv_company_name.setText( listBean.getName() == null ? "" : listBean.getName() );
        holder.tv_address.setText( listBean.getAddress() == null ? "" : listBean.getAddress() );
        holder.tv_area.setText( listBean.getArea() == null ? "0" : listBean.getArea() );
        holder.tv_person_num.setText( listBean.getEmployerNum() == null ? "0" : listBean.getEmployerNum() );
        // cutTime runs only on a non-null registration date, so a missing date leaves the time
        // text empty.
        holder.tv_time.setText( listBean.getRegistDate() == null ? "" : NumberAndTimeUtils.cutTime( listBean.getRegistDate() ) );

        // The listener is set again on every bind, so a recycled holder always opens the plant id
        // of the row it now shows; listBean is final so the click handler can capture it.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuditFactoryReportListActivity.startActivityWithFactoryId( mContext, listBean.getPlantId() );
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views once per holder so binding does no view searches.
     */
    public class MyHolder extends RecyclerView.ViewHolder{

        TextView tv_company_name, tv_address, tv_area, tv_person_num, tv_time;
        ImageView  iv_state;
        LinearLayout ll_item;

        public MyHolder(View itemView) {
            super(itemView);

            ll_item                 = itemView.findViewById(R.id.ll_item);
            iv_state                = itemView.findViewById(R.id.iv_state);
            tv_company_name         = itemView.findViewById(R.id.tv_company_name);
            tv_address              = itemView.findViewById(R.id.tv_address);
            tv_area                 = itemView.findViewById(R.id.tv_area);
            tv_person_num           = itemView.findViewById(R.id.tv_person_num);
            tv_time                 = itemView.findViewById(R.id.tv_time);
        }
    }




}
