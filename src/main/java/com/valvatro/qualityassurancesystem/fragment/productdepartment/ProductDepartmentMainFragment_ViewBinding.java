/*
 * Connects ProductDepartmentMainFragment's layout to its fields and sends taps on fifteen views to
 * the fragment's single onClick method. The constructor looks up every view by id in the inflated
 * root, casts it where the field has a narrower type, and stores it into the fragment. Each
 * clickable view gets a debouncing listener, and the view is also kept in this object's own field.
 * unbind reverses this: it nulls the fragment's fields and detaches every listener. It must be
 * called once, on a binding made from a fully inflated root.
 */
package com.valvatro.qualityassurancesystem.fragment.productdepartment;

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

/**
 * Holds the fragment being bound and one raw View per clickable id, so unbind can reach everything
 * the constructor touched.
 */
public class ProductDepartmentMainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ProductDepartmentMainFragment target;

  /**
   * These fields keep their own reference to each clicked view, separate from the fragment's
   * field. unbind can then remove listeners even after the fragment fields are nulled.
   */
  private View rlNewTaskClickView;
  private View rlLastVisitClickView;
  private View llSearchClickView;
  private View ivSearchClickView;
  private View ivSeetingClickView;
  private View llAuditFactoryApplicationClickView;
  private View ivAuditFactoryApplicationClickView;
  private View llAuditFactoryReportClickView;
  private View ivAuditFactoryReportClickView;
  private View llAuditProductReportClickView;
  private View ivAuditProductReportClickView;
  private View llCheckReportClickView;
  private View ivCheckReportClickView;
  private View llSupplierClickView;
  private View ivSupplierClickView;

  /**
   * Must run on the UI thread with the root view returned by inflation. Any id missing from that
   * layout stops binding partway with an exception, leaving the fields after it unset.
   */
  @UiThread
  public ProductDepartmentMainFragment_ViewBinding(final ProductDepartmentMainFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for every view that both fills a field and receives a click
    // listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // the given class. The quoted description becomes part of that error message.
    target.umv_view = Utils.findRequiredViewAsType(source, R.id.umv_view, "field 'umv_view'", UPMarqueeView.class);
    target.vp_message_show = Utils.findRequiredViewAsType(source, R.id.vp_message_show, "field 'vp_message_show'", ViewPager.class);
    target.vp_task_list = Utils.findRequiredViewAsType(source, R.id.vp_task_list, "field 'vp_task_list'", NoScollViewPager.class);
    target.abl_layout = Utils.findRequiredViewAsType(source, R.id.abl_layout, "field 'abl_layout'", AppBarLayout.class);
    // Plain View fields need no cast, so findRequiredView alone is used for these.
    target.layout_open_top = Utils.findRequiredView(source, R.id.layout_open_top, "field 'layout_open_top'");
    target.layout_close_top = Utils.findRequiredView(source, R.id.layout_close_top, "field 'layout_close_top'");
    target.bg_content = Utils.findRequiredView(source, R.id.bg_content, "field 'bg_content'");
    target.bg_toolbar_close = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bg_toolbar_close'");
    target.bg_toolbar_open = Utils.findRequiredView(source, R.id.bg_toolbar_open, "field 'bg_toolbar_open'");
    target.view_new_task = Utils.findRequiredView(source, R.id.view_new_task, "field 'view_new_task'");
    target.view_last_visit = Utils.findRequiredView(source, R.id.view_last_visit, "field 'view_last_visit'");
    // Clickable views follow a fixed pattern: find once, cast into the field, remember the same
    // instance for unbind, then attach the listener. The description names both the field and the
    // method so a failure points at either.
    view = Utils.findRequiredView(source, R.id.rl_new_task, "field 'rl_new_task' and method 'onClick'");
    target.rl_new_task = Utils.castView(view, R.id.rl_new_task, "field 'rl_new_task'", RelativeLayout.class);
    rlNewTaskClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // one's dispatch has finished, which guards against double taps opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick with the tapped view, so the fragment must tell
        // the views apart, typically by id.
        target.onClick(p0);
      }
    });
    // The last-visit tab is bound like the new-task tab, and its taps reach the same handler.
    view = Utils.findRequiredView(source, R.id.rl_last_visit, "field 'rl_last_visit' and method 'onClick'");
    target.rl_last_visit = Utils.castView(view, R.id.rl_last_visit, "field 'rl_last_visit'", RelativeLayout.class);
    rlLastVisitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two tab labels are plain TextViews with no listener; taps on them fall through to the
    // enclosing RelativeLayouts bound above, if those are their parents in the layout.
    target.tv_new_task = Utils.findRequiredViewAsType(source, R.id.tv_new_task, "field 'tv_new_task'", TextView.class);
    target.tv_last_visit = Utils.findRequiredViewAsType(source, R.id.tv_last_visit, "field 'tv_last_visit'", TextView.class);
    // The search row and its icon are separate clickable views, and both call onClick, so the
    // handler sees two different ids for the same action.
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
    // The field name is kept exactly as the fragment declares it; the id and the description
    // string must match it.
    view = Utils.findRequiredView(source, R.id.iv_seeting, "field 'iv_seeting' and method 'onClick'");
    target.iv_seeting = Utils.castView(view, R.id.iv_seeting, "field 'iv_seeting'", ImageView.class);
    ivSeetingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each menu entry is bound twice: once as a LinearLayout row and once as its
    // ImageView. Both route to onClick, so adding an entry means adding both bindings and both
    // unbind steps.
    view = Utils.findRequiredView(source, R.id.ll_audit_factory_application, "field 'll_audit_factory_application' and method 'onClick'");
    target.ll_audit_factory_application = Utils.castView(view, R.id.ll_audit_factory_application, "field 'll_audit_factory_application'", LinearLayout.class);
    llAuditFactoryApplicationClickView = view;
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
    // Same row-plus-icon pairing as above for the next menu entry.
    view = Utils.findRequiredView(source, R.id.ll_audit_factory_report, "field 'll_audit_factory_report' and method 'onClick'");
    target.ll_audit_factory_report = Utils.castView(view, R.id.ll_audit_factory_report, "field 'll_audit_factory_report'", LinearLayout.class);
    llAuditFactoryReportClickView = view;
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
    // Same row-plus-icon pairing for the product report entry.
    view = Utils.findRequiredView(source, R.id.ll_audit_product_report, "field 'll_audit_product_report' and method 'onClick'");
    target.ll_audit_product_report = Utils.castView(view, R.id.ll_audit_product_report, "field 'll_audit_product_report'", LinearLayout.class);
    llAuditProductReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audit_product_report, "field 'iv_audit_product_report' and method 'onClick'");
    target.iv_audit_product_report = Utils.castView(view, R.id.iv_audit_product_report, "field 'iv_audit_product_report'", ImageView.class);
    ivAuditProductReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pairing for the check report entry.
    view = Utils.findRequiredView(source, R.id.ll_check_report, "field 'll_check_report' and method 'onClick'");
    target.ll_check_report = Utils.castView(view, R.id.ll_check_report, "field 'll_check_report'", LinearLayout.class);
    llCheckReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_report, "field 'iv_check_report' and method 'onClick'");
    target.iv_check_report = Utils.castView(view, R.id.iv_check_report, "field 'iv_check_report'", ImageView.class);
    ivCheckReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pairing for the supplier entry, the last clickable pair.
    view = Utils.findRequiredView(source, R.id.ll_supplier, "field 'll_supplier' and method 'onClick'");
    target.ll_supplier = Utils.castView(view, R.id.ll_supplier, "field 'll_supplier'", LinearLayout.class);
    llSupplierClickView = view;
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
    // The refresh layout is only bound here; any refresh listener must be set by the fragment
    // itself.
    target.srl_big_refresh = Utils.findRequiredViewAsType(source, R.id.srl_big_refresh, "field 'srl_big_refresh'", SmartRefreshLayout.class);
  }

  /**
   * Releases the fragment's views and listeners. It is usually called when the fragment's view is
   * destroyed, and the fragment must not touch these fields afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDepartmentMainFragment target = this.target;
    // A second call throws instead of silently doing nothing, which exposes double-unbind bugs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the binding itself no longer references the fragment.
    this.target = null;

    // Nulling every bound field lets the destroyed view tree be collected while the fragment
    // instance lives on.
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
    target.ll_search = null;
    target.iv_search = null;
    target.iv_seeting = null;
    target.ll_audit_factory_application = null;
    target.iv_audit_factory_application = null;
    target.ll_audit_factory_report = null;
    target.iv_audit_factory_report = null;
    target.ll_audit_product_report = null;
    target.iv_audit_product_report = null;
    target.ll_check_report = null;
    target.iv_check_report = null;
    target.ll_supplier = null;
    target.iv_supplier = null;
    target.srl_big_refresh = null;

    // Each anonymous listener captures target, so removing it breaks the path from a view back to
    // the fragment. The click-view fields are then dropped too.
    rlNewTaskClickView.setOnClickListener(null);
    rlNewTaskClickView = null;
    rlLastVisitClickView.setOnClickListener(null);
    rlLastVisitClickView = null;
    llSearchClickView.setOnClickListener(null);
    llSearchClickView = null;
    ivSearchClickView.setOnClickListener(null);
    ivSearchClickView = null;
    ivSeetingClickView.setOnClickListener(null);
    ivSeetingClickView = null;
    llAuditFactoryApplicationClickView.setOnClickListener(null);
    llAuditFactoryApplicationClickView = null;
    ivAuditFactoryApplicationClickView.setOnClickListener(null);
    ivAuditFactoryApplicationClickView = null;
    llAuditFactoryReportClickView.setOnClickListener(null);
    llAuditFactoryReportClickView = null;
    ivAuditFactoryReportClickView.setOnClickListener(null);
    ivAuditFactoryReportClickView = null;
    llAuditProductReportClickView.setOnClickListener(null);
    llAuditProductReportClickView = null;
    ivAuditProductReportClickView.setOnClickListener(null);
    ivAuditProductReportClickView = null;
    llCheckReportClickView.setOnClickListener(null);
    llCheckReportClickView = null;
    ivCheckReportClickView.setOnClickListener(null);
    ivCheckReportClickView = null;
    llSupplierClickView.setOnClickListener(null);
    llSupplierClickView = null;
    ivSupplierClickView.setOnClickListener(null);
    ivSupplierClickView = null;
  }
}
