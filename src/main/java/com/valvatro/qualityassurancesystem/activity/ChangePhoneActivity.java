/*
 * A screen for typing a new phone number. Confirming with a non-empty field shows a centred custom
 * toast and closes the screen, while an empty field shows only a hint toast and keeps it open.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.activity.BaseActivity;
import com.valvatro.qualityassurancesystem.R;
import com.siberiadante.titlelayoutlib.TitleBarLayout;
import com.siberiadante.titlelayoutlib.utils.ScreenUtil;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.title_layout_one)
    TitleBarLayout title_layout_one;
    @BindView(R.id.btn_comfirm)
    Button btn_comfirm;
    @BindView(R.id.iv_clean_phone)
    AppCompatImageView iv_clean_phone;
    @BindView(R.id.et_phone)
    EditText et_phone;
    private Context mContext;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChangePhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        mContext = this;
        ButterKnife.bind(this);
        // Makes the status bar translucent once the views are bound.
        ScreenUtil.setStatusTranslucent(this);
        title_layout_one.setTitle(getResources().getString(R.string.change_phone));
        // The title bar's left button closes the screen.
        title_layout_one.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.iv_clean_phone, R.id.btn_comfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clean_phone:
                // Clears the field only; no toast and no other state change.
                et_phone.setText("");
                break;
            case R.id.btn_comfirm:
                // TextUtils.isEmpty treats null or zero-length text as empty, so a field holding
                // only spaces passes.
                if (TextUtils.isEmpty(et_phone.getText())) {
                    Toast.makeText(this, getResources().getString(R.string.input_phone_hint), Toast.LENGTH_SHORT).show();
                } else {
                    showSucceedToast();
                    // The toast is shown by the system, so it stays on screen after the activity
                    // closes.
                    finish();
                }
                break;

        }
    }

    /**
     * 显示成功toast
     */
    private void showSucceedToast() {
        // Empty text is given because the view set next replaces the standard toast content.
        Toast toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        // Inflated with no parent, since it becomes the toast's whole view.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.toast_change_phone_view, null);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
