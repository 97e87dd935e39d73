/*
 * Binds the message fragment's refresh layout and list to their views under the inflated root, and
 * unbind nulls both again. It attaches no click handling.
 */
package com.valvatro.qualityassurancesystem.fragment.auditfactorymanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditFactoryManagerMessageFragment_ViewBinding implements Unbinder {
  private AuditFactoryManagerMessageFragment target;

  @UiThread
  public AuditFactoryManagerMessageFragment_ViewBinding(AuditFactoryManagerMessageFragment target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws, naming the field in the message.
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFactoryManagerMessageFragment target = this.target;
    // unbind is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh_layout = null;
    target.rcv_view = null;
  }
}
