/*
 * Wires an InspectionApplyListActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. For seven of those views it also
 * attaches a debounced click listener that forwards to the activity's onClick, and it reads two
 * colours into the activity. The view-number fields keep those clickable views so that unbind can
 * later detach their listeners. unbind is meant to run once after construction: it clears the
 * activity's view fields and the listeners, and a second call throws IllegalStateException.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class InspectionApplyListActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings; unbind sets it to null, which also marks the bindings as
   * already cleared.
   */
  private InspectionApplyListActivity target;

  /**
   * Each of these view fields holds one view that was given a click listener, so unbind can remove
   * that listener after the activity's own field for the view has been nulled.
   */
  private View view2131361935;

  private View view2131361969;

  private View view2131361965;

  private View view2131361961;

  private View view2131361951;

  private View view2131361954;

  private View view2131361842;

  @UiThread
  public InspectionApplyListActivity_ViewBinding(InspectionApplyListActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content view must already be set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionApplyListActivity_ViewBinding(final InspectionApplyListActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast for the activity field, remembered
    // for unbind and then given a listener.
    View view;
    // findRequiredView throws IllegalStateException, using the description string, when the id is
    // not found under source, so a layout lacking any of these ids fails here.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view2131361935 = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a rapid double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference for unbind.
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onClick'");
    target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    view2131361965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_task, "field 'rl_new_task' and method 'onClick'");
    target.rl_new_task = Utils.castView(view, R.id.rl_new_task, "field 'rl_new_task'", RelativeLayout.class);
    view2131361961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doing, "field 'rl_doing' and method 'onClick'");
    target.rl_doing = Utils.castView(view, R.id.rl_doing, "field 'rl_doing'", RelativeLayout.class);
    view2131361951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
    target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    view2131361954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_ and view_ pairs for all, new_task, doing and finish get no listeners; clicks in
    // these areas reach onClick only through the rl_ containers bound above.
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
    target.tv_new_task = Utils.findRequiredViewAsType(source, R.id.tv_new_task, "field 'tv_new_task'", TextView.class);
    target.view_new_task = Utils.findRequiredView(source, R.id.view_new_task, "field 'view_new_task'");
    target.tv_doing = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'tv_doing'", TextView.class);
    target.view_doing = Utils.findRequiredView(source, R.id.view_doing, "field 'view_doing'");
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.view_finish = Utils.findRequiredView(source, R.id.view_finish, "field 'view_finish'");
    target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_new_task, "field 'btn_new_task' and method 'onClick'");
    target.btn_new_task = Utils.castView(view, R.id.btn_new_task, "field 'btn_new_task'", Button.class);
    view2131361842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Colours are resolved through the root view's context and stored in the activity as plain int
    // values, not as resource ids.
    Context context = source.getContext();
    target.blue = ContextCompat.getColor(context, R.color.blue);
    target.gray = ContextCompat.getColor(context, R.color.actionsheet_gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionApplyListActivity target = this.target;
    // Guards against a second unbind: the first call nulls target, so any later call fails here
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even while the activity object is
    // still referenced.
    target.ll_left = null;
    target.tv_middle = null;
    target.iv_search = null;
    target.iv_filter = null;
    target.rl_all = null;
    target.rl_new_task = null;
    target.rl_doing = null;
    target.rl_finish = null;
    target.tv_all = null;
    target.view_all = null;
    target.tv_new_task = null;
    target.view_new_task = null;
    target.tv_doing = null;
    target.view_doing = null;
    target.tv_finish = null;
    target.view_finish = null;
    target.vp_view = null;
    target.btn_new_task = null;

    // Listeners are removed through the saved views because the activity's fields were already
    // cleared above; this drops the anonymous listeners, which each hold the activity.
    view2131361935.setOnClickListener(null);
    view2131361935 = null;
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
    view2131361965.setOnClickListener(null);
    view2131361965 = null;
    view2131361961.setOnClickListener(null);
    view2131361961 = null;
    view2131361951.setOnClickListener(null);
    view2131361951 = null;
    view2131361954.setOnClickListener(null);
    view2131361954 = null;
    view2131361842.setOnClickListener(null);
    view2131361842 = null;
  }
}
