/*
 * Stand-in for Umeng push's PushAgent (com.umeng.message). The served com.umeng.umsdk:push 6.0.1
 * can't load on the JVM that runs the app here (its classes and those of common 2.0.0 that it
 * needs fail bytecode verification: "Expecting a stackmap frame"), and the push service is remote,
 * so this is a plain stand-in: register() gives this installation a device token (made once at
 * random and kept in the app's preferences, as a push service would keep it) and reports it to the
 * callback on the main thread; getRegistrationId() returns it afterwards ("" before). No message
 * ever arrives.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent sInstance;

    private final Context mContext;
    private String mRegistrationId = "";

    private PushAgent(Context appContext) {
        mContext = appContext;
    }

    /** One agent per application. */
    public static synchronized PushAgent getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.mContext != appContext) {
            sInstance = new PushAgent(appContext);
        }
        return sInstance;
    }

    public void register(final IUmengRegisterCallback callback) {
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.nanoTime());
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        final String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mRegistrationId = deviceToken;
                if (callback != null) {
                    callback.onSuccess(deviceToken);
                }
            }
        });
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }
}
