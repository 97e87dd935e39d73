/*
 * Connects AuditFactoryReportDetailsActivity's fields to its layout views and loads several string
 * resources into the activity's fields. Three views, the PDF row and the pass and return labels,
 * also get click listeners that send the clicked view to the activity's single onClick. The
 * constructor finds views by id, casts them to their declared classes and keeps references to the
 * clickable ones. It then reads the strings from the resources of the source view's context.
 * unbind clears the view fields, then detaches the three listeners. Calling it a second time
 * throws.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class AuditFactoryReportDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null value to refuse a second call.
   */
  private AuditFactoryReportDetailsActivity target;

  /**
   * Kept apart from target.ll_check_pdf so that unbind can still remove the listener after it has
   * nulled the target's fields.
   */
  private View llCheckPdfView;

  private View tvPassView;

  private View tvReturnView;

  @UiThread
  public AuditFactoryReportDetailsActivity_ViewBinding(AuditFactoryReportDetailsActivity target) {
    // Uses the window's decor view as the search root, so this constructor works only after the
    // content view is set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditFactoryReportDetailsActivity_ViewBinding(final AuditFactoryReportDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws at once, and the quoted text names the
    // field in the error.
    target.ll_apply_state = Utils.findRequiredViewAsType(source, R.id.ll_apply_state, "field 'll_apply_state'", LinearLayout.class);
    // Found as a plain View first, so the same object can be stored in the typed field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_check_pdf, "field 'll_check_pdf' and method 'onClick'");
    target.ll_check_pdf = Utils.castView(view, R.id.ll_check_pdf, "field 'll_check_pdf'", LinearLayout.class);
    llCheckPdfView = view;
    // The debouncing listener ignores a second click while the first is still pending, so one
    // quick double tap triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_state_1 = Utils.findRequiredViewAsType(source, R.id.iv_state_1, "field 'iv_state_1'", ImageView.class);
    target.iv_state_2 = Utils.findRequiredViewAsType(source, R.id.iv_state_2, "field 'iv_state_2'", ImageView.class);
    target.iv_state_3 = Utils.findRequiredViewAsType(source, R.id.iv_state_3, "field 'iv_state_3'", ImageView.class);
    target.iv_state_4 = Utils.findRequiredViewAsType(source, R.id.iv_state_4, "field 'iv_state_4'", ImageView.class);
    // The connector views follow a fixed pattern: step 1 has only a right link, step 4 only a left
    // one, and steps 2 and 3 have both.
    target.view_state_1_right = Utils.findRequiredView(source, R.id.view_state_1_right, "field 'view_state_1_right'");
    target.view_state_2_left = Utils.findRequiredView(source, R.id.view_state_2_left, "field 'view_state_2_left'");
    target.view_state_2_right = Utils.findRequiredView(source, R.id.view_state_2_right, "field 'view_state_2_right'");
    target.view_state_3_left = Utils.findRequiredView(source, R.id.view_state_3_left, "field 'view_state_3_left'");
    target.view_state_3_right = Utils.findRequiredView(source, R.id.view_state_3_right, "field 'view_state_3_right'");
    target.view_state_4_left = Utils.findRequiredView(source, R.id.view_state_4_left, "field 'view_state_4_left'");
    target.tv_state_2 = Utils.findRequiredViewAsType(source, R.id.tv_state_2, "field 'tv_state_2'", TextView.class);
    target.tv_state_3 = Utils.findRequiredViewAsType(source, R.id.tv_state_3, "field 'tv_state_3'", TextView.class);
    target.tv_state_4 = Utils.findRequiredViewAsType(source, R.id.tv_state_4, "field 'tv_state_4'", TextView.class);
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
    target.tv_report_no = Utils.findRequiredViewAsType(source, R.id.tv_report_no, "field 'tv_report_no'", TextView.class);
    target.tv_factory_name = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tv_factory_name'", TextView.class);
    target.tv_audit_factory_date = Utils.findRequiredViewAsType(source, R.id.tv_audit_factory_date, "field 'tv_audit_factory_date'", TextView.class);
    target.tv_factory_address = Utils.findRequiredViewAsType(source, R.id.tv_factory_address, "field 'tv_factory_address'", TextView.class);
    target.tv_audit_factory_address = Utils.findRequiredViewAsType(source, R.id.tv_audit_factory_address, "field 'tv_audit_factory_address'", TextView.class);
    target.tv_audit_man = Utils.findRequiredViewAsType(source, R.id.tv_audit_man, "field 'tv_audit_man'", TextView.class);
    target.tv_third_organization_name = Utils.findRequiredViewAsType(source, R.id.tv_third_organization_name, "field 'tv_third_organization_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_audit_fraction = Utils.findRequiredViewAsType(source, R.id.tv_audit_fraction, "field 'tv_audit_fraction'", TextView.class);
    target.tv_primary_item_no_match = Utils.findRequiredViewAsType(source, R.id.tv_primary_item_no_match, "field 'tv_primary_item_no_match'", TextView.class);
    // tv_pass and tv_return are TextViews used as buttons. They share onClick with ll_check_pdf,
    // which must tell all three apart from the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tv_pass' and method 'onClick'");
    target.tv_pass = Utils.castView(view, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tv_return' and method 'onClick'");
    target.tv_return = Utils.castView(view, R.id.tv_return, "field 'tv_return'", TextView.class);
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // Unlike the three views above, ll_left gets no listener in this binding, so any click
    // handling for it has to be set up elsewhere.
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The strings come from the source view's context, so they follow that context's current
    // configuration, such as its locale, at the time of binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.return_audit_report_succeed = res.getString(R.string.return_audit_report_succeed);
    target.uploading_some_pic = res.getString(R.string.uploading_some_pic);
    // Some field names differ from their resource names, so look up the resource id on the
    // right-hand side, not the field name, when changing text.
    target.changFinish = res.getString(R.string.applicationFactoryManagerSureModify);
    target.base_wait_change = res.getString(R.string.applicationReportNeedChangeBaseNoFit);
    target.primary_wait_change = res.getString(R.string.applicationReportNeedChangePrimaryNoFit);
    target.loading_default_tip = res.getString(R.string.loading_default_tip);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFactoryReportDetailsActivity target = this.target;
    // A binding can be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are nulled here. The string fields read in the constructor stay set on the
    // activity.
    target.ll_apply_state = null;
    target.ll_check_pdf = null;
    target.iv_state_1 = null;
    target.iv_state_2 = null;
    target.iv_state_3 = null;
    target.iv_state_4 = null;
    target.view_state_1_right = null;
    target.view_state_2_left = null;
    target.view_state_2_right = null;
    target.view_state_3_left = null;
    target.view_state_3_right = null;
    target.view_state_4_left = null;
    target.tv_state_2 = null;
    target.tv_state_3 = null;
    target.tv_state_4 = null;
    target.tv_supplier_name = null;
    target.tv_report_no = null;
    target.tv_factory_name = null;
    target.tv_audit_factory_date = null;
    target.tv_factory_address = null;
    target.tv_audit_factory_address = null;
    target.tv_audit_man = null;
    target.tv_third_organization_name = null;
    target.tv_type = null;
    target.tv_audit_fraction = null;
    target.tv_primary_item_no_match = null;
    target.tv_pass = null;
    target.tv_return = null;
    target.tv_middle = null;
    target.ll_left = null;
    target.ll_bottom = null;

    // Removing each listener drops the anonymous class's reference to the activity, then the kept
    // view reference is released.
    llCheckPdfView.setOnClickListener(null);
    llCheckPdfView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
  }
}
