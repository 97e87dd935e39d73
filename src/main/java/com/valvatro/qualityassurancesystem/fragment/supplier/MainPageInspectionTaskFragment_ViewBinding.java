/*
 * Assigns MainPageInspectionTaskFragment's annotated view fields from a layout by id, and clears
 * them again in unbind. No click listener is attached here, because the fragment sets its own on
 * btn_refresh in onCreateView.
 */
package com.valvatro.qualityassurancesystem.fragment.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainPageInspectionTaskFragment_ViewBinding implements Unbinder {
    private MainPageInspectionTaskFragment target;

    @UiThread
    public MainPageInspectionTaskFragment_ViewBinding(MainPageInspectionTaskFragment target, View source) {
        this.target = target;

        target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
        target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
        target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
        // findRequiredViewAsType also checks the view's class, so a view at btn_refresh that is
        // not a Button fails when binding.
        target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
        target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
        target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainPageInspectionTaskFragment target = this.target;
        // unbind can run only once. The first call nulls target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_no_data = null;
        target.view_connect_fail = null;
        target.view_refresh = null;
        target.btn_refresh = null;
        target.srl_refresh_layout = null;
        target.rcv_view = null;
    }
}
