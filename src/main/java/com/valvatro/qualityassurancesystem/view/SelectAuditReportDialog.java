/*
 * Full-screen bottom list dialog that lets the user pick one goods report, for either the
 * audit-man or the audit-manager role. The role given to the constructor decides in builder()
 * which report list and which SelectAuditReportAdapter factory are used; the callback goes to that
 * adapter. Callers add reports, call builder() once to inflate the layout and create the Dialog,
 * then call show(). show() and dismiss() do nothing before builder() has run.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.SelectAuditReportAdapter;
import com.valvatro.qualityassurancesystem.bean.AuditManSchedulBean;
import com.valvatro.qualityassurancesystem.bean.AuditManagerPlanBean;

import java.util.ArrayList;
import java.util.List;

public class SelectAuditReportDialog {

    /**
     * Role values for whichType; builder() treats any value other than AUDIT_MAN as AUDIT_MANAGER.
     */
    public static final int AUDIT_MAN = 0;
    public static final int AUDIT_MANAGER = 1;
    private SelectAuditReportAdapter mAdapter;
    private Dialog dialog;
    private Context context;
    private DataCallback callback;
    private View view_dismiss;
    private RecyclerView rv_view;
    /**
     * Only the list that matches whichType is handed to an adapter; the other one stays unused.
     */
    private List<AuditManSchedulBean.DataBean.PlansBean.GoodsReportListBean> mAuditManReportList = new ArrayList<>();
    private List<AuditManagerPlanBean.DataBean.PlansBean.GoodsReportListBean> mAuditManagerReportList = new ArrayList<>();
    /**
     * 是什么类型
     */
    private int whichType = AUDIT_MAN;


    public SelectAuditReportDialog(Context context, int whichType, DataCallback callback) {
        this.context = context;
        this.whichType = whichType;
        this.callback = callback;
    }

    /**
     * Asks the adapter to rebind its rows before every show.
     */
    public void show() {
        if (dialog == null) return;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog == null) return;
        dialog.dismiss();
    }

    public SelectAuditReportDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_recycyeview, null);
        view_dismiss = view.findViewById(R.id.view_dismiss);
        rv_view = view.findViewById(R.id.rv_view);
        rv_view.setLayoutManager(new LinearLayoutManager(context));
        if (whichType == AUDIT_MAN) {
            mAdapter = SelectAuditReportAdapter.makeAuditManAdapter(context, mAuditManReportList, callback);
        } else {
            mAdapter = SelectAuditReportAdapter.makeAuditManagerAdapter(context, mAuditManagerReportList, callback);
        }
        rv_view.setAdapter(mAdapter);
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        dialog.setContentView(view);
        // Stretches the window to full screen rather than letting it wrap the inflated content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(true);
        setListener();
        return this;
    }

    private void setListener() {
        // Tapping the view_dismiss area closes the dialog; because the dialog is cancelable, the
        // back key also closes it.
        view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Appends without clearing, so repeated calls add up; the same holds for
     * addAuditManagerReportList.
     */
    public SelectAuditReportDialog addAuditManReportList(List<AuditManSchedulBean.DataBean.PlansBean.GoodsReportListBean> list) {
        mAuditManReportList.addAll(list);
        return this;
    }

    public SelectAuditReportDialog addAuditManagerReportList(List<AuditManagerPlanBean.DataBean.PlansBean.GoodsReportListBean> list) {
        mAuditManagerReportList.addAll(list);
        return this;
    }

    /**
     * Caller's selection hook, passed to the adapter in builder(); it receives an int.
     */
    public interface DataCallback {
        void selectWhichReport(int which);
    }
}
