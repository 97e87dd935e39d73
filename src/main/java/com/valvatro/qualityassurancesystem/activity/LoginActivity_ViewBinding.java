/*
 * Looks up LoginActivity's input fields, clear icons, code row, login button and code image inside
 * a given root view and stores them in the activity's fields. It also copies five strings from
 * resources into the activity. Clicks on the three clear icons, the login button and the code
 * image all go to the activity's single onClick method, which has to tell them apart by the
 * clicked view. Every lookup happens in the constructor, and unbind later clears the fields and
 * removes the listeners. unbind works once: a second call throws.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener, because the matching activity
   * field is nulled separately.
   */
  private View view7f0800f3;

  private View view7f0800ec;

  private View view7f0800f1;

  private View view7f080042;

  private View view7f0800f5;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception whose message includes the given description if the id is missing
    // from the layout or the view has a different type.
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // Found first as a plain View and then cast, so the same reference fills the typed field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_clean_username, "field 'iv_clean_username' and method 'onClick'");
    target.iv_clean_username = Utils.castView(view, R.id.iv_clean_username, "field 'iv_clean_username'", AppCompatImageView.class);
    view7f0800f3 = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clean_code, "field 'iv_clean_code' and method 'onClick'");
    target.iv_clean_code = Utils.castView(view, R.id.iv_clean_code, "field 'iv_clean_code'", AppCompatImageView.class);
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clean_password, "field 'iv_clean_password' and method 'onClick'");
    target.iv_clean_password = Utils.castView(view, R.id.iv_clean_password, "field 'iv_clean_password'", AppCompatImageView.class);
    view7f0800f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a field only, with no click handling.
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view7f080042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'iv_code' and method 'onClick'");
    target.iv_code = Utils.castView(view, R.id.iv_code, "field 'iv_code'", ImageView.class);
    view7f0800f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The strings are resolved once, at bind time, from the context of the source view.
    Resources res = source.getContext().getResources();
    target.get_code_agagin = res.getString(R.string.get_code_agagin);
    target.app_update_tip = res.getString(R.string.app_update_tip);
    target.sure = res.getString(R.string.sure);
    target.cancle = res.getString(R.string.cancle);
    target.app_downloading = res.getString(R.string.app_downloading);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target before the fields makes any later unbind fail fast instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the five String fields keep their values after unbind.
    target.et_user_name = null;
    target.et_pwd = null;
    target.et_code = null;
    target.iv_clean_username = null;
    target.iv_clean_code = null;
    target.iv_clean_password = null;
    target.ll_code = null;
    target.btn_login = null;
    target.iv_code = null;

    // Each anonymous listener captures the activity, so removing them cuts the link from these
    // views back to it.
    view7f0800f3.setOnClickListener(null);
    view7f0800f3 = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f0800f1.setOnClickListener(null);
    view7f0800f1 = null;
    view7f080042.setOnClickListener(null);
    view7f080042 = null;
    view7f0800f5.setOnClickListener(null);
    view7f0800f5 = null;
  }
}
