/*
 * Binds FollowScheduleFragment to its layout. The constructor finds nine required views, assigns
 * them to the fragment's fields, routes clicks on both tab headers through debouncing listeners to
 * the fragment's onClick, and loads the title string from resources. unbind() may be called only
 * once; a second call throws. The first call clears the view fields and detaches the two
 * listeners.
 */
package com.valvatro.qualityassurancesystem.fragment.followman;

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

public class FollowScheduleFragment_ViewBinding implements Unbinder {
  private FollowScheduleFragment target;

  /**
   * Kept so that unbind() can still remove the click listeners after it has nulled the fragment's
   * own fields.
   */
  private View rlAuditApplyView;
  private View rlAuditReportView;

  @UiThread
  public FollowScheduleFragment_ViewBinding(final FollowScheduleFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_audit_apply, "field 'rl_audit_apply' and method 'onClick'");
    target.rl_audit_apply = Utils.castView(view, R.id.rl_audit_apply, "field 'rl_audit_apply'", RelativeLayout.class);
    rlAuditApplyView = view;
    // Both headers share the fragment's onClick, which tells them apart by id. The debouncing
    // wrapper drops repeat taps until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_audit_report, "field 'rl_audit_report' and method 'onClick'");
    target.rl_audit_report = Utils.castView(view, R.id.rl_audit_report, "field 'rl_audit_report'", RelativeLayout.class);
    rlAuditReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_audit_apply = Utils.findRequiredViewAsType(source, R.id.tv_audit_apply, "field 'tv_audit_apply'", TextView.class);
    target.tv_audit_report = Utils.findRequiredViewAsType(source, R.id.tv_audit_report, "field 'tv_audit_report'", TextView.class);
    target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
    target.view_audit_report = Utils.findRequiredView(source, R.id.view_audit_report, "field 'view_audit_report'");
    target.view_audit_apply = Utils.findRequiredView(source, R.id.view_audit_apply, "field 'view_audit_apply'");
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", AppCompatImageView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // The title is read through the source view's context, before any click can reach the
    // fragment. unbind() leaves this string set, since it holds no view.
    Context context = source.getContext();
    target.title = context.getResources().getString(R.string.waitting_to_do);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowScheduleFragment target = this.target;
    // Guards against a second unbind; the field is nulled before any view is released, so repeat
    // calls always land here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_audit_apply = null;
    target.rl_audit_report = null;
    target.tv_audit_apply = null;
    target.tv_audit_report = null;
    target.vp_view = null;
    target.view_audit_report = null;
    target.view_audit_apply = null;
    target.iv_left = null;
    target.tv_middle = null;

    rlAuditApplyView.setOnClickListener(null);
    rlAuditApplyView = null;
    rlAuditReportView.setOnClickListener(null);
    rlAuditReportView = null;
  }
}
