/*
 * Full-screen bottom list dialog for choosing one report, in one of two modes fixed at
 * construction. In REPORT_AUDIT_DETAIL mode builder() binds the AuditReportShowBean list. Any
 * other type binds the TestReportDetailBean report list and also passes the type to the adapter.
 * Lists are filled through addList or addList2. builder() must run before show() or dismiss() do
 * anything, and show() refreshes the adapter each time.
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
import com.valvatro.qualityassurancesystem.adapter.SelectReportAdapter;
import com.valvatro.qualityassurancesystem.bean.AuditReportShowBean;
import com.valvatro.qualityassurancesystem.bean.TestReportDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SelectReportDialog {

    public final static int REPORT_DETAIL = 0;
    public final static int REPORT_AUDIT_DETAIL = 1;
    private SelectReportAdapter mAdapter;
    private Dialog dialog;
    private Context context;
    private DataCallback callback;
    private View view_dismiss;
    private RecyclerView rv_view;
    private List<AuditReportShowBean> mList = new ArrayList<>();
    private List<TestReportDetailBean.DataBean.ReportListBean> mList2 = new ArrayList<>();
    /**
     * Final, so the mode, and with it the list that gets bound, cannot change after construction.
     */
    private final int type;


    public SelectReportDialog(Context context, DataCallback callback, int type) {
        this.context = context;
        this.callback = callback;
        this.type = type;
    }

    public SelectReportDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_recycyeview, null);
        view_dismiss = view.findViewById(R.id.view_dismiss);
        rv_view = view.findViewById(R.id.rv_view);
        rv_view.setLayoutManager(new LinearLayoutManager(context));
        // Only the list for the chosen mode reaches the adapter; items added through the other add
        // method are never shown.
        if (REPORT_AUDIT_DETAIL == type) {
            mAdapter = new SelectReportAdapter(context, mList, callback);
        } else {
            mAdapter = new SelectReportAdapter(context, mList2, callback, type);
        }
        rv_view.setAdapter(mAdapter);
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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

    public SelectReportDialog addList(List<AuditReportShowBean> list) {
        // Replaces previous items instead of appending; addList2 does the same for the second
        // list.
        mList.clear();
        mList.addAll(list);
        return this;
    }

    public SelectReportDialog addList2(List<TestReportDetailBean.DataBean.ReportListBean> list) {
        mList2.clear();
        mList2.addAll(list);
        return this;
    }

    /**
     * Caller's selection hook, passed to the adapter in builder(); it receives an int position.
     */
    public interface DataCallback {
        void selectWhichReport(int position);
    }

    /**
     * Returns early before builder(); otherwise the adapter is told its data changed before the
     * dialog appears.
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
}
