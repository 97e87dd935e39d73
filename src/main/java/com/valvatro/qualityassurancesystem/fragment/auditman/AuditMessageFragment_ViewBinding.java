/*
 * Fills the two view fields of an AuditMessageFragment from its layout and clears them again on
 * unbind. A missing id, or a view of the wrong class, makes the constructor throw.
 */
package com.valvatro.qualityassurancesystem.fragment.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditMessageFragment_ViewBinding implements Unbinder {
  private AuditMessageFragment target;

  @UiThread
  public AuditMessageFragment_ViewBinding(AuditMessageFragment target, View source) {
    this.target = target;

    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditMessageFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null before it nulls the
    // fragment's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh_layout = null;
    target.rcv_view = null;
  }
}
