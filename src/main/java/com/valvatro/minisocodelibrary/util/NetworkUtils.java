/*
 * Builds the request-header signature from version, nonce and time plus an optional secret,
 * hashing the text with MD5Utils, and separately reports whether the active network is Wi-Fi.
 */
package com.valvatro.minisocodelibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valvatro.minisocodelibrary.MapKeyComparator;

import java.util.Map;
import java.util.TreeMap;

/**
 * 网络工具
 */
public class NetworkUtils {

    /**
     * 请求头的签名：version、nonce、time 按参数名排序拼成 "nonce=..&time=..&version=.."，
     * 后面接上 secret（为 null 时不接），取 MD5（32 位小写）
     * @param version 接口版本
     * @param nonce   随机串
     * @param time    毫秒时间
     * @param secret  登录后得到的签名密钥，未登录时为 null
     * @return
     */
    public static String makeSignature(String version, String nonce, String time, String secret) {
        // The TreeMap iterates keys in MapKeyComparator's order, so the joined text does not
        // depend on put order; a null value is joined as the literal "null".
        Map<String, String> params = new TreeMap<>(new MapKeyComparator());
        params.put("version", version);
        params.put("nonce", nonce);
        params.put("time", time);
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        // The secret is appended with no separator. If the joined text is
        // "nonce=ab&time=100&version=1" and the secret is "k", the hashed text is
        // "nonce=ab&time=100&version=1k".
        if (secret != null) {
            builder.append(secret);
        }
        return MD5Utils.getMD5(builder.toString());
    }

    /**
     * 当前是否连着 WiFi
     * @param context
     * @return
     */
    public static boolean isWiFiState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no network, the active info is null; a connected mobile network also returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

}
