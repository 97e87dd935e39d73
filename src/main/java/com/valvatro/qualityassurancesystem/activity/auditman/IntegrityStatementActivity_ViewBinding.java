/*
 * Wires the views of IntegrityStatementActivity's layout into its fields and sends clicks on the
 * back area, the right title text and the confirm button to the activity's onClick(View). The
 * constructor looks up each view by id under a root view and casts it to the field's type. It
 * keeps the three clickable views here, and unbind later clears the activity's fields and those
 * listeners. The constructor needs the activity's layout to be set already, and unbind may run
 * only once.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.PaintPencil;

public class IntegrityStatementActivity_ViewBinding implements Unbinder {
  private IntegrityStatementActivity target;

  /**
   * Kept only so unbind can detach the listener set on this view; the same holds for the two View
   * fields below.
   */
  private View llLeftView;

  private View tvRightView;

  private View btnConfirmView;

  @UiThread
  public IntegrityStatementActivity_ViewBinding(IntegrityStatementActivity target) {
    // With no root given, lookups search the whole window through its decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegrityStatementActivity_ViewBinding(final IntegrityStatementActivity target,
      View source) {
    this.target = target;

    View view;
    target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
    // A required lookup throws with this description in its message if the id is absent. The view
    // is found untyped first so it can both fill the field and receive a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener suppresses rapid repeat clicks. All three click targets call the
    // same onClick and pass the clicked view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wv_view = Utils.findRequiredViewAsType(source, R.id.wv_view, "field 'wv_view'", WebView.class);
    target.pb_progress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb_progress'", ProgressBar.class);
    target.pp_siginature = Utils.findRequiredViewAsType(source, R.id.pp_siginature, "field 'pp_siginature'", PaintPencil.class);
    target.iv_signature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'iv_signature'", ImageView.class);
    target.iv_show = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegrityStatementActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw here instead of reaching
    // views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title_root = null;
    target.ll_left = null;
    target.tv_middle = null;
    target.tv_right = null;
    target.tv_area = null;
    target.view_line = null;
    target.btn_confirm = null;
    target.wv_view = null;
    target.pb_progress = null;
    target.pp_siginature = null;
    target.iv_signature = null;
    target.iv_show = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
