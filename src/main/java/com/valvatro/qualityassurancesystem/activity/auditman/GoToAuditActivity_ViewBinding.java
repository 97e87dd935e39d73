package com.valvatro.qualityassurancesystem.activity.auditman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.SPViewPager;
import com.valvatro.qualityassurancesystem.view.TabRecycleView;

public class GoToAuditActivity_ViewBinding implements Unbinder {
  private GoToAuditActivity target;

  private View llLeftView;

  @UiThread
  public GoToAuditActivity_ViewBinding(GoToAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoToAuditActivity_ViewBinding(final GoToAuditActivity target, View source) {
    this.target = target;

    View view;
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.rl_title_root = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rl_title_root'", RelativeLayout.class);
    target.tv_middle = Utils.findRequiredViewAsType(source, R.id.tv_middle, "field 'tv_middle'", TextView.class);
    target.rcv_tab_view = Utils.findRequiredViewAsType(source, R.id.rcv_tab_view, "field 'rcv_tab_view'", TabRecycleView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", SPViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'll_left_onClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_left_onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoToAuditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_line = null;
    target.rl_title_root = null;
    target.tv_middle = null;
    target.rcv_tab_view = null;
    target.viewPager = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
