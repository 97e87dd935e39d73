/*
 * Sets up the whole process and holds state shared across the app. The static initializer
 * registers default refresh header and footer builders before any layout exists. onCreate then
 * starts crash reporting, reads the version code and stores the application context. It relaxes
 * the VM policy on Android N and later, picks the file and picture base URL and logging from the
 * debuggable flag, and builds the Retrofit interface. It also prepares storage folders, reads the
 * version name, and starts analytics, push and the X5 web core. Static getters build Gson, the
 * network interface and the user bean on first use, so callers still get a value when onCreate has
 * not filled the field.
 */
package com.valvatro.qualityassurancesystem.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvatro.minisocodelibrary.controller.RetrofitController;
import com.valvatro.minisocodelibrary.util.StringConverter;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.controller.NetworkIConnectInterface;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.utils.SharepreferenceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class QualityAssuranceSystemApplication extends MultiDexApplication {
    public static String versionName = "0.0.0";//应用版本名称
    public static int versionCode = 0;//应用版本号
    /**
     * Empty until onCreate chooses a value from the debuggable flag.
     */
    public static String FILE_AND_PIC_BASE_URL = "";
    /**
     * Set from the debuggable flag in onCreate and passed to the Retrofit setup, so a client built
     * before onCreate logs nothing.
     */
    public static boolean printLog = false;//是否打印日志
    public static final String TAG = "msg";
    public static boolean isShowUpdateTips =  false;
    /**
     * Null until onCreate assigns it.
     */
    public static Context mApplicationContext;
    private static NetworkIConnectInterface mNetworkInterface;
    private static RequestOptions mGlideOptions;
    private static Gson mGson;
    private static long mTime;
    /**
     * Cached user, loaded from shared preferences on first read and replaced by SetUserBean.
     */
    private static UserBean mUserBean;


    private static File mFileCacheDir;
    private static File compressPicDir;

    public static File getCompressPicDir() {
        return compressPicDir;
    }

    /**
     * Returns the current wall-clock time in milliseconds on each call.
     */
    public static long getmTime() {
        return System.currentTimeMillis();

    }

    public static void setmTime(long mTime) {
        QualityAssuranceSystemApplication.mTime = mTime;
    }

    public static Gson getmGson() {
        // Built once, with a StringConverter registered for String so every String value passes
        // through it during JSON conversion.
        if (mGson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(String.class, new StringConverter());
            mGson = builder.create();
        }
        return mGson;
    }

    public static UserBean getmUserBean() {
        // Shared preferences are read only while the cache is null, so if they also return null
        // the next call reads them again.
        if (mUserBean == null) {
            mUserBean = SharepreferenceUtils.getUserBean();
        }
        return mUserBean;
    }

    /**
     * Passing null makes the next getmUserBean reload the user from shared preferences.
     */
    public static void SetUserBean(UserBean mUserBean) {
        QualityAssuranceSystemApplication.mUserBean = mUserBean;
    }

    static {
        // Runs when the class loads, before onCreate, so every SmartRefreshLayout created later
        // without its own header or footer gets the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called only so the Glide options exist early; the returned object is not used here.
        getmGlideOptions();
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        versionCode = getAppVersionCode();
        mApplicationContext = getApplicationContext();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Replaces the VM policy with one built with no detections, so no VM-policy violations
            // are reported.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        // The FLAG_DEBUGGABLE bit decides the branch: debuggable builds install LeakCanary, use
        // one base URL and turn logging on, while other builds use the other base URL with logging
        // off.
        boolean isDebug = (getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        if (isDebug) {
            LeakCanary.install(this);
            FILE_AND_PIC_BASE_URL = "https://api.qms.example/";
            printLog = true;
        }else{
            FILE_AND_PIC_BASE_URL = "https://upload.qms.example/";
            printLog = false;
        }
        // Must come after printLog is set, because that flag decides whether the network client
        // logs.
        retrofitInit(printLog);

        //保存路径
        mFileCacheDir = getExternalFilesDir(null);
        // makePicCacheDir both assigns this field and returns it.
        compressPicDir = makePicCacheDir();
        versionName = getAppVersionName();
        initUmeng();
        initGeetest();
    }

    private File makePicCacheDir() {
        // Uses a compressCache folder under the external cache directory and creates it, with any
        // parents, if it does not exist yet.
        compressPicDir = new File(getExternalCacheDir(), "/compressCache/");
        if (!compressPicDir.exists()) {
            compressPicDir.mkdirs();
        }
        return compressPicDir;
    }

    private String getAppVersionName() {
        PackageManager packageManager = getPackageManager();
        // Stays "0.0.0" if looking up this package fails.
        String versionName = "0.0.0";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static File getmFileCacheDir(Context context) {
        // Covers callers that run before onCreate set the field, using the caller's context to
        // look up the directory.
        if (mFileCacheDir == null) {
            mFileCacheDir = context.getExternalFilesDir(null);
        }
        return mFileCacheDir;

    }

    public RequestOptions getmGlideOptions() {
        if (mGlideOptions == null) {
            // Placeholder and error both use the default picture, so an image still loading and
            // one that failed look the same.
            mGlideOptions = new RequestOptions();
            mGlideOptions.placeholder(R.mipmap.ic_default_pic).error(R.mipmap.ic_default_pic);
        }
        return mGlideOptions;
    }

    public int getVersion() {
        // A version code of 0 is taken as not yet read, so the package manager is asked again.
        if (versionCode == 0) {
            versionCode = getAppVersionCode();
        }
        return versionCode;
    }

    /**
     * 初始化Retrofit
     */
    private static void retrofitInit(boolean isLog) {
        // The timeout is 20 * 1000L = 20000 ms, the base URL is the same whatever the debug flag,
        // and isLog sets logging on both the controller and the builder.
        mNetworkInterface = new RetrofitController(isLog).create()
                .printLog(isLog)
                .setTimeOut(20 * 1000L)
                .baseUrl("https://api.qms.example/")
                .builder()
                .create(NetworkIConnectInterface.class);
    }

    /**
     * 获取App版本
     */
    private int getAppVersionCode() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo;
        // Returns 0 when the package lookup fails, which getVersion treats as unread and retries.
        int versionCode = 0;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionCode = packageInfo.versionCode;


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static NetworkIConnectInterface getmNetworkInterface() {
        // Building on demand uses printLog as it is now, which is false before onCreate has run.
        if (mNetworkInterface == null) {
            retrofitInit(printLog);
        }
        return mNetworkInterface;
    }

    private void initUmeng() {
        // Starts analytics with keys from CommonDataUtils, channel "Umeng" and phone device type,
        // and turns on automatic page collection.
        UMConfigure.init(this, CommonDataUtils.UMENG_KEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, CommonDataUtils.UMENG_SECRET);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // The colon is part of each event key, e.g. the brand is sent under "brand:".
        Map<String, String> map = new HashMap<>();
        map.put("brand:",  Build.BRAND);
        map.put("version:", Build.VERSION.RELEASE);
        map.put("model:", Build.MODEL);
        MobclickAgent.onEvent(QualityAssuranceSystemApplication.this, "device_information", map);

        //推送
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Registration runs asynchronously, and the result, including the device token, is only
        // logged and not stored.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }

    public void initGeetest() {
        // The callback only logs whether the X5 view finished initializing, and its core-finished
        // hook does nothing.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean loaded) {
                // x5內核初始化完成的回调
                Log.e("appxxxx", " onViewInitFinished is " + loaded);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(),  cb);
    }

}
