/*
 * Attaches SendReportResultToECActivity's annotated fields and click handler to views under a root
 * view, and detaches them again. The one-argument constructor uses the activity's decor view as
 * that root. The two-argument constructor fetches each view by id through Utils, which fails on a
 * missing view or a wrong type. It stores the back control and the submit button so their
 * listeners can be removed, and sends both clicks to target.onClick. unbind nulls every bound
 * field, detaches the listeners and throws if called a second time.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class SendReportResultToECActivity_ViewBinding implements Unbinder {
  private SendReportResultToECActivity target;

  private View llLeftView;
  private View btnSubmitView;

  @UiThread
  public SendReportResultToECActivity_ViewBinding(SendReportResultToECActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendReportResultToECActivity_ViewBinding(final SendReportResultToECActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain View so the same object can be cast into ll_left and also receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
    target.et_no = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'et_no'", EditText.class);
    target.et_employee_no = Utils.findRequiredViewAsType(source, R.id.et_employee_no, "field 'et_employee_no'", EditText.class);
    target.et_items = Utils.findRequiredViewAsType(source, R.id.et_items, "field 'et_items'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // Both clicks go to one onClick, which tells them apart by id. The debouncing wrapper lets
    // ButterKnife drop rapid repeat taps, such as a double tap on submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_line is a plain View, so it is fetched without a type cast.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SendReportResultToECActivity target = this.target;
    // A null target means unbind has already run, so a repeat call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.tv_middle = null;
    target.rl_title_root = null;
    target.et_no = null;
    target.et_employee_no = null;
    target.et_items = null;
    target.btn_submit = null;
    target.view_line = null;

    // Listeners are detached so the stored views no longer hold the anonymous listeners that refer
    // to the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
