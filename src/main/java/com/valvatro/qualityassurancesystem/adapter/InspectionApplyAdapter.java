/*
 * Shows inspection applications as cards in one of two modes: type 0 reads a list of ordinary
 * applications and type 1 a list of special ones. Each constructor fills only the list for its
 * mode. getItemCount and onBindViewHolder branch on type to pick that list, so one adapter never
 * mixes the two. Both modes fill the same labels the same way, and a tap opens
 * InspectionApplyDetailActivity with the type and the tapped application's id.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyDetailActivity;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyBean;
import com.valvatro.qualityassurancesystem.bean.SpecialInspectionApplyBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.List;

public class InspectionApplyAdapter extends RecyclerView.Adapter<InspectionApplyAdapter.MyHolder>{

    /**
     * Only one of these two lists is set per instance and the other stays null, so each list is
     * read only under its matching type.
     */
    private List<InspectionApplyBean.DataBean.ListBean> mCommonApplyList;
    private List<SpecialInspectionApplyBean.DataBean.ListBean> mSpecialApplyList;
    private Context mContext;
    private int type;

    /**
     * With a type other than 0 or 1 the list stays empty, because getItemCount returns 0 and
     * onBindViewHolder binds nothing.
     */
    public InspectionApplyAdapter(List<InspectionApplyBean.DataBean.ListBean> CommonApplyList, Context context, int type) {
        this.mCommonApplyList = CommonApplyList;
        this.mContext = context;
        this.type = type;
    }

    /**
     * Fixes type at 1, so callers that pass special applications need not give a type.
     */
    public InspectionApplyAdapter(List<SpecialInspectionApplyBean.DataBean.ListBean> SpecialApplyList, Context context) {
        this.mSpecialApplyList = SpecialApplyList;
        this.mContext = context;
        this.type = 1;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item's layout parameters come from the RecyclerView's
        // layout manager rather than from the root of the item layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inspection_apply,null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        if (type == 0) {    //普通派验申请
            final InspectionApplyBean.DataBean.ListBean bean = mCommonApplyList.get(position);
            // The company label joins name and code; for example, name N and code 1001 give
            // N[1001].
            holder.tv_company_name.setText(bean.getSupplierName() + "["+ bean.getSupplierCode() + "]");
            holder.tv_factory_name.setText(bean.getGplantName());
            holder.tv_sku_num.setText(bean.getSkuTotal() + " SKU");
            // Appending an empty string turns the numeric total into text. Passing a bare int to
            // setText would be read as a string resource id instead.
            holder.tv_num.setText(bean.getGoodsTotal() + "");
            holder.tv_audit_man.setText(bean.getExamineUName() == null ? "" :bean.getExamineUName() );
            // A null ready date or audit name shows as empty text. Otherwise the date is passed
            // through NumberAndTimeUtils.cutTime.
            holder.tv_time.setText(bean.getReadyDate() == null ? "" : NumberAndTimeUtils.cutTime(bean.getReadyDate()));
            int code = bean.getApplyState();
            // CommonDataUtils.getInspectionApplyStat turns the numeric apply state into display
            // text.
            holder.tv_state.setText(CommonDataUtils.getInspectionApplyStat(mContext,code));
            holder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is cast to Activity, so taps work only when the adapter was
                    // built with an Activity context.
                    InspectionApplyDetailActivity.startActivity((Activity) mContext,type,bean.getGoodsApplyId());
                }
            });
        }else if (type == 1) {    ///特殊派验
            // Same rendering as the ordinary branch, but the bean comes from the special list.
            final SpecialInspectionApplyBean.DataBean.ListBean bean = mSpecialApplyList.get(position);
            holder.tv_company_name.setText(bean.getSupplierName() + "["+ bean.getSupplierCode() + "]");
            holder.tv_factory_name.setText(bean.getGplantName());
            holder.tv_sku_num.setText(bean.getSkuTotal() + " SKU");
            holder.tv_num.setText(bean.getGoodsTotal() + "");
            holder.tv_audit_man.setText(bean.getExamineUName() == null ? "" :bean.getExamineUName() );
            holder.tv_time.setText(bean.getReadyDate() == null ? "" : NumberAndTimeUtils.cutTime(bean.getReadyDate()));
            int code = bean.getApplyState();
            holder.tv_state.setText(CommonDataUtils.getInspectionApplyStat(mContext,code));
            holder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InspectionApplyDetailActivity.startActivity((Activity) mContext,type,bean.getGoodsApplyId());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count must follow the same type branch as binding, so that it never reads the list
        // that stays null.
        if (type == 0)
            return mCommonApplyList.size();
        else if (type == 1)
            return mSpecialApplyList.size();
        else
            return 0;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {

        TextView tv_company_name;
        TextView tv_factory_name;
        TextView tv_sku_num;
        TextView tv_audit_man;
        TextView tv_num;
        TextView tv_state;
        TextView tv_time;
        RelativeLayout rl_item;

        public MyHolder(View itemView) {
            super(itemView);
            tv_company_name = itemView.findViewById(R.id.tv_company_name);
            tv_factory_name = itemView.findViewById(R.id.tv_factory_name);
            tv_sku_num = itemView.findViewById(R.id.tv_sku_num);
            tv_audit_man = itemView.findViewById(R.id.tv_audit_man);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_time = itemView.findViewById(R.id.tv_time);
            rl_item = itemView.findViewById(R.id.rl_item);
        }
    }
}
