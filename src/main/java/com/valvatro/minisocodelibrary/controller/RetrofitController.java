/*
 * Builds a Retrofit instance backed by an OkHttpClient with a disk cache, one timeout for connect,
 * read and write, HTTPS settings from HttpsUtils and an optional body-level log. Calls run in
 * order: create() makes the Retrofit builder with a Gson converter and the default cache folder,
 * the chained setters adjust it, and builder() assembles the client and returns the Retrofit.
 * Setters that check mBuilder are ignored before create(), and builder() returns null if create()
 * never ran.
 */
package com.valvatro.minisocodelibrary.controller;

import android.os.Environment;
import android.util.Log;

import com.valvatro.minisocodelibrary.util.HttpsUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 控制器
 */
public class RetrofitController {

    private OkHttpClient.Builder mHttpClientBuilder;
    private OkHttpClient mOkHttpClient;
    private Retrofit.Builder mBuilder;
    private Retrofit mRetorfit;

    private HttpLoggingInterceptor httpLoggingInterceptor;
    private String baseUrl = "";
    /**
     * Decides whether the log interceptor writes anything; ifPrintLog decides whether it is added
     * at all, so output needs both true.
     */
    private boolean printLog;
    private boolean ifPrintLog = true;
    private File fileCache;
    // Cache 目录最大长度 默认是20M
    private long maxCacheSize = 1024 * 1024 * 20;
    /**
     * Seconds, applied to connect, read and write.
     */
    private long TIME_OUT = 10;

    /**
     * 初始化
     * @param printLog 发布时是否打印请求Url
     */
    public RetrofitController(boolean printLog){
        this.printLog = printLog;
    }

    /**
     * 开始建立
     * @return
     */
    public RetrofitController create(){
        // Only the first call creates the builder and sets the default cache folder okhttpsCache
        // on external storage; later calls keep a folder set by cacheFile.
        if(mBuilder == null){
            mBuilder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create());
            fileCache = new File(Environment.getExternalStorageDirectory(), "okhttpsCache");
        }
        return this;
    }

    /**
     * 设置 BaseUrl
     * @param baseUrl
     * @return
     */
    public RetrofitController baseUrl(String baseUrl){
        // mBuilder is used below without a check, so create() must run first.
        if(mBuilder != null && this.baseUrl != null)
            this.baseUrl = baseUrl;
        mBuilder.baseUrl(this.baseUrl);
        return this;
    }

    /**
     * 是否打印请求的访问Url地址
     * @param ifPrintLog
     * @return
     */
    public RetrofitController printLog(boolean ifPrintLog){
        this.ifPrintLog = ifPrintLog;
        return this;
    }

    /**
     * 使用自定义缓存目录
     * @param cache
     * @return
     */
    public RetrofitController cacheFile(File cache){
        // Ignored before create(), which would otherwise overwrite the folder.
        if(mBuilder != null && cache != null)
            this.fileCache = cache;
        return this;
    }

    /**
     * 添加转换器
     * @param factory
     * @return
     */
    public RetrofitController addConverFactory(Converter.Factory factory){
        // Factories added here come after Gson, and Retrofit uses the first factory that can
        // handle a type.
        if(mBuilder != null)
            mBuilder.addConverterFactory(factory);
        return this;
    }

    /**
     * 连接超时时间 单位 秒
     * @param timeOut
     */
    public RetrofitController setTimeOut(long timeOut){
        this.TIME_OUT = timeOut;
        return this;
    }

    /**
     * 推荐使用
     * 获取Rotrofit
     * @return
     */
    public Retrofit builder(){

        // Each call makes a new OkHttpClient and a new Retrofit from the same builder, so setters
        // changed since the last call take effect.
        if(mBuilder != null){
            mHttpClientBuilder = new OkHttpClient.Builder()
                    .cache(new Cache(fileCache, maxCacheSize))
                    .retryOnConnectionFailure(true)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .sslSocketFactory(HttpsUtils.getSSLSocketFactory(), HttpsUtils.getX509TrustManager())
                    .hostnameVerifier(HttpsUtils.getHostnameVerifier());

            // Must come before build(), since the interceptor is added to the client builder.
            if(ifPrintLog)
                LogPrintBuilder();

            mOkHttpClient = mHttpClientBuilder.build();
            mBuilder.client(mOkHttpClient);
            mRetorfit =  mBuilder.build();
        }

        return mRetorfit;
    }

    /**
     * 构建日志拦截器
     */
    private void  LogPrintBuilder(){
        // Messages go to Log.w under the tag "retrofit" only while printLog is true.
        httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                if(printLog)
                    Log.w("retrofit", "网络请求： " + message);
            }
        });
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);//打印更详细 使用log打印
        mHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
    }

}
