/*
 * Looks up the six views of AuditFactoryRecentlyRecordFragment by resource id, writes them into
 * its fields and clears them again on unbind.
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

public class AuditFactoryRecentlyRecordFragment_ViewBinding implements Unbinder {
  private AuditFactoryRecentlyRecordFragment target;

  /**
   * Each findRequired lookup throws if the id is missing from source, and the typed variants also
   * check the view's class, so a layout change fails here at bind time.
   */
  @UiThread
  public AuditFactoryRecentlyRecordFragment_ViewBinding(AuditFactoryRecentlyRecordFragment target,
      View source) {
    this.target = target;

    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rlv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rlv_view'", RecyclerView.class);
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFactoryRecentlyRecordFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the inflated views.
    target.srl_refresh_layout = null;
    target.rlv_view = null;
    target.view_no_data = null;
    target.view_connect_fail = null;
    target.view_refresh = null;
    target.btn_refresh = null;
  }
}
