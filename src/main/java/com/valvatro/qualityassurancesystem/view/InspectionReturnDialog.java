/*
 * Wraps an Android Dialog that asks the user to type a reason. builder() inflates the layout,
 * creates the dialog and attaches the listeners, and show, dismiss and isShowing then act on that
 * dialog. Pressing confirm with non-empty text sends the trimmed reason to the DialogCallback and
 * closes the dialog. An empty field shows a toast and keeps the dialog open. The callback has to
 * be set with setOnTakePicOnClickCallback before confirm is pressed, and builder() has to run
 * before isShowing is called.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.valvatro.qualityassurancesystem.R;

public class InspectionReturnDialog {
    private Context context;
    private Dialog dialog;

    private View closeView;
    private EditText et_reason;
    private Button btn_comfirm;
    private DialogCallback mCall;

    public InspectionReturnDialog(Context context) {
        this.context = context;
    }

    public InspectionReturnDialog builder() {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_inspection_return_dialog, null);

        // This view is the close control. Tapping it dismisses the dialog without calling the
        // callback.
        closeView = (View) layout.findViewById(R.id.view);
        et_reason = (EditText) layout.findViewById(R.id.et_reason);
        btn_comfirm = (Button) layout.findViewById(R.id.btn_comfirm);


        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        // Because the dialog is not cancelable, the back key and outside taps leave it open, and
        // only the close view or a valid confirm closes it.
        dialog.setCancelable(false);
        dialog.setContentView(layout);
        // Called after setContentView so the window spans the full width and wraps its height to
        // the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLisenter();
        return this;
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }

    private void setLisenter() {
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a zero-length field is rejected here. Text made only of spaces passes this
                // check and is trimmed to an empty string before it reaches the callback.
                if (TextUtils.isEmpty(et_reason.getText())) {
                    Toast.makeText(context,context.getResources().getString(R.string.inspection_return_reason),Toast.LENGTH_SHORT).show();
                    return;
                }
                // The callback runs before the dismiss, so the receiver sees the reason while the
                // dialog is still showing.
                mCall.confirmValue(et_reason.getText().toString().trim());
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }


    public InspectionReturnDialog setOnTakePicOnClickCallback(DialogCallback mCall) {
        this.mCall = mCall;
        return this;
    }

    public void show() {
        // show and dismiss do nothing until builder() has created the dialog.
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
        public abstract void confirmValue(String mPath);
    }

}
