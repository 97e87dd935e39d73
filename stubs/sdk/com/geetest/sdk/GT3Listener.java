/*
 * Stand-in for the Geetest captcha SDK's GT3Listener (com.geetest.sdk). The captcha is a remote
 * service that can't be reached here, so GT3GeetestUtils in this folder is a plain stand-in that
 * runs the app's flow; these are the callbacks it makes (the ones the app's GeetestComponent
 * overrides).
 */
package com.geetest.sdk;

public abstract class GT3Listener {
    /** The first-step data (from the app's backend) that the captcha starts with. */
    public abstract void onApi1Result(String result);

    /** The captcha is shown and waits for the user. */
    public abstract void onDialogReady(String result);

    /** The user solved the captcha: JSON with geetest_challenge, geetest_validate, geetest_seccode. */
    public abstract void onDialogResult(String result);

    public abstract void onApi2Result(String result);

    public abstract void onStatistics(String result);

    public abstract void onClosed(int num);

    public abstract void onSuccess(String result);

    public abstract void onFailed(GT3ErrorBean errorBean);

    /** The captcha button was pressed: the app fetches the first-step data now. */
    public abstract void onButtonClick();
}
