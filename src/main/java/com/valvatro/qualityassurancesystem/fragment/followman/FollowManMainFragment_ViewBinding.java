/*
 * Wires a FollowManMainFragment to its inflated layout: the constructor looks up each required
 * view in the source hierarchy, stores it in the fragment's fields, and gives eight clickable
 * views a debouncing listener that forwards to the fragment's single onClick(View) handler. Those
 * clickable views are also kept in this object's own fields so that unbind() can detach their
 * listeners later. Construction runs on the UI thread after inflation. unbind() may be called only
 * once; it clears the fragment's view fields and the listener references so the fragment no longer
 * holds views after teardown.
 */
package com.valvatro.qualityassurancesystem.fragment.followman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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
import com.valvatro.qualityassurancesystem.view.NoScollViewPager;
import com.valvatro.qualityassurancesystem.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowManMainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(); null here means the bindings have already been cleared.
   */
  private FollowManMainFragment target;

  /**
   * References to the clicked views, kept apart from the fragment's fields because unbind() nulls
   * those fields before it removes these listeners.
   */
  private View rlNewTaskView;
  private View rlLastVisitView;
  private View llSearchView;
  private View ivSeetingView;
  private View ivInspectionApplyView;
  private View ivInspectionReportView;
  private View llInspectionApplyView;
  private View llInspectionReportView;

  /**
   * Each lookup throws IllegalStateException naming the field when its id is absent from source,
   * so a layout missing any of these ids fails here rather than later with a null field.
   */
  @UiThread
  public FollowManMainFragment_ViewBinding(final FollowManMainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so that one lookup can be cast into the fragment field,
    // remembered for unbind(), and given a listener.
    View view;
    target.umv_view = Utils.findRequiredViewAsType(source, R.id.umv_view, "field 'umv_view'", UPMarqueeView.class);
    target.vp_message_show = Utils.findRequiredViewAsType(source, R.id.vp_message_show, "field 'vp_message_show'", ViewPager.class);
    target.vp_task_list = Utils.findRequiredViewAsType(source, R.id.vp_task_list, "field 'vp_task_list'", NoScollViewPager.class);
    target.abl_layout = Utils.findRequiredViewAsType(source, R.id.abl_layout, "field 'abl_layout'", AppBarLayout.class);
    target.layout_open_top = Utils.findRequiredView(source, R.id.layout_open_top, "field 'layout_open_top'");
    target.bg_toolbar_close = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bg_toolbar_close'");
    target.bg_content = Utils.findRequiredView(source, R.id.bg_content, "field 'bg_content'");
    target.bg_toolbar_open = Utils.findRequiredView(source, R.id.bg_toolbar_open, "field 'bg_toolbar_open'");
    target.view_new_task = Utils.findRequiredView(source, R.id.view_new_task, "field 'view_new_task'");
    target.view_last_visit = Utils.findRequiredView(source, R.id.view_last_visit, "field 'view_last_visit'");
    // Clickable views are found first and then cast. castView throws IllegalStateException, naming
    // the field, if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_new_task, "field 'rl_new_task' and method 'onClick'");
    target.rl_new_task = Utils.castView(view, R.id.rl_new_task, "field 'rl_new_task'", RelativeLayout.class);
    rlNewTaskView = view;
    // The debouncing listener ignores further clicks on any debounced view until a re-enable task
    // posted to the main thread has run, so a fast double tap reaches target.onClick once. The
    // fragment tells the eight sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_last_visit, "field 'rl_last_visit' and method 'onClick'");
    target.rl_last_visit = Utils.castView(view, R.id.rl_last_visit, "field 'rl_last_visit'", RelativeLayout.class);
    rlLastVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_new_task = Utils.findRequiredViewAsType(source, R.id.tv_new_task, "field 'tv_new_task'", TextView.class);
    target.tv_last_visit = Utils.findRequiredViewAsType(source, R.id.tv_last_visit, "field 'tv_last_visit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seeting, "field 'iv_seeting' and method 'onClick'");
    target.iv_seeting = Utils.castView(view, R.id.iv_seeting, "field 'iv_seeting'", ImageView.class);
    ivSeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_inspection_apply, "field 'iv_inspection_apply' and method 'onClick'");
    target.iv_inspection_apply = Utils.castView(view, R.id.iv_inspection_apply, "field 'iv_inspection_apply'", ImageView.class);
    ivInspectionApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_inspection_report, "field 'iv_inspection_report' and method 'onClick'");
    target.iv_inspection_report = Utils.castView(view, R.id.iv_inspection_report, "field 'iv_inspection_report'", ImageView.class);
    ivInspectionReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_close_top = Utils.findRequiredView(source, R.id.layout_close_top, "field 'layout_close_top'");
    target.srl_big_refresh = Utils.findRequiredViewAsType(source, R.id.srl_big_refresh, "field 'srl_big_refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_inspection_apply, "field 'll_inspection_apply' and method 'onClick'");
    target.ll_inspection_apply = Utils.castView(view, R.id.ll_inspection_apply, "field 'll_inspection_apply'", LinearLayout.class);
    llInspectionApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspection_report, "field 'll_inspection_report' and method 'onClick'");
    target.ll_inspection_report = Utils.castView(view, R.id.ll_inspection_report, "field 'll_inspection_report'", LinearLayout.class);
    llInspectionReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is read into a local and the field is nulled first, so a second call hits the guard
   * and throws instead of touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    FollowManMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the fragment's view fields lets the old view hierarchy be collected while the
    // fragment object itself stays alive.
    target.umv_view = null;
    target.vp_message_show = null;
    target.vp_task_list = null;
    target.abl_layout = null;
    target.layout_open_top = null;
    target.bg_toolbar_close = null;
    target.bg_content = null;
    target.bg_toolbar_open = null;
    target.view_new_task = null;
    target.view_last_visit = null;
    target.rl_new_task = null;
    target.rl_last_visit = null;
    target.tv_new_task = null;
    target.tv_last_visit = null;
    target.ll_search = null;
    target.iv_seeting = null;
    target.iv_inspection_apply = null;
    target.iv_inspection_report = null;
    target.layout_close_top = null;
    target.srl_big_refresh = null;
    target.ll_inspection_apply = null;
    target.ll_inspection_report = null;

    // Listeners are removed through the remembered views, because the fragment's fields are
    // already null at this point.
    rlNewTaskView.setOnClickListener(null);
    rlNewTaskView = null;
    rlLastVisitView.setOnClickListener(null);
    rlLastVisitView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    ivSeetingView.setOnClickListener(null);
    ivSeetingView = null;
    ivInspectionApplyView.setOnClickListener(null);
    ivInspectionApplyView = null;
    ivInspectionReportView.setOnClickListener(null);
    ivInspectionReportView = null;
    llInspectionApplyView.setOnClickListener(null);
    llInspectionApplyView = null;
    llInspectionReportView.setOnClickListener(null);
    llInspectionReportView = null;
  }
}
