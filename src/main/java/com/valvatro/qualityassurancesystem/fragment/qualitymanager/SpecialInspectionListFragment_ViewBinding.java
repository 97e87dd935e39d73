/*
 * Connects SpecialInspectionListFragment's annotated fields to the views with matching ids in a
 * layout, and sends taps on the refresh button to the fragment's onClick. The constructor finds
 * each required view in source and assigns it to the target. unbind undoes this by nulling the
 * fields and removing the click listener, and it may run only once.
 */
package com.valvatro.qualityassurancesystem.fragment.qualitymanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialInspectionListFragment_ViewBinding implements Unbinder {
    private SpecialInspectionListFragment target;

    /**
     * Kept so that unbind can remove the click listener from the same button.
     */
    private View view2131230794;

    @UiThread
    public SpecialInspectionListFragment_ViewBinding(final SpecialInspectionListFragment target, View source) {
        this.target = target;

        View view;
        target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
        target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
        target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
        // findRequiredView throws when the id is missing from source. Its message names the field
        // and the method bound to that view.
        view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
        target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
        view2131230794 = view;
        // The debouncing listener sends clicks through doClick to the fragment's onClick, whose id
        // check matches btn_refresh.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
        target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialInspectionListFragment target = this.target;
        // The first unbind clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_no_data = null;
        target.view_refresh = null;
        target.view_connect_fail = null;
        target.btn_refresh = null;
        target.srl_refresh_layout = null;
        target.rcv_view = null;

        // Removes the listener so the button no longer refers to the fragment through the
        // anonymous class.
        view2131230794.setOnClickListener(null);
        view2131230794 = null;
    }
}
