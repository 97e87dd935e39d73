/*
 * Binds QualityManagerMainActivity's views and clicks for ButterKnife. The constructor looks up
 * each bound id in the source view, casts it to the field's type, stores it on the target, and
 * wires the four bar areas to the target's onClick. unbind reverses this by nulling every field
 * and click listener, and it may run only once.
 */
package com.valvatro.qualityassurancesystem.activity.quailtymanager;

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

public class QualityManagerMainActivity_ViewBinding implements Unbinder {
  private QualityManagerMainActivity target;

  /**
   * Kept so unbind can detach the listeners from the same views, independent of the target's
   * fields, which it clears first.
   */
  private View llMainPageView;
  private View llMyCenterView;
  private View rlMessageView;
  private View rlScheduleView;

  @UiThread
  public QualityManagerMainActivity_ViewBinding(QualityManagerMainActivity target) {
    // For an activity, lookup starts at the window's decor view, so any id in the content view is
    // found; this is why bind must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityManagerMainActivity_ViewBinding(final QualityManagerMainActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type; the quoted text names the field in that error message.
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_main_page, "field 'll_main_page' and method 'onClick'");
    target.ll_main_page = Utils.castView(view, R.id.ll_main_page, "field 'll_main_page'", LinearLayout.class);
    llMainPageView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click from any such
    // listener is still pending, so a fast double tap runs onClick once. The clicked view is
    // passed on so onClick can switch on its id.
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
    view = Utils.findRequiredView(source, R.id.rl_schedule, "field 'rl_schedule' and method 'onClick'");
    target.rl_schedule = Utils.castView(view, R.id.rl_schedule, "field 'rl_schedule'", RelativeLayout.class);
    rlScheduleView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityManagerMainActivity target = this.target;
    // Clearing target before anything else makes a second call fail at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_layout = null;
    target.ll_main_page = null;
    target.ll_my_center = null;
    target.rl_message = null;
    target.rl_schedule = null;
    target.iv_main_page = null;
    target.iv_my_center = null;
    target.iv_message = null;
    target.iv_schedule = null;
    target.tv_message = null;
    target.tv_my_center = null;
    target.tv_home_page = null;
    target.tv_schedule = null;

    // Removing the listeners stops these views from holding the anonymous classes that reference
    // the activity.
    llMainPageView.setOnClickListener(null);
    llMainPageView = null;
    llMyCenterView.setOnClickListener(null);
    llMyCenterView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlScheduleView.setOnClickListener(null);
    rlScheduleView = null;
  }
}
