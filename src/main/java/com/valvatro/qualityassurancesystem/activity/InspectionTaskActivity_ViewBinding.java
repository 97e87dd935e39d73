/*
 * Connects an activity to its layout. The two-argument constructor looks up every required view
 * under a root view, stores each on the activity, attaches debounced click listeners and copies a
 * set of string resources into activity fields. unbind later undoes the view and listener part.
 * Twenty-two clickable views send their clicks to the activity's shared onClick(View), and two
 * call their own no-argument handlers. Binding must run on the main thread after the layout
 * exists, and unbind may run only once per instance.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

/**
 * Implements the Unbinder contract: construction is the bind step and unbind is the release step.
 * One instance serves one activity, and a second unbind fails because target is cleared by the
 * first.
 */
public class InspectionTaskActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, which reads a null value
   * here as proof of a repeated call.
   */
  private InspectionTaskActivity target;

  /**
   * Each view-prefixed field keeps one view that was given a click listener, so unbind can remove
   * that listener later. All 24 are set in the constructor and set to null in unbind.
   */
  private View view2131231136;

  private View view2131230788;

  private View view2131230789;

  private View view2131230790;

  private View view2131231128;

  private View view2131231087;

  private View view2131231179;

  private View view2131231185;

  private View view2131231144;

  private View view2131231119;

  private View view2131231122;

  private View view2131231124;

  private View view2131231123;

  private View view2131231086;

  private View view2131231088;

  private View view2131231190;

  private View view2131231104;

  private View view2131231115;

  private View view2131231149;

  private View view2131231116;

  /**
   * Keeps btn_man_save, the last button given the shared onClick handler.
   */
  private View view2131230787;

  private View view2131231081;

  /**
   * Holds ll_task_detial, which has no field on the activity, so this is the only reference unbind
   * has for removing its listener.
   */
  private View view2131231189;

  /**
   * Holds ll_task_sqe, which likewise has no activity field, so unbind reaches its listener only
   * through here.
   */
  private View view2131231195;

  /**
   * Convenience form for an activity: it binds against the window's decor view, so lookups search
   * the whole window content. The content view must already be set, or the first required lookup
   * fails.
   */
  @UiThread
  public InspectionTaskActivity_ViewBinding(InspectionTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding step. Views are searched under source, so source must be a root that contains
   * every id listed below, and the call must run on the main thread as the annotation requires.
   */
  @UiThread
  public InspectionTaskActivity_ViewBinding(final InspectionTaskActivity target, View source) {
    // Set first so this object points at the activity while the fields are filled. If a later
    // lookup throws, the activity fields assigned before it stay set.
    this.target = target;

    View view;
    // Find and cast are separate calls for views that also get a listener, because the raw view is
    // needed for setOnClickListener and for the kept field. The quoted description names the field
    // and method in the exception raised when source has no view with this id.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    // castView checks the found view against LinearLayout and fails with the field description if
    // the layout puts another view type under this id.
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    // Copied out for unbind, because the shared local view is overwritten by the next lookup.
    view2131231136 = view;
    // The debouncing listener lets one click through and then ignores further clicks until it
    // re-enables itself on a later main-thread pass. Its enabled flag is shared by all such
    // listeners, so a second tap on any bound view in that same pass is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so the activity's single onClick receives
        // ll_left itself and must branch on that view to tell it from the other 21 views sharing
        // this handler.
        target.onClick(v);
      }
    });
    // Views that are only displayed or changed, with no listener, use the combined find-and-cast
    // call and are not kept in this class. unbind just sets their activity fields to null.
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_task_no = Utils.findRequiredViewAsType(source, R.id.tv_task_no, "field 'tv_task_no'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_inspection_expect_start_date = Utils.findRequiredViewAsType(source, R.id.tv_inspection_expect_start_date, "field 'tv_inspection_expect_start_date'", TextView.class);
    target.tv_inspection_expect_end_date = Utils.findRequiredViewAsType(source, R.id.tv_inspection_expect_end_date, "field 'tv_inspection_expect_end_date'", TextView.class);
    target.tv_inspection_end_date = Utils.findRequiredViewAsType(source, R.id.tv_inspection_end_date, "field 'tv_inspection_end_date'", TextView.class);
    target.tv_main_audit_man = Utils.findRequiredViewAsType(source, R.id.tv_main_audit_man, "field 'tv_main_audit_man'", TextView.class);
    target.tv_most_inspection_times = Utils.findRequiredViewAsType(source, R.id.tv_most_inspection_times, "field 'tv_most_inspection_times'", TextView.class);
    target.tv_inspection_times_cost_money = Utils.findRequiredViewAsType(source, R.id.tv_inspection_times_cost_money, "field 'tv_inspection_times_cost_money'", TextView.class);
    target.tv_inspection_num_cost_pay = Utils.findRequiredViewAsType(source, R.id.tv_inspection_num_cost_pay, "field 'tv_inspection_num_cost_pay'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_organize = Utils.findRequiredViewAsType(source, R.id.tv_organize, "field 'tv_organize'", TextView.class);
    target.tv_pay_money_supplier = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_supplier, "field 'tv_pay_money_supplier'", TextView.class);
    target.tv_audit_manager_cost_remark = Utils.findRequiredViewAsType(source, R.id.tv_audit_manager_cost_remark, "field 'tv_audit_manager_cost_remark'", TextView.class);
    target.tv_sigin_time = Utils.findRequiredViewAsType(source, R.id.tv_sigin_time, "field 'tv_sigin_time'", TextView.class);
    target.tv_follow_man = Utils.findRequiredViewAsType(source, R.id.tv_follow_man, "field 'tv_follow_man'", TextView.class);
    target.tv_pay_money_state = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_state, "field 'tv_pay_money_state'", TextView.class);
    target.tv_inspection_num = Utils.findRequiredViewAsType(source, R.id.tv_inspection_num, "field 'tv_inspection_num'", TextView.class);
    target.tv_help_man_num = Utils.findRequiredViewAsType(source, R.id.tv_help_man_num, "field 'tv_help_man_num'", TextView.class);
    target.tv_apply_num = Utils.findRequiredViewAsType(source, R.id.tv_apply_num, "field 'tv_apply_num'", TextView.class);
    target.tv_task_detail_num = Utils.findRequiredViewAsType(source, R.id.tv_task_detail_num, "field 'tv_task_detail_num'", TextView.class);
    target.tv_audit_man_remark = Utils.findRequiredViewAsType(source, R.id.tv_audit_man_remark, "field 'tv_audit_man_remark'", TextView.class);
    target.tv_audit_manager_remark = Utils.findRequiredViewAsType(source, R.id.tv_audit_manager_remark, "field 'tv_audit_manager_remark'", TextView.class);
    // The action buttons also use the single onClick(View) entry point. A tap on
    // btn_manager_return and one on btn_manager_submit reach the same method and differ only in
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_man_submit, "field 'btn_man_submit' and method 'onClick'");
    target.btn_man_submit = Utils.castView(view, R.id.btn_man_submit, "field 'btn_man_submit'", Button.class);
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_return, "field 'btn_manager_return' and method 'onClick'");
    target.btn_manager_return = Utils.castView(view, R.id.btn_manager_return, "field 'btn_manager_return'", Button.class);
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manager_submit, "field 'btn_manager_submit' and method 'onClick'");
    target.btn_manager_submit = Utils.castView(view, R.id.btn_manager_submit, "field 'btn_manager_submit'", Button.class);
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each row-like layout from here on follows the same four steps: find, cast to LinearLayout,
    // keep the view, attach a debounced listener forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.ll_inspection_num, "field 'll_inspection_num' and method 'onClick'");
    target.ll_inspection_num = Utils.castView(view, R.id.ll_inspection_num, "field 'll_inspection_num'", LinearLayout.class);
    view2131231128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audit_manager_cost_remake, "field 'll_audit_manager_cost_remake' and method 'onClick'");
    target.ll_audit_manager_cost_remake = Utils.castView(view, R.id.ll_audit_manager_cost_remake, "field 'll_audit_manager_cost_remake'", LinearLayout.class);
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_time, "field 'll_sign_time' and method 'onClick'");
    target.ll_sign_time = Utils.castView(view, R.id.ll_sign_time, "field 'll_sign_time'", LinearLayout.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three containers are bound for the activity's own use and get no click handling from
    // this class.
    target.ll_inspection_manager_button = Utils.findRequiredViewAsType(source, R.id.ll_inspection_manager_button, "field 'll_inspection_manager_button'", LinearLayout.class);
    target.ll_pay_money_state = Utils.findRequiredViewAsType(source, R.id.ll_pay_money_state, "field 'll_pay_money_state'", LinearLayout.class);
    target.ll_task_no = Utils.findRequiredViewAsType(source, R.id.ll_task_no, "field 'll_task_no'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_supplier, "field 'll_supplier' and method 'onClick'");
    target.ll_supplier = Utils.castView(view, R.id.ll_supplier, "field 'll_supplier'", LinearLayout.class);
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_most_inspection_times, "field 'll_most_inspection_times' and method 'onClick'");
    target.ll_most_inspection_times = Utils.castView(view, R.id.ll_most_inspection_times, "field 'll_most_inspection_times'", LinearLayout.class);
    view2131231144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_audit_man, "field 'll_help_audit_man' and method 'onClick'");
    target.ll_help_audit_man = Utils.castView(view, R.id.ll_help_audit_man, "field 'll_help_audit_man'", LinearLayout.class);
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspection_end_time, "field 'll_inspection_end_time' and method 'onClick'");
    target.ll_inspection_end_time = Utils.castView(view, R.id.ll_inspection_end_time, "field 'll_inspection_end_time'", LinearLayout.class);
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspection_expect_start_time, "field 'll_inspection_expect_start_time' and method 'onClick'");
    target.ll_inspection_expect_start_time = Utils.castView(view, R.id.ll_inspection_expect_start_time, "field 'll_inspection_expect_start_time'", LinearLayout.class);
    view2131231124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspection_expect_end_time, "field 'll_inspection_expect_end_time' and method 'onClick'");
    target.ll_inspection_expect_end_time = Utils.castView(view, R.id.ll_inspection_expect_end_time, "field 'll_inspection_expect_end_time'", LinearLayout.class);
    view2131231123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audit_man_remake, "field 'll_audit_man_remake' and method 'onClick'");
    target.ll_audit_man_remake = Utils.castView(view, R.id.ll_audit_man_remake, "field 'll_audit_man_remake'", LinearLayout.class);
    view2131231086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audit_manager_remake, "field 'll_audit_manager_remake' and method 'onClick'");
    target.ll_audit_manager_remake = Utils.castView(view, R.id.ll_audit_manager_remake, "field 'll_audit_manager_remake'", LinearLayout.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_list, "field 'll_task_list' and method 'onClick'");
    target.ll_task_list = Utils.castView(view, R.id.ll_task_list, "field 'll_task_list'", LinearLayout.class);
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cost_money, "field 'll_cost_money' and method 'onClick'");
    target.ll_cost_money = Utils.castView(view, R.id.ll_cost_money, "field 'll_cost_money'", LinearLayout.class);
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_flow_man, "field 'll_flow_man' and method 'onClick'");
    target.ll_flow_man = Utils.castView(view, R.id.ll_flow_man, "field 'll_flow_man'", LinearLayout.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_inspection_man_button is placed among clickable views but gets no listener, so a tap on
    // it triggers nothing bound here.
    target.ll_inspection_man_button = Utils.findRequiredViewAsType(source, R.id.ll_inspection_man_button, "field 'll_inspection_man_button'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_organization, "field 'll_organization' and method 'onClick'");
    target.ll_organization = Utils.castView(view, R.id.ll_organization, "field 'll_organization'", LinearLayout.class);
    view2131231149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both detail containers are bound as LinearLayout without listeners. A different view type
    // under either id makes the cast fail.
    target.ll_task_more_detail = Utils.findRequiredViewAsType(source, R.id.ll_task_more_detail, "field 'll_task_more_detail'", LinearLayout.class);
    target.ll_pay_money_detail = Utils.findRequiredViewAsType(source, R.id.ll_pay_money_detail, "field 'll_pay_money_detail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_go_to_examen, "field 'll_go_to_examen' and method 'onClick'");
    target.ll_go_to_examen = Utils.castView(view, R.id.ll_go_to_examen, "field 'll_go_to_examen'", LinearLayout.class);
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_bottom is stored as a plain View with no cast, so any view type under this id is
    // accepted.
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    // btn_man_save is the last button that forwards to the shared onClick.
    view = Utils.findRequiredView(source, R.id.btn_man_save, "field 'btn_man_save' and method 'onClick'");
    target.btn_man_save = Utils.castView(view, R.id.btn_man_save, "field 'btn_man_save'", Button.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike most clickable views, ll_approval_low goes to its own handler, as the method name in
    // the description shows.
    view = Utils.findRequiredView(source, R.id.ll_approval_low, "field 'll_approval_low' and method 'll_approval_low_onClick'");
    target.ll_approval_low = Utils.castView(view, R.id.ll_approval_low, "field 'll_approval_low'", LinearLayout.class);
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so it cannot see the clicked view; it fires only from
        // ll_approval_low.
        target.ll_approval_low_onClick();
      }
    });
    // tv_task_sqe and ivw_task_sqe are bound for display only. ivw_task_sqe must be an
    // AppCompatImageView, or the cast fails with its field description.
    target.tv_task_sqe = Utils.findRequiredViewAsType(source, R.id.tv_task_sqe, "field 'tv_task_sqe'", TextView.class);
    target.ivw_task_sqe = Utils.findRequiredViewAsType(source, R.id.ivw_task_sqe, "field 'ivw_task_sqe'", AppCompatImageView.class);
    target.llt_create_time = Utils.findRequiredViewAsType(source, R.id.llt_create_time, "field 'llt_create_time'", LinearLayout.class);
    target.llt_main_inspector = Utils.findRequiredViewAsType(source, R.id.llt_main_inspector, "field 'llt_main_inspector'", LinearLayout.class);
    // ll_task_detial is looked up only for its click, with no activity field, so the description
    // names just the method and the kept view below is its only reference.
    view = Utils.findRequiredView(source, R.id.ll_task_detial, "method 'onClick'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_task_sqe also has no activity field and calls ll_task_sqe_onClick with no view argument.
    view = Utils.findRequiredView(source, R.id.ll_task_sqe, "method 'll_task_sqe_onClick'");
    view2131231195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_task_sqe_onClick();
      }
    });
    // Strings come from the root view's context, which for the one-argument constructor is the
    // decor view's context. They are copied once, so text shown later keeps the values read at
    // bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Each string resource is read into the activity field of the same name. Resources.getString
    // throws NotFoundException if an id has no string.
    target.make_new_task = res.getString(R.string.make_new_task);
    target.save_task = res.getString(R.string.save_task);
    target.yes = res.getString(R.string.yes);
    target.country_outside = res.getString(R.string.country_outside);
    target.country_inside = res.getString(R.string.country_inside);
    target.country_inside_e_commerce = res.getString(R.string.country_inside_e_commerce);
    target.country_inside_nome = res.getString(R.string.country_inside_nome);
    target.no = res.getString(R.string.no);
    target.connect_fail = res.getString(R.string.connect_fail);
    target.save_task_succeed = res.getString(R.string.save_task_succeed);
    target.no_change_time = res.getString(R.string.no_change_time);
    target.must_select_one_task = res.getString(R.string.must_select_one_task);
    target.selelct_start_task_time = res.getString(R.string.selelct_start_task_time);
    target.selelct_end_task_time = res.getString(R.string.selelct_end_task_time);
    target.no_such_time_apply = res.getString(R.string.no_such_time_apply);
    target.no_apply_can_bind = res.getString(R.string.no_apply_can_bind);
    target.submit = res.getString(R.string.submit);
    target.can_no_edit_task = res.getString(R.string.can_no_edit_task);
    target.finish_task_2 = res.getString(R.string.finish_task_2);
    target.confirm = res.getString(R.string.confirm);
    target.submit_task = res.getString(R.string.submit_task);
    // returnTask is the one field whose name differs from its resource; its text comes from
    // audit_factory_report_detail_return.
    target.returnTask = res.getString(R.string.audit_factory_report_detail_return);
    target.input_most_inspection_times = res.getString(R.string.input_most_inspection_times);
    target.input_most_inspection_times_if_pay = res.getString(R.string.input_most_inspection_times_if_pay);
    target.input_most_inspection_num = res.getString(R.string.input_most_inspection_num);
    target.input_most_inspection_num_if_pay = res.getString(R.string.input_most_inspection_num_if_pay);
    target.input_organization = res.getString(R.string.input_organization);
    target.input_supplier = res.getString(R.string.input_supplier);
    target.input_follow = res.getString(R.string.input_follow);
    target.approval_task_succeed = res.getString(R.string.approval_task_succeed);
    target.no_helpe_man = res.getString(R.string.no_helpe_man);
    target.no_application = res.getString(R.string.no_application);
    target.most_inspection_time = res.getString(R.string.most_inspection_time);
    target.inspection_num_no_enough = res.getString(R.string.inspection_num_no_enough);
    target.and = res.getString(R.string.and);
    // Last string copied. No view or listener work follows, so a failure here leaves every view
    // already bound.
    target.supplier_no_submit_paper = res.getString(R.string.supplier_no_submit_paper);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionTaskActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any further call hits the guard above.
    this.target = null;

    // Sets every view field assigned in the constructor to null, in the same order. The string
    // fields are left as they are, since they hold no view.
    target.ll_left = null;
    target.tv_middle = null;
    target.tv_task_no = null;
    target.tv_time = null;
    target.tv_inspection_expect_start_date = null;
    target.tv_inspection_expect_end_date = null;
    target.tv_inspection_end_date = null;
    target.tv_main_audit_man = null;
    target.tv_most_inspection_times = null;
    target.tv_inspection_times_cost_money = null;
    target.tv_inspection_num_cost_pay = null;
    target.tv_money = null;
    target.tv_organize = null;
    target.tv_pay_money_supplier = null;
    target.tv_audit_manager_cost_remark = null;
    target.tv_sigin_time = null;
    target.tv_follow_man = null;
    target.tv_pay_money_state = null;
    target.tv_inspection_num = null;
    target.tv_help_man_num = null;
    target.tv_apply_num = null;
    target.tv_task_detail_num = null;
    target.tv_audit_man_remark = null;
    target.tv_audit_manager_remark = null;
    target.btn_man_submit = null;
    target.btn_manager_return = null;
    target.btn_manager_submit = null;
    target.ll_inspection_num = null;
    target.ll_audit_manager_cost_remake = null;
    target.ll_sign_time = null;
    target.ll_inspection_manager_button = null;
    target.ll_pay_money_state = null;
    target.ll_task_no = null;
    target.ll_supplier = null;
    target.ll_most_inspection_times = null;
    target.ll_help_audit_man = null;
    target.ll_inspection_end_time = null;
    target.ll_inspection_expect_start_time = null;
    target.ll_inspection_expect_end_time = null;
    target.ll_audit_man_remake = null;
    target.ll_audit_manager_remake = null;
    target.ll_task_list = null;
    target.ll_cost_money = null;
    target.ll_flow_man = null;
    target.ll_inspection_man_button = null;
    target.ll_organization = null;
    target.ll_task_more_detail = null;
    target.ll_pay_money_detail = null;
    target.ll_go_to_examen = null;
    target.view_bottom = null;
    target.btn_man_save = null;
    target.ll_approval_low = null;
    target.tv_task_sqe = null;
    target.ivw_task_sqe = null;
    target.llt_create_time = null;
    target.llt_main_inspector = null;

    // Each kept view has its listener removed before the reference is dropped. The anonymous
    // listener captures target, so leaving it in place would keep the activity reachable from the
    // view.
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131231128.setOnClickListener(null);
    view2131231128 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231144.setOnClickListener(null);
    view2131231144 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231124.setOnClickListener(null);
    view2131231124 = null;
    view2131231123.setOnClickListener(null);
    view2131231123 = null;
    view2131231086.setOnClickListener(null);
    view2131231086 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231149.setOnClickListener(null);
    view2131231149 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    // ll_task_sqe is released last. All 24 kept fields end up null, in the same order they were
    // filled.
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
  }
}
