/*
 * Lists a supplier's inspection tasks in a paged pull-to-refresh list, filtered by a type passed
 * in the arguments. onCreateView binds the views, reads the type and the logged-in user's id, and
 * loads page 1. Pull-to-refresh, load-more, the retry button and refreshData all go through
 * getdata, which builds the parameters and sends them with one reused GetTaskListImpl tagged
 * GET_LIST. The callback methods dismiss the host's loading indicator and end the controller's
 * state. While a pull-to-refresh is running, they also report success or failure to the
 * RefreshCallback last passed to refreshData. onDestroy drops the callback and activity
 * references, which is why each use of activity is null-checked.
 */
package com.valvatro.qualityassurancesystem.fragment.supplier;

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
import com.valvatro.qualityassurancesystem.adapter.SupplierInspectionMainPageTaskAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetTaskListImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class MainPageInspectionTaskFragment extends BaseFragment implements OnRefreshLoadMoreListener, NetworkConnectCallback<BaseBean> {
    /**
     * Type values for makeFragmentWithType. Only WAITTING_TO_DO changes the request, by adding
     * isHavePaper=0. ALL, DOING and FINISH all send the same parameters.
     */
    public static final int ALL = 0;
    public static final int WAITTING_TO_DO = 1;
    public static final int DOING = 2;
    public static final int FINISH = 3;

    private static final String TYPE = "TYPE";
    private static final String GET_LIST = "GET_LIST";

    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.view_refresh)
    View view_refresh;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;

    private SupplierInspectionMainPageTaskAdapter adapter;
    private List<InspectionTaskListBean.DataBean.ListBean> mList = new ArrayList<>();
    private int mType = ALL;
    private SmartRefreshController mRefreshController;
    /**
     * Created on the first getdata call and reused for every later page.
     */
    private GetTaskListImpl getInspectionTaskList;
    private QMBaseFragmentActivity activity;
    /**
     * Set by refreshData and notified only while the refresh flag is set. onDestroy clears it.
     */
    private RefreshCallback fragmentRefreshCallback;
    /**
     * Filled in onCreateView from the logged-in user bean and sent as supplierId with every
     * request.
     */
    private String supplierId = "";

    public static MainPageInspectionTaskFragment makeFragmentWithType(int type) {
        MainPageInspectionTaskFragment mainPageInspectionTaskFragment = new MainPageInspectionTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        mainPageInspectionTaskFragment.setArguments(bundle);
        return mainPageInspectionTaskFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_single_recycleview_and_other_state, null);
        ButterKnife.bind(this, view);
        adapter = new SupplierInspectionMainPageTaskAdapter(getActivity(), mList);
        activity = (QMBaseFragmentActivity) getActivity();
        mType = getArguments().getInt(TYPE, ALL);
        rcv_view.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rcv_view.setAdapter(adapter);
        srl_refresh_layout.setOnRefreshLoadMoreListener(this);
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdata(1);
            }
        });
        // The controller is created before getdata(1), which reads its flags.
        mRefreshController = new SmartRefreshController(srl_refresh_layout);
        Bundle bundle = getArguments();
        // Reads the type again, this time with a null check on the arguments. If TYPE is absent,
        // the type falls back to ALL.
        if (bundle != null) {
            mType = bundle.getInt(MainPageInspectionTaskFragment.TYPE, MainPageInspectionTaskFragment.ALL);
        }
        supplierId = QualityAssuranceSystemApplication.getmUserBean().getData().getUserId();
        getdata(1);
        return view;
    }

    private void getdata(int page) {
        // The blocking indicator is shown only when neither a pull-to-refresh nor a load-more is
        // running.
        if (!mRefreshController.isRefresh() && !mRefreshController.isLoad()) {
            activity.mLoadingController.show();
        }
        mRefreshController.setCurrentPage(page);
        if (getInspectionTaskList == null) {
            getInspectionTaskList = new GetTaskListImpl(GET_LIST);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", 20);
        params.put("pageNum", page);
        params.put("supplierId", supplierId);
        if (mType == WAITTING_TO_DO) {
            params.put("isHavePaper", 0);
        }
        // task status codes to be listed
        ArrayList<String> taskStatusList = new ArrayList<>();
        // The same six status values are sent for every type.
        taskStatusList.add(String.valueOf(0));
        taskStatusList.add(String.valueOf(4));
        taskStatusList.add(String.valueOf(6));
        taskStatusList.add(String.valueOf(8));
        taskStatusList.add(String.valueOf(10));
        taskStatusList.add(String.valueOf(14));
        params.put("statusList", taskStatusList);
        getInspectionTaskList.getList(params, this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        mRefreshController.setLoad(true);
        getdata(mRefreshController.getCurrentPage() + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        mRefreshController.setRefresh(true);
        getdata(1);
    }

    @Override
    public void onSuceed(String tag, BaseBean bean, Response response) {
        if (activity != null) {
            activity.mLoadingController.dismiss();
        }
        if (GET_LIST.equals(tag)) {
            // Only a pull-to-refresh reports its outcome, so a refreshData caller receives true
            // here. initData then fills the list.
            if (mRefreshController.isRefresh()) {
                if (fragmentRefreshCallback != null) {
                    fragmentRefreshCallback.refreshRestult(tag, true);
                }
            }
            initData((InspectionTaskListBean) bean);
        }
    }

    private void initData(InspectionTaskListBean bean) {
        // A null bean or null data shows a dialog and ends the state without changing the views.
        if (bean == null || bean.getData() == null) {
            if (activity != null) {
                activity.makeSimpleShowMsgDialogShow("no data", false, true);
            }
            mRefreshController.stopGetData(false);
        } else {
            if (view_connect_fail.getVisibility() == View.VISIBLE) {
                view_connect_fail.setVisibility(View.GONE);
            }
            List<InspectionTaskListBean.DataBean.ListBean> list = bean.getData().getList();
            if (bean.getData().getTotal() > 0) {
                if (view_refresh.getVisibility() == View.GONE) {
                    view_refresh.setVisibility(View.VISIBLE);
                }
                if (view_no_data.getVisibility() == View.VISIBLE) {
                    view_no_data.setVisibility(View.GONE);
                }
                // Any response that is not a load-more replaces the rows. For example, a load-more
                // after 20 rows with a total of 35 appends 15 rows and passes 35 and 35 to
                // setTotalSize.
                if (!mRefreshController.isLoad()) {
                    mList.clear();
                }
                mList.addAll(list);
                mRefreshController.setTotalSize(bean.getData().getTotal(), mList.size());
                adapter.notifyDataSetChanged();
            } else {
                // With a total of 0, the list is hidden and the empty view shown. mList keeps its
                // old rows, and the adapter is not notified.
                if (view_refresh.getVisibility() == View.VISIBLE) {
                    view_refresh.setVisibility(View.GONE);
                }
                if (view_no_data.getVisibility() == View.GONE) {
                    view_no_data.setVisibility(View.VISIBLE);
                }
            }
            // Runs for both zero and non-zero totals.
            mRefreshController.stopGetData(true);
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable throwable) {
        if (activity != null) {
            activity.mLoadingController.dismiss();
        }
        if (tag.equals(GET_LIST)) {
            if (mRefreshController.isRefresh()) {
                if (fragmentRefreshCallback != null) {
                    fragmentRefreshCallback.refreshRestult(tag, false);
                }
            }
            // On a connection failure, the failure view is shown and the list container stays
            // visible.
            mRefreshController.stopFailedGetData();
            view_connect_fail.setVisibility(View.VISIBLE);
            view_no_data.setVisibility(View.GONE);
            view_refresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetDataFail(String tag, String message, String code) {
        if (activity != null) {
            activity.mLoadingController.dismiss();
        }
        if (tag.equals(GET_LIST)) {
            if (mRefreshController.isRefresh()) {
                if (fragmentRefreshCallback != null) {
                    fragmentRefreshCallback.refreshRestult(tag, false);
                }
            }
            // On a server error, the empty view is shown instead of the failure view, and the list
            // container stays visible.
            mRefreshController.stopFailedGetData();
            view_connect_fail.setVisibility(View.GONE);
            view_no_data.setVisibility(View.VISIBLE);
            view_refresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTokenOverdue() {
        // This dismisses the indicator and ends the request state. No token-refresh prompt is shown
        // from this fragment.
        if (activity != null) {
            activity.mLoadingController.dismiss();
        }
        if (mRefreshController.isRefresh()) {
            if (fragmentRefreshCallback != null) {
                fragmentRefreshCallback.refreshRestult(GET_LIST, false);
            }
        }
        mRefreshController.stopGetData(false);
    }

    /**
     * Lets a host force a reload of page 1 and learn its outcome through refreshCallback. The
     * refresh flag hides the blocking indicator and makes the rows be replaced. mRefreshController
     * is created in onCreateView, so this must be called after that.
     */
    public void refreshData(RefreshCallback refreshCallback) {
        this.fragmentRefreshCallback = refreshCallback;
        mRefreshController.setRefresh(true);
        getdata(1);
    }

    @Override
    public void onDestroy() {
        // Clearing these stops late responses from reaching the callback, and skips the indicator
        // through the activity null checks.
        fragmentRefreshCallback = null;
        activity = null;
        super.onDestroy();
    }
}
