/*
 * Connects TestReportListFragment to its layout: the constructor looks up four views in the given
 * root and stores them in the fragment's fields, and unbind() sets those fields back to null.
 * unbind() can run only once; the target is cleared first, so a second call throws.
 */
package com.valvatro.qualityassurancesystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestReportListFragment_ViewBinding implements Unbinder {
  private TestReportListFragment target;

  @UiThread
  public TestReportListFragment_ViewBinding(TestReportListFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the source view. The typed variants also
    // check the view's class.
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TestReportListFragment target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the state is already marked unbound
    // if a later step throws.
    this.target = null;

    target.rcv_view = null;
    target.srl_refresh_layout = null;
    target.view_no_data = null;
    target.view_connect_fail = null;
  }
}
