/*
 * Binds AuditProductPicShowActivity's four view fields by id. It routes clicks on the back
 * container ll_left, through a debouncing listener, to the activity's onClick. unbind nulls the
 * fields, removes that listener, and throws if it is called a second time.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AuditProductPicShowActivity_ViewBinding implements Unbinder {
  private AuditProductPicShowActivity target;

  private View llLeftView;

  @UiThread
  public AuditProductPicShowActivity_ViewBinding(AuditProductPicShowActivity target) {
    // Looks views up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditProductPicShowActivity_ViewBinding(final AuditProductPicShowActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting its description, if the id is missing or the view has another
    // type.
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SmartRefreshLayout.class);
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditProductPicShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_layout = null;
    target.rv_view = null;
    target.ll_left = null;
    target.tv_middle = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
