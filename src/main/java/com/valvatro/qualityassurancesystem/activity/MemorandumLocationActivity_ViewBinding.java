/*
 * Binds MemorandumLocationActivity's five annotated views from its layout and sends clicks on the
 * search area to its onClick. The constructor finds each view by id under the given root and fails
 * on a missing or mistyped view. It keeps the search view here so unbind can later remove its
 * listener. unbind clears the activity's fields and may run only once.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.siberiadante.titlelayoutlib.TitleBarLayout;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class MemorandumLocationActivity_ViewBinding implements Unbinder {
  private MemorandumLocationActivity target;

  private View view2131231351;

  @UiThread
  public MemorandumLocationActivity_ViewBinding(MemorandumLocationActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemorandumLocationActivity_ViewBinding(final MemorandumLocationActivity target,
      View source) {
    this.target = target;

    View view;
    target.title_layout_one = Utils.findRequiredViewAsType(source, R.id.title_layout_one, "field 'title_layout_one'", TitleBarLayout.class);
    target.mv_view = Utils.findRequiredViewAsType(source, R.id.mv_view, "field 'mv_view'", MapView.class);
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onClick'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    view2131231351 = view;
    // The debouncing listener passes one click at a time to target.onClick, ignoring repeats until
    // the current click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemorandumLocationActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_layout_one = null;
    target.mv_view = null;
    target.rv_view = null;
    target.rl_search = null;
    target.tv_city = null;

    // The listener is removed through the stored view, because the activity's field was cleared
    // just above.
    view2131231351.setOnClickListener(null);
    view2131231351 = null;
  }
}
