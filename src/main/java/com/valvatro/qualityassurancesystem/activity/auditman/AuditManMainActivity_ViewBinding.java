/*
 * Connects AuditManMainActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each id in the source view and casts it to the field's type. It
 * attaches a debouncing click listener to the four tab containers that forwards to the activity's
 * onClick. The container views are kept so unbind can detach their listeners, and unbind also
 * nulls every field and may be called only once.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class AuditManMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private AuditManMainActivity target;

  /**
   * These container views are kept only so unbind can remove the listeners set on them.
   */
  private View llMainPageView;

  private View llMyCenterView;

  private View rlMessageView;

  private View llScheduleView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public AuditManMainActivity_ViewBinding(AuditManMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditManMainActivity_ViewBinding(final AuditManMainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an exception quoting the description when the id is absent,
    // and castView throws when the view has another type. A layout missing any of these views
    // therefore fails at bind time rather than later.
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_main_page, "field 'll_main_page' and method 'onClick'");
    target.ll_main_page = Utils.castView(view, R.id.ll_main_page, "field 'll_main_page'", LinearLayout.class);
    llMainPageView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has finished
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_center, "field 'll_my_center' and method 'onClick'");
    target.ll_my_center = Utils.castView(view, R.id.ll_my_center, "field 'll_my_center'", LinearLayout.class);
    llMyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rl_message' and method 'onClick'");
    target.rl_message = Utils.castView(view, R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_main_page = Utils.findRequiredViewAsType(source, R.id.iv_main_page, "field 'iv_main_page'", ImageView.class);
    target.iv_my_center = Utils.findRequiredViewAsType(source, R.id.iv_my_center, "field 'iv_my_center'", ImageView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.iv_schedule = Utils.findRequiredViewAsType(source, R.id.iv_schedule, "field 'iv_schedule'", ImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_my_center = Utils.findRequiredViewAsType(source, R.id.tv_my_center, "field 'tv_my_center'", TextView.class);
    target.tv_home_page = Utils.findRequiredViewAsType(source, R.id.tv_home_page, "field 'tv_home_page'", TextView.class);
    target.tv_schedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
    // ll_schedule has no field on the activity, only a click handler, so its view is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.ll_schedule, "method 'onClick'");
    llScheduleView = view;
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
    // A second call throws, because target is already null after the first call.
    AuditManMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_layout = null;
    target.ll_main_page = null;
    target.ll_my_center = null;
    target.rl_message = null;
    target.iv_main_page = null;
    target.iv_my_center = null;
    target.iv_message = null;
    target.iv_schedule = null;
    target.tv_message = null;
    target.tv_my_center = null;
    target.tv_home_page = null;
    target.tv_schedule = null;

    // Detaching the listeners drops their references to the activity.
    llMainPageView.setOnClickListener(null);
    llMainPageView = null;
    llMyCenterView.setOnClickListener(null);
    llMyCenterView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    llScheduleView.setOnClickListener(null);
    llScheduleView = null;
  }
}
