package com.valvatro.qualityassurancesystem.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  private CommodityDetailsActivity target;

  /**
   * Views that received click listeners, held only so unbind can detach them.
   */
  private View view2131231136;

  private View view2131231093;

  private View view2131230785;

  private View view2131231203;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // The decor view root requires the activity's content view to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    // Views that are both fields and click targets are found once as View and then cast, so the
    // field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view2131231136 = view;
    // The back area, batch row and standard button all call the same onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_batch_number, "field 'll_batch_number' and method 'onClick'");
    target.ll_batch_number = Utils.castView(view, R.id.ll_batch_number, "field 'll_batch_number'", LinearLayout.class);
    view2131231093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields use findRequiredViewAsType, which also checks the view's class and throws if it
    // differs.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_commodity_name = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tv_commodity_name'", TextView.class);
    target.tv_good_en_name = Utils.findRequiredViewAsType(source, R.id.tv_good_en_name, "field 'tv_good_en_name'", TextView.class);
    target.tv_commodity_code = Utils.findRequiredViewAsType(source, R.id.tv_commodity_code, "field 'tv_commodity_code'", TextView.class);
    target.tv_second_code = Utils.findRequiredViewAsType(source, R.id.tv_second_code, "field 'tv_second_code'", TextView.class);
    target.tv_is_new = Utils.findRequiredViewAsType(source, R.id.tv_is_new, "field 'tv_is_new'", TextView.class);
    target.tv_is_demo = Utils.findRequiredViewAsType(source, R.id.tv_is_demo, "field 'tv_is_demo'", TextView.class);
    target.tv_batch_number = Utils.findRequiredViewAsType(source, R.id.tv_batch_number, "field 'tv_batch_number'", TextView.class);
    target.tv_production_date = Utils.findRequiredViewAsType(source, R.id.tv_production_date, "field 'tv_production_date'", TextView.class);
    target.tv_inspection_times = Utils.findRequiredViewAsType(source, R.id.tv_inspection_times, "field 'tv_inspection_times'", TextView.class);
    target.tv_fine_class = Utils.findRequiredViewAsType(source, R.id.tv_fine_class, "field 'tv_fine_class'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_packing_specification = Utils.findRequiredViewAsType(source, R.id.tv_packing_specification, "field 'tv_packing_specification'", TextView.class);
    target.tv_batch_quantity = Utils.findRequiredViewAsType(source, R.id.tv_batch_quantity, "field 'tv_batch_quantity'", TextView.class);
    target.llt_copyright_description = Utils.findRequiredViewAsType(source, R.id.llt_copyright_description, "field 'llt_copyright_description'", LinearLayout.class);
    target.tv_copyright_description = Utils.findRequiredViewAsType(source, R.id.tv_copyright_description, "field 'tv_copyright_description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_inspection_standard, "field 'btn_inspection_standard' and method 'onClick'");
    target.btn_inspection_standard = Utils.castView(view, R.id.btn_inspection_standard, "field 'btn_inspection_standard'", Button.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The goods-code row is only a click target: no field is assigned, so unbind only detaches its
    // listener.
    view = Utils.findRequiredView(source, R.id.llt_good_code, "method 'llt_good_code_onClick'");
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llt_good_code_onClick();
      }
    });

    // Strings are read once here, at bind time, from the resources of the source view's context.
    Resources res = source.getContext().getResources();
    target.yes = res.getString(R.string.yes);
    target.no = res.getString(R.string.no);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_middle = null;
    target.ll_left = null;
    target.ll_batch_number = null;
    target.tv_type = null;
    target.tv_commodity_name = null;
    target.tv_good_en_name = null;
    target.tv_commodity_code = null;
    target.tv_second_code = null;
    target.tv_is_new = null;
    target.tv_is_demo = null;
    target.tv_batch_number = null;
    target.tv_production_date = null;
    target.tv_inspection_times = null;
    target.tv_fine_class = null;
    target.tv_price = null;
    target.tv_packing_specification = null;
    target.tv_batch_quantity = null;
    target.llt_copyright_description = null;
    target.tv_copyright_description = null;
    target.btn_inspection_standard = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the views.
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131231093.setOnClickListener(null);
    view2131231093 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}
