/*
 * Lists the goods of an inspection apply and lets the user record, for each goods item, whether a
 * special inspection is accepted and a remark. Tapping a row opens a
 * ResotckOrSpecialInspectionDialog with the number input hidden; the dialog is prefilled from the
 * bean once that item has been answered. Confirming writes the answer into the bean, marks it as
 * handled and redraws the list. The hasOperating flag drives the row's look: handled rows show the
 * accept state and remark, while others show only the special-inspection label. Answers stay in
 * the beans of the caller's list.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;
import com.valvatro.qualityassurancesystem.view.ResotckOrSpecialInspectionDialog;

import java.util.List;

public class SpecialInspectionAdapter extends RecyclerView.Adapter<SpecialInspectionAdapter.MyHolder> {
    private  Context mConetxt;
    private List<InspectionApplyDetailBean.DataBean.ApplyGoodsListBean> mList;

    public SpecialInspectionAdapter(Context mConetxt, List<InspectionApplyDetailBean.DataBean.ApplyGoodsListBean>  mList) {
        this.mConetxt = mConetxt;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mConetxt).inflate(R.layout.item_special_inspection,null);
        MyHolder myHolder=new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final InspectionApplyDetailBean.DataBean.ApplyGoodsListBean  bean= mList.get(position);
        InspectionApplyDetailBean.DataBean.ApplyGoodsListBean.GoodsBean goodsBean= bean.getGoods();
        // The title prefers the Chinese name and falls back to the English name when the Chinese
        // name is null or empty. Example: an empty Chinese name with an English name set shows the
        // English name. A bean without goods shows a blank title, number and type.
        holder.tv_title.setText(goodsBean==null?"": goodsBean.getChineseName()==null|| goodsBean.getChineseName().length()==0? goodsBean.getEnglishName():goodsBean.getChineseName());
        holder.tv_no.setText(goodsBean==null?"": goodsBean.getTwoCode());
        holder.tv_type.setText(goodsBean==null?"": goodsBean.getThinName());
        // The batch count is joined to the text of the jian string resource. This line reads the
        // apply bean directly, so it does not depend on goods being present.
        holder.tv_num.setText(bean.getAgBatchNum()+ContextResouceUils.getStringFromResource(mConetxt,R.string.jian));

        // Both branches set the visibility of the state block and the accept text, because holders
        // are reused between handled and unhandled beans.
        if (bean.isHasOperating()){
            holder.ll_state_value.setVisibility(View.VISIBLE);
            holder.tv_accept_or_not.setVisibility(View.VISIBLE);
            holder.tv_state.setText(ContextResouceUils.getStringFromResource(mConetxt,R.string.change));
            holder.tv_remark.setText(bean.getRemarks());
            // isAccpet affects the display only once hasOperating is true; before that, the accept
            // text is hidden.
            if (bean.isAccpet()){
                holder.tv_accept_or_not.setText( ContextResouceUils.getStringFromResource(mConetxt,R.string.accpet));
            }else {
                holder.tv_accept_or_not.setText( ContextResouceUils.getStringFromResource(mConetxt,R.string.no_accept));
            }

        }else {
            holder.ll_state_value.setVisibility(View.GONE);
            holder.tv_accept_or_not.setVisibility(View.GONE);
            holder.tv_state.setText(ContextResouceUils.getStringFromResource(mConetxt,R.string.special_inspection));
        }
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A new dialog is built on every tap. With the number field hidden, the number
               // passed back to confirmValue is only logged.
               ResotckOrSpecialInspectionDialog dialog= new ResotckOrSpecialInspectionDialog(mConetxt).builder().setTitle(ContextResouceUils.getStringFromResource(mConetxt,R.string.special_inspection)).setNumHide(true).setAcceptTip(ContextResouceUils.getStringFromResource(mConetxt,R.string.is_audit_quickly)).setCallback(new ResotckOrSpecialInspectionDialog.DialogCallback() {
                    @Override
                    public void confirmValue(boolean accept, String number, String remark) {
                        Log.d("msg", "accept: "+accept+"  number:"+number+"   remarsk:"+remark);
                        // hasOperating must be true before the refresh below, so the rebind
                        // switches the row to its handled look with the new accept state and
                        // remark.
                        bean.setAccpet(accept);
                        bean.setRemarks(remark);
                        bean.setHasOperating(true);
                        // The edited bean was captured at bind time, so the change reaches the
                        // right item without a position. The whole list is then rebound.
                        notifyDataSetChanged();
                    }

                    @Override
                    public void confirmValue(boolean accept, String number, String remark, int firstValue, int secondValue) {
                        confirmValue(accept, number, remark);
                    }
                });
               // Only answered beans prefill the dialog, so the first time an item is opened the
               // dialog keeps its own defaults.
               if (bean.isHasOperating()){
                   dialog.setAccept(bean.isAccpet());
                   dialog.setRemark(bean.getRemarks());

               }
               dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_title,tv_no,tv_num,tv_type,tv_accept_or_not,tv_state,tv_remark;
        LinearLayout ll_item,ll_state_value;
        public MyHolder(View itemView) {
            super(itemView);
            ll_state_value=itemView.findViewById(R.id.ll_state_value);
            ll_item=itemView.findViewById(R.id.ll_item);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_no=itemView.findViewById(R.id.tv_no);
            tv_num=itemView.findViewById(R.id.tv_num);
            tv_type=itemView.findViewById(R.id.tv_type);
            tv_accept_or_not=itemView.findViewById(R.id.tv_accept_or_not);
            tv_state=itemView.findViewById(R.id.tv_state);
            tv_remark=itemView.findViewById(R.id.tv_remark);
        }
    }
}
