/*
 * Stand-in for the Geetest captcha SDK's GT3GeetestUtils (com.geetest.sdk). The real one shows a
 * captcha served by a remote service, which can't be reached here, so this is a plain stand-in
 * that runs the app's flow (see the app's GeetestComponent and LoginActivity):
 * startCustomFlow() presses the captcha button (onButtonClick, upon which the app fetches the
 * first step from its backend's /gt/init); getGeetest() takes that first-step JSON from the config
 * bean and, as if the user solved the captcha, reports onDialogResult on the main thread with
 * values derived from its challenge:
 *   geetest_challenge = challenge, geetest_validate = md5(challenge) (lower-case hex),
 *   geetest_seccode = geetest_validate + "|jordan".
 * First-step data without a challenge is reported through onFailed. The dialog calls only keep
 * the dialog's state; nothing is drawn.
 */
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GT3GeetestUtils {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private GT3ConfigBean mConfig;
    private boolean mDialogShowing;
    private boolean mDestroyed;

    public GT3GeetestUtils(Context context) {
        // The real captcha shows its dialog in this context; nothing is shown here.
    }

    public void init(GT3ConfigBean configBean) {
        mConfig = configBean;
        mDestroyed = false;
    }

    /** Shows the captcha and presses its button: the app then fetches the first step. */
    public void startCustomFlow() {
        if (mConfig == null || mConfig.getListener() == null) {
            return;
        }
        mDialogShowing = true;
        mConfig.getListener().onButtonClick();
    }

    /** Runs the captcha on the first-step JSON that the app put into the config bean. */
    public void getGeetest() {
        if (mConfig == null || mConfig.getListener() == null) {
            return;
        }
        final GT3Listener listener = mConfig.getListener();
        JSONObject api1 = mConfig.getApi1Json();
        String challenge = api1 == null ? "" : api1.optString("challenge", "");
        listener.onApi1Result(api1 == null ? "" : api1.toString());
        if (challenge.isEmpty()) {
            mDialogShowing = false;
            listener.onFailed(new GT3ErrorBean("-1", "first-step data has no challenge"));
            return;
        }
        mDialogShowing = true;
        listener.onDialogReady(null);

        final String result;
        try {
            String validate = md5(challenge);
            JSONObject json = new JSONObject();
            json.put("geetest_challenge", challenge);
            json.put("geetest_validate", validate);
            json.put("geetest_seccode", validate + "|jordan");
            result = json.toString();
        } catch (JSONException e) {
            listener.onFailed(new GT3ErrorBean("-2", e.getMessage()));
            return;
        }
        // The user's answer comes later, on the main thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed && mDialogShowing) {
                    listener.onDialogResult(result);
                }
            }
        });
    }

    public void changeDialogLayout() {
        // Nothing is drawn, so there is no layout to turn.
    }

    public void showSuccessDialog() {
        mDialogShowing = false;
    }

    public void showFailedDialog() {
        mDialogShowing = false;
    }

    public void dismissGeetestDialog() {
        mDialogShowing = false;
    }

    public void destory() {
        mDestroyed = true;
        mDialogShowing = false;
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
