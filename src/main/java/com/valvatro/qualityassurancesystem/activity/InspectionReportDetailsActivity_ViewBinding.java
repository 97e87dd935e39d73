/*
 * Wires InspectionReportDetailsActivity to its layout. The constructor looks up each required view
 * in the source tree and stores it in the activity's matching field. For clickable views it also
 * keeps the view in a field here and attaches a debounced listener that forwards to the activity's
 * single onClick(View). It then reads two colors and six strings from the source context into
 * activity fields. unbind() reverses the view part: it nulls the activity's view fields and
 * detaches every listener it attached, and it may run only once per binding.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class InspectionReportDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it becomes null after unbind(), which is how a second unbind() is
     * detected.
     */
    private InspectionReportDetailsActivity target;

    /**
     * One field per view that gets a click listener in the constructor, declared in the same order
     * the constructor assigns them (this one holds ll_left, the next ll_right, down to
     * ll_approval_low last), kept so unbind() can detach each listener.
     */
    private View view7f090163;
    private View view7f090171;
    private View view7f090167;
    private View view7f090168;
    private View view7f090174;
    private View view7f090176;
    private View view7f090178;
    private View view7f090177;
    private View view7f09017b;
    private View view7f090175;
    private View view7f090173;

    @UiThread
    public InspectionReportDetailsActivity_ViewBinding(InspectionReportDetailsActivity target) {
        // Binds against the window's decor view, so every id must already be present in the
        // activity's content; binding before setContentView makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionReportDetailsActivity_ViewBinding(final InspectionReportDetailsActivity target,
                                                       View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field text when the id is absent or the
        // view is not a LinearLayout, so a layout change that drops or retypes a view fails here
        // instead of leaving a null field.
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        // Clickable views are found untyped first so the same view can be cast into the activity
        // field and also kept here for its listener; the description names the method too, so an
        // error shows that the click handler needs the view as well.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
        target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        view7f090163 = view;
        // DebouncingOnClickListener drops clicks on any debounced view until its re-enable task
        // has run on the main thread. Two quick taps, even on two different rows, therefore give a
        // single onClick call, and the handler receives the tapped view as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onClick'");
        target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
        view7f090171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound only with findRequiredViewAsType, such as ll_state, get no listener and no
        // field here, so unbind() only has to null them on the activity.
        target.ll_state = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'll_state'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_commodity, "field 'll_commodity' and method 'onClick'");
        target.ll_commodity = Utils.castView(view, R.id.ll_commodity, "field 'll_commodity'", LinearLayout.class);
        view7f090167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_file, "field 'll_file' and method 'onClick'");
        target.ll_file = Utils.castView(view, R.id.ll_file, "field 'll_file'", LinearLayout.class);
        view7f090168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_check_report, "field 'll_check_report' and method 'onClick'");
        target.ll_check_report = Utils.castView(view, R.id.ll_check_report, "field 'll_check_report'", LinearLayout.class);
        view7f090174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_inspection_pic, "field 'll_inspection_pic' and method 'onClick'");
        target.ll_inspection_pic = Utils.castView(view, R.id.ll_inspection_pic, "field 'll_inspection_pic'", LinearLayout.class);
        view7f090176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'll_delivery' and method 'onClick'");
        target.ll_delivery = Utils.castView(view, R.id.ll_delivery, "field 'll_delivery'", LinearLayout.class);
        view7f090178 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_return is a TextView, yet its clicks go to the same onClick as the LinearLayout rows.
        view = Utils.findRequiredView(source, R.id.tv_return, "field 'tv_return' and method 'onClick'");
        target.tv_return = Utils.castView(view, R.id.tv_return, "field 'tv_return'", TextView.class);
        view7f090177 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_delivery is display-only; unlike tv_return and tv_confirm around it, it gets no
        // listener.
        target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view7f09017b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display fields: each is required, so each id must exist in the layout as a TextView or
        // binding throws before the activity can use any of them.
        target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
        target.tv_sales_area = Utils.findRequiredViewAsType(source, R.id.tv_sales_area, "field 'tv_sales_area'", TextView.class);
        target.tv_international_order = Utils.findRequiredViewAsType(source, R.id.tv_international_order, "field 'tv_international_order'", TextView.class);
        target.tv_supplier_code = Utils.findRequiredViewAsType(source, R.id.tv_supplier_code, "field 'tv_supplier_code'", TextView.class);
        target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
        target.tv_factory_name = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tv_factory_name'", TextView.class);
        target.tv_audit_factory_address = Utils.findRequiredViewAsType(source, R.id.tv_audit_factory_address, "field 'tv_audit_factory_address'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_inspection_address = Utils.findRequiredViewAsType(source, R.id.tv_inspection_address, "field 'tv_inspection_address'", TextView.class);
        target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_upload_audit_pic = Utils.findRequiredViewAsType(source, R.id.tv_upload_audit_pic, "field 'tv_upload_audit_pic'", TextView.class);
        target.tv_upload_product_pic = Utils.findRequiredViewAsType(source, R.id.tv_upload_product_pic, "field 'tv_upload_product_pic'", TextView.class);
        target.tv_schedule_date = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date, "field 'tv_schedule_date'", TextView.class);
        target.tv_report_no = Utils.findRequiredViewAsType(source, R.id.tv_report_no, "field 'tv_report_no'", TextView.class);
        target.tv_report_result = Utils.findRequiredViewAsType(source, R.id.tv_report_result, "field 'tv_report_result'", TextView.class);
        target.tv_commodity_num = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'tv_commodity_num'", TextView.class);
        // ImageViews are type-checked the same way; view_5 and view_2 to view_4 below are bound
        // with findRequiredView, with no cast, because their target type is plain View.
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
        target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
        target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
        target.view_5 = Utils.findRequiredView(source, R.id.view_5, "field 'view_5'");
        target.view_2 = Utils.findRequiredView(source, R.id.view_2, "field 'view_2'");
        target.view_3 = Utils.findRequiredView(source, R.id.view_3, "field 'view_3'");
        target.view_4 = Utils.findRequiredView(source, R.id.view_4, "field 'view_4'");
        // The pager must be a ViewPager from the support library imported here (or a subclass);
        // any other view type fails the cast.
        target.vp_commodity = Utils.findRequiredViewAsType(source, R.id.vp_commodity, "field 'vp_commodity'", ViewPager.class);
        // ll_product_pic is bound after the display fields, but its field and listener are set up
        // just like the rows above.
        view = Utils.findRequiredView(source, R.id.ll_product_pic, "field 'll_product_pic' and method 'onClick'");
        target.ll_product_pic = Utils.castView(view, R.id.ll_product_pic, "field 'll_product_pic'", LinearLayout.class);
        view7f090175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_approval_low gets a listener but no activity field, so view7f090173 is the only
        // reference to it, and unbind() uses that field to detach the listener.
        view = Utils.findRequiredView(source, R.id.ll_approval_low, "method 'onClick'");
        view7f090173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Resources are read once, from the bound view tree's context, so these values reflect
        // that context's configuration at bind time and are not refreshed afterwards.
        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat.getColor returns the resolved color as an int, using the context's theme
        // on platform versions that support themed colors.
        target.mNoPassColor = ContextCompat.getColor(context, R.color.color_d4);
        target.mPassStatColor = ContextCompat.getColor(context, R.color.audit_pass_item_bg);
        // The six strings are copied into plain activity fields, so the activity reads them
        // without a context lookup.
        target.confirmReportSucceed = res.getString(R.string.inspection_msg_is_confirm);
        target.audit_product_pic = res.getString(R.string.audit_product_pic);
        target.upload_audit_product_pic = res.getString(R.string.upload_audit_product_pic);
        target.upload_product_pic = res.getString(R.string.upload_product_pic);
        target.product_pic = res.getString(R.string.product_pic);
        target.return_report_succeed = res.getString(R.string.return_report_succeed);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before any other work, so a second unbind()
        // hits the null check and throws rather than clearing twice.
        InspectionReportDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view fields are nulled; the colors and strings set in the constructor stay on the
        // activity.
        target.ll_bottom = null;
        target.ll_left = null;
        target.ll_right = null;
        target.ll_state = null;
        target.ll_commodity = null;
        target.ll_file = null;
        target.ll_check_report = null;
        target.ll_inspection_pic = null;
        target.ll_delivery = null;
        target.tv_return = null;
        target.tv_delivery = null;
        target.tv_confirm = null;
        target.tv_brand = null;
        target.tv_sales_area = null;
        target.tv_international_order = null;
        target.tv_supplier_code = null;
        target.tv_supplier = null;
        target.tv_factory_name = null;
        target.tv_audit_factory_address = null;
        target.tv_area = null;
        target.tv_inspection_address = null;
        target.tv_contact = null;
        target.tv_phone = null;
        target.tv_upload_audit_pic = null;
        target.tv_upload_product_pic = null;
        target.tv_schedule_date = null;
        target.tv_report_no = null;
        target.tv_report_result = null;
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
        target.ll_product_pic = null;

        // Each anonymous listener captured target, so detaching it drops that reference to the
        // activity. Every one of these views was found in the constructor, so none of these fields
        // is null on the first unbind().
        view7f090163.setOnClickListener(null);
        view7f090163 = null;
        view7f090171.setOnClickListener(null);
        view7f090171 = null;
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
        view7f090168.setOnClickListener(null);
        view7f090168 = null;
        view7f090174.setOnClickListener(null);
        view7f090174 = null;
        view7f090176.setOnClickListener(null);
        view7f090176 = null;
        view7f090178.setOnClickListener(null);
        view7f090178 = null;
        view7f090177.setOnClickListener(null);
        view7f090177 = null;
        view7f09017b.setOnClickListener(null);
        view7f09017b = null;
        view7f090175.setOnClickListener(null);
        view7f090175 = null;
        view7f090173.setOnClickListener(null);
        view7f090173 = null;
    }
}
