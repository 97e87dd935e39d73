/*
 * Connects TaskComListActivity to its layout. The constructor finds the title text and the task
 * list view by id and assigns them into the activity's fields. It also attaches a click handler to
 * the left header area that calls ll_left_onClick. unbind undoes this a single time by clearing
 * both fields and the listener.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.auditman.TaskComRecycleView;

public class TaskComListActivity_ViewBinding implements Unbinder {
  private TaskComListActivity target;

  /**
   * The activity has no field for this view. It is held here only so unbind can detach its
   * listener.
   */
  private View llLeftView;

  @UiThread
  public TaskComListActivity_ViewBinding(TaskComListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskComListActivity_ViewBinding(final TaskComListActivity target, View source) {
    this.target = target;

    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.rcv_taskCom = Utils.findRequiredViewAsType(source, R.id.rcv_taskCom, "field 'rcv_taskCom'", TaskComRecycleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'll_left_onClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_left_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskComListActivity target = this.target;
    // Setting target to null just below makes a second unbind fail here instead of touching fields
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.rcv_taskCom = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
