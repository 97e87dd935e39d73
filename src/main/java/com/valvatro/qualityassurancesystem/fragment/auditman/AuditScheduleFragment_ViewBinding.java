/*
 * Wires an AuditScheduleFragment to its layout through ButterKnife. The constructor looks up
 * thirteen views under source and stores them in the fragment's fields. Four of them
 * (iv_last_month, iv_next_month, btn_refresh, tv_task_list) also get a debounced click listener
 * that forwards to the fragment's onClick. unbind reverses this by nulling the fragment's fields
 * and detaching those four listeners, and it may run only once per binding.
 */
package com.valvatro.qualityassurancesystem.fragment.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private AuditScheduleFragment target;

  /**
   * view2131230988 through view2131231703 keep the four clickable views, so unbind can still reach
   * them to detach their listeners after the fragment's fields are nulled.
   */
  private View view2131230988;

  private View view2131230997;

  private View view2131230794;

  private View view2131231703;

  @UiThread
  public AuditScheduleFragment_ViewBinding(final AuditScheduleFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or, for the typed forms, if the view
    // has another class. A layout change therefore fails at bind time rather than as a later null
    // field.
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
    // Clickable views are found untyped first, so the same View can be cast into the field and
    // also kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_last_month, "field 'iv_last_month' and method 'onClick'");
    target.iv_last_month = Utils.castView(view, R.id.iv_last_month, "field 'iv_last_month'", AppCompatImageView.class);
    view2131230988 = view;
    // The debouncing listener drops repeat clicks that come in quick succession. All four
    // clickable views call the same target.onClick, which can tell them apart only by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_month, "field 'iv_next_month' and method 'onClick'");
    target.iv_next_month = Utils.castView(view, R.id.iv_next_month, "field 'iv_next_month'", AppCompatImageView.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp_date = Utils.findRequiredViewAsType(source, R.id.vp_date, "field 'vp_date'", ViewPager.class);
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_list, "field 'tv_task_list' and method 'onClick'");
    target.tv_task_list = Utils.castView(view, R.id.tv_task_list, "field 'tv_task_list'", TextView.class);
    view2131231703 = view;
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
    AuditScheduleFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh = null;
    target.rcv_view = null;
    target.iv_last_month = null;
    target.iv_next_month = null;
    target.view_no_data = null;
    target.view_refresh = null;
    target.view_connect_fail = null;
    target.btn_refresh = null;
    target.vp_date = null;
    target.srl_refresh_layout = null;
    target.tv_year = null;
    target.tv_month = null;
    target.tv_task_list = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // keep the fragment reachable after unbind.
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231703.setOnClickListener(null);
    view2131231703 = null;
  }
}
