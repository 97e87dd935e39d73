package com.valvatro.qualityassurancesystem.activity.base;

import android.view.View;
import android.widget.Toast;

import com.valvatro.minisocodelibrary.activity.BaseFragmentActivity;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.LoginActivity;

/**
 * Base screen of the app for screens that host fragments. On top of BaseFragmentActivity (portrait,
 * mLoadingController, message dialog) it gives short toasts and the dialog that sends the user to
 * log in again when the token has expired. Its fragments reach these through getActivity().
 */
public class QMBaseFragmentActivity extends BaseFragmentActivity {

    private AlertDialog mRefreshTokenDialog;

    /**
     * Shows msg in a short toast.
     */
    public void makeToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 登录失效提示，确定后重新登录
     * The dialog can't be cancelled. Its button opens LoginActivity in token mode, which returns
     * here after a successful login. Built once; a second call while it shows does nothing.
     */
    public void makeRefreshTokenDialog() {
        if (mRefreshTokenDialog == null) {
            mRefreshTokenDialog = new AlertDialog(this).builder()
                    .setTitle(getResources().getString(R.string.tip))
                    .setMsg(getResources().getString(R.string.lib_token_overdue))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LoginActivity.StartLoginForToken(QMBaseFragmentActivity.this);
                        }
                    });
        }
        if (!mRefreshTokenDialog.isShowing()) {
            mRefreshTokenDialog.show();
        }
    }
}
