package com.valvatro.minisocodelibrary.component;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

/**
 * Activity 跳转与分享
 */
public class ActivityComponent {

    /**
     * 打开界面
     * @param activity
     * @param cls    目标界面
     * @param bundle 参数，目标界面用 getIntent().getExtras() 读取；可为 null
     */
    public static void startActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * 用系统分享发送文件
     * 使用 file:// Uri，Android 7.0 以上需要应用关闭 StrictMode 的 VmPolicy 检查
     * @param activity
     * @param path 文件绝对路径
     */
    public static void shareFile(Activity activity, String path) {
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, file.getName()));
    }

}
