/*
 * Shows a paged list of special inspection applications in a pull-to-refresh list, and switches
 * between the list, an empty view and a connection-failure view. onCreateView binds the views,
 * gives the adapter the shared mList and requests page 1. Pull-to-refresh, load-more and the retry
 * button all go through getdata, which records the page in the SmartRefreshController and sends a
 * request tagged GET_LIST with this fragment as the callback. Each result arrives in one of the
 * NetworkConnectCallback methods, which dismiss the activity's loading indicator and end the
 * controller's refresh or load state. The controller's refresh flag decides whether a successful
 * page replaces mList or extends it.
 */
package com.valvatro.qualityassurancesystem.fragment.qualitymanager;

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
import com.valvatro.qualityassurancesystem.adapter.InspectionApplyAdapter;
import com.valvatro.qualityassurancesystem.bean.SpecialInspectionApplyBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SpecialInspectionApplyImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class SpecialInspectionListFragment extends BaseFragment implements NetworkConnectCallback<BaseBean>, OnRefreshLoadMoreListener {
    /**
     * Argument key. When it is true, requests carry getState=1. makeWait2DoFragment is the only
     * place shown that sets it.
     */
    private static final String NEED_GET_WAIT_TO_DO = "NEED_GET_WAIT_TO_DO";
    /**
     * Tag given to the request and checked in each callback, so only list responses change the
     * views.
     */
    private static final String GET_LIST = "GET_LIST";
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_refresh)
    View view_refresh;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;

    private InspectionApplyAdapter mAdapter;

    /**
     * The adapter holds this list by reference. Rows are changed in place and the adapter is then
     * notified, so the field must not be reassigned.
     */
    private List<SpecialInspectionApplyBean.DataBean.ListBean> mList = new ArrayList<>();

    private SmartRefreshController mRefreshController;
    private QMBaseFragmentActivity activity;

    /**
     * Sets NEED_GET_WAIT_TO_DO in the arguments. An instance built with the plain constructor has
     * no arguments, so getdata leaves out the getState filter.
     */
    public static SpecialInspectionListFragment makeWait2DoFragment() {
        SpecialInspectionListFragment specialInspectionListFragment = new SpecialInspectionListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(NEED_GET_WAIT_TO_DO, true);
        specialInspectionListFragment.setArguments(bundle);
        return specialInspectionListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_single_recycleview_and_other_state, null);
        ButterKnife.bind(this, view);
        // The controller must exist before getdata(1) below, because getdata reads its refresh and
        // load flags.
        mRefreshController = new SmartRefreshController(srl_refresh_layout);
        // The host must be a QMBaseFragmentActivity, or this cast throws ClassCastException. The
        // callbacks use its loading controller, toasts and dialogs.
        activity = (QMBaseFragmentActivity) getActivity();
        rcv_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new InspectionApplyAdapter(mList, getActivity());
        rcv_view.setAdapter(mAdapter);
        view_no_data.setVisibility(View.GONE);
        srl_refresh_layout.setOnRefreshLoadMoreListener(this);
        getdata(1);
        return view;
    }

    @OnClick({R.id.btn_refresh})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_refresh) {
            getdata(1);
        }
    }

    private void getdata(int page) {
        // The blocking loading indicator appears only on the first load and on retry-button
        // clicks. During pull-to-refresh or load-more, neither of which shows it, the refresh
        // layout's own header or footer is in use.
        if (!mRefreshController.isRefresh() && !mRefreshController.isLoad()) {
            activity.mLoadingController.show();
        }
        // The page is stored before the request so that onLoadMore can ask for the next one. For
        // example, after page 2 is requested, load-more asks for page 3.
        mRefreshController.setCurrentPage(page);
        SpecialInspectionApplyImpl specialInspectionApplyImpl = new SpecialInspectionApplyImpl(GET_LIST);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // Pages hold 20 rows.
        params.put("pageSize", 20);
        if (getArguments() != null && getArguments().getBoolean(NEED_GET_WAIT_TO_DO, false)) {
            params.put("getState", 1);
        }
        specialInspectionApplyImpl.getApplyList(params, this);
    }

    @Override
    public void onSuceed(String tag, BaseBean bean, Response response) {
        activity.mLoadingController.dismiss();
        if (GET_LIST.equals(tag)) {
            SpecialInspectionApplyBean specialInspectionApplyBean = (SpecialInspectionApplyBean) bean;
            int total = specialInspectionApplyBean.getData().getTotal();
            // With a total of 0, the empty view is shown and the list and failure views are
            // hidden. mList keeps whatever rows it had.
            if (total == 0) {
                view_no_data.setVisibility(View.VISIBLE);
                view_connect_fail.setVisibility(View.GONE);
                view_refresh.setVisibility(View.GONE);
                mRefreshController.stopGetData(true);
            } else {
                if (view_refresh.getVisibility() == View.GONE) {
                    view_refresh.setVisibility(View.VISIBLE);
                }
                if (view_connect_fail.getVisibility() == View.VISIBLE) {
                    view_connect_fail.setVisibility(View.GONE);
                }
                if (view_no_data.getVisibility() == View.VISIBLE) {
                    view_no_data.setVisibility(View.GONE);
                }
                // Existing rows are dropped only during a pull-to-refresh. Otherwise the page is
                // appended: 20 rows plus a second page of 20 gives 40.
                if (mRefreshController.isRefresh()) {
                    mList.clear();
                }
                List<SpecialInspectionApplyBean.DataBean.ListBean> list = specialInspectionApplyBean.getData().getList();
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
                mRefreshController.stopGetData(true);
                // Passes the server's total together with the number of rows now held, for example
                // 45 and 40.
                mRefreshController.setTotalSize(total, mList.size());
            }
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable throwable) {
        activity.mLoadingController.dismiss();
        // The refresh or load state ends as failed whatever the tag. Only a GET_LIST failure swaps
        // in the connection-failure view and hides the list.
        mRefreshController.stopFailedGetData();
        if (GET_LIST.equals(tag)) {
            view_connect_fail.setVisibility(View.VISIBLE);
            view_no_data.setVisibility(View.GONE);
            view_refresh.setVisibility(View.GONE);
        }
        activity.makeToast(throwable.getMessage());
    }

    @Override
    public void onGetDataFail(String tag, String message, String code) {
        activity.mLoadingController.dismiss();
        mRefreshController.stopFailedGetData();
        if (GET_LIST.equals(tag)) {
            // The server's message is shown in a dialog, and the views stay as they were.
            activity.makeSimpleShowMsgDialogShow(message, false, false);
        }
    }

    @Override
    public void onTokenOverdue() {
        activity.mLoadingController.dismiss();
        // The list request is not repeated here. This dismisses the indicator, stops the refresh
        // state and asks for a token refresh.
        mRefreshController.stopGetData(false);
        activity.makeRefreshTokenDialog();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // With the load flag set, getdata skips the blocking indicator. Because the refresh flag
        // is not set here, onSuceed appends the page.
        mRefreshController.setLoad(true);
        getdata(mRefreshController.getCurrentPage() + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The refresh flag makes onSuceed clear mList before adding page 1, and it keeps the
        // blocking indicator hidden.
        mRefreshController.setRefresh(true);
        getdata(1);
    }
}
