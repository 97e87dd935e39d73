/*
 * Fills TrainOnlineFragment's five annotated view fields from the inflated layout and clears them
 * again. The three state views are looked up as plain Views, while the refresh layout and the
 * RecyclerView are cast to their types. unbind nulls its own target reference before clearing the
 * fields, so it can succeed only once.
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

public class TrainOnlineFragment_ViewBinding implements Unbinder {
  private TrainOnlineFragment target;

  @UiThread
  public TrainOnlineFragment_ViewBinding(TrainOnlineFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, so the fields are never left null
    // after binding.
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    // The typed lookups also fail if the view found under the id is not of the requested class.
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainOnlineFragment target = this.target;
    // A second unbind throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of the destroyed layout.
    target.view_no_data = null;
    target.view_connect_fail = null;
    target.view_refresh = null;
    target.srl_refresh_layout = null;
    target.rcv_view = null;
  }
}
