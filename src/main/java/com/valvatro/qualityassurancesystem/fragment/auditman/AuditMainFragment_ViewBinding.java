/*
 * Connects an AuditMainFragment to the views of its inflated layout. The constructor looks up
 * every view by id under source and stores it in one of the fragment's fields. It also attaches a
 * click listener to fifteen of those views, and each listener forwards to the fragment's single
 * onClick method. Views that got a listener are also kept in this object's private fields, so
 * unbind can later detach the listeners and drop every reference. The constructor must finish
 * before the fragment reads any bound field, and unbind may be called only once.
 */
package com.valvatro.qualityassurancesystem.fragment.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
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

public class AuditMainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It stays set until unbind, which nulls it first so that any later unbind
   * call is detected and rejected.
   */
  private AuditMainFragment target;

  /**
   * Each field below holds a view that was given a click listener, so unbind can clear that
   * listener. These are kept apart from the fragment's own fields, and btn_sign is held only here.
   */
  private View ivAdd1View;
  private View ivAdd2View;
  private View ivStartCheckView;
  private View ivCheckReportView;
  private View ivCheckFormView;
  private View ivOnlineView;
  private View llStartAduitView;
  private View llAuditReportView;
  private View llAuditApplicationView;
  private View llOnlineTraningView;
  private View rlNewTaskView;
  private View rlLastVisitView;
  private View llTaskMore2View;
  private View llTaskMoreView;
  private View btnSignView;

  /**
   * Runs on the UI thread. Lookups through Utils throw IllegalStateException when an id is not
   * found under source, and the cast helpers throw when the found view is of another class. The
   * quoted description text is what those messages name. A layout missing any of these ids
   * therefore fails here, at bind time, rather than later with a null field.
   */
  @UiThread
  public AuditMainFragment_ViewBinding(final AuditMainFragment target, View source) {
    this.target = target;

    // Scratch holder, reused for each view that needs both a fragment field and a listener.
    View view;
    target.umv_view = Utils.findRequiredViewAsType(source, R.id.umv_view, "field 'umv_view'", UPMarqueeView.class);
    target.vp_today_task = Utils.findRequiredViewAsType(source, R.id.vp_today_task, "field 'vp_today_task'", ViewPager.class);
    // If iv_add_1 is missing, this description string goes into the exception message, naming both
    // the field and the onClick method that depend on it.
    view = Utils.findRequiredView(source, R.id.iv_add_1, "field 'iv_add_1' and method 'onClick'");
    // castView throws if the view found for iv_add_1 is not an ImageView.
    target.iv_add_1 = Utils.castView(view, R.id.iv_add_1, "field 'iv_add_1'", ImageView.class);
    ivAdd1View = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onClick once. Every listener here calls the same target.onClick, so that method must tell
    // the views apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_2, "field 'iv_add_2' and method 'onClick'");
    target.iv_add_2 = Utils.castView(view, R.id.iv_add_2, "field 'iv_add_2'", ImageView.class);
    ivAdd2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_start_check, "field 'iv_start_check' and method 'onClick'");
    target.iv_start_check = Utils.castView(view, R.id.iv_start_check, "field 'iv_start_check'", ImageView.class);
    ivStartCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_report, "field 'iv_check_report' and method 'onClick'");
    target.iv_check_report = Utils.castView(view, R.id.iv_check_report, "field 'iv_check_report'", ImageView.class);
    ivCheckReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_form, "field 'iv_check_form' and method 'onClick'");
    target.iv_check_form = Utils.castView(view, R.id.iv_check_form, "field 'iv_check_form'", ImageView.class);
    ivCheckFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_online, "field 'iv_online' and method 'onClick'");
    target.iv_online = Utils.castView(view, R.id.iv_online, "field 'iv_online'", ImageView.class);
    ivOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box is bound as a field only; no listener is set on it.
    target.et_key = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'et_key'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_start_aduit, "field 'll_start_aduit' and method 'onClick'");
    target.ll_start_aduit = Utils.castView(view, R.id.ll_start_aduit, "field 'll_start_aduit'", LinearLayout.class);
    llStartAduitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audit_report, "field 'll_audit_report' and method 'onClick'");
    target.ll_audit_report = Utils.castView(view, R.id.ll_audit_report, "field 'll_audit_report'", LinearLayout.class);
    llAuditReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audit_application, "field 'll_audit_application' and method 'onClick'");
    target.ll_audit_application = Utils.castView(view, R.id.ll_audit_application, "field 'll_audit_application'", LinearLayout.class);
    llAuditApplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_traning, "field 'll_online_traning' and method 'onClick'");
    target.ll_online_traning = Utils.castView(view, R.id.ll_online_traning, "field 'll_online_traning'", LinearLayout.class);
    llOnlineTraningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here through view_last_visit, views are bound as fields without listeners.
    target.ll_has_today_task = Utils.findRequiredViewAsType(source, R.id.ll_has_today_task, "field 'll_has_today_task'", LinearLayout.class);
    target.abl_layout = Utils.findRequiredViewAsType(source, R.id.abl_layout, "field 'abl_layout'", AppBarLayout.class);
    // These lookups pass no class, so the fields receive a plain View and no type check is made.
    target.layout_open_bottom = Utils.findRequiredView(source, R.id.layout_open_bottom, "field 'layout_open_bottom'");
    target.layout_open_top = Utils.findRequiredView(source, R.id.layout_open_top, "field 'layout_open_top'");
    target.layout_close_top = Utils.findRequiredView(source, R.id.layout_close_top, "field 'layout_close_top'");
    target.bg_content = Utils.findRequiredView(source, R.id.bg_content, "field 'bg_content'");
    target.bg_toolbar_close = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bg_toolbar_close'");
    target.bg_toolbar_open = Utils.findRequiredView(source, R.id.bg_toolbar_open, "field 'bg_toolbar_open'");
    target.bg_open_bottom_halft = Utils.findRequiredView(source, R.id.bg_open_bottom_halft, "field 'bg_open_bottom_halft'");
    target.vp_message_show = Utils.findRequiredViewAsType(source, R.id.vp_message_show, "field 'vp_message_show'", ViewPager.class);
    // The task-list pager must be a NoScollViewPager in the layout, or the typed lookup throws.
    target.vp_task_list = Utils.findRequiredViewAsType(source, R.id.vp_task_list, "field 'vp_task_list'", NoScollViewPager.class);
    target.view_new_task = Utils.findRequiredView(source, R.id.view_new_task, "field 'view_new_task'");
    target.view_last_visit = Utils.findRequiredView(source, R.id.view_last_visit, "field 'view_last_visit'");
    view = Utils.findRequiredView(source, R.id.rl_new_task, "field 'rl_new_task' and method 'onClick'");
    target.rl_new_task = Utils.castView(view, R.id.rl_new_task, "field 'rl_new_task'", RelativeLayout.class);
    rlNewTaskView = view;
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
    target.tv_today_task_num = Utils.findRequiredViewAsType(source, R.id.tv_today_task_num, "field 'tv_today_task_num'", TextView.class);
    target.ll_no_today_task = Utils.findRequiredViewAsType(source, R.id.ll_no_today_task, "field 'll_no_today_task'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_task_more2, "field 'll_task_more2' and method 'onClick'");
    target.ll_task_more2 = Utils.castView(view, R.id.ll_task_more2, "field 'll_task_more2'", LinearLayout.class);
    llTaskMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_more, "field 'll_task_more' and method 'onClick'");
    target.ll_task_more = Utils.castView(view, R.id.ll_task_more, "field 'll_task_more'", LinearLayout.class);
    llTaskMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh container must be the smartrefresh library's SmartRefreshLayout class, or
    // binding throws.
    target.srl_big_refresh = Utils.findRequiredViewAsType(source, R.id.srl_big_refresh, "field 'srl_big_refresh'", SmartRefreshLayout.class);
    // btn_sign gets a click listener but no fragment field, so btnSignView is this binding's only
    // reference to it. Its description therefore names just the method.
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onClick'");
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: clears target, nulls every fragment field the constructor set and
   * detaches all fifteen listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuditMainFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the guard above trips on any later call even if a step
    // below throws.
    this.target = null;

    // Nulling the fragment's fields lets the old view hierarchy be released while the fragment
    // lives on. Fragment code that reads these fields after unbind gets null.
    target.umv_view = null;
    target.vp_today_task = null;
    target.iv_add_1 = null;
    target.iv_add_2 = null;
    target.iv_start_check = null;
    target.iv_check_report = null;
    target.iv_check_form = null;
    target.iv_online = null;
    target.et_key = null;
    target.ll_start_aduit = null;
    target.ll_audit_report = null;
    target.ll_audit_application = null;
    target.ll_online_traning = null;
    target.ll_has_today_task = null;
    target.abl_layout = null;
    target.layout_open_bottom = null;
    target.layout_open_top = null;
    target.layout_close_top = null;
    target.bg_content = null;
    target.bg_toolbar_close = null;
    target.bg_toolbar_open = null;
    target.bg_open_bottom_halft = null;
    target.vp_message_show = null;
    target.vp_task_list = null;
    target.view_new_task = null;
    target.view_last_visit = null;
    target.rl_new_task = null;
    target.rl_last_visit = null;
    target.tv_new_task = null;
    target.tv_last_visit = null;
    target.tv_today_task_num = null;
    target.ll_no_today_task = null;
    target.ll_task_more2 = null;
    target.ll_task_more = null;
    target.srl_big_refresh = null;

    // Each listener captures target, so removing it stops a view that outlives this binding from
    // calling the fragment's onClick. The listener is removed before the reference is dropped,
    // because afterwards the view could no longer be reached from here.
    ivAdd1View.setOnClickListener(null);
    ivAdd1View = null;
    ivAdd2View.setOnClickListener(null);
    ivAdd2View = null;
    ivStartCheckView.setOnClickListener(null);
    ivStartCheckView = null;
    ivCheckReportView.setOnClickListener(null);
    ivCheckReportView = null;
    ivCheckFormView.setOnClickListener(null);
    ivCheckFormView = null;
    ivOnlineView.setOnClickListener(null);
    ivOnlineView = null;
    llStartAduitView.setOnClickListener(null);
    llStartAduitView = null;
    llAuditReportView.setOnClickListener(null);
    llAuditReportView = null;
    llAuditApplicationView.setOnClickListener(null);
    llAuditApplicationView = null;
    llOnlineTraningView.setOnClickListener(null);
    llOnlineTraningView = null;
    rlNewTaskView.setOnClickListener(null);
    rlNewTaskView = null;
    rlLastVisitView.setOnClickListener(null);
    rlLastVisitView = null;
    llTaskMore2View.setOnClickListener(null);
    llTaskMore2View = null;
    llTaskMoreView.setOnClickListener(null);
    llTaskMoreView = null;
    // The sign button's listener is cleared through btnSignView because the fragment holds no
    // field for that view.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
  }
}
