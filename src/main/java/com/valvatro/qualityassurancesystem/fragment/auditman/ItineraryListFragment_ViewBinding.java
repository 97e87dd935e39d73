/*
 * Fills ItineraryListFragment's three annotated view fields from the inflated layout and clears
 * them again. The constructor looks up each view by its id, and unbind releases the target and the
 * fields it set.
 */
package com.valvatro.qualityassurancesystem.fragment.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.auditman.AssistRecycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ItineraryListFragment_ViewBinding implements Unbinder {
  private ItineraryListFragment target;

  @UiThread
  public ItineraryListFragment_ViewBinding(ItineraryListFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not in the layout; the AsType variants below also cast
    // to the given class.
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_view_assis = Utils.findRequiredViewAsType(source, R.id.rcv_view_assis, "field 'rcv_view_assis'", AssistRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItineraryListFragment target = this.target;
    // The target is nulled first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.view_no_data = null;
    target.srl_refresh_layout = null;
    target.rcv_view_assis = null;
  }
}
