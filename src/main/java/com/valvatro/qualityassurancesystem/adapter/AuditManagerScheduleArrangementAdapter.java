/*
 * Feeds an audit manager's list of plans into a RecyclerView, one row per plan, showing supplier,
 * order, quantity, place, date and range details taken from the plan's apply data.
 * onBindViewHolder picks a colour, a dot background and a state label from the plan state, but
 * only when apply data is present. A plan with no apply data gets a fixed label and its sign-in
 * and apply rows hidden. Clicks open a person's details, the apply details, or a dialog that
 * chooses one of several reports and then opens it. Each row's views are bound by MyHolder.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyDetailActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditManPersonalMessageActivity;
import com.valvatro.qualityassurancesystem.bean.AuditManagerPlanBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.view.SelectAuditReportDialog;

import java.util.List;

public class AuditManagerScheduleArrangementAdapter extends RecyclerView.Adapter<AuditManagerScheduleArrangementAdapter.MyHolder> {
    /**
     * Used both to inflate rows and to start activities; the apply-detail click casts it to
     * Activity, so the adapter must be built with an Activity context.
     */
    private Context                                                   mContext;
    /**
     * The list passed in is kept by reference, so later changes to it appear once the adapter is
     * notified.
     */
    private List<AuditManagerPlanBean.DataBean.PlansBean>             mlist;
    /**
     * Text colours are resolved from resources once in the constructor and reused on every bind.
     */
    private int                                                       grayColor;
    private int                                                       fenColor;
    private int                                                       pupleColor;
    private int                                                       blueColor;
    private int                                                       otherStateColor;
    /**
     * The dot backgrounds are kept as drawable resource ids, not resolved drawables, because
     * setBackgroundResource takes an id.
     */
    private int                                                       blueGround;
    private int                                                       fenGround;
    private int                                                       pupleGround;
    private int                                                       grayGround;
    private int                                                       otherGround;
    private int                                                       type;

    public AuditManagerScheduleArrangementAdapter(Context mContext, List<AuditManagerPlanBean.DataBean.PlansBean> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
        grayColor = ContextResouceUils.getColorFromResource(mContext, R.color.color_deep_gray);
        fenColor = ContextResouceUils.getColorFromResource(mContext, R.color.color_fen);
        pupleColor = ContextResouceUils.getColorFromResource(mContext, R.color.color_puple);
        blueColor = ContextResouceUils.getColorFromResource(mContext, R.color.color_blue);
        otherStateColor = ContextResouceUils.getColorFromResource(mContext, R.color.app_text_59);

        blueGround = R.drawable.date_blue_bg;
        fenGround = R.drawable.date_fen_bg;
        pupleGround = R.drawable.date_puple_bg;
        grayGround = R.drawable.date_deep_gray_bg;
        otherGround = R.drawable.date_black_bg;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_audit_schedule_arragment, viewGroup, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        final AuditManagerPlanBean.DataBean.PlansBean plansBean = mlist.get(position);
        //获得申请单相关的信息
        AuditManagerPlanBean.DataBean.PlansBean.ApplyBean gaBean = plansBean.getApply();
        // Supplier code followed directly by supplier name, with a null part treated as empty; for
        // example code "A01" with a null name gives "A01".
        String factoryName = gaBean == null ? "" : (gaBean.getSupplierCode() == null ? "" : gaBean.getSupplierCode())
                .concat((gaBean.getSupplierName() == null ? "" : gaBean.getSupplierName()));
        myHolder.tv_factory_name.setText(factoryName);
        myHolder.tv_order_no.setText(gaBean == null ? "" : gaBean.getCheckTaskId());
        // The counts are turned into text by appending ""; a plan with no apply data shows "0"
        // instead of a blank.
        myHolder.tv_sku_num.setText(gaBean == null ? "0" : gaBean.getSkuTotal() + "");
        myHolder.tv_num.setText(gaBean == null ? "0" : gaBean.getGoodsTotal() + "");
        // Province and city are joined with no separator.
        myHolder.tv_address.setText(gaBean == null ? "" : gaBean.getProvince() + gaBean.getCity());
        // Both branches set visibility, because a recycled holder may still have the time views
        // hidden or shown from an earlier row.
        if (plansBean.getPlanDate() != null && plansBean.getPlanDate().length() > 0) {
            myHolder.iv_time.setVisibility(View.VISIBLE);
            myHolder.tv_time.setVisibility(View.VISIBLE);
            myHolder.tv_time.setText(NumberAndTimeUtils.cutTime(plansBean.getPlanDate()));
        } else {
            myHolder.iv_time.setVisibility(View.GONE);
            myHolder.tv_time.setVisibility(View.GONE);
        }
        // The stored range value is turned into display text by CommonDataUtils; it stays blank
        // when there is no apply data or no range.
        myHolder.tv_ranges.setText(
                gaBean == null ? "" : (gaBean.getRanges() == null ? "" : CommonDataUtils.getAreaString(mContext, gaBean
                        .getRanges())));

        List<AuditManagerPlanBean.DataBean.PlansBean.GoodsReportListBean> goodsReportList = plansBean
                .getGoodsReportList();
        // The report button appears only when the plan has at least one report, so the dialog
        // opened from it always has an entry to choose.
        if (goodsReportList != null && goodsReportList.size() > 0) {
            myHolder.tv_audit_report.setVisibility(View.VISIBLE);
        } else {
            myHolder.tv_audit_report.setVisibility(View.GONE);
        }

        // Reset on every bind, because case -1 below hides this view and a reused holder would
        // otherwise keep it hidden.
        myHolder.tv_name_or_notice.setTextColor(grayColor);
        myHolder.tv_name_or_notice.setText(plansBean.getEmpName());
        myHolder.tv_name_or_notice.setVisibility(View.VISIBLE);

        // With apply data, the sign-in row is shown and the plan state picks the dot, colour and
        // label. Cases 6 and -1 and any unlisted state all use the "other" dot and colour, but
        // each sets its own label.
        if (gaBean != null) {
            myHolder.ll_sigin_state.setVisibility(View.VISIBLE);
            switch (plansBean.getPlanState()) {
                case 6:
                    //未接收任务
                    myHolder.view_point.setBackgroundResource(otherGround);
                    myHolder.tv_task_state.setTextColor(otherStateColor);
                    myHolder.ll_apply_msg.setVisibility(View.VISIBLE);
                    myHolder.tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.no_accept_task));
                    break;
                case 7:
                    //已接收任务
                    myHolder.view_point.setBackgroundResource(pupleGround);
                    myHolder.tv_task_state.setTextColor(pupleColor);
                    myHolder.ll_apply_msg.setVisibility(View.VISIBLE);
                    myHolder.tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.has_accept_task));
                    break;
                case 8:
                    //已签到
                    myHolder.view_point.setBackgroundResource(fenGround);
                    myHolder.tv_task_state.setTextColor(fenColor);
                    myHolder.ll_apply_msg.setVisibility(View.VISIBLE);
                    myHolder.tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.has_sigin));
                    break;
                case 9:
                    //已提交报告
                    myHolder.view_point.setBackgroundResource(grayGround);
                    myHolder.tv_task_state.setTextColor(grayColor);
                    myHolder.ll_apply_msg.setVisibility(View.VISIBLE);
                    myHolder.tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.has_submit_report));
                    break;
                case 10:
                    //已完成任务
                    myHolder.view_point.setBackgroundResource(blueGround);
                    myHolder.tv_task_state.setTextColor(blueColor);
                    myHolder.ll_apply_msg.setVisibility(View.VISIBLE);
                    myHolder.tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.has_finish_task));
                    break;
                // Matches case 6 in colours, but also hides the person name and uses the
                // audit-manager wording of the label.
                case -1:
                    //未接收任务
                    myHolder.view_point.setBackgroundResource(otherGround);
                    myHolder.tv_task_state.setTextColor(otherStateColor);
                    myHolder.tv_name_or_notice.setVisibility(View.GONE);
                    myHolder.ll_apply_msg.setVisibility(View.VISIBLE);
                    myHolder.tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string
                            .audit_man_no_accept_task));
                    break;
                default:
                    myHolder.view_point.setBackgroundResource(otherGround);
                    myHolder.tv_task_state.setTextColor(otherStateColor);
                    myHolder.ll_apply_msg.setVisibility(View.VISIBLE);
                    myHolder.tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.other_state));
                    break;
            }
        } else {
            //其他情况
            myHolder.view_point.setBackgroundResource(otherGround);
            myHolder.tv_task_state.setTextColor(otherStateColor);
            myHolder.ll_sigin_state.setVisibility(View.GONE);
            myHolder.ll_apply_msg.setVisibility(View.GONE);
            myHolder.tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.other));
            myHolder.tv_factory_name.setText(ContextResouceUils.getStringFromResource(mContext, R.string.xiujia));
        }

        //查看个人信息的事件
        myHolder.tv_name_or_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuditManPersonalMessageActivity.startActivity
                        (mContext, plansBean.getEmployeeId());
            }
        });


        //查看验货申请单
        myHolder.tv_audit_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 0 and the apply id of this row's plan to the detail screen.
                InspectionApplyDetailActivity.startActivity((Activity) mContext, 0, plansBean.getApply().getGoodsApplyId());
            }
        });

        //查看验货报告
        myHolder.tv_audit_report.setOnClickListener(new View.OnClickListener() {
            // Kept on the listener so the selection callback can reach and dismiss the dialog;
            // each click builds a new dialog and replaces this reference.
            private SelectAuditReportDialog selectAuditReportDialog;

            @Override
            public void onClick(View v) {
                selectAuditReportDialog = new SelectAuditReportDialog(mContext, 1,
                        new SelectAuditReportDialog.DataCallback() {
                            @Override
                            public void selectWhichReport(int viewId) {
                                // The index given back by the dialog is used directly as a
                                // position in this plan's report list, so it must match the order
                                // of the list passed to addAuditManagerReportList.
                                AuditManagerPlanBean.DataBean.PlansBean.GoodsReportListBean goodsReportListBean = plansBean
                                        .getGoodsReportList().get(viewId);
                                InspectionReportDetailsActivity.startActivityForCommon(mContext,
                                        goodsReportListBean.getGoodsReportId());
                                selectAuditReportDialog.dismiss();
                            }
                        }).builder().addAuditManagerReportList(plansBean.getGoodsReportList());
                selectAuditReportDialog.show();
            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per plan.
        return mlist.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and stay package-visible so the
     * binding class can assign and clear them.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_point)
        View              view_point;
        @BindView(R.id.tv_task_state)
        TextView          tv_task_state;
        @BindView(R.id.tv_ranges)
        TextView          tv_ranges;
        @BindView(R.id.tv_name_or_notice)
        TextView          tv_name_or_notice;
        @BindView(R.id.tv_factory_name)
        TextView          tv_factory_name;
        @BindView(R.id.tv_order_no)
        TextView          tv_order_no;
        @BindView(R.id.tv_sku_num)
        TextView          tv_sku_num;
        @BindView(R.id.tv_num)
        TextView          tv_num;
        @BindView(R.id.tv_address)
        TextView          tv_address;
        @BindView(R.id.tv_time)
        TextView          tv_time;
        @BindView(R.id.tv_audit_apply)
        TextView          tv_audit_apply;
        @BindView(R.id.tv_audit_report)
        TextView          tv_audit_report;
        @BindView(R.id.ll_sigin_state)
        LinearLayout      ll_sigin_state;
        @BindView(R.id.ll_apply_msg)
        LinearLayout      ll_apply_msg;
        @BindView(R.id.iv_time)
        AppCompatImageView iv_time;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
