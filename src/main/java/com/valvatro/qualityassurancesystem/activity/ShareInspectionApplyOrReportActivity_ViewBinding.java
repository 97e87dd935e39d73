/*
 * Connects ShareInspectionApplyOrReportActivity's annotated fields and click handler to its
 * layout. The constructor finds each view by id under the given root, casts it to the field's type
 * and stores it, then attaches a DebouncingOnClickListener to ll_left and btn_refresh that
 * forwards to target.onClick. unbind reverses this once: it nulls the fields and detaches both
 * listeners, and a second call throws.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareInspectionApplyOrReportActivity_ViewBinding implements Unbinder {
  private ShareInspectionApplyOrReportActivity target;

  private View llLeftView;

  private View btnRefreshView;

  /**
   * Uses the activity's window decor view as the search root, so the content view must already be
   * set when this runs.
   */
  @UiThread
  public ShareInspectionApplyOrReportActivity_ViewBinding(ShareInspectionApplyOrReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareInspectionApplyOrReportActivity_ViewBinding(final ShareInspectionApplyOrReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is the text used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareInspectionApplyOrReportActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.tv_middle = null;
    target.view_no_data = null;
    target.view_connect_fail = null;
    target.btn_refresh = null;
    target.srl_refresh_layout = null;
    target.rcv_view = null;

    // Each anonymous listener captures target, so detaching them drops those references to the
    // activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
