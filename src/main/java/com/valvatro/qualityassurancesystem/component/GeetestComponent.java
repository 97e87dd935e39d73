/*
 * Wraps the Geetest GT3 captcha SDK in a custom flow. customVerity must run first: it builds the
 * config with its listener, passes it to the SDK and starts the flow. getFirstTest then stores the
 * server's GeetestBean, turns its data into the api1 JSON and asks the SDK for the challenge. When
 * the dialog returns, the listener copies the challenge, seccode and validate values into that
 * stored bean and tells the GeetestResponseListener, whose owner reads them through
 * getGeetestBean; the remaining methods pass lifecycle and dialog-state calls to the SDK.
 */
package com.valvatro.qualityassurancesystem.component;

import android.content.Context;
import android.util.Log;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.gson.Gson;
import com.valvatro.qualityassurancesystem.bean.GeetestBean;
import com.siberiadante.titlelayoutlib.utils.StringUtil;

import org.json.JSONObject;

public class GeetestComponent {
    private static String TAG = GeetestComponent.class.getSimpleName();

    private GT3GeetestUtils gt3GeetestUtils;
    /**
     * Null until customVerity runs; getFirstTest writes the api1 JSON into this same object, so it
     * depends on that order.
     */
    private GT3ConfigBean gt3ConfigBean;
    private GeetestResponseListener geetestResponseListener;
    /**
     * Set by getFirstTest and then updated in place by onDialogResult with the verification
     * values.
     */
    private GeetestBean geetestBean;


    public GeetestComponent(Context context) {
        gt3GeetestUtils = new GT3GeetestUtils(context);
    }


    public void customVerity() {
        // 配置bean文件
        gt3ConfigBean = new GT3ConfigBean();

        // 设置验证模式，1：bind，2：unbind
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        gt3ConfigBean.setDebug(false);
        gt3ConfigBean.setLang(null);

        // 设置超时
        gt3ConfigBean.setTimeout(10000);
        gt3ConfigBean.setWebviewTimeout(10000);

        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {
            /**第一个api的回调**/
            @Override
            public void onApi1Result(String result) {
                Log.e(TAG, "GT3BaseListener-->onApi1Result-->" + result);
            }

            @Override
            public void onDialogReady(String result) {
                Log.e(TAG, "GT3BaseListener-->onDialogReady-->" + result);
            }

            /**dialog完成的回调**/
            @Override
            public void onDialogResult(String result) {

                Log.e(TAG, "GT3BaseListener-->onDialogResult-->" + result);
                // An empty result is only logged, so the owner gets no onDialogResult callback.
                if (!StringUtil.isEmpty(result)) {
                    // Reads the bean stored by getFirstTest; because that is the caller's own
                    // reference, the caller sees the copied values too.
                    if (geetestBean.getData() != null) {
                        // Gson maps the result JSON onto a fresh DataBean, and only its three
                        // captcha values are copied over, so the stored bean keeps its other data
                        // fields.
                        GeetestBean.DataBean dataBean = new Gson().fromJson(result, GeetestBean.DataBean.class);
                        geetestBean.getData().setGeetest_challenge(dataBean.getGeetest_challenge());
                        geetestBean.getData().setGeetest_seccode(dataBean.getGeetest_seccode());
                        geetestBean.getData().setGeetest_validate(dataBean.getGeetest_validate());
                        if (geetestResponseListener != null) {
                            geetestResponseListener.onDialogResult();
                        }
                    }
                }
            }

            /**返回二次验证的参数**/
            @Override
            public void onApi2Result(String result) {
                Log.e(TAG, "GT3BaseListener-->onApi2Result-->" + result);
            }

            /**统计信息**/
            @Override
            public void onStatistics(String result) {
                Log.e(TAG, "GT3BaseListener-->onStatistics-->" + result);
            }

            /**验证关闭的回调**/
            @Override
            public void onClosed(int num) {
                Log.e(TAG, "GT3BaseListener-->onClosed-->" + num);
            }

            /**验证成功的回调**/
            @Override
            public void onSuccess(String result) {
                Log.e(TAG, "GT3BaseListener-->onSuccess-->" + result);

            }

            /**验证失败的回调**/
            @Override
            public void onFailed(GT3ErrorBean gt3ErrorBean) {
                Log.e(TAG, "GT3BaseListener-->onFailed-->" + gt3ErrorBean.toString());
            }

            /**点击按钮的回调**/
            @Override
            public void onButtonClick() {

                // Only forwarded; nothing is started here, so the owner must supply the first-step
                // data through getFirstTest.
                if (geetestResponseListener != null) {
                    geetestResponseListener.onButtonClick();
                }
            }
        });

        // 将config配置好的bean文件传入
        gt3GeetestUtils.init(gt3ConfigBean);

        // 调用自定义流程
        gt3GeetestUtils.startCustomFlow();
    }


    /**
     * Does nothing for a null bean or null data. The data is serialized with Gson and reparsed
     * into an org.json JSONObject, the type setApi1Json takes; any exception, such as a JSON parse
     * failure, is swallowed and the challenge is then not requested.
     */
    public void getFirstTest(GeetestBean geetestBean) {
        try {
            if (geetestBean != null && geetestBean.getData() != null) {
                this.geetestBean = geetestBean;
                String dataBeanJson = new Gson().toJson(geetestBean.getData());
                JSONObject api1Json = new JSONObject(dataBeanJson);
                gt3ConfigBean.setApi1Json(api1Json);
                gt3GeetestUtils.getGeetest();
            }
        } catch (Exception e) {
        }
    }

    public void onDestory() {
        if (gt3GeetestUtils != null) {
            // 释放资源
            gt3GeetestUtils.destory();
        }
    }

    public void onConfigurationChanged() {
        if (gt3GeetestUtils != null) {
            // 自定义弹窗界面方向改变
            gt3GeetestUtils.changeDialogLayout();
        }
    }

    public void showFailedDialog() {
        if (gt3GeetestUtils != null) {
            // 关闭验证码窗口
            dismissGeetestDialog();
            // 设置自定义提示
            gt3GeetestUtils.showFailedDialog();
        }
    }

    public void dismissGeetestDialog() {
        if (gt3GeetestUtils != null) {
            // 关闭验证码窗口
            gt3GeetestUtils.dismissGeetestDialog();
        }
    }

    public void showSuccessDialog() {
        if (gt3GeetestUtils != null) {
            // 设置自定义提示
            gt3GeetestUtils.showSuccessDialog();
        }
    }

    /**
     * Null before getFirstTest; it holds the verification values only after onDialogResult has
     * filled them.
     */
    public GeetestBean getGeetestBean() {
        return geetestBean;
    }


    /**
     * Implemented by the owner: onDialogResult fires after the captcha values are stored,
     * onButtonClick when the SDK button is pressed.
     */
    public interface GeetestResponseListener {

        void onDialogResult();

        void onButtonClick();

    }

    /**
     * When unset, the bean is still updated on a dialog result but nobody is notified.
     */
    public void setGeetestResponseListener(GeetestResponseListener geetestResponseListener) {
        this.geetestResponseListener = geetestResponseListener;
    }


}
