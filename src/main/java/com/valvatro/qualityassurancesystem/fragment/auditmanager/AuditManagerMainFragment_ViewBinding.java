/*
 * Connects the fragment's layout to fields on the fragment and sends clicks on thirteen of those
 * views to the fragment's one onClick method. The constructor finds each view by ID under the
 * given root view, casting it to the field's type where needed. For each clickable view it also
 * keeps its own reference to the view, so the listener can be removed later. unbind must come
 * after the constructor and only once: it nulls every bound field and detaches every listener, and
 * a second call throws. Both are meant for the UI thread.
 */
package com.valvatro.qualityassurancesystem.fragment.auditmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.NoScollViewPager;
import com.valvatro.qualityassurancesystem.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds one fragment's bindings from construction until unbind; the Unbinder interface lets the
 * fragment release them without knowing the individual fields.
 */
public class AuditManagerMainFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so a null here means the bindings are
   * already cleared.
   */
  private AuditManagerMainFragment target;

  /**
   * Private references to the thirteen views that got a click listener. They are separate from the
   * fragment's fields because unbind nulls those fields before it detaches the listeners.
   */
  private View view2131231340;
  private View view2131231336;
  private View view2131231089;
  private View view2131231091;
  private View view2131231090;
  private View view2131231166;
  private View view2131230942;
  private View view2131230943;
  private View view2131231042;
  private View view2131231188;
  private View view2131230948;
  private View view2131230949;
  private View view2131230947;

  @UiThread
  public AuditManagerMainFragment_ViewBinding(final AuditManagerMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one step, so a wrong view class fails
    // here and not later in the fragment.
    target.umv_view = Utils.findRequiredViewAsType(source, R.id.umv_view, "field 'umv_view'", UPMarqueeView.class);
    target.vp_message_show = Utils.findRequiredViewAsType(source, R.id.vp_message_show, "field 'vp_message_show'", ViewPager.class);
    target.vp_task_list = Utils.findRequiredViewAsType(source, R.id.vp_task_list, "field 'vp_task_list'", NoScollViewPager.class);
    target.abl_layout = Utils.findRequiredViewAsType(source, R.id.abl_layout, "field 'abl_layout'", AppBarLayout.class);
    // Fields typed as plain View need no cast, so only findRequiredView is used.
    target.layout_open_top = Utils.findRequiredView(source, R.id.layout_open_top, "field 'layout_open_top'");
    target.layout_close_top = Utils.findRequiredView(source, R.id.layout_close_top, "field 'layout_close_top'");
    target.bg_content = Utils.findRequiredView(source, R.id.bg_content, "field 'bg_content'");
    target.bg_toolbar_close = Utils.findRequiredView(source, R.id.bg_toolbar_close, "field 'bg_toolbar_close'");
    target.bg_toolbar_open = Utils.findRequiredView(source, R.id.bg_toolbar_open, "field 'bg_toolbar_open'");
    target.view_new_task = Utils.findRequiredView(source, R.id.view_new_task, "field 'view_new_task'");
    target.view_last_visit = Utils.findRequiredView(source, R.id.view_last_visit, "field 'view_last_visit'");
    // Scratch variable reused for each clickable view: it is looked up once, cast into the
    // fragment field, stored privately and given its listener.
    View view;
    // The description names both the field and onClick, so a lookup failure reports both uses of
    // this ID.
    view = Utils.findRequiredView(source, R.id.rl_new_task, "field 'rl_new_task' and method 'onClick'");
    target.rl_new_task = Utils.castView(view, R.id.rl_new_task, "field 'rl_new_task'", RelativeLayout.class);
    view2131231340 = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap leads to a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call this same method with the clicked view, so the fragment has
        // to branch on that view's ID. Each anonymous listener captures target, so the view keeps
        // the fragment reachable until unbind removes the listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_last_visit, "field 'rl_last_visit' and method 'onClick'");
    target.rl_last_visit = Utils.castView(view, R.id.rl_last_visit, "field 'rl_last_visit'", RelativeLayout.class);
    view2131231336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_new_task = Utils.findRequiredViewAsType(source, R.id.tv_new_task, "field 'tv_new_task'", TextView.class);
    target.tv_last_visit = Utils.findRequiredViewAsType(source, R.id.tv_last_visit, "field 'tv_last_visit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_audit_product_apply, "field 'll_audit_product_apply' and method 'onClick'");
    target.ll_audit_product_apply = Utils.castView(view, R.id.ll_audit_product_apply, "field 'll_audit_product_apply'", LinearLayout.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audit_product_report, "field 'll_audit_product_report' and method 'onClick'");
    target.ll_audit_product_report = Utils.castView(view, R.id.ll_audit_product_report, "field 'll_audit_product_report'", LinearLayout.class);
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_audit_product_argument, "field 'll_audit_product_argument' and method 'onClick'");
    target.ll_audit_product_argument = Utils.castView(view, R.id.ll_audit_product_argument, "field 'll_audit_product_argument'", LinearLayout.class);
    view2131231090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onClick'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    view2131231166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_add_1 and iv_add_2 are bound the same way as the layouts above and go to the same
    // onClick, so their behaviour differs only inside the fragment's handler.
    view = Utils.findRequiredView(source, R.id.iv_add_1, "field 'iv_add_1' and method 'onClick'");
    target.iv_add_1 = Utils.castView(view, R.id.iv_add_1, "field 'iv_add_1'", ImageView.class);
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_2, "field 'iv_add_2' and method 'onClick'");
    target.iv_add_2 = Utils.castView(view, R.id.iv_add_2, "field 'iv_add_2'", ImageView.class);
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_task, "field 'iv_task' and method 'onClick'");
    target.iv_task = Utils.castView(view, R.id.iv_task, "field 'iv_task'", ImageView.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'll_task' and method 'onClick'");
    target.ll_task = Utils.castView(view, R.id.ll_task, "field 'll_task'", LinearLayout.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three iv_audit_product_* images are wired separately from the matching
    // ll_audit_product_* layouts, so tapping either view reaches onClick, each with its own view
    // ID.
    view = Utils.findRequiredView(source, R.id.iv_audit_product_argument, "field 'iv_audit_product_argument' and method 'onClick'");
    target.iv_audit_product_argument = Utils.castView(view, R.id.iv_audit_product_argument, "field 'iv_audit_product_argument'", ImageView.class);
    view2131230948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audit_product_report, "field 'iv_audit_product_report' and method 'onClick'");
    target.iv_audit_product_report = Utils.castView(view, R.id.iv_audit_product_report, "field 'iv_audit_product_report'", ImageView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audit_product_apply, "field 'iv_audit_product_apply' and method 'onClick'");
    target.iv_audit_product_apply = Utils.castView(view, R.id.iv_audit_product_apply, "field 'iv_audit_product_apply'", ImageView.class);
    view2131230947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener. Any refresh behaviour is set up by the fragment after binding.
    target.srl_big_refresh = Utils.findRequiredViewAsType(source, R.id.srl_big_refresh, "field 'srl_big_refresh'", SmartRefreshLayout.class);
  }

  /**
   * Tears down everything the constructor set up. It is meant for when the fragment's view is
   * destroyed, so the fragment no longer holds onto dead views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuditManagerMainFragment target = this.target;
    // Repeat calls are rejected instead of ignored. Because target is the only state checked, any
    // second call fails at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so even if a later step throws, a retry still stops
    // at the check above.
    this.target = null;

    // Every field set by the constructor is nulled here. A field added to the constructor needs a
    // matching line in this block.
    target.umv_view = null;
    target.vp_message_show = null;
    target.vp_task_list = null;
    target.abl_layout = null;
    target.layout_open_top = null;
    target.layout_close_top = null;
    target.bg_content = null;
    target.bg_toolbar_close = null;
    target.bg_toolbar_open = null;
    target.view_new_task = null;
    target.view_last_visit = null;
    target.rl_new_task = null;
    target.rl_last_visit = null;
    target.tv_new_task = null;
    target.tv_last_visit = null;
    target.ll_audit_product_apply = null;
    target.ll_audit_product_report = null;
    target.ll_audit_product_argument = null;
    target.ll_search = null;
    target.iv_add_1 = null;
    target.iv_add_2 = null;
    target.iv_task = null;
    target.ll_task = null;
    target.iv_audit_product_argument = null;
    target.iv_audit_product_report = null;
    target.iv_audit_product_apply = null;
    target.srl_big_refresh = null;

    // Removing each listener drops the captured reference to the fragment. This uses the private
    // view references, because the fragment's matching fields are already null at this point.
    view2131231340.setOnClickListener(null);
    view2131231340 = null;
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231090.setOnClickListener(null);
    view2131231090 = null;
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131230948.setOnClickListener(null);
    view2131230948 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
    view2131230947.setOnClickListener(null);
    view2131230947 = null;
  }
}
