/*
 * Binds QualityStandardActivity's fields to views in its layout and attaches the click handlers
 * for ll_left and ll_right. The constructors fill the target's fields from a source view. unbind
 * later nulls those same fields and detaches the two listeners, and it may run only once per
 * binding. Both listeners forward to the activity's onClick, which decides by view id what to do.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QualityStandardActivity_ViewBinding implements Unbinder {
  private QualityStandardActivity target;

  /**
   * Kept so that unbind can remove the listener from the ll_left view; view2131231162 does the
   * same for ll_right.
   */
  private View view2131231136;

  private View view2131231162;

  @UiThread
  public QualityStandardActivity_ViewBinding(QualityStandardActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityStandardActivity_ViewBinding(final QualityStandardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view2131231136 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, then passes the click on to the
    // activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onClick'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    target.btn_refresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityStandardActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.ll_right = null;
    target.tv_middle = null;
    target.rcv_view = null;
    target.iv_right = null;
    target.srl_refresh_layout = null;
    target.view_no_data = null;
    target.view_connect_fail = null;
    target.view_refresh = null;
    target.btn_refresh = null;

    // Detaching the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
  }
}
