/*
 * Connects SettingActivity's annotated fields and its shared onClick handler to the views of its
 * layout. The constructor finds each view by ID with a type check and assigns it to the activity.
 * It gives each of five views a debounced listener that passes the clicked view to onClick, so the
 * handler can switch on the view's ID. The title text view is bound without a listener. unbind
 * reverses all of this and can run only once.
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

import com.valvatro.qualityassurancesystem.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f08017d;

  private View view7f080160;

  private View view7f0801a1;

  private View view7f0801a4;

  private View view7f0801a0;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the lookup root, so this constructor is only valid after setContentView
    // has been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_clean_cash, "field 'll_clean_cash' and method 'onClick'");
    target.ll_clean_cash = Utils.castView(view, R.id.ll_clean_cash, "field 'll_clean_cash'", LinearLayout.class);
    view7f08017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, which lets the single onClick tell the five
        // entries apart by getId.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'll_logout' and method 'onClick'");
    target.ll_logout = Utils.castView(view, R.id.ll_logout, "field 'll_logout'", LinearLayout.class);
    view7f0801a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_memorandum, "field 'll_memorandum' and method 'onClick'");
    target.ll_memorandum = Utils.castView(view, R.id.ll_memorandum, "field 'll_memorandum'", LinearLayout.class);
    view7f0801a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'll_about_us' and method 'onClick'");
    target.ll_about_us = Utils.castView(view, R.id.ll_about_us, "field 'll_about_us'", LinearLayout.class);
    view7f080160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view7f0801a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only as a field, because the activity sets its text and handles no clicks on it.
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of touching views that
    // have been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_clean_cash = null;
    target.ll_logout = null;
    target.ll_memorandum = null;
    target.ll_about_us = null;
    target.ll_left = null;
    target.tv_middle = null;

    // Each listener is removed before its reference is dropped, so the released views no longer
    // call back into the activity.
    view7f08017d.setOnClickListener(null);
    view7f08017d = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
    view7f0801a4.setOnClickListener(null);
    view7f0801a4 = null;
    view7f080160.setOnClickListener(null);
    view7f080160 = null;
    view7f0801a0.setOnClickListener(null);
    view7f0801a0 = null;
  }
}
