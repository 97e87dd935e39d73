/*
 * Binds the fifteen views of the task row holder from its inflated item view, and clears them on
 * unbind. Each field is looked up by its layout id, and a missing id or a wrong view type throws
 * while the holder is being built. view_point is taken as a plain View because it only has its
 * background resource changed. The other fields are cast to the widget types the holder declares.
 * After unbind the holder's view fields are null, and a second unbind throws.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class AuditManScheduleArrangementAdapter$MyHolder_ViewBinding implements Unbinder {
  private AuditManScheduleArrangementAdapter.MyHolder target;

  @UiThread
  public AuditManScheduleArrangementAdapter$MyHolder_ViewBinding(
      AuditManScheduleArrangementAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredView does no type check, which is enough for a field declared as View.
    target.view_point = Utils.findRequiredView(source, R.id.view_point, "field 'view_point'");
    target.tv_task_state = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'tv_task_state'", TextView.class);
    target.tv_ranges = Utils.findRequiredViewAsType(source, R.id.tv_ranges, "field 'tv_ranges'", TextView.class);
    target.tv_name_or_notice = Utils.findRequiredViewAsType(source, R.id.tv_name_or_notice, "field 'tv_name_or_notice'", TextView.class);
    target.tv_factory_name = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tv_factory_name'", TextView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_sku_num = Utils.findRequiredViewAsType(source, R.id.tv_sku_num, "field 'tv_sku_num'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_audit_apply = Utils.findRequiredViewAsType(source, R.id.tv_audit_apply, "field 'tv_audit_apply'", TextView.class);
    target.tv_audit_report = Utils.findRequiredViewAsType(source, R.id.tv_audit_report, "field 'tv_audit_report'", TextView.class);
    // The two LinearLayouts are rows whose visibility the adapter toggles as a whole, so they are
    // bound as layouts rather than through their children.
    target.ll_sigin_state = Utils.findRequiredViewAsType(source, R.id.ll_sigin_state, "field 'll_sigin_state'", LinearLayout.class);
    target.ll_apply_msg = Utils.findRequiredViewAsType(source, R.id.ll_apply_msg, "field 'll_apply_msg'", LinearLayout.class);
    // The icon is bound as AppCompatImageView. If the layout declares a plain ImageView, this cast
    // check fails when the holder is built.
    target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", AppCompatImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AuditManScheduleArrangementAdapter.MyHolder target = this.target;
    // The target is read into a local and the field is nulled before any clearing. A repeated call
    // then throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the holder no longer keeps the item's view tree reachable
    // through these references.
    target.view_point = null;
    target.tv_task_state = null;
    target.tv_ranges = null;
    target.tv_name_or_notice = null;
    target.tv_factory_name = null;
    target.tv_order_no = null;
    target.tv_sku_num = null;
    target.tv_num = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_audit_apply = null;
    target.tv_audit_report = null;
    target.ll_sigin_state = null;
    target.ll_apply_msg = null;
    target.iv_time = null;
  }
}
