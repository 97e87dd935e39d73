/*
 * ButterKnife binding for InspectionTaskListAdapter.MyHolder, which ButterKnife.bind finds by that
 * holder's class name plus "_ViewBinding". The constructor fills each @BindView field from the row
 * view, and unbind clears them again.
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

public class InspectionTaskListAdapter$MyHolder_ViewBinding implements Unbinder {
  private InspectionTaskListAdapter.MyHolder target;

  @UiThread
  public InspectionTaskListAdapter$MyHolder_ViewBinding(InspectionTaskListAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw IllegalStateException naming the field
    // when the id is absent, and the typed variant also throws when the view is not of the given
    // class.
    target.view_point = Utils.findRequiredView(source, R.id.view_point, "field 'view_point'");
    target.tv_task_state = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'tv_task_state'", TextView.class);
    target.tv_factory_name = Utils.findRequiredViewAsType(source, R.id.tv_factory_name, "field 'tv_factory_name'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionTaskListAdapter.MyHolder target = this.target;
    // The target is cleared before the fields, so a second unbind hits this check and throws
    // instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row views.
    target.view_point = null;
    target.tv_task_state = null;
    target.tv_factory_name = null;
    target.iv_select = null;
    target.tv_order_no = null;
    target.tv_time = null;
    target.ll_item = null;
  }
}
