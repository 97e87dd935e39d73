/*
 * Opens the supplier question screen for an inspection-task push. handleInspectionTaskPush checks
 * that the push's USER_ID matches the signed-in user's id, then fetches the task detail with this
 * object as the network callback. onSuceed takes the first applicant's supplier name and starts
 * SupplierQuestionActivity with the task fields. Failed fetches and token expiry do nothing, so no
 * screen opens in those cases.
 */
package com.valvatro.qualityassurancesystem.component;

import android.content.Context;
import android.os.Bundle;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierQuestionActivity;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetInspectionTaskDetailImpl;
import com.siberiadante.titlelayoutlib.utils.StringUtil;

import retrofit2.Response;

public class PushComponent implements NetworkConnectCallback<BaseBean> {

    /**
     * Tag given to the fetch and checked in onSuceed to recognise its reply.
     */
    private static final String GET_TASK_DETAIL = "GET_TASK_DETAIL";
    /**
     * Used to start the activity in onSuceed; the context argument of handleInspectionTaskPush is
     * not what the activity is started with.
     */
    private Context context;

    public PushComponent(Context context) {
        this.context = context;
    }

    public void handleInspectionTaskPush(Context context, UserBean.DataBean dataBean, Bundle bundle) {
        // A launch without extras, or with an empty or different user id, or an empty task id,
        // makes no request.
        if (bundle != null) {
            String taskId = bundle.getString("TASK_ID");
            String userId = bundle.getString("USER_ID");
            if (!StringUtil.isEmpty(userId) && userId.equals(dataBean.getUserId())) {
                if (!StringUtil.isEmpty(taskId)) {
                    new GetInspectionTaskDetailImpl(GET_TASK_DETAIL).getDetail(taskId, this);
                }
            }
        }
    }


    @Override
    public void onSuceed(String tag, BaseBean baseBean, Response response) {
        try {
            if (GET_TASK_DETAIL.equals(tag)) {
                // The cast relies on the request made with this tag returning the task detail
                // type; any exception here, a failed cast included, is swallowed.
                InspectionTaskDetailBean inspectionTaskDetailBean = (InspectionTaskDetailBean) baseBean;
                InspectionTaskDetailBean.DataBean data = inspectionTaskDetailBean.getData();
                if (data != null) {
                    String supplierName = "";
                    // With a null or empty applicant list, an empty supplier name is passed.
                    if (data.getApplyList() != null && data.getApplyList().size() != 0) {
                        supplierName = data.getApplyList().get(0).getSupplierName();
                    }
                    // The task end time is passed through cutTime before being handed to the
                    // screen.
                    SupplierQuestionActivity.startActivity(context, data.getTaskId(), data.getTaskNumber(), supplierName, data.getTaskEmpName(), NumberAndTimeUtils.cutTime(data.getTaskEndTime()));

                }
            }
        } catch (Exception e) {

        }

    }


    @Override
    public void onConnectFail(String tag, Throwable throwable) {

    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {

    }

    @Override
    public void onTokenOverdue() {

    }
}
