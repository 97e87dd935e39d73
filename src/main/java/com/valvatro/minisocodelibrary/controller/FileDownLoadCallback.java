/*
 * Receives the outcome of FileDownloadAsyncTask: progress in bytes, the saved file, a failure
 * code, a file-creation failure with its path, or cancellation.
 */
package com.valvatro.minisocodelibrary.controller;

import java.io.File;

public interface FileDownLoadCallback {
    /** 下载进度 */
    void downingPercent(float totalSize, float downLoadSize);
    /** 下载完成 */
    void downloadSucceed(File file, String fileName);
    /** 下载失败 */
    void downloadFail(int failStatus);
    /** 创建文件失败 */
    void createFileFail(String path);
    /** 取消下载 */
    void cancelDownload();
}
