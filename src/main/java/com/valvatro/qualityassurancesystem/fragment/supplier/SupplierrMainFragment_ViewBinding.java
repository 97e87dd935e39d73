/*
 * Looks up the views of SupplierrMainFragment's layout inside a given source view, stores them in
 * the fragment's fields, and routes clicks on thirteen of them to the fragment's single onClick
 * method. The constructor does all lookups and wiring in one pass and must run first. unbind
 * reverses it exactly once, nulling the fragment's fields and detaching every listener. The target
 * field and the thirteen saved click views are the only state, and a null target marks the binding
 * as already released.
 */
package com.valvatro.qualityassurancesystem.fragment.supplier;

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

public class SupplierrMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled; it is non-null from construction until unbind, which uses
   * its null as the already-released signal.
   */
  private SupplierrMainFragment target;

  /**
   * Each of these holds the same view object as its matching fragment field, kept here so unbind
   * can still detach the listener after the fragment fields are nulled.
   */
  private View rlNewTaskClick;
  private View rlLastVisitClick;
  private View llAuditProductApplyClick;
  private View llAuditProductReportClick;
  private View llAuditProductArgumentClick;
  private View llTaskClick;
  private View llSearchClick;
  private View ivSearchClick;
  private View ivAuditProductArgumentClick;
  private View ivAuditProductReportClick;
  private View ivAuditProductApplyClick;
  private View ivSeetingClick;
  private View ivTaskClick;

  /**
   * Expects source to be the inflated hierarchy containing every listed id; it is annotated for
   * the UI thread, where these lookups and listener setups run.
   */
  @UiThread
  public SupplierrMainFragment_ViewBinding(final SupplierrMainFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so one lookup can be cast into the
    // fragment field and also saved for unbinding.
    View view;
    // findRequiredViewAsType fails instead of returning null when the id is absent or the view has
    // another type; the quoted text names the field in that error message.
    target.umv_view = Utils.findRequiredViewAsType(source, R.id.umv_view, "field 'umv_view'", UPMarqueeView.class);
    target.vp_message_show = Utils.findRequiredViewAsType(source, R.id.vp_message_show, "field 'vp_message_show'", ViewPager.class);
    target.vp_task_list = Utils.findRequiredViewAsType(source, R.id.vp_task_list, "field 'vp_task_list'", NoScollViewPager.class);
    target.abl_layout = Utils.findRequiredViewAsType(source, R.id.abl_layout, "field 'abl_layout'", AppBarLayout.class);
    // Plain findRequiredView does no cast, so these fragment fields only need to be of type View.
    target.layout_open_top = Utils.findRequiredView(source, R.id.layout_open_top, "field 'layout_open_top'");
    target.layout_close_top = Utils.findRequiredView(source, R.id.layout_close_top, "field 'layout_close_top'");
    target.bg_content = Utils.findRequiredView(source, R.id.bg_content, "field 'bg_content'");
    target.bg_toolbar_close = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bg_toolbar_close'");
    target.bg_toolbar_open = Utils.findRequiredView(source, R.id.bg_toolbar_open, "field 'bg_toolbar_open'");
    target.view_new_task = Utils.findRequiredView(source, R.id.view_new_task, "field 'view_new_task'");
    target.view_last_visit = Utils.findRequiredView(source, R.id.view_last_visit, "field 'view_last_visit'");
    // Clickable views are fetched once and cast separately, so one lookup serves the typed field,
    // the saved click reference and the listener; the description names both field and method for
    // the error text.
    view = Utils.findRequiredView(source, R.id.rl_new_task, "field 'rl_new_task' and method 'onClick'");
    target.rl_new_task = Utils.castView(view, R.id.rl_new_task, "field 'rl_new_task'", RelativeLayout.class);
    rlNewTaskClick = view;
    // Every listener forwards to the same target.onClick, so the fragment must tell sources apart
    // by the clicked view; the debouncing base drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target here is the final constructor parameter captured by this listener, not the field,
        // so the fragment stays reachable through the listener after unbind nulls this.target,
        // until the listener is removed.
        target.onClick(clicked);
      }
    });
    // Same pattern as rl_new_task; the order of these lookups only decides which missing id is
    // reported first, since the first failing lookup throws.
    view = Utils.findRequiredView(source, R.id.rl_last_visit, "field 'rl_last_visit' and method 'onClick'");
    target.rl_last_visit = Utils.castView(view, R.id.rl_last_visit, "field 'rl_last_visit'", RelativeLayout.class);
    rlLastVisitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Text views carry no listener, so they need no saved reference for unbind.
    target.tv_new_task = Utils.findRequiredViewAsType(source, R.id.tv_new_task, "field 'tv_new_task'", TextView.class);
    target.tv_last_visit = Utils.findRequiredViewAsType(source, R.id.tv_last_visit, "field 'tv_last_visit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_audit_product_apply, "field 'll_audit_product_apply' and method 'onClick'");
    target.ll_audit_product_apply = Utils.castView(view, R.id.ll_audit_product_apply, "field 'll_audit_product_apply'", LinearLayout.class);
    llAuditProductApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audit_product_report, "field 'll_audit_product_report' and method 'onClick'");
    target.ll_audit_product_report = Utils.castView(view, R.id.ll_audit_product_report, "field 'll_audit_product_report'", LinearLayout.class);
    llAuditProductReportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audit_product_argument, "field 'll_audit_product_argument' and method 'onClick'");
    target.ll_audit_product_argument = Utils.castView(view, R.id.ll_audit_product_argument, "field 'll_audit_product_argument'", LinearLayout.class);
    llAuditProductArgumentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'll_task' and method 'onClick'");
    target.ll_task = Utils.castView(view, R.id.ll_task, "field 'll_task'", LinearLayout.class);
    llTaskClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    llSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll_search and iv_search both call onClick, so a tap on either reaches the same handler with
    // a different clicked view.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audit_product_argument, "field 'iv_audit_product_argument' and method 'onClick'");
    target.iv_audit_product_argument = Utils.castView(view, R.id.iv_audit_product_argument, "field 'iv_audit_product_argument'", ImageView.class);
    ivAuditProductArgumentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audit_product_report, "field 'iv_audit_product_report' and method 'onClick'");
    target.iv_audit_product_report = Utils.castView(view, R.id.iv_audit_product_report, "field 'iv_audit_product_report'", ImageView.class);
    ivAuditProductReportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audit_product_apply, "field 'iv_audit_product_apply' and method 'onClick'");
    target.iv_audit_product_apply = Utils.castView(view, R.id.iv_audit_product_apply, "field 'iv_audit_product_apply'", ImageView.class);
    ivAuditProductApplyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The id and the field both use the spelling iv_seeting; renaming only one side breaks the
    // lookup or the compilation.
    view = Utils.findRequiredView(source, R.id.iv_seeting, "field 'iv_seeting' and method 'onClick'");
    target.iv_seeting = Utils.castView(view, R.id.iv_seeting, "field 'iv_seeting'", ImageView.class);
    ivSeetingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'iv_task' and method 'onClick'");
    target.iv_task = Utils.castView(view, R.id.iv_task, "field 'iv_task'", ImageView.class);
    ivTaskClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // srl_big_refresh is bound last and gets no click listener, so unbind only nulls its field.
    target.srl_big_refresh = Utils.findRequiredViewAsType(source, R.id.srl_big_refresh, "field 'srl_big_refresh'", SmartRefreshLayout.class);
  }

  /**
   * CallSuper requires overriding subclasses to call this, so the fragment's fields and listeners
   * are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    SupplierrMainFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, which uses the local copy, so the check above
    // trips on any later call.
    this.target = null;

    // Nulling the fragment's fields means the fragment no longer references this view hierarchy
    // after unbind.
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
    target.ll_audit_product_apply = null;
    target.ll_audit_product_report = null;
    target.ll_audit_product_argument = null;
    target.ll_task = null;
    target.ll_search = null;
    target.iv_search = null;
    target.iv_audit_product_argument = null;
    target.iv_audit_product_report = null;
    target.iv_audit_product_apply = null;
    target.iv_seeting = null;
    target.iv_task = null;
    target.srl_big_refresh = null;

    // Removing each listener breaks the chain from view to listener to fragment; the saved
    // reference is then dropped, so this binding holds no views either.
    rlNewTaskClick.setOnClickListener(null);
    rlNewTaskClick = null;
    rlLastVisitClick.setOnClickListener(null);
    rlLastVisitClick = null;
    llAuditProductApplyClick.setOnClickListener(null);
    llAuditProductApplyClick = null;
    llAuditProductReportClick.setOnClickListener(null);
    llAuditProductReportClick = null;
    llAuditProductArgumentClick.setOnClickListener(null);
    llAuditProductArgumentClick = null;
    llTaskClick.setOnClickListener(null);
    llTaskClick = null;
    llSearchClick.setOnClickListener(null);
    llSearchClick = null;
    ivSearchClick.setOnClickListener(null);
    ivSearchClick = null;
    ivAuditProductArgumentClick.setOnClickListener(null);
    ivAuditProductArgumentClick = null;
    ivAuditProductReportClick.setOnClickListener(null);
    ivAuditProductReportClick = null;
    ivAuditProductApplyClick.setOnClickListener(null);
    ivAuditProductApplyClick = null;
    ivSeetingClick.setOnClickListener(null);
    ivSeetingClick = null;
    // iv_task is the last of the thirteen; adding a clickable view means adding its field, its
    // wiring in the constructor and both of these lines.
    ivTaskClick.setOnClickListener(null);
    ivTaskClick = null;
  }
}
