/*
 * Binds the views and string resources of an AuditFactoryApplyDetailsActivity into its fields and
 * routes clicks on four views to its onClick. The constructor looks up each view by id under the
 * source view, using Butter Knife's Utils, which fails at once on a missing or wrongly typed view.
 * It sets a debouncing click listener on each of the four clickable views and keeps those views in
 * its own fields so that unbind can detach them. unbind is meant to run once after binding: it
 * clears the target's view fields and the listeners, and a second call throws.
 */
package com.valvatro.qualityassurancesystem.activity;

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

public class AuditFactoryApplyDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, which is what unbind checks first.
   */
  private AuditFactoryApplyDetailsActivity target;

  /**
   * Keeps the tv_fail_pass view so unbind can remove its listener; the next three fields do the
   * same for tv_pass, ll_check_pdf and ll_left.
   */
  private View view2131231552;

  private View view2131231635;

  private View view2131231098;

  private View view2131231136;

  @UiThread
  public AuditFactoryApplyDetailsActivity_ViewBinding(AuditFactoryApplyDetailsActivity target) {
    // Binds against the window's decor view, so lookups search the whole window; the layout must
    // already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditFactoryApplyDetailsActivity_ViewBinding(final AuditFactoryApplyDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws when the view is not a TextView; the description text only feeds those
    // error messages.
    view = Utils.findRequiredView(source, R.id.tv_fail_pass, "field 'tv_fail_pass' and method 'onClick'");
    target.tv_fail_pass = Utils.castView(view, R.id.tv_fail_pass, "field 'tv_fail_pass'", TextView.class);
    view2131231552 = view;
    // A rapid double tap reaches the activity's onClick once; the clicked view is passed on so
    // onClick can switch on its id, as it does for all four.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tv_pass' and method 'onClick'");
    target.tv_pass = Utils.castView(view, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    view2131231635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only views are found and type-checked in one call and get no listener.
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
    target.tv_supplier_code = Utils.findRequiredViewAsType(source, R.id.tv_supplier_code, "field 'tv_supplier_code'", TextView.class);
    target.tv_factory_name = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tv_factory_name'", TextView.class);
    target.tv_factory_address = Utils.findRequiredViewAsType(source, R.id.tv_factory_address, "field 'tv_factory_address'", TextView.class);
    target.tv_get_product = Utils.findRequiredViewAsType(source, R.id.tv_get_product, "field 'tv_get_product'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_number_of_worker = Utils.findRequiredViewAsType(source, R.id.tv_number_of_worker, "field 'tv_number_of_worker'", TextView.class);
    target.tv_plant_area = Utils.findRequiredViewAsType(source, R.id.tv_plant_area, "field 'tv_plant_area'", TextView.class);
    target.tv_if_has_certifiaction = Utils.findRequiredViewAsType(source, R.id.tv_if_has_certifiaction, "field 'tv_if_has_certifiaction'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_pdf, "field 'll_check_pdf' and method 'onClick'");
    target.ll_check_pdf = Utils.castView(view, R.id.ll_check_pdf, "field 'll_check_pdf'", LinearLayout.class);
    view2131231098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view2131231136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ll_apply_state = Utils.findRequiredViewAsType(source, R.id.ll_apply_state, "field 'll_apply_state'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.iv_product_depart_review_state = Utils.findRequiredViewAsType(source, R.id.iv_product_depart_review_state, "field 'iv_product_depart_review_state'", ImageView.class);
    target.iv_audit_factory_manager_review_state = Utils.findRequiredViewAsType(source, R.id.iv_audit_factory_manager_review_state, "field 'iv_audit_factory_manager_review_state'", ImageView.class);
    target.iv_finally_review_state = Utils.findRequiredViewAsType(source, R.id.iv_finally_review_state, "field 'iv_finally_review_state'", ImageView.class);
    // These four are bound as plain Views with no cast, so any widget type in the layout matches.
    target.view_product_department_2 = Utils.findRequiredView(source, R.id.view_product_department_2, "field 'view_product_department_2'");
    target.view_manager_1 = Utils.findRequiredView(source, R.id.view_manager_1, "field 'view_manager_1'");
    target.view_manager_2 = Utils.findRequiredView(source, R.id.view_manager_2, "field 'view_manager_2'");
    target.view_review_1 = Utils.findRequiredView(source, R.id.view_review_1, "field 'view_review_1'");

    // Strings come from the source view's context resources, so they follow that context's
    // configuration such as locale; they are read once here and never refreshed.
    Resources res = source.getContext().getResources();
    target.have = res.getString(R.string.have);
    target.none = res.getString(R.string.none);
    target.jiankang_type = res.getString(R.string.jiankang_type);
    target.shenghuo_type = res.getString(R.string.shenghuo_type);
    target.jijie_type = res.getString(R.string.jijie_type);
    target.shuma_type = res.getString(R.string.shuma_type);
    target.jingping_type = res.getString(R.string.jingping_type);
    target.wenju_type = res.getString(R.string.wenju_type);
    target.jiaju_type = res.getString(R.string.jiaju_type);
    target.shiping_type = res.getString(R.string.shiping_type);
    target.shipingxilie_type = res.getString(R.string.shipingxilie_type);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFactoryApplyDetailsActivity target = this.target;
    // A second unbind throws instead of silently clearing again; target is nulled before the
    // fields so the check holds even if a later step fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to its bound views, so any code touching them
    // after unbind gets null.
    target.tv_fail_pass = null;
    target.tv_pass = null;
    target.tv_apply_time = null;
    target.tv_contact = null;
    target.tv_supplier_name = null;
    target.tv_supplier_code = null;
    target.tv_factory_name = null;
    target.tv_factory_address = null;
    target.tv_get_product = null;
    target.tv_type = null;
    target.tv_year = null;
    target.tv_number_of_worker = null;
    target.tv_plant_area = null;
    target.tv_if_has_certifiaction = null;
    target.tv_industry = null;
    target.ll_check_pdf = null;
    target.tv_middle = null;
    target.ll_left = null;
    target.ll_apply_state = null;
    target.ll_bottom = null;
    target.iv_product_depart_review_state = null;
    target.iv_audit_factory_manager_review_state = null;
    target.iv_finally_review_state = null;
    target.view_product_department_2 = null;
    target.view_manager_1 = null;
    target.view_manager_2 = null;
    target.view_review_1 = null;

    // Each anonymous listener holds the target, so the listeners are removed as well; the string
    // fields set on the target are left as they are.
    view2131231552.setOnClickListener(null);
    view2131231552 = null;
    view2131231635.setOnClickListener(null);
    view2131231635 = null;
    view2131231098.setOnClickListener(null);
    view2131231098 = null;
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
  }
}
