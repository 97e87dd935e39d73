/*
 * Binds the remarks activity's text box, title, submit label and two header rows, and routes
 * clicks on both rows to the activity's onClick through debounced listeners. It also copies two
 * strings from resources into the activity. unbind() nulls the view fields and detaches both
 * listeners, and it throws if the binding was already cleared.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class InspectionTaskAuditManAndManagerRemarksActivity_ViewBinding implements Unbinder {
    private InspectionTaskAuditManAndManagerRemarksActivity target;

    /**
     * Hold the ll_left and ll_right views so unbind() can remove their listeners.
     */
    private View view7f090163;
    private View view7f090171;

    @UiThread
    public InspectionTaskAuditManAndManagerRemarksActivity_ViewBinding(InspectionTaskAuditManAndManagerRemarksActivity target) {
        // Looks ids up from the window's decor view, so the layout must already be set; the
        // activity's onCreate binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionTaskAuditManAndManagerRemarksActivity_ViewBinding(final InspectionTaskAuditManAndManagerRemarksActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a wrong view type throws with the quoted field
        // name before onCreate reaches any use of the views.
        target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
        target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        view7f090163 = view;
        // Both rows share onClick. The debounce drops a second tap that comes before its re-enable
        // task runs, so a quick double tap on submit does not finish and return twice.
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
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);

        // Strings are read once, at bind time; confirm_submit becomes the submit label in onCreate
        // when editing is allowed.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.confirm_submit = res.getString(R.string.confirm_submit);
        target.audit_man = res.getString(R.string.audit_man);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionTaskAuditManAndManagerRemarksActivity target = this.target;
        // target is nulled just below, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_remarks = null;
        target.ll_left = null;
        target.ll_right = null;
        target.tv_middle = null;
        target.tv_right = null;

        // Removing the listeners ends their reference to the activity through the captured target.
        view7f090163.setOnClickListener(null);
        view7f090163 = null;
        view7f090171.setOnClickListener(null);
        view7f090171 = null;
    }
}
