/*
 * Collects a new inspection date and a reason in a full-width dialog and hands both to a
 * DataCallback. builder() inflates the views, creates the dialog and wires the listeners; tapping
 * the date text opens a system date picker whose choice is stored in selectDate and shown, and
 * confirm checks that both values are present, passes them to the callback if one is set, and
 * closes. The callback can be set before or after builder(), because it is read only when confirm
 * is pressed.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.qualityassurancesystem.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 审核员申请修改验货日期：选一个新日期并填写原因，确定后把日期(yyyy-MM-dd)和原因交给回调
 */
public class ApplyChangeInspectionDateDialog {
    private Context context;
    private Dialog dialog;
    private TextView tv_date;
    private EditText et_reason;
    private TextView tv_cancel;
    private TextView btn_comfirm;
    /**
     * Optional; with none set, confirm still closes the dialog and the input goes nowhere.
     */
    private DataCallback callback;
    /**
     * Empty until a date is picked.
     */
    private String selectDate = "";

    /**
     * Receives the date as yyyy-MM-dd and the reason with leading and trailing spaces removed.
     */
    public interface DataCallback {
        void submitData(String date, String reason);
    }

    public ApplyChangeInspectionDateDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before show(); show() and dismiss() do nothing until it has.
     */
    public ApplyChangeInspectionDateDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_apply_change_inspection_date_dialog, null);
        tv_date = (TextView) view.findViewById(R.id.tv_date);
        et_reason = (EditText) view.findViewById(R.id.et_reason);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        btn_comfirm = (TextView) view.findViewById(R.id.btn_comfirm);
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        // The back key and outside touches close it without calling the callback.
        dialog.setCancelable(true);
        dialog.setContentView(view);
        // Full screen width, with the height of its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setListener();
        return this;
    }

    private void setListener() {
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date every time, not on a date picked earlier.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0. March 5th gives "<year>-03-05".
                        selectDate = String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, dayOfMonth);
                        tv_date.setText(selectDate);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a date and a reason are needed; the dialog stays open with a toast otherwise.
                if (TextUtils.isEmpty(selectDate)) {
                    Toast.makeText(context, context.getResources().getString(R.string.app1_select_new_inspection_date), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The reason is trimmed before the check, so a reason of only spaces counts as
                // empty.
                if (TextUtils.isEmpty(et_reason.getText().toString().trim())) {
                    Toast.makeText(context, context.getResources().getString(R.string.app1_input_change_reason), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (callback != null) {
                    callback.submitData(selectDate, et_reason.getText().toString().trim());
                }
                // Nothing is cleared on close, so showing the same instance again starts from the
                // last date and reason.
                dismiss();
            }
        });
    }

    /**
     * Can be called before or after builder(); returns this for chaining.
     */
    public ApplyChangeInspectionDateDialog setCallback(DataCallback callback) {
        this.callback = callback;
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
