/*
 * Connects TestReportListActivity to the views of its window. Each field is filled by looking up a
 * view id under a root view. Four of those views, the left container, the filter and search icons
 * and the refresh button, have their clicks routed to the activity's single onClick. Those four
 * are also held here so unbind can later detach their listeners. unbind clears every field the
 * constructor set, and it can run only once.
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

public class TestReportListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written. unbind sets it to null, and a later call uses that null to
   * detect that bindings were already cleared.
   */
  private TestReportListActivity target;

  /**
   * This and the three fields below each hold one clickable view, kept only so unbind can remove
   * the listener attached in the constructor.
   */
  private View view29f5;

  private View view29f9;

  private View viewff41;

  private View viewf6dc;

  @UiThread
  public TestReportListActivity_ViewBinding(TestReportListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole content
    // layout, which must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestReportListActivity_ViewBinding(final TestReportListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw instead of leaving the field null; the quoted text names
    // the field in that error.
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view29f5 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so one tap reaches onClick once; onClick tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'onClick'");
    target.iv_filter = Utils.castView(view, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    view29f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    viewff41 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // These three state views are stored as plain View, so no cast check is made for them.
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    viewf6dc = view;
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
    TestReportListActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_view = null;
    target.ll_left = null;
    target.iv_filter = null;
    target.iv_search = null;
    target.srl_refresh_layout = null;
    target.tv_middle = null;
    target.view_refresh = null;
    target.view_no_data = null;
    target.view_connect_fail = null;
    target.btn_refresh = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    view29f5.setOnClickListener(null);
    view29f5 = null;
    view29f9.setOnClickListener(null);
    view29f9 = null;
    viewff41.setOnClickListener(null);
    viewff41 = null;
    viewf6dc.setOnClickListener(null);
    viewf6dc = null;
  }
}
