/*
 * Connects the detail screen's layout to its activity. It binds only the title bar field and sets
 * no listeners, so unbind just clears that field and the stored activity. Unbind may be called
 * only once.
 */
package com.valvatro.qualityassurancesystem.activity.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.siberiadante.titlelayoutlib.TitleBarLayout;

public class SupplierLargeCargoInspectionApplicationFormDetailActivity_ViewBinding implements Unbinder {
  private SupplierLargeCargoInspectionApplicationFormDetailActivity target;

  @UiThread
  public SupplierLargeCargoInspectionApplicationFormDetailActivity_ViewBinding(
      SupplierLargeCargoInspectionApplicationFormDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierLargeCargoInspectionApplicationFormDetailActivity_ViewBinding(
      SupplierLargeCargoInspectionApplicationFormDetailActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the layout has no view with this id.
    target.title_layout_one = Utils.findRequiredViewAsType(source, R.id.title_layout_one, "field 'title_layout_one'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierLargeCargoInspectionApplicationFormDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout_one = null;
  }
}
