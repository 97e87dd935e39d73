/*
 * Connects SignInOrOutActivity's annotated fields to the views and strings under a root view, and
 * wires three clickable views to its onClick(View). The constructor does all lookups at once.
 * unbind reverses them by clearing the fields and removing the listeners, and it may run only once
 * per binding.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class SignInOrOutActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means this binding has already been
     * cleared.
     */
    private SignInOrOutActivity target;

    /**
     * The clickable views are kept so unbind can remove the listeners set on them.
     */
    private View ivLeftView;
    private View tvSginInView;
    private View btnComfirmView;

    @UiThread
    public SignInOrOutActivity_ViewBinding(SignInOrOutActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInOrOutActivity_ViewBinding(final SignInOrOutActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted description if the id is missing, and
        // castView fails if the view is of another type.
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClick'");
        target.iv_left = Utils.castView(view, R.id.iv_left, "field 'iv_left'", AppCompatImageView.class);
        ivLeftView = view;
        // The debounced listener ignores rapid repeat taps. All three clickable views forward to
        // the same activity method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mv_view = Utils.findRequiredViewAsType(source, R.id.mv_view, "field 'mv_view'", MapView.class);
        target.iv_graint = Utils.findRequiredViewAsType(source, R.id.iv_graint, "field 'iv_graint'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_sgin_in, "field 'tv_sgin_in' and method 'onClick'");
        target.tv_sgin_in = Utils.castView(view, R.id.tv_sgin_in, "field 'tv_sgin_in'", TextView.class);
        tvSginInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // These two panels are bound as plain View because the activity only toggles their
        // visibility.
        target.view_sign_in = Utils.findRequiredView(source, R.id.view_sign_in, "field 'view_sign_in'");
        target.view_sign_in_select_factory = Utils.findRequiredView(source, R.id.view_sign_in_select_factory, "field 'view_sign_in_select_factory'");
        view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btn_comfirm' and method 'onClick'");
        target.btn_comfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btn_comfirm'", Button.class);
        btnComfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);

        // Strings are read from the root view's context resources, filling the fields the activity
        // marks with @BindString.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.siginIn = res.getString(R.string.sigin_in);
        target.sigin_out = res.getString(R.string.sigin_out);
        target.sigin_out_succeed = res.getString(R.string.sigin_out_succeed);
        target.comfirm_sign_in = res.getString(R.string.comfirm_sign_in);
        target.comfirm_sign_out = res.getString(R.string.comfirm_sign_out);
    }

    @CallSuper
    @Override
    public void unbind() {
        SignInOrOutActivity target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_left = null;
        target.mv_view = null;
        target.iv_graint = null;
        target.tv_sgin_in = null;
        target.tv_address = null;
        target.view_sign_in = null;
        target.view_sign_in_select_factory = null;
        target.btn_comfirm = null;
        target.rv_view = null;

        // Listeners are removed so the views no longer hold callbacks into the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        tvSginInView.setOnClickListener(null);
        tvSginInView = null;
        btnComfirmView.setOnClickListener(null);
        btnComfirmView = null;
    }
}
