/*
 * Builds and drives a modal inspection-result form. builder() inflates the layout, caches its
 * views, fills the two spinners and wires the listeners; chained setters then prefill the fields,
 * and show() displays the dialog. Setters that touch views need builder() to have run first, and
 * setNumHide only takes effect at the next show(), where it toggles the quantity row. The confirm
 * button checks the quantity against maxNum, passes the switch, quantity, remark and 1-based
 * spinner choices to the five-argument DialogCallback method, then dismisses. Closing by the icon
 * or the backdrop view dismisses without any callback.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.qualityassurancesystem.R;

public class ResotckOrSpecialInspectionDialog {

    private Context context;
    private Dialog dialog;
    private DialogCallback mCall;
    /**
     * Upper bound for the entered quantity; zero or a negative value turns the check on confirm
     * off.
     */
    private int maxNum = 0;
    private View closeView;
    private EditText et_accpet_num;
    private ImageView iv_close;
    private TextView tv_title;
    private EditText et_ramark;
    private Button btn_comfirm;
    private Switch s_button;
    private TextView tv_accept_tip;
    private Spinner sp_report_check;
    private Spinner sp_keep_record;
    private LinearLayout ll_accpet_num;
    /**
     * When true, show() hides the quantity row, and confirm skips the maxNum check and reports
     * "0".
     */
    private boolean hideNums;
    private LinearLayout ll_accept;

    public ResotckOrSpecialInspectionDialog(Context context) {
        this.context = context;
    }

    /**
     * Must run before any setter that touches a view, since the view fields stay null until here;
     * returns this so calls can chain.
     */
    public ResotckOrSpecialInspectionDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_restock_or_special_inspection_dialog, null);

        tv_accept_tip = view.findViewById(R.id.tv_accept_tip);
        ll_accept = view.findViewById(R.id.ll_accept);
        iv_close = view.findViewById(R.id.iv_close);
        closeView = view.findViewById(R.id.view);
        et_ramark = view.findViewById(R.id.et_ramark);
        et_accpet_num = view.findViewById(R.id.et_accpet_num);
        ll_accpet_num = view.findViewById(R.id.ll_accpet_num);
        s_button = view.findViewById(R.id.s_button);
        tv_title = view.findViewById(R.id.tv_title);
        et_ramark = view.findViewById(R.id.et_ramark);
        btn_comfirm = view.findViewById(R.id.btn_comfirm);
        sp_report_check = view.findViewById(R.id.sp_report_check);
        sp_keep_record = view.findViewById(R.id.sp_keep_record);
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        dialog.setCancelable(false);// 不可以用“返回键”取消
        dialog.setContentView(view);
        // Full screen width, with height fitted to the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initReportSp();
        setLisenter();
        return this;
    }

    /**
     * Both spinners start at index 0; confirm adds 1 to the selected index, so the first entry is
     * reported as 1.
     */
    private void initReportSp() {
        String[] lang = {"不接受", "接受", "特裁接受"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, lang);
        String[] lang1 = {"否", "是", "特裁接受"};
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, lang1);
        sp_report_check.setAdapter(adapter);
        sp_keep_record.setAdapter(adapter1);
    }

    public ResotckOrSpecialInspectionDialog setAcceptTip(String str) {
        tv_accept_tip.setText(str);
        return this;
    }

    public ResotckOrSpecialInspectionDialog hideAcceptLinearLayout() {
        ll_accept.setVisibility(View.GONE);
        return this;
    }

    public ResotckOrSpecialInspectionDialog setNumHide(boolean hideNums) {
        this.hideNums = hideNums;
        return this;
    }

    /**
     * setChecked fires the switch listener only when the state changes, so setAccept(false) on a
     * checked switch also resets the quantity to "0", overwriting an earlier setNumber.
     */
    public ResotckOrSpecialInspectionDialog setAccept(boolean b) {
        if (b) {
            et_accpet_num.setEnabled(true);
            s_button.setChecked(true);
        } else {
            et_accpet_num.setEnabled(false);
            s_button.setChecked(false);
        }
        return this;
    }

    /**
     * Takes a 1-based value and converts it to the spinner index, e.g. 3 selects index 2; 0 or a
     * negative value leaves the current selection, which confirm still reports as its index plus
     * 1.
     */
    public ResotckOrSpecialInspectionDialog setReportCheckAcceptResult(int position) {
        if (position > 0) {
            sp_report_check.setSelection(position - 1);
        }
        return this;
    }

    /**
     * Same 1-based mapping as setReportCheckAcceptResult.
     */
    public ResotckOrSpecialInspectionDialog setReportKeepRecord(int position) {
        if (position > 0) {
            sp_keep_record.setSelection(position - 1);
        }

        return this;
    }

    public ResotckOrSpecialInspectionDialog setRemark(String remark) {
        et_ramark.setText(remark);
        // Moves the cursor to the end of the prefilled text.
        et_ramark.setSelection(et_ramark.getText().toString().length());
        return this;
    }

    private void setLisenter() {

        s_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_accpet_num.setEnabled(true);
                } else {
                    // Turning acceptance off locks the quantity field and forces it to "0", so an
                    // earlier quantity is not submitted.
                    et_accpet_num.setEnabled(false);
                    et_accpet_num.setText("0");
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The backdrop view and the close icon are the ways to leave without confirming, since the
        // back key cannot cancel.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rejects a quantity above maxNum with a toast and keeps the dialog open; e.g.
                // with maxNum 5 and input 7, the message is shown followed by 5. The check is
                // skipped when hideNums is set, maxNum is not positive or the field is empty.
                if (!hideNums && maxNum > 0 && !TextUtils.isEmpty(et_accpet_num.getText()) && Integer.parseInt(et_accpet_num.getText().toString()) > maxNum) {
                    Toast.makeText(context, context.getResources().getString(R.string.max_return_number) + maxNum, Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean isAccept = s_button.isChecked();
                // show() set the row's visibility from hideNums; a hidden row or an empty field
                // both report "0".
                String num = ll_accpet_num.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(et_accpet_num.getText()) ? et_accpet_num.getText().toString().trim() : "0";
                String remark = et_ramark.getText().toString().trim();
                // Converts the 0-based spinner indices to the 1-based values the setters expect,
                // so a value round-trips through setReportCheckAcceptResult and
                // setReportKeepRecord.
                int reportCheck = sp_report_check.getSelectedItemPosition() + 1;
                int keepRecord = sp_keep_record.getSelectedItemPosition() + 1;

                // Always calls the five-argument overload, so a callback must be set before the
                // user confirms.
                mCall.confirmValue(isAccept, num, remark, reportCheck, keepRecord);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // The selection is read only at confirm time, so these listeners do nothing.
        sp_report_check.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_keep_record.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public ResotckOrSpecialInspectionDialog setTitle(String content) {
        tv_title.setText(content);
        return this;
    }

    public ResotckOrSpecialInspectionDialog setNumber(String str) {
        et_accpet_num.setText(str);
        et_accpet_num.setSelection(et_accpet_num.getText().toString().length());
        return this;
    }

    public ResotckOrSpecialInspectionDialog setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public ResotckOrSpecialInspectionDialog setCallback(DialogCallback callback) {
        mCall = callback;
        return this;
    }

    public void show() {
        if (dialog != null) {
            // hideNums is applied here, so setNumHide must come before show() to affect this
            // showing.
            ll_accpet_num.setVisibility(this.hideNums ? View.GONE : View.VISIBLE);
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Receives the confirmed form values; chrckResult and keepRecord are 1-based spinner
     * positions.
     */
    public interface DialogCallback {
        /**
         * 确定按钮回调
         */
        void confirmValue(boolean isAccept, String num, String remark);

        /**
         * 确定按钮回调
         */
        void confirmValue(boolean isAccept, String num, String remark, int chrckResult, int keepRecord);

    }
}
