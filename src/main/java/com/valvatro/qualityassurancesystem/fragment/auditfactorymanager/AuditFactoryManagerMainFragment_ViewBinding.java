/*
 * Connects the audit factory manager's main fragment to its inflated layout. The constructor looks
 * up each required view by id under the root view and stores it in the matching field of the
 * target fragment. It wires ten clickable layouts and icons so that every click goes to the
 * fragment's single onClick(View). unbind reverses this: it clears the fragment's view fields,
 * then detaches the click listeners through references this class keeps. The constructor must run
 * before the fragment touches any bound field, and unbind may run only once.
 */
package com.valvatro.qualityassurancesystem.fragment.auditfactorymanager;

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

public class AuditFactoryManagerMainFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. It stays non-null until unbind, and unbind uses null
   * as the sign that the bindings are already cleared.
   */
  private AuditFactoryManagerMainFragment target;

  /**
   * Each of these ten fields keeps the same view that was stored in a target field. unbind nulls
   * the target's fields first, so these are its only way to reach the views and remove their
   * listeners afterwards.
   */
  private View rlNewTaskClickView;

  private View rlLastVisitClickView;

  private View llAuditFactoryApplicationClickView;

  private View llAuditFactoryReportClickView;

  private View llSupplierClickView;

  private View llSearchClickView;

  private View ivSearchClickView;

  private View ivAuditFactoryReportClickView;

  private View ivAuditFactoryApplicationClickView;

  private View ivSupplierClickView;

  /**
   * Must run on the UI thread, because it reads views and sets their listeners. source is the root
   * of the inflated layout, and every id below is searched for under it.
   */
  @UiThread
  public AuditFactoryManagerMainFragment_ViewBinding(AuditFactoryManagerMainFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class. If the id is
    // absent or the view is of another type, it throws an exception whose message carries the
    // quoted field description.
    target.umv_view = Utils.findRequiredViewAsType(source, R.id.umv_view, "field 'umv_view'", UPMarqueeView.class);
    target.vp_message_show = Utils.findRequiredViewAsType(source, R.id.vp_message_show, "field 'vp_message_show'", ViewPager.class);
    target.vp_task_list = Utils.findRequiredViewAsType(source, R.id.vp_task_list, "field 'vp_task_list'", NoScollViewPager.class);
    target.abl_layout = Utils.findRequiredViewAsType(source, R.id.abl_layout, "field 'abl_layout'", AppBarLayout.class);
    // These are kept as plain View, so only presence is checked and no cast takes place.
    target.layout_open_top = Utils.findRequiredView(source, R.id.layout_open_top, "field 'layout_open_top'");
    target.layout_close_top = Utils.findRequiredView(source, R.id.layout_close_top, "field 'layout_close_top'");
    target.bg_content = Utils.findRequiredView(source, R.id.bg_content, "field 'bg_content'");
    target.bg_toolbar_close = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bg_toolbar_close'");
    target.bg_toolbar_open = Utils.findRequiredView(source, R.id.bg_toolbar_open, "field 'bg_toolbar_open'");
    target.view_new_task = Utils.findRequiredView(source, R.id.view_new_task, "field 'view_new_task'");
    target.view_last_visit = Utils.findRequiredView(source, R.id.view_last_visit, "field 'view_last_visit'");
    // Each clickable view is bound the same way: look it up once, cast it into the typed field,
    // keep the raw view for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_new_task, "field 'rl_new_task' and method 'onClick'");
    target.rl_new_task = Utils.castView(view, R.id.rl_new_task, "field 'rl_new_task'", RelativeLayout.class);
    rlNewTaskClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick passes
    // the clicked view to the fragment, so the fragment has to tell the ten sources apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_last_visit, "field 'rl_last_visit' and method 'onClick'");
    target.rl_last_visit = Utils.castView(view, R.id.rl_last_visit, "field 'rl_last_visit'", RelativeLayout.class);
    rlLastVisitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text labels are only read or written by the fragment; they take no clicks.
    target.tv_new_task = Utils.findRequiredViewAsType(source, R.id.tv_new_task, "field 'tv_new_task'", TextView.class);
    target.tv_last_visit = Utils.findRequiredViewAsType(source, R.id.tv_last_visit, "field 'tv_last_visit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_audit_factory_application, "field 'll_audit_factory_application' and method 'onClick'");
    target.ll_audit_factory_application = Utils.castView(view, R.id.ll_audit_factory_application, "field 'll_audit_factory_application'", LinearLayout.class);
    llAuditFactoryApplicationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audit_factory_report, "field 'll_audit_factory_report' and method 'onClick'");
    target.ll_audit_factory_report = Utils.castView(view, R.id.ll_audit_factory_report, "field 'll_audit_factory_report'", LinearLayout.class);
    llAuditFactoryReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_supplier, "field 'll_supplier' and method 'onClick'");
    target.ll_supplier = Utils.castView(view, R.id.ll_supplier, "field 'll_supplier'", LinearLayout.class);
    llSupplierClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audit_factory_report, "field 'iv_audit_factory_report' and method 'onClick'");
    target.iv_audit_factory_report = Utils.castView(view, R.id.iv_audit_factory_report, "field 'iv_audit_factory_report'", ImageView.class);
    ivAuditFactoryReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audit_factory_application, "field 'iv_audit_factory_application' and method 'onClick'");
    target.iv_audit_factory_application = Utils.castView(view, R.id.iv_audit_factory_application, "field 'iv_audit_factory_application'", ImageView.class);
    ivAuditFactoryApplicationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_supplier, "field 'iv_supplier' and method 'onClick'");
    target.iv_supplier = Utils.castView(view, R.id.iv_supplier, "field 'iv_supplier'", ImageView.class);
    ivSupplierClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh container is bound last. Because every lookup is required, a layout missing any
    // of these ids fails during construction, not later.
    target.srl_big_refresh = Utils.findRequiredViewAsType(source, R.id.srl_big_refresh, "field 'srl_big_refresh'", SmartRefreshLayout.class);
  }

  /**
   * Clears all bindings once the fragment's view is gone, so the fragment no longer references the
   * old view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuditFactoryManagerMainFragment target = this.target;
    // A second call finds target already null and throws, which makes double unbinding an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A local copy is used from here on, because the field is cleared before the views are
    // released.
    this.target = null;

    // Every field set in the constructor is nulled here. A new bound field must be added both
    // above and here.
    target.umv_view = null;
    target.vp_message_show = null;
    target.vp_task_list = null;
    target.abl_layout = null;
    target.layout_open_top = null;
    target.layout_close_top = null;
    target.bg_content = null;
    target.bg_toolbar_close = null;
    target.bg_toolbar_open = null;
    target.view_new_task = null;
    target.view_last_visit = null;
    target.rl_new_task = null;
    target.rl_last_visit = null;
    target.tv_new_task = null;
    target.tv_last_visit = null;
    target.ll_audit_factory_application = null;
    target.ll_audit_factory_report = null;
    target.ll_supplier = null;
    target.ll_search = null;
    target.iv_search = null;
    target.iv_audit_factory_report = null;
    target.iv_audit_factory_application = null;
    target.iv_supplier = null;
    target.srl_big_refresh = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer lead back to the fragment.
    rlNewTaskClickView.setOnClickListener(null);
    rlNewTaskClickView = null;
    rlLastVisitClickView.setOnClickListener(null);
    rlLastVisitClickView = null;
    llAuditFactoryApplicationClickView.setOnClickListener(null);
    llAuditFactoryApplicationClickView = null;
    llAuditFactoryReportClickView.setOnClickListener(null);
    llAuditFactoryReportClickView = null;
    llSupplierClickView.setOnClickListener(null);
    llSupplierClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    ivAuditFactoryReportClickView.setOnClickListener(null);
    ivAuditFactoryReportClickView = null;
    ivAuditFactoryApplicationClickView.setOnClickListener(null);
    ivAuditFactoryApplicationClickView = null;
    ivSupplierClickView.setOnClickListener(null);
    ivSupplierClickView = null;
  }
}
