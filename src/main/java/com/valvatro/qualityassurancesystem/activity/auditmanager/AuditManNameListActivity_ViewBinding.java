/*
 * Connects the name-list screen's views to AuditManNameListActivity fields and sends taps on the
 * back area to its onClick. Views are found by id under a root view, checked against the field
 * type and assigned. ll_left is the only view given a listener, so it alone is kept for unbind.
 * unbind clears every bound field and that listener, and throws if it is called a second time.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditManNameListActivity_ViewBinding implements Unbinder {
  private AuditManNameListActivity target;

  private View llLeftView;

  @UiThread
  public AuditManNameListActivity_ViewBinding(AuditManNameListActivity target) {
    // Uses the window decor view as the search root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditManNameListActivity_ViewBinding(final AuditManNameListActivity target,
      View source) {
    this.target = target;

    View view;
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_layout'", SmartRefreshLayout.class);
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rv_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // These three are assigned as plain Views with no type check, which matches their declared
    // View fields.
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditManNameListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_layout = null;
    target.rv_view = null;
    target.ll_left = null;
    target.tv_middle = null;
    target.view_no_data = null;
    target.view_connect_fail = null;
    target.view_refresh = null;

    // Detaching the listener drops the link from the view back to the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
