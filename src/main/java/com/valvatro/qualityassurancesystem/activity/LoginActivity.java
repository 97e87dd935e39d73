/*
 * Runs the sign-in screen. On start it fills in the saved user name and password. When the login
 * button is tapped it checks the fields, may run a Geetest challenge, then posts the login
 * request. On success it stores the returned user and opens the main screen that matches the
 * user's type. Each network result comes back through the NetworkConnectCallback methods, which
 * tell requests apart by the type string each model was built with. While isJYLogic is set, login
 * takes two steps: checkData asks the Geetest component to verify, and its onDialogResult callback
 * calls gotoLogin, which reads the challenge results back from that component.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.AppUpdateController;
import com.valvatro.minisocodelibrary.controller.AppUpdateNotificationController;
import com.valvatro.minisocodelibrary.controller.GetVerifyCodeController;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.MD5Utils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.auditfactorymanager.AuditFactoryManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditManMainActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.activity.followman.FollowMainActivity;
import com.valvatro.qualityassurancesystem.activity.productdepartment.ProductDepartmentMainActivity;
import com.valvatro.qualityassurancesystem.activity.quailtymanager.QualityManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierMainActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.GeetestBean;
import com.valvatro.qualityassurancesystem.bean.ImgCodeBean;
import com.valvatro.qualityassurancesystem.bean.UpdateAppMessageBean;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.component.GeetestComponent;
import com.valvatro.qualityassurancesystem.component.PushComponent;
import com.valvatro.qualityassurancesystem.component.SwitchUserRoleComponent;
import com.valvatro.qualityassurancesystem.component.UpdateComponent;
import com.valvatro.qualityassurancesystem.event.StartMainPageEvent;
import com.valvatro.qualityassurancesystem.model.ILoginView;
import com.valvatro.qualityassurancesystem.model.impl.GeetestImpl;
import com.valvatro.qualityassurancesystem.model.impl.LoginModelImpl;
import com.valvatro.qualityassurancesystem.model.impl.UpdateAppInfoImpl;
import com.valvatro.qualityassurancesystem.utils.PasswordEncryptUtils;
import com.valvatro.qualityassurancesystem.utils.SharepreferenceUtils;
import com.valvatro.qualityassurancesystem.utils.StringUtils;
import com.valvatro.qualityassurancesystem.view.AppUpdateShowAlertDialog;
import com.siberiadante.titlelayoutlib.utils.ScreenUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * @des 登录界面
 */
public class LoginActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean>, ILoginView {

    /**
     * Each clean icon is shown or hidden by a MyWatcher on its field, and clears that field in
     * onClick.
     */
    @BindView(R.id.iv_clean_username)
    AppCompatImageView iv_clean_username;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    private GetVerifyCodeController getVerifyCodeController;
    /**
     * Created lazily by gotoLogin and reused on later attempts. getDataFromLogin also calls
     * registerUmgToServer on it, so that path relies on gotoLogin having run first.
     */
    private LoginModelImpl mLoginController;
    /**
     * Set in onCreate. encryptPwd, the main-page routing and the dialogs use it.
     */
    private Context mContext;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };
    @BindView(R.id.btn_login)
    Button btn_login;
    private boolean loginAuto;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.iv_clean_password)
    AppCompatImageView iv_clean_password;
    @BindString(R.string.app_update_tip)
    String app_update_tip;
    @BindString(R.string.get_code_agagin)
    String get_code_agagin;
    @BindString(R.string.sure)
    String sure;
    @BindString(R.string.cancle)
    String cancle;
    @BindString(R.string.app_downloading)
    String app_downloading;
    @BindView(R.id.iv_clean_code)
    AppCompatImageView iv_clean_code;

    private int lastPercent;
    private AlertDialog downloadDialog;
    private AppUpdateShowAlertDialog appUpdateTipShowDialg;
    private AppUpdateController appUpdateController;
    private AppUpdateNotificationController appUpdateNotificationController;
    /**
     * When true, checkData requires a typed code and gotoLogin adds the "check" and "salt"
     * parameters. getCode resets it to false.
     */
    private boolean needIdentificationCode;
    private String mCode = "";
    /**
     * Salt from the image-code response. It is used for the local MD5 comparison in checkData and
     * is also sent to the server as "salt".
     */
    private String net_salt;
    private GeetestComponent geetestComponent;
    /**
     * Only read when the listener is set up in onCreate and on each login attempt. gotoLogin reads
     * geetestComponent's results whenever this is true, so it must not be true without the
     * component having been created.
     */
    private boolean isJYLogic = true;//默认使用极验逻辑
    private int failTimes = 0;
    /**
     * Taken from the "login" extra in onCreate. gotoLogin may lower it from GET_TOKEN_LOGIN to
     * SIMPLE_LOGIN.
     */
    private int mLoginType;
    private static final int SIMPLE_LOGIN = 0;//直接登录
    private static final int GET_TOKEN_LOGIN = 1;//刷新token登录
    /**
     * These strings are passed to the model constructors and come back as the type argument of the
     * callbacks, where they select how each result is handled.
     */
    private static final String LOGIN_TYPE = "login";
    private static final String GET_CODE = "GET_CODE";
    private static final String GET_IMG_CODE = "GET_IMG_CODE";
    private static final String GET_GEETEST = "GET_GEETEST";
    private static final String GET_VERSION = "GET_VERSION";

    /**
     * CLEAR_TASK together with NEW_TASK empties the back stack, so this screen is left alone.
     * After a successful login, getDataFromLogin opens a main page and finishes it.
     */
    public static void simpleStartLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("login", SIMPLE_LOGIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * This start keeps the existing stack. After a successful login, getDataFromLogin only
     * finishes this screen, which returns the user to the screen underneath.
     */
    public static void StartLoginForToken(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("login", GET_TOKEN_LOGIN);
        if (!(context instanceof android.app.Activity)) {
            // BasePresenter asks from the application context, which needs a task of its own
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must come before setListener and the prefill, because the bound views
        // are null until then. The EventBus registration is paired with the unregister in
        // onDestroy.
        super.onCreate(savedInstanceState);
        ScreenUtil.setStatusTranslucent(this);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initGeetest();
        mContext = this;
        setListener();

        // The password is restored only when a user name is saved and the stored password is
        // non-null and non-empty. setSelection puts the cursor at the end of the text.
        String userName = SharepreferenceUtils.getUserName();
        if (!StringUtils.isEmpty(userName)) {
            et_user_name.setText(userName);
            et_user_name.setSelection(userName.length());
            iv_clean_username.setVisibility(View.VISIBLE);
            String password = SharepreferenceUtils.getPassword();
            if (password != null) {
                if (password.length() > 0) {
                    et_pwd.setText(password);
                    et_pwd.setSelection(password.length());
                    iv_clean_password.setVisibility(View.VISIBLE);
                }
            }
        }
        // With no extra, for example when the screen is started some other way, it falls back to
        // SIMPLE_LOGIN.
        mLoginType = getIntent().getIntExtra("login", SIMPLE_LOGIN);
        loginAuto = SharepreferenceUtils.isLoginAuto();
        // This clears needIdentificationCode, so the first attempt asks for no image code.
        getCode();
        new UpdateComponent(this).checkVersion();
    }

    /**
     * 配置监听器
     */
    private void setListener() {
        et_user_name.addTextChangedListener(new MyWatcher(iv_clean_username));
        et_code.addTextChangedListener(new MyWatcher(iv_clean_code));
        et_pwd.addTextChangedListener(new MyWatcher(iv_clean_password));
    }

    /**
     * Ties a field to its clear icon. Empty text switches the icon from VISIBLE to GONE and any
     * text switches it from GONE to VISIBLE. An icon that is INVISIBLE is left unchanged by either
     * case.
     */
    class MyWatcher implements TextWatcher {

        ImageView iv;

        public MyWatcher(ImageView iv) {
            this.iv = iv;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (TextUtils.isEmpty(s)) {
                if (iv.getVisibility() == View.VISIBLE) {
                    iv.setVisibility(View.GONE);
                }
            } else {
                if (iv.getVisibility() == View.GONE) {
                    iv.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 去获取验证码
     */
    public void getCode() {
        // Called at start, when iv_code is tapped and after each failed login. Each call drops the
        // image-code requirement.
        needIdentificationCode = false;
    }

    @Override
    public void resetPwd(UserBean bean) {
        mLoadingController.dismiss();
        SetPasswordActivity.startSetPwd(this, bean.getData().getUserId(), et_pwd.getText().toString().trim());
    }

    @OnClick(value = {R.id.iv_clean_username, R.id.iv_clean_password, R.id.iv_clean_code, R.id.btn_login, R.id.iv_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clean_username:
                et_user_name.setText("");
                break;
            case R.id.iv_clean_password:
                et_pwd.setText("");
                break;
            case R.id.iv_clean_code:
                et_code.setText("");
                break;
            case R.id.btn_login:
                checkData();
                break;
            case R.id.iv_code:
                getCode();
                break;
        }
    }

    /**
     * 获取极验信息
     */
    private void getGeetestInfo() {
        // The user name is sent untrimmed. The reply arrives in onSuceed under GET_GEETEST and is
        // handed to geetestComponent.getFirstTest.
        new GeetestImpl(GET_GEETEST).getGeetestInfo(et_user_name.getText().toString(), this);
    }

    /**
     * 检查数据
     */
    private void checkData() {
        // The checks run in order: user name, then password, then the image code when needed. The
        // first failure shows a toast and stops. For example, typed "ab12" becomes "AB12salt",
        // whose MD5 must equal net_salt. When net_salt is null or blank, the comparison is
        // skipped.
        if (TextUtils.isEmpty(et_user_name.getText())) {
            Toast.makeText(this, getResources().getString(R.string.user_name_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(et_pwd.getText())) {
            Toast.makeText(this, getResources().getString(R.string.pwd_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        if (needIdentificationCode) {
            if (TextUtils.isEmpty(et_code.getText())) {
                Toast.makeText(this, getResources().getString(R.string.identifying_code_hint), Toast.LENGTH_SHORT).show();
                return;
            }
            String upperCase = et_code.getText().toString().toUpperCase();
            String s = upperCase + "salt";
            String md5 = MD5Utils.getMD5(s);

            if (null != net_salt && !"".equals(net_salt.trim())) {
                if (!md5.equals(net_salt)) {
                    Toast.makeText(this, "验证码输入失败请重新输入", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        // With Geetest, login continues later from the component's onDialogResult callback instead
        // of here.
        if (isJYLogic) {
            geetestComponent.customVerity();
        } else {
            gotoLogin();
        }
    }

    /**
     * 去登录
     */
    private void gotoLogin() {
        // The loader is dismissed by onSuceed, onConnectFail, onGetDataFail or onTokenOverdue,
        // whichever answers the request.
        mLoadingController.show();
        if (mLoginController == null)
            mLoginController = new LoginModelImpl(LOGIN_TYPE, this);
        // Saved login data is wiped before the request. Only a successful response writes it
        // again, in getDataFromLogin.
        SharepreferenceUtils.cleanLoginInfo();
        HashMap<String, Object> params = new HashMap<>();
        // The password is encrypted by encryptPwd, the user name is trimmed and rememberMe is
        // always "0".
        params.put("password", encryptPwd());
        params.put("userName", et_user_name.getText().toString().trim());
        params.put("rememberMe", "0");
        if (needIdentificationCode) {
            params.put("check", et_code.getText().toString().trim().toUpperCase());
            params.put("salt", net_salt);
        }
        if (isJYLogic) {
            // This relies on geetestComponent.getGeetestBean() having been filled by a finished
            // verification. That is why, with Geetest on, gotoLogin is reached only through
            // onDialogResult.
            GeetestBean.DataBean data = geetestComponent.getGeetestBean().getData();
            params.put("challengeOldId", data.getChallenge());
            params.put("challenge", data.getGeetest_challenge());
            params.put("validate", data.getGeetest_validate());
            params.put("seccode", data.getGeetest_seccode());
            params.put("clientType", "native");
        }
        // A token login by a different user than the stored one becomes a simple login, so the new
        // user is routed to a main page instead of returning to the screen underneath. If reading
        // the stored bean throws, for example because none is saved, the error is printed and the
        // type stays GET_TOKEN_LOGIN.
        if (mLoginType == GET_TOKEN_LOGIN) {
            try {
                String userName = et_user_name.getText().toString().trim();
                UserBean userBean = SharepreferenceUtils.getUserBean();
                String name = userBean.getData().getName();
                if (!userName.equals(name)) {
                    mLoginType = SIMPLE_LOGIN;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mLoginController.goToLogin(params, this);
    }

    /**
     * 更新app相关信息
     */
    private void updateAppInfo() {
        UpdateAppInfoImpl updateAppInfoImpl = new UpdateAppInfoImpl("update");
        UpdateAppMessageBean messageBean = new UpdateAppMessageBean();
        messageBean.setCurrentVersion("2.1.3");
        messageBean.setUpdateInfo("切换用户角色支持;");
        updateAppInfoImpl.getVersionInfo(messageBean, this);
    }

    private String encryptPwd() {

        // The password is trimmed before encryption, which matches the trimmed user name sent
        // alongside it.
        return PasswordEncryptUtils.encryptPwd(mContext, et_pwd.getText().toString().trim());
    }

    @Override
    public void onSuceed(String type, BaseBean result, Response response) {
        mLoadingController.dismiss();
        if (type.equals(LOGIN_TYPE)) {
            UserBean userBean = (UserBean) result;
            getDataFromLogin(userBean);
        } else if (GET_CODE.equals(type)) {
        } else if (GET_IMG_CODE.equals(type)) {
            ImgCodeBean imgCodeBean = (ImgCodeBean) result;
            handleImgCode(imgCodeBean);
        } else if (GET_GEETEST.equals(type)) {
            geetestComponent.getFirstTest((GeetestBean) result);
        }
    }

    //获取登录数据
    private void getDataFromLogin(UserBean userBean) {
        // Saves the user bean as JSON together with the trimmed name and password, makes it the
        // application-wide user, then calls registerUmgToServer with the user data.
        SharepreferenceUtils.saveLoginMsg(QualityAssuranceSystemApplication.getmGson().toJson(userBean), et_user_name.getText().toString().trim(), et_pwd.getText().toString().trim());
        QualityAssuranceSystemApplication.SetUserBean(userBean);
        mLoginController.registerUmgToServer(this, userBean.getData());

        //按用户类型进入对应主页
        if (mLoginType == SIMPLE_LOGIN) {
            if (userBean.getData().getType() == 10) {
                QualityManagerMainActivity.startActivity(mContext);
            } else if (userBean.getData().getType() == 5) {
                AuditFactoryManagerMainActivity.startActivity(mContext);
            } else if (userBean.getData().getType() == 34 || userBean.getData().getType() == 35) {
                AuditManagerMainActivity.startActivity(mContext);
            } else if (userBean.getData().getType() == 32) {
                AuditManMainActivity.startActivity(mContext);
            } else if (userBean.getData().getType() == 30 || userBean.getData().getType() == 31) {
                FollowMainActivity.startActivity(mContext);
            } else if (userBean.getData().getType() == 1 || userBean.getData().getType() == 2 || userBean.getData().getType() == 3) {
                SupplierMainActivity.startActivity(mContext);
            } else if (userBean.getData().getType() == 4) {
                ProductDepartmentMainActivity.startActivity(mContext);

            } else {
                // A type with no screen of its own either gets a role-switch dialog or an alert
                // saying the user is invalid. Both cases skip push handling and finish.
                boolean supportUser = SwitchUserRoleComponent.isSupportUser(userBean);//判断是否支持切换用户角色
                if (supportUser) {
                    new SwitchUserRoleComponent(this, mLoadingController).showSwitchUserPositionDialog(true, userBean);
                } else {
                    new AlertDialog(mContext).builder()
                            .setTitle(mContext.getResources().getString(R.string.tip))
                            .setCancelable(false)
                            .setMsg(mContext.getResources().getString(R.string.invalid_user))
                            .setPositiveButton(mContext.getResources().getString(R.string.confirm), null).show();
                }
                return;
            }
            PushComponent pushComponent = new PushComponent(this);
            // The extras this activity was started with are handed on with the user data, and the
            // login screen then closes.
            pushComponent.handleInspectionTaskPush(mContext, userBean.getData(), getIntent().getExtras());
            finish();
        } else if (mLoginType == GET_TOKEN_LOGIN) {
            // A token login only closes this screen. There is no routing and no push handling.
            finish();
        }

    }


    @Override
    public void onConnectFail(String type, Throwable throwable) {
        mLoadingController.dismiss();
        if (GET_CODE.equals(type)) {
            makeSimpleShowMsgDialogShow(ContextResouceUils.getStringFromResource(mContext, R.string.get_code_time_out), true, false);
        } else {
            makeSimpleShowMsgDialogShow(ContextResouceUils.getStringFromResource(mContext, R.string.connect_fail), true, false);
        }
        if (GET_GEETEST.equals(type)) {
            geetestComponent.showFailedDialog();
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the timer, any app download and the Geetest component, then unregisters from
        // EventBus before the base class tears down.
        if (timer != null) {
            timer.cancel();
        }
        if (appUpdateController != null) {
            appUpdateController.setCancelDownLoad();
        }
        if (geetestComponent != null) {
            geetestComponent.onDestory();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //    极验里处理屏幕旋转用到
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The null check is needed because the component exists only when isJYLogic was true in
        // onCreate.
        if (null != geetestComponent) {
            geetestComponent.onConfigurationChanged();
        }
    }

    @Override
    public void onGetDataFail(String type, String error, String code) {
        Log.d("msg", "onGetDataFail: ");
        mLoadingController.dismiss();

        if (!type.equals(LOGIN_TYPE)) {
            makeSimpleShowMsgDialogShow(error, true, false);
        } else if (type.equals(LOGIN_TYPE)) {
            if (!code.equals("50055"))
                makeSimpleShowMsgDialogShow(error, true, false);
        }
        if (LOGIN_TYPE.equals(type) && null != geetestComponent) {
            geetestComponent.dismissGeetestDialog();
        }
        if (LOGIN_TYPE.equals(type)) {
            getCode();
        }
    }

    private Timer timer;

    //开始倒计时
    private void startCutDown() {
        if (getVerifyCodeController != null && getVerifyCodeController.isCutingDown()) {
            return;
        } else {
            getVerifyCodeController = new GetVerifyCodeController();
        }
        getVerifyCodeController.setCutingDown(true);
        getVerifyCodeController.setCutDownTime(60);
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                int cutDownTime = getVerifyCodeController.getCutDownTime();
                if (cutDownTime == 0) {
                    timer.cancel();
                    mHandler.sendEmptyMessage(-1);
                    getVerifyCodeController.setCutingDown(false);
                } else {
                    mHandler.sendEmptyMessage(cutDownTime);
                    getVerifyCodeController.setCutDownTime(cutDownTime - 1);
                }
            }
        }, 0, 1000);
    }


    @Override
    public void onTokenOverdue() {
        Log.d("msg", "Token过期: ");
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }

    /**
     * Connects the two Geetest steps. onButtonClick fetches challenge info, whose reply reaches
     * getFirstTest through onSuceed, and onDialogResult sends the login.
     */
    private void initGeetest() {
        if (isJYLogic) {
            geetestComponent = new GeetestComponent(this);
            geetestComponent.setGeetestResponseListener(new GeetestComponent.GeetestResponseListener() {
                @Override
                public void onButtonClick() {
                    getGeetestInfo();
                }

                @Override
                public void onDialogResult() {
                    gotoLogin();
                }
            });
        }
    }

    /**
     * 获取图片验证码
     */
    private void getImgCode() {
        new LoginModelImpl(GET_IMG_CODE, this).getImgCode(this);
    }

    /**
     * 处理 图片验证码
     *
     * @param imgCodeBean
     */
    private void handleImgCode(ImgCodeBean imgCodeBean) {
        // The salt is kept for checkData and gotoLogin. The data field is Base64 for the image
        // bytes. If BitmapFactory cannot decode them it returns null, and the image view is then
        // cleared.
        net_salt = imgCodeBean.salt;
        String data = imgCodeBean.data;
        byte[] decode = Base64.decode(data.getBytes(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        iv_code.setImageBitmap(bitmap);
    }

    /**
     * 切换主页面，清除输入框信息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goMainPage(StartMainPageEvent event) {
        et_pwd.setText("");
    }

    //点击EditText以外的区域影藏软件盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. et_code's window token works for any focused field because
        // all the fields share this activity's window. super is always called, so the touch still
        // reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideKeyboard(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_code.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * bounds in window coordinates. The comparisons are strict, so a touch exactly on an edge
     * counts as outside. For example, a field with left 40 and width 600 has right 640, and a
     * touch at x=640 hides the keyboard.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 焦点不在EditText上
        return false;
    }
}
