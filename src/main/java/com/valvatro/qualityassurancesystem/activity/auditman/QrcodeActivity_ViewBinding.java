/*
 * Binds QrcodeActivity's scanner view and makes the back control call view_back_onClick. It keeps
 * that control so unbind can remove its listener; unbind clears both and throws on a second call.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.valvatro.qualityassurancesystem.R;

public class QrcodeActivity_ViewBinding implements Unbinder {
  private QrcodeActivity target;

  private View viewBackView;

  @UiThread
  public QrcodeActivity_ViewBinding(QrcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeActivity_ViewBinding(final QrcodeActivity target, View source) {
    this.target = target;

    View view;
    target.view_zxing = Utils.findRequiredViewAsType(source, R.id.view_zxing, "field 'view_zxing'", ZXingView.class);
    // The back control is only a click target with no activity field, so this binding holds the
    // sole reference to it.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'view_back_onClick'");
    viewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.view_back_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_zxing = null;

    // Detaching the listener drops its reference to the activity.
    viewBackView.setOnClickListener(null);
    viewBackView = null;
  }
}
