/*
 * Drives a password reset screen: it sends an email verification code, runs a countdown after a
 * successful send, and submits the new password with the code. The activity's intent supplies the
 * old password and user id under the OLDPWD and USERID keys, and setOldPWD can replace the old
 * password later. Results go back to the ISetPassword view as true or false.
 */
package com.valvatro.qualityassurancesystem.model.impl;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.ISetPassword;
import com.valvatro.qualityassurancesystem.utils.PasswordEncryptUtils;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPasswordImpl extends NetworkBaseController {
    public static final String OLDPWD = "OLDPWD";
    public static final String USERID = "USERID";
    private ISetPassword iView;
    private String oldPWD;
    private String userId;
    private Timer timer;
    private TimerTask timerTask = null;
    /**
     * Seconds left in the countdown; reset to 180 by stopCountTime and lowered by one on each
     * tick.
     */
    private int countTime;

    public SetPasswordImpl(Activity activity, ISetPassword iSetPassword) {
        iView = iSetPassword;
        oldPWD = activity.getIntent().getStringExtra(OLDPWD);
        userId = activity.getIntent().getStringExtra(USERID);
    }

    public void sendEmail() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", userId);

        mNetwork.getEmailVerifyCode(makeRequestBody(paramsMap), getHeadMap()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                BaseBean baseBean = response.body();
                // Only code "200" starts the countdown. Any other code, a null body or a network
                // failure reports false and leaves the timer as it was.
                if (baseBean != null && "200".equals(baseBean.getCode())) {
                    startCountTime();
                    iView.sendEmailCodeRes(true);
                } else {
                    iView.sendEmailCodeRes(false);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                iView.sendEmailCodeRes(false);
            }
        });
    }

    public void setNewPwd(Context context, String newPwd, String validCode){
        HashMap<String, String> paramsMap = new HashMap<>();
        // Both the new and the old password are encrypted with PasswordEncryptUtils before
        // sending; oldPWD comes from the intent or from setOldPWD.
        paramsMap.put("newPassword", PasswordEncryptUtils.encryptPwd(context,newPwd));
        paramsMap.put("orgPassword", PasswordEncryptUtils.encryptPwd(context,oldPWD));
        paramsMap.put("userId", userId);
        paramsMap.put("validCode", validCode);

        mNetwork.resetPwd(makeRequestBody(paramsMap), getHeadMap()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                BaseBean baseBean = response.body();
                if(baseBean != null && baseBean.getCode().equals("200")){
                    iView.setPswRes(true);
                }else{
                    if (baseBean != null) {
                        // The server's message is shown as a toast only when a body exists. A null
                        // body or a network failure reports false without a message.
                        Toast.makeText(context,baseBean.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                    iView.setPswRes(false);
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                iView.setPswRes(false);
            }
        });
    }

    private void stopCountTime() {
        // Resetting to 180 here means every start begins from a full count, even if an earlier
        // countdown was still running.
        countTime = 180;
        if (timer != null) {
            timer.cancel();
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = null;
        timer = null;
    }

    private void startCountTime() {
        // Stopping first discards any running timer and task, so the null checks below always
        // create fresh ones; a TimerTask cannot be scheduled twice.
        stopCountTime();
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread, not the UI thread. With a delay of 0 the
                    // first tick fires at once, so the view sees 179, then one value per second
                    // down to 0, where the countdown stops itself.
                    --countTime;
                    iView.countTime(countTime);
                    if (countTime == 0) {
                        stopCountTime();
                    }
                }
            };
        }
        timer.schedule(timerTask, 0, 1000);
    }

    public void setOldPWD(String oldPwd) {
        this.oldPWD = oldPwd;
    }

}
