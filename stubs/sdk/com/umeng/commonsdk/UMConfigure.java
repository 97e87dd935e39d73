/*
 * Stand-in for Umeng's UMConfigure (com.umeng.commonsdk). The served com.umeng.umsdk:common 2.0.0
 * can't load on the JVM that runs the app here (its classes fail bytecode verification:
 * "Expecting a stackmap frame"), and its service is remote anyway, so this is a plain stand-in:
 * init is only logged.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.d("UMConfigure", "init appKey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }
}
