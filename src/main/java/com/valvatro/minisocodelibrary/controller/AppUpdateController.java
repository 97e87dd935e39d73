/*
 * Drives an APK update. A caller sets the URL and save path, and startDownload hands them with the
 * callback to a new FileDownloadAsyncTask, which reports back through FileDownLoadCallback.
 * setCancelDownLoad stops a running task, and installationApp opens the system installer on the
 * finished file. The setters must run before startDownload, because the task takes the values when
 * it is built.
 */
package com.valvatro.minisocodelibrary.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public class AppUpdateController {

    private FileDownLoadCallback callback;
    private FileDownloadAsyncTask fileDownloadAsyncTask;
    private Context mContext;
    private String downloadUrl = "";
    private String savePath = "";


    /**
     * Instances come only from makeInstance.
     */
    private AppUpdateController() {}

    public static AppUpdateController makeInstance(Context context, FileDownLoadCallback callback){
        AppUpdateController appUpdateController = new AppUpdateController();
        appUpdateController.mContext = context;
        appUpdateController.callback = callback;
        return appUpdateController;
    }

    /**
     * 保存apk的路径（带文件名）
     * @param savePath
     */
    public void setSavePath(String savePath) {
        Log.d("msg", "保存apk路径: " + savePath);
        this.savePath = savePath;
    }

    /**
     * 下载文件
     */
    public void startDownload(){
        // An AsyncTask can run only once, so each download builds a fresh task from the current
        // URL, path and callback.
        fileDownloadAsyncTask = new FileDownloadAsyncTask(mContext);
        fileDownloadAsyncTask.setCallback(callback);
        fileDownloadAsyncTask.setSavePath(savePath);
        fileDownloadAsyncTask.setDownloadUrl(downloadUrl);
        fileDownloadAsyncTask.execute();
    }

    public void setCallback(FileDownLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置下载路径
     * @param downloadUrl
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * 安装应用 前提是安装包文件已存在
     */
    public void installationApp(Context context, File apkFile){
        // A null or missing file shows a toast and starts nothing.
        if(apkFile == null || !apkFile.exists()){
            Toast.makeText(mContext,"安装包不存在，请重新下载",Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android 7 a file:// URI may not leave the app: the installer gets a content URI from
        // the FileProvider "<package>.fileprovider" and the right to read it.
        Uri apkUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile)
                : Uri.fromFile(apkFile);
        // Lets the installer read the content URI that FileProvider hands out.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        // Ends this app's process right after the installer starts, so nothing after this call
        // runs.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 取消下载
     */
    public void setCancelDownLoad() {
        // Only a task that has not finished is cancelled. cancel(true) may interrupt the download
        // thread, and the task then reports cancelDownload. Clearing the field makes a second call
        // do nothing.
        if(fileDownloadAsyncTask != null &&
                fileDownloadAsyncTask.getStatus() != AsyncTask.Status.FINISHED){
            fileDownloadAsyncTask.cancel(true);
            fileDownloadAsyncTask = null;
        }
    }

}
