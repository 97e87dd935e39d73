/*
 * Lists inspection tasks showing the inspector's name, the supplier, the task number, a shortened
 * update time and a status label. Tapping a row opens InspectionTaskActivity for that task.
 * Binding reads each bean from the caller's list. The click handler uses the adapter's context as
 * the launching Activity, so the adapter must be built with an Activity context.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskActivity;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.ArrayList;
import java.util.List;

public class SupplierInspectionMainPageTaskAdapter extends RecyclerView.Adapter<SupplierInspectionMainPageTaskAdapter.MyHolder> {
    
    private Context mContext;
    /**
     * The empty list is replaced by the constructor's argument, so the rows always come from the
     * caller's list.
     */
    private List<InspectionTaskListBean.DataBean.ListBean> mList = new ArrayList<>();
    
    public SupplierInspectionMainPageTaskAdapter(Context context,
                                                 List<InspectionTaskListBean.DataBean.ListBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }
    
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false resolves the row root's layout
        // parameters against the RecyclerView. It also leaves the attaching to the RecyclerView.
        View view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_supplier_inspection_task,
                        viewGroup,
                        false);
        return new MyHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        // The row is read through the position parameter.
        final InspectionTaskListBean.DataBean.ListBean bean = mList.get(position);
        myHolder.tv_name.setText(bean.getTaskEmpName());
        // The supplier label uses the first apply entry's supplier name. With a null or empty
        // apply list it falls back to the task number, which then appears in two places in the
        // row.
        if (bean.getApplyList() != null && bean.getApplyList().size() > 0) {
            myHolder.tv_supplier_name.setText(bean.getApplyList().get(0).getSupplierName());
        } else {
            myHolder.tv_supplier_name.setText(bean.getTaskNumber());
        }
        myHolder.tv_no.setText(bean.getTaskNumber());
        myHolder.tv_time.setText(NumberAndTimeUtils.cutTime(bean.getUpdateDate()));
        // CommonDataUtils turns the numeric status into display text using the adapter's context.
        myHolder.tv_state.setText(CommonDataUtils.getTaskString(mContext,bean.getTaskStatus()));
        myHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast throws ClassCastException if the adapter was built with a context that
                // is not an Activity. The value 250 is passed along with the task id.
                InspectionTaskActivity
                        .startActivityForCheckTask((Activity) mContext,
                                bean.getTaskId(),
                                250);
            }
        });
    }
    
    @Override
    public int getItemCount() {
        return mList.size();
    }
    
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_supplier_name;
        TextView tv_name;
        TextView tv_no;
        TextView tv_state;
        TextView tv_time;
        LinearLayout ll_item;
        
        public MyHolder(View itemView) {
            super(itemView);
            tv_supplier_name = itemView.findViewById(R.id.tv_supplier_name);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_no = itemView.findViewById(R.id.tv_no);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }
}
