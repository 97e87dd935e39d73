/*
 * Shows assist plan work entries as cards. Each row has a plan number, an employee name, a time
 * range, a colored situation badge, a status label, and an optional address or vacation line.
 * getViewHolder and setValue are the row hooks overridden from CustomRecycleView, which also
 * supplies dataList. The host picks the status wording with setSource and receives tapped
 * positions through a ViewHandleListener. Both fields are read when a row is bound or tapped, not
 * when they are set.
 */
package com.valvatro.qualityassurancesystem.view.auditman;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.valvatro.minisocodelibrary.util.DisplayUtils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.AssistPlanWorkBean;
import com.valvatro.qualityassurancesystem.bean.PlanRestEnumStatus;
import com.valvatro.qualityassurancesystem.utils.StringUtils;
import com.valvatro.qualityassurancesystem.view.CustomRecycleView;

import java.util.List;

public class AssistRecycleView extends CustomRecycleView<AssistPlanWorkBean> {
    /**
     * Kept on the list rather than on each row, so every click handler reads whatever listener is
     * current at tap time. When it is null, taps do nothing.
     */
    private ViewHandleListener viewHandleListener;
    /**
     * Defaults to 0. Any value other than 0 takes the second branch of setPlanStatusView.
     */
    private int source;

    public AssistRecycleView(Context context) {
        super(context);
    }

    public AssistRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AssistRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected CustomViewHolder getViewHolder() {
        // Each row gets new FrameLayout params: full width, wrap height, and 12dp, converted to
        // pixels, on all four sides. These replace the params the inflated layout carried.
        View view = getItemView(R.layout.item_itinerary_view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = DisplayUtils.dp2px(12f);
        layoutParams.topMargin = DisplayUtils.dp2px(12f);
        layoutParams.rightMargin = DisplayUtils.dp2px(12f);
        layoutParams.bottomMargin = DisplayUtils.dp2px(12f);
        view.setLayoutParams(layoutParams);
        return new MViewHolder(view);
    }

    @Override
    public void refreshData(List<AssistPlanWorkBean> dataList) {
        super.refreshData(dataList);
    }


    protected class MViewHolder extends CustomViewHolder {

        @BindView(R.id.tvw_status)
        TextView tvw_status;
        @BindView(R.id.tvw_num)
        TextView tvw_num;
        @BindView(R.id.tvw_location)
        TextView tvw_location;
        @BindView(R.id.tvw_name)
        TextView tvw_name;
        @BindView(R.id.tvw_time)
        TextView tvw_time;
        @BindView(R.id.tvw_planStatus)
        TextView tvw_planStatus;
        @BindDrawable(R.mipmap.ic_audit_vacation)
        Drawable ic_audit_vacation;
        @BindDrawable(R.mipmap.ic_audit_location)
        Drawable ic_audit_location;

        public MViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setValue(int position) {
            // Reads from the enclosing view's dataList. If position is outside that list, get
            // throws.
            AssistPlanWorkBean bean = dataList.get(position);
            tvw_num.setText(bean.getPlanNo());
            tvw_name.setText(bean.getEmpName());
            String time = "";
            String startTime = NumberAndTimeUtils.cutTime(bean.getPlanBeginDate());
            String endTime = NumberAndTimeUtils.cutTime(bean.getPlanEndDate());
            // If both cut times are non-empty, they are joined as start + "至" + end. Otherwise
            // only startTime is shown. So a row with an end time but no start time shows empty
            // text.
            if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)) {
                time = startTime + "至" + endTime;
            } else {
                time = startTime;
            }
            tvw_time.setText(time);
            setSituationView(bean.getSituation());
            setPlanStatusView(bean);

            // A fresh listener is set on every bind and captures this bind's position. The index
            // reported is the one from the row's latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (viewHandleListener != null) {
                        viewHandleListener.itemClick(position);
                    }
                }
            });
        }

        /**
         * Only codes 5, 7, 9, 11 and 13 set a label and background. Any other code leaves
         * tvw_status exactly as the row's previous bind left it.
         */
        private void setSituationView(int situation) {
            if (situation == 5) {
                tvw_status.setText("休假");
                tvw_status.setBackgroundResource(R.drawable.shape_bg_ffbb03_radius_3);
            } else if (situation == 7) {
                tvw_status.setText("验货");
                tvw_status.setBackgroundResource(R.drawable.shape_bg_40a5f3_radius_3);
            } else if (situation == 9) {
                tvw_status.setText("协助");
                tvw_status.setBackgroundResource(R.drawable.shape_bg_976bf6_radius_3);
            } else if (situation == 13) {
                tvw_status.setText("外勤");
                tvw_status.setBackgroundResource(R.drawable.shape_bg_f380a1_radius_3);
            } else if (situation == 11) {
                tvw_status.setText("内勤");
                tvw_status.setBackgroundResource(R.drawable.shape_bg_00c6b5_radius_3);
            }
        }

        //设置状态
        //0已签退 1已签到 2未签到 --已签到需要后续显示的状态为 11待确认 12被退回 13待提交 14已确认 20已完成
        private void setPlanStatusView(AssistPlanWorkBean bean) {
            // Only planState 11, 12, 13, 14 and 20 set a label. Any other state clears
            // tvw_planStatus.
            if (source == 0) {
                tvw_planStatus.setText("");
                int status = bean.getPlanState();
                if (status == 11) {
                    tvw_planStatus.setText("待确认");
                } else if (status == 12) {
                    tvw_planStatus.setText("被退回");
                } else if (status == 13) {
                    tvw_planStatus.setText("待提交");
                } else if (status == 14) {
                    tvw_planStatus.setText("已确认");
                } else if (status == 20) {
                    tvw_planStatus.setText("已完成");
                }
            } else {
                // For any source other than 0, a label is always written. planSignType 1, 0 or
                // anything else chooses one of three sign labels. planState 14, 12 or 20 then
                // overwrites it. For example, signType 1 with state 12 ends showing the state-12
                // label, not the sign label.
                int planSignType = bean.getPlanSignType();
                int planState = bean.getPlanState();
                if (planSignType == 1) {
                    tvw_planStatus.setText("已签到");
                } else if (planSignType == 0) {
                    tvw_planStatus.setText("已签退");
                } else {
                    tvw_planStatus.setText("未签到");
                }

                if (planState == 14) {
                    tvw_planStatus.setText("已提交");
                } else if (planState == 12) {
                    tvw_planStatus.setText("主管退回");
                } else if (planState == 20) {
                    tvw_planStatus.setText("主管审核通过");
                }
            }

            // Reset to visible and empty before the situation checks, so a reused row does not
            // keep the address or vacation text from an earlier item.
            tvw_location.setVisibility(View.VISIBLE);
            tvw_location.setText("");
            // Situations 7, 9, 11 and 13 show the work address with the location icon. Situation 5
            // shows the vacation description with the vacation icon, but only when
            // getPlanVacationType maps to a PlanRestEnumStatus; an unmapped type leaves the text
            // empty.
            if (bean.getSituation() == 7 ||
                    bean.getSituation() == 9 ||
                    bean.getSituation() == 11 ||
                    bean.getSituation() == 13) {
                // setCompoundDrawables draws with the drawable's own bounds. The bounds are
                // therefore set to 15dp square first; without them the icon would have no size.
                ic_audit_location.setBounds(0, 0, DisplayUtils.dp2px(15f), DisplayUtils.dp2px(15f));
                tvw_location.setCompoundDrawables(ic_audit_location, null, null, null);
                tvw_location.setText(StringUtils.isEmpty(bean.getPlanWorkAddress()) ? "" : bean.getPlanWorkAddress());
            } else if (bean.getSituation() == 5) {
                PlanRestEnumStatus status = PlanRestEnumStatus.getPlanRestEnumStatus(bean.getPlanVacationType());
                if (status != null) {
                    // Same 15dp sizing as the location icon, for the same reason.
                    ic_audit_vacation.setBounds(0, 0, DisplayUtils.dp2px(15f), DisplayUtils.dp2px(15f));
                    tvw_location.setCompoundDrawables(ic_audit_vacation, null, null, null);
                    tvw_location.setText(status.getDes());
                }
            }

            //重新设置样式
            ConstraintLayout.LayoutParams layoutParams_name = (ConstraintLayout.LayoutParams) tvw_name.getLayoutParams();
            // The name is offset 50dp from the left while a location or vacation line is visible.
            // If tvw_location ended up empty, it is hidden with GONE and the offset drops to 0.
            layoutParams_name.leftMargin = DisplayUtils.dp2px(50f);
            if (StringUtils.isEmpty(tvw_location.getText().toString())) {
                tvw_location.setVisibility(View.GONE);
                layoutParams_name.leftMargin = 0;
            }
        }

    }

    /**
     * May be replaced or set to null at any time; rows read it only when tapped.
     */
    public void setViewHandleListener(ViewHandleListener viewHandleListener) {
        this.viewHandleListener = viewHandleListener;
    }

    //0审核  1主管端
    public void setSource(int source) {
        // Read during each setValue. Rows already bound keep their labels until they are bound
        // again.
        this.source = source;
    }
}
