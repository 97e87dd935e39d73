/*
 * Looks up MainActivity's two buttons and its message TextView inside a root view and sends clicks
 * on both buttons to MainActivity.onClick. unbind clears the fields and removes the listeners, and
 * it throws if it is called a second time.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f080038;

  private View view7f080039;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    view7f080038 = view;
    // Both buttons share onClick, which branches on the id. The debouncing listener ignores a
    // second tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    view7f080039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a field only; MainActivity writes its results here.
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.tv_msg = null;

    // Removing the listeners drops the references the buttons hold to the activity through their
    // anonymous listeners.
    view7f080038.setOnClickListener(null);
    view7f080038 = null;
    view7f080039.setOnClickListener(null);
    view7f080039 = null;
  }
}
