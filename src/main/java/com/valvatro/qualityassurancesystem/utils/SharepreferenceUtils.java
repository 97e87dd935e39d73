/*
 * Keeps login state in one private SharedPreferences file. At login, the user name, password, JSON
 * user bean and auto-login flag are written together, and each is later read back on its own. The
 * user bean alone can be replaced when switching roles, and it is parsed with the application's
 * Gson on read. The app secret comes from that parsed bean, not from its own key, and every writer
 * commits synchronously.
 */
package com.valvatro.qualityassurancesystem.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.UserBean;

public class SharepreferenceUtils {
    private static final String SP_NAME = "MINISO_QUALITY_SYSTEM";
    private static final String LOGIN_AUTO = "LOGIN";
    private static final String USERNAME_KEY = "KEY_USER_NAME";
    private static final String PWD_KEY = "PWD";
    private static final String USER_BEAN_KEY = "USER";
    private static final String UUID_CODE = "UUID_CODE";
    private static final String APPSECRET = "APPSECRET";

    /**
     * Stores the already-serialized user bean next to the credentials and turns auto-login on in a
     * single commit.
     */
    public static void saveLoginMsg(String bean, String userName, String pwd) {
        SharedPreferences.Editor edit = QualityAssuranceSystemApplication.mApplicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(USERNAME_KEY, userName);
        edit.putString(PWD_KEY, pwd);
        edit.putString(USER_BEAN_KEY, bean);
        edit.putBoolean(LOGIN_AUTO, true);
        edit.commit();
    }

    //切换用户角色
    public static void switchUserRole(String bean) {
        // Only the user bean is overwritten; the stored name, password and auto-login flag stay as
        // they were.
        SharedPreferences.Editor edit = QualityAssuranceSystemApplication.mApplicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(USER_BEAN_KEY, bean);
        edit.commit();
    }

    public static boolean isLoginAuto() {
        SharedPreferences sp = QualityAssuranceSystemApplication.mApplicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(LOGIN_AUTO, false);
    }

    /**
     * Clears the flag but keeps the stored name, password and user bean, so their getters still
     * return them.
     */
    public static void cancleLoginAuto() {
        SharedPreferences.Editor edit = QualityAssuranceSystemApplication.mApplicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(LOGIN_AUTO, false);
        edit.commit();
    }

    /**
     * Removes only the user bean, after which getUserBean returns null; the credentials and
     * auto-login flag remain.
     */
    public static void cleanLoginInfo() {
        SharedPreferences.Editor edit = QualityAssuranceSystemApplication.mApplicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        edit.remove(USER_BEAN_KEY);
        edit.commit();
    }

    public static String getUserName() {
        SharedPreferences sp = QualityAssuranceSystemApplication.mApplicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(USERNAME_KEY, "");
    }

    public static String getPassword() {
        SharedPreferences sp = QualityAssuranceSystemApplication.mApplicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(PWD_KEY, "");
    }

    public static UserBean getUserBean() {
        SharedPreferences sp = QualityAssuranceSystemApplication.mApplicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A missing key yields the empty default, and the length check turns that into null
        // without attempting to parse.
        String userStr = sp.getString(USER_BEAN_KEY, "");
        if (userStr.length() > 0) {
            return QualityAssuranceSystemApplication.getmGson().fromJson(userStr, UserBean.class);
        }
        return null;
    }

    public static void saveUUID(String uuid){
        SharedPreferences.Editor edit = QualityAssuranceSystemApplication.mApplicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(UUID_CODE, uuid);
        edit.commit();
    }

    /**
     * Unlike the other readers, this one uses the caller's context instead of the application
     * context. It returns an empty string when no UUID was saved.
     */
    public static String getUUID(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(UUID_CODE, "");
    }

    /**
     * Returns the sign field from the stored bean's data, or null when no bean is stored or the
     * bean has no data.
     */
    public static String getAppSecret(){
        UserBean userBean = SharepreferenceUtils.getUserBean();
        if (userBean != null && userBean.getData() != null) {
            return userBean.getData().getSign();
        }
        return null;
    }

}
