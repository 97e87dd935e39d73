/*
 * Lists inspection applications in one state, doing or finished, chosen by the factory method that
 * created the fragment, with pull to refresh, load more and a retry button. getdata builds a paged
 * request (20 per page, pageNum, getState) and sends it through GetCommonApplicationListImpl with
 * this fragment as the callback. SmartRefreshController tracks the current page and whether a
 * refresh or load more is running. The response callbacks switch between the list, the no-data
 * view and the connection-failure view, replace or append rows, and report the outcome of a
 * refresh to an optional RefreshCallback supplied through refreshData.
 */
package com.valvatro.qualityassurancesystem.fragment.auditman;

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
import com.valvatro.qualityassurancesystem.bean.InspectionApplyBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetCommonApplicationListImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class InspectionManApplyTaskFragment extends BaseFragment implements OnRefreshLoadMoreListener, NetworkConnectCallback<BaseBean> {
    // 已完成 已受理/实施中
    private static final int FINISH = 3;
    private static final int DOING = 2;
    private QMBaseFragmentActivity activity;
    /**
     * Tag given to the request and checked in the success and failure callbacks, so only list
     * responses are handled there.
     */
    private static final String GET_LIST = "GET_LIST";
    private GetCommonApplicationListImpl getInspectionApplyList;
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
    // 请求列表时使用的状态类型
    private int mType;
    /**
     * The adapter is built on this same list, so rows are changed in place and the adapter is then
     * notified.
     */
    private List<InspectionApplyBean.DataBean.ListBean> mList = new ArrayList<>();
    private InspectionMainPageApplyTaskAdapter adapter;
    private static final String TYPE = "type";
    private SmartRefreshController mRefreshController;
    // 刷新回调
    private RefreshCallback fragmentRefreshCallback;

    public InspectionManApplyTaskFragment() {
    }

    /**
     * The state travels in the arguments, so it is restored with the fragment; the bare
     * constructor alone leaves TYPE unset.
     */
    public static InspectionManApplyTaskFragment getDoingTask() {
        InspectionManApplyTaskFragment fragment = new InspectionManApplyTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, DOING);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static InspectionManApplyTaskFragment getFinishTask() {
        InspectionManApplyTaskFragment fragment = new InspectionManApplyTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, FINISH);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout params are not resolved
        // against a container.
        View mRootView = inflater.inflate(R.layout.layout_single_recycleview_and_other_state, null);
        ButterKnife.bind(this, mRootView);
        adapter = new InspectionMainPageApplyTaskAdapter(getActivity(), mList);
        // The host must be a QMBaseFragmentActivity, because its loading controller is used for
        // every request.
        activity = (QMBaseFragmentActivity) getActivity();
        // Falls back to DOING when the arguments lack TYPE.
        mType = getArguments().getInt(TYPE, DOING);
        rcv_view.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rcv_view.setAdapter(adapter);
        srl_refresh_layout.setOnRefreshLoadMoreListener(this);
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdata(1);
            }
        });
        // The controller must exist before getdata, which reads its refresh and load flags.
        mRefreshController = new SmartRefreshController(srl_refresh_layout);
        getdata(1);
        return mRootView;
    }

    private void getdata(int i){
        // The full-screen loader is shown only when neither a refresh nor a load more is flagged,
        // since those gestures already show progress in the refresh layout.
        if(!mRefreshController.isRefresh() && !mRefreshController.isLoad()){
            activity.mLoadingController.show();
        }
        // 设置当前页码
        mRefreshController.setCurrentPage(i);
        if (getInspectionApplyList == null) {
            // Created on the first request and reused for later pages.
            getInspectionApplyList = new GetCommonApplicationListImpl(GET_LIST);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("pageNum", i);
        map.put("getState", mType);
        getInspectionApplyList.getApplicationList(map, this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load flag makes onSuceed append rather than clear. The next page follows the
        // controller's current page, so page 2 leads to a request for page 3.
        mRefreshController.setLoad(true);
        getdata(mRefreshController.getCurrentPage()+1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshController.setRefresh(true);
        getdata(1);
    }

    @Override
    public void onSuceed(String tag, BaseBean mRepData, Response response) {
        activity.mLoadingController.dismiss();
        if (GET_LIST.equals(tag)) {
            // The callback hears only about refreshes, not first loads or load more.
            if(mRefreshController.isRefresh() && fragmentRefreshCallback != null){
                fragmentRefreshCallback.refreshRestult(tag,true);
            }
            InspectionApplyBean bean = ((InspectionApplyBean) mRepData);
            InspectionApplyBean.DataBean data = bean.getData();
            // A missing data block is shown the same way as an empty result.
            if(data == null){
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
            int total = data.getTotal();
            // Rows are appended, then the controller gets the server total and the loaded count.
            // For example, a total of 45 after full pages 1 and 2 gives setTotalSize(45, 40).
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
                // 非加载更多 清除数据
                if(!mRefreshController.isLoad()){
                    mList.clear();
                }
                mList.addAll(((InspectionApplyBean) mRepData).getData().getList());
                adapter.notifyDataSetChanged();
                mRefreshController.stopGetData(true);
                mRefreshController.setTotalSize(total,mList.size());
            }else{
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
            }
        }
    }



    @Override
    public void onConnectFail(String tag, Throwable throwable) {
        activity.mLoadingController.dismiss();
        // A network failure shows the connection-failure view, whose retry button reloads page 1.
        if (tag.equals(GET_LIST)) {
            if(mRefreshController.isRefresh() && fragmentRefreshCallback != null){
                fragmentRefreshCallback.refreshRestult(tag,false);
            }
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
            if(mRefreshController.isRefresh() && fragmentRefreshCallback != null){
                fragmentRefreshCallback.refreshRestult(tag,false);
            }
            // A failure reported by the server is shown as no data rather than as a connection
            // failure.
            mRefreshController.stopFailedGetData();
            view_connect_fail.setVisibility(View.GONE);
            view_no_data.setVisibility(View.VISIBLE);
            view_refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTokenOverdue() {
        // The loader is dismissed and the refresh state is ended. The views are left as they are.
        activity.mLoadingController.dismiss();
        if(mRefreshController.isRefresh() && fragmentRefreshCallback != null){
            fragmentRefreshCallback.refreshRestult(GET_LIST,false);
        }
        mRefreshController.stopGetData(false);
    }


    public void refreshData(RefreshCallback refreshCallback) {
        // Before onCreateView the controller is null, so the call is ignored and the callback is
        // not kept.
        if(mRefreshController == null){
            return;
        }
        // The callback is stored and told true or false when this refresh ends, either in onSuceed
        // or in a failure or token callback.
        this.fragmentRefreshCallback = refreshCallback;
        mRefreshController.setRefresh(true);
        getdata(1);
    }

    @Override
    public void onDestroy() {
        // Dropped so the fragment stops holding the caller once it is destroyed.
        fragmentRefreshCallback = null;
        super.onDestroy();
    }

}
