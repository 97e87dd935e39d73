package com.valvatro.minisocodelibrary.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.valvatro.minisocodelibrary.R;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.minisocodelibrary.view.LoadingDialog;

/**
 * FragmentActivity counterpart of BaseActivity, with the same portrait lock, loading dialog and
 * message dialog for subclasses that host fragments.
 */
public class BaseFragmentActivity extends FragmentActivity {
    public LoadingDialog mLoadingController;
    public AlertDialog mDialog;
    private boolean mDialogCancelable;
    private boolean mDialogFinishActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mLoadingController = new LoadingDialog().build(this).setCancle(false);
    }

    /**
     * 简单的弹框提示
     *
     * @param msg       提示语
     * @param cancelable       是否可以返回关闭
     * @param isFinishActivity 是否关闭当前Activity
     */
    public void makeSimpleShowMsgDialogShow(String msg, boolean cancelable, final boolean isFinishActivity) {
        // The dialog is rebuilt only when the cancelable flag or finish behaviour changes;
        // otherwise later calls only change the message.
        if (mDialog == null || mDialogCancelable != cancelable || mDialogFinishActivity != isFinishActivity) {
            mDialogCancelable = cancelable;
            mDialogFinishActivity = isFinishActivity;
            if (mDialog != null) {
                mDialog.dismiss();
            }
            mDialog = new AlertDialog(this).builder()
                    .setTitle(getResources().getString(R.string.tip))
                    .setPositiveButton(getResources().getString(R.string.sure), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isFinishActivity) {
                                finish();
                            }
                        }
                    })
                    .setCancelable(cancelable);


        }
        mDialog.setMsg(msg);
        mDialog.show();
    }
}
