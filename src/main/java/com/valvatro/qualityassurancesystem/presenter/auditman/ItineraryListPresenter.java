/*
 * Merges two network sources into one list of AssistPlanWorkBean that a view shows page by page.
 * Each successful request puts its page on a blocking queue. A background consumer thread takes
 * pages one at a time, appends each on the UI thread, tells the view through getAssistRes(true),
 * and pauses 300 ms between pages. Task-list items are converted into AssistPlanWorkBean with
 * situation 7 before they are queued. The consumer starts in the constructor and ends when
 * onDestroy interrupts it.
 */
package com.valvatro.qualityassurancesystem.presenter.auditman;

import android.app.Activity;

import com.valvatro.qualityassurancesystem.bean.AssistPlanWorkBean;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.bean.response.AssistPlanWorkRes;
import com.valvatro.qualityassurancesystem.bean.response.SignTypeRes;
import com.valvatro.qualityassurancesystem.controller.NetworkCallBackInterface;
import com.valvatro.qualityassurancesystem.iview.auditman.IGoToAuditView;
import com.valvatro.qualityassurancesystem.presenter.BasePresenter;
import com.valvatro.qualityassurancesystem.utils.ListUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import retrofit2.Response;

public class ItineraryListPresenter extends BasePresenter {
	private IGoToAuditView iView;
	private List<AssistPlanWorkBean> planWorkList;
	private Activity activity;
	/**
	 * Unbounded, so network callbacks never block when adding a page; only the consumer removes
	 * pages.
	 */
	private BlockingDeque<List<AssistPlanWorkBean>> queue;
	private boolean isLastPage1, isLastPage2;
	private int signType = -1;
	private int pageNum = 1;
	private int nowStatus;
	private Thread consumer;

	public ItineraryListPresenter(Activity activity, IGoToAuditView iView) {
		this.activity = activity;
		this.iView = iView;
		planWorkList = new ArrayList<>();
		queue = new LinkedBlockingDeque<>();
		// Each presenter starts its own consumer thread here; onDestroy ends it.
		execute();
	}

	private void execute() {
		consumer = new Thread(new Runnable() {
			@Override
			public void run() {
				while (true) {
					// An interrupt, sent at destroy, ends the loop. Any other exception is
					// swallowed and the loop keeps running.
					try {
						// take blocks until a page arrives, so the thread waits idle between
						// requests instead of polling.
						final List<AssistPlanWorkBean> command = queue.take();
						if (!ListUtils.isEmptyList(command)) {
							// Appended on the UI thread, where getRealListData clears it and
							// the adapter reads it.
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									planWorkList.addAll(command);
									iView.getAssistRes(true);
								}
							});
						}
						//控制一点儿时间
						Thread.sleep(300);
					} catch (InterruptedException e) {
						return;
					} catch (Exception e) {
					}
				}
			}
		});
		consumer.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		consumer.interrupt();
	}

	public void getRealListData() {
		// Only the first page clears the merged list; the consumer appends later pages after the
		// current ones.
		if (pageNum == 1) {
			planWorkList.clear();
		}
		getAssistPlanWorkList();
	}

	//获取外勤主列表
	public void getListData() {
		ArrayList<String> statusList = new ArrayList<>();
		statusList.add(String.valueOf(2));
		statusList.add(String.valueOf(0));
		Map<String, Object> map = new HashMap<>();
		map.put("pageSize", 20);
		map.put("pageNum", pageNum);
		map.put("statusList", statusList);
		enqueue(mNetwork.inspectionManGetTaskList(makeRequestBody(map), getHeadMap()), new NetworkCallBackInterface<InspectionTaskListBean>() {
			@Override
			public void onSucceed(InspectionTaskListBean bean, Response response) {
				if (bean == null || bean.getData() == null) {
					iView.getListRes(false);
					return;
				}
				isLastPage2 = bean.getData().isIsLastPage();
				List<AssistPlanWorkBean> list1 = null;
				// On success the view gets no getListRes call here. It is told later through
				// getAssistRes(true), once the consumer appends the page, and an empty task page
				// produces no callback at all.
				if (!ListUtils.isEmptyList(bean.getData().getList())) {
					List<InspectionTaskListBean.DataBean.ListBean> beanList = bean.getData().getList();
					if (!ListUtils.isEmptyList(beanList)) {
						list1 = new ArrayList<>();
						for (InspectionTaskListBean.DataBean.ListBean listBean : beanList) {
							AssistPlanWorkBean workBean = new AssistPlanWorkBean();
							workBean.setPlanId(listBean.getTaskId());
							workBean.setPlanNo(listBean.getTaskNumber());
							workBean.setEmpName(listBean.getTaskEmpName());
							workBean.setPlanBeginDate(listBean.getTaskBeginTime());
							workBean.setPlanEndDate(listBean.getTaskEndTime());
							// Each task is copied field by field into the plan bean shape and
							// tagged with situation 7, so it can sit in the same list as the
							// assist plans.
							workBean.setSituation(7);
							list1.add(workBean);
						}
						if (!ListUtils.isEmptyList(list1)) {
							queue.add(list1);
						}
					}
				}
			}

			@Override
			public void onFail(Throwable t) {
				iView.getListRes(false);
			}
		});

	}

	//获取辅助工作列表
	public void getAssistPlanWorkList() {
		Map<String, Object> map = new HashMap<>();
		map.put("pageSize", 20);
		map.put("pageNum", pageNum);
		// Unlike GoToAuditPresenter, this sends the nowStatus value set by the caller and also
		// asks for plan type 5.
		map.put("nowStatus", nowStatus);   //查看状态
		map.put("planTypeList", new int[]{5, 9, 11, 13}); //查看指定类型数据
		enqueue(mNetwork.getAssistPlanWorkList(makeRequestBody(map), getHeadMap()), new NetworkCallBackInterface<AssistPlanWorkRes>() {
			@Override
			public void onSucceed(AssistPlanWorkRes bean, Response response) {
				if (bean == null || bean.data == null) {
					iView.getAssistRes(false);
					return;
				}
				// Both flags take this reply's value, overwriting whatever the task request left
				// in isLastPage2.
				isLastPage1 = bean.data.isLastPage;
				isLastPage2 = bean.data.isLastPage;
				if (!ListUtils.isEmptyList(bean.data.list)) {
					queue.add(bean.data.list);
				} else {
					iView.getAssistRes(false);
				}
			}

			@Override
			public void onFail(Throwable t) {
				iView.getAssistRes(false);
			}
		});
	}

	//todo 获取任务出行类型
	public void getSignType(String sgApplyId, int signKind) {
		Map<String, Object> map = new HashMap<>();
		map.put("sgApplyId", sgApplyId);
		map.put("signKind", signKind);
		enqueue(mNetwork.getSignType(makeRequestBody(map), getHeadMap()), new NetworkCallBackInterface<SignTypeRes>() {
			@Override
			public void onSucceed(SignTypeRes bean, Response response) {
				if (bean == null) {
					iView.getSignType(false);
					return;
				}
				// Stays -1 until a reply with a non-null body arrives.
				signType = bean.data;
				iView.getSignType(true);
			}

			@Override
			public void onFail(Throwable t) {
				iView.getSignType(false);
			}
		});
	}

	public List<AssistPlanWorkBean> getPlanWorkList() {
		return planWorkList;
	}

	public int getSignType() {
		return signType;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public int getPageNum() {
		return pageNum;
	}

	public boolean isLastPage() {
		// Both flags must be true. An assist reply with isLastPage true sets both, but a later
		// task reply with false leaves isLastPage false.
		return isLastPage1 && isLastPage2;
	}

	private String getFirstDay() {
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
		//设置月份，上一个月 月初
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, -1);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		return dft.format(cal.getTime());
	}

	private String getLastDay() {
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
		//设置月份，下一个月 月末
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, 2);
		cal.set(Calendar.DAY_OF_MONTH, 0);
		return dft.format(cal.getTime());
	}

	public void setNowStatus(int nowStatus) {
		this.nowStatus = nowStatus;
	}
}
