/*
 * Binds ProductMessageFragment's pull-to-refresh layout and RecyclerView by id and releases them
 * in unbind. The constructor needs the inflated root view. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.valvatro.qualityassurancesystem.fragment.productdepartment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductMessageFragment_ViewBinding implements Unbinder {
  private ProductMessageFragment target;

  @UiThread
  public ProductMessageFragment_ViewBinding(ProductMessageFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has a different view type.
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment lives on.
    target.srl_refresh_layout = null;
    target.rcv_view = null;
  }
}
