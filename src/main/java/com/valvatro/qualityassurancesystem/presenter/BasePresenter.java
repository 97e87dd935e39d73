/*
 * Base for presenters that run Retrofit calls tied to a lifecycle owner. enqueue records each
 * call, checks both the HTTP status and the body's own code, and turns the outcome into onSucceed
 * or onFail on a NetworkCallBackInterface, or into a redirect to login. On ON_DESTROY all pending
 * calls are cancelled and the map is dropped. Callbacks arriving after that return without
 * notifying the listener.
 */
package com.valvatro.qualityassurancesystem.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.util.Log;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.qualityassurancesystem.activity.LoginActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.controller.NetworkBaseController;
import com.valvatro.qualityassurancesystem.controller.NetworkCallBackInterface;
import com.valvatro.qualityassurancesystem.utils.StringUtils;
import com.valvatro.qualityassurancesystem.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasePresenter<T extends BaseBean> extends NetworkBaseController implements LifecycleObserver {

    public static final String TYPE = "BASEPRESENTER_NET_WORK_CONNECT";

    /**
     * Pending calls are keyed by the call's hashCode. The map is set to null on destroy, and both
     * callbacks use that null as the sign that the presenter is gone.
     */
    private Map<Integer, Call> calls = new HashMap<>();

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        Log.d("BasePresenter", "onCreate");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.d("BasePresenter", "onDestroy");
        // Cancels each call still in the map, then nulls the map so late responses are dropped
        // rather than delivered to a destroyed view.
        if (calls != null) {
            Set<Integer> keyset = calls.keySet();
            for (int key : keyset) {
                calls.get(key).cancel();
            }
            calls = null;
        }
    }

    /**
     * 提交网络请求
     * @param call 请求接口
     * @param networkCallBackInterface 回调接口
     */
    public void enqueue(Call<T> call, NetworkCallBackInterface<T> networkCallBackInterface) {
        // Defaults to showing a toast for every failure.
        this.enqueue(call, networkCallBackInterface, true);
    }

    public void enqueue(Call<T> call, final NetworkCallBackInterface<T> networkCallBackInterface, final boolean isAutoShowError) {
        // The call is registered before it is enqueued, so onDestroy can cancel it even if it has
        // not yet answered.
        calls.put(call.hashCode(), call);
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> originalCall, Response<T> response) {
                if (calls == null) {
                    return;
                }
                try {
                    // The call is removed only if the handler returns normally; any exception is
                    // swallowed and no callback is retried.
                    handleResponse(response, networkCallBackInterface, isAutoShowError);
                    calls.remove(originalCall.hashCode());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<T> originalCall, Throwable t) {
                if (calls == null) {
                    return;
                }
                try {
                    // A failed call is removed only after the failure has been handled, the same
                    // as in onResponse.
                    handleFailureResponse(networkCallBackInterface, t, isAutoShowError);
                    calls.remove(originalCall.hashCode());
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * 处理网络请求返回参数
     * @param response
     * @param networkCallBackInterface
     * @param isAutoShowError
     */
    private void handleResponse(Response<T> response, NetworkCallBackInterface<T> networkCallBackInterface, boolean isAutoShowError) {
        if (response != null) {
            // The HTTP status and the body code are checked separately, and only HTTP 200 with
            // body code "200" reaches onSucceed.
            if (response.code() == 200) {
                BaseBean baseBean = response.body();
                if ("200".equals(baseBean.getCode())) { // 请求成功
                    networkCallBackInterface.onSucceed((T) baseBean, response);
                } else if ("4004".equals(baseBean.getCode()) ||
                            "50004".equals(baseBean.getCode()) ||
                            "100005".equals(baseBean.getCode())){ //token过期，重新登录
                    // For these codes neither onSucceed nor onFail is called. For example, HTTP
                    // 200 with code "50004" shows the toast and opens login, and the caller's
                    // listener hears nothing.
                    ToastUtils.showToast("登录失效，请重新登录");
                    LoginActivity.StartLoginForToken(QualityAssuranceSystemApplication.mApplicationContext);
                } else {
                    // Any other body code fails, with the server's msg as the error text.
                    handleFailureResponse(networkCallBackInterface, new Throwable(baseBean.getMsg()), isAutoShowError);
                }
            } else {
                String msg = response.message();
                // An empty HTTP reason phrase falls back to a fixed user-facing network error
                // message.
                if (StringUtils.isEmpty(msg)) {
                    msg = "网络异常，请稍后再试";
                }
                handleFailureResponse(networkCallBackInterface, new Throwable(msg), isAutoShowError);
            }
        } else {
            handleFailureResponse(networkCallBackInterface, new Throwable("http no response"), isAutoShowError);
        }
    }

    private void handleFailureResponse(NetworkCallBackInterface<T> networkCallBackInterface, Throwable e, boolean isAutoShowError) {
        // The toast shows the Throwable's message, which is the server msg or the fallback text
        // built above. onFail runs whether or not the toast is shown.
        if (isAutoShowError) {
            ToastUtils.showToast(e.getMessage());
        }
        networkCallBackInterface.onFail(e);
    }
}
