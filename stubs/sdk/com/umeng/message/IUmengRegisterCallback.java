/*
 * Stand-in for Umeng push's IUmengRegisterCallback (com.umeng.message). The served push 6.0.1
 * can't load here (see PushAgent); this is the callback of its plain stand-in.
 */
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorDesc);
}
