/*
 * Connects FollowMainActivity's annotated fields to views in a layout and sends clicks on the
 * three tab views to its onClick, and unbind undoes all of it. The constructor finds each view by
 * id under a source view, casts it to the field's type and writes it straight into the activity's
 * package-private fields. The three clickable views are also kept here so unbind can detach their
 * listeners. unbind works once; a second call throws.
 */
package com.valvatro.qualityassurancesystem.activity.followman;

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

public class FollowMainActivity_ViewBinding implements Unbinder {
    private FollowMainActivity target;

    private View llMainPageView;

    private View rlMessageView;

    private View rlScheduleView;

    /**
     * Searches from the window's decor view, so setContentView must already have run, as onCreate
     * does before ButterKnife.bind.
     */
    @UiThread
    public FollowMainActivity_ViewBinding(FollowMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FollowMainActivity_ViewBinding(final FollowMainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if no view has this id or the view has another type; the
        // quoted text names the field in that error.
        target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
        // Clickable tabs are found and cast in two steps so that one reference can be stored for
        // unbind and also given the listener.
        view = Utils.findRequiredView(source, R.id.ll_main_page, "field 'll_main_page' and method 'onClick'");
        target.ll_main_page = Utils.castView(view, R.id.ll_main_page, "field 'll_main_page'", LinearLayout.class);
        llMainPageView = view;
        // DebouncingOnClickListener hands a click to doClick and then ignores further clicks on
        // any such listener until a runnable it posts to the view has run, so a fast double tap
        // switches tabs once.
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
     * Clearing target first makes any second call fail with the IllegalStateException. Afterwards
     * the activity's view fields are null and the tab views no longer hold listeners that
     * reference the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        FollowMainActivity target = this.target;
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

        // The stored view references are used here because the activity's own fields were nulled
        // just above.
        llMainPageView.setOnClickListener(null);
        llMainPageView = null;
        rlMessageView.setOnClickListener(null);
        rlMessageView = null;
        rlScheduleView.setOnClickListener(null);
        rlScheduleView = null;
    }
}
