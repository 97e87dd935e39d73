/*
 * Connects SimpleSearchActivity's seven annotated fields to views in its layout and routes clicks
 * on tv_cancle and iv_clean_history to the activity's shared onClick through debouncing listeners.
 * Each lookup throws if the id is missing or the view has the wrong type, so the layout must
 * contain all seven views. unbind nulls the fields and detaches the two listeners, and throws if
 * the bindings were already cleared.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class SimpleSearchActivity_ViewBinding implements Unbinder {
  private SimpleSearchActivity target;

  private View tvCancleView;

  private View ivCleanHistoryView;

  @UiThread
  public SimpleSearchActivity_ViewBinding(SimpleSearchActivity target) {
    // Searches from the decor view, so setContentView must already have run, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleSearchActivity_ViewBinding(final SimpleSearchActivity target, View source) {
    this.target = target;

    View view;
    target.et_key = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'et_key'", EditText.class);
    // The same view is stored in the field and given the click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gv_search_area = Utils.findRequiredViewAsType(source, R.id.gv_search_area, "field 'gv_search_area'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_clean_history, "field 'iv_clean_history' and method 'onClick'");
    target.iv_clean_history = Utils.castView(view, R.id.iv_clean_history, "field 'iv_clean_history'", ImageView.class);
    ivCleanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mlv_view = Utils.findRequiredViewAsType(source, R.id.mlv_view, "field 'mlv_view'", ListView.class);
    target.ll_more_value = Utils.findRequiredViewAsType(source, R.id.ll_more_value, "field 'll_more_value'", LinearLayout.class);
    // ll_root is bound last; the activity registers its layout listener on it after binding
    // returns.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_key = null;
    target.tv_cancle = null;
    target.gv_search_area = null;
    target.iv_clean_history = null;
    target.mlv_view = null;
    target.ll_more_value = null;
    // Clearing the fields leaves alone listeners the activity added itself, such as the layout
    // listener on ll_root.
    target.ll_root = null;

    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    ivCleanHistoryView.setOnClickListener(null);
    ivCleanHistoryView = null;
  }
}
