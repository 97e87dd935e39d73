/*
 * Binds AuditManagerMyCenterFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it, and stores it in the fragment's package-visible fields. It also
 * attaches debounced click listeners to the four clickable views, which forward to target.onClick.
 * unbind reverses this by clearing every field and listener, and it may be called only once per
 * binding.
 */
package com.valvatro.qualityassurancesystem.fragment.auditmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.AuditManInspectionPassRateView;
import com.valvatro.qualityassurancesystem.view.AuditManView;

public class AuditManagerMyCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private AuditManagerMyCenterFragment target;

  /**
   * The four clickable views are kept so that unbind can detach their listeners.
   */
  private View iv_settingView;
  private View rl_memorandumView;
  private View rl_quality_standardView;
  private View ll_personal_dataView;

  /**
   * Every lookup is required: if the source view lacks one of these ids, binding fails with an
   * error that names the field from its description string.
   */
  @UiThread
  public AuditManagerMyCenterFragment_ViewBinding(final AuditManagerMyCenterFragment target,
      View source) {
    this.target = target;

    View view;
    target.riv_header = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'riv_header'", RoundedImageView.class);
    target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", ProgressBar.class);
    target.tv_progress_text_show = Utils.findRequiredViewAsType(source, R.id.tv_progress_text_show, "field 'tv_progress_text_show'", TextView.class);
    target.iv_progress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'iv_progress'", ImageView.class);
    // Clickable views are found as plain View first, so the same reference can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    iv_settingView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step runs on the main
    // thread, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_personal_management = Utils.findRequiredViewAsType(source, R.id.tv_personal_management, "field 'tv_personal_management'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_memorandum, "field 'rl_memorandum' and method 'onClick'");
    target.rl_memorandum = Utils.castView(view, R.id.rl_memorandum, "field 'rl_memorandum'", RelativeLayout.class);
    rl_memorandumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_quality_standard, "field 'rl_quality_standard' and method 'onClick'");
    target.rl_quality_standard = Utils.castView(view, R.id.rl_quality_standard, "field 'rl_quality_standard'", RelativeLayout.class);
    rl_quality_standardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_data, "field 'll_personal_data' and method 'onClick'");
    target.ll_personal_data = Utils.castView(view, R.id.ll_personal_data, "field 'll_personal_data'", LinearLayout.class);
    ll_personal_dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qcv_view = Utils.findRequiredViewAsType(source, R.id.qcv_view, "field 'qcv_view'", AuditManView.class);
    target.qcv_inspection_pass_rate = Utils.findRequiredViewAsType(source, R.id.qcv_inspection_pass_rate, "field 'qcv_inspection_pass_rate'", AuditManInspectionPassRateView.class);
    target.lc_chart_personal_management = Utils.findRequiredViewAsType(source, R.id.lc_chart_personal_management, "field 'lc_chart_personal_management'", LineChart.class);
    target.lc_chart_inspection_cost = Utils.findRequiredViewAsType(source, R.id.lc_chart_inspection_cost, "field 'lc_chart_inspection_cost'", LineChart.class);
    target.lc_chart_inspection_task_num = Utils.findRequiredViewAsType(source, R.id.lc_chart_inspection_task_num, "field 'lc_chart_inspection_task_num'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditManagerMyCenterFragment target = this.target;
    // Clearing target before the fields means a second unbind call hits this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.riv_header = null;
    target.sb_progress = null;
    target.tv_progress_text_show = null;
    target.iv_progress = null;
    target.iv_setting = null;
    target.tv_personal_management = null;
    target.tv_name = null;
    target.tv_job = null;
    target.rl_memorandum = null;
    target.rl_quality_standard = null;
    target.ll_personal_data = null;
    target.qcv_view = null;
    target.qcv_inspection_pass_rate = null;
    target.lc_chart_personal_management = null;
    target.lc_chart_inspection_cost = null;
    target.lc_chart_inspection_task_num = null;

    // Each listener's body calls target.onClick, so detaching it stops the retained views from
    // reaching the fragment after unbind.
    iv_settingView.setOnClickListener(null);
    iv_settingView = null;
    rl_memorandumView.setOnClickListener(null);
    rl_memorandumView = null;
    rl_quality_standardView.setOnClickListener(null);
    rl_quality_standardView = null;
    ll_personal_dataView.setOnClickListener(null);
    ll_personal_dataView = null;
  }
}
