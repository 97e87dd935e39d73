/*
 * Shows a list of report goods handed over by the calling activity, lets the user accept every
 * item at once, and submits the accept choices as a return request. The caller's list arrives as a
 * serializable extra and is the same list given to the adapter, so select-all and the submit step
 * work on one set of accept flags. Submitting goes through trySubmitData, which may ask for
 * confirmation, and then submitReturn, which builds the request and passes this activity to
 * SubmitCommonRestockImpl as the callback. A successful submit sets RESULT_OK and closes the
 * screen, and the caller receives this under the request code it started with.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.CommonRestockAdapter;
import com.valvatro.qualityassurancesystem.bean.CommonRestockOrSpecialInspectionApplySubmitBean;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SubmitCommonRestockImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class CommonRestockProductListActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rv_view)
    RecyclerView rv_view;

    private CommonRestockAdapter commonRestockAdapter;
    private Context mContext;

    private List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> mList = new ArrayList<>();
    /**
     * Request code for startActivityForResult; the caller matches it in onActivityResult to learn
     * that a submit succeeded.
     */
    private static final int GO_TO_PRODUCT_LIST_DETAIL = 10;

    /**
     * Intent extra keys shared by startActivity and onCreate.
     */
    private static final String GET_GOODS_LIST = "GET_GOODS_LIST";
    private static final String RESULT = "RESULT";
    private static final String REPORT_ID = "REPORT_ID";
    private String mReportId = "";

    /**
     * The list is cast to Serializable for the intent, so the implementation passed in must be
     * serializable; ArrayList is. The result value goes unchanged to the adapter. Because it uses
     * startActivityForResult, only an Activity can launch this screen.
     */
    public static void startActivity(Activity activity,
                                     List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> mList,
                                     String mReportId, int result) {
        Intent intent = new Intent(activity, CommonRestockProductListActivity.class);
        intent.putExtra(GET_GOODS_LIST, (Serializable) mList);
        intent.putExtra(REPORT_ID, mReportId);
        intent.putExtra(RESULT, result);
        activity.startActivityForResult(intent, GO_TO_PRODUCT_LIST_DETAIL);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_restock_list);
        ButterKnife.bind(this);
        mContext = this;

        // Replaces the empty initial list with the list read from the intent, and every later read
        // uses this instance. A missing RESULT extra defaults to 0.
        mList = (List<InsectionReportDetailBean.DataBean.ReportGoodsListBean>) getIntent().
                getSerializableExtra(GET_GOODS_LIST);
        int result = getIntent().getIntExtra(RESULT, 0);
        mReportId = getIntent().getStringExtra(REPORT_ID);
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);
        // The adapter is built after mList is read, so it receives the intent's list and not the
        // empty one.
        commonRestockAdapter = new CommonRestockAdapter(mContext, mList, result);
        rv_view.setAdapter(commonRestockAdapter);
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));

        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.comm_restock_list));
        tv_right.setText(ContextResouceUils.getStringFromResource(mContext, R.string.select_all));
    }

    @OnClick({R.id.ll_left, R.id.btn_submit, R.id.ll_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_submit:
                trySubmitData();
                break;
            case R.id.ll_right:
                // Select-all marks every item accepted in place and then refreshes the adapter
                // that was given mList in onCreate.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setAccpet(true);
                }

                commonRestockAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Counts the items not accepted. When that count equals the list size, nothing is accepted and
     * a confirmation dialog guards the submit; an empty list also takes this path, since 0 equals
     * 0. Otherwise it submits at once: with three items and one accepted, cancleNum is 2, not 3,
     * so no dialog appears.
     */
    private void trySubmitData() {
        int cancleNum = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isAccpet()) {
                cancleNum++;
            }
        }

        if (cancleNum == mList.size()) {
            String msg = ContextResouceUils.getStringFromResource(mContext, R.string.confirm_no_return);
            // Only the positive button submits. Cancel passes a null listener, so the dialog just
            // closes and nothing is sent.
            new AlertDialog(mContext).builder().setTitle(ContextResouceUils.getStringFromResource(mContext, R.string.tip))
                    .setMsg(msg).setPositiveButton(ContextResouceUils.getStringFromResource(mContext, R.string.sure), new
                    View
                            .OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitReturn();
                        }
                    }).setNegativeButton(ContextResouceUils.getStringFromResource(mContext, R.string.cancle),
                    null).show();

        } else {
            submitReturn();
        }
    }

    private SubmitCommonRestockImpl submitCommonRestock;
    private static final String SUBMIT_DATA = "SUBMIT_DATA";

    /**
     * Shows the loading dialog, which every callback below dismisses. The submit controller is
     * created once and reused, and its tag SUBMIT_DATA is how onSuceed recognises the reply.
     */
    private void submitReturn() {
        mLoadingController.show();
        if (submitCommonRestock == null) {
            submitCommonRestock = new SubmitCommonRestockImpl(SUBMIT_DATA);
        }

        String returnNumStr = "0";
        List<CommonRestockOrSpecialInspectionApplySubmitBean> list = new ArrayList<>();
        // Adds one entry per item, accepted or not. An accepted item sends its rgReturnNum, or
        // realExamineNum as text when that is null; an unaccepted item sends "0" with flag 0. For
        // example, an accepted item with no rgReturnNum and realExamineNum 5 is sent with flag 1
        // and amount "5".
        for (int i = 0; i < mList.size(); i++) {
            InsectionReportDetailBean.DataBean.ReportGoodsListBean bean = mList.get(i);
            if (bean.isAccpet()) {
                returnNumStr = bean.getRgReturnNum() == null ? String.valueOf(bean.getRealExamineNum())
                        : bean.getRgReturnNum();
            } else {
                returnNumStr = "0";
            }

            list.add(CommonRestockOrSpecialInspectionApplySubmitBean.makeRestockSubmitBean(bean.getReportGoodsId()
                    , bean.isAccpet() ? 1 : 0, returnNumStr, bean.getRemark()));
        }

        // Request body: the report id as applyId, fixed values of 1 for qualityAudit and reportIO,
        // and the per-item list.
        HashMap<String, Object> map = new HashMap<>();
        map.put("applyId", mReportId);
        map.put("qualityAudit", 1);
        map.put("reportIO", 1);
        map.put("goodsAuditList", list);
        submitCommonRestock.submitData(map, this);
    }

    /**
     * Only the SUBMIT_DATA reply closes the screen, and RESULT_OK tells the caller the restock
     * went through.
     */
    @Override
    public void onSuceed(String requestTag, BaseBean baseBean, Response response) {
        mLoadingController.dismiss();
        if (SUBMIT_DATA.equals(requestTag)) {
            makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.restock_succeed));
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * A connection failure shows the throwable's text as a toast and leaves the screen open, so
     * the user can submit again.
     */
    @Override
    public void onConnectFail(String requestTag, Throwable t) {
        mLoadingController.dismiss();
        makeToast(t.toString());
    }

    /**
     * A server-side error is shown in a message dialog, and the screen stays open.
     */
    @Override
    public void onGetDataFail(String requestTag, String errorMsg, String errorCode) {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(errorMsg, false, false);
    }

    /**
     * An expired token only hides the loading dialog here; nothing is resubmitted.
     */
    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
    }
}
