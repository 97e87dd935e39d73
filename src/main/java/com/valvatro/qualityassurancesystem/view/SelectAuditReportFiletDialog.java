/*
 * Full-screen bottom list dialog for choosing one goods file of an inspection application. addList
 * replaces the files held. builder() inflates the shared bottom-list layout, wires a
 * SelectAuditReportFileAdapter with the caller's item-click listener and creates the Dialog.
 * show() refreshes the adapter before displaying the dialog. show() and dismiss() return without
 * effect until builder() has created the dialog.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.SelectAuditReportFileAdapter;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择报告文件的dialog
 */
public class SelectAuditReportFiletDialog {

    private SelectAuditReportFileAdapter mAdapter;
    private Dialog dialog;
    private Context context;
    /**
     * Item-click listener handed straight to the adapter; this class never calls it itself.
     */
    private OnRecycleViewItemClickListener callback;
    private View view_dismiss;
    private RecyclerView rv_view;
    private List<InspectionApplyDetailBean.DataBean.GoodsFileListBean> mList = new ArrayList<>();


    public SelectAuditReportFiletDialog(Context context, OnRecycleViewItemClickListener callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Returns early before builder(); otherwise it rebinds the adapter's rows and then shows the
     * dialog.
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

    public SelectAuditReportFiletDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_recycyeview, null);
        view_dismiss = view.findViewById(R.id.view_dismiss);
        rv_view = view.findViewById(R.id.rv_view);
        rv_view.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new SelectAuditReportFileAdapter(context, mList, callback);
        rv_view.setAdapter(mAdapter);
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Cancelable, so the back key closes the dialog as well as taps on view_dismiss.
        dialog.setCancelable(true);
        setListener();
        return this;
    }

    private void setListener() {
        view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public SelectAuditReportFiletDialog addList(List<InspectionApplyDetailBean.DataBean.GoodsFileListBean> list) {
        // Clears first, so each call replaces the file list instead of adding to it.
        mList.clear();
        mList.addAll(list);
        return this;
    }
}
