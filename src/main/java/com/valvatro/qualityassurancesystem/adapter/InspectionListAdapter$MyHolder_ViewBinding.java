/*
 * Fills the seven view fields of an InspectionListAdapter.MyHolder from a row view. Each lookup
 * goes through Utils.findRequiredViewAsType, so an id missing from the layout, or bound to another
 * view type, fails at bind time rather than later as a null. unbind sets the fields back to null
 * and clears its own target, so it may be called only once.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class InspectionListAdapter$MyHolder_ViewBinding implements Unbinder {
  private InspectionListAdapter.MyHolder target;

  @UiThread
  public InspectionListAdapter$MyHolder_ViewBinding(InspectionListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // These ids must match those in the row layout that InspectionListAdapter inflates; the string
    // names the field in the failure message.
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_last_sigin_in_time = Utils.findRequiredViewAsType(source, R.id.tv_last_sigin_in_time, "field 'tv_last_sigin_in_time'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.tv_state = null;
    target.tv_last_sigin_in_time = null;
    target.tv_name = null;
    target.tv_supplier_name = null;
    target.tv_date = null;
    target.tv_no = null;
  }
}
