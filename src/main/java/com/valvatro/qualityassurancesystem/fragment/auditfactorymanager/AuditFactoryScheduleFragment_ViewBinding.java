/*
 * Binds the schedule fragment's three tab layouts, labels, pager, underline views, back icon and
 * state row to views under the inflated root. It routes clicks on the three tabs to the fragment's
 * onClick(View). unbind nulls every field it set and then removes the three listeners through the
 * references this class keeps. Construction has to happen before the fragment uses its views, and
 * unbind may run once only.
 */
package com.valvatro.qualityassurancesystem.fragment.auditfactorymanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class AuditFactoryScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and unbind uses that null to reject a second call.
   */
  private AuditFactoryScheduleFragment target;

  /**
   * These fields hold the same three tab views as the fragment's fields. They let unbind detach
   * the listeners after the fragment's references have been cleared.
   */
  private View rlAllClickView;

  private View rlAuditFactoryApplyClickView;

  private View rlAuditFactoryReportClickView;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout missing any of these ids, or
   * holding a view of the wrong type, throws here, with the quoted field description in the
   * message.
   */
  @UiThread
  public AuditFactoryScheduleFragment_ViewBinding(AuditFactoryScheduleFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookup, typed field, kept raw reference, listener: the same steps repeat for each of the
    // three tabs.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onClick'");
    target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    rlAllClickView = view;
    // Repeated rapid clicks are filtered before doClick. doClick hands the clicked view to the
    // fragment, which switches on its id to pick the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_audit_factory_apply, "field 'rl_audit_factory_apply' and method 'onClick'");
    target.rl_audit_factory_apply = Utils.castView(view, R.id.rl_audit_factory_apply, "field 'rl_audit_factory_apply'", RelativeLayout.class);
    rlAuditFactoryApplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_audit_factory_report, "field 'rl_audit_factory_report' and method 'onClick'");
    target.rl_audit_factory_report = Utils.castView(view, R.id.rl_audit_factory_report, "field 'rl_audit_factory_report'", RelativeLayout.class);
    rlAuditFactoryReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no click handling. The three underline views stay plain View, so
    // they are not cast.
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_audit_factory_apply = Utils.findRequiredViewAsType(source, R.id.tv_audit_factory_apply, "field 'tv_audit_factory_apply'", TextView.class);
    target.tv_audit_factory_report = Utils.findRequiredViewAsType(source, R.id.tv_audit_factory_report, "field 'tv_audit_factory_report'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
    target.view_audit_factory_report = Utils.findRequiredView(source, R.id.view_audit_factory_report, "field 'view_audit_factory_report'");
    target.view_audit_factory_apply = Utils.findRequiredView(source, R.id.view_audit_factory_apply, "field 'view_audit_factory_apply'");
    target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", AppCompatImageView.class);
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
  }

  /**
   * Releases the fragment's view references once its view is destroyed.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuditFactoryScheduleFragment target = this.target;
    // Calling unbind a second time throws instead of failing on already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first, using the local copy of target.
    target.rl_all = null;
    target.rl_audit_factory_apply = null;
    target.rl_audit_factory_report = null;
    target.tv_all = null;
    target.tv_audit_factory_apply = null;
    target.tv_audit_factory_report = null;
    target.tv_middle = null;
    target.vp_view = null;
    target.view_audit_factory_report = null;
    target.view_audit_factory_apply = null;
    target.view_all = null;
    target.iv_left = null;
    target.ll_state = null;

    // Each tab's listener is removed so that the view no longer holds the listener, which refers
    // to the fragment.
    rlAllClickView.setOnClickListener(null);
    rlAllClickView = null;
    rlAuditFactoryApplyClickView.setOnClickListener(null);
    rlAuditFactoryApplyClickView = null;
    rlAuditFactoryReportClickView.setOnClickListener(null);
    rlAuditFactoryReportClickView = null;
  }
}
