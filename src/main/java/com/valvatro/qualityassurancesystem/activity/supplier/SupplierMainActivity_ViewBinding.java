/*
 * Wires SupplierMainActivity's annotated fields and its click handler to the views under a root
 * view, and undoes that wiring in unbind. The constructor looks up each view by id and casts it to
 * the field's type. For the three tab containers it also installs a listener that forwards to
 * target.onClick. Those three views are kept in fields so unbind can detach their listeners.
 * unbind clears every field and may run only once.
 */
package com.valvatro.qualityassurancesystem.activity.supplier;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class SupplierMainActivity_ViewBinding implements Unbinder {
  private SupplierMainActivity target;

  private View view2131231339;

  private View view2131231350;

  private View view2131231138;

  @UiThread
  public SupplierMainActivity_ViewBinding(SupplierMainActivity target) {
    // The one-argument form searches the whole window through its decor view, so it can only find
    // the views once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplierMainActivity_ViewBinding(final SupplierMainActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when an id is missing from the layout, and the casts throw when
    // a view has another type, so the layout and the fields must stay in step.
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_main_page, "field 'll_main_page' and method 'onClick'");
    target.ll_main_page = Utils.castView(view, R.id.ll_main_page, "field 'll_main_page'", LinearLayout.class);
    view2131231138 = view;
    // Each tab container forwards its clicks, after ButterKnife's debounce check, to the
    // activity's single onClick, which tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message, "field 'rl_message' and method 'onClick'");
    target.rl_message = Utils.castView(view, R.id.rl_message, "field 'rl_message'", RelativeLayout.class);
    view2131231339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_schedule, "field 'rl_schedule' and method 'onClick'");
    target.rl_schedule = Utils.castView(view, R.id.rl_schedule, "field 'rl_schedule'", RelativeLayout.class);
    view2131231350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_main_page = Utils.findRequiredViewAsType(source, R.id.iv_main_page, "field 'iv_main_page'", ImageView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.iv_schedule = Utils.findRequiredViewAsType(source, R.id.iv_schedule, "field 'iv_schedule'", ImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_home_page = Utils.findRequiredViewAsType(source, R.id.tv_home_page, "field 'tv_home_page'", TextView.class);
    target.tv_schedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplierMainActivity target = this.target;
    if (target == null) {
      // A second unbind fails here, because the first call already nulled target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.fl_layout = null;
    target.ll_main_page = null;
    target.rl_message = null;
    target.rl_schedule = null;
    target.iv_main_page = null;
    target.iv_message = null;
    target.iv_schedule = null;
    target.tv_message = null;
    target.tv_home_page = null;
    target.tv_schedule = null;

    // Removing the listeners drops the anonymous classes that hold a reference to target.
    view2131231138.setOnClickListener(null);
    view2131231138 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131231350.setOnClickListener(null);
    view2131231350 = null;
  }
}
