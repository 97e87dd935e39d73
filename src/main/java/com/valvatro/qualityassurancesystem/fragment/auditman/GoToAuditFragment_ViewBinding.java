/*
 * Binds GoToAuditFragment's refresh layout and its two recycler views from the inflated layout.
 * Each typed lookup fails with an exception if the id is missing or the view has another class.
 * unbind nulls the three fields and throws if it is called a second time.
 */
package com.valvatro.qualityassurancesystem.fragment.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.auditman.AssistRecycleView;
import com.valvatro.qualityassurancesystem.view.auditman.GoToAuditRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoToAuditFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private GoToAuditFragment target;

  @UiThread
  public GoToAuditFragment_ViewBinding(GoToAuditFragment target, View source) {
    this.target = target;

    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_main_view = Utils.findRequiredViewAsType(source, R.id.rcv_main_view, "field 'rcv_main_view'", GoToAuditRecycleView.class);
    target.rcv_view_assis = Utils.findRequiredViewAsType(source, R.id.rcv_view_assis, "field 'rcv_view_assis'", AssistRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoToAuditFragment target = this.target;
    // target was cleared by an earlier call, so this binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh_layout = null;
    target.rcv_main_view = null;
    target.rcv_view_assis = null;
  }
}
