/*
 * Binds the two TextViews of a GoodDetailRecycleView row holder by looking each one up by id in
 * the row view, and unbind() clears them again so the holder no longer keeps references to them.
 */
package com.valvatro.qualityassurancesystem.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class GoodDetailRecycleView$ViewHolder_ViewBinding implements Unbinder {
  private GoodDetailRecycleView.ViewHolder target;

  @UiThread
  public GoodDetailRecycleView$ViewHolder_ViewBinding(GoodDetailRecycleView.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.tvw_name = Utils.findRequiredViewAsType(source, R.id.tvw_name, "field 'tvw_name'", TextView.class);
    target.tvw_value = Utils.findRequiredViewAsType(source, R.id.tvw_value, "field 'tvw_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailRecycleView.ViewHolder target = this.target;
    // Unbind works only once, because target is nulled on the first call and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_name = null;
    target.tvw_value = null;
  }
}
