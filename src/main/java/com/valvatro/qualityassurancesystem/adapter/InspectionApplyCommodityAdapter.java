/*
 * Feeds a ViewPager with one card per goods item, taken either from an inspection application's
 * goods list or from an inspection report's goods list. The two static factories set the list,
 * context and type. getCount and instantiateItem then read whichever list matches type. A tap
 * opens CommodityDetailsActivity with the supplier code and big type. Those setters may be called
 * after the pages exist, because the click handlers read both fields only at tap time.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.CommodityDetailsActivity;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;

import java.util.List;

public class InspectionApplyCommodityAdapter extends PagerAdapter {

    public static final int INSPECTION_APPLY = 0;
    public static final int INSPECTION_REPORT = 1;

    private List<InspectionApplyDetailBean.DataBean.ApplyGoodsListBean> mApplyGoodsList;
    private List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> mReportGoodsList;
    private Context context;
    private int type;
    private String supplierCode;
    /**
     * Starts as an empty string, so the detail screen gets a non-null value when setBigType is
     * never called. supplierCode has no default and stays null until it is set.
     */
    private String bigType = "";

    /**
     * Each factory sets the list, context and type together. The report list stays null here, and
     * that is safe because getCount and instantiateItem read only the apply list for this type.
     */
    public static InspectionApplyCommodityAdapter makeAdapterFromApply(Context context,List<InspectionApplyDetailBean.DataBean.ApplyGoodsListBean> list) {
        InspectionApplyCommodityAdapter adapter = new InspectionApplyCommodityAdapter();
        adapter.mApplyGoodsList = list;
        adapter.context = context;
        adapter.type = INSPECTION_APPLY;
        return adapter;
    }

    public static InspectionApplyCommodityAdapter makeAdapterFromReport(Context context,List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> list) {
        InspectionApplyCommodityAdapter adapter = new InspectionApplyCommodityAdapter();
        adapter.mReportGoodsList = list;
        adapter.context = context;
        adapter.type = INSPECTION_REPORT;
        return adapter;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    @Override
    public int getCount() {
        // Any type other than INSPECTION_APPLY counts the report list.
        if (type == INSPECTION_APPLY)
            return mApplyGoodsList.size();
        else
            return mReportGoodsList.size();
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 0.8 of the pager width, so part of the next card shows beside the
        // current one.
        return 0.8f;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so comparing identity is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int index) {
        final int position = index;
        // Inflated with attachToRoot false, because the view is added to the container by hand
        // before it is returned.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_insepction_apply_detail_commodity,container,false);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_no = view.findViewById(R.id.tv_no);
        TextView tv_type = view.findViewById(R.id.tv_type);
        TextView tv_num = view.findViewById(R.id.tv_num);
        RelativeLayout rl_item = view.findViewById(R.id.rl_item);
        if (type == INSPECTION_APPLY) {
            final InspectionApplyDetailBean.DataBean.ApplyGoodsListBean applyGoodsListBean = mApplyGoodsList.get(position);
            // A missing goods object shows empty name and type text.
            InspectionApplyDetailBean.DataBean.ApplyGoodsListBean.GoodsBean goods = applyGoodsListBean.getGoods();
            tv_name.setText(goods == null ? "" : goods.getChineseName());
            tv_no.setText(applyGoodsListBean.getTwoCode());
            tv_type.setText(goods == null ? "" : goods.getThinName()) ;
            // Appending an empty string turns the batch number into text rather than a resource
            // id.
            tv_num.setText(applyGoodsListBean == null ? "" : applyGoodsListBean.getAgBatchNum() + "");
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommodityDetailsActivity.startActivityFromApply(context,supplierCode,applyGoodsListBean,bigType);
                }
            });
        } else if (type == INSPECTION_REPORT) {
            // The report entry wraps its application goods. Each label falls back to empty text
            // when that wrapper or its goods object is missing.
            final InsectionReportDetailBean.DataBean.ReportGoodsListBean.ApplyGoodsBean applyGoods = mReportGoodsList.get(position).getApplyGoods();
            InsectionReportDetailBean.DataBean.ReportGoodsListBean.ApplyGoodsBean.GoodsBean goodsBean = applyGoods == null ? null : applyGoods.getGoods();
            tv_name.setText(applyGoods == null || goodsBean == null ? "" : goodsBean.getChineseName());
            tv_no.setText(applyGoods == null  ? "" : applyGoods.getTwoCode());
            tv_type.setText(applyGoods == null || goodsBean == null ? "" : goodsBean.getThinName()) ;
            tv_num.setText(applyGoods == null ? "" : applyGoods.getAgBatchNum() + "");
            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A report entry without application goods shows a toast instead of opening
                    // details.
                    if (applyGoods == null) {
                        Toast.makeText(context, ContextResouceUils.getStringFromResource(context,R.string.no_such_product_info),Toast.LENGTH_SHORT).show();
                    }else {
                        applyGoods.setCopyrightDesc(mReportGoodsList.get(position).getCopyrightDesc());    //版权
                        CommodityDetailsActivity.startActivityFromReport(context,supplierCode,applyGoods,bigType);
                    }
                }
            });
        }

        // The pager expects instantiateItem to add the view itself. destroyItem removes the same
        // view object, matching isViewFromObject.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Stored only, so a value set after the pages are built still reaches the click handlers.
     */
    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }
}
