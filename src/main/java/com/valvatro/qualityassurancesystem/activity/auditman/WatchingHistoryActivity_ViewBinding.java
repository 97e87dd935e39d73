/*
 * Binds the views of a refreshable list screen into fields of WatchingHistoryActivity and sends
 * clicks on ll_left to its onClick. The constructor searches the given root view for each id,
 * casts the view to its field type, and fails with an error naming the field when a required view
 * is missing. unbind undoes both the fields and the listener, and can be called only once per
 * binding.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WatchingHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private WatchingHistoryActivity target;

    /**
     * Holds the clickable view on its own so unbind can still remove the listener after target's
     * fields are nulled.
     */
    private View view2131231136;

    @UiThread
    public WatchingHistoryActivity_ViewBinding(WatchingHistoryActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WatchingHistoryActivity_ViewBinding(final WatchingHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_layout'", SmartRefreshLayout.class);
        target.rv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rv_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
        target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        view2131231136 = view;
        // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
        target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
        target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
        target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WatchingHistoryActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_layout = null;
        target.rv_view = null;
        target.ll_left = null;
        target.tv_middle = null;
        target.view_no_data = null;
        target.view_connect_fail = null;
        target.view_refresh = null;
        target.rl_title_root = null;

        // Detaching the listener drops the anonymous listener's captured reference to the
        // activity.
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
    }
}
