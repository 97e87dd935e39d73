/*
 * Wraps an Android Dialog that asks whether to save before leaving a memorandum, offering save,
 * don't-save and cancel. The constructor only keeps the context and the default display. builder()
 * inflates the layout, sizes the window and wires the three buttons, so show() does nothing until
 * it has run. The save and don't-save listeners are read at click time, so callers may set them
 * before or after builder().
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
 * 备忘录退出前的确认：保存、不保存、取消。保存和不保存先关闭对话框再回调，取消只关闭
 */
public class MemorandumConfirmOutDialog {
    private Context context;
    private Display display;
    private Dialog dialog;
    private TextView tv_save;
    private TextView tv_no_save;
    private TextView tv_cancel;
    private View.OnClickListener saveListener;
    private View.OnClickListener noSaveListener;

    public MemorandumConfirmOutDialog(Context context) {
        this.context = context;
        // The display is kept only to size the dialog's width in builder().
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Must run before show(); the dialog is reusable after that, and the listeners may be replaced
     * at any time.
     */
    public MemorandumConfirmOutDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_memorandum_confirm_out_dialog, null);
        tv_save = (TextView) view.findViewById(R.id.tv_save);
        tv_no_save = (TextView) view.findViewById(R.id.tv_no_save);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // The width is 80% of the display width, e.g. 864px on a 1080px-wide display; the height
        // follows the content.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        setListener();
        return this;
    }

    private void setListener() {
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the caller's listener runs, and the tapped button view
                // is passed on unchanged.
                dismiss();
                if (saveListener != null) {
                    saveListener.onClick(v);
                }
            }
        });
        tv_no_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (noSaveListener != null) {
                    noSaveListener.onClick(v);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public MemorandumConfirmOutDialog setSaveListener(View.OnClickListener listener) {
        this.saveListener = listener;
        return this;
    }

    public MemorandumConfirmOutDialog setNoSaveListener(View.OnClickListener listener) {
        this.noSaveListener = listener;
        return this;
    }

    /**
     * show and dismiss both do nothing until builder() has created the dialog.
     */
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
