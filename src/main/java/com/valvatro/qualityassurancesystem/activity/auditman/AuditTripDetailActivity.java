/*
 * Shows one itinerary record for review and lets the user set its actual date range, then confirm,
 * submit or return it. onCreate binds the views and builds the presenter. It labels the page from
 * the presenter's situation enum and asks the presenter to load the record. The presenter answers
 * through getAuditTripDetail, which fills the fields from the presenter's AssistPlanWorkBean and
 * then calls refreshView to choose buttons by role and plan state. The actual range is kept only
 * as "start至end" text in tv_real_date, which saveInfo and commitApply split back into the bean
 * before calling the presenter. A successful commit posts an ItineraryListRefreshEvent and closes
 * the screen.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.ApprovalFlowActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionManSignTimeActivity;
import com.valvatro.qualityassurancesystem.activity.NewCalendarActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.bean.AssistPlanWorkBean;
import com.valvatro.qualityassurancesystem.bean.PlanRestEnumStatus;
import com.valvatro.qualityassurancesystem.bean.PlanWorkSituation;
import com.valvatro.qualityassurancesystem.event.ItineraryListRefreshEvent;
import com.valvatro.qualityassurancesystem.iview.auditman.IAuditTripDetailView;
import com.valvatro.qualityassurancesystem.presenter.auditman.AuditTripDetailPresenter;
import com.valvatro.qualityassurancesystem.utils.DateUtils;
import com.valvatro.qualityassurancesystem.utils.ListUtils;
import com.valvatro.qualityassurancesystem.utils.StringUtils;
import com.valvatro.qualityassurancesystem.utils.ToastUtils;
import com.valvatro.qualityassurancesystem.view.auditman.InsTaskBottomPopwin;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*审核行程详情*/
public class AuditTripDetailActivity extends QMBaseActivity implements IAuditTripDetailView {

    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tvw_oddNumbers)
    TextView tvw_oddNumbers;
    @BindView(R.id.tvw_applyDes)
    TextView tvw_applyDes;
    @BindView(R.id.llt_inspectionAssist)
    LinearLayout llt_inspectionAssist;
    @BindView(R.id.llt_main_Inspection_task)
    LinearLayout llt_main_Inspection_task;
    @BindView(R.id.ll_sign_detail)
    LinearLayout ll_sign_detail;
    @BindView(R.id.ll_real_time)
    LinearLayout ll_real_time;
    @BindView(R.id.llt_vacation_name)
    LinearLayout llt_vacation_name;
    @BindView(R.id.tvw_vacationName)
    TextView tvw_vacationName;

    @BindView(R.id.tv_task_no)
    TextView tv_task_no;
    @BindView(R.id.tvw_apply_name)
    TextView tvw_apply_name;
    @BindView(R.id.tvw_inspectionAssist_name)
    TextView tvw_inspectionAssist_name;
    @BindView(R.id.tvw_main_Inspection_task_num)
    TextView tvw_main_Inspection_task_num;

    @BindView(R.id.tvw_create_date)
    TextView tvw_create_date;
    @BindView(R.id.tv_expect_start_date)
    TextView tv_expect_start_date;
    @BindView(R.id.tv_expect_end_date)
    TextView tv_expect_end_date;
    @BindView(R.id.tv_real_date)
    TextView tv_real_date;

    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;


    /**
     * Handlers read the bean and situation enum from the presenter on each use instead of keeping
     * their own references.
     */
    private AuditTripDetailPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_trip_detail);
        // Views must be bound before initView writes labels into them.
        ButterKnife.bind(this);
        // The presenter must exist before initView, because initView reads its situation enum.
        presenter = new AuditTripDetailPresenter(this, this);

        initView();
        // The loading indicator is dismissed in getAuditTripDetail, which the presenter calls when
        // the load finishes, whether it succeeded or not.
        mLoadingController.show();
        presenter.getAuditTripDetail();
    }

    /**
     * Builds the page labels from the situation name, for example name + "单号" for the number
     * label. The assist-inspection case replaces the applicant label and reveals the assist and
     * main-task rows. The vacation case hides the sign-detail row. When the enum is null, the
     * layout defaults stay.
     */
    private void initView() {
        PlanWorkSituation situationEnum = presenter.getSituationEnum();
        if (situationEnum != null) {
            tv_middle.setText(situationEnum.name);
            tvw_oddNumbers.setText(situationEnum.name + "单号");
            tvw_applyDes.setText(situationEnum.name + "人员");
            if (situationEnum == PlanWorkSituation.ASSIST_INSPECTION) {
                tvw_applyDes.setText("主验货员");
                llt_inspectionAssist.setVisibility(View.VISIBLE);
                llt_main_Inspection_task.setVisibility(View.VISIBLE);
            } else if (situationEnum == PlanWorkSituation.VACATION) {
                ll_sign_detail.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the calendar started by ll_real_time_onClick (request 103) that returns result 100
        // is handled. The "result" extra is the start date. When "endTime" is absent, the start is
        // used twice, so the text always has exactly one "至" separator. saveInfo then persists the
        // range at once.
        if (requestCode == 103 && resultCode == 100) {
            String result = data.getStringExtra("result");
            String endTime = data.getStringExtra("endTime");
            if (endTime != null) {
                tv_real_date.setText(result + "至" + endTime);
            } else {
                tv_real_date.setText(result + "至" + result);
            }
            saveInfo();
        }
        // super still runs for every request code, including the one handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.ll_left)
    public void ll_left_onClick() {
        finish();
    }

    @OnClick(R.id.ll_sign_detail)
    public void ll_sign_detail_onClick() {
        AssistPlanWorkBean planWorkBean = presenter.getPlanWorkBean();
        // Opens the sign-time screen for this plan's employee id and plan id.
        InspectionManSignTimeActivity.startActivity(this, planWorkBean.getEmployeeId(), planWorkBean.getPlanId());
    }

    @OnClick(R.id.llt_main_Inspection_task)
    public void llt_main_Inspection_task_onClick() {
        // Any popup still showing is dismissed before a new one is built, so only one is on
        // screen.
        if (insTaskBottomPopwin != null && insTaskBottomPopwin.isShown()) {
            insTaskBottomPopwin.dismiss();
        }
        AssistPlanWorkBean planWorkBean = presenter.getPlanWorkBean();
        // No popup appears when the bean is missing or has no tasks.
        if (planWorkBean != null && !ListUtils.isEmptyList(planWorkBean.getTaskList())) {
            insTaskBottomPopwin = new InsTaskBottomPopwin(this);
            insTaskBottomPopwin.refreshData(planWorkBean.getTaskList());
            insTaskBottomPopwin.show();
        }
    }

    @OnClick(R.id.ll_approval_low)
    public void ll_approval_low_onClick() {
        AssistPlanWorkBean planWorkBean = presenter.getPlanWorkBean();
        // The approval flow opens only when the plan has a non-empty id.
        if (!StringUtils.isEmpty(planWorkBean.getPlanId())) {
            ApprovalFlowActivity.startActivity(this, planWorkBean.getPlanId());
        }
    }

    @OnClick(R.id.ll_real_time)
    public void ll_real_time_onClick() {
        Intent intent = new Intent(this, NewCalendarActivity.class);
        // Request code 103 must match the check in onActivityResult.
        startActivityForResult(intent, 103);
    }

    @OnClick(R.id.btn_confirm)
    public void btn_confirm_onClick() {
        // The oaJudge value 1 goes to presenter.commitAuditTrip; the cancel button sends 0 through
        // the same validation.
        commitAudit(1);
    }

    @OnClick(R.id.btn_cancel)
    public void btn_cancel_onClick() {
        commitAudit(0);
    }

    /**
     * Turns the range text into full timestamps on the bean and asks the presenter to save them.
     * For example, "A至B" becomes begin "A 00:00:00" and end "B 23:59:59". Empty text returns
     * without saving. When the split does not give exactly two parts, the bean is left unchanged
     * but saveTimeCommit still runs.
     */
    private void saveInfo() {
        AssistPlanWorkBean planWorkBean = presenter.getPlanWorkBean();
        String daterange = tv_real_date.getText().toString();
        if (StringUtils.isEmpty(daterange)) {
            return;
        }
        String[] dates = daterange.split("至");
        if (dates.length == 2) {
            if (planWorkBean != null) {
                planWorkBean.setPlanRealBeginDate(dates[0] + " 00:00:00");
                planWorkBean.setPlanRealEndDate(dates[1] + " 23:59:59");
            }
        }
        presenter.saveTimeCommit();
    }

    /**
     * Validates before committing; any failed check shows a toast and returns. The order of
     * branches matters: plan state 11 is tested first, so it bypasses every sign-in check.
     * Vacation, and internal service with signType -1, only require that the end is not after
     * today. Otherwise signType -1 or 1 is rejected. signType 0 passes only when signEnd and
     * signBeginNow are both present.
     */
    private void commitAudit(int oaJudge) {
        AssistPlanWorkBean planWorkBean = presenter.getPlanWorkBean();
        PlanWorkSituation situationEnum = presenter.getSituationEnum();
        int signType = planWorkBean.getPlanSignType();
        String daterange = tv_real_date.getText().toString();
        if (StringUtils.isEmpty(daterange)) {
            ToastUtils.showToast("请输入实际日期");
            return;
        }
        String[] dates = daterange.split("至");
        String startTime = dates[0] + " 00:00:00";
        String endTime = dates[1] + " 23:59:59";

        // Today is set to 23:59:59, the same time of day as endTime, so an end date equal to today
        // passes the "not after today" checks.
        String nowTime = DateUtils.getNowDateStrYMD() + " 23:59:59";

        if (planWorkBean.getPlanState() == 11) {
            /*状态11不做校验，直接提交*/
        } else if (PlanWorkSituation.VACATION == situationEnum) {
            /*请假直接提交*/
            if (!DateUtils.compareTimeAnd(nowTime, endTime)) {
                ToastUtils.showToast("行程管理结束日期不能大于当前日期");
                return;
            }
        } else if (PlanWorkSituation.INTERNAL_SERVICE == situationEnum && signType == -1) {
            /*如果是内勤未签到 则内勤提交*/
            if (!DateUtils.compareTimeAnd(nowTime, endTime)) {
                ToastUtils.showToast("行程管理结束日期不能大于当前日期");
                return;
            }
        } else if (signType == -1) {
            ToastUtils.showToast("行程管理未签到");
            return;

        } else if (signType == 1) {
            ToastUtils.showToast("行程管理未签退");
            return;

        } else if (signType == 0  // 签到中
                && planWorkBean.getSignEnd() != null   // 签退
                && planWorkBean.getSignBeginNow() != null) {

            /*验证签到时间*/
            String singTime = planWorkBean.getSignBeginNow().getSgSignDate();
            // The sign-in timestamp must not fall before the range start or after the range end.
            if (!DateUtils.compareTimeAnd(singTime, startTime) || !DateUtils.compareTimeAnd(endTime, singTime)) {
                ToastUtils.showToast("签到时间需在行程实际时间以内");
                return;
            }

            /*直接提交*/
            if (!DateUtils.compareTimeAnd(nowTime, endTime)) {
                ToastUtils.showToast("行程管理结束日期不能大于当前日期");
                return;
            }
        } else {
            ToastUtils.showToast("行程管理不符合提交条件");
            return;
        }
        commitApply(oaJudge);
    }

    /**
     * Reached only after commitAudit has accepted the range. It writes the same 00:00:00 and
     * 23:59:59 timestamps into the bean so the presenter commits the range shown on screen.
     */
    private void commitApply(int oaJudge) {
        String daterange = tv_real_date.getText().toString();
        String[] dates = daterange.split("至");
        String startTime = dates[0] + " 00:00:00";
        String endTime = dates[1] + " 23:59:59";
        AssistPlanWorkBean planWorkBean = presenter.getPlanWorkBean();
        if (dates.length == 2) {
            if (planWorkBean != null) {
                planWorkBean.setPlanRealBeginDate(startTime);
                planWorkBean.setPlanRealEndDate(endTime);
            }
        }
        // The loading indicator is cleared in the commitAuditTrip callback.
        mLoadingController.show();
        presenter.commitAuditTrip(oaJudge);
    }

    /**
     * The real-date row starts disabled and is re-enabled only for the inspection role in plan
     * states 11, 12 or 13. That role sees only the confirm button, labelled by state. The leader
     * role sees pass and return buttons only in state 14. For any other role, both buttons stay
     * hidden as getAuditTripDetail left them.
     */
    private void refreshView() {
        ll_real_time.setEnabled(false);
        AssistPlanWorkBean planWorkBean = presenter.getPlanWorkBean();
        if (presenter.isInspectionMan()) {
            if (planWorkBean.getPlanState() == 11) {
                ll_real_time.setEnabled(true);
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText("确认");
            } else if (planWorkBean.getPlanState() == 13
                    || planWorkBean.getPlanState() == 12) {
                ll_real_time.setEnabled(true);
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText("提交");
            } else {
                btn_confirm.setVisibility(View.GONE);
            }
        } else if (presenter.isInspctionLeader()) {
            if (planWorkBean.getPlanState() == 14) {
                btn_cancel.setVisibility(View.VISIBLE);
                btn_confirm.setVisibility(View.VISIBLE);
                btn_confirm.setText("审核通过");
                btn_cancel.setText("退回");
            } else {
                btn_cancel.setVisibility(View.GONE);
                btn_confirm.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void getAuditTripDetail(boolean ok) {
        // Dismissed before checking ok, so the spinner clears on failure too; on failure the
        // fields stay empty.
        mLoadingController.dismiss();
        if (ok) {
            AssistPlanWorkBean planWorkBean = presenter.getPlanWorkBean();
            if (planWorkBean != null) {
                // Both buttons start hidden; refreshView shows only the ones allowed for the
                // current role and state.
                btn_confirm.setVisibility(View.GONE);
                btn_cancel.setVisibility(View.GONE);
                tv_task_no.setText(planWorkBean.getPlanNo());
                // The raw situation number is compared with the enum's situation field, because
                // the bean stores the number rather than the enum.
                if (planWorkBean.getSituation() == PlanWorkSituation.ASSIST_INSPECTION.situation) {
                    tvw_apply_name.setText(planWorkBean.getPlanLinkUname());
                    tvw_inspectionAssist_name.setText(planWorkBean.getEmpName());
                    List taskList = planWorkBean.getTaskList();
                    if (!ListUtils.isEmptyList(taskList)) {
                        // The task count is written only when the list is non-empty; otherwise the
                        // layout's text remains.
                        tvw_main_Inspection_task_num.setText("" + taskList.size());
                    }
                } else if (planWorkBean.getSituation() == PlanWorkSituation.VACATION.situation) {
                    llt_vacation_name.setVisibility(View.VISIBLE);
                    // The vacation type code is mapped to its description through
                    // PlanRestEnumStatus.
                    tvw_vacationName.setText(PlanRestEnumStatus.getPlanRestEnumStatus(planWorkBean.getPlanVacationType()).getDes());
                    tvw_apply_name.setText(planWorkBean.getEmpName());
                } else {
                    tvw_apply_name.setText(planWorkBean.getEmpName());
                }
                tvw_create_date.setText(planWorkBean.getCreatedDate());

                tv_expect_start_date.setText(NumberAndTimeUtils.cutTime(planWorkBean.getPlanReadyBeginDate()));
                tv_expect_end_date.setText(NumberAndTimeUtils.cutTime(planWorkBean.getPlanReadyEndDate()));
                // Rebuilds the "start至end" text that saveInfo and commitApply parse. An empty
                // begin date leaves the text empty, which later makes commitAudit ask for a date.
                // A missing end date repeats the begin date, giving "A至A".
                String signDateRealRange = NumberAndTimeUtils.cutTime(planWorkBean.getPlanRealBeginDate());
                if (!StringUtils.isEmpty(signDateRealRange)) {
                    if (!StringUtils.isEmpty(planWorkBean.getPlanRealEndDate())) {
                        signDateRealRange += "至" + NumberAndTimeUtils.cutTime(planWorkBean.getPlanRealEndDate());
                    } else {
                        signDateRealRange += "至" + signDateRealRange;
                    }
                }
                tv_real_date.setText(signDateRealRange);

                if (presenter.getSituationEnum() == PlanWorkSituation.ASSIST_INSPECTION) {

                }
                // Runs last so button choices use the freshly loaded bean.
                refreshView();
            }
        }
    }

    @Override
    public void commitAuditTrip(boolean ok) {
        // On success, the event tells listening screens to reload the itinerary list before this
        // screen closes. On failure the screen stays open with its entered range.
        mLoadingController.dismiss();
        if (ok) {
            ToastUtils.showToast("提交成功");
            EventBus.getDefault().post(new ItineraryListRefreshEvent());
            finish();
        }
    }

    /**
     * Created anew on each main-task click and kept so the next click can dismiss it.
     */
    private InsTaskBottomPopwin insTaskBottomPopwin;
}
