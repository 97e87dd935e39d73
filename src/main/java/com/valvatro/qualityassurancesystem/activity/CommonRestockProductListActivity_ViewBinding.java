/*
 * Binds the back area, select-all area, submit button, title and right labels, and the list view
 * of a CommonRestockProductListActivity layout into its fields, and sends clicks on the first
 * three to its onClick. Construction binds everything in one pass, and unbind undoes it once; a
 * second unbind throws.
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

public class CommonRestockProductListActivity_ViewBinding implements Unbinder {
    private CommonRestockProductListActivity target;

    /**
     * Kept in this class so unbind can remove each click listener after the activity's fields are
     * cleared.
     */
    private View view2131231136;
    private View view2131231162;
    private View view2131230799;

    /**
     * Searches from the decor view, so it must run after setContentView.
     */
    @UiThread
    public CommonRestockProductListActivity_ViewBinding(CommonRestockProductListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if its id is missing or has the wrong type, naming the field in
     * the error. The three clickable views get debounced listeners that all forward to the same
     * onClick, which tells them apart by view id.
     */
    @UiThread
    public CommonRestockProductListActivity_ViewBinding(final CommonRestockProductListActivity target, View source) {
        this.target = target;

        View view;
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
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    }

    /**
     * Nulls the target first so a repeat call fails fast, then nulls the six fields, then detaches
     * the three listeners through the references kept in this class.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommonRestockProductListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_left = null;
        target.ll_right = null;
        target.btn_submit = null;
        target.tv_middle = null;
        target.tv_right = null;
        target.rv_view = null;

        view2131231136.setOnClickListener(null);
        view2131231136 = null;
        view2131231162.setOnClickListener(null);
        view2131231162 = null;
        view2131230799.setOnClickListener(null);
        view2131230799 = null;
    }
}
