/*
 * Shows a paged list of plan-work items inside a pull-to-refresh layout and leaves fetching and
 * page state to ItineraryListPresenter. onCreateView binds the views, wires the refresh and
 * item-click listeners, and creates the presenter with the status stored earlier by setNowStatus.
 * lazyLoad and the refresh listener ask the presenter for data, and the presenter answers through
 * getListRes or getAssistRes. Those callbacks stop the loading animations, turn off load-more on
 * the last page and hand the presenter's list to the recycler view. Tapping an item opens either
 * the inspection task screen or the trip detail screen, depending on the item's situation.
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
import com.valvatro.qualityassurancesystem.activity.InspectionTaskActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditTripDetailActivity;
import com.valvatro.qualityassurancesystem.bean.AssistPlanWorkBean;
import com.valvatro.qualityassurancesystem.bean.PlanWorkSituation;
import com.valvatro.qualityassurancesystem.fragment.SPLazyBaseFragment;
import com.valvatro.qualityassurancesystem.iview.auditman.IGoToAuditView;
import com.valvatro.qualityassurancesystem.presenter.auditman.ItineraryListPresenter;
import com.valvatro.qualityassurancesystem.utils.ListUtils;
import com.valvatro.qualityassurancesystem.view.CustomRecycleView;
import com.valvatro.qualityassurancesystem.view.auditman.AssistRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ItineraryListFragment extends SPLazyBaseFragment implements IGoToAuditView {
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rcv_view_assis)
    AssistRecycleView rcv_view_assis;

    @BindView(R.id.view_no_data)
    View view_no_data;

    /**
     * Created in onCreateView; both listeners and refreshData dereference it, so they rely on the
     * view having been created.
     */
    private ItineraryListPresenter presenter;
    /**
     * Read only once, in onCreateView, so a value set after the view exists never reaches the
     * presenter through this field.
     */
    private int nowStatus;
    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            // Pull-to-refresh restarts paging at page 1 before fetching.
            presenter.setPageNum(1);
            presenter.getRealListData();
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            // Load-more asks for the next page, so after page 2 it requests page 3.
            presenter.setPageNum(presenter.getPageNum() + 1);
            presenter.getRealListData();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_itinerary_list, container, false);
        ButterKnife.bind(this, view);
        srl_refresh_layout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        rcv_view_assis.setViewHandleListener(viewAssistHandleListener);
        // The presenter gets this fragment as its view and reports results through the
        // IGoToAuditView callbacks below.
        presenter = new ItineraryListPresenter(getActivity(), this);
        presenter.setNowStatus(nowStatus);
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(presenter);
        return view;
    }

    @Override
    protected void lazyLoad() {
        // The loading indicator shown here is dismissed in getListRes or getAssistRes; the fetch
        // uses whatever page number the presenter currently holds.
        mLoadingController.show();
        presenter.getRealListData();
    }



    /**
     * Reloads from page 1 like pull-to-refresh, but without showing the loading indicator.
     */
    public void refreshData() {
        presenter.setPageNum(1);
        presenter.getRealListData();
    }

    public void setNowStatus(int nowStatus) {
        this.nowStatus = nowStatus;
    }


    private CustomRecycleView.ViewHandleListener viewAssistHandleListener=new CustomRecycleView.ViewHandleListener() {
        @Override
        public void itemClick(int position) {
            // The position indexes the presenter's list, which is the same list the result
            // callbacks last passed to the recycler view.
            AssistPlanWorkBean planWorkBean = presenter.getPlanWorkList().get(position);
            // An inspection-task item opens InspectionTaskActivity with its plan id and request
            // code 1000. Every other item opens the trip detail screen with the whole bean
            // serialized under KEY_PLAN_BEAN.
            if (planWorkBean.getSituation() == PlanWorkSituation.INSPECTION_TASK.situation) {
                InspectionTaskActivity.startActivityForCheckTask(getActivity(), planWorkBean.getPlanId(), 1000);
                return;
            }
            Intent intent = new Intent(getContext(), AuditTripDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_PLAN_BEAN", planWorkBean);
            intent.putExtras(bundle);
            startActivity(intent);

        }


    };

    @Override
    public void getSignType(boolean result) {

    }

    @Override
    public void getListRes(boolean result) {
        // Runs whether or not the request succeeded, so the animations never stay stuck. Load-more
        // is re-enabled first, so a last-page state from an earlier result does not carry over.
        mLoadingController.dismiss();
        srl_refresh_layout.finishRefresh();
        srl_refresh_layout.finishLoadMore();
        srl_refresh_layout.setEnableLoadMore(true);
        // On failure the list keeps showing its previous contents.
        if (result){
            if (presenter.isLastPage()){
                srl_refresh_layout.setEnableLoadMore(false);
            }
            rcv_view_assis.refreshData(presenter.getPlanWorkList());
        }
    }  @Override
    public void getAssistRes(boolean result) {
        mLoadingController.dismiss();
        srl_refresh_layout.finishRefresh();
        srl_refresh_layout.finishLoadMore();
        srl_refresh_layout.setEnableLoadMore(true);
        if (result){
            if (presenter.isLastPage()){
                srl_refresh_layout.setEnableLoadMore(false);
            }
            List<AssistPlanWorkBean> planWorkBeanList = presenter.getPlanWorkList();
            // The placeholder shows by default and is hidden only when the list has items, so a
            // null or empty list leaves it visible.
            view_no_data.setVisibility(View.VISIBLE);
            if (!ListUtils.isEmptyList(planWorkBeanList)) {
                view_no_data.setVisibility(View.GONE);
            }
            rcv_view_assis.refreshData(planWorkBeanList);
        }

    }


}
