/*
 * Binds QualityManagerMessageFragment's five annotated view fields from an inflated layout as its
 * ButterKnife Unbinder. The constructor looks up each id under source, and the lookup throws if an
 * id is missing or has the wrong type. Since this fragment has no bound click methods, unbind only
 * nulls those fields, and it may run just once.
 */
package com.valvatro.qualityassurancesystem.fragment.qualitymanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QualityManagerMessageFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings are cleared.
     */
    private QualityManagerMessageFragment target;

    @UiThread
    public QualityManagerMessageFragment_ViewBinding(QualityManagerMessageFragment target, View source) {
        this.target = target;

        target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
        target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
        target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
        target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
        target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    }

    @Override
    @CallSuper
    public void unbind() {
        QualityManagerMessageFragment target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_refresh_layout = null;
        target.rcv_view = null;
        target.view_no_data = null;
        target.view_connect_fail = null;
        target.view_refresh = null;
    }
}
