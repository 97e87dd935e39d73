/*
 * Connects SpecialRestockProductListActivity to its layout. It looks up six views under a root,
 * stores them in the activity's fields, and routes clicks on ll_left, ll_right and btn_submit to
 * the activity's onClick. Unlike the inspection binding, it loads no string resource. unbind
 * clears the fields and detaches the three listeners.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class SpecialRestockProductListActivity_ViewBinding implements Unbinder {
    private SpecialRestockProductListActivity target;

    private View view2131231136;
    private View view2131231162;
    private View view2131230799;

    @UiThread
    public SpecialRestockProductListActivity_ViewBinding(SpecialRestockProductListActivity target) {
        // Roots the lookup at the decor view, so it finds the views only after setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialRestockProductListActivity_ViewBinding(final SpecialRestockProductListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field description if the id is missing from
        // the layout, so renaming a view id breaks binding at screen start.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
        target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        view2131231136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onClick'");
        target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
        view2131231162 = view;
        // All three clickable views share the one onClick, which dispatches on the view id. The
        // debouncing wrapper ignores a repeat click that arrives before the previous one is
        // processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        view2131230799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are bound by type only and carry no listener.
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SpecialRestockProductListActivity target = this.target;
        // Calling unbind twice fails because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_left = null;
        target.ll_right = null;
        target.btn_submit = null;
        target.tv_middle = null;
        target.tv_right = null;
        target.rv_view = null;

        // Listeners are removed from the kept views so that the anonymous classes, which hold the
        // activity, are released with them.
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
        view2131231162.setOnClickListener(null);
        view2131231162 = null;
        view2131230799.setOnClickListener(null);
        view2131230799 = null;
    }
}
