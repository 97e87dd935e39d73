/*
 * Attaches GoodDetailActivity's title bar, product header, tab labels and list to the activity's
 * fields, throwing an exception that names the field when a required id is missing. Four views
 * (ll_left, ll_right and the two tab labels) also get click listeners that call the activity's
 * matching handler methods, and they are remembered here. unbind clears every field, then removes
 * those four listeners, and can be called only once.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.GoodDetailRecycleView;

public class GoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as released.
     */
    private GoodDetailActivity target;

    /**
     * The four click views are stored apart from the activity's fields because unbind nulls those
     * fields before it removes the listeners.
     */
    private View llLeftClickView;
    private View llRightClickView;
    private View tvwGoodInfoClickView;
    private View tvwSecificationsClickView;

    @UiThread
    public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run, as it
        // does in GoodDetailActivity.onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
        this.target = target;

        View view;
        // Found as a plain View and cast afterwards, so one lookup serves both the field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'll_left_onClick'");
        target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
        llLeftClickView = view;
        // The listener is debounced, and the handler takes no arguments, so the clicked view is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_left_onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'll_right_onClick'");
        target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
        llRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_right_onClick();
            }
        });
        target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);

        target.tvw_good_name_en = Utils.findRequiredViewAsType(source, R.id.tvw_good_name_en, "field 'tvw_good_name_en'", TextView.class);
        target.tvw_good_name = Utils.findRequiredViewAsType(source, R.id.tvw_good_name, "field 'tvw_good_name'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        // The tab labels are clickable and are also restyled by changeTab, so they are bound both
        // as TextView fields and as listener targets.
        view = Utils.findRequiredView(source, R.id.tvw_good_info, "field 'tvw_good_info' and method 'tvw_good_info_onClick'");
        target.tvw_good_info = Utils.castView(view, R.id.tvw_good_info, "field 'tvw_good_info'", TextView.class);
        tvwGoodInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvw_good_info_onClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvw_secifications, "field 'tvw_secifications' and method 'tvw_secifications_onClick'");
        target.tvw_secifications = Utils.castView(view, R.id.tvw_secifications, "field 'tvw_secifications'", TextView.class);
        tvwSecificationsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvw_secifications_onClick();
            }
        });
        // If the layout element is of a class other than GoodDetailRecycleView, the cast fails at
        // bind time.
        target.rcy_list = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcy_list'", GoodDetailRecycleView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodDetailActivity target = this.target;
        // A repeated call fails here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_left = null;
        target.ll_right = null;
        target.tv_middle = null;
        target.tv_right = null;

        target.tvw_good_name_en = null;
        target.tvw_good_name = null;
        target.imageView = null;
        target.tvw_good_info = null;
        target.tvw_secifications = null;
        target.rcy_list = null;

        // Removing the listeners ends the anonymous classes' hold on the activity.
        llLeftClickView.setOnClickListener(null);
        llLeftClickView = null;
        llRightClickView.setOnClickListener(null);
        llRightClickView = null;
        tvwGoodInfoClickView.setOnClickListener(null);
        tvwGoodInfoClickView = null;
        tvwSecificationsClickView.setOnClickListener(null);
        tvwSecificationsClickView = null;
    }
}
