/*
 * Sets up a pull-to-refresh list of TestReportAdapter rows and answers network callbacks for the
 * host activity. The refresh layout's listener works out which page to ask for and records it on
 * mController through getData: page 1 on refresh, the current page plus one on load-more. Each
 * network callback first dismisses the host's loading dialog. A connection failure is shown in a
 * dialog and a server failure in a toast, the reverse of ReturnListFragment.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.adapter.TestReportAdapter;
import com.valvatro.qualityassurancesystem.bean.TestReportBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TestReportListFragment extends BaseFragment implements NetworkConnectCallback<BaseBean> {

    private static final String GET_DATA_LIST = "getDataList";
    private static final int SEARCH_REQUEST_CODE = 250;
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    private TestReportAdapter mTestReportAdapter;
    /**
     * 试验列表
     */
    public static final int CHECK_REPORT = 1;
    /**
     * 抽样列表
     */
    public static final int SAMPLING_REPORT = 2;
    /**
     * 跳转到详情
     */
    public static final int GO_TO_DETAIL = 10;
    /**
     * Cast from getActivity in onCreateView, so the host must be a QMBaseFragmentActivity; every
     * callback dereferences it.
     */
    private QMBaseFragmentActivity baseActivity;
    private SmartRefreshController mController;
    /**
     * Backing rows handed to the adapter when it is created.
     */
    private List<TestReportBean.DataBean.ListBean> mTestReportBeanList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_test_report_list, null);
        ButterKnife.bind(this, view);
        mTestReportAdapter = new TestReportAdapter(getActivity(), mTestReportBeanList);
        rcv_view.setAdapter(mTestReportAdapter);
        rcv_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The controller must exist before setListener, because both listeners read it.
        mController = new SmartRefreshController(srl_refresh_layout);
        setListener();
        view_no_data.setVisibility(View.GONE);
        baseActivity = (QMBaseFragmentActivity) getActivity();
        return view;
    }

    private void setListener() {
        srl_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mController.setLoad(true);
                getData(mController.getCurrentPage() + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Sets the refresh flag and sends the page back to 1.
                mController.setRefresh(true);
                getData(1);
            }
        });
    }

    /**
     * Stores the page on the controller; load-more reads it back through getCurrentPage to step
     * forward.
     */
    private void getData(int page) {
        mController.setCurrentPage(page);
    }

    @Override
    public void onSuceed(String tag, BaseBean baseBean, Response response) {
        baseActivity.mLoadingController.dismiss();
    }

    @Override
    public void onConnectFail(String tag, Throwable t) {
        baseActivity.mLoadingController.dismiss();
        // Connection errors show the exception message in the host's dialog, while server errors
        // below go to a toast.
        baseActivity.makeSimpleShowMsgDialogShow(t.getMessage(),false,false);
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        baseActivity.mLoadingController.dismiss();
        baseActivity.makeToast(msg);
    }

    @Override
    public void onTokenOverdue() {
        baseActivity.mLoadingController.dismiss();
        baseActivity.makeRefreshTokenDialog();
    }
}
