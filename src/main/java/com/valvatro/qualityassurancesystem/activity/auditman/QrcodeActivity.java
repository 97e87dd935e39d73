/*
 * Scans codes with the camera and hands any non-empty result to QrcodePresenter. onCreate binds
 * the scanner view, asks for storage, internet, camera and vibration permissions, and makes this
 * activity the scanner's delegate. The camera runs from onStart to onStop. Each decoded result
 * vibrates the device. Scanning resumes after an empty result, after an exception, or after a
 * false answer delivered to getGoodInfoRes.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.valvatro.minisocodelibrary.activity.BaseActivity;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.iview.auditman.IQrcodeView;
import com.valvatro.qualityassurancesystem.presenter.auditman.QrcodePresenter;
import com.valvatro.qualityassurancesystem.utils.StringUtils;
import com.valvatro.qualityassurancesystem.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QrcodeActivity extends BaseActivity implements IQrcodeView,QRCodeView.Delegate {

  public static void startActivity(Context context) {
    context.startActivity(new Intent(context,QrcodeActivity.class));
  }

  @BindView(R.id.view_zxing)
  ZXingView view_zxing;
  private QrcodePresenter presenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_qrcode);
    ButterKnife.bind(this);
    StatusTitleUtils.setViewToBar(this);
    RxPermissions rxPermissions = new RxPermissions(this);
    // A refusal (onNext with false) or an error from the request shows the authorization toast,
    // and the scanner delegate is set either way.
    rxPermissions
        .request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE)
        .subscribe(new Observer<Boolean>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onNext(Boolean value) {
            if (!value) {
              ToastUtils.showToast("尚未授权，请到设置给应用授权");
            }
          }

          @Override
          public void onError(Throwable e) {
            ToastUtils.showToast("尚未授权，请到设置给应用授权");
          }

          @Override
          public void onComplete() {
          }
        });
    view_zxing.setDelegate(this);
    // The activity is passed as the IQrcodeView, the interface that declares getGoodInfoRes.
    presenter = new QrcodePresenter(this);
  }

  @OnClick(R.id.view_back)
  public void view_back_onClick() {
    finish();
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The camera opens here and closes in onStop, so it is held only while the activity is
    // visible. startSpotAndShowRect begins detection and draws the scan box.
    view_zxing.startCamera();
    view_zxing.startSpotAndShowRect();
  }

  @Override
  protected void onStop() {
    view_zxing.stopCamera();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    view_zxing.onDestroy();
    super.onDestroy();
  }

  private void vibrate() {
    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    // A 200 ms pulse marks each decoded result.
    vibrator.vibrate(200);
  }

  @Override
  public void onScanQRCodeSuccess(String result) {
    // Locks on the activity so two callbacks cannot interleave their vibrate, toast and restart
    // steps.
    synchronized (QrcodeActivity.this) {
      try {
        vibrate();
        if (!StringUtils.isEmpty(result)) {
          presenter.jumpGoodInfo(this,result);
        } else {
          ToastUtils.showToast("无法识别条码，请重新再试");
          // The one-second sleep holds this thread, and the lock, before detection restarts.
          Thread.sleep(1000);
          view_zxing.startSpot();
        }
      } catch (Exception e) {
        // Any exception, including an interrupted sleep or a failure inside jumpGoodInfo, only
        // restarts detection.
        view_zxing.startSpot();
      }
    }
  }

  @Override
  public void onCameraAmbientBrightnessChanged(boolean isDark) {
    String tipText = view_zxing.getScanBoxView().getTipText();
    // The tip starts with a newline so it sits on its own line below the existing text.
    String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
    if (isDark) {
      // The contains check keeps repeated dark reports from appending the tip twice.
      if (!tipText.contains(ambientBrightnessTip)) {
        view_zxing.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
      }
    } else {
      if (tipText.contains(ambientBrightnessTip)) {
        // Cuts at the tip's first occurrence, so anything after it is removed too. For example,
        // 'Align code' plus the tip returns to 'Align code'.
        tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
        view_zxing.getScanBoxView().setTipText(tipText);
      }
    }
  }

  @Override
  public void onScanQRCodeOpenCameraError() {

  }

  @Override
  public void getGoodInfoRes(boolean result) {
    // Only a false result restarts detection here; for true, startSpot is not called.
    mLoadingController.dismiss();
    if(!result){
      view_zxing.startSpot();
    }
  }
}
