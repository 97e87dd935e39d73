/*
 * Connects ProductDepartmentMainActivity's annotated view fields to a layout and sends clicks on
 * its three tab views to onClick, and unbind reverses both steps. The constructor finds each view
 * by id under a source view, checks its type and assigns it directly to the activity's
 * package-private fields. The three clickable views are also kept locally so their listeners can
 * be removed later. unbind may be called once; a second call throws.
 */
package com.valvatro.qualityassurancesystem.activity.productdepartment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class ProductDepartmentMainActivity_ViewBinding implements Unbinder {
    private ProductDepartmentMainActivity target;

    private View llMainPageView;

    private View rlMessageView;

    private View rlScheduleView;

    /**
     * Binds against the window's decor view, so the content view must be set first, which onCreate
     * does before ButterKnife.bind.
     */
    @UiThread
    public ProductDepartmentMainActivity_ViewBinding(ProductDepartmentMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductDepartmentMainActivity_ViewBinding(final ProductDepartmentMainActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id or the view is not the expected type; the
        // quoted text names the field in that error.
        target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
        // Tab views are found and cast separately so the same reference can be kept for unbind and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.ll_main_page, "field 'll_main_page' and method 'onClick'");
        target.ll_main_page = Utils.castView(view, R.id.ll_main_page, "field 'll_main_page'", LinearLayout.class);
        llMainPageView = view;
        // DebouncingOnClickListener passes a click to doClick and then drops further clicks on any
        // such listener until a runnable it posts to the view has run, so a quick double tap gives
        // one switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_message, "field 'rl_message' and method 'onClick'");
        target.rl_message = Utils.castView(view, R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
        rlMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_schedule, "field 'rl_schedule' and method 'onClick'");
        target.rl_schedule = Utils.castView(view, R.id.rl_schedule, "field 'rl_schedule'", RelativeLayout.class);
        rlScheduleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_main_page = Utils.findRequiredViewAsType(source, R.id.iv_main_page, "field 'iv_main_page'", ImageView.class);
        target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
        target.iv_schedule = Utils.findRequiredViewAsType(source, R.id.iv_schedule, "field 'iv_schedule'", ImageView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.tv_home_page = Utils.findRequiredViewAsType(source, R.id.tv_home_page, "field 'tv_home_page'", TextView.class);
        target.tv_schedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
    }

    /**
     * Setting target to null first makes a repeated call throw IllegalStateException. Afterwards
     * the activity's view fields are null and the tab views no longer hold listeners pointing at
     * the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProductDepartmentMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_layout = null;
        target.ll_main_page = null;
        target.rl_message = null;
        target.rl_schedule = null;
        target.iv_main_page = null;
        target.iv_message = null;
        target.iv_schedule = null;
        target.tv_message = null;
        target.tv_home_page = null;
        target.tv_schedule = null;

        // The locally kept views are needed here because the activity's fields have already been
        // set to null above.
        llMainPageView.setOnClickListener(null);
        llMainPageView = null;
        rlMessageView.setOnClickListener(null);
        rlMessageView = null;
        rlScheduleView.setOnClickListener(null);
        rlScheduleView = null;
    }
}
