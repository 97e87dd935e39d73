/*
 * Connects InspectionTaskListActivity to its layout for ButterKnife. The constructor looks up
 * every bound view under a root view and casts it to the field's declared type. It routes the six
 * clickable views to target.onClick through DebouncingOnClickListener, and it resolves the two
 * bound colours. unbind undoes this: it clears the target's view fields and detaches every
 * listener, and it may run only once per binding.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.NoScollViewPager;

/**
 * 验货任务列表
 */

public class InspectionTaskListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null means the bindings have been cleared, and a
     * second unbind throws.
     */
    private InspectionTaskListActivity target;

    /**
     * Each of the six clickable views is kept here so that unbind can remove its listener without
     * looking the view up again.
     */
    private View view7f0900aa;
    private View view7f09033d;
    private View view7f090336;
    private View view7f090328;
    private View view7f09031b;
    private View view7f0900a4;

    @UiThread
    public InspectionTaskListActivity_ViewBinding(InspectionTaskListActivity target) {
        // Uses the window's decor view as the root, so every id set by setContentView can be
        // found. The activity therefore binds only after calling setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InspectionTaskListActivity_ViewBinding(final InspectionTaskListActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description in its message if the id is missing
        // or the view has the wrong type. A layout change that drops or retypes one of these views
        // shows up here.
        target.ll_all_state = Utils.findRequiredViewAsType(source, R.id.ll_all_state, "field 'll_all_state'", LinearLayout.class);
        // For a clickable view, the view is looked up once, cast into the field, and then reused
        // as the listener owner.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
        target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        view7f0900aa = view;
        // The debouncing listener ignores a click that arrives while an earlier debounced click is
        // still being handled. This means two quick taps on different tabs do not both switch
        // pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", NoScollViewPager.class);
        view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onClick'");
        target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
        view7f09033d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_new_task, "field 'rl_new_task' and method 'onClick'");
        target.rl_new_task = Utils.castView(view, R.id.rl_new_task, "field 'rl_new_task'", RelativeLayout.class);
        view7f090336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_doing, "field 'rl_doing' and method 'onClick'");
        target.rl_doing = Utils.castView(view, R.id.rl_doing, "field 'rl_doing'", RelativeLayout.class);
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.castView(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        view7f09031b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
        target.view_all = Utils.findRequiredView(source, R.id.view_all, "field 'view_all'");
        target.tv_new_task = Utils.findRequiredViewAsType(source, R.id.tv_new_task, "field 'tv_new_task'", TextView.class);
        target.view_new_task = Utils.findRequiredView(source, R.id.view_new_task, "field 'view_new_task'");
        target.tv_doing = Utils.findRequiredViewAsType(source, R.id.tv_doing, "field 'tv_doing'", TextView.class);
        target.view_doing = Utils.findRequiredView(source, R.id.view_doing, "field 'view_doing'");
        target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
        target.view_finish = Utils.findRequiredView(source, R.id.view_finish, "field 'view_finish'");
        view = Utils.findRequiredView(source, R.id.btn_new_task, "field 'btn_new_task' and method 'onClick'");
        target.btn_new_task = Utils.castView(view, R.id.btn_new_task, "field 'btn_new_task'", Button.class);
        view7f0900a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The colours are resolved once from the root view's context. ContextCompat reads them the
        // same way on every API level, and the results are plain ints copied into blue and gray.
        Context context = source.getContext();
        target.blue = ContextCompat.getColor(context, R.color.blue);
        target.gray = ContextCompat.getColor(context, R.color.actionsheet_gray);
    }

    /**
     * Takes the target and clears the field first, so any later call throws. The view fields are
     * then set to null. blue and gray are ints and are left as they are.
     */
    @Override
    @CallSuper
    public void unbind() {
        InspectionTaskListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_all_state = null;
        target.ll_left = null;
        target.tv_middle = null;
        target.vp_view = null;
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
        target.btn_new_task = null;

        // Removing each listener drops the anonymous listener's reference to the activity, and
        // nulling the field drops this binding's reference to the view.
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f090336.setOnClickListener(null);
        view7f090336 = null;
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
        view7f09031b.setOnClickListener(null);
        view7f09031b = null;
        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
    }
}
