/*
 * Connects the approval screen's layout to its activity: it looks up each required view by id,
 * stores it in the activity's fields, and sends the clicks of five of those views to the
 * activity's single onClick method. It also reads two colors and one string into activity fields
 * at bind time. The binding keeps the activity and the five clickable views so that unbind can
 * later clear the fields and detach the listeners. Construction and unbind must both happen on the
 * UI thread, and unbind may be called only once.
 */
package com.valvatro.qualityassurancesystem.activity.quailtymanager;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class SpecialConferenceApprovalActivity_ViewBinding implements Unbinder {
  private SpecialConferenceApprovalActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the same holds for the four
   * View fields below.
   */
  private View view2131231358;

  private View view2131231357;

  private View view2131231136;

  private View view2131231015;

  private View view2131230971;

  @UiThread
  public SpecialConferenceApprovalActivity_ViewBinding(SpecialConferenceApprovalActivity target) {
    // With no explicit root, the window's decor view is searched, so every bound id must be
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialConferenceApprovalActivity_ViewBinding(final SpecialConferenceApprovalActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, naming the field in the
    // message, so a layout change that drops a view fails here rather than later with a null
    // field.
    target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
    target.view_special_return = Utils.findRequiredView(source, R.id.view_special_return, "field 'view_special_return'");
    target.view_special_inspection = Utils.findRequiredView(source, R.id.view_special_inspection, "field 'view_special_inspection'");
    target.tv_special_inspection = Utils.findRequiredViewAsType(source, R.id.tv_special_inspection, "field 'tv_special_inspection'", TextView.class);
    target.tv_special_return = Utils.findRequiredViewAsType(source, R.id.tv_special_return, "field 'tv_special_return'", TextView.class);
    // Each clickable view is found once, cast for the field, saved for unbind, and given a
    // listener. All five forward to the same target.onClick, so the activity has to branch on the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.rl_special_return, "field 'rl_special_return' and method 'onClick'");
    target.rl_special_return = Utils.castView(view, R.id.rl_special_return, "field 'rl_special_return'", RelativeLayout.class);
    view2131231358 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_special_inspection, "field 'rl_special_inspection' and method 'onClick'");
    target.rl_special_inspection = Utils.castView(view, R.id.rl_special_inspection, "field 'rl_special_inspection'", RelativeLayout.class);
    view2131231357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view2131231015 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'onClick'");
    target.iv_filter = Utils.castView(view, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // The colors and the string are resolved once, from the source view's context, and copied into
    // plain fields. Later resource or theme changes do not reach them without a new binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.blue = ContextCompat.getColor(context, R.color.blue);
    target.actionsheet_gray = ContextCompat.getColor(context, R.color.actionsheet_gray);
    target.special_approval = res.getString(R.string.special_approval);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialConferenceApprovalActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding stops holding the activity even if a
    // later step throws.
    this.target = null;

    target.vp_view = null;
    target.view_special_return = null;
    target.view_special_inspection = null;
    target.tv_special_inspection = null;
    target.tv_special_return = null;
    target.rl_special_return = null;
    target.rl_special_inspection = null;
    target.ll_left = null;
    target.tv_middle = null;
    target.iv_search = null;
    target.iv_filter = null;

    // The listeners capture the activity, so removing them keeps the views from pointing back to
    // it after unbind.
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
  }
}
