/*
 * Lists report tasks 20 per page, filtered by a readyBeginDate to readyEndDate window that runs
 * thirty days either side of the time returned by QualityAssuranceSystemApplication.getmTime.
 * onCreateView binds the views, attaches the adapter over mList and fetches page 1.
 * Pull-to-refresh, load-more, the retry button and refreshData all call getdata, which builds the
 * parameters and passes them, with this fragment as the callback, to GetInspectionReturnListImpl.
 * The callbacks replace or append items, switch among the list, no-data and connect-fail views,
 * and end the state kept in SmartRefreshController. A RefreshCallback given to refreshData is told
 * whether each later refresh succeeded.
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
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.minisocodelibrary.view.FullyLinearLayoutManager;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.adapter.InspectionMainPageReportTaskAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.InspectionReportListBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetInspectionReturnListImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class InspectionReportNewTaskFragment extends BaseFragment implements
        OnRefreshLoadMoreListener, NetworkConnectCallback<BaseBean> {

    /**
     * Tag for the list request, checked in the success and failure callbacks.
     */
    private static final String GET_LIST = "GET_LIST";
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;

    private InspectionMainPageReportTaskAdapter adapter;

    /**
     * Changed only by clear and addAll in onSuceed, each time followed by notifying the adapter.
     */
    private List<InspectionReportListBean.DataBean.ListBean> mList = new ArrayList<>();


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
     * Created in onCreateView. getdata and the callbacks read its refresh flag, load flag and
     * page, so none of them may run earlier.
     */
    private SmartRefreshController mRefreshController;

    private GetInspectionReturnListImpl getInspectionReturnList;

    private RefreshCallback fragmentRefreshCallback;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_single_recycleview_and_other_state, null);
        ButterKnife.bind(this, view);
        adapter = new InspectionMainPageReportTaskAdapter(getActivity(), mList);
        // The host must be a QMBaseFragmentActivity, because its loading controller is used by
        // every callback.
        activity = (QMBaseFragmentActivity) getActivity();
        rcv_view.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rcv_view.setAdapter(adapter);

        srl_refresh_layout.setOnRefreshLoadMoreListener(this);
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks for page 1 again without raising either flag.
                getdata(1);
            }
        });

        // Created before the first getdata, which reads its flags at once.
        mRefreshController = new SmartRefreshController(srl_refresh_layout);

        getdata(1);
        return view;

    }

    private void getdata(int page) {
        // The blocking loader shows only when neither flag is raised, which covers the first fetch
        // and retries.
        if (!mRefreshController.isRefresh() && !mRefreshController.isLoad()) {
            activity.mLoadingController.show();
        }
        // Stored before the request so that onLoadMore can ask for the following page.
        mRefreshController.setCurrentPage(page);
        if (getInspectionReturnList == null) {
            getInspectionReturnList = new GetInspectionReturnListImpl(GET_LIST);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", 20);
        params.put("pageNum", page);
        // The window starts from the millisecond value returned by getmTime. Subtracting 30 days
        // gives the start, which is sent as that day at 00:00:00.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(QualityAssuranceSystemApplication.getmTime());
        calendar.add(Calendar.DATE, -30);
        params.put("readyBeginDate", NumberAndTimeUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 00:00:00");
        // The 60 days are added to the calendar that was already moved back, so the net shift is
        // plus 30 days. For a base day D, the window runs from D-30 00:00:00 to D+30 23:59:59,
        // covering 61 calendar days.
        calendar.add(Calendar.DATE, 60);
        params.put("readyEndDate", NumberAndTimeUtils.getTime(calendar.getTimeInMillis(), "yyyy-MM-dd") + " 23:59:59");
        params.put("getState", 1);
        getInspectionReturnList.getList(params, this);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The load flag hides the loader and makes onSuceed append; for example, with current page
        // 1 this requests page 2.
        mRefreshController.setLoad(true);
        getdata(mRefreshController.getCurrentPage() + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The refresh flag hides the loader and lets the outcome reach fragmentRefreshCallback.
        mRefreshController.setRefresh(true);
        getdata(1);
    }

    @Override
    public void onSuceed(String tag, BaseBean data, Response response) {
        activity.mLoadingController.dismiss();
        if (GET_LIST.equals(tag)) {
            if (mRefreshController.isRefresh() && null != fragmentRefreshCallback) {
                fragmentRefreshCallback.refreshRestult(tag, true);
            }
            InspectionReportListBean bean = (InspectionReportListBean) data;
            InspectionReportListBean.DataBean dataBean = bean.getData();
            // Here missing data counts as an empty result, not an error: the no-data view is shown
            // and the controller is stopped with true.
            if (null == dataBean) {
                if (view_refresh.getVisibility() == View.VISIBLE) {
                    view_refresh.setVisibility(View.GONE);
                }
                if (view_no_data.getVisibility() == View.GONE) {
                    view_no_data.setVisibility(View.VISIBLE);
                }
                if (view_connect_fail.getVisibility() == View.VISIBLE) {
                    view_connect_fail.setVisibility(View.GONE);
                }
                mRefreshController.stopGetData(true);
                return;
            }
            int total = dataBean.getTotal();
            // A positive total shows the list and hides both state views. A refresh or first load
            // replaces mList, while a load-more appends to it. With total 30, page 1 leaves 20
            // items and page 2 leaves 30, and each size is passed to setTotalSize together with
            // 30.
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
                    mList.clear();
                }
                mList.addAll(bean.getData().getList());
                adapter.notifyDataSetChanged();
                mRefreshController.stopGetData(true);
                mRefreshController.setTotalSize(total, mList.size());
            } else {
                // A zero total shows the no-data view, and mList keeps whatever it already held.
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


    @Override
    public void onConnectFail(String tag, Throwable e) {
        activity.mLoadingController.dismiss();
        if (tag.equals(GET_LIST)) {
            if (mRefreshController.isRefresh() && null != fragmentRefreshCallback) {
                fragmentRefreshCallback.refreshRestult(tag, false);
            }
            // A connection failure shows only the connect-fail view; view_refresh is hidden too,
            // unlike in InspectionRecentlyTaskFragment.
            mRefreshController.stopFailedGetData();
            view_connect_fail.setVisibility(View.VISIBLE);
            view_no_data.setVisibility(View.GONE);
            view_refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        activity.mLoadingController.dismiss();
        if (tag.equals(GET_LIST)) {
            if (mRefreshController.isRefresh() && null != fragmentRefreshCallback) {
                fragmentRefreshCallback.refreshRestult(tag, false);
            }
            mRefreshController.stopFailedGetData();
            view_connect_fail.setVisibility(View.GONE);
            // A server-reported error shows only the no-data view and also hides view_refresh.
            view_no_data.setVisibility(View.VISIBLE);
            view_refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTokenOverdue() {
        // Handled without a tag check and without touching the state views.
        activity.mLoadingController.dismiss();
        if (mRefreshController.isRefresh() && null != fragmentRefreshCallback) {
            fragmentRefreshCallback.refreshRestult(GET_LIST, false);
        }
        mRefreshController.stopGetData(false);
    }


    /**
     * Must be called after onCreateView, which creates mRefreshController. The callback stays
     * stored, so later pull-to-refresh outcomes are reported to it too, until onDestroy clears it.
     */
    public void refreshData(RefreshCallback fragmentRefreshCallback) {
        this.fragmentRefreshCallback = fragmentRefreshCallback;
        mRefreshController.setRefresh(true);
        getdata(1);
    }

    @Override
    public void onDestroy() {
        // Cleared so that a late response reaches no caller.
        fragmentRefreshCallback = null;
        super.onDestroy();
    }
}
