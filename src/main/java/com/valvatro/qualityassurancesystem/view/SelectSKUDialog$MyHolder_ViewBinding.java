/*
 * Binds the four row views of a SelectSKUDialog.MyHolder from an inflated item view and releases
 * them again. The constructor looks up each view by id in the source view and casts it to the
 * expected widget type. unbind clears the holder's fields and the stored target, so a second
 * unbind call throws.
 */
package com.valvatro.qualityassurancesystem.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class SelectSKUDialog$MyHolder_ViewBinding implements Unbinder {
  private SelectSKUDialog.MyHolder target;

  @UiThread
  public SelectSKUDialog$MyHolder_ViewBinding(SelectSKUDialog.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type; the quoted field name goes into that error message.
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_no = Utils.findRequiredViewAsType(source, R.id.tv_goods_no, "field 'tv_goods_no'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSKUDialog.MyHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_name = null;
    target.tv_goods_no = null;
    target.iv_select = null;
    target.ll_item = null;
  }
}
