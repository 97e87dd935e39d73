/*
 * Fills the five text-view fields of a watch-history row holder by looking each up by id in the
 * row view, and clears them again on unbind. ButterKnife.bind in the holder's constructor creates
 * this binding. unbind may run only once per binding.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;

public class WatchHistoryAdapter$MyHolder_ViewBinding implements Unbinder {
  private WatchHistoryAdapter.MyHolder target;

  @UiThread
  public WatchHistoryAdapter$MyHolder_ViewBinding(WatchHistoryAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted field name is used in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_watch_times = Utils.findRequiredViewAsType(source, R.id.tv_watch_times, "field 'tv_watch_times'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_least_time = Utils.findRequiredViewAsType(source, R.id.tv_least_time, "field 'tv_least_time'", TextView.class);
    target.tv_most_time = Utils.findRequiredViewAsType(source, R.id.tv_most_time, "field 'tv_most_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchHistoryAdapter.MyHolder target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so this binding cannot touch
    // the holder afterwards.
    this.target = null;

    target.tv_title = null;
    target.tv_watch_times = null;
    target.tv_date = null;
    target.tv_least_time = null;
    target.tv_most_time = null;
  }
}
