/*
 * Connects the views of UploadSignInPicAndRemarkActivity's layout to its fields, and routes clicks
 * on the back area, the photo and the confirm button to its onClick. The constructor looks each id
 * up under the given root view. A required view that is missing or of the wrong type stops binding
 * with an exception. It keeps the three clickable views so that unbind can detach their listeners.
 * unbind clears every field and listener and may run only once.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.qualityassurancesystem.R;

public class UploadSignInPicAndRemarkActivity_ViewBinding implements Unbinder {
  private UploadSignInPicAndRemarkActivity target;

  private View view7f0a00b8;

  private View view7f0a01c2;

  private View view7f0a0219;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView has inflated the
   * layout.
   */
  @UiThread
  public UploadSignInPicAndRemarkActivity_ViewBinding(
      UploadSignInPicAndRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadSignInPicAndRemarkActivity_ViewBinding(
      final UploadSignInPicAndRemarkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    view7f0a00b8 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before handing the view to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.riv_upload_pic, "field 'riv_upload_pic' and method 'onClick'");
    target.riv_upload_pic = Utils.castView(view, R.id.riv_upload_pic, "field 'riv_upload_pic'", RoundedImageView.class);
    view7f0a0219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sgin_in_time = Utils.findRequiredViewAsType(source, R.id.tv_sgin_in_time, "field 'tv_sgin_in_time'", TextView.class);
    target.tv_sgin_in_address = Utils.findRequiredViewAsType(source, R.id.tv_sgin_in_address, "field 'tv_sgin_in_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view7f0a01c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadSignInPicAndRemarkActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_left = null;
    target.tv_middle = null;
    target.view_line = null;
    target.et_remarks = null;
    target.riv_upload_pic = null;
    target.tv_sgin_in_time = null;
    target.tv_sgin_in_address = null;
    target.btn_confirm = null;
    target.rl_title_root = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    view7f0a00b8.setOnClickListener(null);
    view7f0a00b8 = null;
    view7f0a0219.setOnClickListener(null);
    view7f0a0219 = null;
    view7f0a01c2.setOnClickListener(null);
    view7f0a01c2 = null;
  }
}
