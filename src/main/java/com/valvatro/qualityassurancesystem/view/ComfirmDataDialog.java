/*
 * Shows a non-cancelable popup from a layout resource, sized to 80% of the screen width and 500 dp
 * tall, that closes when its root view is tapped. The constructor only fetches the default
 * display. builder() creates the dialog and has to run before setDismissListener; show and dismiss
 * do nothing until builder() has run.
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

public class ComfirmDataDialog {

    private Context context;
    private Display display;
    private Dialog dialog;
    private FrameLayout rl_root;

    public ComfirmDataDialog(Context context) {
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
    }

    public ComfirmDataDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_audit_apply_pass_dialog, null);
        rl_root = view.findViewById(R.id.rl_root);
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        // Back presses and outside taps don't close it; tapping rl_root does.
        dialog.setCancelable(false);
        dialog.setContentView(view);

        // 调整dialog背景大小
        Point point = new Point();
        display.getSize(point);
        // Width is 80% of the screen, truncated (1080 px gives 864), and the height is 500 dp
        // converted to pixels.
        dialog.getWindow().setLayout((int) (point.x * 0.8), DensityUtil.dp2px(500f));

        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }


    public ComfirmDataDialog setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        // Uses dialog without a null check, so builder() must come first.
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
