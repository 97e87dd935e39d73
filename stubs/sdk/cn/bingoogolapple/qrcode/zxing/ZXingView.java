/*
 * Stand-in for BGAQRCode's ZXingView (cn.bingoogolapple.qrcode.zxing): the scanner view the app's
 * layouts use. The served BGAQRCode 1.1.9 lacks callbacks the app overrides and the camera is a
 * device that isn't here; the plain stand-in scanner is QRCodeView (it reports the code that the
 * system property qms.qrcode gives).
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
