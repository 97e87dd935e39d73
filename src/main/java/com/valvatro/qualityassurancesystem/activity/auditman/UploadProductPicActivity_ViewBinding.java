/*
 * Binds UploadProductPicActivity's title bar, list and submit button to its fields. Clicks on the
 * left header container and on the submit button both go to the activity's single onClick(View),
 * which receives the clicked view. unbind clears the fields and both listeners, and it throws if
 * called a second time.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class UploadProductPicActivity_ViewBinding implements Unbinder {
  private UploadProductPicActivity target;

  /**
   * Points to the same view as target.btn_submit. That field is nulled before the listener is
   * removed, so this separate reference is still needed.
   */
  private View btnSubmitView;

  private View llLeftView;

  @UiThread
  public UploadProductPicActivity_ViewBinding(UploadProductPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadProductPicActivity_ViewBinding(final UploadProductPicActivity target,
      View source) {
    this.target = target;

    View view;
    // If this id is missing, the lookup throws here, before any later field is assigned.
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
    target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
    target.rv_view = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rv_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // Both listeners call the same onClick and pass the clicked view, so the activity can switch
    // on its id.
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
    // Reads target into a local first, so the fields below can still be cleared after this.target
    // is set to null.
    UploadProductPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.tv_middle = null;
    target.rl_title_root = null;
    target.rv_view = null;
    target.btn_submit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
