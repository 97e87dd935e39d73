/*
 * Connects AuditFacotrySchedulSmallFragment to its layout: the constructor looks up the refresh
 * layout, the list, the no-data and connection-failure views, the list area and the retry button,
 * and stores them in the fragment's fields. unbind() nulls the same six fields. It can run only
 * once, since the stored target is cleared on the first call.
 */
package com.valvatro.qualityassurancesystem.fragment.auditfactorymanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditFacotrySchedulSmallFragment_ViewBinding implements Unbinder {
  private AuditFacotrySchedulSmallFragment target;

  @UiThread
  public AuditFacotrySchedulSmallFragment_ViewBinding(AuditFacotrySchedulSmallFragment target,
      View source) {
    // The target is kept so that unbind() can null the same fields later.
    this.target = target;

    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    // The field rlv_view is filled from the view with id rcv_view; the field name and the id
    // differ.
    target.rlv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rlv_view'", RecyclerView.class);
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    // Each required lookup fails at once when the layout lacks the id or the view has a different
    // class.
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFacotrySchedulSmallFragment target = this.target;
    // A second unbind() finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh_layout = null;
    target.rlv_view = null;
    target.view_no_data = null;
    target.view_connect_fail = null;
    target.view_refresh = null;
    target.btn_refresh = null;
  }
}
