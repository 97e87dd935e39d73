/*
 * Connects InspectionTaskFragment's annotated fields to the views and strings of its inflated
 * layout and sends refresh button clicks to its onClick. The constructor looks up each required
 * view by id, and the lookup throws if a view is missing or has the wrong type. It then reads the
 * two strings from resources. unbind clears the same view fields and the click listener, and a
 * second call throws.
 */
package com.valvatro.qualityassurancesystem.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class InspectionTaskFragment_ViewBinding implements Unbinder {
  private InspectionTaskFragment target;

  /**
   * The button is kept so unbind can remove its listener.
   */
  private View btnRefreshView;

  @UiThread
  public InspectionTaskFragment_ViewBinding(final InspectionTaskFragment target, View source) {
    this.target = target;

    View view;
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    btnRefreshView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap on
    // retry sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", SwipeRecyclerView.class);

    // Both strings are resolved once, at bind time, from the layout's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.can_not_delete_task = res.getString(R.string.can_not_delete_task);
    target.can_not_delete_task_by_has_time = res.getString(R.string.can_not_delete_task_by_has_time);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionTaskFragment target = this.target;
    // target is cleared before the fields, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_no_data = null;
    target.view_connect_fail = null;
    target.btn_refresh = null;
    target.srl_refresh_layout = null;
    target.rcv_view = null;

    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
