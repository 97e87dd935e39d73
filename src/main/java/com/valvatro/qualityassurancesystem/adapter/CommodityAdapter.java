/*
 * Shows a list of goods rows in a RecyclerView, fed either from inspection-apply goods or from
 * inspection-report goods. One of two factory methods fills the adapter and fixes its mode, and
 * the mode then picks which list getItemCount counts and which branch onBindViewHolder runs. Each
 * row shows name, code, thin name, batch number and an optional state label chosen by the shared
 * exempt value. A click opens CommodityDetailsActivity with the row's bean, the supplier code and
 * bigType.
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

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.CommodityDetailsActivity;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;

import java.util.List;

/**
 * 商品详情列表
 */
public class CommodityAdapter extends RecyclerView.Adapter<CommodityAdapter.MyHolder>{
    /**
     * Used to inflate rows, read string resources and start the details screen; it is public, so
     * callers can also replace it after construction.
     */
    public Context mContext;
    /**
     * Only one of the two lists is filled, depending on which factory built the adapter; the other
     * stays null, and type decides which one is read.
     */
    private List<InspectionApplyDetailBean.DataBean.ApplyGoodsListBean> mApplyList;
    private List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> mReportList;

    /**
     * The two values stored in type by the factories.
     */
    public static final int APPLY = 0;
    public static final int REPORT = 1;

    /**
     * Written only by the factories; getItemCount and onBindViewHolder branch on it.
     */
    private int type;

    /**
     * Not shown in the row; passed unchanged to the details screen on click.
     */
    private String bigType;

    /**
     * Set only through setSupplierCode; if that is never called, clicks pass null to the details
     * screen.
     */
    private String supplierCode;//工厂代码
    /**
     * Shared by every row: 1, 2 and 5 show a state label, and any other value hides it.
     */
    private int exempt = 0;

    public static CommodityAdapter makeAdapterFromApply(
            Context context,
            List<InspectionApplyDetailBean.DataBean.ApplyGoodsListBean> mList,
            String bigType , int exempt
            ){
        // Built with the implicit constructor; fields are filled directly rather than through
        // constructor arguments.
        CommodityAdapter adapter = new CommodityAdapter();
        adapter.mContext = context;
        adapter.mApplyList = mList;
        adapter.bigType = bigType;
        adapter.type = APPLY;
        adapter.exempt = exempt;
        return adapter;
    }


    /**
     * Report counterpart of makeAdapterFromApply; with type REPORT, getItemCount counts
     * mReportList and binding reads report rows.
     */
    public static CommodityAdapter makeAdapterFromReport(
            Context context,
            List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> mList,
            String bigType , int exempt
    ){
        CommodityAdapter adapter = new CommodityAdapter();
        adapter.mContext = context;
        adapter.mReportList = mList;
        adapter.bigType = bigType;
        adapter.type = REPORT;
        adapter.exempt = exempt;
        return adapter;
    }



    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_commodity, null);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        // Name and thin name fall back to "" when getGoods() returns null; two-code and batch
        // number are read from the row bean itself.
        if(type == APPLY){
            int position = i;
            final InspectionApplyDetailBean.DataBean.ApplyGoodsListBean applyGoodsListBean = mApplyList.get(position);
            InspectionApplyDetailBean.DataBean.ApplyGoodsListBean.GoodsBean goods = applyGoodsListBean.getGoods();
            myHolder.tv_name.setText(goods == null ? "" : goods.getChineseName());
            myHolder.tv_no.setText(applyGoodsListBean.getTwoCode());
            myHolder.tv_type.setText(goods == null ? "" : goods.getThinName());
            // Appending "" turns the batch number into a String, so setText always takes it as
            // text.
            myHolder.tv_num.setText(applyGoodsListBean.getAgBatchNum() + "");
            // Example: exempt 2 shows the special_return string, while exempt 3 falls to default
            // and hides tv_state. Every case sets visibility, because a recycled row may still
            // show the previous row's label.
            switch (exempt){
                default:
                    myHolder.tv_state.setVisibility(View.GONE);
                    break;
                case 1:
                    myHolder.tv_state.setVisibility(View.VISIBLE);
                    myHolder.tv_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.special_inspection));
                    break;
                case 2:
                    myHolder.tv_state.setVisibility(View.VISIBLE);
                    myHolder.tv_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.special_return));
                    break;
                case 5:
                    myHolder.tv_state.setVisibility(View.VISIBLE);
                    myHolder.tv_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.can_return));
                    break;
            }
            // A new listener is set on each bind, replacing any left on a recycled row, and it
            // captures this row's bean.
            myHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommodityDetailsActivity.startActivityFromApply(
                            mContext, supplierCode ,
                            applyGoodsListBean ,
                            bigType);
                }
            });
        }else if(type == REPORT){
            int position = i;
            // Report rows hold their goods one level deeper, under getApplyGoods(), and each level
            // may be null; a null apply-goods leaves all four text fields empty.
            final InsectionReportDetailBean.DataBean.ReportGoodsListBean.ApplyGoodsBean reportGoodsListBean = mReportList.get(position).getApplyGoods();
            InsectionReportDetailBean.DataBean.ReportGoodsListBean.ApplyGoodsBean.GoodsBean goods =
                    reportGoodsListBean == null ? null : reportGoodsListBean.getGoods();
            myHolder.tv_name.setText(goods == null ? "" : goods.getChineseName());
            myHolder.tv_no.setText(reportGoodsListBean == null ? "" : reportGoodsListBean.getTwoCode());
            myHolder.tv_type.setText(goods == null ? "" : goods.getThinName());
            myHolder.tv_num.setText(reportGoodsListBean == null ? "" : (reportGoodsListBean.getAgBatchNum() + ""));
            // Same exempt-to-label mapping as the apply branch.
            switch (exempt){
                default:
                    myHolder.tv_state.setVisibility(View.GONE);
                    break;
                case 1:
                    myHolder.tv_state.setVisibility(View.VISIBLE);
                    myHolder.tv_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.special_inspection));
                    break;
                case 2:
                    myHolder.tv_state.setVisibility(View.VISIBLE);
                    myHolder.tv_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.special_return));
                    break;
                case 5:
                    myHolder.tv_state.setVisibility(View.VISIBLE);
                    myHolder.tv_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.can_return));
                    break;
            }
            myHolder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the nested apply-goods bean, which may be null, rather than the
                    // report row itself.
                    CommodityDetailsActivity.startActivityFromReport(
                            mContext, supplierCode ,
                            reportGoodsListBean ,
                            bigType);
                }
            });
        }
    }

    /**
     * A type other than the two modes yields no rows.
     */
    @Override
    public int getItemCount() {
        if(type == APPLY){
            return  mApplyList.size();
        }else if(type == REPORT){
            return mReportList.size();
        }
        return 0;
    }

    /**
     * The listener reads this field at click time, so a value set after binding still reaches rows
     * already on screen.
     */
    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    /**
     * Looks up the row's views once by ID, so binding does not have to search the layout again.
     */
    public static class MyHolder extends RecyclerView.ViewHolder{
        TextView tv_state;
        TextView tv_num;
        TextView tv_type;
        TextView tv_no;
        TextView tv_name;
        LinearLayout ll_item;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_no = itemView.findViewById(R.id.tv_no);
            tv_name = itemView.findViewById(R.id.tv_name);
            ll_item = itemView.findViewById(R.id.ll_item);

        }
    }
}
