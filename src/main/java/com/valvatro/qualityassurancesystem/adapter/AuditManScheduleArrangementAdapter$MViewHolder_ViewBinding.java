/*
 * Binds the itinerary row holder's views and icons from its inflated item view, and clears them
 * again on unbind. The constructor finds six TextViews by id, failing at once if any is missing or
 * has the wrong type. It then loads two drawables through the item view's context. unbind must be
 * called at most once per binding.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class AuditManScheduleArrangementAdapter$MViewHolder_ViewBinding implements Unbinder {
  private AuditManScheduleArrangementAdapter.MViewHolder target;

  @UiThread
  public AuditManScheduleArrangementAdapter$MViewHolder_ViewBinding(
      AuditManScheduleArrangementAdapter.MViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView. A layout change therefore fails when the holder is created, not later when a field
    // is used.
    target.tvw_status = Utils.findRequiredViewAsType(source, R.id.tvw_status, "field 'tvw_status'", TextView.class);
    target.tvw_num = Utils.findRequiredViewAsType(source, R.id.tvw_num, "field 'tvw_num'", TextView.class);
    target.tvw_location = Utils.findRequiredViewAsType(source, R.id.tvw_location, "field 'tvw_location'", TextView.class);
    target.tvw_name = Utils.findRequiredViewAsType(source, R.id.tvw_name, "field 'tvw_name'", TextView.class);
    target.tvw_time = Utils.findRequiredViewAsType(source, R.id.tvw_time, "field 'tvw_time'", TextView.class);
    target.tvw_planStatus = Utils.findRequiredViewAsType(source, R.id.tvw_planStatus, "field 'tvw_planStatus'", TextView.class);
    // The drawables are resolved through the item view's own context, so they follow that
    // context's theme and resources.
    Context context = source.getContext();
    target.ic_audit_vacation = ContextCompat.getDrawable(context, R.mipmap.ic_audit_vacation);
    target.ic_audit_location = ContextCompat.getDrawable(context, R.mipmap.ic_audit_location);
  }

  @CallSuper
  @Override
  public void unbind() {
    AuditManScheduleArrangementAdapter.MViewHolder target = this.target;
    // A second unbind sees target already null and throws. Clearing the field first also stops the
    // holder from being reached through this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_status = null;
    target.tvw_num = null;
    target.tvw_location = null;
    target.tvw_name = null;
    target.tvw_time = null;
    target.tvw_planStatus = null;
  }
}
