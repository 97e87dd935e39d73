/*
 * Connects the layout of the inspection application detail screen to
 * InspectionApplyDetailActivity. It looks up each view by id, stores it in the activity's matching
 * field, attaches click listeners that forward to the activity, and reads one string resource. The
 * constructor does all the binding in one pass, and unbind reverses it by nulling the activity's
 * fields and detaching the listeners. Each view that carries a listener is also held here in a
 * private field, so unbind can detach it even when the activity keeps no reference to it, as with
 * llt_phone and ll_approval_low. Binding must run after the activity's content view is set,
 * because every lookup is required.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class InspectionApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private InspectionApplyDetailActivity target;

  /**
   * Each view with a click listener gets one field like this, kept only so unbind can clear that
   * listener.
   */
  private View llLeftView;

  private View llRightView;

  private View llCommodityView;

  private View llFileView;

  private View tvReturnView;

  private View tvConfirmView;

  private View llAnnouncementView;

  private View lltPhoneView;

  private View llApprovalLowView;

  @UiThread
  public InspectionApplyDetailActivity_ViewBinding(InspectionApplyDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated through setContentView, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionApplyDetailActivity_ViewBinding(final InspectionApplyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout missing
    // any of these ids fails here rather than later through a null field. The description string
    // only feeds that error message.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    // Butter Knife's debouncing listener drops repeated clicks that arrive before it re-enables
    // itself on the main thread, so a fast double tap reaches onClick once. Every clickable view
    // except ll_approval_low routes to the same target.onClick, which must tell them apart by the
    // id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onClick'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are bound and type-checked but get no listener, so unbind only has to
    // null their fields.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_commodity, "field 'll_commodity' and method 'onClick'");
    target.ll_commodity = Utils.castView(view, R.id.ll_commodity, "field 'll_commodity'", LinearLayout.class);
    llCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_file, "field 'll_file' and method 'onClick'");
    target.ll_file = Utils.castView(view, R.id.ll_file, "field 'll_file'", LinearLayout.class);
    llFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tv_return' and method 'onClick'");
    target.tv_return = Utils.castView(view, R.id.tv_return, "field 'tv_return'", TextView.class);
    tvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.tv_sales_area = Utils.findRequiredViewAsType(source, R.id.tv_sales_area, "field 'tv_sales_area'", TextView.class);
    target.tv_international_order = Utils.findRequiredViewAsType(source, R.id.tv_international_order, "field 'tv_international_order'", TextView.class);
    target.tv_supplier_code = Utils.findRequiredViewAsType(source, R.id.tv_supplier_code, "field 'tv_supplier_code'", TextView.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.tv_factory_name = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tv_factory_name'", TextView.class);
    target.tv_audit_factory_address = Utils.findRequiredViewAsType(source, R.id.tv_audit_factory_address, "field 'tv_audit_factory_address'", TextView.class);
    target.tv_apply_no = Utils.findRequiredViewAsType(source, R.id.tv_apply_no, "field 'tv_apply_no'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_inspection_address = Utils.findRequiredViewAsType(source, R.id.tv_inspection_address, "field 'tv_inspection_address'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_schedule_date = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date, "field 'tv_schedule_date'", TextView.class);
    target.tv_commodity_num = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'tv_commodity_num'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    // view_2 to view_5 are bound as plain View, so no type cast is checked for them.
    target.view_5 = Utils.findRequiredView(source, R.id.view_5, "field 'view_5'");
    target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
    target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
    target.view_4 = Utils.findRequiredView(source, R.id.view_4, "field 'view_4'");
    target.vp_commodity = Utils.findRequiredViewAsType(source, R.id.vp_commodity, "field 'vp_commodity'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_announcement, "field 'll_announcement' and method 'onClick'");
    target.ll_announcement = Utils.castView(view, R.id.ll_announcement, "field 'll_announcement'", LinearLayout.class);
    llAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llt_phone has a click handler but no activity field, so only lltPhoneView holds a reference
    // to it.
    view = Utils.findRequiredView(source, R.id.llt_phone, "method 'onClick'");
    lltPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_approval_low calls a handler that takes no arguments instead of onClick, so the clicked
    // view is not passed on.
    view = Utils.findRequiredView(source, R.id.ll_approval_low, "method 'll_approval_low_onClick'");
    llApprovalLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_approval_low_onClick();
      }
    });
    // The string is read once at bind time from the source view's context, so it follows the
    // resources in effect when binding ran.
    Context context = source.getContext();
    target.return_succeed = context.getResources().getString(R.string.return_succeed);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionApplyDetailActivity target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no view references; any activity code that touches these
    // fields after unbind sees null.
    target.ll_left = null;
    target.ll_right = null;
    target.ll_bottom = null;
    target.ll_state = null;
    target.ll_commodity = null;
    target.ll_file = null;
    target.tv_middle = null;
    target.tv_return = null;
    target.tv_confirm = null;
    target.tv_brand = null;
    target.tv_sales_area = null;
    target.tv_international_order = null;
    target.tv_supplier_code = null;
    target.tv_supplier = null;
    target.tv_factory_name = null;
    target.tv_audit_factory_address = null;
    target.tv_apply_no = null;
    target.tv_area = null;
    target.tv_inspection_address = null;
    target.tv_contact = null;
    target.tv_phone = null;
    target.tv_schedule_date = null;
    target.tv_commodity_num = null;
    target.iv_right = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.view_5 = null;
    target.view_2 = null;
    target.view_3 = null;
    target.view_4 = null;
    target.vp_commodity = null;
    target.ll_announcement = null;

    // Clearing each listener breaks the link from the view back to the activity, which the
    // anonymous listeners hold through target.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llCommodityView.setOnClickListener(null);
    llCommodityView = null;
    llFileView.setOnClickListener(null);
    llFileView = null;
    tvReturnView.setOnClickListener(null);
    tvReturnView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llAnnouncementView.setOnClickListener(null);
    llAnnouncementView = null;
    lltPhoneView.setOnClickListener(null);
    lltPhoneView = null;
    llApprovalLowView.setOnClickListener(null);
    llApprovalLowView = null;
  }
}
