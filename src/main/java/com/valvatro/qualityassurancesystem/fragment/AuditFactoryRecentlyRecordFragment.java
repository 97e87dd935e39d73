/*
 * Shows a paged, pull-to-refresh list of recent audit records, fetched 20 per page through
 * GetRecentlyRecordListImpl, and switches between list, empty and connection-failure views.
 * getdata stores the requested page in the SmartRefreshController and sends the request with this
 * fragment as the callback. The NetworkConnectCallback methods then fill or append to mList,
 * toggle the state views and stop the refresh or load gesture. Pull-refresh, the retry button,
 * refreshDataWhenFirstCome and refreshData all restart at page 1, while load-more asks for the
 * next page. A RefreshCallback handed in by refreshData hears of each success and, during a pull
 * refresh, of each failure.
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
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryRecentlyRecordAdapter;
import com.valvatro.qualityassurancesystem.bean.AuidtFactoryRecentlyRecordListBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.model.auditfacotry.impl.GetRecentlyRecordListImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class AuditFactoryRecentlyRecordFragment extends BaseFragment implements NetworkConnectCallback<BaseBean>, OnRefreshLoadMoreListener {
    /**
     * Tag given to the request object and handed back in the callbacks; list data is touched only
     * when the tag matches.
     */
    private static final String GET_LIST = "GET_LIST";
    @BindView(R.id.btn_refresh)
    Button btn_refresh;
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.view_refresh)
    View view_refresh;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rcv_view)
    RecyclerView rlv_view;

    private AuditFactoryRecentlyRecordAdapter defaultMainPageTaskAdapter;
    private QMBaseFragmentActivity activity;
    private SmartRefreshController smartRefreshController;
    private RefreshCallback fragmentRefreshCallback;

    /**
     * Backing list shared with the adapter, so changes here appear after notifyDataSetChanged; it
     * is replaced on page 1 and appended to on load-more.
     */
    private List<AuidtFactoryRecentlyRecordListBean.DataBean.ItemBean> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_single_recycleview_and_other_state, null);
        ButterKnife.bind(this, view);
        defaultMainPageTaskAdapter = new AuditFactoryRecentlyRecordAdapter(getActivity(), mList);
        // The cast assumes the host is a QMBaseFragmentActivity, whose loading controller and
        // dialogs every callback uses.
        activity = (QMBaseFragmentActivity) getActivity();
        rlv_view.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rlv_view.setAdapter(defaultMainPageTaskAdapter);
        // The controller wraps the refresh layout and holds the current page plus the refresh and
        // load flags that getdata and the callbacks read.
        smartRefreshController = new SmartRefreshController(srl_refresh_layout);
        srl_refresh_layout.setOnRefreshLoadMoreListener(this);
        // Retry reloads page 1 without setting the refresh flag, so the blocking loader shows.
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdata(1);
            }
        });

        return view;
    }

    /**
     * Loads page 1 only while mList is empty, so calling it again after data has arrived does
     * nothing.
     */
    public void refreshDataWhenFirstCome() {
        if (mList.size() == 0) {
            getdata(1);
        }

    }

    private void getdata(int pageNum) {
        // The blocking loader appears only when no pull refresh or load-more is running, so button
        // taps and first loads get it and gestures do not.
        if (!smartRefreshController.isRefresh() && !smartRefreshController.isLoad()) {
            activity.mLoadingController.show();
        }
        // The page is stored before the request so the callbacks can tell a first-page result from
        // a later page.
        smartRefreshController.setCurrentPage(pageNum);
        GetRecentlyRecordListImpl getRecentlyRecordList = new GetRecentlyRecordListImpl(GET_LIST);
        HashMap<String, Object> map = new HashMap<>();
        // Page size 20 is the same figure the success path compares total against when enabling
        // load-more.
        map.put("pageSize", 20);
        map.put("pageNum", pageNum);
        getRecentlyRecordList.getList(map, this);
    }

    @Override
    public void onSuceed(String tag, BaseBean object, Response response) {
        activity.mLoadingController.dismiss();

        // Results for other tags are ignored apart from the loader dismissal above.
        if (GET_LIST.equals(tag)) {
            // Success reports true whenever a callback is set, whether or not a pull refresh is
            // running.
            if (fragmentRefreshCallback != null) {
                fragmentRefreshCallback.refreshRestult(tag, true);
            }
            AuidtFactoryRecentlyRecordListBean listBean = (AuidtFactoryRecentlyRecordListBean) object;
            AuidtFactoryRecentlyRecordListBean.DataBean data = listBean.getData();
            // A missing data block is handled like an empty result: on page 1 the no-data view
            // replaces the list, while on a later page the list stays and load-more is turned off.
            // For example, an empty page 3 leaves pages 1 and 2 showing.
            if (data == null) {
                smartRefreshController.stopGetData(true);
                if (smartRefreshController.getCurrentPage() == 1) {
                    view_no_data.setVisibility(View.VISIBLE);
                    view_connect_fail.setVisibility(View.GONE);
                    view_refresh.setVisibility(View.GONE);
                } else {
                    view_refresh.setVisibility(View.VISIBLE);
                    view_no_data.setVisibility(View.GONE);
                    view_connect_fail.setVisibility(View.GONE);
                    srl_refresh_layout.setEnableLoadMore(false);
                }
                return;
            } else {
                int total = data.getTotal();
                // A total of 0 follows the same page-1 versus later-page split as the missing-data
                // case.
                if (total == 0) {
                    smartRefreshController.stopGetData(true);
                    if (smartRefreshController.getCurrentPage() == 1) {
                        view_no_data.setVisibility(View.VISIBLE);
                        view_connect_fail.setVisibility(View.GONE);
                        view_refresh.setVisibility(View.GONE);
                    } else {
                        view_refresh.setVisibility(View.VISIBLE);
                        view_no_data.setVisibility(View.GONE);
                        view_connect_fail.setVisibility(View.GONE);
                        srl_refresh_layout.setEnableLoadMore(false);
                    }
                } else {
                    // Non-empty result: hide the empty and failure views and make sure
                    // view_refresh is visible.
                    if (view_no_data.getVisibility() == View.VISIBLE) {
                        view_no_data.setVisibility(View.GONE);
                    }
                    if (view_connect_fail.getVisibility() == View.VISIBLE) {
                        view_connect_fail.setVisibility(View.GONE);
                    }
                    if (view_refresh.getVisibility() == View.GONE) {
                        view_refresh.setVisibility(View.VISIBLE);
                    }
                    // Load-more appends to the existing rows and anything else replaces them. For
                    // example, page 2 adds its 20 items after the first 20 to give 40, while a
                    // refresh starts over.
                    if (!smartRefreshController.isLoad()) {
                        mList.clear();
                    }
                    mList.addAll(listBean.getData().getItem());
                    defaultMainPageTaskAdapter.notifyDataSetChanged();
                    smartRefreshController.stopGetData(true);
                    // Load-more is enabled only when the server total is at least one page size: a
                    // total of 15 disables it and a total of 45 enables it. The count already
                    // loaded is not compared.
                    if (total < 20) {
                        srl_refresh_layout.setEnableLoadMore(false);
                    } else {
                        srl_refresh_layout.setEnableLoadMore(true);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {

        // The callback is dropped before destruction so later responses no longer report to it.
        fragmentRefreshCallback = null;
        super.onDestroy();

    }

    @Override
    public void onConnectFail(String tag, Throwable e) {
        if (GET_LIST.equals(tag)) {
            // A failure is reported only during a pull refresh with a callback set.
            if (smartRefreshController.isRefresh() && fragmentRefreshCallback != null) {
                fragmentRefreshCallback.refreshRestult(tag, false);
            }
            // The gesture ends through stopFailedGetData, not the stopGetData(true) used on
            // success.
            smartRefreshController.stopFailedGetData();
            // A connection failure shows the failure view and hides both view_refresh and the
            // empty view.
            view_connect_fail.setVisibility(View.VISIBLE);
            view_no_data.setVisibility(View.GONE);
            view_refresh.setVisibility(View.GONE);
        }
        activity.mLoadingController.dismiss();
        // The toast shows the exception message for every tag, not only the list request.
        activity.makeToast(e.getMessage());
    }

    @Override
    public void onGetDataFail(String tag, String message, String code) {
        // A server-side failure shows the no-data view instead of the connection-failure view.
        if (GET_LIST.equals(tag)) {
            if (smartRefreshController.isRefresh() && fragmentRefreshCallback != null) {
                fragmentRefreshCallback.refreshRestult(tag, false);
            }
            smartRefreshController.stopFailedGetData();
            view_connect_fail.setVisibility(View.GONE);
            view_no_data.setVisibility(View.VISIBLE);
            view_refresh.setVisibility(View.GONE);
        }
        activity.mLoadingController.dismiss();
        // The server message is shown in a dialog for any tag.
        activity.makeSimpleShowMsgDialogShow(message, true, false);
    }

    @Override
    public void onTokenOverdue() {
        activity.mLoadingController.dismiss();
        // Token expiry carries no tag, so it is always treated as the list request.
        if (smartRefreshController.isRefresh() && fragmentRefreshCallback != null) {
            fragmentRefreshCallback.refreshRestult(GET_LIST, false);
        }
        // Stops the gesture with false, then asks the activity for its refresh-token dialog.
        smartRefreshController.stopGetData(false);
        activity.makeRefreshTokenDialog();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the current one, e.g. page 3 after page 2.
        smartRefreshController.setLoad(true);
        getdata(smartRefreshController.getCurrentPage() + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Setting the refresh flag before getdata suppresses the blocking loader and lets a
        // failure reach the RefreshCallback.
        smartRefreshController.setRefresh(true);
        getdata(1);
    }

    public void refreshData(RefreshCallback fragmentRefreshCallback) {
        // Stores the caller's callback, then runs a page-1 load marked as a refresh so that
        // success and failure both reach it. onCreateView must have run first, because the
        // controller is created there.
        this.fragmentRefreshCallback = fragmentRefreshCallback;
        smartRefreshController.setRefresh(true);
        getdata(1);
    }


}
