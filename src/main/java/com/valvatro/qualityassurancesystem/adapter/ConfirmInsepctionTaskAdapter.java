/*
 * Shows inspection plans as a selectable list: each row displays a plan's apply data and a check
 * icon. Tapping a row flips that plan bean's select flag and redraws the list, so the selection
 * lives only in the beans of the caller's list. The holder's view fields are filled by ButterKnife
 * when the holder is built.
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

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.AuditManSchedulBean;

import java.util.List;

/**
 * 确认验货
 */
public class ConfirmInsepctionTaskAdapter extends RecyclerView.Adapter<ConfirmInsepctionTaskAdapter.MyHolder>{
    private Context context;
    /**
     * The caller's list; select flags are changed in its beans in place.
     */
    private List<AuditManSchedulBean.DataBean.PlansBean> mList;
    public ConfirmInsepctionTaskAdapter(Context context, List<AuditManSchedulBean.DataBean.PlansBean> list) {
        this.context = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, so the row keeps the layout parameters
        // from its XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_confirm_inspection_task, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        int position = i;
        final AuditManSchedulBean.DataBean.PlansBean bean = mList.get(position);
        // The icon mirrors the select flag; both branches set it because rows are recycled.
        if (bean.isSelect()) {
            myHolder.iv_is_select.setImageResource(R.drawable.ic_mo_select);
        } else {
            myHolder.iv_is_select.setImageResource(R.drawable.ic_mo_no_select);
        }
        AuditManSchedulBean.DataBean.PlansBean.ApplyBean apply = bean.getApply();
        // Supplier code, or "" when null, followed by the name, or "" when null.
        String s = apply == null ? "" : ((apply.getSupplierCode() == null ? "" : apply.getSupplierCode()).concat(apply.getSupplierName() == null ? "" : apply.getSupplierName()));
        myHolder.tv_factory_name.setText(s);
        myHolder.tv_order_no.setText(apply == null ? "" : apply.getCheckTaskId());
        // A null apply shows "0" for both counts, whereas the text fields fall back to "".
        myHolder.tv_sku_num.setText(apply == null ? "0" : apply.getSkuTotal() + "");
        myHolder.tv_num.setText(apply == null ? "0" : apply.getGoodsTotal() + "");

        myHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the bean by the position captured at bind time; the full redraw that
                // follows rebinds every row with fresh positions.
                final AuditManSchedulBean.DataBean.PlansBean plansBean = mList.get(position);
                plansBean.setSelect(!plansBean.isSelect());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_is_select)
        ImageView iv_is_select;
        @BindView(R.id.tv_factory_name)
        TextView tv_factory_name;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_sku_num)
        TextView tv_sku_num;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        public MyHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the companion _ViewBinding class; this must
            // happen before onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }

}
