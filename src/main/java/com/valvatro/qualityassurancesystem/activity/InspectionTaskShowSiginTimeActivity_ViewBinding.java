/*
 * Connects InspectionTaskShowSiginTimeActivity to its layout for ButterKnife. The constructor
 * finds the back view, title and RecyclerView and routes back clicks to target.onClick through a
 * debounced listener. unbind clears these fields and the listener once, and throws if it is called
 * again.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class InspectionTaskShowSiginTimeActivity_ViewBinding implements Unbinder {
    private InspectionTaskShowSiginTimeActivity target;

    /**
     * Holds the clicked view so that unbind can detach its listener.
     */
    private View view7f0900aa;

    @UiThread
    public InspectionTaskShowSiginTimeActivity_ViewBinding(InspectionTaskShowSiginTimeActivity target) {
        // Binds against the window's decor view, so it must run after setContentView has filled
        // the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionTaskShowSiginTimeActivity_ViewBinding(final InspectionTaskShowSiginTimeActivity target, View source) {
        this.target = target;

        View view;
        // This lookup fails with the quoted description if ll_left is missing or is not a
        // LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
        target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InspectionTaskShowSiginTimeActivity target = this.target;
        // Clearing target before nulling the views makes a repeated unbind throw instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_left = null;
        target.tv_middle = null;
        target.rv_view = null;

        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
    }
}
