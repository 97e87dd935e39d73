/*
 * Connects MemorandumListActivity's annotated fields to the views of its layout and routes five
 * clicks to its onClick. The constructor looks up each view by id under the given root, checks its
 * type and stores it in the activity. For each clickable view it installs a
 * DebouncingOnClickListener that calls target.onClick, and it keeps that view in a field here.
 * unbind reverses this by clearing the activity's fields and removing those listeners, and it may
 * run only once per binding.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemorandumListActivity_ViewBinding implements Unbinder {
  private MemorandumListActivity target;

  /**
   * References to the clickable views, kept so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View view2131231136;

  private View view2131230941;

  private View view2131231004;

  private View view2131231675;

  private View view2131231537;

  @UiThread
  public MemorandumListActivity_ViewBinding(MemorandumListActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemorandumListActivity_ViewBinding(final MemorandumListActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw an IllegalStateException naming the field when
    // the id is absent or the view has another type, so a layout mismatch fails at bind time.
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SmartRefreshLayout.class);
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view2131231136 = view;
    // The debouncing listener ignores repeated clicks until the click already being handled has
    // finished, then passes the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_delete_all = Utils.findRequiredViewAsType(source, R.id.ll_delete_all, "field 'll_delete_all'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open_delete_state, "field 'iv_open_delete_state' and method 'onClick'");
    target.iv_open_delete_state = Utils.castView(view, R.id.iv_open_delete_state, "field 'iv_open_delete_state'", ImageView.class);
    view2131231004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tv_select_all' and method 'onClick'");
    target.tv_select_all = Utils.castView(view, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    view2131231675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view2131231537 = view;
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
    MemorandumListActivity target = this.target;
    // target also marks whether the binding is active: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_layout = null;
    target.rv_view = null;
    target.ll_left = null;
    target.ll_delete_all = null;
    target.iv_add = null;
    target.iv_open_delete_state = null;
    target.tv_select_all = null;
    target.tv_delete = null;

    // Listeners are removed through the stored views, because the activity's fields were set to
    // null just above.
    view2131231136.setOnClickListener(null);
    view2131231136 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
    view2131231675.setOnClickListener(null);
    view2131231675 = null;
    view2131231537.setOnClickListener(null);
    view2131231537 = null;
  }
}
