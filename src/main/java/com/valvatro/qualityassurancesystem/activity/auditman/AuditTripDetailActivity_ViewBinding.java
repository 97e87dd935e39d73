/*
 * Binds AuditTripDetailActivity's annotated fields and click handlers through ButterKnife. The
 * two-argument constructor looks up every bound view under a root view and assigns it to the
 * activity's field. Each view that has a handler gets a DebouncingOnClickListener that calls the
 * matching activity method. Those views are also stored here so unbind can clear their listeners
 * after nulling the fields. The lookups and handlers must stay in step with the activity's
 * @BindView and @OnClick annotations.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class AuditTripDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AuditTripDetailActivity target;

  /**
   * These seven fields each hold one view that received a click listener; unbind uses them to
   * remove the listeners.
   */
  private View view2131231206;

  private View view2131231177;

  private View view2131231160;

  private View view2131230784;

  private View view2131230781;

  private View view2131231136;

  private View view2131231081;

  @UiThread
  public AuditTripDetailActivity_ViewBinding(AuditTripDetailActivity target) {
    // Uses the window's decor view as root, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditTripDetailActivity_ViewBinding(final AuditTripDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tvw_oddNumbers = Utils.findRequiredViewAsType(source, R.id.tvw_oddNumbers, "field 'tvw_oddNumbers'", TextView.class);
    target.tvw_applyDes = Utils.findRequiredViewAsType(source, R.id.tvw_applyDes, "field 'tvw_applyDes'", TextView.class);
    target.llt_inspectionAssist = Utils.findRequiredViewAsType(source, R.id.llt_inspectionAssist, "field 'llt_inspectionAssist'", LinearLayout.class);
    // Views that are both a field and a click target are found once, cast for the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.llt_main_Inspection_task, "field 'llt_main_Inspection_task' and method 'llt_main_Inspection_task_onClick'");
    target.llt_main_Inspection_task = Utils.castView(view, R.id.llt_main_Inspection_task, "field 'llt_main_Inspection_task'", LinearLayout.class);
    view2131231206 = view;
    // The debouncing listener ignores a click that arrives while another debounced click is still
    // being handled, which guards against a double tap, for example submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llt_main_Inspection_task_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_detail, "field 'll_sign_detail' and method 'll_sign_detail_onClick'");
    target.ll_sign_detail = Utils.castView(view, R.id.ll_sign_detail, "field 'll_sign_detail'", LinearLayout.class);
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_sign_detail_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_time, "field 'll_real_time' and method 'll_real_time_onClick'");
    target.ll_real_time = Utils.castView(view, R.id.ll_real_time, "field 'll_real_time'", LinearLayout.class);
    view2131231160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_real_time_onClick();
      }
    });
    target.llt_vacation_name = Utils.findRequiredViewAsType(source, R.id.llt_vacation_name, "field 'llt_vacation_name'", LinearLayout.class);
    target.tvw_vacationName = Utils.findRequiredViewAsType(source, R.id.tvw_vacationName, "field 'tvw_vacationName'", TextView.class);
    target.tv_task_no = Utils.findRequiredViewAsType(source, R.id.tv_task_no, "field 'tv_task_no'", TextView.class);
    target.tvw_apply_name = Utils.findRequiredViewAsType(source, R.id.tvw_apply_name, "field 'tvw_apply_name'", TextView.class);
    target.tvw_inspectionAssist_name = Utils.findRequiredViewAsType(source, R.id.tvw_inspectionAssist_name, "field 'tvw_inspectionAssist_name'", TextView.class);
    target.tvw_main_Inspection_task_num = Utils.findRequiredViewAsType(source, R.id.tvw_main_Inspection_task_num, "field 'tvw_main_Inspection_task_num'", TextView.class);
    target.tvw_create_date = Utils.findRequiredViewAsType(source, R.id.tvw_create_date, "field 'tvw_create_date'", TextView.class);
    target.tv_expect_start_date = Utils.findRequiredViewAsType(source, R.id.tv_expect_start_date, "field 'tv_expect_start_date'", TextView.class);
    target.tv_expect_end_date = Utils.findRequiredViewAsType(source, R.id.tv_expect_end_date, "field 'tv_expect_end_date'", TextView.class);
    target.tv_real_date = Utils.findRequiredViewAsType(source, R.id.tv_real_date, "field 'tv_real_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'btn_confirm_onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'btn_cancel_onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel_onClick();
      }
    });
    // The back and approval-flow views have handlers but no activity field, so they are only
    // stored here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'll_left_onClick'");
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_left_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_approval_low, "method 'll_approval_low_onClick'");
    view2131231081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_approval_low_onClick();
      }
    });
  }

  /**
   * Nulls every bound field, then removes each stored listener so the views no longer reference
   * the activity through the anonymous handlers. A second call throws instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuditTripDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.tv_middle = null;
    target.tvw_oddNumbers = null;
    target.tvw_applyDes = null;
    target.llt_inspectionAssist = null;
    target.llt_main_Inspection_task = null;
    target.ll_sign_detail = null;
    target.ll_real_time = null;
    target.llt_vacation_name = null;
    target.tvw_vacationName = null;
    target.tv_task_no = null;
    target.tvw_apply_name = null;
    target.tvw_inspectionAssist_name = null;
    target.tvw_main_Inspection_task_num = null;
    target.tvw_create_date = null;
    target.tv_expect_start_date = null;
    target.tv_expect_end_date = null;
    target.tv_real_date = null;
    target.btn_confirm = null;
    target.btn_cancel = null;

    // Listeners are removed through the views stored here because the activity fields holding some
    // of them were just nulled.
    view2131231206.setOnClickListener(null);
    view2131231206 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231160.setOnClickListener(null);
    view2131231160 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
  }
}
