/*
 * Connects an InspectionManSignTimeActivity to its views. The constructor binds the back button,
 * the title and the list fields, and forwards debounced back-button clicks to the activity's
 * onClick; unbind undoes this, once.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class InspectionManSignTimeActivity_ViewBinding implements Unbinder {
  private InspectionManSignTimeActivity target;

  /**
   * Kept so that unbind can remove the back button's click listener after the activity's ll_left
   * field has been cleared.
   */
  private View view2131361935;

  @UiThread
  public InspectionManSignTimeActivity_ViewBinding(InspectionManSignTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionManSignTimeActivity_ViewBinding(final InspectionManSignTimeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view2131361935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionManSignTimeActivity target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.tv_middle = null;
    target.rv_view = null;

    view2131361935.setOnClickListener(null);
    view2131361935 = null;
  }
}
