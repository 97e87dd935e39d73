/*
 * Shows a paged list of inspection reports and picks one of four list requests from the arguments
 * set by the static factory methods. onCreateView reads those arguments into fields, hands mList
 * to an InspectionReportAdapter and calls getdata for page 1. Pull-to-refresh, load-more, the
 * retry button and refreshData all go back through getdata. Each request carries an API tag and
 * this fragment as callback, so onSuceed and the failure callbacks can match the reply and switch
 * between the list, no-data and connect-fail views. mRefreshController holds the current page and
 * whether a refresh or load-more is running, which decides the loading dialog and whether results
 * replace or extend mList.
 */
package com.valvatro.qualityassurancesystem.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.adapter.InspectionReportAdapter;
import com.valvatro.qualityassurancesystem.bean.InspectionReportListBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetDepartmentReortListImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetInspectionReturnListImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetPassOrNoPassReoprtListImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetSpecialReturnListImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class ReturnListFragment extends BaseFragment implements NetworkConnectCallback<BaseBean>, OnRefreshLoadMoreListener {

    //返回类型，0通用回传列表，1特采回传列表
    public final static String TYPE_KEY = "TYPE";
    /**
     * Argument key for the common list's state filter; getdata sends it as "getState" only when it
     * is nonzero, e.g. 3 gives getState=3 and 0 sends no filter.
     */
    private final static String REPORT_TYPE = "REPORT_TYPE";
    public final static int ALL = 0;
    public final static int WAITTING_TO_DO = 1;
    public final static int DOING = 2;
    public final static int FINISH = 3;
    /**
     * Argument key read only for the special list (type 1): when true, getdata adds getState=1 to
     * the request.
     */
    private static final String ONLY_SHOW_WAIT_TO_DO = "ONLY_SHOW_WAIT_TO_DO";
    /**
     * 是否需要根据检验状态请求列表
     */
    public final static String NEED_SOME_REPORT_STATUS = "NEED_REPORT_STATUS";
    /**
     * 检验报告状态
     */
    public final static String REPORT_STATUE = "REPORT_STATUE";
    /**
     * Argument key that selects the department list; in getdata it wins over
     * NEED_SOME_REPORT_STATUS when both are set.
     */
    private static final String FROM_DEPARTMENT = "FROM_DEPARTMENT";

    /**
     * Tags handed to each request implementation; the callbacks receive the same string as apiName
     * and compare it against these to know which list answered.
     */
    private static final String GET_LIST = "getList";
    private static final String GET_PASS_OR_NO_PASS_LIST = "GET_PASS_OR_NO_PASS_LIST";
    private static final String GET_SPECIAL_RETURN_LIST = "GET_SPECIAL_RETURN_LIST";
    private static final String GET_DEPART_MENT_REPORT_LIST = "GET_DEPART_MENT_REPORT_LIST";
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
    /**
     * List type from TYPE_KEY: 0 for the common lists, 1 for the special list; it defaults to 1
     * when the argument is absent.
     */
    private int mType;
    private InspectionReportAdapter mAdapter;
    private boolean mNeedReportStatus;
    /**
     * Status from REPORT_STATUE, default 2; only 2 is sent as reportResult 2, and every other
     * value is sent as 0.
     */
    private int mReportStatus;
    private boolean mFromDepartment;
    /**
     * Search word kept across requests; it is null until refreshData sets it, and it is sent as
     * "word" with every page.
     */
    private String searchKey;
    private QMBaseFragmentActivity activity;
    private SmartRefreshController mRefreshController;

    /**
     * Factory for a common list (type 0) whose state filter is reportType.
     */
    public static ReturnListFragment makeCommonReturnListFragment(int reportType) {
        ReturnListFragment fragment = new ReturnListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, 0);
        bundle.putInt(REPORT_TYPE,reportType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ReturnListFragment makeCommonReturnListFragmentWithReportStatus(int status) {
        ReturnListFragment fragment = new ReturnListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, 0);
        bundle.putBoolean(NEED_SOME_REPORT_STATUS,true);
        bundle.putInt(REPORT_STATUE,status);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ReturnListFragment makeSpecialReturnListFragment(boolean onlyShowWaitToDo) {
        ReturnListFragment fragment = new ReturnListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, 1);
        bundle.putBoolean(ONLY_SHOW_WAIT_TO_DO, onlyShowWaitToDo);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Rows shown by the adapter; onSuceed clears and refills it in place and then calls
     * notifyDataSetChanged.
     */
    private List<InspectionReportListBean.DataBean.ListBean> mList = new ArrayList<>();

    /**
     * Factory for the department list; no status or state filter is set.
     */
    public static ReturnListFragment makeProductManagerReturnListFragment() {
        ReturnListFragment fragment = new ReturnListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, 0);
        bundle.putBoolean(FROM_DEPARTMENT, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The host must be a QMBaseFragmentActivity or the cast fails, and arguments must be set, as
     * every factory method does, or the getArguments reads fail. The controller and activity are
     * assigned before getdata(1) because getdata dereferences both.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutInflater = inflater.inflate(R.layout.layout_single_recycleview_and_other_state, null);
        ButterKnife.bind(this, layoutInflater);
        mRefreshController = new SmartRefreshController(srl_refresh_layout);
        activity = (QMBaseFragmentActivity) getActivity();
        rcv_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mType = getArguments().getInt(TYPE_KEY, 1);
        mNeedReportStatus = getArguments().getBoolean(NEED_SOME_REPORT_STATUS, false);
        mReportStatus = getArguments().getInt(REPORT_STATUE, 2);
        mFromDepartment = getArguments().getBoolean(FROM_DEPARTMENT, false);
        mAdapter = new InspectionReportAdapter(mList, getActivity(), mType);
        rcv_view.setAdapter(mAdapter);
        view_no_data.setVisibility(View.GONE);
        
        srl_refresh_layout.setOnRefreshLoadMoreListener(this);
        getdata(1);
        return layoutInflater;
    }

    @OnClick({R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                getdata(1);
                break;
        }
    }

    /**
     * Called from outside with a new search word. Before onCreateView has created the controller
     * the call does nothing and the word is not kept. Setting the refresh flag first makes getdata
     * skip the loading dialog and makes onSuceed replace the list.
     */
    public void refreshData(String word) {
        if (mRefreshController != null) {
            mRefreshController.setRefresh(true);
            searchKey = word;
            getdata(1);
        }
    }

    /**
     * The loading dialog appears only for requests not started by pull-to-refresh or load-more.
     * The page is stored on the controller before the request so that onLoadMore can later ask for
     * the next one.
     */
    private void getdata(int pageNum) {
        if (!mRefreshController.isRefresh() && !mRefreshController.isLoad()) {
            activity.mLoadingController.show();
        }
        mRefreshController.setCurrentPage(pageNum);
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("pageNum", pageNum);
        map.put("word",searchKey);
        // Branch order for type 0: department list, then pass/no-pass list, then the general
        // return list; type 1 always uses the special list.
        if (mType == 0) {
            if (mFromDepartment) {
                GetDepartmentReortListImpl impl = new GetDepartmentReortListImpl(GET_DEPART_MENT_REPORT_LIST);
                impl.getList(map, this);
            } else if (mNeedReportStatus) {
                GetPassOrNoPassReoprtListImpl impl = new GetPassOrNoPassReoprtListImpl(GET_PASS_OR_NO_PASS_LIST);
                // e.g. status 2 sends reportResult=2, while status 1 or 3 sends reportResult=0.
                map.put("reportResult", mReportStatus == 2 ? 2 : 0);
                impl.getList(map, this);
            } else {
                GetInspectionReturnListImpl impl = new GetInspectionReturnListImpl(GET_LIST);
                int state = getArguments().getInt(REPORT_TYPE,0);
                if (state != 0){
                    map.put("getState",state);
                }
                impl.getList(map, this);
            }
        } else if (mType == 1) {
            GetSpecialReturnListImpl impl = new GetSpecialReturnListImpl(GET_SPECIAL_RETURN_LIST);
            if (getArguments().getBoolean(ONLY_SHOW_WAIT_TO_DO, false)) {
                map.put("getState", 1);
            }
            impl.getList(map, this);
        }
    }

    /**
     * All four list tags are answered with an InspectionReportListBean, so the cast below holds
     * for each of them.
     */
    @Override
    public void onSuceed(String apiName, BaseBean baseBean, Response response) {
        activity.mLoadingController.dismiss();
        if (GET_LIST.equals(apiName) || GET_PASS_OR_NO_PASS_LIST.equals(apiName) || GET_SPECIAL_RETURN_LIST.equals(apiName) || GET_DEPART_MENT_REPORT_LIST.equals(apiName)) {
            InspectionReportListBean bean = (InspectionReportListBean) baseBean;
            // Server total across all pages, not the count in this page; it decides between the
            // list and the no-data view.
            int size = bean.getData().getTotal();
            //有数据时
            if (size > 0) {
                //刷新view
                if (view_refresh.getVisibility() == View.GONE) {
                    view_refresh.setVisibility(View.VISIBLE);
                }
                //无数据
                if (view_no_data.getVisibility() == View.VISIBLE) {
                    view_no_data.setVisibility(View.GONE);
                }
                //请求失败
                if (view_connect_fail.getVisibility() == View.VISIBLE) {
                    view_connect_fail.setVisibility(View.GONE);
                }
                // Load-more appends to the list; any other request replaces it. The search word
                // stays, so refresh and load-more keep to the searched reports.
                if (!mRefreshController.isLoad()) {
                    mList.clear();
                }
                mList.addAll(bean.getData().getList());
                mAdapter.notifyDataSetChanged();
                //停止刷新
                mRefreshController.stopGetData(true);
                // Gives the controller the server total and the rows loaded so far; e.g. with a
                // total of 45 and pages of 20, the loaded counts are 20, 40 and then 45 after the
                // third page.
                mRefreshController.setTotalSize(size, mList.size());
            }
            //无数据
            else {
                //刷新view
                if (view_refresh.getVisibility() == View.VISIBLE) {
                    // A total of zero hides the list and shows the no-data view; mList itself is
                    // left as it was.
                    view_refresh.setVisibility(View.GONE);
                }
                //无数据
                if (view_no_data.getVisibility() == View.GONE) {
                    view_no_data.setVisibility(View.VISIBLE);
                }
                //请求失败
                if (view_connect_fail.getVisibility() == View.VISIBLE) {
                    view_connect_fail.setVisibility(View.GONE);
                }
                //停止刷新
                mRefreshController.stopGetData(true);
            }
        }
    }

    /**
     * Ends the refresh or load in the failed state and toasts the error text. Only a failed
     * GET_LIST request switches the screen to the connect-fail view; failures of the other three
     * lists keep whatever view was showing.
     */
    @Override
    public void onConnectFail(String apiName, Throwable throwable) {
        activity.mLoadingController.dismiss();
        mRefreshController.stopFailedGetData();
        if (apiName.equals(GET_LIST)) {
            view_connect_fail.setVisibility(View.VISIBLE);
            view_no_data.setVisibility(View.GONE);
            view_refresh.setVisibility(View.GONE);
        }
        activity.makeToast(throwable.getMessage());
    }

    @Override
    public void onGetDataFail(String apiName, String msg, String code) {
        activity.mLoadingController.dismiss();
        mRefreshController.stopFailedGetData();
        activity.makeSimpleShowMsgDialogShow(msg,false,false);
    }

    /**
     * Stops the controller without success and asks the host to show its token refresh dialog.
     */
    @Override
    public void onTokenOverdue() {
        activity.mLoadingController.dismiss();
        mRefreshController.stopGetData(false);
        activity.makeRefreshTokenDialog();
    }

    /**
     * Setting the load flag before getdata hides the loading dialog and makes onSuceed append;
     * e.g. after page 2 this requests page 3.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefreshController.setLoad(true);
        getdata(mRefreshController.getCurrentPage()+1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshController.setRefresh(true);
        getdata(1);
    }
}
