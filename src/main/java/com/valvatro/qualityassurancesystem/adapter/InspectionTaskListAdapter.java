/*
 * Lists inspection apply entries as selectable RecyclerView rows showing the task id, apply state
 * text, an optional start date, a selected or unselected icon and the supplier. MyHolder binds its
 * views with ButterKnife. A row tap passes the bound position to a listener set through
 * setListener. The check mark is read from each bean's isSelect, so the caller changes the beans
 * and refreshes the adapter to move it.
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
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.List;

public class InspectionTaskListAdapter extends RecyclerView.Adapter<InspectionTaskListAdapter.MyHolder> {

    private Context context;

    private List<InspectionTaskDetailBean.DataBean.ApplyListBean> mList;

    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnRecycleViewItemClickListener listener;

    public InspectionTaskListAdapter(Context context, List<InspectionTaskDetailBean.DataBean.ApplyListBean> mList) {
        this.context = context;
        this.mList = mList;
    }



    /**
     * May be called before or after rows are bound, since each click reads this field at tap time.
     */
    public void setListener(OnRecycleViewItemClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_inspection_select_task, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        final InspectionTaskDetailBean.DataBean.ApplyListBean bean = mList.get(position);
        holder.tv_order_no.setText(bean.getCheckTaskId());
        holder.tv_task_state.setText(CommonDataUtils.getInspectionApplyStat(context,bean.getApplyState()));

        // The time line is hidden when there is no start date; both branches set visibility
        // because holders are recycled.
        if (bean.getCheckBeginDate() != null){
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_time.setText(bean.getCheckBeginDate());
        }else {
            holder.tv_time.setVisibility(View.GONE);
        }

        holder.iv_select.setImageResource(bean.isSelect()?R.drawable.ic_mo_select:R.drawable.ic_mo_no_select);


        // The code is appended with a leading space only when non-null, e.g. name "A" with code
        // "01" gives "A 01", and with a null code just "A".
        StringBuffer factoryStr = new StringBuffer();
        factoryStr.append(bean.getSupplierName());
        if (bean.getSupplierCode()!=null){
            factoryStr.append(" ");
            factoryStr.append(bean.getSupplierCode());
        }
        holder.tv_factory_name.setText(factoryStr.toString());



        // The position is captured at bind time and is the value the listener receives.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener==null){
                    return;
                }
                listener.onItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_factory_name)
        TextView tv_factory_name;
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.view_point)
        View view_point;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_task_state)
        TextView tv_task_state;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
