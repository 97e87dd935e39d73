/*
 * Copies three required child views of a row into the fields of an
 * InspectionHelpManListAdapter.MyHolder and sets those fields back to null on unbind. Each lookup
 * goes through Utils.findRequiredViewAsType, so an id that is missing or has the wrong view type
 * fails during binding. The constructor does the binding, and unbind can run only once per
 * instance.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class InspectionHelpManListAdapter$MyHolder_ViewBinding implements Unbinder {
  private InspectionHelpManListAdapter.MyHolder target;

  @UiThread
  public InspectionHelpManListAdapter$MyHolder_ViewBinding(InspectionHelpManListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionHelpManListAdapter.MyHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.iv_select = null;
    target.ll_item = null;
  }
}
