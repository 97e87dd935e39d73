/*
 * Handles the login flow against the server: posting credentials, fetching an image captcha
 * together with its salt header, and registering the device's push token once a user is known.
 * Login results normally go to the callback, but one response code is sent to the login view
 * instead. The last login body is kept in a field for getUserBean. AddCookiesInterceptor is an
 * OkHttp interceptor that can attach a salt value to outgoing requests as a header.
 */
package com.valvatro.qualityassurancesystem.model.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.qualityassurancesystem.bean.ImgCodeBean;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.model.ILoginView;
import com.valvatro.qualityassurancesystem.model.LoginModel;
import com.siberiadante.titlelayoutlib.utils.StringUtil;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginModelImpl extends NetworkBaseController implements LoginModel {
    /**
     * Overwritten by every login response, including a null body; stays null until the first
     * response arrives.
     */
    private UserBean userBean;
    private String type;
    private ILoginView iLoginView;

    public LoginModelImpl(String type, ILoginView iLoginView) {
        this.type = type;
        this.iLoginView = iLoginView;
    }

    @Override
    public void goToLogin(Map<String, Object> tmp, @NonNull final NetworkConnectCallback callback) {
        HashMap headMap = getHeadMap();
        RequestBody body = makeRequestBody(tmp);
        mNetwork.gotoLogin(body, headMap).enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                // Stored before the code check, so getUserBean also returns a body that was sent
                // to resetPwd.
                userBean = response.body();
                // A body with code "9009" goes only to iLoginView.resetPwd. The callback is never
                // told, so a caller waiting on it hears nothing in this case.
                if (userBean != null && "9009".equals(userBean.getCode())) {
                    iLoginView.resetPwd(userBean);
                    return;
                }
                setDataCallback(userBean, callback, type, response);
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }

    /**
     * 注册友盟推送
     */
    public void registerUmgToServer(Context context, UserBean.DataBean dataBean) {
        // Without a push registration id there is nothing to register, so the method returns
        // without sending a request.
        String token = PushAgent.getInstance(context).getRegistrationId();
        if (StringUtil.isEmpty(token)) {
            return;
        }
        HashMap<String, Object> tmp = new HashMap<>();
        // appPlatform is sent as the fixed string "2". The user's name and id are read from
        // dataBean, so dataBean must be non-null.
        tmp.put("appPlatform", "2");
        tmp.put("appUserName", dataBean.getName());
        tmp.put("appUserId", dataBean.getUserId());
        tmp.put("appPushToken", token);

        mNetwork.registerUmgToServer(makeRequestBody(tmp), getHeadMap()).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // The result is only logged; no callback reports whether the registration
                // succeeded or failed.
                Log.d("umgPush", String.valueOf(response.body()));
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                Log.d("umgPush", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * 获取图片验证码，并取header中的salt 参数值
     */
    public void getImgCode(@NonNull final NetworkConnectCallback callback) {
        mNetwork.getCaptcha().enqueue(new Callback<ImgCodeBean>() {
            @Override
            public void onResponse(Call<ImgCodeBean> call, Response<ImgCodeBean> response) {
                // The salt arrives in the response headers, not the body, so it is copied onto the
                // bean before delivery. When there is no body, the salt is dropped.
                String salt = response.headers().get("salt");
                ImgCodeBean imgCodeBean = response.body();
                if (imgCodeBean != null) {
                    imgCodeBean.salt = salt;
                }
                setDataCallback(imgCodeBean, callback, type, response);

            }

            @Override
            public void onFailure(Call<ImgCodeBean> call, Throwable t) {
                callback.onConnectFail(type, t);
            }
        });
    }

    public class AddCookiesInterceptor implements Interceptor {
        private String net_salt;

        public AddCookiesInterceptor(String net_salt) {
            this.net_salt = net_salt;
        }

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // The header is added only when net_salt is non-empty; otherwise the request goes on
            // unchanged.
            if (!TextUtils.isEmpty(net_salt)) {
                builder.addHeader("salt", net_salt);
            }
            okhttp3.Response response = chain.proceed(builder.build());
            return response;
        }


    }

    public UserBean getUserBean() {
        return userBean;
    }


}
