/*
 * Connects TestItemsListActivity's view fields to views in its layout and routes taps on the back
 * area to the activity's onClick. The constructor looks up each id under a root view, failing if a
 * required view is missing or has the wrong type, and keeps the back view so its listener can be
 * removed later. unbind reverses this once by nulling the fields and clearing that listener; a
 * second call throws.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestItemsListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof of a repeated call.
   */
  private TestItemsListActivity target;

  private View llLeftView;

  @UiThread
  public TestItemsListActivity_ViewBinding(TestItemsListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestItemsListActivity_ViewBinding(final TestItemsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener filters rapid repeated taps before forwarding one to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestItemsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later unbind call hits the check above.
    this.target = null;

    target.ll_left = null;
    target.tv_middle = null;
    target.view_refresh = null;
    target.srl_refresh_layout = null;
    target.rcv_view = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view
    // stops holding it.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
