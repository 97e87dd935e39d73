/*
 * Connects QualityManagerNewTaskFragment's fields to the views of its inflated layout, and routes
 * clicks on the refresh button to the fragment's onClick; unbind undoes both. Each lookup is
 * required, so a layout lacking one of these ids fails when the binding is built rather than
 * leaving a null field.
 */
package com.valvatro.qualityassurancesystem.fragment.qualitymanager;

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

public class QualityManagerNewTaskFragment_ViewBinding implements Unbinder {
  private QualityManagerNewTaskFragment target;

  /**
   * Keeps the button itself so that unbind can still remove its click listener after the
   * fragment's field is cleared.
   */
  private View view2131230794;

  @UiThread
  public QualityManagerNewTaskFragment_ViewBinding(final QualityManagerNewTaskFragment target,
      View source) {
    this.target = target;

    View view;
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    view2131230794 = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // double tap does not start two reloads.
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
    QualityManagerNewTaskFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh_layout = null;
    target.rcv_view = null;
    target.view_no_data = null;
    target.view_connect_fail = null;
    target.view_refresh = null;
    target.btn_refresh = null;

    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
