/*
 * Feeds a RecyclerView with an inspector's schedule plans from one list, picking one of two row
 * layouts for each item by its situation. getItemViewType maps five situations to ASSITVIEW, and
 * onCreateViewHolder inflates the matching layout and holder. onBindViewHolder hands the position
 * to the holder's setValue, which reads mlist directly. Task rows (MyHolder) show apply data,
 * colour the state by planState, and open a date-change dialog, an apply detail or a report
 * picker. Itinerary rows (MViewHolder) show plan number, dates, situation and location, and open a
 * detail screen.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.DisplayUtils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionApplyDetailActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditTripDetailActivity;
import com.valvatro.qualityassurancesystem.bean.AssistPlanWorkBean;
import com.valvatro.qualityassurancesystem.bean.AuditManSchedulBean;
import com.valvatro.qualityassurancesystem.bean.PlanRestEnumStatus;
import com.valvatro.qualityassurancesystem.bean.PlanWorkSituation;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.utils.GsonUtil;
import com.valvatro.qualityassurancesystem.utils.ListUtils;
import com.valvatro.qualityassurancesystem.utils.StringUtils;
import com.valvatro.qualityassurancesystem.view.ApplyChangeInspectionDateDialog;
import com.valvatro.qualityassurancesystem.view.SelectAuditReportDialog;

import java.util.List;

public class AuditManScheduleArrangementAdapter extends RecyclerView.Adapter<AuditManScheduleArrangementAdapter.CustomViewHolder> {
    /**
     * The view type for itinerary rows. All other rows use the default type 0 returned by
     * RecyclerView.Adapter, so this value must stay different from 0.
     */
    private static final int ASSITVIEW = 1001;
    private Context mContext;
    private List<AuditManSchedulBean.DataBean.PlansBean> mlist;
    private SubmitApplyChangeCallback callback;
    private ApplyChangeInspectionDateDialog applyChangeInspectionDateDialog;
    /**
     * The *Color fields hold resolved colour ints for setTextColor. The *Ground fields hold
     * drawable resource ids for setBackgroundResource, not drawables.
     */
    private int grayColor, fenColor, pupleColor, blueColor, otherStateColor,blueGround,fenGround,pupleGround,grayGround,otherGround;
    private int type;

    /**
     * The list is kept by reference, not copied, so the caller's changes show up once the adapter
     * is notified. mContext must be an Activity for the click handlers that cast it.
     */
    public AuditManScheduleArrangementAdapter(Context context, List<AuditManSchedulBean.DataBean.PlansBean> mlist, SubmitApplyChangeCallback callback) {
        this.mContext = context;
        this.mlist = mlist;
        this.callback=callback;
        grayColor = ContextResouceUils.getColorFromResource(mContext, R.color.color_deep_gray);
        fenColor = ContextResouceUils.getColorFromResource(mContext, R.color.color_fen);
        pupleColor = ContextResouceUils.getColorFromResource(mContext, R.color.color_puple);
        blueColor = ContextResouceUils.getColorFromResource(mContext, R.color.color_blue);
        otherStateColor = ContextResouceUils.getColorFromResource(mContext, R.color.app_text_59);
        blueGround=R.drawable.date_blue_bg;
        fenGround=R.drawable.date_fen_bg;
        pupleGround=R.drawable.date_puple_bg;
        grayGround=R.drawable.date_deep_gray_bg;
        otherGround=R.drawable.date_black_bg;
    }

    /**
     * Situations VACATION, INSPECTION_TASK, ASSIST_INSPECTION, INTERNAL_SERVICE and
     * FIELD_PERSONNEL give ASSITVIEW. Any other situation, or an empty list, falls back to type 0,
     * which becomes a MyHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (!ListUtils.isEmptyList(mlist)) {
            PlanWorkSituation workSituation = PlanWorkSituation.getEnum(mlist.get(position).getSituation());
            if (workSituation == PlanWorkSituation.VACATION||workSituation==PlanWorkSituation.INSPECTION_TASK||workSituation==PlanWorkSituation.ASSIST_INSPECTION||workSituation==PlanWorkSituation.INTERNAL_SERVICE||workSituation==PlanWorkSituation.FIELD_PERSONNEL) {
                return ASSITVIEW;
            } else {
                return super.getItemViewType(position);
            }
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ASSITVIEW) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_itinerary_view, parent, false);
            // The inflated item's layout params are replaced with match-width, wrap-height params
            // and a 12dp margin on all four sides. The dp values go through DisplayUtils.dp2px.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = DisplayUtils.dp2px(12);
            lp.topMargin = DisplayUtils.dp2px(12);
            lp.rightMargin = DisplayUtils.dp2px(12);
            lp.bottomMargin = DisplayUtils.dp2px(12);
            itemView.setLayoutParams(lp);
            return new MViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_audit_schedule_arragment, parent, false);
        return new MyHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        // Binding is delegated to the holder. Each holder subclass reads mlist.get(position)
        // itself and rewires its click listeners on every bind.
        holder.setValue(position);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list reference given to the constructor. The list has
        // to be non-null before the RecyclerView asks for it.
        return mlist.size();
    }

    /**
     * Base holder that binds annotated fields in its constructor, so subclass fields are filled
     * before setValue first runs. setValue is the only bind hook that onBindViewHolder calls.
     */
    public abstract class CustomViewHolder extends RecyclerView.ViewHolder {
        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void setValue(int position);

    }

    public class MyHolder extends CustomViewHolder {

        @BindView(R.id.view_point)
        View view_point;
        @BindView(R.id.tv_task_state)
        TextView tv_task_state;
        @BindView(R.id.tv_ranges)
        TextView tv_ranges;
        @BindView(R.id.tv_name_or_notice)
        TextView tv_name_or_notice;
        @BindView(R.id.tv_factory_name)
        TextView tv_factory_name;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_sku_num)
        TextView tv_sku_num;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_audit_apply)
        TextView tv_audit_apply;
        @BindView(R.id.tv_audit_report)
        TextView tv_audit_report;
        @BindView(R.id.ll_sigin_state)
        LinearLayout ll_sigin_state;
        @BindView(R.id.ll_apply_msg)
        LinearLayout ll_apply_msg;
        @BindView(R.id.iv_time)
        AppCompatImageView iv_time;


        public MyHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills a task row from the plan's apply data. When there is no apply data, it shows the
         * row as an "other" entry. Every branch below sets the same visibility and colour fields,
         * because a recycled holder would otherwise keep the previous row's state.
         */
        @Override
        public void setValue(int position) {
            AuditManSchedulBean.DataBean.PlansBean planDatas = mlist.get(position);
            AuditManSchedulBean.DataBean.PlansBean.ApplyBean applyData = planDatas.getApply();


            String name = "";
            // The supplier code and name are joined with no separator, and a null part adds
            // nothing. For example, code "S01" with name "Mill" shows "S01Mill", and a null apply
            // gives "", which the no-apply branch later replaces.
            name = name.concat(applyData == null?"":(applyData.getSupplierCode() == null ? "" : applyData.getSupplierCode()));
            name = name.concat(applyData == null?"": (applyData.getSupplierName() == null ? "" : applyData.getSupplierName()));
            // Without apply data the order number and address show "", and the SKU and goods
            // totals show "0". The address joins province and city by string concatenation, so a
            // null part appears as the text null.
            tv_factory_name.setText(name);
            //检验单号
            tv_order_no.setText(applyData == null?"":applyData.getCheckTaskId());
            //sku
            tv_sku_num.setText(applyData == null?"0":applyData.getSkuTotal() + "");
            //订单数量
            tv_num.setText(applyData == null?"0":applyData.getGoodsTotal() + "");
            // 申请地址
            tv_address.setText(applyData == null?"":(applyData.getProvince() + applyData.getCity()));
            // A null or empty plan date hides both the clock icon and the time text. Otherwise the
            // value cut by NumberAndTimeUtils.cutTime is shown.
            if (planDatas.getPlanDate()!=null&&planDatas.getPlanDate().length()>0) {
                iv_time.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.VISIBLE);
                String time = NumberAndTimeUtils.cutTime(planDatas.getPlanDate());
                tv_time.setText(time);
            }else {
                iv_time.setVisibility(View.GONE);
                tv_time.setVisibility(View.GONE);
            }
            // The range label is built by CommonDataUtils.getAreaString only when apply data and
            // its ranges both exist. Otherwise it is blank.
            String ranges = applyData != null && applyData.getRanges() != null ? CommonDataUtils.getAreaString(mContext, applyData.getRanges()) : "";
            tv_ranges.setText(ranges);
            List<AuditManSchedulBean.DataBean.PlansBean.GoodsReportListBean> reportList = planDatas.getGoodsReportList();
            // The report button appears only when the plan has at least one goods report. A null
            // list and an empty list both hide it.
            if (reportList != null && reportList.size() > 0) {
                tv_audit_report.setVisibility(View.VISIBLE);
            } else {
                tv_audit_report.setVisibility(View.GONE);
            }
            // Only rows with apply data show the sign-in state block and the apply message row.
            // The state text and colour then come from planState.
            if (applyData!=null) {
                ll_sigin_state.setVisibility(View.VISIBLE);
                int applyState = planDatas.getPlanState();
                //任务状态
                switch (applyState) {
                    // Of all the states, only state 7 makes tv_name_or_notice visible, in purple
                    // with the notice text. That makes it the only state whose row can open the
                    // date-change dialog.
                    case 6:
                        view_point.setBackgroundResource(otherGround);
                        tv_task_state.setTextColor(otherStateColor );
                        tv_name_or_notice.setVisibility(View.GONE);
                        ll_apply_msg.setVisibility(View.VISIBLE);
                        tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext,R.string.no_accept_task));
                        break;
                    case 7:
                        view_point.setBackgroundResource(pupleGround);
                        tv_task_state.setTextColor(pupleColor);
                        tv_name_or_notice.setVisibility(View.VISIBLE);
                        tv_name_or_notice.setTextColor(pupleColor);
                        tv_name_or_notice.setText(ContextResouceUils.getStringFromResource(mContext,R.string.notice_info));
                        ll_apply_msg.setVisibility(View.VISIBLE);
                        tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext,R.string.has_accept_task));
                        break;
                    case 8:
                        //已签到
                        view_point.setBackgroundResource(fenGround);
                        tv_task_state.setTextColor(fenColor);
                        tv_name_or_notice.setVisibility(View.GONE);
                        ll_apply_msg.setVisibility(View.VISIBLE);
                        tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext,R.string.has_sigin));
                        break;
                    case 9:
                        view_point.setBackgroundResource(grayGround);
                        tv_task_state.setTextColor(grayColor);
                        tv_name_or_notice.setVisibility(View.GONE);
                        ll_apply_msg.setVisibility(View.VISIBLE);
                        tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext,R.string.has_submit_report));
                        break;
                    case 10:
                        //已完成
                        view_point.setBackgroundResource(blueGround);
                        tv_task_state.setTextColor(blueColor);
                        tv_name_or_notice.setVisibility(View.GONE);
                        ll_apply_msg.setVisibility(View.VISIBLE);
                        tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext,R.string.has_finish_task));
                        break;
                    // States -1 and 6 and the default all use the black background and
                    // otherStateColor, and differ only in their text. An unlisted state such as 0
                    // shows the other_state text.
                    case -1:
                        //已过期
                        view_point.setBackgroundResource(otherGround);
                        tv_task_state.setTextColor(otherStateColor);
                        tv_name_or_notice.setVisibility(View.GONE);
                        ll_apply_msg.setVisibility(View.VISIBLE);
                        tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext,R.string.overdue_task));
                        break;
                    default:
                        //其他
                        view_point.setBackgroundResource(otherGround);
                        tv_task_state.setTextColor(otherStateColor);
                        tv_name_or_notice.setVisibility(View.GONE);
                        ll_apply_msg.setVisibility(View.VISIBLE);
                        tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext,R.string.other_state));
                        break;
                }
            } else {
                // A plan without apply data is shown with the black style. Both information rows
                // are hidden, and the factory name is overwritten with the xiujia string in place
                // of the empty name set above.
                view_point.setBackgroundResource(otherGround);
                tv_task_state.setTextColor(otherStateColor);
                tv_name_or_notice.setVisibility(View.GONE);
                ll_sigin_state.setVisibility(View.GONE);
                ll_apply_msg.setVisibility(View.GONE);
                tv_task_state.setText(ContextResouceUils.getStringFromResource(mContext,R.string.other));
                tv_factory_name.setText(ContextResouceUils.getStringFromResource(mContext,R.string.xiujia));

            }
            // Each click builds a new dialog and stores it in the adapter-wide field, so that
            // field holds the most recently opened dialog from any row. submitData passes the
            // bind-time position, the chosen start and end times, and that dialog to the caller's
            // callback.
            tv_name_or_notice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    applyChangeInspectionDateDialog = new ApplyChangeInspectionDateDialog(mContext)
                            .builder().setCallback(new ApplyChangeInspectionDateDialog.DataCallback() {
                                @Override
                                public void submitData(String startTime, String endTime) {
                                    callback.changeData(position,startTime,endTime,applyChangeInspectionDateDialog);
                                }
                            });
                    applyChangeInspectionDateDialog.show();
                }
            });
            // Opens the apply detail for this plan. mContext must be an Activity for the cast, and
            // getApply() is called again when the click happens.
            tv_audit_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 检验申请
                    InspectionApplyDetailActivity.startActivity((Activity) mContext,0,planDatas.getApply().getGoodsApplyId());
                }
            });
            tv_audit_report.setOnClickListener(new View.OnClickListener() {
                // The dialog is held in a field of the listener so the selection callback can
                // dismiss it. Each click replaces it with a new instance.
                private SelectAuditReportDialog selectAuditReportDialog;
                @Override
                public void onClick(View view) {
                    // 验货报告
                    selectAuditReportDialog = new SelectAuditReportDialog(mContext, 0, new SelectAuditReportDialog.DataCallback() {
                        @Override
                        public void selectWhichReport(int selectId) {
                            // selectId is used as an index into the same goods report list passed
                            // to addAuditManReportList. It must therefore lie between 0 and the
                            // list size minus 1.
                            AuditManSchedulBean.DataBean.PlansBean.GoodsReportListBean reportListBean = planDatas.getGoodsReportList().get(selectId);
                            InspectionReportDetailsActivity.startActivityForCommon(mContext, reportListBean.getGoodsReportId());
                            selectAuditReportDialog.dismiss();
                        }
                    }).builder().addAuditManReportList(planDatas.getGoodsReportList());
                    selectAuditReportDialog.show();
                }
            });
        }
    }

    /**
     * Itinerary row for the five situations picked in getItemViewType. It shows plan number,
     * employee, date range, a situation label, a plan status and either a work address or a
     * vacation type.
     */
    protected class MViewHolder extends AuditManScheduleArrangementAdapter.CustomViewHolder {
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
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setValue(int position) {
            AuditManSchedulBean.DataBean.PlansBean planDatas = mlist.get(position);
            tvw_num.setText(planDatas.getPlanNo());
            tvw_name.setText(planDatas.getEmpName());

            // Both dates pass through cutTime first. If both results are non-empty they are shown
            // as "begin至end", for example "A至B". Otherwise only the begin value is shown, which is
            // blank when the begin date is empty even if an end date exists.
            String planBeginDate = NumberAndTimeUtils.cutTime(planDatas.getPlanBeginDate());
            String planEndDate = NumberAndTimeUtils.cutTime(planDatas.getPlanEndDate());
            if (!StringUtils.isEmpty(planBeginDate) && !StringUtils.isEmpty(planEndDate)) {
                planEndDate = planBeginDate + "至" + planEndDate;
            } else {
                planEndDate = planBeginDate;
            }
            tvw_time.setText(planEndDate);
            // Labels and colours are set only for situations 5, 7, 9, 11 and 13. Plan status text
            // is set only for states 11, 12, 13, 14 and 20, so other values leave the text views
            // unchanged.
            setSituationView(planDatas.getSituation());
            setPlanStatusView(planDatas);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plan is turned into JSON and read back as an AssistPlanWorkBean, so
                    // fields carry over by matching JSON names. Inspection tasks then open
                    // InspectionTaskActivity by plan id with request code 1000, which needs
                    // mContext to be an Activity. Every other situation opens
                    // AuditTripDetailActivity with the bean as a Serializable extra.
                    String josn = GsonUtil.getJson(mlist.get(position));
                    AssistPlanWorkBean assistPlanWorkBean = GsonUtil.getGsonObject(josn, AssistPlanWorkBean.class);
                    if (assistPlanWorkBean.getSituation() == PlanWorkSituation.INSPECTION_TASK.situation) {
                        InspectionTaskActivity.startActivityForCheckTask((Activity) mContext, assistPlanWorkBean.getPlanId(), 1000);
                    } else {
                        Intent intent = new Intent(mContext, AuditTripDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("KEY_PLAN_BEAN", assistPlanWorkBean);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                }
            });
        }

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

        private void setPlanStatusView(AuditManSchedulBean.DataBean.PlansBean beans) {
            int planState = beans.getPlanState();
            if (planState == 11) {
                tvw_planStatus.setText("待确认");
            } else if (planState == 12) {
                tvw_planStatus.setText("被退回");
            } else if (planState == 13) {
                tvw_planStatus.setText("待提交");
            } else if (planState == 14) {
                tvw_planStatus.setText("已确认");
            } else if (planState == 20) {
                tvw_planStatus.setText("已完成");
            }
            // The location view is made visible and emptied first, so a recycled row starts clean
            // before the situation decides its text.
            tvw_location.setVisibility(View.VISIBLE);
            tvw_location.setText("");

            if (beans.getSituation() == 7//验货
                    || beans.getSituation() == 9//协助
                    || beans.getSituation() == 11// 内勤
                    || beans.getSituation() == 13//外勤
            ) {
                // setCompoundDrawables draws nothing for a drawable without bounds, so a 15dp
                // square is set before each use. The shared drawable instance is reused across
                // binds.
                ic_audit_location.setBounds(0, 0, DisplayUtils.dp2px(15), DisplayUtils.dp2px(15));
                tvw_location.setCompoundDrawables(ic_audit_location, null, null, null);
                tvw_location.setText(StringUtils.isEmpty(beans.getPlanWorkAddress()) ? "" : beans.getPlanWorkAddress());
            } else if (beans.getSituation() == 5) {//休假
                // For a vacation, the icon and text appear only when getPlanVacationType maps to a
                // known PlanRestEnumStatus. An unmapped type leaves the text empty.
                PlanRestEnumStatus restEnumStatus = PlanRestEnumStatus.getPlanRestEnumStatus(beans.getPlanVacationType());
                if (restEnumStatus != null) {
                    ic_audit_vacation.setBounds(0, 0, DisplayUtils.dp2px(15), DisplayUtils.dp2px(15));
                    tvw_location.setCompoundDrawables(ic_audit_vacation, null, null, null);
                    tvw_location.setText(restEnumStatus.getDes());
                }
            }

            // The name starts 50dp from the left to sit beside a location. If the location text is
            // still empty at this point, the location view is removed and the margin drops to 0.
            // For example, situation 7 with a blank address ends up hidden with margin 0.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvw_name.getLayoutParams();
            layoutParams.leftMargin = DisplayUtils.dp2px(50);
            if (StringUtils.isEmpty(tvw_location.getText().toString())) {
                tvw_location.setVisibility(View.GONE);
                layoutParams.leftMargin = 0;
            }
        }
    }

    /**
     * Implemented by the adapter's owner to handle a date-change request from a task row. It
     * receives the row position, the two strings from the dialog, and the dialog instance that
     * produced them.
     */
    public interface SubmitApplyChangeCallback{
        void changeData(int position, String startTime, String endTime, ApplyChangeInspectionDateDialog dialog);
    }

}
