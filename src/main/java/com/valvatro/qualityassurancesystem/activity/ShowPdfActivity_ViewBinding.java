/*
 * Connects ShowPdfActivity to its layout: it stores the PDFView in pdf_view and attaches
 * debouncing click listeners to iv_left and tv_save that call iv_left_onClick and tv_save_onClick.
 * The two clickable views are kept in private fields so that unbind can detach their listeners,
 * and unbind throws if called twice.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.valvatro.qualityassurancesystem.R;

public class ShowPdfActivity_ViewBinding implements Unbinder {
  private ShowPdfActivity target;

  private View ivLeftView;

  private View tvSaveView;

  @UiThread
  public ShowPdfActivity_ViewBinding(ShowPdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPdfActivity_ViewBinding(final ShowPdfActivity target, View source) {
    this.target = target;

    View view;
    target.pdf_view = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdf_view'", PDFView.class);
    // iv_left and tv_save have no field in the activity, so the view is kept only here for unbind
    // to release.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'iv_left_onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_left_onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'tv_save_onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_save_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdf_view = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
