/*
 * Builds a modal dialog whose whole root layout closes it when tapped. The constructor keeps the
 * default display, and builder() inflates the layout, creates the Dialog, sizes its window from
 * the screen size and wires the root click to dismiss(). builder() has to run before
 * setDismissListener(), which uses the dialog directly, while show() and dismiss() do nothing
 * until it has run.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.valvatro.qualityassurancesystem.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class AuditApplyPassDialog {
    private Context context;
    private Display display;
    private Dialog dialog;

    private FrameLayout rl_root;

    public AuditApplyPassDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // The display is kept so that builder() can read the screen size when it sizes the window.
        display = windowManager.getDefaultDisplay();
    }

    public AuditApplyPassDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_audit_apply_pass_dialog, null);

        // 获取自定义Dialog布局中的控件
        rl_root = (FrameLayout) view.findViewById(R.id.rl_root);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        // The Back key does not close the dialog, so it closes only through the root click below
        // or a dismiss() call.
        dialog.setCancelable(false);
        dialog.setContentView(view);

        Point size = new Point();
        display.getSize(size);
        // The width is 80% of the display width in pixels, so 1080 gives (int) 864.0 = 864. The
        // height is a fixed 500dp, which DensityUtil converts to pixels.
        dialog.getWindow().setLayout((int) (size.x * 0.8), DensityUtil.dp2px(500));

        // 点击根布局关闭Dialog
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }


    /**
     * This needs builder() to have run first, because dialog is null until then.
     */
    public AuditApplyPassDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        dialog.setOnDismissListener(dismissListener);
        return this;
    }


    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }


    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


}
