/*
 * Shows a paged, pull-to-refresh list of inspection applications, loaded 20 per page through
 * GetCommonApplicationListImpl and optionally filtered by a state and an employee id from the
 * fragment arguments. The factory methods store those values in a Bundle, onCreateView reads them
 * and loads page 1 at once, and getdata builds the query map from them on every request. The
 * callbacks replace or append to mList, pass totals to the SmartRefreshController and switch
 * between list, empty and connection-failure views. A RefreshCallback set by refreshData hears
 * only the outcome of requests made while the refresh flag is set.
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

//监柜申请
public class InspectionApplyFragment extends BaseFragment implements OnRefreshLoadMoreListener, NetworkConnectCallback<BaseBean> {
    private static final String GET_LIST = "GET_LIST";
    /**
     * State filter values sent as getState; ALL (0) sends no filter at all.
     */
    public static final int WAITTING_TO_DO = 1;
    public static final int DOING = 2;
    public static final int FINISH = 3;

    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.view_refresh)
    View view_refresh;

    @BindView(R.id.btn_refresh)
    Button btn_refresh;

    private InspectionMainPageApplyTaskAdapter adapter;
    private GetCommonApplicationListImpl getInspectionApplyList;
    private QMBaseFragmentActivity activity;

    private List<InspectionApplyBean.DataBean.ListBean> mList = new ArrayList<>();
    private SmartRefreshController mRefreshController;
    /**
     * Bundle keys shared by the factory methods and onCreateView.
     */
    private static final String TYPE = "TYPE";
    private static final String EMPLY_ID = "EMPLY_ID";
    private RefreshCallback fragmentRefreshCallback;
    /**
     * Defaults to ALL, so a fragment created without arguments lists every state.
     */
    private int mType = 0;
    private String mEmployId;
    public static  final int ALL=0;



    /**
     * Builds a fragment filtered by state only; the argument is read in onCreateView, not here.
     */
    public static InspectionApplyFragment makeFragmentWithType(int type) {
        InspectionApplyFragment inspectionApplyFragment = new InspectionApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        inspectionApplyFragment.setArguments(bundle);
        return inspectionApplyFragment;
    }

    /**
     * Like makeFragmentWithType, but also stores an employee id, which getdata sends as empId.
     */
    public static InspectionApplyFragment makeFragmentWithTypeAndEmployeeId(int type, String employeeId) {
        InspectionApplyFragment inspectionApplyFragment = new InspectionApplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        bundle.putString(EMPLY_ID, employeeId);
        inspectionApplyFragment.setArguments(bundle);
        return inspectionApplyFragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_single_recycleview_and_other_state, null);
        ButterKnife.bind(this, view);
        adapter = new InspectionMainPageApplyTaskAdapter(getActivity(), mList);
        activity = (QMBaseFragmentActivity) getActivity();
        rcv_view.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rcv_view.setAdapter(adapter);
        srl_refresh_layout.setOnRefreshLoadMoreListener(this);
        // Retry reloads page 1 without setting the refresh flag, so the blocking loader shows.
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdata(1);
            }
        });
        // The controller must exist before the getdata call below, which reads and writes its page
        // and flags.
        mRefreshController = new SmartRefreshController(srl_refresh_layout);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing TYPE falls back to 0, which is ALL; a missing employee id stays null and
            // is left out of the query.
            mType = arguments.getInt(TYPE, 0);
            mEmployId = arguments.getString(EMPLY_ID);
        }
        // Each view creation loads page 1 straight away with the loader showing.
        getdata(1);

        return view;
    }

    private void getdata(int pageNum) {
        if (!mRefreshController.isRefresh() && !mRefreshController.isLoad()) {
            activity.mLoadingController.show();
        }
        mRefreshController.setCurrentPage(pageNum);
        // The request object is created once and reused for later pages and refreshes.
        if (getInspectionApplyList == null) {
            getInspectionApplyList = new GetCommonApplicationListImpl(GET_LIST);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", 20);
        map.put("pageNum", pageNum);
        // For example, a DOING fragment sends getState=2, while an ALL fragment sends only
        // pageSize and pageNum.
        if (mType != ALL) {
            map.put("getState", mType);
        }
        if (mEmployId != null) {
            map.put("empId", mEmployId);
        }

        getInspectionApplyList.getApplicationList(map, this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefreshController.setLoad(true);
        getdata(mRefreshController.getCurrentPage() + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshController.setRefresh(true);
        getdata(1);
    }

    @Override
    public void onSuceed(String tag, BaseBean object, Response response) {
        activity.mLoadingController.dismiss();
        if (GET_LIST.equals(tag)) {
            // Only a success during a pull refresh is reported to the callback.
            if (mRefreshController.isRefresh() && fragmentRefreshCallback != null) {
                fragmentRefreshCallback.refreshRestult(tag, true);
            }
            InspectionApplyBean inspectionApplyBean = (InspectionApplyBean) object;
            // getData() is dereferenced without a check; its total decides between the list and
            // the empty view.
            int total = inspectionApplyBean.getData().getTotal();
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
                // Load-more appends: 20 rows plus page 2's 20 gives 40. Any other request replaces
                // the rows first.
                if (!mRefreshController.isLoad()) {
                    mList.clear();
                }
                mList.addAll(inspectionApplyBean.getData().getList());
                adapter.notifyDataSetChanged();
                mRefreshController.stopGetData(true);
                // Hands the server total and the loaded count to the controller, e.g. 45 and 40
                // after two pages.
                mRefreshController.setTotalSize(total, mList.size());
            } else {
                // Zero total: stop the gesture as successful and show the empty view in place of
                // view_refresh, leaving mList as it was.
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
        // Only the list tag changes the views; the loader is dismissed for every tag.
        if (tag.equals(GET_LIST)) {
            if (mRefreshController.isRefresh() && fragmentRefreshCallback != null) {
                fragmentRefreshCallback.refreshRestult(tag, false);
            }
            mRefreshController.stopFailedGetData();
            // Shows the failure view and keeps view_refresh visible while hiding the empty view.
            view_connect_fail.setVisibility(View.VISIBLE);
            view_no_data.setVisibility(View.GONE);
            view_refresh.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onGetDataFail(String tag, String message, String code) {
        activity.mLoadingController.dismiss();
        if (tag.equals(GET_LIST)) {
            if (mRefreshController.isRefresh() && fragmentRefreshCallback != null) {
                fragmentRefreshCallback.refreshRestult(tag, false);
            }
            // A server-side failure shows the empty view instead of the failure view, and no
            // message is shown here.
            mRefreshController.stopFailedGetData();
            view_connect_fail.setVisibility(View.GONE);
            view_no_data.setVisibility(View.VISIBLE);
            view_refresh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTokenOverdue() {
        // Token expiry hides the loader and ends the refresh here; no dialog is shown.
        activity.mLoadingController.dismiss();
        if (mRefreshController.isRefresh() && fragmentRefreshCallback != null) {
            fragmentRefreshCallback.refreshRestult(GET_LIST, false);
        }
        // Ends the gesture through stopGetData(false) rather than stopFailedGetData.
        mRefreshController.stopGetData(false);
    }

    /**
     * Stores the caller's callback and reloads page 1 as a refresh, so both success and failure
     * reach it. onCreateView must have created mRefreshController first.
     */
    public void refreshData(RefreshCallback fragmentRefreshCallback) {
        this.fragmentRefreshCallback = fragmentRefreshCallback;
        mRefreshController.setRefresh(true);
        getdata(1);
    }


    @Override
    public void onDestroy() {
        // The callback is cleared before destruction so later responses no longer report to it.
        fragmentRefreshCallback = null;
        super.onDestroy();
    }
}
