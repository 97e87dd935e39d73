/*
 * Shows the approval flow for one application. onCreate binds the views, shows a loading indicator
 * and asks an ApprovalFlowPresenter to load the data. The presenter reports back through
 * onDataResponse, which hides the indicator, gives the presenter's list to the recycler view on
 * success, and shows a toast when that list is empty.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.iview.IApprovalFlow;
import com.valvatro.qualityassurancesystem.presenter.ApprovalFlowPresenter;
import com.valvatro.qualityassurancesystem.utils.ListUtils;
import com.valvatro.qualityassurancesystem.utils.ToastUtils;
import com.valvatro.qualityassurancesystem.view.ApprovalFlowRecycleView;

public class ApprovalFlowActivity extends QMBaseActivity implements IApprovalFlow {

    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rcy_list)
    ApprovalFlowRecycleView rcy_list;
    private ApprovalFlowPresenter presenter;

    /**
     * Starts the screen with the application id stored under the "applyId" extra.
     */
    public static void startActivity(Context context, String applyId) {
        Intent intent = new Intent(context, ApprovalFlowActivity.class);
        intent.putExtra("applyId", applyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_flow);
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(this, R.color.app_bg), true);
        // ButterKnife.bind must run after setContentView, because it looks the views up in the
        // inflated layout; tv_middle is null until then.
        ButterKnife.bind(this);

        tv_middle.setText("审批流程");

        // The indicator is shown before loadData so that the dismiss in onDataResponse balances
        // it.
        mLoadingController.show();
        presenter = new ApprovalFlowPresenter(this, this);
        presenter.loadData();
    }

    @OnClick(R.id.ll_left)
    public void ll_left_onClick() {
        finish();
    }

    @Override
    public void onDataResponse(boolean success) {
        mLoadingController.dismiss();
        if (success) {
            rcy_list.initData(presenter.getList());
        }
        // The empty-list check runs whether or not the load succeeded, so a failed load with an
        // empty list also shows the toast.
        if (ListUtils.isEmptyList(presenter.getList())) {
            ToastUtils.showToast("暂无数据");
        }
    }

}
