/*
 * Fills a GoToAuditRecycleView row holder from its row view. Five required TextViews are found by
 * id, and two strings are read from the row context's Resources. unbind later clears the view
 * fields and may run only once.
 */
package com.valvatro.qualityassurancesystem.view.auditman;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class GoToAuditRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private GoToAuditRecycleView.MViewHolder target;

  @UiThread
  public GoToAuditRecycleView$MViewHolder_ViewBinding(GoToAuditRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or its view is not a TextView.
    // ll_last_sigin_in_time and ll_item are not looked up here.
    target.tv_factory_name = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tv_factory_name'", TextView.class);
    target.tv_last_sigin_in_time = Utils.findRequiredViewAsType(source, R.id.tv_last_sigin_in_time, "field 'tv_last_sigin_in_time'", TextView.class);
    target.tv_sigin_tip = Utils.findRequiredViewAsType(source, R.id.tv_sigin_tip, "field 'tv_sigin_tip'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Both strings are resolved eagerly, once per holder, from the context of the row view.
    target.last_time_sigin_in = res.getString(R.string.last_time_sigin_in);
    target.last_time_sigin_out = res.getString(R.string.last_time_sigin_out);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoToAuditRecycleView.MViewHolder target = this.target;
    // A repeated unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The two strings stay on the holder; only the five views are released.
    target.tv_factory_name = null;
    target.tv_last_sigin_in_time = null;
    target.tv_sigin_tip = null;
    target.tv_address = null;
    target.tv_no = null;
  }
}
