package com.valvatro.minisocodelibrary.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.valvatro.minisocodelibrary.R;
import com.valvatro.minisocodelibrary.util.PermissionUtils;
import com.siberiadante.titlelayoutlib.utils.ScreenUtil;

/**
 * Camera scanner launched for a result; on success it returns the decoded text under SCAN_RESULT
 * with RESULT_OK.
 */
public class ScanCodeActivity extends Activity implements QRCodeView.Delegate {

    public static final String SCAN_RESULT = "scan_result";
    public static final String SCAN_TYPE = "scan_type";
    public static final int SCAN_QR = 0;
    public static final int SCAN_BARCODE = 1;

    private ZXingView zxv_view;

    /**
     * 启动扫码界面
     *
     * @param activity  上下文，回调需要
     * @param scan_type 用来设置扫描二维码/条形码
     * @param request_code 请求码
     */
    public static void goToScanQr(Activity activity, int scan_type, int request_code) {
        Intent intent = new Intent(activity, ScanCodeActivity.class);
        intent.putExtra(SCAN_TYPE, scan_type);
        activity.startActivityForResult(intent, request_code);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        zxv_view = (ZXingView) findViewById(R.id.zxv_view);
        ScreenUtil.setStatusTranslucent(this);
        Intent intent = getIntent();
        // A missing extra defaults to 0, which is SCAN_QR mode.
        final int scan_type = intent.getIntExtra(SCAN_TYPE, 0);
        zxv_view.setDelegate(this);
        PermissionUtils.getPermission(this, new PermissionUtils.getPermissionCallback() {
            @Override
            public void grantPermission(boolean grantPermission) {
                if (grantPermission) {
                    // The style is switched only after camera permission is granted; any scan_type
                    // other than SCAN_QR or SCAN_BARCODE keeps the view's default style.
                    if (scan_type == SCAN_QR) {
                        zxv_view.changeToScanQRCodeStyle();
                    } else if (1 == scan_type) {
                        zxv_view.changeToScanBarcodeStyle();
                    }
                } else {
                    Toast.makeText(ScanCodeActivity.this,
                            ScanCodeActivity.this.getResources().getString(R.string.grant_permission_fail), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void grantPermissionError(Throwable e) {

            }
        }, Manifest.permission.CAMERA);

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrator();
        Intent intent = new Intent();
        intent.putExtra(SCAN_RESULT, result);
        // The result is set before finish() so the caller receives it.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (zxv_view != null) {
            zxv_view.onDestroy();
            // The delegate is cleared so the view keeps no reference to this activity after it is
            // destroyed.
            zxv_view.setDelegate(null);
        }
        super.onDestroy();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "open Camera error!", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStart() {
        // The camera runs only between onStart and onStop, so it is released whenever the screen
        // is hidden.
        if (zxv_view != null) {
            zxv_view.startCamera();
            zxv_view.startSpotAndShowRect();// 显示扫描框并开始识别
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (zxv_view != null) {
            zxv_view.stopCamera();
            zxv_view.stopSpotAndHiddenRect();// 关闭扫描框识别
        }
        super.onStop();
    }

    //震动提示
    private void vibrator() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 300 ms; this needs the VIBRATE permission in the manifest.
        vibrator.vibrate(300);
    }
}
