/*
 * Connects PDFFileShowActivity's annotated view fields to the inflated layout and routes clicks on
 * the rotate button to target.onClick. The constructor looks up each required view and casts it to
 * the type the field expects. unbind clears those fields and the one listener it added, and may be
 * called only once.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.valvatro.qualityassurancesystem.R;

public class PDFFileShowActivity_ViewBinding implements Unbinder {
  private PDFFileShowActivity target;

  private View rlChangeScreenView;

  @UiThread
  public PDFFileShowActivity_ViewBinding(PDFFileShowActivity target) {
    // Searches the window's decor view, so it must run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFFileShowActivity_ViewBinding(final PDFFileShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts the view. It throws if the id is missing or the
    // view has the wrong type.
    target.pdf_view = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdf_view'", PDFView.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // Only the rotate container gets a listener from this class. The back and save buttons are
    // given theirs in onCreate.
    view = Utils.findRequiredView(source, R.id.rl_change_screen, "field 'rl_change_screen' and method 'onClick'");
    target.rl_change_screen = Utils.castView(view, R.id.rl_change_screen, "field 'rl_change_screen'", RelativeLayout.class);
    rlChangeScreenView = view;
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
    PDFFileShowActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdf_view = null;
    target.ll_left = null;
    target.ll_right = null;
    target.tv_middle = null;
    target.tv_right = null;
    target.rl_change_screen = null;

    // Only this listener is removed, because it is the only one this class set.
    rlChangeScreenView.setOnClickListener(null);
    rlChangeScreenView = null;
  }
}
