/*
 * Requests runtime permissions through RxPermissions and forwards the outcome to a two-method
 * callback. The library emits one Boolean for the whole request, which goes to grantPermission,
 * while a stream error goes to grantPermissionError. The second method opens this app's system
 * settings page for the case where the user has refused permanently.
 */
package com.valvatro.minisocodelibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 动态权限申请
 * 使用时需要导入 RxPermissions 依赖
 */
public class PermissionUtils {

    /**
     * 权限申请结果回调
     */
    public interface getPermissionCallback {
        /**
         * @param grantPermission 所有申请的权限都被授予时为 true
         */
        void grantPermission(boolean grantPermission);

        /**
         * 申请权限出错
         */
        void grantPermissionError(Throwable e);
    }

    /**
     * 申请权限，结果只回调一次
     * @param activity
     * @param callback
     * @param permissions 如 Manifest.permission.CAMERA
     */
    public static void getPermission(Activity activity, final getPermissionCallback callback, String... permissions) {
        // RxPermissions is bound to the given Activity. The returned subscription is not kept, so
        // the request cannot be cancelled from here.
        new RxPermissions(activity).request(permissions)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // Because request() combines all the permissions, a single denied
                        // permission makes this false even if the others were granted.
                        callback.grantPermission(granted);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Once onError fires, onNext is never called, so the caller gets exactly
                        // one of the two callbacks.
                        callback.grantPermissionError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 打开本应用的系统设置页，让用户手动打开权限
     * @param context
     */
    public static void goToSettingPermissionActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" Uri with this app's package name makes the settings screen open on this
        // app's own details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK is needed because the context may not be an Activity, and starting an activity
        // from a non-Activity context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
