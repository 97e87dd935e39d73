/*
 * Connects the four view fields of DateAdapter.MyHolder to their widgets in an inflated item view,
 * and clears them again. The constructor looks up each id in the source view, and ButterKnife
 * throws if one is missing or of the wrong type. unbind nulls the fields and works once per
 * binding.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class DateAdapter$MyHolder_ViewBinding implements Unbinder {
  private DateAdapter.MyHolder target;

  @UiThread
  public DateAdapter$MyHolder_ViewBinding(DateAdapter.MyHolder target, View source) {
    this.target = target;

    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.view_point = Utils.findRequiredView(source, R.id.view_point, "field 'view_point'");
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateAdapter.MyHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_bg = null;
    target.view_point = null;
    target.tv_day = null;
    target.rl_item = null;
  }
}
