/*
 * Binds the views of the SupplierQuestionActivity layout to the activity's fields through
 * ButterKnife's Utils lookups, and sends clicks on the ll_left and btn_submit views to the
 * activity's single onClick method. The one-argument constructor passes the window's decor view as
 * the search root to the two-argument constructor, which does all the lookups. unbind must come
 * after binding and may run only once. It nulls the activity's view fields, removes both click
 * listeners and drops its own references, and a second call throws IllegalStateException.
 */
package com.valvatro.qualityassurancesystem.activity.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.minisocodelibrary.view.NestedExpandableListView;
import com.valvatro.qualityassurancesystem.R;

public class SupplierQuestionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept so unbind can clear its fields; setting it to null in unbind is what
   * marks the bindings as cleared.
   */
  private SupplierQuestionActivity target;

  /**
   * The ll_left view is kept here only so unbind can remove the click listener set on it.
   */
  private View view2131231136;

  private View view2131230799;

  @UiThread
  public SupplierQuestionActivity_ViewBinding(SupplierQuestionActivity target) {
    // The lookups search the whole window from the decor view, so the activity's content view must
    // already be set; otherwise the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierQuestionActivity_ViewBinding(final SupplierQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
    // The view is found as a plain View first so one reference serves both the typed field cast
    // and the listener registration; the description string names the field and the method for the
    // error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view2131231136 = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession and then
    // forwards the tapped view, so target.onClick must tell ll_left and btn_submit apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_task_no = Utils.findRequiredViewAsType(source, R.id.tv_task_no, "field 'tv_task_no'", TextView.class);
    target.els_view = Utils.findRequiredViewAsType(source, R.id.els_view, "field 'els_view'", NestedExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierQuestionActivity target = this.target;
    // Guards against a repeated unbind, because the target reference is already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_line = null;
    target.rl_title_root = null;
    target.ll_left = null;
    target.tv_middle = null;
    target.tv_task_no = null;
    target.els_view = null;
    target.btn_submit = null;
    target.sv_view = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which hold a
    // reference to the activity.
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
  }
}
