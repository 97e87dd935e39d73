/*
 * Shows suppliers as rows of name, address, city and creation date. Tapping a row opens
 * FactoryListActivity for that supplier's vendor id. The adapter keeps the caller's context and
 * list: onCreateViewHolder inflates the row layout, MyHolder finds its views once, and
 * onBindViewHolder then fills them for each position.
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

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.FactoryListActivity;
import com.valvatro.qualityassurancesystem.bean.SupplierBean;

import java.util.List;

public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.MyHolder> {
    private Context mContext;
    private List<SupplierBean.DataBean.ListBean> mList;

    public SupplierAdapter(Context mContext, List<SupplierBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_supplier, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, int position) {
        final SupplierBean.DataBean.ListBean dataBean = mList.get(position);
        // Null entries are skipped: no text is set and no listener is attached for them.
        if (dataBean != null) {
            holder.tv_company_name.setText(dataBean.getName());
            // The view named tv_facotory receives the supplier's address, not a factory name.
            holder.tv_facotory.setText(dataBean.getAddress());
            holder.tv_city.setText(dataBean.getCity());
            holder.tv_time.setText(dataBean.getCreatedDate());
            // Each bind installs a new listener that captures this row's bean. This replaces any
            // listener left from an earlier row on a recycled holder.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FactoryListActivity.startActivity(mContext, dataBean.getVendorId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Rows map one to one onto list entries, null entries included.
        return mList.size();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_company_name;
        TextView tv_facotory;
        TextView tv_city;
        TextView tv_address;
        TextView tv_time;
        TextView tv_state;
        ImageView iv_state;
        LinearLayout ll_item;

        public MyHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_state = itemView.findViewById(R.id.iv_state);
            tv_company_name = itemView.findViewById(R.id.tv_company_name);
            tv_facotory = itemView.findViewById(R.id.tv_facotory);
            tv_city = itemView.findViewById(R.id.tv_city);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_state = itemView.findViewById(R.id.tv_state);
        }
    }
}
