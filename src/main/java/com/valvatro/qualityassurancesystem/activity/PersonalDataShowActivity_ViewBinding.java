/*
 * Connects PersonalDataShowActivity's annotated fields to the inflated layout and routes clicks on
 * three views to target.onClick. Most views are only found and cast into fields. The phone and
 * back rows get both a field and a debouncing listener. The position row gets only a listener,
 * because the activity declares no field for it. unbind clears every field and all three
 * listeners, and may be called only once.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.qualityassurancesystem.R;

public class PersonalDataShowActivity_ViewBinding implements Unbinder {
  private PersonalDataShowActivity target;

  private View llPhoneView;
  private View llLeftView;
  private View llUserPositionView;

  @UiThread
  public PersonalDataShowActivity_ViewBinding(PersonalDataShowActivity target) {
    // Searches the window's decor view, so it must run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataShowActivity_ViewBinding(final PersonalDataShowActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from activity_personal_data or the view is not of
    // the stated type, so a layout change is caught at bind time.
    target.riv_header = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'riv_header'", RoundedImageView.class);
    target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    // The phone and back rows share one onClick method, which tells them apart by id. A new
    // clickable row needs both a listener here and a case in that switch.
    view = Utils.findRequiredView(source, R.id.ll_phone, "field 'll_phone' and method 'onClick'");
    target.ll_phone = Utils.castView(view, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    llPhoneView = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a double tap does not open ChangePhoneActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'onClick'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The description names only the method because the activity declares no field for this view.
    // Only the listener reference is kept, so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.ll_user_position, "method 'onClick'");
    llUserPositionView = view;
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
    PersonalDataShowActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer holds its views after unbinding. The
    // position row is not in this list because it never had a field.
    target.riv_header = null;
    target.rl_title_root = null;
    target.tv_company = null;
    target.tv_position = null;
    target.tv_middle = null;
    target.tv_area = null;
    target.tv_email = null;
    target.ll_phone = null;
    target.ll_left = null;
    target.tv_phone = null;

    // All three listeners are removed, including the one on the position row, so none of the
    // anonymous classes keeps the activity reachable.
    llPhoneView.setOnClickListener(null);
    llPhoneView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llUserPositionView.setOnClickListener(null);
    llUserPositionView = null;
  }
}
