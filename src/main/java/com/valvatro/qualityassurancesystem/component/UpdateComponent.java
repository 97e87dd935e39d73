/*
 * Drives an in-app update: checkVersion asks the server for version info, and if the reported
 * version differs from the running versionName, a non-cancelable dialog offers the update.
 * Accepting it requests storage permission and then does one of two things: it opens an APK
 * already in the external cache dir, or it starts a download through AppUpdateController and shows
 * a progress dialog. When the device is not on Wi-Fi, a mobile-data warning comes before that
 * download. The controller reports back through the FileDownLoadCallback methods, which update or
 * dismiss the progress dialog. The static flag isShowUpdateTips on the application class stops a
 * second prompt once one has been shown.
 */
package com.valvatro.qualityassurancesystem.component;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.AppUpdateController;
import com.valvatro.minisocodelibrary.controller.FileDownLoadCallback;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.FileUtils;
import com.valvatro.minisocodelibrary.util.NetworkUtils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.minisocodelibrary.util.PermissionUtils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.VersionBean;
import com.valvatro.qualityassurancesystem.model.impl.GetVersionImpl;
import com.valvatro.qualityassurancesystem.utils.ToastUtils;
import com.valvatro.qualityassurancesystem.view.AppUpdateShowAlertDialog;

import java.io.File;

import retrofit2.Response;

public class UpdateComponent implements NetworkConnectCallback<BaseBean>,FileDownLoadCallback{
    String sure;
    String cancle;
    String tip;
    String download_by_traffic;
    String app_downloading;
    private Activity activity;
    private AppUpdateController appUpdateController;
    /**
     * 当前版本信息请求标识
     */
    private static final String GET_VERSION = "GET_VERSION";

    /**
     * 提示升级对话框
     */
    private AppUpdateShowAlertDialog appUpdateTipShowDialg;
    /**
     * 显示下载进度的对话框
     */
    private AlertDialog downloadDialog;

    /**
     * Resolves the dialog and button strings once, so every dialog and callback below reuses them.
     * The activity is kept as the context for dialogs, the cache directory and intents.
     */
    public UpdateComponent(Activity activity) {
        this.activity=activity;
        sure = activity.getResources().getString(R.string.sure);
        cancle = activity.getResources().getString(R.string.cancle);
        tip = activity.getResources().getString(R.string.tip);
        download_by_traffic = activity.getResources().getString(R.string.download_by_traffic);
        app_downloading = activity.getResources().getString(R.string.app_downloading);
    }

    /**
     * 检查版本号
     */
    public void checkVersion() {
        // isShowUpdateTips is static and is set true in getDataFromVersion, so once a prompt has
        // appeared, later calls send no request.
        if (!QualityAssuranceSystemApplication.isShowUpdateTips){
            GetVersionImpl getVersionImpl = new GetVersionImpl(GET_VERSION);
            // The reply arrives asynchronously through onSuceed, tagged GET_VERSION, because this
            // object is passed as the callback.
            getVersionImpl.getVersionInfo("1",this);
        }
    }
    /**
     * 解析版本信息
     */
    private void getDataFromVersion(VersionBean bean) {
        // Gives up silently if the data, the version or the download URL is missing, since both
        // the prompt and the download need them.
        if (bean.getData()==null||bean.getData().getCurrentVersion()==null||bean.getData().getDownloadUrl()==null){
            return;
        }
        final VersionBean.DataBean downBean = bean.getData();
        final String currentVersion = downBean.getCurrentVersion();
        // Any difference triggers the prompt, not only a higher version. For example, a server
        // value of "1.2" against a local "1.3" still prompts, because only equals is checked.
        if (!currentVersion.equals(QualityAssuranceSystemApplication.versionName)) {
            // Set before the dialog is shown, so checkVersion calls that arrive while it is open
            // send no new request.
            QualityAssuranceSystemApplication.isShowUpdateTips = true;
            appUpdateTipShowDialg = new AppUpdateShowAlertDialog(activity)
                    .builder()
                    .setMsg(downBean.getUpdateInfo())
                    .setVersion(downBean.getCurrentVersion())
                    .setCancelable(false)
                    .setPositiveButton(sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Write-external-storage permission is requested before the cache
                            // directory is touched. A denial only shows a toast, while an error
                            // sends the user to the app's permission settings.
                            PermissionUtils.getPermission(activity, new PermissionUtils.getPermissionCallback() {
                                @Override
                                public void grantPermission(boolean hasPermission) {
                                    if (hasPermission){
                                        checkIfNewApkExist(currentVersion, downBean.getDownloadUrl());
                                    }else{
                                        ToastUtils.showToast("获取权限失败");
                                    }
                                }

                                @Override
                                public void grantPermissionError(Throwable throwable) {
                                    PermissionUtils.goToSettingPermissionActivity(activity);
                                }
                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    })
                    .setNegativeButton(cancle, new View.OnClickListener() {
                        // The cancel button does nothing here. The flag stays set, so no further
                        // prompt appears in this process.
                        @Override
                        public void onClick(View v) {

                        }
                    });
            appUpdateTipShowDialg.show();
        }
    }
    /**
     * 检查缓存中是否已有新版本安装包，没有则去下载
     * @param version 版本号
     * @param downUrl 下载地址
     */
    private void checkIfNewApkExist( String version, String downUrl) {
        String fileName = FileUtils.getFileName(downUrl);
        File[] files = activity.getExternalCacheDir().listFiles();
        // The cache name is the URL file name without its extension, followed by the version and
        // ".apk". For example, a file name "app.apk" with version "2.0" gives "app2.0.apk".
        // showDownloadDialog builds the same name, so a finished download is found here next time.
        String apkName = fileName.substring(0,fileName.lastIndexOf(".")).concat(version).concat(".apk");
        Log.d("msg", "查找apkName：" + apkName);
        for (File file : files) {
            if (file.getName().equals(apkName) && !file.getName().endsWith("temp")) {//查找已经下载的apk
                Log.d("msg", "找到了旧下载的apk");
                // Hands the cached APK to the system package installer in a new task, then ends
                // the current process, so nothing after this runs.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");
                activity.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }
        }
        Log.d("msg", "没有在缓存中找到安装包，准备去网络中下载");
        // On Wi-Fi the download starts at once. Otherwise the user must first confirm using mobile
        // data, and choosing cancel leaves everything as it is.
        boolean isWiFi = NetworkUtils.isWiFiState(activity);
        Log.d("msg", "是否是WIFI网络：" + isWiFi);
        if (isWiFi) {
            showDownloadDialog(version, downUrl);
        } else {
            /*弹出移动网络提示*/
            new AlertDialog(activity).builder().setTitle(tip)
                    .setMsg(download_by_traffic)
                    .setPositiveButton(sure, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDownloadDialog(version, downUrl);
                        }
                    })
                    .setNegativeButton(cancle, null).show();
        }
    }
    /**
     * 显示下载进度对话框
     * @param version 版本号
     * @param downUrl 下载地址
     */
    private void showDownloadDialog(String version, String downUrl){
        // A controller is made for each download with this object as the callback, so progress and
        // results come back to the methods below. The save path uses the same name that
        // checkIfNewApkExist looks for.
        appUpdateController = AppUpdateController.makeInstance(activity, UpdateComponent.this);
        appUpdateController.setDownloadUrl(downUrl);
        String fileName = FileUtils.getFileName(downUrl);
        String apkName = fileName.substring(0,fileName.lastIndexOf(".")).concat(version).concat(".apk");
        appUpdateController.setSavePath(activity.getExternalCacheDir().getAbsolutePath()+"/"+apkName);
        appUpdateController.startDownload();
        // The dialog starts with placeholder size and percent text until downingPercent replaces
        // them. Its cancel button only asks the controller to stop; dismissing the dialog is left
        // to the cancelDownload callback.
        downloadDialog = new AlertDialog(activity)
                .builder()
                .setTitle(app_downloading)
                .setCancelable(false)
                .setMsg("共0M")
                .setMsg2("0%")
                .setNegativeButton(cancle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appUpdateController.setCancelDownLoad();
                    }
                });
        downloadDialog.show();
    }
    /**
     * 创建目标文件失败，无法获取本地文件的访问权限
     * @param path 创建失败的文件路径
     */
    @Override
    public void createFileFail(String path) {
        // downloadDialog is only created in showDownloadDialog, so it can be null when this
        // callback comes before any dialog was built.
        if (downloadDialog!=null){
            downloadDialog.dismiss();
        }
        ToastUtils.showToast(ContextResouceUils.getStringFromResource(activity,R.string.download_fail_with_creat_file));
    }
    /**
     * 下载成功
     * @param downFile 下载下来的文件
     * @param fileName 下载下来文件的名称
     */
    @Override
    public void downloadSucceed(File downFile, String fileName) {
        // Recreates the controller when the field is unset, so installationApp can still run on
        // the downloaded file.
        if (appUpdateController==null){
            appUpdateController= AppUpdateController.makeInstance(activity,UpdateComponent.this);
        }
        appUpdateController.installationApp(activity,downFile);
    }
    /**
     * 下载失败
     * @param errorCode  错误码
     */
    @Override
    public void downloadFail(int errorCode) {
        if (downloadDialog!=null){
            downloadDialog.dismiss();
        }
        // Codes 0, 1 and 2 map to connection failure, URL parsing error and IO error. Any other
        // code only closes the dialog, with no message.
        switch (errorCode){
            case 0:
                ToastUtils.showToast(ContextResouceUils.getStringFromResource(activity,R.string.connect_fail));
                break;
            case 1:
                ToastUtils.showToast("下载url解析异常");
                break;
            case 2:
                ToastUtils.showToast("获取下载IO异常");
                break;
        }
    }
    /**
     * 取消下载
     */
    @Override
    public void cancelDownload() {
        if (downloadDialog!=null){
            downloadDialog.dismiss();
        }
        ToastUtils.showToast(ContextResouceUils.getStringFromResource(activity,R.string.download_cancle));
    }
    /**
     * 下载中百分比情况
     * @param totalSize    总共的字节
     * @param downLoadSize 当前下载的字节
     */
    @Override
    public void downingPercent(float totalSize, float downLoadSize) {
        // Updates only while the dialog is visible. Bytes are converted to megabytes by dividing
        // by 1024 twice; for example, 5,242,880 bytes give 5, rounded by makePointNum to two
        // decimals.
        if ((downloadDialog!=null)&&(downloadDialog.isShowing())){
            downloadDialog.setMsg("共"+NumberAndTimeUtils.makePointNum(totalSize/1024f/1024f,2)+"M");
            downloadDialog.setMsg2(NumberAndTimeUtils.makePercent(downLoadSize,totalSize)+"%");
        }
    }

    @Override
    public void onSuceed(String tag, BaseBean baseBean, Response response) {
        // The tag check keeps responses from other requests out. The cast relies on the
        // GET_VERSION request yielding a VersionBean.
        if (tag.equals(GET_VERSION)){
            getDataFromVersion((VersionBean) baseBean);
        }
    }

    /**
     * Connection failures, data failures and token expiry are all ignored. No prompt appears and
     * isShowUpdateTips stays false, so a later checkVersion call sends the request again.
     */
    @Override
    public void onConnectFail(String tag, Throwable throwable) {

    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {

    }

    @Override
    public void onTokenOverdue() {

    }
}
