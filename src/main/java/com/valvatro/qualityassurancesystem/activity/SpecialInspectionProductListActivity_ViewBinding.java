/*
 * Connects SpecialInspectionProductListActivity to its layout. It looks up each annotated view
 * under a root view, stores it in the activity's fields, routes clicks on ll_left and btn_submit
 * to the activity's onClick, and loads the confirm_audit_succeed string. unbind reverses this by
 * clearing the fields and detaching the two listeners it kept references to.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.res.Resources;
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

public class SpecialInspectionProductListActivity_ViewBinding implements Unbinder {
    private SpecialInspectionProductListActivity target;

    private View view2131231136;
    private View view2131230799;

    @UiThread
    public SpecialInspectionProductListActivity_ViewBinding(SpecialInspectionProductListActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set, as onCreate does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpecialInspectionProductListActivity_ViewBinding(final SpecialInspectionProductListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
        target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        view2131231136 = view;
        // The debouncing listener drops repeated clicks that arrive before the previous one has
        // been handled, so a fast double tap on submit triggers one onClick.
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
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        target.confirm_audit_succeed = res.getString(R.string.confirm_audit_succeed);
    }

    @CallSuper
    @Override
    public void unbind() {
        SpecialInspectionProductListActivity target = this.target;
        // A second unbind fails here because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_left = null;
        target.btn_submit = null;
        target.tv_middle = null;
        target.rv_view = null;

        // The stored views are cleared so their listeners, which capture the activity, no longer
        // keep it reachable.
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
        view2131230799.setOnClickListener(null);
        view2131230799 = null;
    }
}
