/*
 * Backs a drop-down list of date ranges: each row shows the value text of one SelectDateBean and
 * reports the clicked position. Construction goes through makeAdapter, which only calls the
 * private constructor. The listener may be null; rows are then shown, but clicks do nothing.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.SelectDateBean;

import java.util.List;

/**
 * 选择时间范围的下拉列表：每行一个范围名称，点击按位置回调
 */
public class SelectDateAdapter extends RecyclerView.Adapter<SelectDateAdapter.MyHolder> {

    private Context mContext;
    /**
     * Kept by reference; its size is the row count.
     */
    private List<SelectDateBean> mList;
    private OnRecycleViewItemClickListener listener;

    private SelectDateAdapter(Context context, List<SelectDateBean> list, OnRecycleViewItemClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.listener = listener;
    }

    /**
     * The list is kept by reference; rows added to it later show after a notify.
     */
    public static SelectDateAdapter makeAdapter(Context context, List<SelectDateBean> list, OnRecycleViewItemClickListener listener) {
        return new SelectDateAdapter(context, list, listener);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_date, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        holder.tv_value.setText(mList.get(position).getValue());
        // Clicks are taken from tv_value, so the area that reacts is that text view's bounds.
        holder.tv_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener is allowed; the tap is then ignored.
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_value;

        public MyHolder(View itemView) {
            super(itemView);
            tv_value = (TextView) itemView.findViewById(R.id.tv_value);
        }
    }
}
