/*
 * Connects QualityManagerCenterFragment to its inflated layout. The constructor finds each view
 * named by the fragment's annotated fields, casts it to the field's type and assigns it.
 * ButterKnife's lookup throws if a required view is missing or has another type. Four of the views
 * also get a debouncing click listener that forwards to the fragment's onClick, and each is kept
 * in its own field so unbind can detach it. unbind clears the fragment's fields and those
 * listeners, and may succeed only once.
 */
package com.valvatro.qualityassurancesystem.fragment.qualitymanager;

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
import com.valvatro.qualityassurancesystem.view.QualityCompalintView;
import com.valvatro.qualityassurancesystem.view.RingView;
import com.valvatro.qualityassurancesystem.view.TestCostView;

public class QualityManagerCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a second call.
   */
  private QualityManagerCenterFragment target;

  /**
   * Holds the iv_setting view so unbind can remove its listener. The next three fields hold
   * rl_quality_standard, ll_personal_data and rl_memorandum the same way.
   */
  private View view7f090131;

  private View view7f090272;

  private View view7f0901b0;

  private View view7f09026a;

  @UiThread
  public QualityManagerCenterFragment_ViewBinding(final QualityManagerCenterFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and appears in the exception if the lookup or cast
    // fails.
    target.riv_header = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'riv_header'", RoundedImageView.class);
    target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", ProgressBar.class);
    target.tv_progress_text_show = Utils.findRequiredViewAsType(source, R.id.tv_progress_text_show, "field 'tv_progress_text_show'", TextView.class);
    target.tv_nome_num = Utils.findRequiredViewAsType(source, R.id.tv_nome_num, "field 'tv_nome_num'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_gloabl_version_num = Utils.findRequiredViewAsType(source, R.id.tv_gloabl_version_num, "field 'tv_gloabl_version_num'", TextView.class);
    target.tv_supplier_reference_num = Utils.findRequiredViewAsType(source, R.id.tv_supplier_reference_num, "field 'tv_supplier_reference_num'", TextView.class);
    target.tv_total_pass_rate = Utils.findRequiredViewAsType(source, R.id.tv_total_pass_rate, "field 'tv_total_pass_rate'", TextView.class);
    target.tv_total_completion_rate = Utils.findRequiredViewAsType(source, R.id.tv_total_completion_rate, "field 'tv_total_completion_rate'", TextView.class);
    target.iv_progress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'iv_progress'", ImageView.class);
    // Views that are clicked are found first, then cast into the field, kept in a holder field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    view7f090131 = view;
    // DebouncingOnClickListener shares one enabled flag across its instances. A second click
    // arriving before the main thread re-enables it is dropped, even on another of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_first_point = Utils.findRequiredViewAsType(source, R.id.iv_first_point, "field 'iv_first_point'", ImageView.class);
    target.iv_second_point = Utils.findRequiredViewAsType(source, R.id.iv_second_point, "field 'iv_second_point'", ImageView.class);
    target.iv_third_point = Utils.findRequiredViewAsType(source, R.id.iv_third_point, "field 'iv_third_point'", ImageView.class);
    // Same pattern as iv_setting, with the view kept in view7f09026a.
    view = Utils.findRequiredView(source, R.id.rl_memorandum, "field 'rl_memorandum' and method 'onClick'");
    target.rl_memorandum = Utils.castView(view, R.id.rl_memorandum, "field 'rl_memorandum'", RelativeLayout.class);
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern, with the view kept in view7f090272.
    view = Utils.findRequiredView(source, R.id.rl_quality_standard, "field 'rl_quality_standard' and method 'onClick'");
    target.rl_quality_standard = Utils.castView(view, R.id.rl_quality_standard, "field 'rl_quality_standard'", RelativeLayout.class);
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern, with the view kept in view7f0901b0.
    view = Utils.findRequiredView(source, R.id.ll_personal_data, "field 'll_personal_data' and method 'onClick'");
    target.ll_personal_data = Utils.castView(view, R.id.ll_personal_data, "field 'll_personal_data'", LinearLayout.class);
    view7f0901b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field lc_report_coverage is filled from the layout id lc_chart.
    target.lc_report_coverage = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'lc_report_coverage'", LineChart.class);
    target.rv_sampling_rate = Utils.findRequiredViewAsType(source, R.id.rv_sampling_rate, "field 'rv_sampling_rate'", RingView.class);
    target.rv_sampling_pass_rate = Utils.findRequiredViewAsType(source, R.id.rv_sampling_pass_rate, "field 'rv_sampling_pass_rate'", RingView.class);
    target.tcv_test_cost = Utils.findRequiredViewAsType(source, R.id.tcv_test_cost, "field 'tcv_test_cost'", TestCostView.class);
    target.qcv_view = Utils.findRequiredViewAsType(source, R.id.qcv_view, "field 'qcv_view'", QualityCompalintView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityManagerCenterFragment target = this.target;
    // Throws on a second call, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that reads these fields gets null.
    target.riv_header = null;
    target.sb_progress = null;
    target.tv_progress_text_show = null;
    target.tv_nome_num = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_gloabl_version_num = null;
    target.tv_supplier_reference_num = null;
    target.tv_total_pass_rate = null;
    target.tv_total_completion_rate = null;
    target.iv_progress = null;
    target.iv_setting = null;
    target.iv_first_point = null;
    target.iv_second_point = null;
    target.iv_third_point = null;
    target.rl_memorandum = null;
    target.rl_quality_standard = null;
    target.ll_personal_data = null;
    target.lc_report_coverage = null;
    target.rv_sampling_rate = null;
    target.rv_sampling_pass_rate = null;
    target.tcv_test_cost = null;
    target.qcv_view = null;
    target.tv_job = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment from the
    // four views.
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
    view7f0901b0.setOnClickListener(null);
    view7f0901b0 = null;
  }
}
