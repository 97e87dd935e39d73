/*
 * Shows a full-width modal dialog that asks for a delivery reason and hands the trimmed text to a
 * DialogCallback. builder inflates the layout, creates the non-cancelable Dialog and wires the
 * close icon, the extra close area and the confirm button. builder must run before
 * setOnDismissListener, while show and dismiss do nothing until it has run. Confirm rejects blank
 * input with a toast; otherwise it reports the text and closes the dialog.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.valvatro.qualityassurancesystem.R;

public class DeliveryDialog {
    private Context context;
    private Dialog dialog;

    private ImageView iv_close;
    private View closeView;
    private EditText et_reason;
    private Button btn_comfirm;
    private DialogCallback mCall;

    public DeliveryDialog(Context context) {
        this.context = context;
    }

    public DeliveryDialog builder() {

        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_delivery_dialog, null);
        iv_close = view.findViewById(R.id.iv_close);
        closeView = view.findViewById(R.id.view);
        et_reason = view.findViewById(R.id.et_reason);
        btn_comfirm = view.findViewById(R.id.btn_comfirm);
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        // Not cancelable, so the back key does not close it; only the close icon, the close area
        // or a successful confirm does.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Full width, with height fitted to the content.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLisenter();
        return this;
    }

    private void setLisenter() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A second tap target that closes the dialog without reporting anything, like the close
        // icon.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks confirmation with a toast while the field is empty or only whitespace,
                // keeping the dialog open.
                if (TextUtils.isEmpty(et_reason.getText().toString().trim())) {
                    Toast.makeText(context, context.getResources().getString
                            (R.string.delivery_no_hint), Toast.LENGTH_SHORT).show();
                    return;
                }
                // mCall is not checked, so setOnCallback must be called before the user can
                // confirm; the callback receives the same trimmed text that passed the check.
                mCall.confirmValue(et_reason.getText().toString().trim());
                dismiss();
            }
        });
    }

    /**
     * Requires builder first; the listener fires on every close path, including after a confirm.
     */
    public DeliveryDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    public DeliveryDialog setOnCallback(DialogCallback mCall) {
        this.mCall = mCall;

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

    public interface DialogCallback {
        void confirmValue(String reason);
    }
}
