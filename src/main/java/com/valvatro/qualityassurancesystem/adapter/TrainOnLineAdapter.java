/*
 * Lists online training entries in a RecyclerView, one inflated item_train_online row per bean.
 * Binding only attaches a click handler that reports the row position, and the row count follows
 * the list size. The listener may be null, and clicks are then ignored.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.TrainOnlineBean;

import java.util.List;

/**
 * 在线培训列表。实体还没有字段，所以每行只显示布局自带的内容；点击按位置回调
 */
public class TrainOnLineAdapter extends RecyclerView.Adapter<TrainOnLineAdapter.MyHolder> {

    private Context mContext;
    /**
     * Only the size of this list is used; no bean field is read.
     */
    private List<TrainOnlineBean> mList;
    private OnRecycleViewItemClickListener listener;

    public TrainOnLineAdapter(Context context, List<TrainOnlineBean> list, OnRecycleViewItemClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_train_online, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // The whole row is clickable, because the handler is set on itemView.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Holds no view references, because binding sets no content.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
        }
    }
}
