/*
 * Lists the goods of an inspection report for a return-goods audit. The user can accept items one
 * by one or all at once, and the screen submits one return quantity per item. A caller opens it
 * with startActivityForResult through one of the two startActivity overloads. onCreate reads the
 * goods list, the id and an optional result code, sets two per-item flags in initList, and then
 * builds SpecialRestockAdapter over the same list. onClick closes the screen, marks every item
 * accepted, or submits, asking first when nothing is accepted. A successful submit returns
 * RESULT_OK to the caller, while failures keep the screen open.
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
import com.valvatro.qualityassurancesystem.adapter.SpecialRestockAdapter;
import com.valvatro.qualityassurancesystem.bean.CommonRestockOrSpecialInspectionApplySubmitBean;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.AuditManagerSubmitReturnGoodImpl;
import com.valvatro.qualityassurancesystem.utils.ListUtils;
import com.valvatro.qualityassurancesystem.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SpecialRestockProductListActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {

    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rv_view)
    RecyclerView rv_view;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_right)
    TextView tv_right;


    private Context mContext;

    private static final String GET_GOODS_LIST = "GET_GOODS_LIST";
    private List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> mList = new ArrayList<>();
    private SpecialRestockAdapter specialRestockAdapter;
    /**
     * Filled from the APPLY_ID extra and sent under the applyId key on submit.
     */
    private String mReportId;
    private static final String APPLY_ID = "APPLY_ID";
    private static final String RESULT = "RESULT";
    /**
     * Request code used by both launches; the caller sees RESULT_OK with this code after a
     * successful submit.
     */
    private static final int GO_TO_PRODUCT_LIST_DETAIL = 10;

    private static final String SUBMIT_DATA = "SUBMIT_DATA";


    /**
     * Launches without a RESULT extra, so onCreate reads the default 0 and takes the non-4 title
     * branch.
     */
    public static void startActivity(Activity activity, List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> list, String applyId) {
        Intent intent = new Intent(activity, SpecialRestockProductListActivity.class);
        intent.putExtra(GET_GOODS_LIST, (Serializable) list);
        intent.putExtra(APPLY_ID, applyId);
        activity.startActivityForResult(intent, GO_TO_PRODUCT_LIST_DETAIL);
    }


    /**
     * Same launch, plus a result code that both the adapter and the title depend on.
     */
    public static void startActivity(Activity activity, List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> list, String applyId, int result) {
        Intent intent = new Intent(activity, SpecialRestockProductListActivity.class);
        intent.putExtra(GET_GOODS_LIST, (Serializable) list);
        intent.putExtra(APPLY_ID, applyId);
        intent.putExtra(RESULT, result);
        activity.startActivityForResult(intent, GO_TO_PRODUCT_LIST_DETAIL);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_restock_list);
        ButterKnife.bind(this);
        mContext = this;
        mList = (List<InsectionReportDetailBean.DataBean.ReportGoodsListBean>) getIntent().getSerializableExtra(GET_GOODS_LIST);

        // Must run before the adapter is built so that the first bind already sees the flags it
        // sets.
        initList();

        mReportId = getIntent().getStringExtra(APPLY_ID);
        // Defaults to 0 when the extra is absent. The value is passed on to the adapter and picks
        // the title below, where only 4 selects the first text.
        int result = getIntent().getIntExtra(RESULT, 0);
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);
        specialRestockAdapter = new SpecialRestockAdapter(mContext, mList);
        specialRestockAdapter.setResult(result);
        rv_view.setAdapter(specialRestockAdapter);
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));

        if (result == 4) {
            tv_middle.setText("\u7279\u88c1\u56de\u8d27\u5546\u54c1\u5217\u8868");
        } else {
            tv_middle.setText("\u514d\u68c0\u56de\u8d27\u5546\u54c1\u5217\u8868");
        }

        tv_right.setText(ContextResouceUils.getStringFromResource(mContext, R.string.select_all));
    }

    // Flags are 2 when the item has a repair state / a record, otherwise 1
    private void initList() {
        if (!ListUtils.isEmptyList(mList)) {
            for (InsectionReportDetailBean.DataBean.ReportGoodsListBean bean : mList) {
                if (!StringUtils.isEmpty(bean.getHaveRepState())) {
                    bean.setReportCheckAcceptResult(2);
                } else {
                    bean.setReportCheckAcceptResult(1);
                }

                // Only a haveRecord of exactly 1 gives keep-record 2; 0 or any other value falls
                // to 1.
                if (bean.getHaveRecord() == 1) {
                    bean.setReportKeepRecord(2);
                } else {
                    bean.setReportKeepRecord(1);

                }
            }
        }
    }

    @OnClick({R.id.ll_left, R.id.btn_submit, R.id.ll_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_submit:

                // count holds the items not accepted, so count equal to the size means no item is
                // accepted. With three items all rejected, count is 3 and the dialog asks before
                // submitting. An empty list also gives 0 == 0 and shows the dialog.
                int count = 0;
                for (int i = 0; i < mList.size(); i++) {
                    if (!mList.get(i).isAccpet()) {
                        count++;
                    }
                }

                if (count == mList.size()) {
                    String message = ContextResouceUils.getStringFromResource(mContext, R.string.confirm_no_return);
                    new AlertDialog(mContext).builder().setTitle(ContextResouceUils.getStringFromResource(mContext, R.string.tip))
                            .setMsg(message)
                            .setPositiveButton(ContextResouceUils.getStringFromResource(mContext, R.string.sure), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitSpecialRestock();
                                }
                            }).setNegativeButton(ContextResouceUils.getStringFromResource(mContext, R.string.cancle), null).show();

                } else {
                    // At least one item is accepted, so the submit goes ahead without asking.
                    submitSpecialRestock();
                }
                break;
            case R.id.ll_right:
                // Select-all only ever sets accepted to true; nothing here clears it.
                // notifyDataSetChanged redraws every row with the new state.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setAccpet(true);
                }
                specialRestockAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void submitSpecialRestock() {
        mLoadingController.show();
        // SUBMIT_DATA tags this request so that onSuceed reacts only to it.
        AuditManagerSubmitReturnGoodImpl auditManagerSubmitReturnGood = new AuditManagerSubmitReturnGoodImpl(SUBMIT_DATA);
        HashMap<String, Object> map = new HashMap<>();
        map.put("applyId", mReportId);
        map.put("qualityAudit", 1);
        List<CommonRestockOrSpecialInspectionApplySubmitBean> beans = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            InsectionReportDetailBean.DataBean.ReportGoodsListBean applyGoodsListBean = mList.get(i);

            String realExamineNum = "";
            // An accepted item returns rgReturnNum when present, else the examined quantity: with
            // rgReturnNum null and realExamineNum 5 the value is "5". A rejected item always
            // returns "0".
            if (applyGoodsListBean.isAccpet()) {
                realExamineNum = applyGoodsListBean.getRgReturnNum() == null ? String.valueOf(applyGoodsListBean.getRealExamineNum()) : applyGoodsListBean.getRgReturnNum();
            } else {
                realExamineNum = "0";
            }

            CommonRestockOrSpecialInspectionApplySubmitBean bean = new CommonRestockOrSpecialInspectionApplySubmitBean();
            bean.setApplyGoodsId(applyGoodsListBean.getReportGoodsId());
            bean.setApplyGoodsNote(applyGoodsListBean.getRemark());
            // The applied quantity is always the examined count, whatever the acceptance; the
            // return quantity goes in its own field.
            bean.setApplyGoodsNum("" + applyGoodsListBean.getRealExamineNum());
            bean.setApplyReturnGoodsNum(realExamineNum);
            // The flags set in initList travel with each entry.
            bean.setReportCheckAcceptResult(applyGoodsListBean.getReportCheckAcceptResult());
            bean.setReportKeepRecord(applyGoodsListBean.getReportKeepRecord());
            bean.setGoodsAudit(applyGoodsListBean.isAccpet()? 1 : 0);
            beans.add(bean);
        }
        map.put("goodsAuditList", beans);
        // reportIO is sent as a fixed 1 alongside the audit list.
        map.put("reportIO",1);
        auditManagerSubmitReturnGood.submitReportState(map, this);
    }

    @Override
    public void onSuceed(String tag, BaseBean o, Response response) {
        mLoadingController.dismiss();
        if (SUBMIT_DATA.equals(tag)) {
            makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.restock_succeed));
            // The result must be set before finish so that the caller's onActivityResult receives
            // RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable error) {
        mLoadingController.dismiss();
        // Connection failures show the exception's toString, which includes its class name, in a
        // toast; server errors below use a dialog instead.
        makeToast(error.toString());
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(msg, false, false);
    }

    @Override
    public void onTokenOverdue() {
        // Token expiry dismisses the indicator and hands over to the base class's refresh dialog.
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }
}
