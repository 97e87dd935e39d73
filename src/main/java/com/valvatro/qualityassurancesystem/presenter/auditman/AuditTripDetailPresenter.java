/*
 * Loads one work plan's detail and submits the user's audit decision on it. The plan passed in
 * through the Intent gives the plan id and its situation. getAuditTripDetail fetches the full plan
 * into planWorkBean, which every commit method then edits and sends. Commits are routed by user
 * type: type 32 goes by plan state, and any other type goes by the plan's situation. Each commit
 * result reaches the view through commitAuditTrip(boolean).
 */
package com.valvatro.qualityassurancesystem.presenter.auditman;

import android.app.Activity;
import android.os.Bundle;

import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.AssistPlanWorkBean;
import com.valvatro.qualityassurancesystem.bean.PlanWorkSituation;
import com.valvatro.qualityassurancesystem.bean.response.WorkPlanDetailRes;
import com.valvatro.qualityassurancesystem.controller.NetworkCallBackInterface;
import com.valvatro.qualityassurancesystem.iview.auditman.IAuditTripDetailView;
import com.valvatro.qualityassurancesystem.presenter.BasePresenter;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;

import retrofit2.Call;
import retrofit2.Response;

public class AuditTripDetailPresenter extends BasePresenter {
	public static final String KEY_PLAN_BEAN = "KEY_PLAN_BEAN";
	private AssistPlanWorkBean planArgs;
	private IAuditTripDetailView iView;
	private PlanWorkSituation situationEnum;
	private AssistPlanWorkBean planWorkBean;

	public AuditTripDetailPresenter(Activity activity, IAuditTripDetailView iView) {
		this.iView = iView;
		Bundle extras = activity.getIntent().getExtras();
		if (extras != null) {
			planArgs = (AssistPlanWorkBean) extras.getSerializable(KEY_PLAN_BEAN);
			// The situation stays null when the Intent has no extras; inspectioinLeaderCommit then
			// matches no branch and reports failure.
			situationEnum = PlanWorkSituation.getEnum(planArgs.getSituation());
		}
	}

	public void getAuditTripDetail() {
		if (planArgs == null) {
			iView.getAuditTripDetail(false);
			return;
		}
		// Success needs a non-null body with data. The stored planWorkBean is what later commits
		// send, so they rely on this call having succeeded first.
		enqueue(mNetwork.getPlanDetailById(planArgs.getPlanId(), getHeadMap()), new NetworkCallBackInterface<WorkPlanDetailRes>() {
			@Override
			public void onSucceed(WorkPlanDetailRes bean, Response response) {
				if (bean == null || bean.data == null) {
					iView.getAuditTripDetail(false);
					return;
				}
				planWorkBean = bean.data;
				iView.getAuditTripDetail(true);
			}

			@Override
			public void onFail(Throwable t) {
				iView.getAuditTripDetail(false);
			}
		});
	}

	//TODO 上报
	public void inspectManCommit() {
		Call<WorkPlanDetailRes> call = null;
		int planState = planWorkBean.getPlanState();
		// Plan state picks the endpoint: 11 calls acceptPlan, 12 or 13 call empAuditPlanXz, and
		// any other state sends nothing and reports failure at once.
		if (planState == 11) {
			call = mNetwork.acceptPlan(makeRequestBody(planWorkBean), getHeadMap());
		} else if (planState == 12 || planState == 13) {
			call = mNetwork.empAuditPlanXz(makeRequestBody(planWorkBean), getHeadMap());
		}
		if (call != null) {
			enqueue(call, new NetworkCallBackInterface<WorkPlanDetailRes>() {
				@Override
				public void onSucceed(WorkPlanDetailRes bean, Response response) {
					// Only a body whose code is the string "200" counts as success; a reply with
					// any other code is reported as a failed commit.
					if (bean == null || !"200".equals(bean.getCode())) {
						iView.commitAuditTrip(false);
						return;
					}
					AssistPlanWorkBean data = bean.data;
					iView.commitAuditTrip(true);
				}

				@Override
				public void onFail(Throwable t) {
					iView.commitAuditTrip(false);
				}
			});
		} else {
			iView.commitAuditTrip(false);
		}
	}

	//TODO 提交
	private void inspectioinLeaderCommit() {
		Call<WorkPlanDetailRes> call = null;
		// Each of the four handled situations has its own endpoint; any other situation, including
		// null, sends nothing and reports failure.
		if (situationEnum == PlanWorkSituation.ASSIST_INSPECTION) {
			call = mNetwork.managerAuditPlanXZ(makeRequestBody(planWorkBean), getHeadMap());
		} else if (situationEnum == PlanWorkSituation.INTERNAL_SERVICE) {
			call = mNetwork.managerAuditPlanNq(makeRequestBody(planWorkBean), getHeadMap());
		} else if (situationEnum == PlanWorkSituation.FIELD_PERSONNEL) {
			call = mNetwork.managerAuditPlanWq(makeRequestBody(planWorkBean), getHeadMap());
		}  else if (situationEnum == PlanWorkSituation.VACATION) {
			call = mNetwork.managerAuditPlanQj(makeRequestBody(planWorkBean), getHeadMap());
		}
		if (call != null) {
			enqueue(call, new NetworkCallBackInterface<WorkPlanDetailRes>() {
				@Override
				public void onSucceed(WorkPlanDetailRes bean, Response response) {
					if (bean == null || !"200".equals(bean.getCode())) {
						iView.commitAuditTrip(false);
						return;
					}
					AssistPlanWorkBean data = bean.data;
					iView.commitAuditTrip(true);
				}

				@Override
				public void onFail(Throwable t) {
					iView.commitAuditTrip(false);
				}
			});
		} else {
			iView.commitAuditTrip(false);
		}
	}

	//TODO 上报
	public void commitAuditTrip(int audit) {
		// The audit value is written into the loaded plan before routing, so it travels in the
		// request body whichever endpoint is chosen.
		planWorkBean.setAudit(audit);
		// Every type other than 32 takes the leader path, whether or not isInspctionLeader would
		// accept it.
		if (isInspectionMan()){
			inspectManCommit();
		}else {
			inspectioinLeaderCommit();
		}
	}

	//todo 上报保存时间
	public void saveTimeCommit(){
		// Sends the plan with audit 2, using the same plan-state routing as inspectManCommit. The
		// reply is ignored and the view hears of neither success nor failure; other states return
		// without a request.
		planWorkBean.setAudit(2);
		Call<WorkPlanDetailRes> call = null;
		int planState = planWorkBean.getPlanState();
		if (planState == 11) {
			call = mNetwork.acceptPlan(makeRequestBody(planWorkBean), getHeadMap());
		} else if (planState == 12 || planState == 13) {
			call = mNetwork.empAuditPlanXz(makeRequestBody(planWorkBean), getHeadMap());
		}
		if (call == null)return;
		enqueue(call, new NetworkCallBackInterface<WorkPlanDetailRes>() {
			@Override
			public void onSucceed(WorkPlanDetailRes bean, Response response) {

			}

			@Override
			public void onFail(Throwable t) {

			}
		});
	}

	public boolean isInspectionMan() {
		// Reads the logged-in user from the application, so a user bean must already be loaded
		// when this is called.
		if (QualityAssuranceSystemApplication.getmUserBean().getData().getType() == 32) {
			return true;
		}
		return false;
	}

	public boolean isInspctionLeader() {
		if (CommonDataUtils.isInspctionLeader(QualityAssuranceSystemApplication.getmUserBean().getData().getType())) {
			return true;
		}
		return false;
	}

	public AssistPlanWorkBean getPlanArgs() {
		return planArgs;
	}

	public AssistPlanWorkBean getPlanWorkBean() {
		return planWorkBean;
	}

	public PlanWorkSituation getSituationEnum() {
		return situationEnum;
	}
}
