/*
 * Connects VideoActivity to the views of its window: each bound field is filled by looking up a
 * view id under a root view, with a type check for the typed fields. The four clickable views,
 * iv_kuaijin, iv_kuaitui, rl_back and the screen-control button, get debouncing listeners that all
 * forward to the activity's single onClick, which switches on the view id. Those views are also
 * held here so unbind can detach their listeners. unbind clears every field it set and throws if
 * called twice.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.controller.BDMediaPlayController;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null is how a repeated unbind is detected.
   */
  private VideoActivity target;

  /**
   * This and the three fields below each hold one clickable view, kept only so unbind can remove
   * its listener.
   */
  private View view29fc;

  private View view29fd;

  private View view29f5;

  private View view2a00;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Searches from the decor view, which covers the whole content layout set by setContentView,
    // so that call must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // expected type; the quoted text names the field in either message.
    view = Utils.findRequiredView(source, R.id.iv_kuaijin, "field 'iv_kuaijin' and method 'onClick'");
    target.iv_kuaijin = Utils.castView(view, R.id.iv_kuaijin, "field 'iv_kuaijin'", ImageView.class);
    view29fc = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kuaitui, "field 'iv_kuaitui' and method 'onClick'");
    target.iv_kuaitui = Utils.castView(view, R.id.iv_kuaitui, "field 'iv_kuaitui'", ImageView.class);
    view29fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewHolder = Utils.findRequiredViewAsType(source, R.id.view_holder, "field 'mViewHolder'", RelativeLayout.class);
    // VideoActivity later moves this controller between the normal and fullscreen containers; the
    // field keeps pointing to the same view throughout.
    target.mediaController = Utils.findRequiredViewAsType(source, R.id.media_controller_bar, "field 'mediaController'", BDMediaPlayController.class);
    target.fullHeaderRl = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_header, "field 'fullHeaderRl'", RelativeLayout.class);
    target.fullControllerRl = Utils.findRequiredViewAsType(source, R.id.rl_fullscreen_controller, "field 'fullControllerRl'", RelativeLayout.class);
    target.normalHeaderRl = Utils.findRequiredViewAsType(source, R.id.rl_normalscreen_header, "field 'normalHeaderRl'", RelativeLayout.class);
    target.normalControllerRl = Utils.findRequiredViewAsType(source, R.id.rl_normalscreen_controller, "field 'normalControllerRl'", RelativeLayout.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.rl_header_bar, "field 'headerBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view29f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    // The field name ibScreen differs from the id name; the field is what receives the view.
    view = Utils.findRequiredView(source, R.id.ibtn_screen_control, "field 'ibScreen' and method 'onClick'");
    target.ibScreen = Utils.castView(view, R.id.ibtn_screen_control, "field 'ibScreen'", ImageButton.class);
    view2a00 = view;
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
    VideoActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_kuaijin = null;
    target.iv_kuaitui = null;
    target.mViewHolder = null;
    target.mediaController = null;
    target.fullHeaderRl = null;
    target.fullControllerRl = null;
    target.normalHeaderRl = null;
    target.normalControllerRl = null;
    target.headerBar = null;
    target.rl_back = null;
    target.tv_top_title = null;
    target.ibScreen = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity.
    view29fc.setOnClickListener(null);
    view29fc = null;
    view29fd.setOnClickListener(null);
    view29fd = null;
    view29f5.setOnClickListener(null);
    view29f5 = null;
    view2a00.setOnClickListener(null);
    view2a00 = null;
  }
}
