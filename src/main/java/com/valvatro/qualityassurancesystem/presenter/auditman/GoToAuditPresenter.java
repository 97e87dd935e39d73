/*
 * Backs a paged list screen that shows either a task list or an assist plan work list, chosen by
 * nowStatus: 0 loads tasks, and any other value loads assist work. Both loaders share pageNum and
 * isLastPage. The caller sets the page, asks getListData for it, and reads the matching list
 * getter after the view's success callback. getSignType separately fetches one task's sign type
 * and keeps it for the view to read.
 */
package com.valvatro.qualityassurancesystem.presenter.auditman;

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

import retrofit2.Response;

//TODO 去审核
public class GoToAuditPresenter extends BasePresenter {

	private IGoToAuditView iView;
	private List<InspectionTaskListBean.DataBean.ListBean> taskList;
	private InspectionTaskListBean.DataBean.ListBean selectTask;
	/**
	 * Stays -1 until a getSignType request gets a non-null body.
	 */
	private int signType = -1;
	private List<AssistPlanWorkBean> planWorkList;
	/**
	 * Shared by both loaders and overwritten by whichever reply arrives last.
	 */
	private boolean isLastPage;
	private int pageNum = 1;
	/**
	 * Only picks which list getListData loads; the assist request always sends its own nowStatus
	 * of 1.
	 */
	private int nowStatus;

	public GoToAuditPresenter(IGoToAuditView iView) {
		this.iView = iView;
		taskList = new ArrayList<>();
		planWorkList = new ArrayList<>();
	}

	public void getListData() {
		if (nowStatus == 0) {
			getMainData();
		} else {
			getAssistPlanWorkList();
		}
	}

	//获取外勤主列表
	public void getMainData() {
		// Asks for up to 20 tasks per page whose status is "2" or "0", sent as strings, with
		// isSqeStatus 2.
		ArrayList<String> statusList = new ArrayList<>();
		statusList.add(String.valueOf(2));
		statusList.add(String.valueOf(0));
		Map<String, Object> map = new HashMap<>();
		map.put("pageSize", 20);
		map.put("pageNum", pageNum);
		map.put("statusList", statusList);
		map.put("isSqeStatus", 2);
		enqueue(mNetwork.inspectionManGetTaskList(makeRequestBody(map), getHeadMap()), new NetworkCallBackInterface<InspectionTaskListBean>() {
			@Override
			public void onSucceed(InspectionTaskListBean bean, Response response) {
				if (bean == null || bean.getData() == null) {
					iView.getListRes(false);
					return;
				}
				// Page 1 replaces the list and later pages append: 20 items from page 1 and then
				// 20 from page 2 leave 40 in taskList.
				if (pageNum == 1) taskList.clear();
				isLastPage = bean.getData().isIsLastPage();
				if (!ListUtils.isEmptyList(bean.getData().getList())) {
					taskList.addAll(bean.getData().getList());
				}
				iView.getListRes(true);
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
		map.put("planTypeList", new int[]{9, 11, 13}); //查看指定类型数据
		map.put("nowStatus", 1);   //查看状态
		enqueue(mNetwork.getAssistPlanWorkList(makeRequestBody(map), getHeadMap()), new NetworkCallBackInterface<AssistPlanWorkRes>() {
			@Override
			public void onSucceed(AssistPlanWorkRes bean, Response response) {
				if (bean == null || bean.data == null) {
					iView.getAssistRes(false);
					return;
				}
				// Same paging rule as the task list: page 1 clears planWorkList before the new
				// page is added.
				if (pageNum == 1) planWorkList.clear();
				isLastPage = bean.data.isLastPage;
				if (!ListUtils.isEmptyList(bean.data.list)) {
					planWorkList.addAll(bean.data.list);
				}
				iView.getAssistRes(true);
			}

			// On failure the view gets getAssistRes(false).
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
				// Only a null body is rejected; whatever data holds becomes signType.
				signType = bean.data;
				iView.getSignType(true);
			}

			@Override
			public void onFail(Throwable t) {
				iView.getSignType(false);
			}
		});
	}

	/**
	 * Returns the live list that the loaders clear and refill, so an adapter holding it sees each
	 * new page.
	 */
	public List<InspectionTaskListBean.DataBean.ListBean> getTaskList() {
		return taskList;
	}

	public List<AssistPlanWorkBean> getPlanWorkList() {
		return planWorkList;
	}

	public void setSelectTask(InspectionTaskListBean.DataBean.ListBean task) {
		selectTask = task;
	}

	public InspectionTaskListBean.DataBean.ListBean getSelectTask() {
		return selectTask;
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
		return isLastPage;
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
