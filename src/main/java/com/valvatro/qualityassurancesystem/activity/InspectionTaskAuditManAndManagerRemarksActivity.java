/*
 * Shows one remarks text box for either an auditor or an audit manager and returns the trimmed
 * text to the caller as an activity result. Callers start it through one of the two static
 * launchers, which differ only in the TYPE extra that picks the title. VALUE pre-fills the box,
 * CAN_EDIT decides whether the text can be edited and submitted, and KEY names the extra the
 * result comes back under. onCreate reads these extras after binding the views, and onClick either
 * closes without a result or validates the text and submits it.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;

public class InspectionTaskAuditManAndManagerRemarksActivity extends QMBaseActivity {
    /**
     * Values for the TYPE extra; any other value, including the -1 default when the extra is
     * missing, gets the manager title.
     */
    private static final int AUDIT_MAN = 1;
    private static final int AUDIT_MANAGER= 2;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.et_remarks)
    EditText et_remarks;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    private Context mContext;
    /**
     * Intent extra names shared by both launchers and onCreate.
     */
    private static final String TYPE = "TYPE";
    private static final String VALUE = "VALUE";
    private static final String KEY = "KEY";
    private static final String CAN_EDIT = "CAN_EDIT";
    /**
     * Extra name chosen by the caller; submitData stores the remarks under it, so the caller must
     * read the result with the same key it passed in.
     */
    private String key;
    @BindString(R.string.audit_man)
    String audit_man;
    @BindString(R.string.confirm_submit)
    String confirm_submit;

    /**
     * Starts for result with the auditor title. The caller gets RESULT_OK with the remarks under
     * key, or RESULT_CANCELED with no data if the user leaves without submitting.
     */
    public static void startActivityByMan(Activity activity, int reuestCode, String key, String value, boolean canEdit) {
        Intent intent = new Intent(activity, InspectionTaskAuditManAndManagerRemarksActivity.class);
        intent.putExtra(TYPE, AUDIT_MAN);
        intent.putExtra(VALUE, value);
        intent.putExtra(KEY, key);
        intent.putExtra(CAN_EDIT, canEdit);
        activity.startActivityForResult(intent, reuestCode);
    }

    /**
     * Same as startActivityByMan except that TYPE selects the manager title.
     */
    public static void startActivityByManager(Activity activity, int reuestCode, String key, String value, boolean canEdit) {
        Intent intent = new Intent(activity, InspectionTaskAuditManAndManagerRemarksActivity.class);
        intent.putExtra(TYPE, AUDIT_MANAGER);
        intent.putExtra(VALUE, value);
        intent.putExtra(KEY, key);
        intent.putExtra(CAN_EDIT, canEdit);
        activity.startActivityForResult(intent, reuestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_man_inspection_task_remarks);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the content
        // just set.
        ButterKnife.bind(this);
        mContext = this;
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);
        int type = getIntent().getIntExtra(TYPE, -1);
        if (type == AUDIT_MAN) {
            tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.audit_man_add_remark));
        } else {
            tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.audit_manager_add_remark));
        }
        // A missing CAN_EDIT defaults to editable. When it is false, the submit row is hidden and
        // the text box is disabled, leaving a read-only screen where only the back row responds.
        boolean canEdit = getIntent().getBooleanExtra(CAN_EDIT, true);
        if (canEdit) {
            ll_right.setVisibility(View.VISIBLE);
            tv_right.setText(confirm_submit);
        } else {
            ll_right.setVisibility(View.GONE);
        }
        et_remarks.setEnabled(canEdit);
        String value = getIntent().getStringExtra(VALUE);
        // Places the cursor after the pre-filled text; for example, a 12-character value puts the
        // selection at 12.
        if (value != null) {
            et_remarks.setText(value);
            et_remarks.setSelection(value.length());
        }
        key = getIntent().getStringExtra(KEY);
    }

    @OnClick({R.id.ll_left, R.id.ll_right})
    public void onClick(View v) {
        // ll_left finishes without setResult, so the caller sees a cancel and keeps its previous
        // remark.
        switch(v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                // Whitespace-only input counts as empty: "   " trims to "" and shows a toast
                // instead of submitting.
                if (TextUtils.isEmpty(et_remarks.getText().toString().trim())) {
                    makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.remakes_no_empty));
                    return;
                }
                submitData();
                break;
        }
    }

    private void submitData() {
        Intent intent = new Intent();
        // Applies the same trim as the check in onClick, so the returned text never has leading or
        // trailing spaces.
        intent.putExtra(key, et_remarks.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
