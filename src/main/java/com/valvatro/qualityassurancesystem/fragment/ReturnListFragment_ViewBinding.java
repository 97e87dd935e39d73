/*
 * Connects ReturnListFragment's annotated fields to views of the inflated layout by id and routes
 * taps on the refresh button to its onClick; unbind undoes both.
 */
package com.valvatro.qualityassurancesystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReturnListFragment_ViewBinding implements Unbinder {
  private ReturnListFragment target;

  /**
   * Keeps the bound button so unbind can remove the click listener set on it.
   */
  private View view2131230794;

  @UiThread
  public ReturnListFragment_ViewBinding(final ReturnListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field's name when the id is missing, so the layout must contain
    // all six views.
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    view2131230794 = view;
    // DebouncingOnClickListener drops a tap that comes too soon after another, so rapid double
    // taps don't start two reloads.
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
    ReturnListFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_no_data = null;
    target.view_connect_fail = null;
    target.view_refresh = null;
    target.btn_refresh = null;
    target.srl_refresh_layout = null;
    target.rcv_view = null;

    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
