/*
 * Implements the ButterKnife binding for YesNoSignPopwin: it looks up the yes and no TextViews by
 * id, stores them in the popup's fields and routes their clicks to the popup's handler methods,
 * while unbind() reverses all of this.
 */
package com.valvatro.qualityassurancesystem.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class YesNoSignPopwin_ViewBinding implements Unbinder {
  private YesNoSignPopwin target;

  private View tvwNoView;

  private View tvwYesView;

  @UiThread
  public YesNoSignPopwin_ViewBinding(YesNoSignPopwin target) {
    // The popup is itself the root view that the ids are searched in.
    this(target, target);
  }

  @UiThread
  public YesNoSignPopwin_ViewBinding(final YesNoSignPopwin target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.tvw_no, "field 'tvw_no' and method 'tvw_no_onClick'");
    target.tvw_no = Utils.castView(view, R.id.tvw_no, "field 'tvw_no'", TextView.class);
    tvwNoView = view;
    // The debouncing listener ignores repeat clicks arriving in the same burst, so a quick double
    // tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_no_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvw_yes, "field 'tvw_yes' and method 'tvw_yes_onClick'");
    target.tvw_yes = Utils.castView(view, R.id.tvw_yes, "field 'tvw_yes'", TextView.class);
    tvwYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvw_yes_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YesNoSignPopwin target = this.target;
    // A second unbind() throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvw_no = null;
    target.tvw_yes = null;

    tvwNoView.setOnClickListener(null);
    tvwNoView = null;
    tvwYesView.setOnClickListener(null);
    tvwYesView = null;
  }
}
