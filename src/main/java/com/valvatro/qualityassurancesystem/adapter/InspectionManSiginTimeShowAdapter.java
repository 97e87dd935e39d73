/*
 * Shows a sign-in and sign-out history as a RecyclerView list, one row per DataBean in the given
 * list. Each bind reads the bean at the row's position and fills three text views: a localized
 * label chosen from sgType, the sign date string and the address. The list is held by reference,
 * so after changing it the caller must call a notify method for the rows to follow.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.InspectionManSignTimeBean;

import java.util.List;

/**
 * 巡检点签到情况：每行一次签到或签退，显示类型、时间和地址
 */
public class InspectionManSiginTimeShowAdapter extends RecyclerView.Adapter<InspectionManSiginTimeShowAdapter.MyHolder> {

    /**
     * sgType of a sign-in record; any other value is a sign-out.
     */
    private static final int SIGIN_IN = 1;

    private Context mContext;
    /**
     * Held by reference, not copied; its size is the row count and the adapter position indexes it
     * directly.
     */
    private List<InspectionManSignTimeBean.DataBean> mList;

    public InspectionManSiginTimeShowAdapter(Context context, List<InspectionManSignTimeBean.DataBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inspection_man_sign_time, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        InspectionManSignTimeBean.DataBean dataBean = mList.get(position);
        // The label is chosen only by equality with SIGIN_IN, so sgType 1 shows the sign-in string
        // and every other value, such as 0 or 2, shows the sign-out string.
        holder.tv_type.setText(mContext.getResources().getString(
                dataBean.getSgType() == SIGIN_IN ? R.string.sigin_in : R.string.sigin_out));
        // Date and address are shown exactly as the bean holds them; no formatting is applied.
        holder.tv_time.setText(dataBean.getSgSignDate());
        holder.tv_address.setText(dataBean.getSgAddress());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_type;
        TextView tv_time;
        TextView tv_address;

        public MyHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, so binding a recycled row does no lookups.
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }
}
