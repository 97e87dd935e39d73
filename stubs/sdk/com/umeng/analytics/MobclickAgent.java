/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.analytics). The analytics service is remote, and
 * the served SDK calls into com.umeng.umsdk:common 2.0.0, whose classes fail bytecode verification
 * on the JVM that runs the app here, so this is a plain stand-in: the settings and events are only
 * logged.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d("MobclickAgent", "page collection " + mode);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.d("MobclickAgent", "event " + eventId + " " + attributes);
    }
}
