/*
 * Binds an activity's views and click handlers to its fields. One constructor finds each required
 * view in a root view, stores it on the target activity, and routes four clickable views to the
 * activity's single onClick. unbind later clears every field and detaches those listeners. The
 * target and the four clickable views are held here so that unbind can undo exactly what the
 * constructor set. Construction must happen after the activity's layout exists, and unbind may run
 * only once.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QualityStandardTypeActivity_ViewBinding implements Unbinder {
  private QualityStandardTypeActivity target;

  /**
   * The clickable views are kept apart from the target's fields so that unbind can still remove
   * their listeners after it has set those fields to null.
   */
  private View llLeftView;

  private View llRightView;

  private View rlCountryInsideView;

  private View rlCountryOutsideView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's content, and this may only be called after the content view is set.
   */
  @UiThread
  public QualityStandardTypeActivity_ViewBinding(QualityStandardTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityStandardTypeActivity_ViewBinding(final QualityStandardTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes this description when the id is missing,
    // so a layout lacking any bound id fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops further clicks until its posted re-enable runs, so a quick
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same target.onClick, which must tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onClick'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_country_outside = Utils.findRequiredViewAsType(source, R.id.tv_country_outside, "field 'tv_country_outside'", TextView.class);
    target.tv_country_inside = Utils.findRequiredViewAsType(source, R.id.tv_country_inside, "field 'tv_country_inside'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_country_inside, "field 'rl_country_inside' and method 'onClick'");
    target.rl_country_inside = Utils.castView(view, R.id.rl_country_inside, "field 'rl_country_inside'", RelativeLayout.class);
    rlCountryInsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_country_outside, "field 'rl_country_outside' and method 'onClick'");
    target.rl_country_outside = Utils.castView(view, R.id.rl_country_outside, "field 'rl_country_outside'", RelativeLayout.class);
    rlCountryOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are bound as plain View with no cast, so any widget type in the layout satisfies them.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.view_country_outside = Utils.findRequiredView(source, R.id.view_country_outside, "field 'view_country_outside'");
    target.view_country_inside = Utils.findRequiredView(source, R.id.view_country_inside, "field 'view_country_inside'");
    target.view_no_data = Utils.findRequiredView(source, R.id.view_no_data, "field 'view_no_data'");
    target.view_refresh = Utils.findRequiredView(source, R.id.view_refresh, "field 'view_refresh'");
    target.view_connect_fail = Utils.findRequiredView(source, R.id.view_connect_fail, "field 'view_connect_fail'");
    target.srl_refresh_layout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'srl_refresh_layout'", SmartRefreshLayout.class);
    target.rcv_view = Utils.findRequiredViewAsType(source, R.id.rcv_view, "field 'rcv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityStandardTypeActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references to the layout once it is unbound.
    target.ll_left = null;
    target.ll_right = null;
    target.tv_middle = null;
    target.tv_country_outside = null;
    target.tv_country_inside = null;
    target.iv_right = null;
    target.rv_type = null;
    target.rl_title_root = null;
    target.rl_country_inside = null;
    target.rl_country_outside = null;
    target.view_line = null;
    target.view_country_outside = null;
    target.view_country_inside = null;
    target.view_no_data = null;
    target.view_refresh = null;
    target.view_connect_fail = null;
    target.srl_refresh_layout = null;
    target.rcv_view = null;

    // Listeners are removed through the saved views because the target's matching fields were just
    // set to null.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    rlCountryInsideView.setOnClickListener(null);
    rlCountryInsideView = null;
    rlCountryOutsideView.setOnClickListener(null);
    rlCountryOutsideView = null;
  }
}
