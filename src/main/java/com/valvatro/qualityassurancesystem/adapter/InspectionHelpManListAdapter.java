/*
 * Shows a list of employees, one row each with a name and a selected or unselected icon, read from
 * a list the caller passes in and keeps. A click on a row goes to the listener set through
 * setListener, as the row's position. The adapter never changes the selection itself. To change
 * the icon, the caller updates isSelct on its items and refreshes the adapter.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.InspectionHelpManListBean;

import java.util.List;

public class InspectionHelpManListAdapter extends RecyclerView.Adapter<InspectionHelpManListAdapter.MyHolder> {

    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list show here after a notify call.
     */
    private List<InspectionHelpManListBean.DataBean> mList;
    private OnRecycleViewItemClickListener listener;

    public InspectionHelpManListAdapter(Context context, List<InspectionHelpManListBean.DataBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    public void setListener(OnRecycleViewItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public InspectionHelpManListAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_inspection_help_man_select_task, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InspectionHelpManListAdapter.MyHolder holder, int position) {
        InspectionHelpManListBean.DataBean dataBean = mList.get(position);
        holder.tv_name.setText(dataBean.getEmpName());
        // The icon is set in both branches because a recycled holder still carries the icon of the
        // row it showed before.
        holder.iv_select.setImageResource(dataBean.isSelct() ? R.drawable.ic_mo_select : R.drawable.ic_mo_no_select);
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setListener is called, clicks are ignored.
                if (listener == null)
                    return;
                // Reports the position as it was when this row was bound.
                listener.onItemClick(position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.iv_select)
        ImageView iv_select;

        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
