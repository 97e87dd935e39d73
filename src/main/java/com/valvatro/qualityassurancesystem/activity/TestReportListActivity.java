/*
 * Shows a paged, pull-to-refresh list of test reports in one of three modes taken from the TYPE
 * extra: check reports, sampling applications, or reports awaiting approval. Each mode has its own
 * title and request. Every screen action ends in getData, which builds a request from the page
 * number, the search key returned by the search screen, and the date range and status picked in
 * the filter popup. Results come back through the NetworkConnectCallback methods. These replace or
 * extend the shared list depending on whether a load-more is running, and switch between the
 * empty, failure and content panels.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.TestReportAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;
import com.valvatro.qualityassurancesystem.bean.TestReportBean;
import com.valvatro.qualityassurancesystem.model.detection.impl.GetAllTestReportApprovalListImpl;
import com.valvatro.qualityassurancesystem.model.detection.impl.GetDetectionReportAndSamplingApplyListImpl;
import com.valvatro.qualityassurancesystem.view.TestReportDataFilterPopwindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class TestReportListActivity extends QMBaseActivity implements
    NetworkConnectCallback<BaseBean>, OnRefreshLoadMoreListener {
  /**
   * Intent extra holding one of the three mode constants below; if the extra is missing,
   * getIntExtra falls back to CHECK_REPORT.
   */
  public static final String TYPE = "TYPE";

  /**
   * getData sends the first two values unchanged as applyType, so changing them changes the
   * request sent to the server.
   */
  public static final int CHECK_REPORT=0;
  public static final int SAMPLING_REPORT=1;
  public static final int NO_APPROVAL_REPORT=2;

  /**
   * Tags given to the request implementations and checked again in onSuceed to route each
   * response.
   */
  private static final String GET_DATA_LIST = "getDataList";
  private static final String NO_APPROVAL_TEST_REPORT = "getApprovalTestReport";

  @BindView(R.id.tv_middle) TextView tv_middle;
  @BindView(R.id.ll_left)LinearLayout ll_left;
  @BindView(R.id.iv_search) ImageView iv_search;
  @BindView(R.id.iv_filter) ImageView iv_filter;
  @BindView(R.id.srl_refresh_layout) SmartRefreshLayout srl_refresh_layout;
  @BindView(R.id.rcv_view) RecyclerView rcv_view;

  /**
   * onSuceed (with a non-null body) and onConnectFail switch these three panels together, so
   * exactly one of them is visible afterwards.
   */
  @BindView(R.id.view_no_data) View view_no_data;
  @BindView(R.id.view_connect_fail) View view_connect_fail;
  @BindView(R.id.btn_refresh) Button btn_refresh;
  @BindView(R.id.view_refresh) View view_refresh;

  /**
   * Request code for the search screen, whose result supplies searchKey.
   */
  private static final int SEARCH_REQUEST_CODE=250;
  /**
   * The key returned by the search screen, sent as word with every list request. Null before any
   * search.
   */
  private String searchKey;
  /**
   * Request code whose result carries an "action" extra, handled in onActivityResult.
   */
  public static final int GO_TO_DETAIL=10;
  private Context mContext;
  private SmartRefreshController mRefreshController;

  /**
   * Set once in onCreate; it chooses the title, the request implementation and whether applyType
   * is sent.
   */
  private int type;

  private TestReportAdapter mTestReportAdapter;
  /**
   * The adapter holds this same instance, and onSuceed changes it in place before notifying, so it
   * must not be reassigned.
   */
  private List<TestReportBean.DataBean.ListBean> mTestReportBeanList = new ArrayList<>();
  /**
   * The type of each option (0 to 4) selects the date range computed in the popup callback.
   */
  private List<PopWindowBean> mDateFrameList=new ArrayList<>();
  private List<PopWindowBean> mStateSelectList=new ArrayList<>();
  private TestReportDataFilterPopwindow mTestReportDataPopwindow;
  /**
   * startDate and endDate are sent only when both of these are non-null; null means no date
   * filter.
   */
  private String mFromTime;
  private String mToTime;
  /**
   * -1 means no status filter; any other value is the chosen option's type, sent as checkStatus.
   */
  private int mCheckStatus=-1;


  /**
   * Any type other than the three constants leaves the title unset, and getData then sends no
   * request.
   */
  public static void startActivity(Context context, int type) {
    Intent intent = new Intent(context, TestReportListActivity.class);
    intent.putExtra(TYPE,type);
    context.startActivity(intent);
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusTitleUtils.setStatuesColor(this, getResources().getColor(R.color.app_bg),true);
    setContentView(R.layout.activity_audit_apply_list);
    ButterKnife.bind(this);

    this.mContext = this;

    mTestReportAdapter=new TestReportAdapter(mContext,mTestReportBeanList);
    rcv_view.setAdapter(mTestReportAdapter);
    rcv_view.setLayoutManager(new LinearLayoutManager(mContext));
    srl_refresh_layout.setOnRefreshLoadMoreListener(this);
    // Read before the title is set and before getData, both of which branch on it.
    type=getIntent().getIntExtra(TYPE,CHECK_REPORT);
    if (type==CHECK_REPORT){
      tv_middle.setText(getResources().getString(R.string.jiance_report));
    }else if (type==SAMPLING_REPORT){
      tv_middle.setText(getResources().getString(R.string.sampling_apply));
    }else if (type==NO_APPROVAL_REPORT){
      tv_middle.setText(getResources().getString(R.string.test_report_approval));
    }


    // Must exist before getData, which reads the controller's refresh and load flags and stores
    // the page in it.
    mRefreshController = new SmartRefreshController(srl_refresh_layout);
    initData();
    getData(1);
  }

  /**
   * Fills the popup options once. A date option of type 0 clears the range, and status types 0 to
   * 3 are sent unchanged as checkStatus.
   */
  private void initData() {
    mDateFrameList.add(PopWindowBean.newInstance(getResources().getString(R.string.default_date),true,0));
    mDateFrameList.add(PopWindowBean.newInstance(getResources().getString(R.string.nearly_a_week),false,1));
    mDateFrameList.add(PopWindowBean.newInstance(getResources().getString(R.string.nearly_a_month),false,2));
    mDateFrameList.add(PopWindowBean.newInstance(getResources().getString(R.string.nearly_three_month),false,3));
    mDateFrameList.add(PopWindowBean.newInstance(getResources().getString(R.string.nearly_half_year),false,4));

    mStateSelectList.add(PopWindowBean.newInstance(getResources().getString(R.string.raw_material),false,0));
    mStateSelectList.add(PopWindowBean.newInstance(getResources().getString(R.string.sample),false,1));
    mStateSelectList.add(PopWindowBean.newInstance(getResources().getString(R.string.big_pro),false,2));
    mStateSelectList.add(PopWindowBean.newInstance(getResources().getString(R.string.other),false,3));

  }

  /**
   * pageNum starts at 1, and the page size is fixed at 20, so page 3 asks for items 41 to 60.
   */
  private void getData(int pageNum) {
    // During a pull-to-refresh or load-more the refresh layout already shows progress, so the
    // loading dialog appears only for other loads.
    if (!mRefreshController.isRefresh()&&!mRefreshController.isLoad()){
      mLoadingController.show();
    }
    // Stored before the request so btn_refresh can retry the same page (after a failed load-more,
    // the last page loaded).
    mRefreshController.setCurrentPage(pageNum);
    // Both modes use one implementation and are told apart only by applyType.
    if (type==CHECK_REPORT||type==SAMPLING_REPORT){
      GetDetectionReportAndSamplingApplyListImpl impl=new GetDetectionReportAndSamplingApplyListImpl(GET_DATA_LIST);
      HashMap<String, Object> map = new HashMap<>();
      map.put("pageNum", pageNum);
      map.put("pageSize", 20);
      map.put("applyType", type);
      // Before any search, searchKey is null and is put into the map as a null value.
      map.put("word", searchKey);
      if (mFromTime!=null&&mToTime!=null){
        map.put("endDate", mToTime);
        map.put("startDate", mFromTime);
      }
      if (mCheckStatus!=-1){
        map.put("checkStatus",mCheckStatus);
      }
      impl.getList(map, this);
    }else if (type==NO_APPROVAL_REPORT){

      Log.d("msg", "调用检测报告审批接口: 为什么返回的对象无法转化？？？");

      // Approval mode uses its own implementation and leaves out applyType; the other parameters
      // match the branch above.
      GetAllTestReportApprovalListImpl impl=new GetAllTestReportApprovalListImpl(NO_APPROVAL_TEST_REPORT);
      HashMap<String, Object> map = new HashMap<>();
      map.put("pageNum", pageNum);
      map.put("pageSize", 20);
      map.put("word", searchKey);
      if (mFromTime!=null&&mToTime!=null){
        map.put("endDate", mToTime);
        map.put("startDate", mFromTime);
      }
      if (mCheckStatus!=-1){
        map.put("checkStatus",mCheckStatus);
      }
      impl.getList(map, this);
    }
  }

  @OnClick({R.id.ll_left,R.id.iv_search,R.id.iv_filter,R.id.btn_refresh})
  public void onClick(View view){

    switch (view.getId()){
      case R.id.ll_left:
        finish();
        break;
      case R.id.iv_search:
        SimpleSearchActivity.startActivityFromList(this,SEARCH_REQUEST_CODE);
        break;
      case R.id.iv_filter:
        // Tapping the filter icon while the popup is already open does nothing.
        if (mTestReportDataPopwindow!=null&&mTestReportDataPopwindow.isShowing()){
          return;
        }
        showFilterPopWindow();
        break;
      case R.id.btn_refresh:
        // Retries the stored page: the last one requested, or the last one loaded after a failed
        // load-more.
        getData(mRefreshController.getCurrentPage());
        break;
      default:
        break;
    }
  }

  /**
   * Back closes an open filter popup first and leaves the screen only when no popup is showing.
   */
  @Override public void onBackPressed() {
    if (mTestReportDataPopwindow!=null&&mTestReportDataPopwindow.isShowing()){
      mTestReportDataPopwindow.dismiss();
    }
    else {
      super.onBackPressed();
    }

  }

  private void showFilterPopWindow() {

    // The popup and its callback are built on first use and reused on later openings.
    if (mTestReportDataPopwindow==null){
      mTestReportDataPopwindow=new TestReportDataFilterPopwindow(mContext,mDateFrameList,mStateSelectList).builder().setCallback(new TestReportDataFilterPopwindow.DataComfirmCallback() {
        @Override public void getSelectData(PopWindowBean dateBean, String fromDate, String toDate, PopWindowBean stateBean) {
          //时间
          if (fromDate.length()>0&&toDate.length()>0){
            Log.d("msg", "选择了开始时间和结束时间: ");
            mFromTime=fromDate;
            mToTime=toDate;
          }else {
            // With no custom dates, the preset type picks a range that ends at
            // QualityAssuranceSystemApplication.getmTime() rather than the device clock. For
            // example, type 1 on day 20 of a month gives day 13 to day 20.
            int dateType=(Integer)dateBean.getType();
            Calendar calendar=Calendar.getInstance();
            calendar.setTimeInMillis(QualityAssuranceSystemApplication.getmTime());
            switch (dateType){
              case 0:
                mFromTime=null;
                mToTime=null;
                break;
              case 1:
                calendar.add(Calendar.DAY_OF_MONTH,-7);
                mFromTime=NumberAndTimeUtils.getTime(calendar.getTimeInMillis(),"yyyy-MM-dd");
                mToTime=NumberAndTimeUtils.getTime(QualityAssuranceSystemApplication.getmTime(),"yyyy-MM-dd");
                break;
              case 2:
                calendar.add(Calendar.MONTH,-1);
                mFromTime=NumberAndTimeUtils.getTime(calendar.getTimeInMillis(),"yyyy-MM-dd");
                mToTime=NumberAndTimeUtils.getTime(QualityAssuranceSystemApplication.getmTime(),"yyyy-MM-dd");
                break;
              case 3:
                calendar.add(Calendar.MONTH,-3);
                mFromTime=NumberAndTimeUtils.getTime(calendar.getTimeInMillis(),"yyyy-MM-dd");
                mToTime=NumberAndTimeUtils.getTime(QualityAssuranceSystemApplication.getmTime(),"yyyy-MM-dd");
                break;
              case 4:
                calendar.add(Calendar.MONTH,-6);
                mFromTime=NumberAndTimeUtils.getTime(calendar.getTimeInMillis(),"yyyy-MM-dd");
                mToTime=NumberAndTimeUtils.getTime(QualityAssuranceSystemApplication.getmTime(),"yyyy-MM-dd");
                break;
                // Unknown types clear the range, the same as type 0.
                default:
                  mFromTime=null;
                  mToTime=null;
            }
          }

          //筛选状态类型
          mCheckStatus=stateBean==null?-1:(Integer)stateBean.getType();
          // Page 1 is reloaded with the loading dialog. Since no load-more is running, onSuceed
          // replaces the list instead of appending.
          getData(1);
        }
      });
    }
    mTestReportDataPopwindow.show(findViewById(R.id.rl_title));
  }

  /**
   * For GO_TO_DETAIL with RESULT_OK, data must not be null. Action 3 reloads page 1, action 4
   * closes this list, and other values are ignored. A search key is kept, and page 1 is reloaded
   * with it as a refresh.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode==RESULT_OK){
      if (requestCode==GO_TO_DETAIL){
        int action=data.getIntExtra("action",0);
        if (action==3){
          getData(1);
        }else if (action==4){
          finish();
        }
      }else if (requestCode==SEARCH_REQUEST_CODE){
        searchKey=data.getStringExtra("SEARCH_KEY");
        mRefreshController.setRefresh(true);
        getData(1);
      }
    }
  }

  /**
   * Both tags are handled alike because both modes' responses are cast to TestReportBean.
   */
  @Override public void onSuceed(String tag, @Nullable BaseBean baseBean, Response response) {
    mLoadingController.dismiss();
    if (tag==GET_DATA_LIST||tag==NO_APPROVAL_TEST_REPORT){
      if (baseBean==null) {//虚无数据.
        makeSimpleShowMsgDialogShow(getResources().getString(R.string.response_data_error), true, false);
      }else {
        TestReportBean testReportBean= (TestReportBean) baseBean;
        // A total of zero shows the empty panel instead of the list.
        if (testReportBean.getData().getTotal()==0){
          view_no_data.setVisibility(View.VISIBLE);
          view_connect_fail.setVisibility(View.GONE);
          view_refresh.setVisibility(View.GONE);
        }else {
          view_no_data.setVisibility(View.GONE);
          view_connect_fail.setVisibility(View.GONE);
          view_refresh.setVisibility(View.VISIBLE);
          // Only a load-more appends; a first load, refresh, filter or search replaces the list.
          // For example, page 2 with a total of 45 appends 20 items to 20, so the controller
          // receives 45 and 40.
          if (!mRefreshController.isLoad()){
            mTestReportBeanList.clear();
          }
          mTestReportBeanList.addAll(testReportBean.getData().getList());
          mTestReportAdapter.notifyDataSetChanged();
          mRefreshController.setTotalSize(testReportBean.getData().getTotal(),mTestReportBeanList.size());
        }
        // Tells the controller the fetch succeeded, for an empty result as well as a filled one.
        mRefreshController.stopGetData(true);
      }
    }
  }

  /**
   * The list data is kept but hidden behind the failure panel, and btn_refresh retries through
   * onClick.
   */
  @Override public void onConnectFail(String tag, Throwable e) {
    mLoadingController.dismiss();
    view_no_data.setVisibility(View.GONE);
    view_connect_fail.setVisibility(View.VISIBLE);
    view_refresh.setVisibility(View.GONE);
    // The refresh layout is stopped only when it started the request; a first load or filter
    // reload used the loading dialog instead.
    if (mRefreshController.isLoad()||mRefreshController.isRefresh()){
      mRefreshController.stopFailedGetData();
    }
  }

  /**
   * A failure reported by the server shows its message in a dialog and leaves the panels as they
   * were.
   */
  @Override public void onGetDataFail(String tag, String message, String code) {
    mLoadingController.dismiss();
    makeSimpleShowMsgDialogShow(message,false,true);
    if (mRefreshController.isLoad()||mRefreshController.isRefresh()){
      mRefreshController.stopFailedGetData();
    }

  }

  /**
   * A stopped refresh or load-more is reported as unsuccessful, then the user is asked to refresh
   * the token.
   */
  @Override public void onTokenOverdue() {
    mLoadingController.dismiss();
    if (mRefreshController.isLoad()||mRefreshController.isRefresh()){
      mRefreshController.stopGetData(false);
    }
    makeRefreshTokenDialog();
  }

  /**
   * Asks for the page after the stored one. The load flag keeps the loading dialog hidden and
   * makes onSuceed append.
   */
  @Override public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
    mRefreshController.setLoad(true);
    getData(mRefreshController.getCurrentPage()+1);
  }

  /**
   * Restarts at page 1 with the current search and filters, and the list is replaced.
   */
  @Override public void onRefresh(@NonNull RefreshLayout refreshlayout) {
    mRefreshController.setRefresh(true);
    getData(1);
  }
}
