/*
 * Shows download progress in one system notification. builder() must be called first: it gets the
 * NotificationManager, creates the builder with an empty 0 to 100 bar and picks the notification
 * id. Until then the setters and show do nothing. The setters return this for chaining, and
 * setProgress reposts under the same id on each call, so the bar updates in place; cancle removes
 * it.
 */
package com.valvatro.minisocodelibrary.controller;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.valvatro.minisocodelibrary.R;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class AppUpdateNotificationController {

    private Context mContext;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    /**
     * Chosen in builder() and used by every notify and cancel.
     */
    private int notificationId = 0;
    private int lastProgress = 0;


    public AppUpdateNotificationController(Context context){
        this.mContext = context;
    }

    public AppUpdateNotificationController builder(){
        notificationManager= (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // The package name is passed as the channel id.
        builder = new NotificationCompat.Builder(mContext, mContext.getPackageName());
        builder.setProgress(100, 0, false);
        try {
            // The id comes from the current day and time, e.g. the 25th at 14:03:09 gives
            // 25140309; a parse failure falls back to a random non-negative int.
            this.notificationId = Integer.parseInt(new SimpleDateFormat("ddHHmmss").format(new Date()));
        } catch (NumberFormatException e) {
            notificationId = new Random().nextInt(Integer.MAX_VALUE);
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 显示通知
     */
    public void show(){
        if(notificationManager != null){
            notificationManager.notify(notificationId,builder.build());
        }
    }

    /**
     * 通知标题
     * @param title
     */
    public AppUpdateNotificationController setTitle(String title){
        if(builder != null)
            builder.setContentTitle(title);
        return this;
    }

    /**
     * 配置通知内容
     * @param value
     * @return
     */
    public AppUpdateNotificationController setValue(String value){
        if(builder != null)
            builder.setContentText(value);
        return this;
    }

    /**
     * 配置图标
     * @param resId
     * @return
     */
    public AppUpdateNotificationController setSmallIcon(int resId){
        if(builder != null)
            builder.setSmallIcon(resId);
        return this;
    }

    /**
     * 设置点击后是否自动取消通知
     * @param canCancle
     * @return
     */
    public AppUpdateNotificationController setCanCancle(boolean canCancle){
        if(builder != null)
            builder.setAutoCancel(canCancle);
        return this;
    }

    /**
     * 设置更新进度
     * @param progress
     * @return
     */
    public AppUpdateNotificationController setProgress(int progress){
        if(builder != null){
            // At 100 or more the bar is removed (max 0) and the text becomes the download_succeed
            // string; lower values only move the bar.
            if(progress >= 100){
                builder.setProgress(0, 0, false);
                builder.setContentText(ContextResouceUils.getStringFromResource(mContext, R.string.download_succeed));
            }else{
                this.lastProgress = progress;
                builder.setProgress(100, progress, false);
            }
        }

        // Posts on each call, so show() is not needed after a progress change.
        if(notificationManager != null)
            notificationManager.notify(notificationId,builder.build());
        return this;
    }

    public void cancle(){
        if(notificationManager != null)
            notificationManager.cancel(notificationId);
    }

}
