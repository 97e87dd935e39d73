/*
 * Lists inspection task entries. Each row shows a supplier name, a factory address, a task number,
 * and a sign-in or sign-out hint with a time. getViewHolder inflates item_sign_in_factory for each
 * row. setValue fills a row from the CustomRecycleView data list by position. A registered
 * ViewHandleListener receives the tapped position. When one row fails to bind, the failure is
 * logged and that row is blanked instead of the exception propagating.
 */
package com.valvatro.qualityassurancesystem.view.auditman;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.utils.StringUtils;
import com.valvatro.qualityassurancesystem.view.CustomRecycleView;

import java.util.List;

public class GoToAuditRecycleView extends CustomRecycleView<InspectionTaskListBean.DataBean.ListBean> {
    /**
     * Read when a row is tapped, not when it is bound, so a listener set after binding still
     * receives clicks.
     */
    private ViewHandleListener viewHandleListener;

    public GoToAuditRecycleView(Context context) {
        super(context);
    }

    public GoToAuditRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoToAuditRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        // Unlike AssistRecycleView, no margins or layout params are applied to the inflated row
        // here.
        return new MViewHolder(getItemView(R.layout.item_sign_in_factory));
    }

    @Override
    public void refreshData(List<InspectionTaskListBean.DataBean.ListBean> dataList) {
        super.refreshData(dataList);
    }

    protected class MViewHolder extends CustomViewHolder {
        @BindView(R.id.tv_factory_name)
        TextView tv_factory_name;
        @BindView(R.id.tv_last_sigin_in_time)
        TextView tv_last_sigin_in_time;
        @BindView(R.id.tv_sigin_tip)
        TextView tv_sigin_tip;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_no)
        TextView tv_no;
        @BindString(R.string.last_time_sigin_in)
        String last_time_sigin_in;
        @BindString(R.string.last_time_sigin_out)
        String last_time_sigin_out;
        LinearLayout ll_last_sigin_in_time;
        LinearLayout ll_item;


        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            // Any exception, including one from an out-of-range position, ends binding at that
            // point and is logged. The row's texts and click handler are then cleared.
            try {
                InspectionTaskListBean.DataBean.ListBean listBean = dataList.get(position);
                // Only the first entry of the apply list supplies the name and address. A null or
                // empty list gives a fixed placeholder name and an empty address.
                tv_factory_name.setText((listBean.getApplyList() == null || listBean.getApplyList().size() == 0) ? "没有绑定验货申请的任务" : listBean.getApplyList().get(0).getSupplierName());
                tv_address.setText((listBean.getApplyList() == null || listBean.getApplyList().size() == 0) ? "" : listBean.getApplyList().get(0).getFactoryAddress());
                // Prefixed directly; for example, task number 42 displays as "NO.42".
                tv_no.setText("NO." + listBean.getTaskNumber());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (viewHandleListener != null) {
                            viewHandleListener.itemClick(position);
                        }
                    }
                });

                // Both hint views are reset before the type checks. A taskSignType other than 0 or
                // 1 therefore ends with an empty tip and a hidden time.
                tv_last_sigin_in_time.setVisibility(View.INVISIBLE);
                tv_sigin_tip.setText("");
                // For type 1, an end date wins and is shown. A begin date without an end date
                // gives one tip; having neither gives a third tip. For type 0, only a begin date
                // makes the time visible; otherwise a fixed tip is shown.
                if (listBean.getTaskSignType() == 1) {
                    if (!StringUtils.isEmpty(listBean.getTaskCheckEndDate())) {        //签退时间不为null
                        tv_sigin_tip.setText("上次签退时间：");
                        tv_last_sigin_in_time.setVisibility(View.VISIBLE);
                        tv_last_sigin_in_time.setText(StringUtils.isEmpty(listBean.getTaskCheckEndDate()) ? "" : listBean.getTaskCheckEndDate());
                    } else if (!StringUtils.isEmpty(listBean.getTaskCheckBeginDate())) {
                        tv_sigin_tip.setText("不合理类型");
                    } else {
                        tv_sigin_tip.setText("新任务");
                    }
                } else if (listBean.getTaskSignType() == 0) {
                    if (!StringUtils.isEmpty(listBean.getTaskCheckBeginDate())) {       //签到时间不为null
                        tv_sigin_tip.setText("上次签到时间：");
                        tv_last_sigin_in_time.setVisibility(View.VISIBLE);
                        tv_last_sigin_in_time.setText(StringUtils.isEmpty(listBean.getTaskCheckBeginDate()) ? "" : listBean.getTaskCheckBeginDate());
                    } else {
                        tv_sigin_tip.setText("不合理类型");
                    }
                }
            } catch (Exception e) {
                // After logging, every text is reset and the click handler is removed. A row that
                // failed part way therefore shows nothing and reports no taps.
                Log.e("GoToAuditRecycleView", "bind row failed", e);
                tv_factory_name.setText("");
                tv_address.setText("");
                tv_no.setText("");
                tv_sigin_tip.setText("");
                tv_last_sigin_in_time.setVisibility(View.INVISIBLE);
                itemView.setOnClickListener(null);
            }
        }
    }

    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }
}
