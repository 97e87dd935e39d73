/*
 * Drop-down popup under an anchor view that offers date choices built from SelectDateBean items.
 * builder() inflates the top list layout, creates a full-width PopupWindow and installs a dismiss
 * listener. That listener clears isShowing and records when the popup closed. showAt() refreshes
 * the adapter, sets isShowing and opens the popup below the anchor. Each method that touches the
 * popup returns early before builder() has run.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.SelectDateAdapter;
import com.valvatro.qualityassurancesystem.bean.SelectDateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  : 选择日期的下拉弹窗
 */
public class SelectFootPrintTimeDialog {

    private SelectDateAdapter mAdapter;
    private Context context;
    private OnRecycleViewItemClickListener callback;
    private View view_dismiss;
    private RecyclerView rv_view;
    private List<SelectDateBean> mList = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Set in showAt and cleared only in the dismiss listener, so it follows every close that goes
     * through the popup's dismiss listener, including dismiss() here.
     */
    private boolean isShowing;
    /**
     * Wall-clock milliseconds of the latest dismissal; zero until the popup has closed once.
     */
    private long lastTimeDissmiss;

    public SelectFootPrintTimeDialog(Context context, OnRecycleViewItemClickListener callback) {
        this.context = context;
        this.callback = callback;
    }

    public SelectFootPrintTimeDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_top_recycleview, null);
        view_dismiss = view.findViewById(R.id.view_dismiss);
        rv_view = view.findViewById(R.id.rv_view);
        rv_view.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = SelectDateAdapter.makeAdapter(context, mList, callback);
        rv_view.setAdapter(mAdapter);
        // Full width, with the height wrapping the list.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isShowing = false;
                lastTimeDissmiss = System.currentTimeMillis();
            }
        });
        setListener();
        return this;
    }

    /**
     * Exposed so callers can measure how long ago the popup last closed.
     */
    public long getLastTimeDissmiss() {
        return lastTimeDissmiss;
    }

    private void setListener() {
        view_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public SelectFootPrintTimeDialog addList(List<SelectDateBean> list) {
        // Appends, keeping dates added earlier.
        mList.addAll(list);
        return this;
    }

    public void showAt(View anchor) {
        // Without builder() there is no popup; the adapter is then rebound before the popup is
        // anchored below the given view.
        if (popupWindow == null) return;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        isShowing = true;
        popupWindow.showAsDropDown(anchor);
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void dismiss() {
        if (popupWindow == null) return;
        popupWindow.dismiss();
    }


}
