/*
 * Loads the audit log for one application and keeps it for the view. The id is read from the
 * launching Activity's intent, and loadData fetches through BasePresenter.enqueue. The view is
 * told only success or failure, then reads the rows through getList.
 */
package com.valvatro.qualityassurancesystem.presenter;

import android.app.Activity;
import android.content.Context;

import com.valvatro.qualityassurancesystem.bean.ApprovalFlowBean;
import com.valvatro.qualityassurancesystem.bean.resquest.ApprovalFlowRes;
import com.valvatro.qualityassurancesystem.controller.NetworkCallBackInterface;
import com.valvatro.qualityassurancesystem.iview.IApprovalFlow;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ApprovalFlowPresenter extends BasePresenter {

    private String applyId;
    private IApprovalFlow iApprovalFlow;
    private List<ApprovalFlowBean> list;

    public ApprovalFlowPresenter(Context context, IApprovalFlow iApprovalFlow) {
        // The context must be an Activity, or the cast throws. applyId is null if the extra is
        // missing.
        this.applyId = ((Activity) context).getIntent().getStringExtra("applyId");
        this.iApprovalFlow = iApprovalFlow;
    }


    public void loadData() {
        Call<ApprovalFlowRes> call = mNetwork.getAuditLog(applyId, "201", getHeadMap());
        enqueue(call, new NetworkCallBackInterface<ApprovalFlowRes>() {

            @Override
            public void onSucceed(ApprovalFlowRes data, Response response) {
                // list stays null until the first successful load, so getList returns null before
                // then and keeps the old rows after a later failure.
                list = data.data;
                iApprovalFlow.onDataResponse(true);
            }

            @Override
            public void onFail(Throwable throwable) {
                iApprovalFlow.onDataResponse(false);
            }
        });
    }

    public List<ApprovalFlowBean> getList() {
        return list;
    }
}
