/*
 * Assigns InsTaskBottomPopwin.rvw_list from the view with that id. The single-argument constructor
 * searches the popup itself. unbind nulls the field and allows only one call.
 */
package com.valvatro.qualityassurancesystem.view.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class InsTaskBottomPopwin_ViewBinding implements Unbinder {
  private InsTaskBottomPopwin target;

  @UiThread
  public InsTaskBottomPopwin_ViewBinding(InsTaskBottomPopwin target) {
    this(target, target);
  }

  @UiThread
  public InsTaskBottomPopwin_ViewBinding(InsTaskBottomPopwin target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view is not an
    // InsTaskPopwinRecycleView.
    target.rvw_list = Utils.findRequiredViewAsType(source, R.id.rvw_list, "field 'rvw_list'", InsTaskPopwinRecycleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsTaskBottomPopwin target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvw_list = null;
  }
}
