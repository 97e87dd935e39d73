/*
 * Connects SupplierListActivity's annotated fields and click handler to the views of its layout,
 * and later undoes that. The constructor looks up each id under the source view, casts it to the
 * field's type and assigns it. It also gives the four clickable views a debouncing listener that
 * forwards to the activity's onClick. Those four views are kept here so that unbind can remove
 * their listeners after it clears every field on the activity.
 */
package com.valvatro.qualityassurancesystem.activity;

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

public class SupplierListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private SupplierListActivity target;

    private View llLeftView;
    private View ivFilterView;
    private View ivSearchView;
    private View btnRefreshView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be
     * set.
     */
    @UiThread
    public SupplierListActivity_ViewBinding(SupplierListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SupplierListActivity_ViewBinding(final SupplierListActivity target, View source) {
        this.target = target;

        // A required lookup fails when the layout lacks the id, and the description string names
        // the field in that failure.
        target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
        View llLeft = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
        target.ll_left = Utils.castView(llLeft, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        llLeftView = llLeft;
        // The debouncing listener filters out repeated clicks that arrive in quick succession
        // before it forwards to onClick.
        llLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ivFilter = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'onClick'");
        target.iv_filter = Utils.castView(ivFilter, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
        ivFilterView = ivFilter;
        ivFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View ivSearch = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
        target.iv_search = Utils.castView(ivSearch, R.id.iv_search, "field 'iv_search'", ImageView.class);
        ivSearchView = ivSearch;
        ivSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
        target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
        target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
        View btnRefresh = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
        target.btn_refresh = Utils.castView(btnRefresh, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
        btnRefreshView = btnRefresh;
        btnRefresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second call throw instead of touching the fields again.
        SupplierListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcv_view = null;
        target.ll_left = null;
        target.iv_filter = null;
        target.iv_search = null;
        target.srl_refresh_layout = null;
        target.tv_middle = null;
        target.view_no_data = null;
        target.view_connect_fail = null;
        target.view_refresh = null;
        target.btn_refresh = null;

        // Removing the listeners drops the references that each anonymous listener holds back to
        // the activity through target.
        llLeftView.setOnClickListener(null);
        llLeftView = null;
        ivFilterView.setOnClickListener(null);
        ivFilterView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}
