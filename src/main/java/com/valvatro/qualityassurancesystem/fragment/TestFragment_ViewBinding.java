/*
 * Connects TestFragment's eight annotated fields to views in its layout by id, and unbind sets
 * them all back to null. No listeners are attached, so unbinding only clears fields.
 */
package com.valvatro.qualityassurancesystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class TestFragment_ViewBinding implements Unbinder {
  private TestFragment target;

  @UiThread
  public TestFragment_ViewBinding(TestFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing; abl_layout is also checked to be an AppBarLayout,
    // since the fragment registers an offset listener on it.
    target.abl_layout = Utils.findRequiredViewAsType(source, R.id.abl_layout, "field 'abl_layout'", AppBarLayout.class);
    target.layout_open_bottom = Utils.findRequiredView(source, R.id.layout_open_bottom, "field 'layout_open_bottom'");
    target.layout_open_top = Utils.findRequiredView(source, R.id.layout_open_top, "field 'layout_open_top'");
    target.layout_close_top = Utils.findRequiredView(source, R.id.layout_close_top, "field 'layout_close_top'");
    target.bg_content = Utils.findRequiredView(source, R.id.bg_content, "field 'bg_content'");
    target.bg_toolbar_close = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bg_toolbar_close'");
    target.bg_toolbar_open = Utils.findRequiredView(source, R.id.bg_toolbar_open, "field 'bg_toolbar_open'");
    target.bg_open_bottom_halft = Utils.findRequiredView(source, R.id.bg_open_bottom_halft, "field 'bg_open_bottom_halft'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TestFragment target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abl_layout = null;
    target.layout_open_bottom = null;
    target.layout_open_top = null;
    target.layout_close_top = null;
    target.bg_content = null;
    target.bg_toolbar_close = null;
    target.bg_toolbar_open = null;
    target.bg_open_bottom_halft = null;
  }
}
