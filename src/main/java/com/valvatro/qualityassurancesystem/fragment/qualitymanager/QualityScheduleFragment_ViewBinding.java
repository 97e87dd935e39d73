/*
 * Connects QualityScheduleFragment's fields to the views of its inflated layout, and sends clicks
 * on the four tab containers to the fragment's single onClick, which tells them apart by view id.
 * unbind reverses this: it clears every field, detaches each of the four listeners, and can run
 * only once. Each view is looked up as required, so a layout missing any of these ids fails when
 * the binding is built.
 */
package com.valvatro.qualityassurancesystem.fragment.qualitymanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class QualityScheduleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets this to null, which makes a second unbind
   * throw.
   */
  private QualityScheduleFragment target;

  /**
   * Holds the test-report container so that unbind can detach its listener; the three fields after
   * it do the same for the special-inspection, special-return and return-approval containers, in
   * that order.
   */
  private View view2131231361;

  private View view2131231357;

  private View view2131231358;

  private View view2131231347;

  @UiThread
  public QualityScheduleFragment_ViewBinding(final QualityScheduleFragment target,
      View source) {
    this.target = target;

    View view;
    // Each header is cast to RelativeLayout for the fragment's field but kept as a plain View for
    // the listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.rl_test_report, "field 'rl_test_report' and method 'onClick'");
    target.rl_test_report = Utils.castView(view, R.id.rl_test_report, "field 'rl_test_report'", RelativeLayout.class);
    view2131231361 = view;
    // Debouncing drops a click that arrives too soon after another, so rapid taps on the headers
    // do not switch pages twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_special_inspection, "field 'rl_special_inspection' and method 'onClick'");
    target.rl_special_inspection = Utils.castView(view, R.id.rl_special_inspection, "field 'rl_special_inspection'", RelativeLayout.class);
    view2131231357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_special_return, "field 'rl_special_return' and method 'onClick'");
    target.rl_special_return = Utils.castView(view, R.id.rl_special_return, "field 'rl_special_return'", RelativeLayout.class);
    view2131231358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_return_approval, "field 'rl_return_approval' and method 'onClick'");
    target.rl_return_approval = Utils.castView(view, R.id.rl_return_approval, "field 'rl_return_approval'", RelativeLayout.class);
    view2131231347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The titles, underlines, pager and left icon take no clicks, so they are only looked up and
    // typed.
    target.tv_return_approval = Utils.findRequiredViewAsType(source, R.id.tv_return_approval, "field 'tv_return_approval'", TextView.class);
    target.tv_special_return = Utils.findRequiredViewAsType(source, R.id.tv_special_return, "field 'tv_special_return'", TextView.class);
    target.tv_special_inspection = Utils.findRequiredViewAsType(source, R.id.tv_special_inspection, "field 'tv_special_inspection'", TextView.class);
    target.tv_test_report = Utils.findRequiredViewAsType(source, R.id.tv_test_report, "field 'tv_test_report'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.vp_view = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vp_view'", ViewPager.class);
    target.view_return_approval = Utils.findRequiredView(source, R.id.view_return_approval, "field 'view_return_approval'");
    target.view_test_report = Utils.findRequiredView(source, R.id.view_test_report, "field 'view_test_report'");
    target.view_special_return = Utils.findRequiredView(source, R.id.view_special_return, "field 'view_special_return'");
    target.view_special_inspection = Utils.findRequiredView(source, R.id.view_special_inspection, "field 'view_special_inspection'");
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_test_report = null;
    target.rl_special_inspection = null;
    target.rl_special_return = null;
    target.rl_return_approval = null;
    target.tv_return_approval = null;
    target.tv_special_return = null;
    target.tv_special_inspection = null;
    target.tv_test_report = null;
    target.tv_middle = null;
    target.vp_view = null;
    target.view_return_approval = null;
    target.view_test_report = null;
    target.view_special_return = null;
    target.view_special_inspection = null;
    target.iv_left = null;

    // Listeners are removed through the kept views, because the fragment's fields were nulled just
    // above.
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231347.setOnClickListener(null);
    view2131231347 = null;
  }
}
