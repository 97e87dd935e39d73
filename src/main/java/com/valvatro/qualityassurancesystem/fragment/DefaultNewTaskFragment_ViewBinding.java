/*
 * Looks up the fragment's refresh layout and RecyclerView by id, failing if either is missing or
 * of the wrong type, and clears both fields on unbind.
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

public class DefaultNewTaskFragment_ViewBinding implements Unbinder {
  private DefaultNewTaskFragment target;

  @UiThread
  public DefaultNewTaskFragment_ViewBinding(DefaultNewTaskFragment target, View source) {
    this.target = target;

    target.sml_layout = Utils.findRequiredViewAsType(source, R.id.sml_layout, "field 'sml_layout'", SmartRefreshLayout.class);
    target.rlv_view = Utils.findRequiredViewAsType(source, R.id.rlv_view, "field 'rlv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultNewTaskFragment target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sml_layout = null;
    target.rlv_view = null;
  }
}
