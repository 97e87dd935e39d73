/*
 * Attaches OneKeyCallPoliceActivity's annotated fields and click handler to views under a root
 * view, and detaches them again. The one-argument constructor uses the activity's decor view as
 * that root. The two-argument constructor looks up each required view by id, with Utils failing if
 * one is missing or of the wrong type. It keeps the back control and the confirm button so their
 * listeners can be removed later, sends both clicks to target.onClick, and reads the title string
 * from the root's resources. unbind clears everything and may run only once.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class OneKeyCallPoliceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where it also serves as the flag for bindings that are already cleared.
   */
  private OneKeyCallPoliceActivity target;

  /**
   * Held only so unbind can detach the click listeners from these two views.
   */
  private View llLeftView;
  private View btnComfirmView;

  @UiThread
  public OneKeyCallPoliceActivity_ViewBinding(OneKeyCallPoliceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneKeyCallPoliceActivity_ViewBinding(final OneKeyCallPoliceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_factory_name = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tv_factory_name'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // Fetched as a plain View first, so the same object can be cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    // ButterKnife's debouncing wrapper forwards the click to the activity's single onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btn_comfirm' and method 'onClick'");
    target.btn_comfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btn_comfirm'", Button.class);
    btnComfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);

    // The string comes from the resources of the root view's context, so it is resolved once, at
    // bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.title = res.getString(R.string.alarm);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneKeyCallPoliceActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.tv_factory_name = null;
    target.tv_middle = null;
    target.ll_left = null;
    target.btn_comfirm = null;
    target.rl_title_root = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that refer to
    // the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    btnComfirmView.setOnClickListener(null);
    btnComfirmView = null;
  }
}
