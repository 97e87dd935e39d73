/*
 * Shows a pull-to-refresh list of audit-factory schedule entries, fetched 20 per page with the
 * fragment's type sent as taskType. The factory methods put the type and flags into arguments.
 * onCreateView reads them, picks one of two adapters over the shared mList, and may load page 1 at
 * once. Every fetch goes through getdata, and its result comes back to onSuceed, onConnectFail,
 * onGetDataFail or onTokenOverdue. Those callbacks rewrite mList, switch between the list, no-data
 * and connection-failure views, and end the controller's refresh or load state. A parent that
 * calls refreshData passes a RefreshCallback and is told whether that refresh succeeded.
 */
package com.valvatro.qualityassurancesystem.fragment.auditfactorymanager;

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
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryMainPageTaskAdapter;
import com.valvatro.qualityassurancesystem.adapter.AuditFactorySchedulAdapter;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryScheduleBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.model.auditfacotry.impl.GetAuditFacotryScheduleListImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 审核管理 -- 计划 -- 排期 分页面碎片
 */
public class AuditFacotrySchedulSmallFragment extends BaseFragment implements NetworkConnectCallback<BaseBean>, OnRefreshLoadMoreListener {


    /**
     * Without GET_DATA_IMMEDIATELY, the first page loads in onCreateView only when type is 0. For
     * other types it waits for getData, refreshData, a pull or onResume.
     */
    public static AuditFacotrySchedulSmallFragment makeNewFragment(int type) {
        AuditFacotrySchedulSmallFragment auditFacotrySchedulSmallFragment = new AuditFacotrySchedulSmallFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(WHICH_TYPE, type);
        auditFacotrySchedulSmallFragment.setArguments(bundle);
        return auditFacotrySchedulSmallFragment;
    }

    /**
     * Sets GET_DATA_IMMEDIATELY, so page 1 loads in onCreateView whatever the type.
     */
    public static AuditFacotrySchedulSmallFragment makeNewFragmentAndGetDate(int type) {
        AuditFacotrySchedulSmallFragment auditFacotrySchedulSmallFragment = new AuditFacotrySchedulSmallFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(WHICH_TYPE, type);
        bundle.putBoolean(GET_DATA_IMMEDIATELY, true);
        auditFacotrySchedulSmallFragment.setArguments(bundle);
        return auditFacotrySchedulSmallFragment;
    }

    /**
     * 是否是最新的任务通知
     */
    public static AuditFacotrySchedulSmallFragment maekNewTaskFragment() {
        // Type 0 plus the new-task flag makes onCreateView use AuditFactoryMainPageTaskAdapter,
        // and because the type is 0 it also loads page 1 at once.
        AuditFacotrySchedulSmallFragment auditFacotrySchedulSmallFragment = new AuditFacotrySchedulSmallFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(WHICH_TYPE, 0);
        bundle.putBoolean(IS_MAIN_PAGE_NEW_TASK, true);
        auditFacotrySchedulSmallFragment.setArguments(bundle);
        return auditFacotrySchedulSmallFragment;
    }

    private static final String WHICH_TYPE = "WHICH_TYPE";

    private static final String GET_DATA_IMMEDIATELY = "GET_DATA_IMMEDIATELY";

    private static final String IS_MAIN_PAGE_NEW_TASK = "new_task";

    /**
     * The same tag goes on the request and is compared in every callback, so responses carrying
     * another tag skip the list handling.
     */
    private static final String GET_AUDIT_FACTORY_SCHEDUL = "get_schedul";

    private int mType;

    private boolean mIsNewTask;

    private QMBaseFragmentActivity activity;

    @BindView(R.id.srl_refresh_layout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout srl_refresh_layout;

    @BindView(R.id.rcv_view)
    RecyclerView rlv_view;

    @BindView(R.id.view_no_data)
    View view_no_data;

    @BindView(R.id.view_connect_fail)
    View view_connect_fail;

    @BindView(R.id.view_refresh)
    View view_refresh;

    @BindView(R.id.btn_refresh)
    Button btn_refresh;

    private SmartRefreshController smartRefreshController;

    private AuditFactorySchedulAdapter mAdapter;

    private AuditFactoryMainPageTaskAdapter mNewTaskAdapter;

    /**
     * Stays true until the first successful response. Until then onResume does not reload, which
     * avoids a second fetch right after onCreateView.
     */
    private boolean isFirstTimeLoad = true;

    /**
     * Both adapters are built over this one list, but only one of them exists per instance. That
     * is why each notify call is chosen by mIsNewTask.
     */
    private List<AuditFactoryScheduleBean.DataBean.ListBean> mList = new ArrayList<>();

    /**
     * Set only by refreshData and cleared in onDestroy.
     */
    private RefreshCallback refreshCallback;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_single_recycleview_and_other_state, null);
        ButterKnife.bind(this, view);
        // Arguments must be set, as every factory method does, because they are read without a
        // null check.
        mType = getArguments().getInt(WHICH_TYPE, 0);
        mIsNewTask = getArguments().getBoolean(IS_MAIN_PAGE_NEW_TASK, false);
        boolean getDataImmediately = getArguments().getBoolean(GET_DATA_IMMEDIATELY, false);
        // The hosting activity must be a QMBaseFragmentActivity; the loading dialog, toasts and
        // dialogs all come from it.
        activity = (QMBaseFragmentActivity) getActivity();
        rlv_view.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        if (mIsNewTask) {
            mNewTaskAdapter = new AuditFactoryMainPageTaskAdapter(getActivity(), mList);
            rlv_view.setAdapter(mNewTaskAdapter);

        } else {
            mAdapter = new AuditFactorySchedulAdapter(getActivity(), mList);

            rlv_view.setAdapter(mAdapter);
        }

        smartRefreshController = new SmartRefreshController(srl_refresh_layout);
        srl_refresh_layout.setOnRefreshLoadMoreListener(this);

        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry asks again for whatever page the controller reports as current.
                getdata(smartRefreshController.getCurrentPage());
            }
        });

        // Example: makeNewFragment(0) or makeNewFragmentAndGetDate(2) loads page 1 here, while
        // makeNewFragment(2) does not.
        if (getDataImmediately || mType == 0) {
            getdata(1);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // After any successful response, every resume reloads page 1.
        if (!isFirstTimeLoad) {
            getdata(1);
        }

    }

    public void getData() {
        // Loads only when the list is empty. Refresh mode is set so that no loading dialog shows
        // and onSuceed replaces the list.
        if (mList.size() == 0) {
            smartRefreshController.setRefresh(true);
            getdata(1);
        }
    }

    private void getdata(int pageNum) {
        // The blocking loading dialog appears only when neither refresh nor load-more mode is set,
        // as for the first load, the resume reload or the retry button.
        if (!smartRefreshController.isRefresh() && !smartRefreshController.isLoad()) {
            activity.mLoadingController.show();
        }
        GetAuditFacotryScheduleListImpl getAuditFacotryScheduleList = new GetAuditFacotryScheduleListImpl(GET_AUDIT_FACTORY_SCHEDUL);
        HashMap<String, Object> params = new HashMap<>();
        // Pages are numbered from 1, as onRefresh shows; each asks for at most 20 entries.
        params.put("pageSize", 20);
        params.put("pageNum", pageNum);
        params.put("taskType", mType);
        getAuditFacotryScheduleList.getScheduleList(params, this);
    }


    @Override
    public void onSuceed(String tag, BaseBean baseBean, Response response) {
        // The loading dialog is dismissed for every tag.
        activity.mLoadingController.dismiss();
        if (GET_AUDIT_FACTORY_SCHEDUL.equals(tag)) {
            AuditFactoryScheduleBean auditFactoryScheduleBean = (AuditFactoryScheduleBean) baseBean;
            // The parent is told the refresh succeeded before the body is checked, so a null body
            // still reports true.
            if (refreshCallback != null) {
                if (smartRefreshController.isRefresh()) {
                    refreshCallback.refreshRestult(tag, true);
                }
            }
            if (auditFactoryScheduleBean == null) {
                activity.makeSimpleShowMsgDialogShow(getResources().getString(R.string.response_data_error), true, false);
                smartRefreshController.stopGetData(false);
                return;
            }
            List<AuditFactoryScheduleBean.DataBean.ListBean> list = auditFactoryScheduleBean.getData().getList();
            // Only load-more appends; every other fetch replaces the list. Example: a refresh
            // returning 20 entries leaves 20, and a following load-more returning 20 gives 40.
            if (!smartRefreshController.isLoad()) {
                mList.clear();
            }
            isFirstTimeLoad = false;
            int total = auditFactoryScheduleBean.getData().getTotal();
            mList.addAll(list);
            // A non-empty list shows the list area and hides the no-data and failure views. The
            // controller then gets the server total and the current count.
            if (mList.size() > 0) {
                if (view_refresh.getVisibility() == View.GONE) {
                    view_refresh.setVisibility(View.VISIBLE);
                }
                srl_refresh_layout.setVisibility(View.VISIBLE);

                if (view_no_data.getVisibility() == View.VISIBLE) {
                    view_no_data.setVisibility(View.GONE);
                }

                if (view_connect_fail.getVisibility() == View.VISIBLE) {
                    view_connect_fail.setVisibility(View.GONE);
                }
                smartRefreshController.stopGetData(true);
                smartRefreshController.setTotalSize(total, mList.size());
                if (mIsNewTask) {
                    mNewTaskAdapter.notifyDataSetChanged();
                }else {
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                // An empty result hides the whole refresh layout and shows the no-data view. Since
                // mList is then empty, a later getData() call fetches again.
                view_no_data.setVisibility(View.VISIBLE);
                if (view_connect_fail.getVisibility() == View.VISIBLE) {
                    view_connect_fail.setVisibility(View.GONE);
                }
                smartRefreshController.stopGetData(true);
                srl_refresh_layout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable e) {
        if (GET_AUDIT_FACTORY_SCHEDUL.equals(tag)) {
            if (refreshCallback != null) {
                // The parent hears of the failure only while in refresh mode.
                if (smartRefreshController.isRefresh()) {
                    refreshCallback.refreshRestult(tag, false);
                }
            }
        }
        activity.mLoadingController.dismiss();
        if (tag.equals(GET_AUDIT_FACTORY_SCHEDUL)) {
            smartRefreshController.stopGetData(false);
            // Shows the connection-failure view and hides the list area; the entries already in
            // mList are kept.
            view_connect_fail.setVisibility(View.VISIBLE);
            view_no_data.setVisibility(View.GONE);
            view_refresh.setVisibility(View.GONE);
        }
        // Shows the exception message for any tag.
        activity.makeToast(e.getMessage());
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        if (GET_AUDIT_FACTORY_SCHEDUL.equals(tag)) {
            if (refreshCallback != null) {
                if (smartRefreshController.isRefresh()) {
                    refreshCallback.refreshRestult(tag, false);
                }
            }
        }
        if (tag.equals(GET_AUDIT_FACTORY_SCHEDUL)) {
            smartRefreshController.stopGetData(false);
            view_connect_fail.setVisibility(View.GONE);
            // A server-side failure shows the no-data view, not the connection-failure view.
            view_no_data.setVisibility(View.VISIBLE);
            view_refresh.setVisibility(View.GONE);
        }
        activity.mLoadingController.dismiss();
        // The toast shows msg, not the response code.
        activity.makeToast(msg);
    }

    @Override
    public void onDestroy() {
        // Clearing the callback means a response arriving after destruction does not reach the
        // parent.
        refreshCallback = null;
        super.onDestroy();
    }

    @Override
    public void onTokenOverdue() {
        // Token expiry leaves the list untouched and ends the refresh state.
        activity.mLoadingController.dismiss();
        if (refreshCallback != null) {
            if (smartRefreshController.isRefresh()) {
                refreshCallback.refreshRestult(GET_AUDIT_FACTORY_SCHEDUL, false);
            }
        }
        smartRefreshController.stopGetData(false);
        activity.makeRefreshTokenDialog();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load mode makes onSuceed append. The request is for the page after the current one, for
        // example page 3 when the controller is on page 2.
        smartRefreshController.setLoad(true);
        getdata(smartRefreshController.getCurrentPage() + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        smartRefreshController.setRefresh(true);
        getdata(1);
    }

    /**
     * 由父类进行控制 判断父类的下拉刷新是否要收起
     */
    public void refreshData(RefreshCallback refreshCallback) {
        // The callback is stored before the fetch so that this refresh's result is reported to the
        // parent.
        this.refreshCallback = refreshCallback;
        smartRefreshController.setRefresh(true);
        getdata(1);
    }
}
