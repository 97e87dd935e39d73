/*
 * Connects AuditFactoryApplyListActivity's view fields to the views in its inflated layout and
 * sends clicks on four of them to the activity's onClick. The constructor looks up each view by id
 * and stores it in the activity's field. For a clickable view it also keeps its own reference and
 * attaches a click listener. unbind reverses this: it clears the activity's fields, then removes
 * the listeners through the kept references. A binding can be unbound only once.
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

public class AuditFactoryApplyListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected and rejected.
   */
  private AuditFactoryApplyListActivity target;

  /**
   * Held here as well as in target.ll_left because unbind clears the target's fields first and
   * still needs the view afterwards to remove its listener.
   */
  private View llLeftView;

  private View ivFilterView;

  private View ivSearchView;

  private View btnRefreshView;

  @UiThread
  public AuditFactoryApplyListActivity_ViewBinding(AuditFactoryApplyListActivity target) {
    // Searches the window's decor view, so the ids resolve only once the activity's content view
    // is set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditFactoryApplyListActivity_ViewBinding(final AuditFactoryApplyListActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of a different class throws at once, and the quoted description names
    // the field in the error message.
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
    // Clickable views are found as a plain View first, so the same object can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the clicked view, so that method must tell
        // the sources apart from the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'onClick'");
    target.iv_filter = Utils.castView(view, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // These three are kept as plain View because only their visibility or identity is needed, so
    // no class check is made.
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btn_refresh' and method 'onClick'");
    target.btn_refresh = Utils.castView(view, R.id.btn_refresh, "field 'btn_refresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditFactoryApplyListActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_view = null;
    target.ll_left = null;
    target.iv_filter = null;
    target.iv_search = null;
    target.srl_refresh_layout = null;
    target.tv_middle = null;
    target.view_no_data = null;
    target.view_connect_fail = null;
    target.view_refresh = null;
    target.btn_refresh = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
