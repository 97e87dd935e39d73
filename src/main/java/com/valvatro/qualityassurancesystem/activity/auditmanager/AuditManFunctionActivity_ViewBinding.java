/*
 * Binds the function screen's views to fields on AuditManFunctionActivity and sends taps on three
 * of them to its onClick. The constructors find each view by id under a root view and store it on
 * the target. The clickable views are also kept in private fields so that unbind can detach their
 * listeners later. unbind may run only once: a second call throws, because the target reference
 * has already been cleared.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class AuditManFunctionActivity_ViewBinding implements Unbinder {
  private AuditManFunctionActivity target;

  private View llLeftView;
  private View tvInspectionTaskView;
  private View tvVideoHistoryView;

  @UiThread
  public AuditManFunctionActivity_ViewBinding(AuditManFunctionActivity target) {
    // With no root given, the search starts at the activity's window decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditManFunctionActivity_ViewBinding(final AuditManFunctionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists; the description string names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of tapping reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_inspection_task, "field 'tv_inspection_task' and method 'onClick'");
    target.tv_inspection_task = Utils.castView(view, R.id.tv_inspection_task, "field 'tv_inspection_task'", TextView.class);
    tvInspectionTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_history, "field 'tv_video_history' and method 'onClick'");
    target.tv_video_history = Utils.castView(view, R.id.tv_video_history, "field 'tv_video_history'", TextView.class);
    tvVideoHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditManFunctionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call fail fast at the null check above.
    this.target = null;

    target.ll_left = null;
    target.tv_middle = null;
    target.tv_inspection_task = null;
    target.tv_video_history = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvInspectionTaskView.setOnClickListener(null);
    tvInspectionTaskView = null;
    tvVideoHistoryView.setOnClickListener(null);
    tvVideoHistoryView = null;
  }
}
