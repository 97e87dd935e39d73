/*
 * Fetches a list of records for one employee id and one sign id and shows them in a RecyclerView.
 * startActivity passes the two ids as intent extras. onCreate binds the views, reads the ids back,
 * attaches an adapter over the shared mList and then requests the data at once. The result returns
 * through the NetworkConnectCallback methods, each of which first dismisses the loading indicator
 * shown by getData. A success with the GET_LIST tag appends rows and refreshes the adapter, while
 * empty data or any failure shows a message dialog.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.InspectionManSiginTimeShowAdapter;
import com.valvatro.qualityassurancesystem.bean.InspectionManSignTimeBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.InspectionManSiginTimeImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * desc   :巡检点签到情况
 */

public class InspectionManSignTimeActivity extends QMBaseActivity implements
    NetworkConnectCallback<BaseBean> {

  /**
   * Set to this in onCreate and used for resources, the layout manager and the adapter; it is null
   * until onCreate runs.
   */
  private Context context;
  /**
   * Extra keys shared by startActivity and onCreate; GET_LIST is the request tag that onSuceed
   * checks.
   */
  private static final String EMP_ID = "EMP_ID";
  private static final String SIGN_ID = "SIGN_ID";
  private static final String GET_LIST = "GET_LIST";
  private String empId;
  private String signID;
  private InspectionManSiginTimeShowAdapter mAdapter;
  /**
   * Handed to the adapter once in onCreate; rows are only added to it, and the adapter shows them
   * after notifyDataSetChanged.
   */
  private List<InspectionManSignTimeBean.DataBean> mList = new ArrayList<>();

  @BindView(R.id.ll_left)
  LinearLayout ll_left;
  @BindView(R.id.tv_middle)
  TextView tv_middle;
  @BindView(R.id.rv_view)
  RecyclerView rv_view;

  /**
   * Either id may be null; onCreate then reads back null and getData puts null into the request
   * map.
   */
  public static void startActivity(final Context context, String empId, String signID) {
    Intent intent = new Intent(context, InspectionManSignTimeActivity.class);
    intent.putExtra(EMP_ID, empId);
    intent.putExtra(SIGN_ID, signID);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_simple_recycleview);
    // Must run before tv_middle and rv_view are used below, since those fields stay null until
    // bind fills them.
    ButterKnife.bind(this);
    tv_middle.setText(getResources().getString(R.string.sign_time));
    context = this;
    StatusTitleUtils
        .setStatuesColor(this, ContextResouceUils.getColorFromResource(context, R.color.app_bg),
            true);
    empId = getIntent().getStringExtra(EMP_ID);
    signID = getIntent().getStringExtra(SIGN_ID);
    // The layout manager and adapter are set before getData, so rows added in onSuceed can be
    // displayed.
    rv_view.setLayoutManager(new LinearLayoutManager(context));
    mAdapter = new InspectionManSiginTimeShowAdapter(context, mList);
    rv_view.setAdapter(mAdapter);
    getData();
  }

  private void getData() {
    // Every callback below dismisses this indicator, so each outcome of the request hides it.
    mLoadingController.show();
    // A new model object is created for each call and tagged GET_LIST so that onSuceed can
    // recognise this response.
    InspectionManSiginTimeImpl inspectionManSiginTime = new InspectionManSiginTimeImpl(GET_LIST);
    HashMap<String, Object> map = new HashMap<>();
    map.put("empId", empId);
    map.put("signId", signID);
    inspectionManSiginTime.getList(map, this);
  }

  @OnClick({R.id.ll_left})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_left:
        finish();
        break;
    }
  }

  @Override
  public void onSuceed(String tag, BaseBean baseBean, Response response) {
    mLoadingController.dismiss();
    // Responses with other tags are ignored, though the indicator has already been dismissed
    // above.
    if (tag.equals(GET_LIST)) {
      InspectionManSignTimeBean dataBean = (InspectionManSignTimeBean) baseBean;
      // Null data and an empty list both show the no-data dialog and leave mList unchanged.
      if (dataBean.getData() == null || dataBean.getData().size() == 0) {
        makeSimpleShowMsgDialogShow(
            ContextResouceUils.getStringFromResource(context, R.string.no_data), false, true);
      } else {
        // Appends rather than replaces; getData runs once per onCreate, so the list starts empty.
        mList.addAll(dataBean.getData());
        mAdapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onConnectFail(String tag, Throwable throwable) {
    // The tag is not checked, so a failed connection for any request on this callback shows the
    // connection-failure dialog.
    mLoadingController.dismiss();
    makeSimpleShowMsgDialogShow(
        ContextResouceUils.getStringFromResource(context, R.string.connect_fail), false, true);
  }

  @Override
  public void onGetDataFail(String tag, String msg, String code) {
    mLoadingController.dismiss();
    // msg is shown to the user as the failure message.
    makeSimpleShowMsgDialogShow(msg, false, true);
  }

  @Override
  public void onTokenOverdue() {
    // An expired token opens the refresh-token dialog instead of a message dialog.
    mLoadingController.dismiss();
    makeRefreshTokenDialog();
  }
}
