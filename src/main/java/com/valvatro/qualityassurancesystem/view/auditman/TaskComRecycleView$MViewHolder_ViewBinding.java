/*
 * Binds a TaskComRecycleView row holder: the row container, the report name and report number
 * TextViews, and the inspection_report string from resources. Each view is looked up by id and
 * cast as a required view. unbind clears the three view fields and drops the target, so a second
 * call throws IllegalStateException. The string field stays set.
 */
package com.valvatro.qualityassurancesystem.view.auditman;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class TaskComRecycleView$MViewHolder_ViewBinding implements Unbinder {
  private TaskComRecycleView.MViewHolder target;

  @UiThread
  public TaskComRecycleView$MViewHolder_ViewBinding(TaskComRecycleView.MViewHolder target, View source) {
    this.target = target;

    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.tv_report_name = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tv_report_name'", TextView.class);
    target.tv_report_no = Utils.findRequiredViewAsType(source, R.id.tv_report_no, "field 'tv_report_no'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The string is read once, at bind time, from the resources of the row view's context.
    target.inspection_report = res.getString(R.string.inspection_report);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskComRecycleView.MViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
    target.tv_report_name = null;
    target.tv_report_no = null;
  }
}
