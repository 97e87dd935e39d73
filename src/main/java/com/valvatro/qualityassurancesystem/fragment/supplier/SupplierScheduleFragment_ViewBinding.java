/*
 * Wires a SupplierScheduleFragment to its inflated layout. The constructor looks up each required
 * view under the given root and writes it into the fragment's fields, routes clicks on the two
 * RelativeLayout rows to the fragment's onClick, and loads the title from resources. unbind
 * reverses this exactly once, so it must follow the constructor and must not be called twice.
 */
package com.valvatro.qualityassurancesystem.fragment.supplier;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class SupplierScheduleFragment_ViewBinding implements Unbinder {
    private SupplierScheduleFragment target;

    /**
     * Held here as well as in the fragment so unbind can still reach these two views to remove
     * their click listeners after the fragment's references are nulled.
     */
    private View viewRlAuditApply;
    private View viewRlAuditReport;

    @UiThread
    public SupplierScheduleFragment_ViewBinding(final SupplierScheduleFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted description
        // names the field and method in that error; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.rl_audit_apply, "field 'rl_audit_apply' and method 'onClick'");
        target.rl_audit_apply = Utils.castView(view, R.id.rl_audit_apply, "field 'rl_audit_apply'", RelativeLayout.class);
        viewRlAuditApply = view;
        // A debouncing listener drops a rapid repeat click; target.onClick receives the clicked
        // view so it can tell the two rows apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_audit_report, "field 'rl_audit_report' and method 'onClick'");
        target.rl_audit_report = Utils.castView(view, R.id.rl_audit_report, "field 'rl_audit_report'", RelativeLayout.class);
        viewRlAuditReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_audit_apply = Utils.findRequiredViewAsType(source, R.id.tv_audit_apply, "field 'tv_audit_apply'", TextView.class);
        target.tv_audit_report = Utils.findRequiredViewAsType(source, R.id.tv_audit_report, "field 'tv_audit_report'", TextView.class);
        target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
        target.view_audit_report = Utils.findRequiredView(source, R.id.view_audit_report, "field 'view_audit_report'");
        target.view_audit_apply = Utils.findRequiredView(source, R.id.view_audit_apply, "field 'view_audit_apply'");
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", AppCompatImageView.class);
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);

        // The title is read through the source view's context, so it follows that context's locale
        // and configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.title = res.getString(R.string.waitting_to_do);
    }

    @Override
    @CallSuper
    public void unbind() {
        SupplierScheduleFragment target = this.target;
        // A null target means unbind has already run, so a second call fails here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_audit_apply = null;
        target.rl_audit_report = null;
        target.tv_audit_apply = null;
        target.tv_audit_report = null;
        target.vp_view = null;
        target.view_audit_report = null;
        target.view_audit_apply = null;
        target.iv_left = null;
        target.tv_middle = null;

        viewRlAuditApply.setOnClickListener(null);
        viewRlAuditApply = null;
        viewRlAuditReport.setOnClickListener(null);
        viewRlAuditReport = null;
    }
}
