/*
 * Connects the six view fields of ConfirmInsepctionTaskAdapter.MyHolder to views in a row and
 * later clears them. The constructor must run before the fields are used, and unbind may run only
 * once.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class ConfirmInsepctionTaskAdapter$MyHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is how a second unbind is detected.
     */
    private ConfirmInsepctionTaskAdapter.MyHolder target;

    @UiThread
    public ConfirmInsepctionTaskAdapter$MyHolder_ViewBinding(ConfirmInsepctionTaskAdapter.MyHolder target, View view) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws when the ID is missing or the view has
        // another type, and the field description string appears in that error.
        target.iv_is_select = Utils.findRequiredViewAsType(view, R.id.iv_is_select, "field 'iv_is_select'", ImageView.class);
        target.tv_factory_name = Utils.findRequiredViewAsType(view, R.id.tv_factory_name, "field 'tv_factory_name'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(view, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_sku_num = Utils.findRequiredViewAsType(view, R.id.tv_sku_num, "field 'tv_sku_num'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.ll_item = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmInsepctionTaskAdapter.MyHolder target = this.target;
        if (target == null) {
            // A second unbind call fails loudly instead of doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so this binding no longer holds the holder, and then each of its view
        // fields is released.
        this.target = null;
        target.iv_is_select = null;
        target.tv_factory_name = null;
        target.tv_order_no = null;
        target.tv_sku_num = null;
        target.tv_num = null;
        target.ll_item = null;
    }
}
