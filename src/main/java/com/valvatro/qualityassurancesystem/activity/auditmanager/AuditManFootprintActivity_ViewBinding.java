/*
 * Binds the footprint screen's detail panel, title bar and info text views into fields of
 * AuditManFootprintActivity, and routes clicks on ll_left and ll_middle to its single onClick. The
 * constructor finds each id under the root view and casts it to its field type; a missing required
 * view fails with an error naming the field. unbind clears every bound field and both listeners,
 * and throws if it is called twice.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class AuditManFootprintActivity_ViewBinding implements Unbinder {
    private AuditManFootprintActivity target;

    /**
     * Holds the ll_left view so its listener can be removed in unbind.
     */
    private View view2131231136;

    /**
     * Holds the ll_middle view for the same reason.
     */
    private View view2131231141;

    @UiThread
    public AuditManFootprintActivity_ViewBinding(AuditManFootprintActivity target) {
        // The decor view is the search root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuditManFootprintActivity_ViewBinding(final AuditManFootprintActivity target, View source) {
        this.target = target;

        View view;
        // mv_view is not bound here; the activity looks it up itself in onCreate, before binding.
        target.ll_point_msg = Utils.findRequiredViewAsType(source, R.id.ll_point_msg, "field 'll_point_msg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
        target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        view2131231136 = view;
        // Both clickable views share target.onClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_middle, "field 'll_middle' and method 'onClick'");
        target.ll_middle = Utils.castView(view, R.id.ll_middle, "field 'll_middle'", LinearLayout.class);
        view2131231141 = view;
        // The debouncing listener stops a burst of taps on ll_middle from reaching onClick as
        // several clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        target.tv_code_name = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tv_code_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_sigin_type = Utils.findRequiredViewAsType(source, R.id.tv_sigin_type, "field 'tv_sigin_type'", TextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditManFootprintActivity target = this.target;
        // Throws on a second call rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_point_msg = null;
        target.ll_left = null;
        target.ll_middle = null;
        target.tv_middle = null;
        target.tv_code_name = null;
        target.tv_address = null;
        target.tv_sigin_type = null;
        target.tv_area = null;
        target.tv_time = null;
        target.tv_no = null;
        target.tv_name = null;

        // Listeners are detached so neither anonymous listener keeps a reference to the activity.
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
        view2131231141.setOnClickListener(null);
        view2131231141 = null;
    }
}
