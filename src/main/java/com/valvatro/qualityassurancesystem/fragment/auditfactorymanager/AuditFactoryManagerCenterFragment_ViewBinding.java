/*
 * Binds the center fragment's view fields to views found under a source view, loads five string
 * resources into fragment fields, and routes clicks on five of those views to the fragment's
 * single onClick method. The constructor does all binding at once and must run on the UI thread
 * after the layout holding every listed id exists. unbind undoes the binding: it clears the
 * fragment's view fields, then detaches the five click listeners. The target field is the shared
 * state between the two, and clearing it first makes a second unbind fail instead of touching
 * released views.
 */
package com.valvatro.qualityassurancesystem.fragment.auditfactorymanager;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.SupplierLevelView;

public class AuditFactoryManagerCenterFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set in the constructor and set to null in unbind, which is how a
     * repeated unbind is detected.
     */
    private AuditFactoryManagerCenterFragment target;

    /**
     * The five clickable views are kept here only so unbind can remove their listeners, because
     * the matching fragment fields are nulled before that step runs.
     */
    private View view7f080131;
    private View view7f08026a;
    private View view7f08027f;
    private View view7f080271;
    private View view7f0801b0;

    @UiThread
    public AuditFactoryManagerCenterFragment_ViewBinding(final AuditFactoryManagerCenterFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception if the id is missing from the layout or the
        // view has another type; the quoted text names the field in that message so a layout
        // mismatch points straight at the right member.
        target.riv_header = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'riv_header'", RoundedImageView.class);
        target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", ProgressBar.class);
        target.tv_progress_text_show = Utils.findRequiredViewAsType(source, R.id.tv_progress_text_show, "field 'tv_progress_text_show'", TextView.class);
        target.tv_audit_factory_rate = Utils.findRequiredViewAsType(source, R.id.tv_audit_factory_rate, "field 'tv_audit_factory_rate'", TextView.class);
        target.tv_supplier_num = Utils.findRequiredViewAsType(source, R.id.tv_supplier_num, "field 'tv_supplier_num'", TextView.class);
        target.tv_waitting_to_do_num = Utils.findRequiredViewAsType(source, R.id.tv_waitting_to_do_num, "field 'tv_waitting_to_do_num'", TextView.class);
        target.tv_doing_task_num = Utils.findRequiredViewAsType(source, R.id.tv_doing_task_num, "field 'tv_doing_task_num'", TextView.class);
        target.tv_finish_task_num = Utils.findRequiredViewAsType(source, R.id.tv_finish_task_num, "field 'tv_finish_task_num'", TextView.class);
        target.tv_a_leve_rate = Utils.findRequiredViewAsType(source, R.id.tv_a_leve_rate, "field 'tv_a_leve_rate'", TextView.class);
        target.tv_level_A_num = Utils.findRequiredViewAsType(source, R.id.tv_level_A_num, "field 'tv_level_A_num'", TextView.class);
        target.slv_a_level = Utils.findRequiredViewAsType(source, R.id.slv_a_level, "field 'slv_a_level'", SupplierLevelView.class);
        target.tv_b_level_rate = Utils.findRequiredViewAsType(source, R.id.tv_b_level_rate, "field 'tv_b_level_rate'", TextView.class);
        target.tv_level_B_num = Utils.findRequiredViewAsType(source, R.id.tv_level_B_num, "field 'tv_level_B_num'", TextView.class);
        target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
        target.slv_b_level = Utils.findRequiredViewAsType(source, R.id.slv_b_level, "field 'slv_b_level'", SupplierLevelView.class);
        target.tv_level_C_num = Utils.findRequiredViewAsType(source, R.id.tv_level_C_num, "field 'tv_level_C_num'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_c_level_rate = Utils.findRequiredViewAsType(source, R.id.tv_c_level_rate, "field 'tv_c_level_rate'", TextView.class);
        target.slv_c_level = Utils.findRequiredViewAsType(source, R.id.slv_c_level, "field 'slv_c_level'", SupplierLevelView.class);
        target.iv_progress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'iv_progress'", ImageView.class);
        // Clickable views are looked up once, then cast and stored, so the same view both fills
        // the fragment field and receives the listener; the description also names method
        // 'onClick' for the error message.
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
        target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
        view7f080131 = view;
        // The debouncing listener ignores a click that arrives before the previous accepted
        // click's reset has run, so a quick double tap reaches the fragment once; all five
        // listeners call the same target.onClick, which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_memorandum, "field 'rl_memorandum' and method 'onClick'");
        target.rl_memorandum = Utils.castView(view, R.id.rl_memorandum, "field 'rl_memorandum'", RelativeLayout.class);
        view7f08026a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_system_standard, "field 'rl_system_standard' and method 'onClick'");
        target.rl_system_standard = Utils.castView(view, R.id.rl_system_standard, "field 'rl_system_standard'", RelativeLayout.class);
        view7f08027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_product_standard, "field 'rl_product_standard' and method 'onClick'");
        target.rl_product_standard = Utils.castView(view, R.id.rl_product_standard, "field 'rl_product_standard'", RelativeLayout.class);
        view7f080271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two line charts are bound without listeners, so unbind only has to null their
        // fields.
        target.lc_chart_audit_factory_price = Utils.findRequiredViewAsType(source, R.id.lc_chart_audit_factory_price, "field 'lc_chart_audit_factory_price'", LineChart.class);
        target.lc_chart_each_month_num = Utils.findRequiredViewAsType(source, R.id.lc_chart_each_month_num, "field 'lc_chart_each_month_num'", LineChart.class);
        view = Utils.findRequiredView(source, R.id.ll_personal_data, "field 'll_personal_data' and method 'onClick'");
        target.ll_personal_data = Utils.castView(view, R.id.ll_personal_data, "field 'll_personal_data'", LinearLayout.class);
        view7f0801b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Strings are read once from the source view's context at bind time; the fragment fields
        // keep these values, and unbind does not clear them.
        Resources res = source.getContext().getResources();
        target.a_1_d = res.getString(R.string.a_1_d);
        target.b_1_d = res.getString(R.string.b_1_d);
        target.c_1_d = res.getString(R.string.c_1_d);
        target.supplier_num = res.getString(R.string.supplier_num);
        target.finish = res.getString(R.string.finish);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditFactoryManagerCenterFragment target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-nulled
        // click views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below so the binding no longer references the fragment even if
        // a later step throws.
        this.target = null;

        // Nulling every bound field lets the fragment instance outlive its destroyed view
        // hierarchy without holding those views.
        target.riv_header = null;
        target.sb_progress = null;
        target.tv_progress_text_show = null;
        target.tv_audit_factory_rate = null;
        target.tv_supplier_num = null;
        target.tv_waitting_to_do_num = null;
        target.tv_doing_task_num = null;
        target.tv_finish_task_num = null;
        target.tv_a_leve_rate = null;
        target.tv_level_A_num = null;
        target.slv_a_level = null;
        target.tv_b_level_rate = null;
        target.tv_level_B_num = null;
        target.tv_job = null;
        target.slv_b_level = null;
        target.tv_level_C_num = null;
        target.tv_name = null;
        target.tv_c_level_rate = null;
        target.slv_c_level = null;
        target.iv_progress = null;
        target.iv_setting = null;
        target.rl_memorandum = null;
        target.rl_system_standard = null;
        target.rl_product_standard = null;
        target.lc_chart_audit_factory_price = null;
        target.lc_chart_each_month_num = null;
        target.ll_personal_data = null;

        // Each listener is an inner class that captures target, so removing it breaks the link
        // from the view back to the fragment; the field is then nulled so this object also drops
        // the view.
        view7f080131.setOnClickListener(null);
        view7f080131 = null;
        view7f08026a.setOnClickListener(null);
        view7f08026a = null;
        view7f08027f.setOnClickListener(null);
        view7f08027f = null;
        view7f080271.setOnClickListener(null);
        view7f080271 = null;
        view7f0801b0.setOnClickListener(null);
        view7f0801b0 = null;
    }
}
