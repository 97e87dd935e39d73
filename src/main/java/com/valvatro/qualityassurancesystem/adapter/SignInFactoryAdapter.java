/*
 * Shows inspection tasks as factory rows on a sign-in or sign-out screen, chosen by the isSigIn
 * flag passed to the constructor. Each row takes its supplier name and factory address from the
 * first entry of the task's apply list, its number from the task number, and a selection mark from
 * the bean's select flag. A last-time line shows the check begin date or the check end date. Row
 * taps go to onClickCallback with the bound position. The adapter never changes selection itself,
 * so selection changes must come from outside, followed by a refresh.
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

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;

import java.util.ArrayList;
import java.util.List;

public class SignInFactoryAdapter extends RecyclerView.Adapter<SignInFactoryAdapter.MyViewHolder> {
    private Context  mContext;
    private List<InspectionTaskListBean.DataBean.ListBean> mList=new ArrayList<>();

    private onClickCallback mCallback;
    /**
     * True for sign-in mode, which reports the check begin date; false for sign-out mode, which
     * reports the check end date.
     */
    private boolean isSiginIn;

    public SignInFactoryAdapter(Context mContext, List<InspectionTaskListBean.DataBean.ListBean> mList,onClickCallback callback,boolean isSigIn) {
        this.mContext = mContext;
        this.mList = mList;
        this.mCallback=callback;
        this.isSiginIn=isSigIn;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sign_in_factory, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final InspectionTaskListBean.DataBean.ListBean listBean = mList.get(position);
        // If the apply list is null or empty, the name shows a fixed message and the address is
        // blank. Otherwise only the first apply entry is used, however long the list is.
        holder.tv_factory_name.setText(
               listBean.getApplyList()==null||listBean.getApplyList().size()==0?"没有绑定验货申请的任务": listBean.getApplyList().get(0).getSupplierName());
        holder.tv_address.setText(
                listBean.getApplyList()==null||listBean.getApplyList().size()==0?"": listBean.getApplyList().get(0).getFactoryAddress());
        holder.tv_no.setText("NO."+listBean.getTaskNumber());
        // INVISIBLE keeps the mark's space, so the row layout does not shift when selection
        // changes.
        holder.iv_select.setVisibility(listBean.isSelect()? View.VISIBLE:View.INVISIBLE);
        // Every branch below sets both the tip text and the time view's visibility, because a
        // recycled holder may still show another task's state.
        if (isSiginIn){
            // A null or empty begin date is treated the same way: the tip reports no last sign-in
            // time and the time view is hidden.
            if (listBean.getTaskCheckBeginDate()==null||listBean.getTaskCheckBeginDate().length()==0){
                holder.tv_sigin_tip.setText(ContextResouceUils.getStringFromResource(mContext,R.string.no_last_sigin_in_time));
                holder.tv_last_sigin_in_time.setVisibility(View.GONE);
            }else {
                holder.tv_sigin_tip.setText(ContextResouceUils.getStringFromResource(mContext,R.string.last_time_sigin_in));
                holder.tv_last_sigin_in_time.setVisibility(View.VISIBLE);
                holder.tv_last_sigin_in_time.setText(listBean.getTaskCheckBeginDate()+"");

            }
        }else {
            // Sign-out mode checks the begin date first, so a task with no begin date shows the
            // no-sign-in tip even if it has an end date.
            if (listBean.getTaskCheckBeginDate()==null||listBean.getTaskCheckBeginDate().length()==0){
                holder.tv_sigin_tip.setText(ContextResouceUils.getStringFromResource(mContext,R.string.no_last_sigin_in_time));
                holder.tv_last_sigin_in_time.setVisibility(View.GONE);
            }else {
                // Example: with a begin date set and an empty end date, the row shows the
                // no-sign-out tip with no time. With both dates set, it shows the last-sign-out
                // tip and the end date.
                if (listBean.getTaskCheckEndDate()==null||listBean.getTaskCheckEndDate().length()==0){
                    holder.tv_last_sigin_in_time.setVisibility(View.GONE);
                    holder.tv_sigin_tip.setText(ContextResouceUils.getStringFromResource(mContext,R.string.no_last_sigin_out_time));
                }else {
                    holder.tv_last_sigin_in_time.setVisibility(View.VISIBLE);
                    holder.tv_sigin_tip.setText(ContextResouceUils.getStringFromResource(mContext,R.string.last_time_sigin_out));
                    holder.tv_last_sigin_in_time.setText(listBean.getTaskCheckEndDate()+"");
                }

            }
        }

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the index from this bind, not the bean, so the receiver
                // must look the task up in the same list.
                mCallback.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_select;
        LinearLayout ll_last_sigin_in_time,ll_item;
        TextView tv_factory_name,tv_last_sigin_in_time,tv_sigin_tip,tv_address,tv_no;
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_select=itemView.findViewById(R.id.iv_select);
            ll_item=itemView.findViewById(R.id.ll_item);
            ll_last_sigin_in_time=itemView.findViewById(R.id.ll_last_sigin_in_time);
            tv_factory_name=itemView.findViewById(R.id.tv_factory_name);
            tv_last_sigin_in_time=itemView.findViewById(R.id.tv_last_sigin_in_time);
            tv_sigin_tip=itemView.findViewById(R.id.tv_sigin_tip);
            tv_address=itemView.findViewById(R.id.tv_address);
            tv_no=itemView.findViewById(R.id.tv_no);
        }
    }

  /**
   * Implemented by the owner to react to a tapped row. The int is an index into the list given to
   * the constructor.
   */
  public   interface  onClickCallback{
        public  void onClick(int position);
    }
}
