/*
 * Binds each view field of MemorandumDetailsActivity by resource id and wires six of those views
 * to the activity's onClick. The two-argument constructor does all lookups from a root view; each
 * required lookup is given a message naming the field, and for clickable views the handler method
 * too. Clickable views are also kept in their own fields so unbind can detach their listeners.
 * unbind clears every field on the activity and on this object and may be called only once.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.RichTextEditor;

public class MemorandumDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; set to null by unbind, which marks the bindings as cleared.
   */
  private MemorandumDetailsActivity target;

  /**
   * This and the other view fields below are kept only so unbind can remove click listeners.
   */
  private View llLeftView;

  private View llRightView;

  private View llAddressView;

  private View icShowKeyBoardView;

  private View icUploadPicView;

  private View ivLocationView;

  @UiThread
  public MemorandumDetailsActivity_ViewBinding(MemorandumDetailsActivity target) {
    // Uses the window's decor view as the root, so any id in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemorandumDetailsActivity_ViewBinding(final MemorandumDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // One lookup serves both the field and the listener: findRequiredView gets the view and
    // castView checks its type.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    // Each click is passed to target.onClick with the clicked view, whose switch on the view id
    // picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'onClick'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClick'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in a single call.
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_show_key_board, "field 'ic_show_key_board' and method 'onClick'");
    target.ic_show_key_board = Utils.castView(view, R.id.ic_show_key_board, "field 'ic_show_key_board'", ImageView.class);
    icShowKeyBoardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_upload_pic, "field 'ic_upload_pic' and method 'onClick'");
    target.ic_upload_pic = Utils.castView(view, R.id.ic_upload_pic, "field 'ic_upload_pic'", ImageView.class);
    icUploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'onClick'");
    target.iv_location = Utils.castView(view, R.id.iv_location, "field 'iv_location'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_root must be bound before onCreate registers the layout listener on it.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.et_tags = Utils.findRequiredViewAsType(source, R.id.et_tags, "field 'et_tags'", EditText.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    target.et_value2 = Utils.findRequiredViewAsType(source, R.id.et_value2, "field 'et_value2'", RichTextEditor.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemorandumDetailsActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.ll_bottom = null;
    target.ll_left = null;
    target.ll_right = null;
    target.ll_address = null;
    target.tv_middle = null;
    target.tv_address = null;
    target.tv_right = null;
    target.ic_show_key_board = null;
    target.ic_upload_pic = null;
    target.iv_location = null;
    target.rl_root = null;
    target.et_tags = null;
    target.rv_tags = null;
    target.et_value2 = null;

    // Listeners are detached because each one captures target and would keep it reachable from the
    // view.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    icShowKeyBoardView.setOnClickListener(null);
    icShowKeyBoardView = null;
    icUploadPicView.setOnClickListener(null);
    icUploadPicView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
  }
}
