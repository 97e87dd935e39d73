/*
 * Wires ChangePhoneActivity's title bar, phone input, clear icon and confirm button from a view
 * tree into the activity's fields, and sends clicks on the icon and button to its single onClick
 * handler. The constructor must run after the layout is set. unbind reverses the binding once,
 * dropping the field references and click listeners.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.siberiadante.titlelayoutlib.TitleBarLayout;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View view2131230962;

  private View view2131230782;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.title_layout_one = Utils.findRequiredViewAsType(source, R.id.title_layout_one, "field 'title_layout_one'", TitleBarLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The clear icon is found once as a plain View so the same instance is cast into the field,
    // kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_clean_phone, "field 'iv_clean_phone' and method 'onClick'");
    target.iv_clean_phone = Utils.castView(view, R.id.iv_clean_phone, "field 'iv_clean_phone'", AppCompatImageView.class);
    view2131230962 = view;
    // The debouncing listener ignores repeat clicks until the previous one has been handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comfirm, "field 'btn_comfirm' and method 'onClick'");
    target.btn_comfirm = Utils.castView(view, R.id.btn_comfirm, "field 'btn_comfirm'", Button.class);
    view2131230782 = view;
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
    ChangePhoneActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching views that are
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout_one = null;
    target.et_phone = null;
    target.iv_clean_phone = null;
    target.btn_comfirm = null;

    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
  }
}
