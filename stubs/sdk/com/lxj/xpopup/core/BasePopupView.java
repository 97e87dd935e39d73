// Stand-in for XPopup (not served): the base of every popup, a view holding the layout of
// getImplLayoutId() (inflated at construction, so a subclass can bind its views at once). It is
// shown in a Dialog over the screen; initPopupContent() runs once, before it is first shown;
// touching outside it, or dismiss(), closes it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {

    /** Colour laid over the screen behind a popup. */
    protected static final int SHADOW_COLOR = Color.argb(0x80, 0, 0, 0);

    private Dialog mDialog;
    private boolean mContentInitialized;

    public BasePopupView(@NonNull Context context) {
        super(context);
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
    }

    /**
     * The layout of the popup's content; 0 if the popup builds its content itself.
     */
    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Called once, right before the popup is first shown: the place to set its views up.
     */
    protected void initPopupContent() {
    }

    /**
     * Places the popup in the full-screen container of its dialog; atView is the view the popup
     * was attached to, or null.
     */
    protected void placeIn(FrameLayout container, View atView) {
        container.setBackgroundColor(SHADOW_COLOR);
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    /**
     * Shows the popup, attached to atView if that is not null. Used by XPopup.show().
     */
    public void showPopup(View atView) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        if (!mContentInitialized) {
            mContentInitialized = true;
            initPopupContent();
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        FrameLayout container = new FrameLayout(getContext()) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Reached only by touches outside the popup, which close it.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        };
        placeIn(container, atView);

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(container);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mDialog == dialog) {
                    mDialog = null;
                }
            }
        });
        mDialog = dialog;
        dialog.show();
    }

    public boolean isShow() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        Dialog dialog = mDialog;
        mDialog = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
