/*
 * Shows an update prompt in a Dialog: the constructor keeps the default display, builder()
 * inflates the layout and creates the dialog sized from that display, and the chained setters then
 * fill in the version, message and buttons before show(). Order matters: every setter touches
 * views or the dialog made in builder(), so calling one first throws a NullPointerException, while
 * show() and dismiss() simply do nothing until builder() has run. Each button closes the dialog
 * before it calls the caller's listener.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;

/**
 * 提示升级的对话框：显示新版本号和更新内容，确定和取消两个按钮。按钮先关闭对话框再回调
 */
public class AppUpdateShowAlertDialog {
    private Context context;
    private Display display;
    private Dialog dialog;
    private TextView tv_version;
    private TextView tv_msg;
    private TextView btn_neg;
    private TextView btn_pos;

    public AppUpdateShowAlertDialog(Context context) {
        this.context = context;
        // The display is kept so builder() can size the window from its width; a display 1080
        // pixels wide gives a window 918 pixels wide.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before any setter; they all touch the views made here.
     */
    public AppUpdateShowAlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_app_update_dialog, null);
        tv_version = (TextView) view.findViewById(R.id.tv_version);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        btn_neg = (TextView) view.findViewById(R.id.btn_neg);
        btn_pos = (TextView) view.findViewById(R.id.btn_pos);
        // Both buttons stay hidden until their setter is called.
        btn_neg.setVisibility(View.GONE);
        btn_pos.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The window is 85% of the display width.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public AppUpdateShowAlertDialog setMsg(String msg) {
        tv_msg.setText(msg == null ? "" : msg);
        return this;
    }

    public AppUpdateShowAlertDialog setVersion(String version) {
        // A version "2.1" shows as "V2.1"; null shows nothing rather than "Vnull".
        tv_version.setText(version == null ? "" : "V" + version);
        return this;
    }

    /**
     * Passing false keeps the back key and outside touches from closing the prompt, so the user
     * has to press one of the buttons.
     */
    public AppUpdateShowAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * A null listener only closes the dialog.
     */
    public AppUpdateShowAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btn_pos.setVisibility(View.VISIBLE);
        btn_pos.setText(text);
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the listener runs with this dialog already closed, so it
                // can open another screen or dialog without this one staying on top.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * A null listener only closes the dialog, the same as for the positive button.
     */
    public AppUpdateShowAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        btn_neg.setVisibility(View.VISIBLE);
        btn_neg.setText(text);
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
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
