/*
 * Shows a paged list of recent inspection tasks in one of two modes, apply or report, chosen by
 * the type that getApplyTask or getReportTask stores in the arguments. onCreateView binds the
 * views, picks the matching adapter and list, and fetches page 1. Pull-to-refresh, load-more, the
 * retry button and refreshData all call getdata, which sends the request with this fragment as the
 * callback. The network callbacks fill the list and switch between the list, no-data and
 * connect-fail views. They also end the fetch state held in the shared SmartRefreshController, and
 * report refresh outcomes to a RefreshCallback when refreshData supplied one.
 */
package com.valvatro.qualityassurancesystem.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.minisocodelibrary.view.FullyLinearLayoutManager;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.adapter.InspectionMainPageApplyTaskAdapter;
import com.valvatro.qualityassurancesystem.adapter.InspectionMainPageReportTaskAdapter;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyBean;
import com.valvatro.qualityassurancesystem.bean.InspectionReportListBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetRencentylTaskListImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class InspectionRecentlyTaskFragment extends BaseFragment implements
        OnRefreshLoadMoreListener, NetworkConnectCallback<BaseBean> {

    /**
     * Mode value for report tasks; it is also sent as the request's type parameter.
     */
    private static final int INSPECTION_REPORT = 204;
    /**
     * Mode value for apply tasks; it is also the fallback when the arguments carry no type.
     */
    private static final int INSPECTION_APPLY = 201;
    /**
     * Tag given to the loader and compared in the success and failure callbacks, so only this list
     * request changes the screen.
     */
    private static final String GET_LIST = "GET_LIST";
    private static final String TYPE = "type";
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    /**
     * Read once in onCreateView. A value other than the two constants leaves both adapters null
     * and makes getdata send no request.
     */
    private int mType;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;

    private InspectionMainPageApplyTaskAdapter mApplyAdapter;

    private InspectionMainPageReportTaskAdapter mReportAdapter;

    /**
     * Only the list that matches mType is used. It is handed to its adapter in onCreateView, and
     * later cleared and appended in place.
     */
    private List<InspectionReportListBean.DataBean.ListBean> mReportList = new ArrayList<>();

    private List<InspectionApplyBean.DataBean.ListBean> mApplyList = new ArrayList<>();


    @BindView(R.id.view_no_data)
    View view_no_data;

    @BindView(R.id.view_connect_fail)
    View view_connect_fail;

    @BindView(R.id.btn_refresh)
    Button btn_refresh;

    @BindView(R.id.view_refresh)
    View view_refresh;

    private QMBaseFragmentActivity activity;

    /**
     * Created in onCreateView. It holds the refresh flag, load flag and current page that getdata
     * and the callbacks read, so none of them may run before the view exists.
     */
    private SmartRefreshController mRefreshController;

    /**
     * Built on the first getdata call and reused for every later page.
     */
    private GetRencentylTaskListImpl getRecentliList;

    /**
     * Set only by refreshData and cleared in onDestroy; while it is null, refresh outcomes are
     * reported to no one.
     */
    private RefreshCallback fragmentRefreshCallback;

    /**
     * Puts the apply mode into the arguments, so onCreateView can read it when the view is built.
     */
    public static InspectionRecentlyTaskFragment getApplyTask() {
        InspectionRecentlyTaskFragment fragment = new InspectionRecentlyTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, INSPECTION_APPLY);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as getApplyTask, but stores the report mode.
     */
    public static InspectionRecentlyTaskFragment getReportTask() {
        InspectionRecentlyTaskFragment fragment = new InspectionRecentlyTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, INSPECTION_REPORT);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_single_recycleview_and_other_state, null);
        ButterKnife.bind(this, view);
        // The host must be a QMBaseFragmentActivity, because every callback uses its loading
        // controller and the success path also uses its message dialog.
        activity = (QMBaseFragmentActivity) getActivity();
        // Falls back to apply mode when TYPE is missing from the arguments.
        mType = getArguments().getInt(TYPE, INSPECTION_APPLY);
        rcv_view.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        if (mType == INSPECTION_REPORT) {
            mReportAdapter = new InspectionMainPageReportTaskAdapter(getActivity(), mReportList);
            rcv_view.setAdapter(mReportAdapter);
        } else if (mType == INSPECTION_APPLY) {
            mApplyAdapter = new InspectionMainPageApplyTaskAdapter(getActivity(), mApplyList);
            rcv_view.setAdapter(mApplyAdapter);
        }

        srl_refresh_layout.setOnRefreshLoadMoreListener(this);
        // Retry asks for page 1 again without raising either flag, unlike onRefresh and
        // onLoadMore.
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdata(1);
            }
        });
        // The controller has to exist before the first getdata, which reads its flags straight
        // away.
        mRefreshController = new SmartRefreshController(srl_refresh_layout);
        getdata(1);
        return view;
    }

    @Override
    public void onDestroy() {
        // Cleared so that a response arriving after destruction does not reach the caller that
        // registered it.
        fragmentRefreshCallback = null;
        super.onDestroy();
    }

    /**
     * Requests one page of 20 items; pages start at 1. The blocking loader shows only when neither
     * the refresh flag nor the load flag is set, which is the first load from onCreateView or a
     * btn_refresh retry.
     */
    private void getdata(int page) {
        if (!mRefreshController.isRefresh() && !mRefreshController.isLoad()) {
            activity.mLoadingController.show();
        }
        // Recorded before the request so the next onLoadMore asks for this page plus one. A failed
        // load-more steps it back.
        mRefreshController.setCurrentPage(page);
        if (getRecentliList == null) {
            getRecentliList = new GetRencentylTaskListImpl(GET_LIST);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", 20);
        params.put("pageNum", page);
        params.put("type", mType);
        // mType both goes into params and selects the endpoint; the report branch uses
        // getReportList.
        if (mType == INSPECTION_APPLY) {
            getRecentliList.getApplyList(params, this);
        } else if (mType == INSPECTION_REPORT) {
            getRecentliList.getReportList(params, this);
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Raising the load flag keeps the blocking loader hidden and makes onSuceed append to the
        // list instead of replacing it.
        mRefreshController.setLoad(true);
        // For example, with current page 2 this requests page 3.
        getdata(mRefreshController.getCurrentPage() + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The refresh flag hides the blocking loader and lets the outcome reach
        // fragmentRefreshCallback.
        mRefreshController.setRefresh(true);
        getdata(1);
    }

    @Override
    public void onSuceed(String tag, BaseBean data, Response response) {
        // The loader is dismissed first, so it also closes on the early return for missing data.
        activity.mLoadingController.dismiss();
        if (GET_LIST.equals(tag)) {
            // The refresh flag is read here, before stopGetData is called further down.
            if (mRefreshController.isRefresh() && null != fragmentRefreshCallback) {
                fragmentRefreshCallback.refreshRestult(tag, true);
            }
            if (mType == INSPECTION_APPLY) {
                InspectionApplyBean bean = (InspectionApplyBean) data;
                // Missing data is treated as a failure: the controller is stopped with false, a
                // message dialog is shown, and the list and state views stay as they were.
                if (null == bean.getData()) {
                    mRefreshController.stopGetData(false);
                    activity.makeSimpleShowMsgDialogShow("network no callback", true, false);
                    return;
                }
                int total = bean.getData().getTotal();
                // A positive total shows the list area and hides both state views; zero or less
                // shows only the no-data view.
                if (total > 0) {
                    if (view_refresh.getVisibility() == View.GONE) {
                        view_refresh.setVisibility(View.VISIBLE);
                    }
                    if (view_no_data.getVisibility() == View.VISIBLE) {
                        view_no_data.setVisibility(View.GONE);
                    }
                    if (view_connect_fail.getVisibility() == View.VISIBLE) {
                        view_connect_fail.setVisibility(View.GONE);
                    }
                    // A refresh or first load replaces the list, while a load-more appends to it.
                    // Example with total 45 and up to 20 items per page: pages 1, 2 and 3 bring
                    // the list to 20, 40 and 45 items, and setTotalSize receives 45 together with
                    // each of those sizes.
                    if (!mRefreshController.isLoad()) {
                        mApplyList.clear();
                    }
                    mApplyList.addAll(bean.getData().getList());
                    mApplyAdapter.notifyDataSetChanged();
                    mRefreshController.stopGetData(true);
                    mRefreshController.setTotalSize(total, mApplyList.size());
                } else {
                    // An empty result still stops the controller with true, and the list itself is
                    // not cleared.
                    mRefreshController.stopGetData(true);
                    if (view_refresh.getVisibility() == View.VISIBLE) {
                        view_refresh.setVisibility(View.GONE);
                    }
                    if (view_no_data.getVisibility() == View.GONE) {
                        view_no_data.setVisibility(View.VISIBLE);
                    }
                    if (view_connect_fail.getVisibility() == View.VISIBLE) {
                        view_connect_fail.setVisibility(View.GONE);
                    }
                }
            } else if (mType == INSPECTION_REPORT) {
                // Report mode repeats the apply branch step for step, using
                // InspectionReportListBean, mReportList and mReportAdapter.
                InspectionReportListBean bean = (InspectionReportListBean) data;
                if (null == bean.getData()) {
                    mRefreshController.stopGetData(false);
                    activity.makeSimpleShowMsgDialogShow("network no callback", true, false);
                    return;
                }
                int total = bean.getData().getTotal();
                if (total > 0) {
                    if (view_refresh.getVisibility() == View.GONE) {
                        view_refresh.setVisibility(View.VISIBLE);
                    }
                    if (view_no_data.getVisibility() == View.VISIBLE) {
                        view_no_data.setVisibility(View.GONE);
                    }
                    if (view_connect_fail.getVisibility() == View.VISIBLE) {
                        view_connect_fail.setVisibility(View.GONE);
                    }
                    if (!mRefreshController.isLoad()) {
                        mReportList.clear();
                    }
                    mReportList.addAll(bean.getData().getList());
                    mReportAdapter.notifyDataSetChanged();
                    mRefreshController.stopGetData(true);
                    mRefreshController.setTotalSize(total, mReportList.size());
                } else {
                    mRefreshController.stopGetData(true);
                    if (view_refresh.getVisibility() == View.VISIBLE) {
                        view_refresh.setVisibility(View.GONE);
                    }
                    if (view_no_data.getVisibility() == View.GONE) {
                        view_no_data.setVisibility(View.VISIBLE);
                    }
                    if (view_connect_fail.getVisibility() == View.VISIBLE) {
                        view_connect_fail.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    @Override
    public void onConnectFail(String tag, Throwable e) {
        activity.mLoadingController.dismiss();
        if (tag.equals(GET_LIST)) {
            if (mRefreshController.isRefresh() && null != fragmentRefreshCallback) {
                fragmentRefreshCallback.refreshRestult(tag, false);
            }
            // A connection failure shows the connect-fail view and keeps view_refresh visible;
            // items already in the list are not removed.
            mRefreshController.stopFailedGetData();
            view_connect_fail.setVisibility(View.VISIBLE);
            view_no_data.setVisibility(View.GONE);
            view_refresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        activity.mLoadingController.dismiss();
        if (tag.equals(GET_LIST)) {
            if (mRefreshController.isRefresh() && null != fragmentRefreshCallback) {
                fragmentRefreshCallback.refreshRestult(tag, false);
            }
            // A server-reported error shows the no-data view instead of the connect-fail view, and
            // view_refresh stays visible here as well.
            mRefreshController.stopFailedGetData();
            view_connect_fail.setVisibility(View.GONE);
            view_no_data.setVisibility(View.VISIBLE);
            view_refresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTokenOverdue() {
        // The loader is dismissed and the refresh state is stopped here.
        activity.mLoadingController.dismiss();
        // There is no tag check here; a pending refresh caller is told that GET_LIST failed.
        if (mRefreshController.isRefresh() && null != fragmentRefreshCallback) {
            fragmentRefreshCallback.refreshRestult(GET_LIST, false);
        }
        // Stops with false, as for missing data, and leaves the state views unchanged.
        mRefreshController.stopGetData(false);
    }


    /**
     * Lets a host start a refresh and learn its outcome. It must be called after onCreateView,
     * which creates mRefreshController. The callback stays stored, so later pull-to-refresh
     * outcomes are reported to it too, until onDestroy clears it.
     */
    public void refreshData(RefreshCallback fragmentRefreshCallback) {
        this.fragmentRefreshCallback = fragmentRefreshCallback;
        mRefreshController.setRefresh(true);
        getdata(1);
    }
}
