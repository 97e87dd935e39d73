/*
 * Connects an AssistRecycleView row holder to its row view. The constructor looks up six required
 * TextViews by id and loads two mipmap drawables through the row's context. unbind later drops the
 * view references, and it may be called only once.
 */
package com.valvatro.qualityassurancesystem.view.auditman;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class AssistRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private AssistRecycleView.MViewHolder target;

  @UiThread
  public AssistRecycleView$MViewHolder_ViewBinding(AssistRecycleView.MViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view is not a TextView. A broken layout therefore fails here, at bind time, rather than as a
    // later null in setValue.
    target.tvw_status = Utils.findRequiredViewAsType(source, R.id.tvw_status, "field 'tvw_status'", TextView.class);
    target.tvw_num = Utils.findRequiredViewAsType(source, R.id.tvw_num, "field 'tvw_num'", TextView.class);
    target.tvw_location = Utils.findRequiredViewAsType(source, R.id.tvw_location, "field 'tvw_location'", TextView.class);
    target.tvw_name = Utils.findRequiredViewAsType(source, R.id.tvw_name, "field 'tvw_name'", TextView.class);
    target.tvw_time = Utils.findRequiredViewAsType(source, R.id.tvw_time, "field 'tvw_time'", TextView.class);
    target.tvw_planStatus = Utils.findRequiredViewAsType(source, R.id.tvw_planStatus, "field 'tvw_planStatus'", TextView.class);
    Context context = source.getContext();
    // Both drawables are loaded once per holder. setPlanStatusView later sizes them and attaches
    // them to tvw_location.
    target.ic_audit_vacation = ContextCompat.getDrawable(context, R.mipmap.ic_audit_vacation);
    target.ic_audit_location = ContextCompat.getDrawable(context, R.mipmap.ic_audit_location);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssistRecycleView.MViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the six views are released; the two drawables stay on the holder.
    target.tvw_status = null;
    target.tvw_num = null;
    target.tvw_location = null;
    target.tvw_name = null;
    target.tvw_time = null;
    target.tvw_planStatus = null;
  }
}
