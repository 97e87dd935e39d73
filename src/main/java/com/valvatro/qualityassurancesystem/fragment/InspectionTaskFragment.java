/*
 * Shows a paged, pull-to-refresh list of inspection tasks filtered by a tab type and a role code
 * passed in the arguments, and lets some roles delete a task by swiping a row. onCreateView reads
 * the arguments, sets up the swipe-menu recycler and requests page 1. getData builds the query
 * map, and GetTaskListImpl reports back through the NetworkConnectCallback methods, which tell
 * list replies from delete replies by their GET_LIST or DELETE_TASK tag. mList is shared by
 * reference with the adapter, so it is changed in place and the adapter is then notified.
 * SmartRefreshController holds the refresh and load-more flags, the current page and the server
 * total, and mDeletePostion carries the swiped row from deleteTask to the delete success callback.
 */
package com.valvatro.qualityassurancesystem.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.minisocodelibrary.view.FullyLinearLayoutManager;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.adapter.InspectionListAdapter;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.DeleteAuditTaskImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetTaskListImpl;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class InspectionTaskFragment extends BaseFragment implements NetworkConnectCallback<BaseBean>, OnRefreshLoadMoreListener, OnRecycleViewItemClickListener {

    /**
     * Tab types stored in mType; ALL matches none of the branches in getData, so its request
     * carries an empty statusList.
     */
    public static final int ALL = 0;
    public static final int WAITTING_TO_DO = 1;
    public static final int DOING = 2;
    public static final int FINISH = 3;

    /**
     * Tags given to the request objects and compared in every callback to route the reply.
     */
    private static final String GET_LIST = "GET_LIST";
    private static final String DELETE_TASK = "DELETE_TASK";

    /**
     * Argument bundle keys: makeTaskFragment writes them and onCreateView reads them back.
     */
    private static final String ROLE_TYPE = "ROLE_TYPE";
    private static final String TYPE = "TYPE";
    private static final String SUPPLIER_ID = "supplierId";
    private static final String EMPLIYID = "EMPLIYID";

    @BindString(R.string.can_not_delete_task)
    String can_not_delete_task;
    @BindString(R.string.can_not_delete_task_by_has_time)
    String can_not_delete_task_by_has_time;

    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.btn_refresh)
    Button btn_refresh;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rcv_view)
    SwipeRecyclerView rcv_view;

    private GetTaskListImpl getTaskList;
    private QMBaseFragmentActivity activity;

    /**
     * Handed to InspectionListAdapter by reference, so the clears, adds and removes below reach
     * the adapter once it is notified.
     */
    private List<InspectionTaskListBean.DataBean.ListBean> mList = new ArrayList<>();
    private SmartRefreshController mController;
    private InspectionListAdapter inspectionListAdapter;

    private int mType = 0;
    private String supplierId;
    private String empId;
    /**
     * Role code, compared directly with 32 and passed to the CommonDataUtils role checks.
     */
    private int mRoleType;

    /**
     * empId and supplierId may be null; a null one leaves its filter out of every request.
     */
    public static InspectionTaskFragment makeTaskFragment(int role_type, int type, String empId, String supplierId) {
        InspectionTaskFragment fragment = new InspectionTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ROLE_TYPE, role_type);
        bundle.putInt(TYPE, type);
        bundle.putString(SUPPLIER_ID, supplierId);
        bundle.putString(EMPLIYID, empId);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inspection_task, null);
        ButterKnife.bind(this, view);
        // The host must be a QMBaseFragmentActivity, or this cast throws; its loading controller
        // and dialogs are used by every callback.
        activity = (QMBaseFragmentActivity) getActivity();

        // getArguments is dereferenced without a check, so the fragment must be created through
        // makeTaskFragment.
        mRoleType = getArguments().getInt(ROLE_TYPE);
        mType = getArguments().getInt(TYPE);
        supplierId = getArguments().getString(SUPPLIER_ID, null);
        empId = getArguments().getString(EMPLIYID, null);

        initRecycleView();

        srl_refresh_layout.setOnRefreshLoadMoreListener(this);
        // The controller must exist before getData runs, because getData reads and sets its page
        // without a null check.
        mController = new SmartRefreshController(srl_refresh_layout);
        // On this first load neither the load nor the refresh flag is set, so getData shows the
        // blocking loading dialog.
        getData(1);

        return view;
    }

    private void initRecycleView() {
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // One right-side item per row, red with white text, full row height and 100dp
                // wide.
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackgroundColor(Color.RED)
                        .setTextSize(14)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(DensityUtil.dp2px(100));
                rightMenu.addMenuItem(deleteItem);
            }
        };
        rcv_view.setSwipeMenuCreator(swipeMenuCreator);
        rcv_view.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu closes before the role and status checks, so the row slides back even
                // when the delete is refused.
                menuBridge.closeMenu();
                tryToDeleteTask(adapterPosition);
            }
        });
        inspectionListAdapter = new InspectionListAdapter(mList, getContext(), this);
        rcv_view.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        rcv_view.setAdapter(inspectionListAdapter);
    }

    /**
     * Does nothing before onCreateView, while mController is null; the refresh flag keeps getData
     * from showing the loading dialog, and autoRefresh leads to onRefresh, which loads page 1.
     */
    public void refreshView() {
        if (mController != null) {
            mController.setRefresh(true);
            srl_refresh_layout.autoRefresh();
        }
    }

    private void getData(int pageNum) {
        // The blocking dialog is only for loads the refresh layout did not start; a pull or
        // load-more shows the layout's own indicator.
        if (mController != null && !mController.isLoad() && !mController.isRefresh()) {
            activity.mLoadingController.show();
        }

        // The page is recorded before the request is sent, so the retry button repeats it and
        // load-more advances from it. A failed load-more steps it back to the last loaded page.
        mController.setCurrentPage(pageNum);
        // Created once and reused for every page request.
        if (getTaskList == null) {
            getTaskList = new GetTaskListImpl(GET_LIST);
        }
        HashMap<String, Object> map = new HashMap<>();
        // Page size is fixed at 20; the reload check after a delete in onSuceed uses the same
        // figure.
        map.put("pageSize", 20);
        map.put("pageNum", pageNum);
        if (supplierId != null) {
            map.put("supplierId", supplierId);

            // isHavePaper is sent only when a supplier filter is present and the tab is
            // WAITTING_TO_DO.
            if (mType == WAITTING_TO_DO) {
                map.put("isHavePaper", 0);
            }
        }
        if (empId != null) {
            map.put("employeeId", empId);
        }
        // task status codes requested depend on the tab and the user's role (32 = inspector)
        List<String> list = new ArrayList<>();
        // Example: an inspection leader on the waiting tab sends ["4", "8"]; a supplier on the
        // DOING tab matches no branch and sends an empty list.
        if (mType == WAITTING_TO_DO) {
            if (CommonDataUtils.isInspctionLeader(mRoleType)) {
                list.add(String.valueOf(4));
                list.add(String.valueOf(8));
            } else if (32 == mRoleType) {
                list.add(String.valueOf(0));
                list.add(String.valueOf(2));
            } else if (CommonDataUtils.isSupplier(mRoleType)) {
                list.add(String.valueOf(10));
                list.add(String.valueOf(14));
            }
        } else if (mType == DOING) {
            if (CommonDataUtils.isInspctionLeader(mRoleType)) {
                list.add(String.valueOf(0));
                list.add(String.valueOf(2));
                list.add(String.valueOf(6));
                list.add(String.valueOf(12));
            } else if (32 == mRoleType) {
                list.add(String.valueOf(4));
                list.add(String.valueOf(6));
                list.add(String.valueOf(8));
                list.add(String.valueOf(12));
            }
        } else if (mType == FINISH) {
            // The finished tab sends the same codes for every role.
            list.add(String.valueOf(10));
            list.add(String.valueOf(14));
        }

        map.put("statusList", list);
        // The reply arrives later through onSuceed, onConnectFail, onGetDataFail or onTokenOverdue
        // with tag GET_LIST.
        getTaskList.getList(map, this);
    }

    @OnClick(R.id.btn_refresh)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Retrying after a failure repeats the current page rather than restarting at page
                // 1. After a failed load-more that is the last loaded page.
                getData(mController.getCurrentPage());
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuceed(String tag, BaseBean bean, Response response) {
        Log.d("msg", "onSuceed: ");
        activity.mLoadingController.dismiss();
        if (GET_LIST.equals(tag)) {
            initData((InspectionTaskListBean) bean);
        } else if (DELETE_TASK.equals(tag)) {
            // mDeletePostion is the position captured when the delete was sent. Example: deleting
            // row 3 of 15 leaves 14 rows, and rows 3 to 13 (11 items) are rebound so their click
            // positions match mList again.
            mList.remove(mDeletePostion);
            inspectionListAdapter.notifyItemRemoved(mDeletePostion);
            inspectionListAdapter.notifyItemRangeChanged(mDeletePostion, mList.size() - mDeletePostion);
            // If fewer than 10 rows remain and the server total is more than one page of 20, the
            // list is reloaded from page 1, because the delete shifted the later server rows up
            // and initData then replaces the list.
            if (mList.size() < 10 && mController.getTotalSize() > 20) {
                getData(1);
            }
        }
    }

    /**
     * On a load-more the new page is appended, otherwise it replaces the list. A total above zero
     * shows the list, and a zero total shows the no-data view; a null bean or data only shows a
     * dialog.
     */
    private void initData(InspectionTaskListBean bean) {
        if (bean != null && bean.getData() != null) {
            // Hides the retry view left over from an earlier connect failure.
            if (view_connect_fail.getVisibility() == View.VISIBLE) {
                view_connect_fail.setVisibility(View.GONE);
            }
            List<InspectionTaskListBean.DataBean.ListBean> list = bean.getData().getList();
            if (bean.getData().getTotal() > 0) {
                if (srl_refresh_layout.getVisibility() == View.GONE) {
                    srl_refresh_layout.setVisibility(View.VISIBLE);
                }
                if (view_no_data.getVisibility() == View.VISIBLE) {
                    view_no_data.setVisibility(View.GONE);
                }

                // isLoad is true only during a load-more; first loads, refreshes and retries
                // replace the rows.
                if (!mController.isLoad()) {
                    mList.clear();
                }
                mList.addAll(list);
                // The controller gets the server total and the count loaded so far, for example 45
                // and 40 after two pages; getTotalSize reads the total back after a delete.
                mController.setTotalSize(bean.getData().getTotal(), mList.size());

                inspectionListAdapter.notifyDataSetChanged();
            } else {

                if (srl_refresh_layout.getVisibility() == View.VISIBLE) {
                    srl_refresh_layout.setVisibility(View.GONE);
                }
                if (view_no_data.getVisibility() == View.GONE) {
                    view_no_data.setVisibility(View.VISIBLE);
                }
            }
            // Ends the refresh or load state on both the non-empty and empty paths.
            mController.stopGetData(true);
        } else {
            activity.makeSimpleShowMsgDialogShow("no data", false, true);
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable e) {
        Log.d("msg", "onConnectFail: ");
        activity.mLoadingController.dismiss();
        if (GET_LIST.equals(tag)) {
            view_connect_fail.setVisibility(View.VISIBLE);
            view_no_data.setVisibility(View.GONE);
            srl_refresh_layout.setVisibility(View.GONE);
            mController.stopFailedGetData();
        }
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        boolean isGetList = false;
        activity.mLoadingController.dismiss();
        if (GET_LIST.equals(tag)) {
            isGetList = true;
            mController.stopFailedGetData();
        }
        activity.makeSimpleShowMsgDialogShow(msg, false, isGetList);
    }

    @Override
    public void onTokenOverdue() {
        activity.mLoadingController.dismiss();
        mController.stopGetData(false);
        activity.makeRefreshTokenDialog();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load flag is set before getData, so the dialog is skipped and initData appends;
        // after page 1 this asks for page 2.
        mController.setLoad(true);
        getData(mController.getCurrentPage() + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, and initData replaces the rows.
        mController.setRefresh(true);
        getData(1);
    }

    @Override
    public void onItemClick(int position) {
        // Opens the task screen for the tapped row's task id with request code 1000.
        InspectionTaskActivity.startActivityForCheckTask(activity, mList.get(position).getTaskId(), 1000);
    }

    private void tryToDeleteTask(int adapterPosition) {
        // Only role 32 or an inspection leader may delete; every other role gets a toast and no
        // request is sent.
        if (32 != mRoleType && !CommonDataUtils.isInspctionLeader(mRoleType)) {
            activity.makeToast("您的角色不能删除验货任务");
        } else {
            deleteTask(adapterPosition);
        }
    }

    private void deleteTask(int position) {
        InspectionTaskListBean.DataBean.ListBean taskBean = mList.get(position);
        // Deletable only with status 2 and a null or empty check begin date; otherwise one of the
        // two bound strings is shown as a toast.
        if (taskBean.getTaskStatus() != 2) {
            activity.makeToast(can_not_delete_task);
        } else if (taskBean.getTaskCheckBeginDate() != null && taskBean.getTaskCheckBeginDate().length() > 0) {
            activity.makeToast(can_not_delete_task_by_has_time);
        } else {
            // The position is stored before the request so the success callback knows which row to
            // remove.
            mDeletePostion = position;
            activity.mLoadingController.show();
            DeleteAuditTaskImpl deleteAuditTask = new DeleteAuditTaskImpl(DELETE_TASK);
            deleteAuditTask.deleteTask(mList.get(position).getTaskId(), this);
        }
    }

    /**
     * Written by deleteTask and read only by the DELETE_TASK branch of onSuceed.
     */
    private int mDeletePostion;
}
