/*
 * Shows each test-report entry from a caller-supplied list as a row of the quality-manager test
 * report layout. Each row shows the vendor name with an optional code, the first SKU id, the SKU
 * count, the third party, the category text, a pass or fail badge, the status text, the date and
 * the joined SKU names. The constructor keeps the caller's list reference rather than a copy.
 * Tapping a row opens the report screen for that entry's apply id.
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
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.TestReportActivity;
import com.valvatro.qualityassurancesystem.bean.TestReportBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import java.util.List;

public class TestReportAdapter extends RecyclerView.Adapter<TestReportAdapter.MyViewHolder> {
    /**
     * Rows come straight from this list, and getItemCount reads its size, so it must not be null.
     */
    private List<TestReportBean.DataBean.ListBean> list;
    /**
     * Used to inflate rows, to resolve category and state text, and, on click, cast to Activity; a
     * non-Activity context makes a tap throw ClassCastException.
     */
    private Context context;

    public TestReportAdapter(Context context, List<TestReportBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_quality_manager_test_report, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final TestReportBean.DataBean.ListBean bean = list.get(position);
        //公司
        TestReportBean.DataBean.ListBean.VendorBean vendor = bean.getVendor();
        // A missing vendor leaves the name blank, and the code is appended in brackets only when
        // present, e.g. name "N" with code "7" shows "N[7]".
        holder.tv_company_name.setText(vendor == null ? "" : vendor.getName());
        if(vendor != null && vendor.getQcode() != null){
            holder.tv_company_name.append("["+vendor.getQcode()+"]");
        }
        // The SKU list is used here and below without a null check, so each bean must supply a
        // list, possibly empty.
        List<TestReportBean.DataBean.ListBean.ApplySkuListBean> applySkuList = bean.getApplySkuList();
        //序列号
        if(applySkuList.size() > 0){
            // Only the first SKU's id is shown; an empty list or a null id sets blank text so a
            // reused row does not keep an older value.
            holder.tv_no.setText(applySkuList.get(0).getSkuId() == null ? "" : applySkuList.get(0).getSkuId());
        }else{
            holder.tv_no.setText("");
        }
        //SKU数量
        holder.tv_sku_num.setText(""+applySkuList.size());

        //第三方
        holder.tv_type_1.setText(bean.getThird() != null && bean.getThird().getName() != null ? bean.getThird().getName() : "");

        //品类
        int category = bean.getCategory();
        // The integer category is turned into display text by CommonDataUtils using the adapter's
        // context.
        holder.tv_type_2.setText(CommonDataUtils.getCategory(context, category));

        //是否通过
        if(bean.getIsReportPass() == 1){
            // A value of 1 shows only the pass badge, 0 shows only the fail badge, and any other
            // value hides both; every branch sets both views because rows are reused.
            holder.tv_pass.setVisibility(View.VISIBLE);
            holder.tv_no_pass.setVisibility(View.GONE);
        }else if(bean.getIsReportPass() == 0){
            holder.tv_pass.setVisibility(View.GONE);
            holder.tv_no_pass.setVisibility(View.VISIBLE);
        }else{
            holder.tv_no_pass.setVisibility(View.GONE);
            holder.tv_pass.setVisibility(View.GONE);
        }

        //状态
        holder.tv_state.setText(CommonDataUtils.getTestReportState(context, bean.getApplyStatus()));

        //时间
        holder.tv_time.setText(bean.getApplyDate());

        // Joins every SKU name with commas and no trailing separator, e.g. names X, Y and Z give
        // "X,Y,Z".
        StringBuffer sb = new StringBuffer();
        List<TestReportBean.DataBean.ListBean.ApplySkuListBean> costomList = bean.getApplySkuList();
        for (int i = 0; i < costomList.size(); i++) {
            sb .append(costomList.get(i).getSkuName());
            if (i != costomList.size() - 1) {
                sb.append(",");
            }
        }
        // The product-name row is hidden only when the joined text is empty, as with an empty SKU
        // list or a single SKU whose name is empty.
        if (sb.length() > 0) {
            holder.ll_product_name.setVisibility(View.VISIBLE);
            holder.tv_product_name.setText(sb.toString());
        } else {
            holder.ll_product_name.setVisibility(View.GONE);
        }

        // The listener is set again on every bind and captures this position's bean, so a reused
        // row opens the report of the entry it now shows.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestReportActivity.startActivity((Activity) context, bean.getApplyId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks each child view up once per inflated row so binding does not repeat findViewById
     * calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        ImageView iv_state;


        TextView tv_company_name;//公司
        TextView tv_pass;
        TextView tv_no_pass;
        TextView tv_time;
        TextView tv_state;
        TextView tv_no;
        TextView tv_sku_num;
        TextView tv_type_1;
        TextView tv_type_2;
        TextView tv_product_name;
        LinearLayout ll_product_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_state = (ImageView) itemView.findViewById(R.id.iv_state);
            tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
            tv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            tv_pass = (TextView) itemView.findViewById(R.id.tv_pass);
            tv_no_pass = (TextView) itemView.findViewById(R.id.tv_no_pass);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_no = (TextView) itemView.findViewById(R.id.tv_no);
            tv_sku_num = (TextView) itemView.findViewById(R.id.tv_sku_num);
            tv_type_1 = (TextView) itemView.findViewById(R.id.tv_type_1);
            tv_type_2 = (TextView) itemView.findViewById(R.id.tv_type_2);
            ll_product_name = (LinearLayout) itemView.findViewById(R.id.ll_product_name);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
