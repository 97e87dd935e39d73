/*
 * Connects InspectionReportNewTaskFragment to its layout: the constructor copies six views, found
 * by id in source, into the fragment's fields, and unbind sets them back to null. A missing id, or
 * a view of the wrong class for the three typed lookups, ends binding with an exception that names
 * the field. The fragment binds in onCreateView before it uses any of these views.
 */
package com.valvatro.qualityassurancesystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InspectionReportNewTaskFragment_ViewBinding implements Unbinder {
  private InspectionReportNewTaskFragment target;

  @UiThread
  public InspectionReportNewTaskFragment_ViewBinding(InspectionReportNewTaskFragment target,
      View source) {
    this.target = target;

    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionReportNewTaskFragment target = this.target;
    // The first unbind nulls target, so a repeated call throws here instead of clearing the fields
    // again.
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
