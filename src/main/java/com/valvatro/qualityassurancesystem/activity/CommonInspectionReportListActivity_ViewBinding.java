/*
 * Binds the title views, the search and send icons and the fl_layout container of a
 * CommonInspectionReportListActivity into its fields, and routes taps on ll_left, iv_search and
 * iv_filter to the activity's single onClick. The constructor fills the fields from a source view;
 * unbind clears them and the three listeners and is allowed only once.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class CommonInspectionReportListActivity_ViewBinding implements Unbinder {
  private CommonInspectionReportListActivity target;

  /**
   * These three fields hold, in assignment order, the ll_left, iv_search and iv_filter views that
   * get listeners, so unbind can detach them after the activity's fields are nulled.
   */
  private View view2131231136;

  private View view2131231015;

  private View view2131230971;

  @UiThread
  public CommonInspectionReportListActivity_ViewBinding(CommonInspectionReportListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonInspectionReportListActivity_ViewBinding(final CommonInspectionReportListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field and method, if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view2131231136 = view;
    // All three listeners call the same onClick, which tells the views apart by id; debouncing
    // drops a quick repeat tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView
        .class);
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
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout
        .class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonInspectionReportListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.tv_middle = null;
    target.iv_search = null;
    target.iv_filter = null;
    target.fl_layout = null;

    // Removing the listeners drops the hold each one has on the activity through target.
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
  }
}
