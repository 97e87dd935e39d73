/*
 * Offers two choices in a dialog 60% of the screen wide and reports the choice as an int code
 * through DialogCallback. The constructor captures the default display, and builder inflates the
 * layout, sizes the window and wires the two text views. Each tap calls the callback and then
 * dismisses, so setOnTakePicOnClickCallback must be called before the dialog is shown.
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

public class SpecialResotckReportSelectDialog {
    private Context context;
    private Display display;
    private Dialog dialog;

    private TextView tv_audit_report;
    private TextView tv_test_report;

    private SpecialResotckReportSelectDialog.DialogCallback mCall;

    public SpecialResotckReportSelectDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display is kept so builder can size the window from the screen width.
        display = windowManager.getDefaultDisplay();
    }

    public SpecialResotckReportSelectDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_special_restock_report_select,
                null);

        tv_audit_report = (TextView) view.findViewById(R.id.tv_audit_report);
        tv_test_report = (TextView) view.findViewById(R.id.tv_test_report);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // For example, on a 1080-pixel-wide display the window is (int)(1080 * 0.6) = 648 pixels
        // wide, and the height wraps the content.
        dialog.getWindow().setLayout((int) (display.getWidth() * 0.6),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLisenter();
        return this;
    }

    private void setLisenter() {
        tv_audit_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The audit report entry reports code 1.
                mCall.confirmValue(1);
                dismiss();
            }
        });

        tv_test_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The test report entry reports code 0.
                mCall.confirmValue(0);
                dismiss();
            }
        });
    }

    public SpecialResotckReportSelectDialog setOnTakePicOnClickCallback(DialogCallback mCall) {
        this.mCall = mCall;
        return this;
    }

    /**
     * Both show and dismiss do nothing until builder has created the dialog.
     */
    public void show() {
        if (null != dialog) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public interface DialogCallback {
        void confirmValue(int requestCode);
    }
}
