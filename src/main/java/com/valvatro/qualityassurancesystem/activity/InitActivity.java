/*
 * Plays an alpha animation on iv_pic and, when it ends, decides where the app goes next. A user
 * stored in shared preferences is installed in the application, registered with the server through
 * LoginModelImpl and sent to the main screen for its type code. Pending inspection-task push
 * extras from the launching intent are then handled. Without a stored user the login screen opens
 * instead, and in both of those cases the activity finishes itself.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.minisocodelibrary.activity.BaseActivity;
import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.auditfactorymanager.AuditFactoryManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditManMainActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.followman.FollowMainActivity;
import com.valvatro.qualityassurancesystem.activity.productdepartment.ProductDepartmentMainActivity;
import com.valvatro.qualityassurancesystem.activity.quailtymanager.QualityManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierMainActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.component.PushComponent;
import com.valvatro.qualityassurancesystem.model.ILoginView;
import com.valvatro.qualityassurancesystem.model.impl.LoginModelImpl;
import com.valvatro.qualityassurancesystem.utils.SharepreferenceUtils;
import com.siberiadante.titlelayoutlib.utils.ScreenUtil;

public class InitActivity extends BaseActivity implements ILoginView
{
    @BindView(R.id.iv_pic)
    ImageView iv_pic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);

        // Status and navigation bars are made translucent so the splash image can extend behind
        // them.
        ScreenUtil.setStatusTranslucent(this);
        ScreenUtil.setNavigationTranslucent(this);

        ButterKnife.bind(this);

        // Runs on every launch, before the animation starts.
        new GlideController().cleanCache(this);

        // 加载动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.animation_alpha);
        animation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Routing waits for the animation to end, so its duration sets how long the splash
                // stays on screen.
                getDataFromLogin();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });
        iv_pic.startAnimation(animation);
    }

    @Override
    public void resetPwd(UserBean data) {

    }

    private void getDataFromLogin()
    {
        // A null bean means there is no saved login and leads to the login screen.
        UserBean bean = SharepreferenceUtils.getUserBean();
        if (bean != null) {
            QualityAssuranceSystemApplication.SetUserBean(bean);

            // Registration starts before routing, for every stored user, including one whose type
            // turns out to be unknown below.
            new LoginModelImpl("login", this).registerUmgToServer(this, bean.getData());

            // Type codes map to screens as follows: 1, 2 and 3 to SupplierMainActivity; 4 to
            // ProductDepartmentMainActivity; 5 to AuditFactoryManagerMainActivity; 10 to
            // QualityManagerMainActivity; 30 and 31 to FollowMainActivity; 32 to
            // AuditManMainActivity; 34 and 35 to AuditManagerMainActivity. For example, a stored
            // type of 31 opens FollowMainActivity.
            switch (bean.getData().getType()) {
                case 1:
                    SupplierMainActivity.startActivity(this);
                    break;
                case 2:
                    SupplierMainActivity.startActivity(this);
                    break;
                case 3:
                    SupplierMainActivity.startActivity(this);
                    break;
                case 4:
                    ProductDepartmentMainActivity.startActivity(this);
                    break;
                case 5:
                    AuditFactoryManagerMainActivity.startActivity(this);
                    break;
                case 10:
                    QualityManagerMainActivity.startActivity(this);
                    break;
                case 30:
                    FollowMainActivity.startActivity(this);
                    break;
                case 31:
                    FollowMainActivity.startActivity(this);
                    break;
                case 32:
                    AuditManMainActivity.startActivity(this);
                    break;
                case 34:
                    AuditManagerMainActivity.startActivity(this);
                    break;
                case 35:
                    AuditManagerMainActivity.startActivity(this);
                    break;
                default:
                    // Any other code shows a dialog that cannot be cancelled and whose confirm
                    // button has no listener.
                    new AlertDialog(this).builder().setTitle(getResources().getString(R.string.tip)).setCancelable(false).setMsg(getResources().getString(R.string.invalid_user))
                            .setPositiveButton(getResources().getString(R.string.confirm), null).show();

                    // Returning here skips both the push handling and finish(), so this activity
                    // stays open under the dialog.
                    return;
            }

            // 审核任务推送
            new PushComponent(this).handleInspectionTaskPush(this, bean.getData(), this.getIntent().getExtras());
        } else {
            LoginActivity.simpleStartLogin(this);
        }

        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not come back here.
        finish();
    }

}
