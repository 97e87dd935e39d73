/*
 * Binds AuditManagerScheduleFragment's fields to views in its layout and links its tab rows to its
 * onClick. The constructor finds each required view in source, casts it to the field's type, and
 * assigns it. It attaches debouncing listeners to the four header rows, which all forward to the
 * same onClick, and reads the title string from the source's resources. unbind undoes this in
 * reverse: it clears the target, nulls every view field, and detaches the four listeners through
 * the references it kept.
 */
package com.valvatro.qualityassurancesystem.fragment.auditmanager;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class AuditManagerScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses a null here to detect a second
   * call.
   */
  private AuditManagerScheduleFragment target;

  /**
   * These references let unbind detach listeners even though the target's own fields for the same
   * rows are nulled before that.
   */
  private View clickViewAuditApply;
  private View clickViewAuditReport;
  private View clickViewTask;
  private View clickViewItineraryList;


  @UiThread
  public AuditManagerScheduleFragment_ViewBinding(final AuditManagerScheduleFragment target,
                                                  View source) {
    this.target = target;

    // One local is reused for each clickable row in turn, and then stored in its matching
    // clickView field.
    View clickView;
    // findRequiredView throws if the id is missing from source; the description string names the
    // field and method to report in that error.
    clickView = Utils.findRequiredView(source, R.id.rl_audit_apply, "field 'rl_audit_apply' and method 'onClick'");
    target.rl_audit_apply = Utils.castView(clickView, R.id.rl_audit_apply, "field 'rl_audit_apply'", RelativeLayout.class);
    clickViewAuditApply = clickView;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // re-enabled, so a quick double tap reaches onClick once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows forward the clicked view itself, so onClick tells them apart by view id.
        target.onClick(p0);
      }
    });

    clickView = Utils.findRequiredView(source, R.id.rl_audit_report, "field 'rl_audit_report' and method 'onClick'");
    target.rl_audit_report = Utils.castView(clickView, R.id.rl_audit_report, "field 'rl_audit_report'", RelativeLayout.class);
    clickViewAuditReport = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    clickView = Utils.findRequiredView(source, R.id.rl_task, "field 'rl_task' and method 'onClick'");
    target.rl_task = Utils.castView(clickView, R.id.rl_task, "field 'rl_task'", RelativeLayout.class);
    clickViewTask = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
    clickView = Utils.findRequiredView(source, R.id.rl_itineraryList, "field 'rl_itineraryList' and method 'onClick'");
    target.rl_itineraryList = Utils.castView(clickView, R.id.rl_itineraryList, "field 'rl_itineraryList'", RelativeLayout.class);
    clickViewItineraryList = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_itineraryList = Utils.findRequiredViewAsType(source, R.id.tv_itineraryList, "field 'tv_itineraryList'", TextView.class);
    // Looked up untyped because the field is a plain View, so no cast check is needed.
    target.view_itineraryList = Utils.findRequiredView(source, R.id.view_itineraryList, "field 'view_itineraryList'");

    target.tv_audit_apply = Utils.findRequiredViewAsType(source, R.id.tv_audit_apply, "field 'tv_audit_apply'", TextView.class);
    target.tv_audit_report = Utils.findRequiredViewAsType(source, R.id.tv_audit_report, "field 'tv_audit_report'", TextView.class);
    target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
    target.view_audit_report = Utils.findRequiredView(source, R.id.view_audit_report, "field 'view_audit_report'");
    target.view_audit_apply = Utils.findRequiredView(source, R.id.view_audit_apply, "field 'view_audit_apply'");
    target.view_task = Utils.findRequiredView(source, R.id.view_task, "field 'view_task'");
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", AppCompatImageView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);

    // The string comes from the source view's context, which gives the same value that the field's
    // @BindString declares.
    Context context = source.getContext();
    target.title = context.getResources().getString(R.string.waitting_to_do);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditManagerScheduleFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a failure later in this method still
    // leaves the binder marked as cleared.
    this.target = null;

    target.rl_audit_apply = null;
    target.rl_audit_report = null;
    target.rl_task = null;
    target.tv_task = null;
    target.rl_itineraryList = null;
    target.tv_itineraryList = null;
    target.view_itineraryList = null;
    target.tv_audit_apply = null;
    target.tv_audit_report = null;
    target.vp_view = null;
    target.view_audit_report = null;
    target.view_audit_apply = null;
    target.view_task = null;
    target.iv_left = null;
    target.tv_middle = null;

    // Setting each listener to null drops the anonymous listener, which holds the fragment through
    // the final target parameter.
    clickViewAuditApply.setOnClickListener(null);
    clickViewAuditApply = null;
    clickViewAuditReport.setOnClickListener(null);
    clickViewAuditReport = null;
    clickViewTask.setOnClickListener(null);
    clickViewTask = null;
    clickViewItineraryList.setOnClickListener(null);
    clickViewItineraryList = null;


  }
}
