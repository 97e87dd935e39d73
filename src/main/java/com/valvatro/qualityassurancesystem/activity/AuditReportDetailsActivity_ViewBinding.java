/*
 * Binds AuditReportDetailsActivity's fields to views found under a root view and sends clicks on
 * ll_left, ll_right and btn_submit to its onClick. It also loads a string resource into the report
 * field. Required lookups fail while the binding is built when an id is missing from the layout.
 * unbind clears the view fields and click listeners but leaves report set.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class AuditReportDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private AuditReportDetailsActivity target;

  /**
   * This and the next two view fields are kept only so that unbind can remove their click
   * listeners.
   */
  private View llLeftClickView;

  private View llRightClickView;

  private View btnSubmitClickView;

  @UiThread
  public AuditReportDetailsActivity_ViewBinding(AuditReportDetailsActivity target) {
    // With one argument, the window's decor view is used as the root, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditReportDetailsActivity_ViewBinding(AuditReportDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftClickView = view;
    // Each of the three clickable views passes itself to the same onClick, which must tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onClick'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    llRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.els_view = Utils.findRequiredViewAsType(source, R.id.els_view, "field 'els_view'", ExpandableListView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // The string is resolved through the root view's context, so it follows that context's
    // resources.
    Context context = source.getContext();
    target.report = context.getResources().getString(R.string.report);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditReportDetailsActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.ll_right = null;
    target.tv_middle = null;
    target.iv_right = null;
    target.btn_submit = null;
    target.els_view = null;
    target.rl_bottom = null;

    // The listeners are removed so the views no longer call into the released activity.
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
