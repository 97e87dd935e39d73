/*
 * Shows the goods of a special inspection application in a list and submits the quality audit for
 * all of them in one request. The caller opens it through startActivity, which packs the goods
 * list and application id into the intent. onCreate reads both back and hands the same list
 * instance to SpecialInspectionAdapter. Submitting is blocked while any item still reports
 * isHasOperating() false, and a dialog names those rows by 1-based number. Otherwise the audit map
 * goes through SpecialInsepctionApplyConfirmImpl, and the NetworkConnectCallback methods dismiss
 * the loading indicator and either finish with a toast or show the error.
 */
package com.valvatro.qualityassurancesystem.activity;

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

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.SpecialInspectionAdapter;
import com.valvatro.qualityassurancesystem.bean.CommonRestockOrSpecialInspectionApplySubmitBean;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SpecialInsepctionApplyConfirmImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SpecialInspectionProductListActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {


    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rv_view)
    RecyclerView rv_view;

    private Context mContext;
    /**
     * Replaced in onCreate by the intent's list. Both onClick and the submit step read per-item
     * flags from this instance, so it must not be null once the screen is created.
     */
    private List<InspectionApplyDetailBean.DataBean.ApplyGoodsListBean> mList = new ArrayList<>();
    private static final String GOODS_LIST = "GOODS_LIST";
    private static final String APPLY_ID = "APPLY_ID";
    private String mAppId = "";


    /**
     * Tag handed to the request impl and matched again in onSuceed, so only this request's success
     * closes the screen.
     */
    private static final String CONFIRM_DATA = "CONFIRM_DATA";
    private SpecialInspectionAdapter specialInspectionAdapter;


    @BindString(R.string.confirm_audit_succeed)
    String confirm_audit_succeed;

    public static void startActivity(Context context, List<InspectionApplyDetailBean.DataBean.ApplyGoodsListBean> list,String id){
        Intent intent = new Intent(context,SpecialInspectionProductListActivity.class);
        // The cast requires the passed list to be Serializable, such as an ArrayList; a List type
        // that is not Serializable fails here with ClassCastException.
        intent.putExtra(GOODS_LIST, (Serializable) list);
        intent.putExtra(APPLY_ID,id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_restock_list);
        ButterKnife.bind(this);
        mContext = this;
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);
        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.special_inspection_product));
        mList = (List<InspectionApplyDetailBean.DataBean.ApplyGoodsListBean>) getIntent().getSerializableExtra(GOODS_LIST);
        mAppId = getIntent().getStringExtra(APPLY_ID);
        // The adapter gets the same list reference that onClick and submitSpecialInspectionApply
        // later read, so item state set through the list is what gets checked and submitted.
        specialInspectionAdapter = new SpecialInspectionAdapter(mContext,mList);
        rv_view.setAdapter(specialInspectionAdapter);
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
    }


    @OnClick({R.id.ll_left,R.id.btn_submit})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_submit:
                List<Integer> pos = new ArrayList<>();
                StringBuffer sb = new StringBuffer();

                // Collects unhandled rows as 1-based numbers. If items 0 and 2 are unhandled, sb
                // becomes "1,3," and the trailing comma is removed below, leaving "1,3" for the
                // message format.
                for(int i = 0;i<mList.size();i++){
                    if(!mList.get(i).isHasOperating()){
                        pos.add(i);
                        sb.append(i+1);
                        sb.append(",");
                    }
                }
                int index =sb.lastIndexOf(",");
                if(index!=-1){
                    sb = sb.deleteCharAt(index);
                }
                // Any unhandled row stops the submit and shows the numbered rows; pos is used only
                // for its size.
                if(pos.size()>0){
                    makeSimpleShowMsgDialogShow(String.format(ContextResouceUils.getStringFromResource(mContext,R.string.some_record_no_operation),sb.toString()),true,false);
                }else{
                    submitSpecialInspectionApply();
                }
                break;
        }
    }


    private void submitSpecialInspectionApply(){
        // The loading indicator stays up until one of the callback methods dismisses it.
        mLoadingController.show();
        SpecialInsepctionApplyConfirmImpl specialInsepctionApplyConfirm = new SpecialInsepctionApplyConfirmImpl(CONFIRM_DATA);
        HashMap<String,Object> map = new HashMap<>();
        map.put("applyId",mAppId);
        map.put("qualityAudit",1);
        List<CommonRestockOrSpecialInspectionApplySubmitBean> beans = new ArrayList<>();
        // Each item becomes one audit entry carrying its id, its remarks and its accept flag sent
        // as 1 or 0.
        for(int i = 0 ;i<mList.size();i++){
            InspectionApplyDetailBean.DataBean.ApplyGoodsListBean applyGoodsListBean = mList.get(i);
            beans.add(CommonRestockOrSpecialInspectionApplySubmitBean.makeSpecialApplySubmitBean(applyGoodsListBean.getApplyGoodsId(),applyGoodsListBean.isAccpet()? 1 : 0,applyGoodsListBean.getRemarks()));
        }

        map.put("goodsAuditList",beans);
        specialInsepctionApplyConfirm.confirmApply(map,this);
    }

    @Override
    public void onSuceed(String tag, BaseBean o, Response response) {
        mLoadingController.dismiss();
        // Only the confirm tag closes the screen; any other tag just dismisses the indicator.
        if(tag.equals(CONFIRM_DATA)){
            makeToast(confirm_audit_succeed);
            finish();
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable error) {
        // Both failure paths show the text in a dialog rather than a toast and leave the screen
        // open for another try.
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(error.getMessage(),false,false);
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(msg,false,false);
    }

    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }
}
