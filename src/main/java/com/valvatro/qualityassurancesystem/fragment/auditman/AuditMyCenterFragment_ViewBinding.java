/*
 * Binds an AuditMyCenterFragment to its layout. Twelve views are looked up and stored in the
 * fragment's fields. Five views, iv_setting, rl_quality_standard, rl_memorandum, ll_personal_data
 * and ivw_qrcode, get click listeners that all forward to the fragment's single onClick(View).
 * Those five are also kept in this object's own fields, so unbind can detach their listeners after
 * setting the fragment fields to null. unbind may run only once.
 */
package com.valvatro.qualityassurancesystem.fragment.auditman;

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

import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.view.AuditManInspectionPassRateView;
import com.valvatro.qualityassurancesystem.view.AuditManView;

public class AuditMyCenterFragment_ViewBinding implements Unbinder {
  private AuditMyCenterFragment target;

  /**
   * References to the five clickable views, kept for unbind. For ivw_qrcode this is the only
   * reference, since the fragment has no field for it.
   */
  private View iv_settingView;
  private View rl_quality_standardView;
  private View rl_memorandumView;
  private View ll_personal_dataView;
  private View ivw_qrcodeView;

  @UiThread
  public AuditMyCenterFragment_ViewBinding(final AuditMyCenterFragment target, View source) {
    this.target = target;

    View view;
    // Found untyped first, then cast, so the same reference serves the fragment field, this
    // object's field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    iv_settingView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs a reset it posts
    // after each click, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which must tell the views apart by p0, for
        // example by its id.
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
    view = Utils.findRequiredView(source, R.id.rl_memorandum, "field 'rl_memorandum' and method 'onClick'");
    target.rl_memorandum = Utils.castView(view, R.id.rl_memorandum, "field 'rl_memorandum'", RelativeLayout.class);
    rl_memorandumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: bound with findRequiredViewAsType and given no listener.
    target.qcv_view = Utils.findRequiredViewAsType(source, R.id.qcv_view, "field 'qcv_view'", AuditManView.class);
    target.qcv_inspection_pass_rate = Utils.findRequiredViewAsType(source, R.id.qcv_inspection_pass_rate, "field 'qcv_inspection_pass_rate'", AuditManInspectionPassRateView.class);
    target.sb_progress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sb_progress'", ProgressBar.class);
    target.tv_progress_text_show = Utils.findRequiredViewAsType(source, R.id.tv_progress_text_show, "field 'tv_progress_text_show'", TextView.class);
    target.iv_progress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'iv_progress'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_data, "field 'll_personal_data' and method 'onClick'");
    target.ll_personal_data = Utils.castView(view, R.id.ll_personal_data, "field 'll_personal_data'", LinearLayout.class);
    ll_personal_dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.riv_header = Utils.findRequiredViewAsType(source, R.id.riv_header, "field 'riv_header'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
    // Only a listener is bound here; the message names just the method because no field receives
    // the view.
    view = Utils.findRequiredView(source, R.id.ivw_qrcode, "method 'onClick'");
    ivw_qrcodeView = view;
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
    AuditMyCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before it reaches the already-null view
    // references below.
    this.target = null;

    target.iv_setting = null;
    target.rl_quality_standard = null;
    target.rl_memorandum = null;
    target.qcv_view = null;
    target.qcv_inspection_pass_rate = null;
    target.sb_progress = null;
    target.tv_progress_text_show = null;
    target.iv_progress = null;
    target.ll_personal_data = null;
    target.riv_header = null;
    target.tv_name = null;
    target.tv_job = null;

    // Removing the listeners drops the views' hold on the fragment, which each anonymous listener
    // captures through target.
    iv_settingView.setOnClickListener(null);
    iv_settingView = null;
    rl_quality_standardView.setOnClickListener(null);
    rl_quality_standardView = null;
    rl_memorandumView.setOnClickListener(null);
    rl_memorandumView = null;
    ll_personal_dataView.setOnClickListener(null);
    ll_personal_dataView = null;
    ivw_qrcodeView.setOnClickListener(null);
    ivw_qrcodeView = null;
  }
}
