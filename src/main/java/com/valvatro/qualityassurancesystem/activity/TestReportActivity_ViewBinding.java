/*
 * Connects a TestReportActivity to its layout. The constructor looks up each required view in the
 * source view and stores it in the activity's fields. For the seven clickable views it also
 * attaches a debounced listener that forwards the tapped view to the activity's onClick, and it
 * reads three strings from resources into the activity. The one-argument constructor uses the
 * activity window's decor view as the source. unbind undoes this work by clearing the target's
 * view fields and detaching every listener, and it can run only once.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

/**
 * Keeps the target and the clickable views alive until unbind, because unbind needs them to undo
 * the bindings.
 */
public class TestReportActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on the first unbind, and a second call uses this to detect that it is repeating
   * itself.
   */
  private TestReportActivity target;

  /**
   * Each of these seven fields holds one clickable view: ll_left, ll_check_apply, ll_goods,
   * ll_check_report, tv_return, tv_continue and tv_pass, in declaration order. unbind can then
   * remove each listener after the target's own fields have been nulled.
   */
  private View view2131231136;

  private View view2131231097;

  private View view2131231117;

  private View view2131231099;

  private View view2131231665;

  private View view2131231531;

  private View view2131231635;

  @UiThread
  public TestReportActivity_ViewBinding(TestReportActivity target) {
    // Binds against the whole window, so it has to run after the activity has set its content
    // view; otherwise the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestReportActivity_ViewBinding(final TestReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the id is missing from
    // source. Each clickable view then follows the same steps: look it up, cast it to the field's
    // type, remember it, and attach a listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view2131231136 = view;
    // The debouncing listener ignores further clicks until its re-enable task posted to the main
    // thread has run, so a rapid double tap reaches onClick once; onClick then switches on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that have no click handler are looked up and cast in a single call and are not
    // remembered here.
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_apply, "field 'll_check_apply' and method 'onClick'");
    target.ll_check_apply = Utils.castView(view, R.id.ll_check_apply, "field 'll_check_apply'", LinearLayout.class);
    view2131231097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'll_goods' and method 'onClick'");
    target.ll_goods = Utils.castView(view, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
    view2131231117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_check_report, "field 'll_check_report' and method 'onClick'");
    target.ll_check_report = Utils.castView(view, R.id.ll_check_report, "field 'll_check_report'", LinearLayout.class);
    view2131231099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_no = Utils.findRequiredViewAsType(source, R.id.tv_product_no, "field 'tv_product_no'", TextView.class);
    target.tv_if_spil_report = Utils.findRequiredViewAsType(source, R.id.tv_if_spil_report, "field 'tv_if_spil_report'", TextView.class);
    target.tv_report_no = Utils.findRequiredViewAsType(source, R.id.tv_report_no, "field 'tv_report_no'", TextView.class);
    target.tv_report_date = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tv_report_date'", TextView.class);
    target.tv_check_result = Utils.findRequiredViewAsType(source, R.id.tv_check_result, "field 'tv_check_result'", TextView.class);
    target.tv_unquality_item = Utils.findRequiredViewAsType(source, R.id.tv_unquality_item, "field 'tv_unquality_item'", TextView.class);
    target.tv_report_note = Utils.findRequiredViewAsType(source, R.id.tv_report_note, "field 'tv_report_note'", TextView.class);
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
    target.tv_supplier_code = Utils.findRequiredViewAsType(source, R.id.tv_supplier_code, "field 'tv_supplier_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tv_return' and method 'onClick'");
    target.tv_return = Utils.castView(view, R.id.tv_return, "field 'tv_return'", TextView.class);
    view2131231665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'tv_continue' and method 'onClick'");
    target.tv_continue = Utils.castView(view, R.id.tv_continue, "field 'tv_continue'", TextView.class);
    view2131231531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tv_pass' and method 'onClick'");
    target.tv_pass = Utils.castView(view, R.id.tv_pass, "field 'tv_pass'", TextView.class);
    view2131231635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The strings come from the source view's context, so they follow that context's
    // configuration, such as locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.yes = res.getString(R.string.yes);
    target.no = res.getString(R.string.no);
    target.none = res.getString(R.string.none);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestReportActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to views it no longer owns.
    target.ll_left = null;
    target.tv_middle = null;
    target.ll_check_apply = null;
    target.ll_goods = null;
    target.ll_bottom = null;
    target.ll_check_report = null;
    target.tv_product_name = null;
    target.tv_product_no = null;
    target.tv_if_spil_report = null;
    target.tv_report_no = null;
    target.tv_report_date = null;
    target.tv_check_result = null;
    target.tv_unquality_item = null;
    target.tv_report_note = null;
    target.tv_supplier_name = null;
    target.tv_supplier_code = null;
    target.tv_return = null;
    target.tv_continue = null;
    target.tv_pass = null;

    // Listeners are removed through the stored views because the target's fields were nulled
    // above. Each listener captures the target, so leaving one attached would keep the activity
    // reachable from its view.
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231097.setOnClickListener(null);
    view2131231097 = null;
    view2131231117.setOnClickListener(null);
    view2131231117 = null;
    view2131231099.setOnClickListener(null);
    view2131231099 = null;
    view2131231665.setOnClickListener(null);
    view2131231665 = null;
    view2131231531.setOnClickListener(null);
    view2131231531 = null;
    view2131231635.setOnClickListener(null);
    view2131231635 = null;
  }
}
