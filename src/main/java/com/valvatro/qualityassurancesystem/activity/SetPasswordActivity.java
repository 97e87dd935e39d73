/*
 * Screen for changing a password, confirmed with a code sent by email. startSetPwd puts the old
 * password in the intent. onCreate binds the views, builds a SetPasswordImpl presenter around this
 * activity and prefills the old password. The send-code and confirm buttons show the loading
 * indicator and call the presenter, which reports back through the ISetPassword methods countTime,
 * sendEmailCodeRes and setPswRes. Text watchers keep the presenter's old password current and show
 * or hide each field's clear icon, and touch dispatch hides the keyboard on taps outside the
 * focused field.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.event.StartMainPageEvent;
import com.valvatro.qualityassurancesystem.model.ISetPassword;
import com.valvatro.qualityassurancesystem.model.impl.SetPasswordImpl;
import com.valvatro.qualityassurancesystem.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class SetPasswordActivity extends QMBaseActivity implements ISetPassword {


    ///////////////////////////////////////////////////////
    /////////////////////变量/////////////////////
    ///////////////////////////////////////////////////////

    @BindView(R.id.iv_clean_old_passw)
    AppCompatImageView iv_clean_old_passw;//清空旧密码
    /**
     * Each clear icon is shown by its field's watcher while the field has text and set INVISIBLE,
     * so it keeps its layout space, when the field is empty; tapping it empties the field.
     */
    @BindView(R.id.iv_clean_new_passw)
    AppCompatImageView iv_clean_new_passw;//清空新密码
    @BindView(R.id.iv_clean_new_passw2)
    AppCompatImageView iv_clean_new_passw2;//清空新密码2

    @BindView(R.id.edt_old_passw)
    EditText edt_old_passw;//旧密码
    @BindView(R.id.edt_new_passw)
    EditText edt_new_passw;//新密码
    @BindView(R.id.edt_new_passw2)
    EditText edt_new_passw2;//确认新密码
    @BindView(R.id.edt_email_code)
    EditText edt_email_code;//验证码
    @BindView(R.id.btn_send_code)
    Button btn_send_code;//发送验证码

    /**
     * Created in onCreate after binding; the button handlers and the old-password watcher all call
     * it, so none of them may run before onCreate.
     */
    private SetPasswordImpl presenter;//逻辑处理层

    ///////////////////////////////////////////////////////
    /////////////////////初始化方法/////////////////////
    ///////////////////////////////////////////////////////


    public static void startSetPwd(Context context,String userid,String oldPWD) {
        // These extra keys must match the ones read back elsewhere; initView reads OLDPWD to
        // prefill the old-password field.
        Intent tIntent = new Intent(context, SetPasswordActivity.class);
        tIntent.putExtra("OLDPWD", oldPWD);
        tIntent.putExtra("USERID", userid);
        context.startActivity(tIntent);
    }

    /** 恢复当前Activity的初始化 */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        // Binding must come before initView, which reads the bound EditText and icon fields; if it
        // came later they would still be null.
        ButterKnife.bind(this);

        // The activity is handed to the presenter twice, and because it implements ISetPassword it
        // receives the results through countTime, sendEmailCodeRes and setPswRes.
        presenter = new SetPasswordImpl(this, this);
        initView();
    }

    private void initView() {
        String oldPWD = getIntent().getStringExtra("OLDPWD");
        // The field is filled and its clear icon shown only when the extra passes the emptiness
        // check; otherwise both keep their layout state.
        if (!StringUtils.isEmpty(oldPWD)) {
            iv_clean_old_passw.setVisibility(View.VISIBLE);
            edt_old_passw.setText(oldPWD);
        }
        // The watchers are attached after the prefill above, so the prefill does not pass through
        // them and only later edits reach the presenter's setOldPWD.
        initEditViewEvent();
    }


    @OnClick(R.id.iv_clean_old_passw)
    public void iv_clean_old_passw_onClick() {
        edt_old_passw.setText("");
    }

    @OnClick(R.id.iv_clean_new_passw)
    public void iv_clean_new_passw_onClick() {
        edt_new_passw.setText("");

    }

    @OnClick(R.id.iv_clean_new_passw2)
    public void iv_clean_new_passw2_onClick() {
        edt_new_passw2.setText("");

    }

    @OnClick(R.id.btn_send_code)
    public void btn_send_code_onClick() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before the loader is shown. sendEmailCodeRes dismisses the loader
        // and, on success, disables this button until countTime reaches 0 and enables it again.
        imm.hideSoftInputFromWindow(btn_send_code.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        mLoadingController.show();
        presenter.sendEmail();
    }

    @OnClick(R.id.btn_confirm)
    public void btn_confirm_onClick() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(btn_send_code.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        // The checks run in this order and stop at the first failure, each with its own toast, so
        // the user sees one problem at a time. The old password is required but is not passed
        // below; in this class it reaches the presenter only through setOldPWD in the watcher.
        if (StringUtils.isEmpty(edt_old_passw.getText().toString())) {
            Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(edt_new_passw.getText().toString())) {
            Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtils.isEmpty(edt_new_passw2.getText().toString())) {
            Toast.makeText(this, "请再次输入新密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The match check comes before the length check, so the length is measured on a value both
        // fields agree on.
        if (!edt_new_passw2.getText().toString().equals(edt_new_passw.getText().toString())) {
            Toast.makeText(this, "新密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the length is enforced here: "abc12" has 5 characters and is rejected, while
        // "abc123" has 6 and passes.
        if (edt_new_passw.getText().toString().length() < 6) {
            Toast.makeText(this, "请输入6位及6位以上、数字+字母的密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (StringUtils.isEmpty(edt_email_code.getText().toString())) {
            Toast.makeText(this, "请输入邮箱验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The loader stays up until setPswRes dismisses it, whether the change succeeded or
        // failed.
        mLoadingController.show();
        presenter.setNewPwd(this,edt_new_passw.getText().toString(),edt_email_code.getText().toString());
    }

    ///////////////////////////////////////////////////////
    /////////////////////UI交互方法/////////////////////
    ///////////////////////////////////////////////////////

    private void initEditViewEvent() {
        edt_old_passw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, including the one made when the clear icon calls
                // setText(""), because setText also fires TextWatcher callbacks; so the presenter
                // always holds the field's current text.
                presenter.setOldPWD(edt_old_passw.getText().toString());
                if (s.length() > 0) {
                    iv_clean_old_passw.setVisibility(View.VISIBLE);

                } else {
                    iv_clean_old_passw.setVisibility(View.INVISIBLE);
                }
            }
        });

        edt_new_passw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    iv_clean_new_passw.setVisibility(View.VISIBLE);

                } else {
                    iv_clean_new_passw.setVisibility(View.INVISIBLE);
                }
            }
        });

        edt_new_passw2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    iv_clean_new_passw2.setVisibility(View.VISIBLE);

                } else {
                    iv_clean_new_passw2.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * countTime may be called from any thread, and widgets may only be touched on the UI thread;
     * runOnUiThread runs the block at once when it is already on that thread.
     */
    @Override
    public void countTime(final int time) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // At 0 the label, the enabled state and the blue color are restored. Any other
                // value, for example 42, shows "42s" in grey and leaves the enabled state as it
                // is.
                if (time == 0) {
                    btn_send_code.setText("获取验证码");
                    btn_send_code.setEnabled(true);
                    btn_send_code.setTextColor(Color.parseColor("#1459AF"));
                } else {
                    btn_send_code.setText(time+"s");
                    btn_send_code.setTextColor(Color.parseColor("#999999"));
                }

            }
        });
    }
    /** 禁用返回事件 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so the activity's default finish on back
        // never runs; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first touch of a gesture is checked, so moves and lifts do not hide the
        // keyboard again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {

            View v = getCurrentFocus();

            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Any view in this window gives the same window token, so the email-code field's
                // token hides the keyboard whichever field has focus.
                imm.hideSoftInputFromWindow(edt_email_code.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap itself.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            // Example: a field at left 40 and top 200 that is 300 wide and 50 high gives right 340
            // and bottom 250. A tap at (100, 220) lies inside and returns false, so the keyboard
            // stays; a tap at (100, 300) returns true.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v
                    .getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a tap exactly on an edge, such as x equal to 40,
            // counts as outside and hides the keyboard.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // With no focused view, or with focus on something other than an EditText, the keyboard is
        // left alone.
        return false;
    }


    @Override
    public void sendEmailCodeRes(boolean success) {
        mLoadingController.dismiss();
        // On failure the button stays enabled, so the user can ask for a code again at once.
        if (success) {
            btn_send_code.setEnabled(false);
        }
    }

    @Override
    public void setPswRes(boolean success) {
        mLoadingController.dismiss();
        // On success a StartMainPageEvent is posted on the default EventBus before the screen
        // closes; on failure the screen stays open with its input intact.
        if (success) {
            EventBus.getDefault().post(new StartMainPageEvent());
            finish();
        }
    }
}
