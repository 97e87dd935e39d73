/*
 * Settings screen with a back arrow and entries to clear the cache, log out, open the memorandum
 * and open the about page. onCreate tints the status bar, binds the views, sets the title, and
 * shows the memorandum entry only for certain user types read from the stored user. One onClick
 * handler dispatches on the clicked view's ID. Logging out asks for confirmation, sends a logout
 * request when a stored user is present, clears the local login state and opens the login screen.
 * Cache clearing frees Glide's memory cache on the UI thread and its disk cache on a worker
 * thread.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valvatro.minisocodelibrary.activity.BaseActivity;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.model.impl.LoginOutImpl;
import com.valvatro.qualityassurancesystem.utils.SharepreferenceUtils;

public class SettingActivity extends BaseActivity {

    ///////////////////////////////////////////////////////
    /////////////////////变量/////////////////////
    ///////////////////////////////////////////////////////

    @BindView(R.id.ll_left)
    LinearLayout ll_left;//返回
    @BindView(R.id.tv_middle)
    TextView tv_middle;//中心文字
    @BindView(R.id.ll_clean_cash)
    LinearLayout ll_clean_cash;//清除缓存
    @BindView(R.id.ll_logout)
    LinearLayout ll_logout;//退出登录
    @BindView(R.id.ll_memorandum)
    LinearLayout ll_memorandum;//备忘录
    @BindView(R.id.ll_about_us)
    LinearLayout ll_about_us;//关于我们
    private Context mContext;//上下文
    /**
     * Created while the activity is being constructed on the main thread, so it posts to the main
     * looper; cleanAllCash relies on this to show its toast from a worker thread.
     */
    private Handler mHandler = new Handler();

    ///////////////////////////////////////////////////////
    /////////////////////初始化方法/////////////////////
    ///////////////////////////////////////////////////////

    public static void startActivity(Context context) {
        Intent tIntent = new Intent(context, SettingActivity.class);
        context.startActivity(tIntent);
    }

    /** 恢复当前Activity的初始化 */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setStatuesColor(this, getResources().getColor(R.color.app_bg), true);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Kept so that the anonymous listeners and runnables below can use the activity as a
        // Context.
        mContext = this;

        tv_middle.setText(getResources().getString(R.string.setting));

        try {
            // If the stored user or its data is null, the resulting exception is caught below and
            // the memorandum entry keeps the visibility the layout gives it.
            int type = SharepreferenceUtils.getUserBean().getData().getType();
            // 仅类型 5、10、32 显示备忘录入口
            if (type==5||type==10||type==32) {
                ll_memorandum.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.ll_clean_cash, R.id.ll_logout, R.id.ll_about_us, R.id.ll_left,R.id.ll_memorandum})
    public void onClick(View view) {
        // The five bound views share this handler, so each new clickable view needs both its ID in
        // the annotation and a case here.
        switch (view.getId()) {
            case R.id.ll_clean_cash:
                //清除缓存
                cleanAllCash();
                break;
            case R.id.ll_logout:
                //退出登录
                new AlertDialog(mContext).builder().setTitle("提示")
                        .setMsg(getResources().getString(R.string.logout_hint))
                        .setCancelable(false).setPositiveButton(getResources().getString(R.string.sure),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Automatic login is cancelled before loginOut, and only after the
                                // user confirms; choosing cancel leaves everything unchanged.
                                SharepreferenceUtils.cancleLoginAuto();
                                loginOut();
                            }
                        }).setNegativeButton(getResources().getString(R.string.cancle), null).show();
                break;
            case R.id.ll_memorandum:
                //备忘录
                MemorandumListActivity.startActivity(mContext);
                break;
            case R.id.ll_about_us:
                AboutUsActivity.startActivity(mContext);
                break;
            case R.id.ll_left:
                finish();
                break;
            default:
                break;
        }
    }

    ///////////////////////////////////////////////////////
    /////////////////////后台交互方法/////////////////////
    ///////////////////////////////////////////////////////

    //退出登录
    private void loginOut() {
        UserBean bean = SharepreferenceUtils.getUserBean();
        // The server call is made only when a stored user with data exists, but the local login
        // data is cleared either way, so logging out still works without a stored user.
        if (bean!=null&&bean.getData()!=null) {
            LoginOutImpl model=new LoginOutImpl();
            model.loginOut(SharepreferenceUtils.getUserBean().getData().getToken());
        }
        SharepreferenceUtils.cleanLoginInfo();
        LoginActivity.simpleStartLogin(this);
        finish();
    }

    //清除 缓存
    private void cleanAllCash() {
        // Glide's memory cache must be cleared on the main thread and its disk cache off it, which
        // is why the work is split between this thread and a new one.
        mLoadingController.show();
        //清除缓存
        Glide.get(mContext).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(mContext).clearDiskCache();
                // The toast and the dismissal are posted to the main thread through mHandler,
                // about one second after the disk cache has been cleared.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, getResources().getString(R.string.clean_cash_finish), Toast.LENGTH_SHORT).show();
                        mLoadingController.dismiss();
                    }
                }, 1000);
            }
        }).start();
    }

}
