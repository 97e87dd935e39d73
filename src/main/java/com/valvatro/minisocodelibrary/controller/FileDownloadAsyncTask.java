/*
 * Downloads one URL to a file on a background thread and reports through FileDownLoadCallback on
 * the main thread. doInBackground streams the response into savePath plus ".temp", publishes
 * progress about once per 1% of the content length, then renames the temp file to savePath and
 * asks the media scanner to pick it up. Its Integer result is one of the status constants, which
 * onPostExecute turns into the matching callback. Cancellation goes to onCancelled, which deletes
 * the file. The URL, path and callback must be set before execute.
 */
package com.valvatro.minisocodelibrary.controller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.valvatro.minisocodelibrary.util.HttpsUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class FileDownloadAsyncTask extends AsyncTask<Void, Float, Integer>{

    /**
     * Result codes of doInBackground; the first three reach downloadFail unchanged.
     */
    public static final int DOWNLOAD_FAIL_CONNECT = 0;
    public static final int DOWNLOAD_FAIL_CONNECT_URL_ERROR = 1;
    public static final int DOWNLOAD_FAIL_IO = 2;
    public static final int CREAT_FILE_FAIL = 3;
    public static final int DOWNLOAD_FILE_SUCCEED = 4;

    /**
     * Starts as the temp file and points at the final file after the rename; onPostExecute and
     * onCancelled both read it.
     */
    private File file;
    private String downloadUrl = "";
    private String savePath = "";
    private FileDownLoadCallback callback;
    private Context context;

    public FileDownloadAsyncTask(Context context){
        // Keeps the application context, so the running task holds no Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 下载路径
     * @param downloadUrl
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setCallback(FileDownLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * 文件保存路径
     * @param savePath
     */
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Integer doInBackground(Void... params) {
        HttpURLConnection connection = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url=new URL(downloadUrl);
            connection= (HttpURLConnection) url.openConnection();
            // HTTPS connections get their socket factory and host name verifier from HttpsUtils.
            if(connection instanceof HttpsURLConnection){
                ((HttpsURLConnection)connection)
                        .setSSLSocketFactory(HttpsUtils.getSSLSocketFactory());
                ((HttpsURLConnection)connection)
                        .setHostnameVerifier(HttpsUtils.getHostnameVerifier());
            }

            connection.setConnectTimeout(5*1000);
            // Any status but 200 returns DOWNLOAD_FAIL_CONNECT before any file is created.
            if(connection.getResponseCode() != 200){
                return DOWNLOAD_FAIL_CONNECT;
            }

            // getContentLength gives -1 when the server sends no length.
            float totalSize = connection.getContentLength();
            is = connection.getInputStream();
            // A leftover temp file is deleted first so createNewFile can succeed; if it still
            // returns false the task ends with CREAT_FILE_FAIL.
            file = new File(savePath+".temp");
            if(file.exists()){
                file.delete();
            }
            boolean isCreate = file.createNewFile();
            Log.d("msg", "创建文件是否成功: "+isCreate);
            if(!isCreate){
                return CREAT_FILE_FAIL;
            }
            fos=new FileOutputStream(file);
            // 每下载约 1% 才通知一次进度
            float tempSizePer = totalSize / 100;
            float lastSize = 0;
            float downloadsize=0.0f;
            byte[] buffer=new byte[1024];
            int len;
            while((len=is.read(buffer))!=-1){
                fos.write(buffer,0,len);
                downloadsize+=len;
                // Example: 5,000,000 bytes gives a step of 50,000, so with full 1024-byte reads
                // progress is published about every 49 reads. With an unknown length the step is
                // negative and every read publishes.
                if(downloadsize-lastSize >= tempSizePer){
                    publishProgress(totalSize, downloadsize);
                    lastSize = downloadsize;
                }
            }

            fos.flush();
            fos.close();
            is.close();

            // Data is written under the temp name and renamed to savePath only after the stream
            // ends, so a cut-off download stays under the temp name.
            File finishFile = new File(savePath).getAbsoluteFile();
            file.renameTo(finishFile);
            file = finishFile;
            // From KitKat the scan targets only the new file; older versions broadcast a
            // media-mounted event for all external storage.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                Intent scanCacheIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanCacheIntent.setData(Uri.fromFile(file));
                context.sendBroadcast(scanCacheIntent);
            }else{
                Intent scanSdCardIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                context.sendBroadcast(scanSdCardIntent);
            }
            return DOWNLOAD_FILE_SUCCEED;
        } catch (MalformedURLException e) {
            Log.d("msg", "连接下载地址出错: " + e.toString());
            e.printStackTrace();
            return DOWNLOAD_FAIL_CONNECT_URL_ERROR;
        } catch (IOException e) {
            Log.d("msg", "打开下载地址的IO出错: " + e.toString());
            e.printStackTrace();
            return DOWNLOAD_FAIL_IO;
        } finally {
            closeQuietly(is);
            closeQuietly(fos);
            if(connection != null){
                connection.disconnect();
            }
        }

    }

    /**
     * Close errors are swallowed so cleanup cannot replace the result.
     */
    private static void closeQuietly(Closeable closeable) {
        if(closeable != null){
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    protected void onPostExecute(Integer integer) {
        super.onPostExecute(integer);
        if(callback != null){
            if(integer == DOWNLOAD_FILE_SUCCEED)
                callback.downloadSucceed(file, file.getName());
            else if(integer == CREAT_FILE_FAIL){
                // Reports the path of the temp file that could not be created.
                callback.createFileFail(file == null ? "" : file.getAbsolutePath());
            }else{
                callback.downloadFail(integer);
            }
        }
    }

    @Override
    protected void onProgressUpdate(Float... values) {
        // values[0] is the total size and values[1] the bytes so far, in the order given to
        // publishProgress.
        super.onProgressUpdate(values);
        if(callback != null)
            callback.downingPercent(values[0], values[1]);
    }

    @Override
    protected void onCancelled() {
        Log.d("msg", "FileDownloadAsyncTask: 取消任务");
        super.onCancelled();
        // Deletes whichever file was reached: the temp file during the download, or the renamed
        // file if the cancel came after the rename.
        if(file != null)
            file.delete();
        if(callback != null)
            callback.cancelDownload();
    }

}
