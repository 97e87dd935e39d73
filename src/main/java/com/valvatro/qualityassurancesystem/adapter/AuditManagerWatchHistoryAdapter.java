package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.InspectionHelpManListBean;

import java.util.List;

/**
 * 审核组长选择审核员的列表：每行显示一个审核员的名字，点击按位置回调
 */
public class AuditManagerWatchHistoryAdapter extends RecyclerView.Adapter<AuditManagerWatchHistoryAdapter.MyHolder> {

    private Context mContext;
    private List<InspectionHelpManListBean.DataBean> mList;
    private OnRecycleViewItemClickListener listener;

    /**
     * The list is kept by reference; the caller adds to it and then notifies the adapter.
     */
    public AuditManagerWatchHistoryAdapter(Context context, List<InspectionHelpManListBean.DataBean> list,
                                           OnRecycleViewItemClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_audit_manager_watch_history, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        InspectionHelpManListBean.DataBean dataBean = mList.get(position);
        holder.tv_name.setText(dataBean.getEmpName());
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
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

    public static class MyHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
