/*
 * Pages through an inspector's unfinished inspection tasks, building one view for each task.
 * instantiateItem inflates item_today_task, fills in the supplier and factory address from the
 * task's first apply entry, the task number and the status text, adds the view to the pager and
 * returns that same view as the page key. isViewFromObject and destroyItem both rely on that key
 * being the view itself. Tapping a page starts InspectionTaskActivity for a result with the
 * adapter's requestCode, and each page takes 0.8 of the pager width.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyDetailActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskActivity;
import com.valvatro.qualityassurancesystem.bean.AuditManSchedulBean;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.view.SelectAuditReportDialog;

import java.util.List;

/**
 * 质检员未结束的验货任务列表适配器
 */

public class AuditManTodayTaskAdapter extends PagerAdapter {

    /**
     * Tasks in page order; the caller's list is read directly, so page n is list.get(n).
     */
    private List<InspectionTaskListBean.DataBean.ListBean> list;
    private Activity context;
    /**
     * Kept in a field so the dialog's own callback can dismiss it after a report is chosen.
     */
    private SelectAuditReportDialog selectAuditReportDialog;
    /**
     * Passed unchanged to the task activity from every page's click, for the host activity's
     * result handling.
     */
    private int requestCode;

    public AuditManTodayTaskAdapter(Activity context, List<InspectionTaskListBean.DataBean.ListBean> list, int requestCode) {
        this.context = context;
        this.list = list;
        this.requestCode = requestCode;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // to match a view to its page.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key object is the page view, so it can be cast back and removed directly.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_today_task, null);

        RelativeLayout rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
        TextView tv_company = (TextView) view.findViewById(R.id.tv_company);
        TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
        TextView tv_no = (TextView) view.findViewById(R.id.tv_no);
        TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
        LinearLayout ll_address = (LinearLayout) view.findViewById(R.id.ll_address);

        // The bean is final so the click listener below can capture it.
        final InspectionTaskListBean.DataBean.ListBean plansBean = list.get(position);

        List<InspectionTaskListBean.DataBean.ListBean.ApplyListBean> applyList = plansBean.getApplyList();
        // Only the first apply entry is shown. With a null or empty list the page shows "无供应商信息"
        // and hides the whole address row.
        if (applyList != null && applyList.size() > 0) {
            InspectionTaskListBean.DataBean.ListBean.ApplyListBean applyListBean = applyList.get(0);
            tv_company.setText(applyListBean.getSupplierName());
            ll_address.setVisibility(View.VISIBLE);
            tv_address.setText(applyListBean.getFactoryAddress());
        } else {
            tv_company.setText("无供应商信息");
            ll_address.setVisibility(View.GONE);
        }
        tv_no.setText(plansBean.getTaskNumber());
        tv_state.setText(CommonDataUtils.getTaskString(context, plansBean.getTaskStatus()));

        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener opens the task captured for this page, identified by its taskId.
                InspectionTaskActivity.startActivityForCheckTask(context, plansBean.getTaskId(), requestCode);
            }
        });

        // The pager does not attach the returned object itself, so the view must be added to the
        // container here before it is returned.
        container.addView(view);

        return view;
    }

    /**
     * Chooses where a schedule plan leads. With no goods reports it opens the apply details for
     * the plan's goodsApplyId. With exactly one report it opens that report directly. With two or
     * more it shows a dialog listing the reports and opens the one the user picks.
     */
    private void jumpWhere(final AuditManSchedulBean.DataBean.PlansBean planBean) {
        List<AuditManSchedulBean.DataBean.PlansBean.GoodsReportListBean> goodsReportList = planBean.getGoodsReportList();
        if (goodsReportList != null && goodsReportList.size() != 0) {
            if(goodsReportList.size() == 1){
                AuditManSchedulBean.DataBean.PlansBean.GoodsReportListBean goodsReportListBean = goodsReportList.get(0);
                InspectionReportDetailsActivity.startActivityForCommon(context, goodsReportListBean.getGoodsReportId());
            }else {
                // The dialog is created, built and filled with the plan's report list in one chain
                // and assigned before show(), so the callback can find it in the field when it
                // needs to dismiss it.
                selectAuditReportDialog = new SelectAuditReportDialog(context, 0, new SelectAuditReportDialog.DataCallback() {
                    @Override
                    public void selectWhichReport(int number) {
                        // number is an index into the same list that was given to the dialog, so
                        // for three reports it ranges from 0 to 2.
                        AuditManSchedulBean.DataBean.PlansBean.GoodsReportListBean goodsReportListBean = planBean.getGoodsReportList().get(number);
                        InspectionReportDetailsActivity.startActivityForCommon(context, goodsReportListBean.getGoodsReportId());
                        selectAuditReportDialog.dismiss();
                    }
                }).builder().addAuditManReportList(planBean.getGoodsReportList());
                selectAuditReportDialog.show();
            }
        } else {
            InspectionApplyDetailActivity.startActivity(context, 0, planBean.getApply().getGoodsApplyId());
        }
    }


    @Override
    public float getPageWidth(int position) {
        // Each page takes 80% of the pager's width, so part of the next task page is visible
        // beside the current one.
        return 0.8f;

    }
}
