/*
 * Lists inspection tasks, binding each row to its task number, assigned employee, supplier, last
 * attendance time, update date and status text. The user's role is read once in the constructor
 * from the application's user bean, and it decides whether the attendance line shows. A row tap
 * reports the holder's current adapter position to the listener given at construction. The list
 * belongs to the caller, so the caller must notify the adapter after changing it.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.List;

public class InspectionListAdapter extends RecyclerView.Adapter<InspectionListAdapter.MyHolder> {
    private List<InspectionTaskListBean.DataBean.ListBean> mList;
    private Context mContext;
    private OnRecycleViewItemClickListener listener;
    /**
     * 当前用户权限
     */
    private int mRoleType;

    /**
     * Prefix put before the attendance time; noSiginTip replaces the whole line when no time is
     * present.
     */
    private String siginTip;
    private String noSiginTip;

    public InspectionListAdapter(List<InspectionTaskListBean.DataBean.ListBean> list, Context context, OnRecycleViewItemClickListener listener) {
        mList = list;
        mContext = context;
        this.listener = listener;
        siginTip = "上次考勤时间：";
        noSiginTip = mContext.getResources().getString(R.string.no_sigin);
        // Read only here, so a role change after the adapter is built is not reflected until a new
        // adapter is made.
        mRoleType = QualityAssuranceSystemApplication.getmUserBean().getData().getType();
    }

    @NonNull
    @Override
    public InspectionListAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inspection_task_in_list, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Reads through the position argument rather than the holder's adapter position.
        final InspectionTaskListBean.DataBean.ListBean listBean = mList.get(position);
        holder.tv_name.setText(listBean.getTaskEmpName());
        // The first apply entry supplies the supplier name. With a null or empty apply list the
        // task number is shown there instead, so such a row shows the task number in both
        // tv_supplier_name and tv_no.
        if (listBean.getApplyList() != null && listBean.getApplyList().size() > 0) {
            holder.tv_supplier_name.setText(listBean.getApplyList().get(0).getSupplierName());
        } else {
            holder.tv_supplier_name.setText(listBean.getTaskNumber());
        }

        //供应商不显示上次考勤时间
        if (CommonDataUtils.isSupplier(mRoleType)) {
            // INVISIBLE rather than GONE keeps the line's space in the layout.
            holder.tv_last_sigin_in_time.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_last_sigin_in_time.setVisibility(View.VISIBLE);
            // For example, a null or empty begin date gives just the no_sigin string, while a date
            // gives the prefix followed by that date string.
            holder.tv_last_sigin_in_time.setText(listBean.getTaskCheckBeginDate() == null || listBean.getTaskCheckBeginDate().length() == 0 ? noSiginTip : siginTip + listBean.getTaskCheckBeginDate());
        }
        holder.tv_no.setText(listBean.getTaskNumber());
        holder.tv_date.setText(NumberAndTimeUtils.cutTime(listBean.getUpdateDate()));
        holder.tv_state.setText(CommonDataUtils.getTaskString(mContext, listBean.getTaskStatus()));
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's position at click time, which is
                // RecyclerView.NO_POSITION if the row is being removed.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_last_sigin_in_time)
        TextView tv_last_sigin_in_time;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_supplier_name)
        TextView tv_supplier_name;

        @BindView(R.id.tv_date)
        TextView tv_date;

        @BindView(R.id.tv_no)
        TextView tv_no;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
