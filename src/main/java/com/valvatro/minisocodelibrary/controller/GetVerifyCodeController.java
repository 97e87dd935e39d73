/*
 * Holds countdown state for a verification code request: the seconds to count, 60 by default, and
 * whether a countdown is running. Nothing here runs a timer.
 */
package com.valvatro.minisocodelibrary.controller;

/**
 * 获取验证码控制器
 */
public class GetVerifyCodeController {

    // 倒计时时间
    private int cutDownTime = 60;
    // 是否正在倒计时
    private boolean isCutingDown;


    public boolean isCutingDown() {
        return isCutingDown;
    }

    public void setCutingDown(boolean cutingDown) {
        isCutingDown = cutingDown;
    }

    public int getCutDownTime() {
        return cutDownTime;
    }

    public void setCutDownTime(int cutDownTime) {
        this.cutDownTime = cutDownTime;
    }
}
