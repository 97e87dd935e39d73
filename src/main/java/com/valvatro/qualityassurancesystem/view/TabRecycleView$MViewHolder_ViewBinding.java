/*
 * Connects a TabRecycleView.MViewHolder to the two views in its item layout and clears them again:
 * the constructor fills tvw_tab_name and view_line from the source view, and unbind nulls both
 * fields.
 */
package com.valvatro.qualityassurancesystem.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class TabRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private TabRecycleView.MViewHolder target;

  @UiThread
  public TabRecycleView$MViewHolder_ViewBinding(TabRecycleView.MViewHolder target, View source) {
    this.target = target;

    target.tvw_tab_name = Utils.findRequiredViewAsType(source, R.id.tvw_tab_name, "field 'tvw_tab_name'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TabRecycleView.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are cleared, so a second unbind fails the
    // check above and throws.
    this.target = null;

    target.tvw_tab_name = null;
    target.view_line = null;
  }
}
