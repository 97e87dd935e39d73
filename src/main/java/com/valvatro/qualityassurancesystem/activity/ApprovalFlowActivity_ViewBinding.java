/*
 * Connects ApprovalFlowActivity's title text view and list to their layout views, and sends clicks
 * on ll_left to ll_left_onClick. unbind undoes all of this and may run only once.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.ApprovalFlowRecycleView;

public class ApprovalFlowActivity_ViewBinding implements Unbinder {
  private ApprovalFlowActivity target;

  /**
   * Kept so that unbind can remove the click listener this binding set.
   */
  private View view2131231136;

  @UiThread
  public ApprovalFlowActivity_ViewBinding(ApprovalFlowActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalFlowActivity_ViewBinding(final ApprovalFlowActivity target, View source) {
    this.target = target;

    View view;
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.rcy_list = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcy_list'", ApprovalFlowRecycleView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'll_left_onClick'");
    view2131231136 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls ll_left_onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_left_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalFlowActivity target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.rcy_list = null;

    view2131231136.setOnClickListener(null);
    view2131231136 = null;
  }
}
