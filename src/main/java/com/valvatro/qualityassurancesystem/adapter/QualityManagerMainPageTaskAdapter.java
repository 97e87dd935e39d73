/*
 * Builds the task list on the quality manager's main page from test report entries, one card per
 * report. Each bind reads the vendor, SKU list, third-party name, category, pass flag, status and
 * date from the bean. Missing nested objects show as empty text, and coded values are turned into
 * labels through CommonDataUtils. Tapping a card opens TestReportActivity for that report's apply
 * id, which requires the context to be an Activity.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.TestReportActivity;
import com.valvatro.qualityassurancesystem.bean.TestReportBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.ArrayList;
import java.util.List;

public class QualityManagerMainPageTaskAdapter extends RecyclerView.Adapter<QualityManagerMainPageTaskAdapter.MyHolder> {

    private Context mContext;
    /**
     * The constructor replaces this with the caller's list, and all binding and clicks index into
     * that list.
     */
    private List<TestReportBean.DataBean.ListBean> mList = new ArrayList<>();

    /**
     * Caches every field of the card once per inflated view, so binding only sets values.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_company_name;
        TextView tv_no;
        TextView tv_sku_num;
        TextView tv_state;
        TextView tv_time;
        TextView tv_type_1;
        TextView tv_type_2;
        TextView tv_no_pass;
        TextView tv_pass;
        TextView tv_product_name;
        RelativeLayout rl_item;
        ImageView iv_state;
        LinearLayout ll_product_name;

        public MyHolder(View itemView) {
            super(itemView);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_no = (TextView) itemView.findViewById(R.id.tv_no);
            tv_sku_num = (TextView) itemView.findViewById(R.id.tv_sku_num);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_type_1 = (TextView) itemView.findViewById(R.id.tv_type_1);
            tv_type_2 = (TextView) itemView.findViewById(R.id.tv_type_2);
            tv_no_pass = (TextView) itemView.findViewById(R.id.tv_no_pass);
            tv_pass = (TextView) itemView.findViewById(R.id.tv_pass);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            rl_item = (RelativeLayout) itemView.findViewById(R.id.rl_item);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            ll_product_name = (LinearLayout) itemView.findViewById(R.id.ll_product_name);
        }
    }

    public QualityManagerMainPageTaskAdapter(Context context, List<TestReportBean.DataBean.ListBean> mList) {
        mContext = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_quality_manager_task, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        final TestReportBean.DataBean.ListBean listBean = mList.get(position);


        final TestReportBean.DataBean.ListBean.VendorBean vendor = listBean.getVendor();
        // A missing vendor gives an empty name, and the qcode is appended in brackets only when
        // present; for example, name "Alpha" with code "Q12" shows "Alpha[Q12]".
        holder.tv_company_name.setText(vendor == null ? "" : vendor.getName());
        if (vendor != null && vendor.getQcode() != null) {
            holder.tv_company_name.append("[" + vendor.getQcode() + "]");
        }

        List<TestReportBean.DataBean.ListBean.ApplySkuListBean> applySkuList = listBean.getApplySkuList();

        // Only the first SKU's goods code is shown as the number; a null or empty list clears the
        // field so a recycled card does not keep an old code.
        if (applySkuList != null && applySkuList.size() > 0) {
            holder.tv_no.setText(applySkuList.get(0).getGoodsCode());
        } else {
            holder.tv_no.setText("");
        }

        // Shows the SKU count, or "0" for a null list. Concatenating with "" turns the int into
        // text, because setText with an int would treat it as a resource id.
        holder.tv_sku_num.setText(applySkuList == null ? "0" : "" + applySkuList.size());

        // Left blank unless both the third-party object and its name exist.
        holder.tv_type_1.setText(listBean.getThird() != null && listBean.getThird().getName() != null ? listBean.getThird().getName() : "");


        int category = listBean.getCategory();

        // CommonDataUtils turns the numeric category into a display label.
        holder.tv_type_2.setText(CommonDataUtils.getCategory(mContext, category));

        // A pass flag of 1 shows the pass badge, 0 shows the fail badge, and any other value, such
        // as 2 or -1, hides both.
        if (listBean.getIsReportPass() == 1) {
            holder.tv_pass.setVisibility(View.VISIBLE);
            holder.tv_no_pass.setVisibility(View.GONE);
        } else if (listBean.getIsReportPass() == 0) {
            holder.tv_pass.setVisibility(View.GONE);
            holder.tv_no_pass.setVisibility(View.VISIBLE);
        } else {
            holder.tv_no_pass.setVisibility(View.GONE);
            holder.tv_pass.setVisibility(View.GONE);
        }


        // CommonDataUtils turns the apply status code into label text.
        holder.tv_state.setText(CommonDataUtils.getTestReportState(mContext,listBean.getApplyStatus()));


        holder.tv_time.setText(listBean.getApplyDate());

        // Joins all SKU names with commas and no trailing comma: names A, B, C give "A,B,C", and a
        // single name gives just "A".
        StringBuffer buffer = new StringBuffer();
        List<TestReportBean.DataBean.ListBean.ApplySkuListBean> skuBeans = listBean.getApplySkuList();
        int listSize = skuBeans == null ? 0 : skuBeans.size();
        for (int i = 0; i < listSize; i++) {
            buffer.append(skuBeans.get(i).getSkuName());
            if (i != listSize - 1)
                buffer.append(",");
        }
        // An empty result, such as from a null or empty SKU list, hides the whole product name
        // row.
        if (buffer.length() > 0) {
            holder.ll_product_name.setVisibility(View.VISIBLE);
            holder.tv_product_name.setText(buffer.toString());
        } else {
            holder.ll_product_name.setVisibility(View.GONE);
        }

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the report at the bound position when the card is tapped and passes its
                // apply id; the cast requires mContext to be an Activity.
                TestReportActivity.startActivity((Activity) mContext, mList.get(position).getApplyId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
