/*
 * Connects AuditFactoryReportListActivity's annotated fields to views found under a root view and
 * sends clicks on four of them to its onClick. The one-argument constructor uses the window's
 * decor view as the root. Each lookup is required, so a layout without one of the ids fails while
 * the binding is built. The four clickable views are kept so that unbind can remove their
 * listeners after clearing the activity's fields.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditFactoryReportListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private AuditFactoryReportListActivity target;

  /**
   * This and the next three view fields are kept only so that unbind can remove their click
   * listeners.
   */
  private View llLeftClickView;

  private View ivFilterClickView;

  private View ivSearchClickView;

  private View btnRefreshClickView;

  @UiThread
  public AuditFactoryReportListActivity_ViewBinding(AuditFactoryReportListActivity target) {
    // Binding must happen after setContentView, or the decor view does not yet hold these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditFactoryReportListActivity_ViewBinding(AuditFactoryReportListActivity target,
      View source) {
    this.target = target;

    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftClickView = view;
    // The debouncing listener lets one click through and ignores more until the main thread has
    // run again, then passes the view to onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'onClick'");
    target.iv_filter = Utils.castView(view, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    ivFilterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // The three state views are bound as plain View with no cast, since only their visibility is
    // used.
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    btnRefreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFactoryReportListActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_view = null;
    target.ll_left = null;
    target.iv_filter = null;
    target.iv_search = null;
    target.srl_refresh_layout = null;
    target.tv_middle = null;
    target.view_no_data = null;
    target.view_connect_fail = null;
    target.view_refresh = null;
    target.btn_refresh = null;

    // The listeners are removed so the views no longer call into the released activity.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    ivFilterClickView.setOnClickListener(null);
    ivFilterClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    btnRefreshClickView.setOnClickListener(null);
    btnRefreshClickView = null;
  }
}
