/*
 * Connects QualityManagerMainFragment's annotated fields and its click handler to views in an
 * inflated layout, as ButterKnife's Unbinder for that fragment. The constructor looks up each id
 * under source with Utils.findRequiredView or findRequiredViewAsType, which throw if an id is
 * missing or has the wrong type, and assigns the result to the fragment's package-visible fields.
 * For the five clickable views it also installs a DebouncingOnClickListener that forwards to
 * target.onClick, and it keeps each of those views in its own view field. unbind undoes all of
 * this once: it nulls the fragment's fields and detaches the five listeners, and a second call
 * throws.
 */
package com.valvatro.qualityassurancesystem.fragment.qualitymanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.NoScollViewPager;
import com.valvatro.qualityassurancesystem.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QualityManagerMainFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; setting it back to null is what marks the bindings as
     * cleared.
     */
    private QualityManagerMainFragment target;
    /**
     * These five fields keep the clickable views so unbind can detach their listeners even after
     * the fragment's own fields have been nulled.
     */
    private View view2131231340;
    private View view2131231336;
    private View view2131231166;
    private View view2131231187;
    private View view2131231164;

    @UiThread
    public QualityManagerMainFragment_ViewBinding(final QualityManagerMainFragment target, View source) {
        this.target = target;

        // A scratch variable reused for each clickable view: it is found once as a plain View,
        // typed with castView for the field, and then kept for unbind.
        View view;
        target.umv_view = Utils.findRequiredViewAsType(source, R.id.umv_view, "field 'umv_view'"
            , UPMarqueeView.class);
        target.vp_message_show = Utils.findRequiredViewAsType(source, R.id.vp_message_show
            , "field 'vp_message_show'", ViewPager.class);
        target.vp_task_list = Utils.findRequiredViewAsType(source, R.id.vp_task_list
            , "field 'vp_task_list'", NoScollViewPager.class);
        target.abl_layout = Utils.findRequiredViewAsType(source, R.id.abl_layout, "field 'abl_layout'"
            , AppBarLayout.class);
        target.layout_open_top = Utils.findRequiredView(source, R.id.layout_open_top
            , "field 'layout_open_top'");
        target.bg_content = Utils.findRequiredView(source, R.id.bg_content, "field 'bg_content'");
        target.bg_toolbar_open = Utils.findRequiredView(source, R.id.bg_toolbar_open, "field " +
            "'bg_toolbar_open'");
        target.view_new_task = Utils.findRequiredView(source, R.id.view_new_task, "field " +
            "'view_new_task'");
        target.view_last_visit = Utils.findRequiredView(source, R.id.view_last_visit, "field " +
            "'view_last_visit'");
        // The description string appears in the exception message when the id is missing, naming
        // both the field and the method it feeds.
        view = Utils.findRequiredView(source, R.id.rl_new_task, "field 'rl_new_task' and method 'onClick'");
        target.rl_new_task = Utils.castView(view, R.id.rl_new_task, "field 'rl_new_task'", RelativeLayout.class);
        view2131231340 = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before the previous
        // one has been handled, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_last_visit, "field 'rl_last_visit' and method 'onClick'");
        target.rl_last_visit = Utils.castView(view, R.id.rl_last_visit, "field 'rl_last_visit'", RelativeLayout.class);
        view2131231336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tv_new_task = Utils.findRequiredViewAsType(source, R.id.tv_new_task, "field 'tv_new_task'", TextView.class);
        target.tv_last_visit = Utils.findRequiredViewAsType(source, R.id.tv_last_visit, "field 'tv_last_visit'", TextView.class);
        target.srl_big_refresh = Utils.findRequiredViewAsType(source, R.id.srl_big_refresh, "field 'srl_big_refresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
        target.ll_search = Utils.castView(view,R.id.ll_search,"field 'll_search'", LinearLayout.class);
        view2131231166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_supplier_test_report, "field 'll_supplier_test_report' and method 'onClick'");
        target.ll_supplier_test_report = Utils.castView(view,R.id.ll_supplier_test_report,"field 'll_supplier_test_report'", LinearLayout.class);
        view2131231187 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source,R.id.ll_sampling_report,"field 'll_sampling_report' and method 'onClick'");
        target.ll_sampling_report = Utils.castView(view,R.id.ll_sampling_report,"field 'll_sampling_report'", LinearLayout.class);
        view2131231164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QualityManagerMainFragment target = this.target;
        // A second unbind throws rather than doing nothing, so a duplicate teardown shows up as an
        // error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding counts as unbound from this point on.
        this.target = null;

        target.umv_view = null;
        target.vp_message_show = null;
        target.vp_task_list = null;
        target.abl_layout = null;
        target.layout_open_top = null;
        target.bg_content = null;
        target.bg_toolbar_open = null;
        target.view_new_task = null;
        target.view_last_visit = null;
        target.rl_new_task = null;
        target.rl_last_visit = null;
        target.tv_new_task = null;
        target.tv_last_visit = null;
        target.srl_big_refresh = null;
        target.ll_search = null;
        target.ll_supplier_test_report = null;
        target.ll_sampling_report = null;

        // The stored views are used here because the fragment's matching fields were already set
        // to null above; each listener is removed before its reference is dropped.
        view2131231340.setOnClickListener(null);
        view2131231340 = null;
        view2131231336.setOnClickListener(null);
        view2131231336 = null;
        view2131231166.setOnClickListener(null);
        view2131231166 = null;
        view2131231187.setOnClickListener(null);
        view2131231187 = null;
        view2131231164.setOnClickListener(null);
        view2131231164 = null;
    }
}
