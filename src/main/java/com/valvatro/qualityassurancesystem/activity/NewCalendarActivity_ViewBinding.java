/*
 * Connects NewCalendarActivity's annotated fields and click method to its inflated views. The
 * constructor looks up each required view, stores it in the activity's field, and gives the two
 * title-bar containers debouncing listeners that forward to target.onClick, which dispatches on
 * the view id. unbind reverses this and may be called only once.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andexert.calendarlistview.library.DayPickerView;
import com.valvatro.qualityassurancesystem.R;

public class NewCalendarActivity_ViewBinding implements Unbinder {
  private NewCalendarActivity target;

  private View llLeftView;
  private View llRightView;

  @UiThread
  public NewCalendarActivity_ViewBinding(NewCalendarActivity target) {
    // Searches the window's decor view, so it must run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCalendarActivity_ViewBinding(final NewCalendarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description text is used only in
    // that error message.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so quick double taps do not finish the screen or set a result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onClick'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.dayPickerView = Utils.findRequiredViewAsType(source, R.id.pickerView, "field 'dayPickerView'", DayPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCalendarActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.ll_right = null;
    target.tvRight = null;
    target.dayPickerView = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous classes.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
  }
}
