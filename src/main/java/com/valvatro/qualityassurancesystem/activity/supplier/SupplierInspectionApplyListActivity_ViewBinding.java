/*
 * Connects the application list screen's layout to its activity. It finds ten required views by
 * id, assigns them to the activity's fields, and gives four of them a listener that calls the
 * activity's single onClick. The activity and those four clickable views are kept, so that unbind
 * can null the fields and remove the listeners. Construction and unbind belong on the UI thread,
 * and unbind may run only once.
 */
package com.valvatro.qualityassurancesystem.activity.supplier;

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

public class SupplierInspectionApplyListActivity_ViewBinding implements Unbinder {
  private SupplierInspectionApplyListActivity target;

  /**
   * Kept only so unbind can detach its click listener; the other three View fields serve the same
   * purpose.
   */
  private View view2131231136;

  private View view2131231015;

  private View view2131230971;

  private View view2131230794;

  @UiThread
  public SupplierInspectionApplyListActivity_ViewBinding(
      SupplierInspectionApplyListActivity target) {
    // Without a given root, views are looked up in the window's decor view, so every bound id must
    // be part of the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierInspectionApplyListActivity_ViewBinding(
      final SupplierInspectionApplyListActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found, cast for its field, saved, and given a debouncing listener.
    // All four (back, search, filter and retry) call the same target.onClick, which branches on
    // the view id.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'onClick'");
    target.iv_filter = Utils.castView(view, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These required lookups throw, naming the field, when the layout lacks the id, so a missing
    // list or state view fails here during binding.
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    // The retry button is bound in the same way, so a tap on it also goes to target.onClick.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    view2131230794 = view;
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
    SupplierInspectionApplyListActivity target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.tv_middle = null;
    target.iv_search = null;
    target.iv_filter = null;
    target.srl_refresh_layout = null;
    target.rcv_view = null;
    target.view_no_data = null;
    target.view_connect_fail = null;
    target.view_refresh = null;
    target.btn_refresh = null;

    // The listeners capture the activity; removing them stops the views from keeping it reachable
    // once bindings are cleared.
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
