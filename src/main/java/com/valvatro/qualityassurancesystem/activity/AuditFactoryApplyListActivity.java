/*
 * Shows a paged, pull-to-refresh list of audit factory applications for the logged-in user, with a
 * search screen and a date filter popup. Every load goes through getAuditFactoryApplyData, which
 * asks AuditFactoryApplyListImpl for a page of 20 with the user's type and id and the current
 * search key, and gets the answer back through this activity's NetworkConnectCallback methods
 * under the tag GET_DATA_LIST. onSuceed replaces the shared row list on a fresh load and appends
 * to it on load-more, then switches between the list, the empty view and the connection-failure
 * view. The mSearchOpened flag links onClick, onRestart and onActivityResult so that a return from
 * search reloads once rather than twice.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryApplyAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryApplyBean;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;
import com.valvatro.qualityassurancesystem.model.auditfacotry.impl.AuditFactoryApplyListImpl;
import com.valvatro.qualityassurancesystem.view.DataFilterPopwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * @Description: 待办-审厂申请页面
 */
public class AuditFactoryApplyListActivity extends QMBaseActivity implements
    NetworkConnectCallback<BaseBean> {

  /**
   * Tag given to the list request and compared in each callback, so responses with another tag
   * skip the list handling.
   */
  private static final String GET_DATA_LIST = "getDataList";
  /**
   * Request code for the search screen; onActivityResult matches it to read the search key.
   */
  private static final int SEARCH_REQUEST_CODE = 250;
  /**
   * The key returned by the search screen, sent as "word" with every list request. Null before any
   * search.
   */
  private String searchKey;
  /**
   * Set when the search screen is opened. The onRestart on its return then reloads nothing, as
   * onActivityResult reloads with the key.
   */
  private boolean mSearchOpened;
  /**
   * Request code for the detail screen; an OK result with it reloads page 1.
   */
  public static final int GO_TO_APPLY_DETAIL = 1;
  @BindView(R.id.view_no_data)
  View view_no_data;
  @BindView(R.id.view_connect_fail)
  View view_connect_fail;
  @BindView(R.id.srl_refresh_layout)
  SmartRefreshLayout srl_refresh_layout;
  @BindView(R.id.rcv_view)
  RecyclerView rcv_view;
  @BindView(R.id.view_refresh)
  View view_refresh;
  @BindView(R.id.iv_filter)
  ImageView iv_filter;
  @BindView(R.id.iv_search)
  ImageView iv_search;
  @BindView(R.id.tv_middle)
  TextView tv_middle;
  @BindView(R.id.btn_refresh)
  Button btn_refresh;
  @BindView(R.id.ll_left)
  LinearLayout ll_left;
  private Context mContext;
  /**
   * Option lists for the filter popup, filled once in popListDataInit and handed to the popup when
   * it is first built.
   */
  private List<PopWindowBean> mDateFrameList = new ArrayList<>();
  private List<PopWindowBean> mDateTypeList = new ArrayList<>();
  /**
   * The one row list shared with the adapter; onSuceed changes it in place and then calls
   * notifyDataSetChanged, so it must never be replaced by another instance.
   */
  private List<AuditFactoryApplyBean.DataBean.ListBean> mAuditFactoryApplyList = new ArrayList<>();
  private SmartRefreshController mRefreshController;
  private DataFilterPopwindow mSupplierDataPopwindow;
  private AuditFactoryApplyAdapter auditFactoryApplyAdapter;
  private AuditFactoryApplyListImpl mGetListController;

  /**
   * Starts the list with no extras, so the first load runs without a search key.
   */
  public static void startActivity(Context context) {
    context.startActivity(new Intent(context, AuditFactoryApplyListActivity.class));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusTitleUtils.setStatuesColor(this, getResources().getColor(R.color.app_bg), true);
    setContentView(R.layout.activity_audit_apply_list);
    // Binding has to follow setContentView so the BindView fields are filled before the lines
    // below use them.
    ButterKnife.bind(this);
    tv_middle.setText(getResources().getString(R.string.audit_factory_apply));
    mContext = this;
    auditFactoryApplyAdapter = new AuditFactoryApplyAdapter(mContext,
        mAuditFactoryApplyList);
    rcv_view.setLayoutManager(new LinearLayoutManager(mContext));
    rcv_view.setAdapter(auditFactoryApplyAdapter);
    setListener();
    popListDataInit();
    // Created before the first load because getAuditFactoryApplyData reads its load and refresh
    // flags and sets its page.
    mRefreshController = new SmartRefreshController(srl_refresh_layout);
    // First load, with neither flag set, so the loading dialog is shown.
    getAuditFactoryApplyData(1);
  }

  /**
   * 初始化弹窗数据
   */
  private void popListDataInit() {
    // In each list only the first entry is marked selected; the date types all carry -1 and the
    // ranges carry 0 to 4 in list order.
    mDateTypeList.add(
        PopWindowBean.newInstance(getStringFromId(R.string.apply_date), true, -1));
    mDateTypeList.add(
        PopWindowBean.newInstance(getStringFromId(R.string.pay_date), false, -1));
    mDateTypeList.add(PopWindowBean
        .newInstance(getStringFromId(R.string.forecast_audit_facotory_date), false, -1));
    mDateTypeList.add(PopWindowBean
        .newInstance(getStringFromId(R.string.actual_audit_facotory_date), false, -1));
    mDateTypeList.add(PopWindowBean
        .newInstance(getStringFromId(R.string.report_submit_date), false, -1));
    mDateTypeList.add(PopWindowBean
        .newInstance(getStringFromId(R.string.change_start_date), false, -1));
    mDateTypeList
        .add(PopWindowBean.newInstance(getStringFromId(R.string.change_end_date), false, -1));
    mDateTypeList.add(PopWindowBean
        .newInstance(getStringFromId(R.string.audit_factory_time_out_date), false, -1));
    mDateFrameList
        .add(PopWindowBean.newInstance(getStringFromId(R.string.default_date), true, 0));
    mDateFrameList
        .add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_week), false, 1));
    mDateFrameList
        .add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_a_month), false, 2));
    mDateFrameList
        .add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_three_month), false, 3));
    mDateFrameList
        .add(PopWindowBean.newInstance(getStringFromId(R.string.nearly_half_year), false, 4));

  }

  private String getStringFromId(int resId) {
    return getResources().getString(resId);
  }

  /**
   * 获取审厂申请数据
   */
  private void getAuditFactoryApplyData(int pageNumber) {
    // The dialog appears only when no pull gesture is running, for example on the first load, the
    // refresh button or a detail result; refresh and load-more have the layout's own indicator.
    if (!mRefreshController.isLoad() && !mRefreshController.isRefresh()) {
      mLoadingController.show();
    }
    // The page is recorded before the request so onLoadMore can ask for the next one; after page
    // 2, load-more requests page 3.
    mRefreshController.setCurrentPage(pageNumber);
    if (mGetListController == null) {
      mGetListController = new AuditFactoryApplyListImpl(
          GET_DATA_LIST);
    }
    HashMap<String, Object> map = new HashMap<>();
    // The user's type and id are read from the application on every request, not cached here.
    map.put("type",
        QualityAssuranceSystemApplication.getmUserBean().getData().getType());
    map.put("userId",
        QualityAssuranceSystemApplication.getmUserBean().getData().getUserId());
    map.put("pageSize", 20);
    map.put("pageNum", pageNumber);
    // Before any search, searchKey is null and is put into the map as null.
    map.put("word", searchKey);
    // The controller is created on first use and reused; results come back to this activity as the
    // callback.
    mGetListController.getAuditFactoryApplyList(map, this);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Back from the search screen, onActivityResult reloads with the key; a cancelled search keeps
    // the rows shown.
    if (mSearchOpened) {
      mSearchOpened = false;
      return;
    }
    // Marked as a refresh so no loading dialog is shown and onSuceed replaces the rows with page
    // 1.
    mRefreshController.setRefresh(true);
    getAuditFactoryApplyData(1);
  }


  @OnClick({R.id.iv_filter, R.id.iv_search, R.id.ll_left, R.id.btn_refresh})
  public void onClick(View view) {
    // Back closes the screen, search opens the search screen, filter shows the popup, and the
    // refresh button reloads page 1.
    switch (view.getId()) {
      case R.id.ll_left:
        finish();
        break;
      case R.id.iv_search:
        // Set before leaving so that onRestart, which runs on the way back, skips its own reload.
        mSearchOpened = true;
        SimpleSearchActivity
            .startActivityFromList(this, SEARCH_REQUEST_CODE);
        break;
      case R.id.iv_filter:
        // A tap while the popup is already showing does nothing.
        if (mSupplierDataPopwindow != null) {
          if (mSupplierDataPopwindow.isShowing()) {
            return;
          }
        }
        showFilterPopWindow();
        break;
      case R.id.btn_refresh:
        // No flag is set here, so the loading dialog shows unless a pull gesture is running.
        getAuditFactoryApplyData(1);
        break;
    }
  }


  /**
   * 显示弹窗筛选数据
   */
  private void showFilterPopWindow() {
    // The popup is built on first use and then reused, so it keeps the same option lists.
    if (mSupplierDataPopwindow == null) {
      mSupplierDataPopwindow = new DataFilterPopwindow(mContext, mDateTypeList, mDateFrameList)
          .builder()
          .setCallback(new DataFilterPopwindow.DataComfirmCallback() {
            @Override
            public void getSelectData(PopWindowBean selectDateType, String startDate,
                String endDate, PopWindowBean selectDateFarme) {
            }
          });
    }
    // Anchored to the title bar view rl_title.
    mSupplierDataPopwindow.show(findViewById(R.id.rl_title));
  }

  @Override
  public void onBackPressed() {
    // Back first closes an open filter popup and only leaves the screen when none is showing.
    if (mSupplierDataPopwindow != null && mSupplierDataPopwindow.isShowing()) {
      mSupplierDataPopwindow.dismiss();
    } else {
      super.onBackPressed();
    }
  }

  private void setListener() {
    srl_refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The load flag makes onSuceed append, and the page asked for is one past the last page
        // recorded.
        mRefreshController.setLoad(true);
        getAuditFactoryApplyData(mRefreshController.getCurrentPage() + 1);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mRefreshController.setRefresh(true);
        getAuditFactoryApplyData(1);
      }
    });
  }

  @Override
  public void onSuceed(String requestTag, BaseBean data, Response response) {
    // The loading dialog is closed whatever the tag.
    if (mLoadingController.isShowing()) {
      mLoadingController.dismiss();
    }
    if (GET_DATA_LIST.equals(requestTag)) {
      AuditFactoryApplyBean auditFactoryApplyBeanBean = (AuditFactoryApplyBean) data;
      // A null body shows an error dialog and leaves the rows and views as they were.
      if (auditFactoryApplyBeanBean == null) {
        makeSimpleShowMsgDialogShow(
            getResources().getString(R.string.response_data_error), true, false);
        return;
      }
      List<AuditFactoryApplyBean.DataBean.ListBean> supplierBeanList = auditFactoryApplyBeanBean
          .getData().getList();
      int totalSize = auditFactoryApplyBeanBean.getData().getTotal();
      // Rows are cleared unless this is a load-more: with 20 rows shown, a load-more returning 20
      // gives 40, while a refresh returning 20 gives 20.
      if (!mRefreshController.isLoad()) {
        mAuditFactoryApplyList.clear();
      }
      mAuditFactoryApplyList.addAll(supplierBeanList);
      //判断加载出来是否有数据
      if (mAuditFactoryApplyList.size() > 0) {
        // With rows to show, the empty and failure views are hidden and the list is made visible
        // again.
        auditFactoryApplyAdapter.notifyDataSetChanged();
        if (view_no_data.getVisibility() == View.VISIBLE) {
          view_no_data.setVisibility(View.GONE);
        }
        if (view_connect_fail.getVisibility() == View.VISIBLE) {
          view_connect_fail.setVisibility(View.GONE);
        }
        if (srl_refresh_layout.getVisibility() == View.GONE) {
          srl_refresh_layout.setVisibility(View.VISIBLE);
        }
        mRefreshController.stopGetData(true);
        // Passes the server total and the rows now held, for example 45 and 40, to the refresh
        // controller.
        mRefreshController.setTotalSize(totalSize, mAuditFactoryApplyList.size());
      } else {
        // An empty result hides the list and shows the empty view instead of the failure view.
        view_no_data.setVisibility(View.VISIBLE);
        if (view_connect_fail.getVisibility() == View.VISIBLE) {
          view_connect_fail.setVisibility(View.GONE);
        }
        srl_refresh_layout.setVisibility(View.GONE);
        mRefreshController.stopGetData(true);
      }
    }
  }

  @Override
  public void onConnectFail(String requestTag, Throwable t) {
    if (mLoadingController.isShowing()) {
      mLoadingController.dismiss();
    }
    if (requestTag.equals(GET_DATA_LIST)) {
      // A failed list request stops any refresh or load-more and swaps the list for the
      // connection-failure view; a toast with the error message follows for any tag.
      mRefreshController.stopFailedGetData();
      view_connect_fail.setVisibility(View.VISIBLE);
      view_no_data.setVisibility(View.GONE);
      srl_refresh_layout.setVisibility(View.GONE);
    }
    makeToast(t.getMessage());
  }

  @Override
  public void onGetDataFail(String requestTag, String msg, String code) {
    if (mLoadingController.isShowing()) {
      mLoadingController.dismiss();
    }
    if (requestTag.equals(GET_DATA_LIST)) {
      // A server-side failure stops any refresh or load-more but leaves the visible views
      // unchanged, then shows the message as a toast.
      mRefreshController.stopFailedGetData();
    }
    makeToast(msg);
  }

  @Override
  public void onTokenOverdue() {
    if (mLoadingController.isShowing()) {
      mLoadingController.dismiss();
    }
    // An expired token ends any running refresh or load-more and offers the refresh-token dialog.
    mRefreshController.stopGetData(false);
    makeRefreshTokenDialog();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only OK results act; a cancelled search keeps the old key and rows.
    if (resultCode == RESULT_OK) {
      if (requestCode == GO_TO_APPLY_DETAIL) {
        // Reloads page 1 with the current key; it is not marked as a refresh, so the loading
        // dialog shows.
        getAuditFactoryApplyData(1);
      } else if (requestCode == SEARCH_REQUEST_CODE) {
        // The key is kept for later pages, and page 1 is reloaded with it as a refresh.
        searchKey = data.getStringExtra("SEARCH_KEY");
        mRefreshController.setRefresh(true);
        getAuditFactoryApplyData(1);
      }
    }
  }

}
