/*
 * Connects the three views of a SelectReportAdapter.MyHolder to its fields by resource id, and
 * detaches them again on unbind, so the holder's fields refer to views only between construction
 * and unbind.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class SelectReportAdapter$MyHolder_ViewBinding implements Unbinder {
  private SelectReportAdapter.MyHolder target;

  @UiThread
  public SelectReportAdapter$MyHolder_ViewBinding(SelectReportAdapter.MyHolder target, View source) {
    this.target = target;

    target.tv_report_name = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tv_report_name'", TextView.class);
    target.tv_report_no = Utils.findRequiredViewAsType(source, R.id.tv_report_no, "field 'tv_report_no'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectReportAdapter.MyHolder target = this.target;
    // A second unbind throws rather than passing silently; target is cleared before the holder's
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_report_name = null;
    target.tv_report_no = null;
    target.ll_item = null;
  }
}
