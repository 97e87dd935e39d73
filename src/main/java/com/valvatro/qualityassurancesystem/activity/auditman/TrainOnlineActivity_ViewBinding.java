/*
 * ButterKnife binder for TrainOnlineActivity. The constructor finds each annotated view by id in
 * the source view, checks its type and assigns it into the activity. It then attaches a debounced
 * click listener to each of the six header and tab containers, and every listener forwards to the
 * activity's click(View). Finally it resolves the two colors and the title string from resources.
 * unbind runs only once: it nulls the view fields and detaches every listener.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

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

public class TrainOnlineActivity_ViewBinding implements Unbinder {
  private TrainOnlineActivity target;

  /**
   * These containers are held here only so unbind can clear their listeners. The activity's own
   * fields for them are nulled separately.
   */
  private View llTestPaperView;
  private View llInspectionTrainView;
  private View llCaseStudyView;
  private View llRightView;
  private View llMediaView;
  private View llLeftView;

  @UiThread
  public TrainOnlineActivity_ViewBinding(TrainOnlineActivity target) {
    // Uses the decor view as the lookup root, which is why binding has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainOnlineActivity_ViewBinding(final TrainOnlineActivity target, View source) {
    this.target = target;

    // Each required lookup throws, quoting the given description, if the id is not in the
    // hierarchy. A layout missing any of these ids therefore fails at bind time instead of leaving
    // a null field to be found later.
    target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
    target.view_test_paper = Utils.findRequiredView(source, R.id.view_test_paper, "field 'view_test_paper'");
    target.view_media = Utils.findRequiredView(source, R.id.view_media, "field 'view_media'");
    target.view_case_study = Utils.findRequiredView(source, R.id.view_case_study, "field 'view_case_study'");
    target.view_inspection_train = Utils.findRequiredView(source, R.id.view_inspection_train, "field 'view_inspection_train'");
    target.tv_inspection_train = Utils.findRequiredViewAsType(source, R.id.tv_inspection_train, "field 'tv_inspection_train'", TextView.class);
    target.tv_case_study = Utils.findRequiredViewAsType(source, R.id.tv_case_study, "field 'tv_case_study'", TextView.class);
    target.tv_media = Utils.findRequiredViewAsType(source, R.id.tv_media, "field 'tv_media'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_test_paper = Utils.findRequiredViewAsType(source, R.id.tv_test_paper, "field 'tv_test_paper'", TextView.class);
    View view;
    // The description names both the field and the click method because this one view serves both
    // purposes. castView checks the view's type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_test_paper, "field 'll_test_paper' and method 'click'");
    target.ll_test_paper = Utils.castView(view, R.id.ll_test_paper, "field 'll_test_paper'", LinearLayout.class);
    llTestPaperView = view;
    // Every container passes the clicked view itself to click(View), which tells the containers
    // apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspection_train, "field 'll_inspection_train' and method 'click'");
    target.ll_inspection_train = Utils.castView(view, R.id.ll_inspection_train, "field 'll_inspection_train'", LinearLayout.class);
    llInspectionTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_case_study, "field 'll_case_study' and method 'click'");
    target.ll_case_study = Utils.castView(view, R.id.ll_case_study, "field 'll_case_study'", LinearLayout.class);
    llCaseStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'click'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_media, "field 'll_media' and method 'click'");
    target.ll_media = Utils.castView(view, R.id.ll_media, "field 'll_media'", LinearLayout.class);
    llMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'click'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
    // Colors and the string are resolved through the source view's context. ContextCompat.getColor
    // covers API levels that lack the Context.getColor(int) overload.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.color_puple = ContextCompat.getColor(context, R.color.color_puple);
    target.actionsheet_gray = ContextCompat.getColor(context, R.color.actionsheet_gray);
    // These are plain values stored in the activity, so unbind has nothing to clear for them.
    target.online_traning = res.getString(R.string.online_traning);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainOnlineActivity target = this.target;
    // target is cleared before any fields are touched, so a repeated unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_view = null;
    target.view_test_paper = null;
    target.view_media = null;
    target.view_case_study = null;
    target.view_inspection_train = null;
    target.tv_inspection_train = null;
    target.tv_case_study = null;
    target.tv_media = null;
    target.tv_middle = null;
    target.tv_test_paper = null;
    target.ll_test_paper = null;
    target.ll_inspection_train = null;
    target.ll_case_study = null;
    target.ll_right = null;
    target.ll_media = null;
    target.ll_left = null;
    target.iv_right = null;
    target.rl_title_root = null;

    // Removing each listener drops its captured reference to the activity from the container view.
    llTestPaperView.setOnClickListener(null);
    llTestPaperView = null;
    llInspectionTrainView.setOnClickListener(null);
    llInspectionTrainView = null;
    llCaseStudyView.setOnClickListener(null);
    llCaseStudyView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llMediaView.setOnClickListener(null);
    llMediaView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
