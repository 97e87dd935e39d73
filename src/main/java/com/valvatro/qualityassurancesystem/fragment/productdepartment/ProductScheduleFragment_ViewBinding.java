/*
 * Binds ProductScheduleFragment's tab rows, labels, underline views, title, pager and left icon to
 * its fields, then releases them in unbind. No click listeners are attached here, so taps on the
 * tab rows reach only listeners the fragment sets itself. The constructor needs the inflated root
 * of the schedule layout. unbind must be called once, after which the fragment's bound fields are
 * null.
 */
package com.valvatro.qualityassurancesystem.fragment.productdepartment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

/**
 * Keeps the fragment only between construction and unbind; null afterwards marks the bindings as
 * cleared.
 */
public class ProductScheduleFragment_ViewBinding implements Unbinder {
  private ProductScheduleFragment target;

  /**
   * Runs on the UI thread after inflation. A missing or mistyped id throws IllegalStateException
   * and stops binding at that field.
   */
  @UiThread
  public ProductScheduleFragment_ViewBinding(ProductScheduleFragment target, View source) {
    this.target = target;

    // The three tab rows are cast to RelativeLayout; changing their type in the layout makes this
    // cast fail.
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    target.rl_audit_factory_apply = Utils.findRequiredViewAsType(source, R.id.rl_audit_factory_apply, "field 'rl_audit_factory_apply'", RelativeLayout.class);
    target.rl_audit_factory_report = Utils.findRequiredViewAsType(source, R.id.rl_audit_factory_report, "field 'rl_audit_factory_report'", RelativeLayout.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_audit_factory_apply = Utils.findRequiredViewAsType(source, R.id.tv_audit_factory_apply, "field 'tv_audit_factory_apply'", TextView.class);
    target.tv_audit_factory_report = Utils.findRequiredViewAsType(source, R.id.tv_audit_factory_report, "field 'tv_audit_factory_report'", TextView.class);
    // tv_middle is the title the fragment fills with a string resource right after binding.
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
    // The three underline views are plain Views, so no cast is needed.
    target.view_audit_factory_report = Utils.findRequiredView(source, R.id.view_audit_factory_report, "field 'view_audit_factory_report'");
    target.view_audit_factory_apply = Utils.findRequiredView(source, R.id.view_audit_factory_apply, "field 'view_audit_factory_apply'");
    target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
    // Must be an AppCompatImageView in the layout, since the cast uses that exact class.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", AppCompatImageView.class);
  }

  /**
   * Clears the fragment's view fields so the destroyed view tree is not kept alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductScheduleFragment target = this.target;
    // A repeated call throws rather than running the null assignments twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here; a newly bound field needs a matching
    // line.
    target.rl_all = null;
    target.rl_audit_factory_apply = null;
    target.rl_audit_factory_report = null;
    target.tv_all = null;
    target.tv_audit_factory_apply = null;
    target.tv_audit_factory_report = null;
    target.tv_middle = null;
    target.vp_view = null;
    target.view_audit_factory_report = null;
    target.view_audit_factory_apply = null;
    target.view_all = null;
    target.iv_left = null;
  }
}
