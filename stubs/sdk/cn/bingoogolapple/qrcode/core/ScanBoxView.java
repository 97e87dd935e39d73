/*
 * Stand-in for BGAQRCode's ScanBoxView (cn.bingoogolapple.qrcode.core): the scan frame over the
 * camera picture, with its tip text. The served BGAQRCode 1.1.9 lacks callbacks the app's
 * QRCodeView.Delegate implementations override, and the camera is a device that isn't here, so the
 * scanner is a plain stand-in (see QRCodeView); this view only keeps its tip text and style.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.view.View;

public class ScanBoxView extends View {
    private String mTipText = "";
    private boolean mIsBarcode;

    public ScanBoxView(Context context) {
        super(context);
    }

    public String getTipText() {
        return mTipText;
    }

    public void setTipText(String tipText) {
        mTipText = tipText == null ? "" : tipText;
    }

    void setIsBarcode(boolean isBarcode) {
        mIsBarcode = isBarcode;
    }
}
