/*
 * Builds the shared parts of an API call and routes its parsed result. getHeadMap makes
 * per-request headers with a fresh nonce and a signature, and makeRequestBody turns parameters
 * into a JSON body. The two setDataCallback overloads read the returned BaseBean's code to choose
 * a success, token-expiry or failure callback. The network interface is taken from the application
 * once, when the controller is built, while the user token and time are read from the application
 * on every header build.
 */
package com.valvatro.qualityassurancesystem.controller;

import com.google.gson.Gson;
import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.NetworkUploadFileConnectCallback;
import com.valvatro.minisocodelibrary.util.NetworkUtils;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.utils.SharepreferenceUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

public class NetworkBaseController {

    /**
     * This is read once at construction, so a controller keeps the interface the application held
     * at that moment.
     */
    public NetworkIConnectInterface mNetwork = QualityAssuranceSystemApplication.getmNetworkInterface();

    /**
     * 取得 Request Head
     *
     * @return HashMap
     */
    public HashMap getHeadMap() {
        // A new random 32-character hex nonce is made per call with the dashes removed; the same
        // value is both sent and signed, so the two must not differ.
        String uuid = UUID.randomUUID().toString().replaceAll("-", "");
        String time = QualityAssuranceSystemApplication.getmTime() + "";

        HashMap headMap = new HashMap();

        UserBean bean = QualityAssuranceSystemApplication.getmUserBean();

        // The token header is left out, not sent empty, when no user, data or token is loaded yet.
        if (bean != null && bean.getData() != null && bean.getData().getToken() != null)
            headMap.put("token", bean.getData().getToken());
        headMap.put("version", "1.0.0");
        headMap.put("nonce", uuid);
        headMap.put("time", time);
        headMap.put("appkey", "YOUR_APP_KEY");
        // The signature covers version, nonce and time with the stored app secret, so changing the
        // version string means changing it in both places.
        headMap.put("signature", NetworkUtils.makeSignature("1.0.0", uuid, time, SharepreferenceUtils.getAppSecret()));

        return headMap;
    }

    /**
     * 取得RequestBody
     *
     * @param requestMap 參數的map
     * @return RequestBody
     */
    public RequestBody makeRequestBody(Map<String, Object> requestMap) {
        // Gson skips null values by default, so map keys holding null are not sent.
        String requestBodyJson = new Gson().toJson(requestMap);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestBodyJson);
    }

    /**
     * Accepts any bean; Gson writes its fields into the JSON object.
     */
    public RequestBody makeRequestBody(Object requestMap) {
        String requestBodyJson = new Gson().toJson(requestMap);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), requestBodyJson);
    }

    /**
     * 解析Response結果
     *
     * @param data      callback 的Data
     * @param callback  NetworkConnectCallback
     * @param tag       API tag
     * @param response  Data Response
     */
    public void setDataCallback(BaseBean data, NetworkConnectCallback callback, String tag, Response response) {
        // A null bean means nothing was parsed, and it is reported with the fixed code "-1".
        if (data == null) {
            callback.onGetDataFail(tag, "network no callback!", "-1");
        } else if (data.getCode() == null) {
            // The code passed on in this branch is always null, since it runs only when getCode()
            // is null.
            if (data.getMsg() != null)
                callback.onGetDataFail(tag, data.getMsg(), data.getCode());
            else
                callback.onGetDataFail(tag, "network no callback!", data.getCode());
        } else if ("200".equals(data.getCode())) {
            callback.onSuceed(tag, data, response);
        } else if ("4004".equals(data.getCode()) || "50004".equals(data.getCode()) || "100005".equals(data.getCode())) {
            // Any of these three codes ends in onTokenOverdue instead of a failure, and the tag
            // and message are not passed on.
            callback.onTokenOverdue();
        } else {
            // Any other non-null code is a failure carrying the server's message, which may itself
            // be null.
            callback.onGetDataFail(tag, data.getMsg(), data.getCode());
        }
    }

    /**
     * 解析Response結果
     *
     * @param data      callback 的Data
     * @param callback  NetworkUploadFileConnectCallback
     * @param tag       API tag
     * @param response  Data Response
     */
    public void setDataCallback(BaseBean data, NetworkUploadFileConnectCallback callback, String tag, Response response) {
        // Follows the same order of checks as the other overload, but upload callbacks receive no
        // error code.
        if (data == null) {
            callback.onFileUploadGetDataFail(tag, "network no callback!");
        } else if (data.getCode() == null) {
            if (data.getMsg() != null)
                callback.onFileUploadGetDataFail(tag, data.getMsg());
            else
                callback.onFileUploadGetDataFail(tag, "network no callback!");
        } else if ("200".equals(data.getCode())) {
            callback.onFileUploadSuceed(tag, data, response);
        } else if ("4004".equals(data.getCode()) || "50004".equals(data.getCode()) || "100005".equals(data.getCode())) {
            callback.onTokenOverdue();
        } else {
            callback.onFileUploadGetDataFail(tag, data.getMsg());
        }
    }

}
