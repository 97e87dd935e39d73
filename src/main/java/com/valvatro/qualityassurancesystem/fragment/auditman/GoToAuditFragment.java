/*
 * Shows audit work in one of two lists, both fed by a GoToAuditPresenter: a task list when
 * nowStatus is 0, and an assist plan list otherwise. The presenter owns paging, the loaded lists,
 * the selected task and the sign type. The fragment asks it for data on lazy load, pull to refresh
 * and load more, then redraws from it in the result callbacks. Tapping an item stores it as the
 * selected task and requests its sign type; on success a sticky SignInOrOutEvent carries the task
 * to SignInOrOutActivity.
 */
package com.valvatro.qualityassurancesystem.fragment.auditman;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.auditman.SignInOrOutActivity;
import com.valvatro.qualityassurancesystem.bean.AssistPlanWorkBean;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.event.SignInOrOutEvent;
import com.valvatro.qualityassurancesystem.fragment.SPLazyBaseFragment;
import com.valvatro.qualityassurancesystem.iview.auditman.IGoToAuditView;
import com.valvatro.qualityassurancesystem.presenter.auditman.GoToAuditPresenter;
import com.valvatro.qualityassurancesystem.view.CustomRecycleView;
import com.valvatro.qualityassurancesystem.view.auditman.AssistRecycleView;
import com.valvatro.qualityassurancesystem.view.auditman.GoToAuditRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

public class GoToAuditFragment extends SPLazyBaseFragment implements IGoToAuditView {
  @BindView(R.id.rcv_main_view) GoToAuditRecycleView rcv_main_view;
  @BindView(R.id.srl_refresh_layout) SmartRefreshLayout srl_refresh_layout;
  @BindView(R.id.rcv_view_assis) AssistRecycleView rcv_view_assis;
  /**
   * Must be set through setNowStatus before onCreateView, where it is handed to the presenter and
   * decides which list becomes visible.
   */
  private int nowStatus;
  private GoToAuditPresenter presenter;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,Bundle savedInstanceState){
    View mRootView = inflater.inflate(R.layout.fragment_goto_audit, container, false);
    ButterKnife.bind(this, mRootView);
    srl_refresh_layout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
    rcv_view_assis.setViewHandleListener(viewAssistHandleListener);
    rcv_view_assis.setSource(1);
    rcv_main_view.setViewHandleListener(viewHandleListener);
    presenter = new GoToAuditPresenter(this);
    // nowStatus is copied once here, so a later setNowStatus call neither reaches this presenter
    // nor changes the visible list.
    presenter.setNowStatus(nowStatus);
    if (nowStatus == 0) {
      rcv_main_view.setVisibility(View.VISIBLE);
    } else {
      rcv_view_assis.setVisibility(View.VISIBLE);
    }
    // Registered so the presenter receives this fragment's lifecycle events.
    getLifecycle().addObserver(presenter);
    return mRootView;
  }

  @Override
  protected void lazyLoad() {
    // The loader is dismissed again in the result callbacks.
    mLoadingController.show();
    presenter.getListData();

  }

  public void setNowStatus(int nowStatus) {
    this.nowStatus = nowStatus;
  }

  @Override
  public void getListRes(boolean b) {
    mLoadingController.dismiss();
    // Both refresh and load more are ended, whichever gesture started the request. Load more is
    // re-enabled before the last-page check, so a refresh after reaching the end allows paging
    // again.
    srl_refresh_layout.finishRefresh();
    srl_refresh_layout.finishLoadMore();
    srl_refresh_layout.setEnableLoadMore(true);
    // On failure the list keeps showing its previous data.
    if (b) {
      if (presenter.isLastPage()) {
        srl_refresh_layout.setEnableLoadMore(false);
      }
      rcv_main_view.refreshData(presenter.getTaskList());
    }
  }

  @Override
  public void getAssistRes(boolean b) {
    mLoadingController.dismiss();
    srl_refresh_layout.finishRefresh();
    srl_refresh_layout.finishLoadMore();
    srl_refresh_layout.setEnableLoadMore(true);
    if (b) {
      if (presenter.isLastPage()) {
        srl_refresh_layout.setEnableLoadMore(false);
      }
      rcv_view_assis.refreshData(presenter.getPlanWorkList());
    }
  }



  @Override
  public void getSignType(boolean b) {
    mLoadingController.dismiss();
    if (b) {
      SignInOrOutEvent signInOrOutEvent = new SignInOrOutEvent();
      // A sign type of 1 marks sign-in; any other value is sent as sign-out.
      signInOrOutEvent.mIsSiginIn = presenter.getSignType() == 1;
      signInOrOutEvent.data = presenter.getSelectTask();
      // Posted sticky before the activity starts, so a subscriber that registers afterwards still
      // receives it.
      EventBus.getDefault().postSticky(signInOrOutEvent);
      Intent mainViewIntent = new Intent(getContext(), SignInOrOutActivity.class);
      startActivity(mainViewIntent);
    }
  }

  private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
      // The page number advances before the request; for example, from page 2 this asks for page
      // 3.
      presenter.setPageNum(presenter.getPageNum()+1);
      presenter.getListData();
    }


    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
      // A refresh always restarts from page 1.
      presenter.setPageNum(1);
      presenter.getListData();
    }
  };




  private CustomRecycleView.ViewHandleListener viewHandleListener = new CustomRecycleView.ViewHandleListener() {
    @Override
    public void itemClick(int position) {
      // position indexes into the presenter's task list, so the recycler view must show that same
      // list in the same order.
      InspectionTaskListBean.DataBean.ListBean bean = (InspectionTaskListBean.DataBean.ListBean) presenter.getTaskList().get(position);
      presenter.setSelectTask(bean);
      mLoadingController.show();
      presenter.getSignType(bean.getTaskId(),bean.getTaskType());
    }
  };

  private CustomRecycleView.ViewHandleListener viewAssistHandleListener = new CustomRecycleView.ViewHandleListener() {
    @Override
    public void itemClick(int position) {
      AssistPlanWorkBean bean = (AssistPlanWorkBean) presenter.getPlanWorkList().get(position);
      // Assist items are converted into a task bean so they go through the same sign-type request
      // and event as regular tasks. planId becomes taskId, planNo becomes the task number, and
      // situation becomes the task type.
      InspectionTaskListBean.DataBean.ListBean taskBean = new InspectionTaskListBean.DataBean.ListBean();

      taskBean.setTaskId(bean.getPlanId());
      // Supplier code and name stay unset when the plan has no apply data.
      if(bean.getApply() != null) {
        taskBean.setTaskSupCode(bean.getApply().getSupplierCode());
        taskBean.setTaskSupName(bean.getApply().getSupplierName());
      }
      taskBean.setTaskNumber(bean.getPlanNo());
      taskBean.setTaskType(bean.getSituation());
      presenter.setSelectTask(taskBean);
      mLoadingController.show();
      presenter.getSignType(taskBean.getTaskId(),taskBean.getTaskType());
    }
  };

}
