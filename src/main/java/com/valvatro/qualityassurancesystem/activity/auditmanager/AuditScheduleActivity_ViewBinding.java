/*
 * Binds the schedule activity to its layout. Each annotated field is looked up by id in the given
 * root view, checked to exist and cast to its type. Five of those views also get click listeners
 * that pass the click to the activity's onClick. The clicked views are kept so unbind can remove
 * their listeners; unbind also sets every bound field to null and may run only once.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditScheduleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected.
     */
    private AuditScheduleActivity target;

    /**
     * Views carrying click listeners, kept only so unbind can detach them.
     */
    private View lastMonthClick;
    private View leftClick;
    private View nextMonthClick;
    private View refreshClick;
    private View taskClick;

    @UiThread
    public AuditScheduleActivity_ViewBinding(AuditScheduleActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuditScheduleActivity_ViewBinding(AuditScheduleActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description when the id is missing or the
        // view has a different type.
        target.rcv_view = Utils.findRequiredViewAsType(view, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);

        // A view with a click handler is looked up once, then cast for the field, and the same
        // instance receives the listener.
        View view1 = Utils.findRequiredView(view, R.id.iv_last_month, "field 'iv_last_month' and method 'onClick'");
        target.iv_last_month = Utils.castView(view1, R.id.iv_last_month, "field 'iv_last_month'", AppCompatImageView.class);
        lastMonthClick = view1;
        // ButterKnife's debouncing listener drops rapid repeat clicks, then passes the view to
        // onClick, which switches on its id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view2 = Utils.findRequiredView(view, R.id.iv_left, "field 'iv_left' and method 'onClick'");
        target.iv_left = Utils.castView(view2, R.id.iv_left, "field 'iv_left'", AppCompatImageView.class);
        leftClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.iv_next_month, "field 'iv_next_month' and method 'onClick'");
        target.iv_next_month = Utils.castView(view3, R.id.iv_next_month, "field 'iv_next_month'", AppCompatImageView.class);
        nextMonthClick = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // These three are bound as plain View without a cast; the activity only reads and sets
        // their visibility.
        target.view_no_data = Utils.findRequiredView(view, R.id.view_no_data, "field 'view_no_data'");
        target.view_refresh = Utils.findRequiredView(view, R.id.view_refresh, "field 'view_refresh'");
        target.view_connect_fail = Utils.findRequiredView(view, R.id.view_connect_fail, "field 'view_connect_fail'");

        View view4 = Utils.findRequiredView(view, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
        target.btn_refresh = Utils.castView(view4, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
        refreshClick = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.vp_date = Utils.findRequiredViewAsType(view, R.id.vp_date, "field 'vp_date'", ViewPager.class);
        target.srl_refresh_layout = Utils.findRequiredViewAsType(view, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
        target.tv_year = Utils.findRequiredViewAsType(view, R.id.tv_year, "field 'tv_year'", TextView.class);
        target.tv_month = Utils.findRequiredViewAsType(view, R.id.tv_month, "field 'tv_month'", TextView.class);

        View view5 = Utils.findRequiredView(view, R.id.tv_task, "field 'tv_task' and method 'onClick'");
        target.tv_task = Utils.castView(view5, R.id.tv_task, "field 'tv_task'", TextView.class);
        taskClick = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AuditScheduleActivity target = this.target;
        // A second call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views after unbinding.
        target.rcv_view = null;
        target.iv_last_month = null;
        target.iv_left = null;
        target.iv_next_month = null;
        target.view_no_data = null;
        target.view_refresh = null;
        target.view_connect_fail = null;
        target.btn_refresh = null;
        target.vp_date = null;
        target.srl_refresh_layout = null;
        target.tv_year = null;
        target.tv_month = null;
        target.tv_task = null;

        // Listeners are removed from the saved views so later clicks no longer reach the activity.
        lastMonthClick.setOnClickListener(null);
        lastMonthClick = null;
        leftClick.setOnClickListener(null);
        leftClick = null;
        nextMonthClick.setOnClickListener(null);
        nextMonthClick = null;
        refreshClick.setOnClickListener(null);
        refreshClick = null;
        taskClick.setOnClickListener(null);
        taskClick = null;
    }
}
