/*
 * Stand-in for the Geetest captcha SDK's GT3ErrorBean (com.geetest.sdk): the error that the plain
 * captcha stand-in in this folder reports through GT3Listener.onFailed.
 */
package com.geetest.sdk;

public class GT3ErrorBean {
    public String errorCode;
    public String errorDesc;

    public GT3ErrorBean(String errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    @Override
    public String toString() {
        return "GT3ErrorBean{errorCode='" + errorCode + "', errorDesc='" + errorDesc + "'}";
    }
}
