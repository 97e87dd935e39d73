/*
 * Connects the views of a CommonInspectionReportListWithAllStateActivity layout to the activity's
 * fields, sends clicks on the back area, the search and filter icons and the four rl_ state
 * containers to the activity's single onClick, and resolves two colors into int fields.
 * Construction does all of the binding in one pass, and unbind reverses it and may run only once.
 * Each clickable view is also kept in a field of this class, so unbind can detach its listener
 * after the activity's fields have been nulled.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

/**
 * Holds the target only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class CommonInspectionReportListWithAllStateActivity_ViewBinding implements Unbinder {
    private CommonInspectionReportListWithAllStateActivity target;

    /**
     * These views are kept here rather than read back from the target, because unbind clears the
     * target's fields before it removes the listeners.
     */
    private View view2131231136;
    private View view2131231015;
    private View view2131230971;
    private View view2131231313;
    private View view2131231340;
    private View view2131231329;
    private View view2131231330;

    /**
     * Uses the window's decor view as the search root, so it must run after setContentView or the
     * lookups below will not find their ids.
     */
    @UiThread
    public CommonInspectionReportListWithAllStateActivity_ViewBinding(CommonInspectionReportListWithAllStateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonInspectionReportListWithAllStateActivity_ViewBinding(final CommonInspectionReportListWithAllStateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
        target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        view2131231136 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks and then forwards to the
        // target's onClick. All seven clickable views share that one method, so it must tell them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
        target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
        view2131231015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'onClick'");
        target.iv_filter = Utils.castView(view, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
        view2131230971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onClick'");
        target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
        view2131231313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_task, "field 'rl_new_task' and method 'onClick'");
        target.rl_new_task = Utils.castView(view, R.id.rl_new_task, "field 'rl_new_task'", RelativeLayout.class);
        view2131231340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_doing, "field 'rl_doing' and method 'onClick'");
        target.rl_doing = Utils.castView(view, R.id.rl_doing, "field 'rl_doing'", RelativeLayout.class);
        view2131231329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        view2131231330 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The tv_ labels and view_ indicators get no listeners; only the rl_ views bound above
        // react to clicks.
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
        target.tv_new_task = Utils.findRequiredViewAsType(source, R.id.tv_new_task, "field 'tv_new_task'", TextView.class);
        target.view_new_task = Utils.findRequiredView(source, R.id.view_new_task, "field 'view_new_task'");
        target.tv_doing = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'tv_doing'", TextView.class);
        target.view_doing = Utils.findRequiredView(source, R.id.view_doing, "field 'view_doing'");
        target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        target.view_finish = Utils.findRequiredView(source, R.id.view_finish, "field 'view_finish'");
        target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);

        // Colors are resolved once through ContextCompat against the source view's context and
        // stored on the target as plain ints.
        Context context = source.getContext();
        target.blue = ContextCompat.getColor(context, R.color.blue);
        target.gray = ContextCompat.getColor(context, R.color.actionsheet_gray);
    }

    /**
     * Clears this.target first, so a second call hits the IllegalStateException instead of
     * touching the views again. It then nulls every bound field and detaches all seven click
     * listeners, so those views no longer call back into the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommonInspectionReportListWithAllStateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_left = null;
        target.tv_middle = null;
        target.iv_search = null;
        target.iv_filter = null;
        target.rl_all = null;
        target.rl_new_task = null;
        target.rl_doing = null;
        target.rl_finish = null;
        target.tv_all = null;
        target.view_all = null;
        target.tv_new_task = null;
        target.view_new_task = null;
        target.tv_doing = null;
        target.view_doing = null;
        target.tv_finish = null;
        target.view_finish = null;
        target.vp_view = null;

        // Listeners are removed through the references kept in this class, because the target's
        // matching fields were set to null just above.
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
        view2131231015.setOnClickListener(null);
        view2131231015 = null;
        view2131230971.setOnClickListener(null);
        view2131230971 = null;
        view2131231313.setOnClickListener(null);
        view2131231313 = null;
        view2131231340.setOnClickListener(null);
        view2131231340 = null;
        view2131231329.setOnClickListener(null);
        view2131231329 = null;
        view2131231330.setOnClickListener(null);
        view2131231330 = null;
    }
}
