/*
 * Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core). The served BGAQRCode 1.1.9
 * lacks callbacks that the app's Delegate implementations override, and the camera is a device
 * that isn't here, so this is a plain stand-in for the scanner: once the
 * camera is started, startSpot() (or startSpotAndShowRect()) "reads" the code that the system
 * property qms.qrcode gives and reports it, on the main thread, to the delegate's
 * onScanQRCodeSuccess; then spotting stops until startSpot() is called again. With qms.qrcode unset
 * nothing is read (as with a camera that sees no code). stopCamera() and stopSpotAndHiddenRect()
 * cancel a pending read.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private static final String CODE_PROPERTY = "qms.qrcode";

    private final ScanBoxView mScanBoxView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Delegate mDelegate;
    private boolean mCameraStarted;
    private boolean mSpotting;

    public interface Delegate {
        /** A code was read. */
        void onScanQRCodeSuccess(String result);

        /** The camera picture became dark (true) or light again (false). */
        void onCameraAmbientBrightnessChanged(boolean isDark);

        /** The camera could not be opened. */
        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScanBoxView = new ScanBoxView(context);
        addView(mScanBoxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return mScanBoxView;
    }

    public void startCamera() {
        mCameraStarted = true;
    }

    public void stopCamera() {
        mCameraStarted = false;
        mSpotting = false;
        mMainHandler.removeCallbacksAndMessages(null);
    }

    public void startSpotAndShowRect() {
        mScanBoxView.setVisibility(VISIBLE);
        startSpot();
    }

    public void stopSpotAndHiddenRect() {
        mSpotting = false;
        mMainHandler.removeCallbacksAndMessages(null);
        mScanBoxView.setVisibility(GONE);
    }

    /** Reads the code once, if the camera is on. */
    public void startSpot() {
        if (!mCameraStarted) {
            return;
        }
        mSpotting = true;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                String code = System.getProperty(CODE_PROPERTY);
                if (!mSpotting || !mCameraStarted || code == null || mDelegate == null) {
                    return;
                }
                mSpotting = false;
                mDelegate.onScanQRCodeSuccess(code);
            }
        });
    }

    public void changeToScanQRCodeStyle() {
        mScanBoxView.setIsBarcode(false);
    }

    public void changeToScanBarcodeStyle() {
        mScanBoxView.setIsBarcode(true);
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }
}
