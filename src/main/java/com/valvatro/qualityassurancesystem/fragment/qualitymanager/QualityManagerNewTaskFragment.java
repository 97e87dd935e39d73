/*
 * Shows a list of test reports in one of two modes, picked by the TYPE argument. New tasks are
 * fetched 20 per page, with pull-to-refresh and load-more. Recently viewed reports are fetched in
 * a single request. onCreateView wires the adapter to mList and starts the first load. onRefresh,
 * onLoadMore, the retry button and refreshData all go through getdata, which picks the request for
 * the mode. Replies come back through the NetworkConnectCallback methods. These route by tag,
 * replace or append rows depending on whether a load-more is running, and switch between the list,
 * no-data and connection-failed views.
 */
package com.valvatro.qualityassurancesystem.fragment.qualitymanager;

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
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.minisocodelibrary.view.FullyLinearLayoutManager;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.adapter.QualityManagerMainPageTaskAdapter;
import com.valvatro.qualityassurancesystem.bean.TestReportBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.model.detection.impl.GetNewTaskDetectionReportListImpl;
import com.valvatro.qualityassurancesystem.model.detection.impl.GetRecentlyTaskDetectionReportListImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

//最新任务 最近查看
public class QualityManagerNewTaskFragment extends BaseFragment implements NetworkConnectCallback<BaseBean>, OnRefreshLoadMoreListener {
    
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    
    
    private QualityManagerMainPageTaskAdapter qualityManagerMainPageTaskAdapter;
    
    
    /**
     * Handed to the adapter when it is built; onSuceed edits this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<TestReportBean.DataBean.ListBean> mList = new ArrayList<>();
    
    /**
     * Host activity, cast in onCreateView; the requests and callbacks below use its loading
     * controller and dialogs.
     */
    private QMBaseFragmentActivity activity;
    
    //最新任务
    public static final int NEW_TASK = 0;
    
    //最近查看
    public static final int RECENT_VISIT = 1;
    
    /**
     * Argument key read in onCreateView; if the key is absent the fragment runs in NEW_TASK mode.
     */
    public static final String TYPE = "TYPE";
    
    //类型  0 是最新任务 1： 最近查看
    private int type;
    
    /**
     * Created in onCreateView over the refresh layout and holds the refresh flag, the load flag
     * and the current page, so nothing that uses it may run before the view exists.
     */
    private SmartRefreshController mController;
    
    /**
     * Set only by refreshData and cleared in onDestroy; it may be null, hence the check before
     * each use.
     */
    private RefreshCallback fragmentRefreshCallback;
    
    
    @BindView(R.id.view_no_data)
    View view_no_data;
    
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    
    @BindView(R.id.view_refresh)
    View view_refresh;
    
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_single_recycleview_and_other_state, null);
        // Binding must come first, because every line below uses the bound views.
        ButterKnife.bind(this, view);
    
        qualityManagerMainPageTaskAdapter = new QualityManagerMainPageTaskAdapter(getActivity(), mList);
        mController = new SmartRefreshController(srl_refresh_layout);
        rcv_view.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rcv_view.setAdapter(qualityManagerMainPageTaskAdapter);
        srl_refresh_layout.setOnRefreshLoadMoreListener(this);
    
        // The host must be a QMBaseFragmentActivity; it is assigned before getdata because the
        // request methods use its loading controller.
        activity = (QMBaseFragmentActivity) getActivity();
        // Expects an argument bundle to have been set, as QualityScheduleFragment does before
        // showing it.
        type = getArguments().getInt(TYPE, NEW_TASK);
        getdata(1);
        return view;
    }
    
    
    @OnClick({R.id.btn_refresh})
    public void onClick(View view) {
        
        switch (view.getId()) {
            case R.id.btn_refresh:
                // The retry button starts again from page 1, which replaces the rows held.
                getdata(1);
                break;
        }
    }
    
    
    /**
     * Dispatches on type; the page number is used only for new tasks, and a type other than the
     * two constants sends no request.
     */
    private void getdata(int pageNum) {
        if (type == NEW_TASK) {
            getNewTask(pageNum);
        } else if (type == RECENT_VISIT) {
            getRecentlyTask();
        }
    }
    
    
    /**
     * The blocking loading dialog appears only when neither a pull-to-refresh nor a load-more is
     * in progress.
     */
    private void getRecentlyTask() {
        if (!mController.isRefresh() && !mController.isLoad()) {
            activity.mLoadingController.show();
        }
        // onSuceed recognises a reply by comparing its tag with "1", the string value of
        // RECENT_VISIT, which is the value passed here; no page is sent, so the whole list comes
        // in one call.
        GetRecentlyTaskDetectionReportListImpl getRecentlyTaskDetectionReportListImpl = new GetRecentlyTaskDetectionReportListImpl("1");
        getRecentlyTaskDetectionReportListImpl.getList(this);
    }
    
    
    private void getNewTask(int pageNume) {
        if (!mController.isRefresh() && !mController.isLoad()) {
            activity.mLoadingController.show();
        }
        // "0" is the string value of NEW_TASK, the tag onSuceed matches for this mode.
        GetNewTaskDetectionReportListImpl getNewTaskDetectionReportListImpl = new GetNewTaskDetectionReportListImpl("0");
        // The page is recorded before the request, so load-more asks for the one after it.
        mController.setCurrentPage(pageNume);
        // Pages hold 20 rows, so load-more after page 1 asks for pageNum 2, which covers rows 21
        // to 40.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("pageNum", pageNume);
        getNewTaskDetectionReportListImpl.getList(map, this);
    }
    
    
    /**
     * Dismisses the loading dialog, then matches the tag to a mode; a tag matching neither mode
     * does nothing further.
     */
    @Override
    public void onSuceed(String tag, BaseBean bean, Response response) {
        
        activity.mLoadingController.dismiss();
        
        if (String.valueOf(NEW_TASK).equals(tag)) {
            // The callback hears of success only during a refresh; a first load or a load-more
            // does not report to it.
            if (mController.isRefresh()) {
                if (fragmentRefreshCallback != null) {
                    fragmentRefreshCallback.refreshRestult(tag, true);
                }
            }
            TestReportBean testReportBean = (TestReportBean) bean;
            // Emptiness is judged by the server's total; in this branch rcv_view's visibility and
            // mList are left as they were.
            if (testReportBean.getData().getTotal() == 0) {
                view_no_data.setVisibility(View.VISIBLE);
                view_connect_fail.setVisibility(View.GONE);
                view_refresh.setVisibility(View.GONE);
            } else {
                view_no_data.setVisibility(View.GONE);
                view_connect_fail.setVisibility(View.GONE);
                view_refresh.setVisibility(View.VISIBLE);
                rcv_view.setVisibility(View.VISIBLE);
                // Only load-more keeps the rows already held; a first load, retry or refresh
                // replaces them. For a total of 45, page 1 gives 20 rows, page 2 brings the list
                // to 40, and page 3 adds the last 5 for 45.
                if (!mController.isLoad()) {
                    mList.clear();
                }
                mList.addAll(testReportBean.getData().getList());
                qualityManagerMainPageTaskAdapter.notifyDataSetChanged();
                // Passes the server total and the number of rows now held to the controller, for
                // example 45 and 40 after page 2.
                mController.setTotalSize(testReportBean.getData().getTotal(), mList.size());
            }
            // Ends the refresh or load-more state in both the empty and non-empty cases.
            mController.stopGetData(true);
        } else if (String.valueOf(RECENT_VISIT).equals(tag)) {
            if (mController.isRefresh()) {
                if (fragmentRefreshCallback != null) {
                    fragmentRefreshCallback.refreshRestult(tag, true);
                }
            }
            TestReportBean testReportBean = (TestReportBean) bean;
            // Here emptiness comes from the size of the returned list, not from a total.
            if (testReportBean.getData().getList().size() == 0) {
                view_no_data.setVisibility(View.VISIBLE);
                view_connect_fail.setVisibility(View.GONE);
                view_refresh.setVisibility(View.GONE);
            } else {
                view_no_data.setVisibility(View.GONE);
                view_connect_fail.setVisibility(View.GONE);
                view_refresh.setVisibility(View.VISIBLE);
                rcv_view.setVisibility(View.VISIBLE);
                if (!mController.isLoad()) {
                    mList.clear();
                }
                mList.addAll(testReportBean.getData().getList());
                qualityManagerMainPageTaskAdapter.notifyDataSetChanged();
                // Load-more is turned off because recently viewed reports arrive in one request,
                // with no further pages.
                srl_refresh_layout.setEnableLoadMore(false);
            }
            mController.stopGetData(true);
        }
    }
    
    
    /**
     * Network-level failure: shows the connection-failed view and hides the list and the no-data
     * view; the callback, if set, receives the reply's tag and false.
     */
    @Override
    public void onConnectFail(String tag, Throwable t) {
        activity.mLoadingController.dismiss();
        if (fragmentRefreshCallback != null) {
            fragmentRefreshCallback.refreshRestult(tag, false);
        }
        mController.stopFailedGetData();
        view_connect_fail.setVisibility(View.VISIBLE);
        view_no_data.setVisibility(View.GONE);
        rcv_view.setVisibility(View.GONE);
        
    }
    
    
    /**
     * Server-reported failure: the views stay as they were, and the server's message is shown in a
     * dialog instead.
     */
    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        activity.mLoadingController.dismiss();
        if (fragmentRefreshCallback != null) {
            fragmentRefreshCallback.refreshRestult(tag, false);
        }
        mController.stopFailedGetData();
        activity.makeSimpleShowMsgDialogShow(msg, true, false);
    }
    
    
    /**
     * No tag arrives here, so the mode's own value is sent to the callback, matching the tags used
     * elsewhere; the token dialog then opens.
     */
    @Override
    public void onTokenOverdue() {
        activity.mLoadingController.dismiss();
        if (fragmentRefreshCallback != null) {
            fragmentRefreshCallback.refreshRestult(String.valueOf(type), false);
        }
        mController.stopGetData(false);
        activity.makeRefreshTokenDialog();
    }
    
    
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load flag must be set before getdata, so that no loading dialog appears and onSuceed
        // appends rather than clears; recently viewed mode ignores the page number.
        mController.setLoad(true);
        getdata(mController.getCurrentPage() + 1);
    
    }
    
    
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Sets the refresh flag first, so the reply replaces the rows and reports success to the
        // callback.
        mController.setRefresh(true);
        getdata(1);
    }
    
    
    @Override
    public void onDestroy() {
        // Drops the callback so that nothing is reported to it after the fragment is destroyed.
        fragmentRefreshCallback = null;
        super.onDestroy();
    }
    
    
    /**
     * Lets the host start a refresh and learn its outcome through the given callback. mController
     * is created in onCreateView, so this must be called only after the view exists.
     */
    public void refreshData(RefreshCallback fragmentRefreshCallback) {
        this.fragmentRefreshCallback = fragmentRefreshCallback;
        mController.setRefresh(true);
        getdata(1);
    }
    
    
}
