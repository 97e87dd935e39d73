/*
 * Binds MViewHolder's task-number TextView from a row view and releases it again. The constructor
 * looks up the required view by id and casts it to TextView. unbind clears the field and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.valvatro.qualityassurancesystem.view.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class InsTaskPopwinRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private InsTaskPopwinRecycleView.MViewHolder target;

  @UiThread
  public InsTaskPopwinRecycleView$MViewHolder_ViewBinding(InsTaskPopwinRecycleView.MViewHolder target, View source) {
    this.target = target;

    target.tvw_task_no = Utils.findRequiredViewAsType(source, R.id.tvw_task_no, "field 'tvw_task_no'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsTaskPopwinRecycleView.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_task_no = null;
  }
}
