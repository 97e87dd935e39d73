/*
 * Fills the view fields of an ApprovalFlowRecycleView.MViewHolder from its item view and clears
 * them again. The constructor looks up each id in the source view and stores the result in the
 * matching field; unbind() sets them all back to null and can run only once per binding.
 */
package com.valvatro.qualityassurancesystem.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class ApprovalFlowRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private ApprovalFlowRecycleView.MViewHolder target;

  @UiThread
  public ApprovalFlowRecycleView$MViewHolder_ViewBinding(ApprovalFlowRecycleView.MViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing from the layout, naming the field in the
    // message.
    target.view_line_top = Utils.findRequiredView(source, R.id.view_line_top, "field 'view_line_top'");
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
    // The AsType form also casts the found view to TextView, failing if it is another kind of
    // view.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalFlowRecycleView.MViewHolder target = this.target;
    // A second unbind() throws instead of passing silently, because target was set to null the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_line_top = null;
    target.view_line_bottom = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_note = null;
  }
}
