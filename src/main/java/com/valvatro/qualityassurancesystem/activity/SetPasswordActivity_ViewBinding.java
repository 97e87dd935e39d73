/*
 * Connects SetPasswordActivity's annotated fields and click handlers to the views of its layout.
 * The constructor looks up each view by ID, checks its type, stores it in the activity's field and
 * sets a debounced click listener that calls the matching handler. It keeps its own reference to
 * every clickable view so that unbind can remove those listeners later, clear the activity's
 * fields and drop the target.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call to unbind sees null and throws.
   */
  private SetPasswordActivity target;

  /**
   * These five view fields exist only so that unbind can remove each click listener; the confirm
   * button has no field in the activity and is held only here.
   */
  private View view7f0800f0;

  private View view7f0800ee;

  private View view7f0800ef;

  private View view7f08004d;

  private View view7f080040;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // The window's decor view is used as the root for every ID lookup, so the IDs must exist in
    // the layout set by setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the layout, and the message names the
    // field and method so the error points at what failed to bind.
    view = Utils.findRequiredView(source, R.id.iv_clean_old_passw, "field 'iv_clean_old_passw' and method 'iv_clean_old_passw_onClick'");
    target.iv_clean_old_passw = Utils.castView(view, R.id.iv_clean_old_passw, "field 'iv_clean_old_passw'", AppCompatImageView.class);
    view7f0800f0 = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_clean_old_passw_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clean_new_passw, "field 'iv_clean_new_passw' and method 'iv_clean_new_passw_onClick'");
    target.iv_clean_new_passw = Utils.castView(view, R.id.iv_clean_new_passw, "field 'iv_clean_new_passw'", AppCompatImageView.class);
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_clean_new_passw_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clean_new_passw2, "field 'iv_clean_new_passw2' and method 'iv_clean_new_passw2_onClick'");
    target.iv_clean_new_passw2 = Utils.castView(view, R.id.iv_clean_new_passw2, "field 'iv_clean_new_passw2'", AppCompatImageView.class);
    view7f0800ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_clean_new_passw2_onClick();
      }
    });
    // These fields only need a type-checked lookup, because the activity declares no click
    // handlers for them.
    target.edt_old_passw = Utils.findRequiredViewAsType(source, R.id.edt_old_passw, "field 'edt_old_passw'", EditText.class);
    target.edt_new_passw = Utils.findRequiredViewAsType(source, R.id.edt_new_passw, "field 'edt_new_passw'", EditText.class);
    target.edt_new_passw2 = Utils.findRequiredViewAsType(source, R.id.edt_new_passw2, "field 'edt_new_passw2'", EditText.class);
    target.edt_email_code = Utils.findRequiredViewAsType(source, R.id.edt_email_code, "field 'edt_email_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code' and method 'btn_send_code_onClick'");
    target.btn_send_code = Utils.castView(view, R.id.btn_send_code, "field 'btn_send_code'", Button.class);
    view7f08004d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_send_code_onClick();
      }
    });
    // Only a click method is bound here, so no field of the activity is assigned.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btn_confirm_onClick'");
    view7f080040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_confirm_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Clearing the target first means any later call fails right away instead of acting on views
    // that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_clean_old_passw = null;
    target.iv_clean_new_passw = null;
    target.iv_clean_new_passw2 = null;
    target.edt_old_passw = null;
    target.edt_new_passw = null;
    target.edt_new_passw2 = null;
    target.edt_email_code = null;
    target.btn_send_code = null;

    // The listeners are removed so that the views no longer hold references back to the activity
    // after unbinding.
    view7f0800f0.setOnClickListener(null);
    view7f0800f0 = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
    view7f08004d.setOnClickListener(null);
    view7f08004d = null;
    view7f080040.setOnClickListener(null);
    view7f080040 = null;
  }
}
