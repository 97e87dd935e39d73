/*
 * Attaches the profile screen's fifteen views and one string resource to
 * AuditManPersonalMessageActivity, and sends taps on the task, footprint and back areas to its
 * onClikc. Each view is found by id under a root view and cast to its field's type. The three
 * clickable views are also held privately so that unbind can remove their listeners. unbind clears
 * the view fields and the listeners, and it must be called only once.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.qualityassurancesystem.R;

public class AuditManPersonalMessageActivity_ViewBinding implements Unbinder {
  private AuditManPersonalMessageActivity target;

  private View llInspectionTaskView;
  private View llInspectionFootPrintView;
  private View llLeftView;

  @UiThread
  public AuditManPersonalMessageActivity_ViewBinding(AuditManPersonalMessageActivity target) {
    // Searches from the window decor view, so the activity's content view has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditManPersonalMessageActivity_ViewBinding(final AuditManPersonalMessageActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class, so a
    // layout change fails here instead of leaving a null field.
    target.riv_header = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'riv_header'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_entry_time = Utils.findRequiredViewAsType(source, R.id.tv_entry_time, "field 'tv_entry_time'", TextView.class);
    target.tv_turn_time = Utils.findRequiredViewAsType(source, R.id.tv_turn_time, "field 'tv_turn_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_inspection_task, "field 'll_inspection_task' and method 'onClikc'");
    target.ll_inspection_task = Utils.castView(view, R.id.ll_inspection_task, "field 'll_inspection_task'", LinearLayout.class);
    llInspectionTaskView = view;
    // All three listeners call the same onClikc, which tells the taps apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspection_foot_print, "field 'll_inspection_foot_print' and method 'onClikc'");
    target.ll_inspection_foot_print = Utils.castView(view, R.id.ll_inspection_foot_print, "field 'll_inspection_foot_print'", LinearLayout.class);
    llInspectionFootPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClikc'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClikc(p0);
      }
    });
    target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");

    // The title string comes from the resources of the root view's context, so it follows that
    // context's current locale and configuration.
    Context context = source.getContext();
    target.audit_manager_show_audit_man_info_title = context.getResources().getString(R.string.audit_manager_show_audit_man_info_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditManPersonalMessageActivity target = this.target;
    // A second unbind finds the target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_header = null;
    target.tv_name = null;
    target.tv_no = null;
    target.tv_position = null;
    target.tv_phone = null;
    target.tv_middle = null;
    target.tv_type = null;
    target.tv_address = null;
    target.tv_entry_time = null;
    target.tv_turn_time = null;
    target.ll_inspection_task = null;
    target.ll_inspection_foot_print = null;
    target.ll_left = null;
    target.rl_title_root = null;
    target.view_line = null;

    // Removing each listener breaks the reference chain from the views back to the activity.
    llInspectionTaskView.setOnClickListener(null);
    llInspectionTaskView = null;
    llInspectionFootPrintView.setOnClickListener(null);
    llInspectionFootPrintView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
