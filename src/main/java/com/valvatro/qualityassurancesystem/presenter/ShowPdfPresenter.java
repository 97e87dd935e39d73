/*
 * Downloads a report's PDF into the app's file cache and passes the outcome to a view. The report
 * id comes from the launching Intent's extras. getPdfFile builds a new download task that reports
 * back through the shared callback, which turns each event into a view call. getPdfPath then gives
 * the saved file's location.
 */
package com.valvatro.qualityassurancesystem.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.valvatro.minisocodelibrary.controller.FileDownLoadCallback;
import com.valvatro.minisocodelibrary.controller.FileDownloadAsyncTask;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.iview.IShowPdfView;
import com.valvatro.qualityassurancesystem.utils.StringUtils;

import java.io.File;

public class ShowPdfPresenter extends BasePresenter{
    public static final String KEY_REPORT_ID = "KEY_REPORT_ID";

    private IShowPdfView iView;
    private Context mContext;
    private String pdfPath;
    private String reportId;
    private FileDownloadAsyncTask fileDownloadAsyncTask;

    public ShowPdfPresenter(Activity activity, IShowPdfView iView) {
        mContext = activity;
        this.iView = iView;
        // Created here as well, so cancelDownLoad has a task to cancel even before getPdfFile
        // runs.
        fileDownloadAsyncTask = new FileDownloadAsyncTask(mContext);
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null) {
            reportId = extras.getString(KEY_REPORT_ID);
        }
    }

    public void getPdfFile(){
        // With no report id nothing is requested, the view gets no callback, and pdfPath stays
        // null.
        if (StringUtils.isEmpty(reportId)){
            return;
        }
        String cacheDir = QualityAssuranceSystemApplication.getmFileCacheDir(mContext).getAbsolutePath();
        // A millisecond timestamp names each file, so repeated downloads write new files; a clock
        // value of 123456789 gives 123456789.pdf under the cache directory.
        String pdfFileName = System.currentTimeMillis() + ".pdf";
        pdfPath = cacheDir.concat("/").concat(pdfFileName);
        String downloadUrl = "https://api.reports.example/goodsReport/getReportPdf/" + reportId;
        // Each download needs a new task, since an AsyncTask instance may only be executed once;
        // cancelDownLoad then acts on this latest task.
        fileDownloadAsyncTask = new FileDownloadAsyncTask(mContext);
        fileDownloadAsyncTask.setCallback(fileDownLoadCallback);
        fileDownloadAsyncTask.setDownloadUrl(downloadUrl);
        fileDownloadAsyncTask.setSavePath(pdfPath);
        fileDownloadAsyncTask.execute();
    }

    //TODO 取消下载
    public void cancelDownLoad(){
        if (fileDownloadAsyncTask != null){
            fileDownloadAsyncTask.cancel(true);
        }
    }

    private FileDownLoadCallback fileDownLoadCallback = new FileDownLoadCallback() {
        @Override
        public void createFileFail(String path) {
            // A file that can't be created reaches the view as the same failure as a failed
            // transfer.
            iView.downloadFail();
        }

        @Override
        public void downloadSucceed(File file, String fileName) {
            iView.downloadSucceed();
        }

        // The first value divides totalSize by 1024 twice to two decimals, e.g. 5242880 gives 5.00;
        // the second is downLoadSize as a share of totalSize.
        @Override
        public void downingPercent(float totalSize, float downLoadSize) {
            //下载进度显示
            iView.updateDownLoadProgress(NumberAndTimeUtils.makePointNum(totalSize / 1024 / 1024, 2), NumberAndTimeUtils.makePercent(downLoadSize, totalSize));
        }

        @Override
        public void downloadFail(int code) {
            iView.downloadFail();
        }

        @Override
        public void cancelDownload() {

        }
    };

    /**
     * Null until getPdfFile has run with a report id; it is set before the download finishes, so
     * the file may not exist yet.
     */
    public String getPdfPath() {
        return pdfPath;
    }
}
