/*
 * Resolves FactoryListActivity's list, refresh layout, placeholder views, title bar widgets and
 * factory label from one root view, failing early when a required id is absent from the layout.
 * Both click targets call the same activity onClick(View), so that method has to tell them apart
 * by the view passed in. The binding holds the activity until unbind, which can run only once.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FactoryListActivity's views to its fields and routes ll_left and btn_refresh clicks to
 * onClick. unbind releases the views and the listeners.
 */
public class FactoryListActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private FactoryListActivity target;

    /**
     * The ll_left view, kept only so unbind can remove its click listener.
     */
    private View view2131231136;
    /**
     * The btn_refresh view, kept for the same reason.
     */
    private View btnRefreshView;

    /**
     * Binds against the activity's whole window decor view, so the content view must already be
     * set when this runs.
     */
    @UiThread
    public FactoryListActivity_ViewBinding(FactoryListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FactoryListActivity_ViewBinding(final FactoryListActivity target, View source) {
        this.target = target;

        View view;
        target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
        target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
        target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
        target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
        target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
        // Looked up as a plain View first, so the same reference serves as the field, the listener
        // holder and the stored handle for unbind.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
        target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
        btnRefreshView = view;
        // The debouncing listener ignores rapid repeat taps within the same main-thread frame
        // before forwarding the clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
        target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        view2131231136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);

        // factory is filled from a string resource through the root view's context, not from any
        // view, so unbind leaves it set.
        Context context = source.getContext();
        target.factory = context.getResources().getString(R.string.audit_factory_manager_facotory);
    }

    @CallSuper
    @Override
    public void unbind() {
        FactoryListActivity target = this.target;
        // A second call fails here instead of dereferencing the click views that the first call
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_view = null;
        target.srl_refresh_layout = null;
        target.view_no_data = null;
        target.view_connect_fail = null;
        target.view_refresh = null;
        target.btn_refresh = null;
        target.ll_left = null;
        target.iv_right = null;
        target.tv_middle = null;

        // Removing the listeners stops the views from reaching the activity through the anonymous
        // listener classes.
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}
