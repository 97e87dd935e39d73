/*
 * Hosts a bottom tab bar with four tabs for the audit factory manager, each backed by one fragment
 * placed in the single FrameLayout fl_layout. A tap goes through onClick to one goTo method. That
 * method records the chosen index in whichFragment and repaints every tab label and icon from it.
 * It then runs one transaction that hides every fragment created so far and either adds the chosen
 * one on first use or shows it again. Fragments are created lazily and kept for reuse, so
 * switching tabs keeps their state. When the activity is recreated, onCreate picks up the
 * fragments the FragmentManager restored before opening the home tab, and each creation calls
 * UpdateComponent.checkVersion.
 */
package com.valvatro.qualityassurancesystem.activity.auditfactorymanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.component.UpdateComponent;
import com.valvatro.qualityassurancesystem.fragment.auditfactorymanager.AuditFactoryManagerCenterFragment;
import com.valvatro.qualityassurancesystem.fragment.auditfactorymanager.AuditFactoryManagerMainFragment;
import com.valvatro.qualityassurancesystem.fragment.auditfactorymanager.AuditFactoryManagerMessageFragment;
import com.valvatro.qualityassurancesystem.fragment.auditfactorymanager.AuditFactoryScheduleFragment;

public class AuditFactoryManagerMainActivity extends QMBaseFragmentActivity {

    /**
     * Tab indices stored in whichFragment; changeTextColorAndIcon switches on these values, and
     * each goTo method compares against its own value to skip reselecting the tab already shown.
     */
    public static final int MAIN_FRAGMENT = 0;
    public static final int MESSAGE_FRAGMENT = 1;
    public static final int SCHEDULE_FRAGMENT = 2;
    public static final int MY_CENTER_FRAGMENT = 3;

    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.ll_main_page)
    LinearLayout ll_main_page;
    @BindView(R.id.ll_my_center)
    LinearLayout ll_my_center;
    @BindView(R.id.rl_message)
    RelativeLayout rl_message;
    @BindView(R.id.rl_schedule)
    RelativeLayout rl_schedule;
    @BindView(R.id.tv_home_page)
    TextView tv_home_page;
    @BindView(R.id.iv_main_page)
    ImageView iv_main_page;
    @BindView(R.id.iv_my_center)
    ImageView iv_my_center;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.iv_schedule)
    ImageView iv_schedule;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_my_center)
    TextView tv_my_center;
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;

    /**
     * One cached instance per tab, null until that tab is first opened or until onCreate finds a
     * restored instance; hideAllFragment treats null as never added.
     */
    private AuditFactoryManagerMainFragment mAuditMainFragment;
    private AuditFactoryManagerMessageFragment mAuditMessageFragment;
    private AuditFactoryScheduleFragment mAuditScheduleFragment;
    private AuditFactoryManagerCenterFragment mMyCenterFragment;

    /**
     * Index of the tab currently shown; -1 means none yet, so the first gotoMainFragment call from
     * onCreate is not stopped by its early return.
     */
    private int whichFragment = -1;

    /**
     * 启动当前Activity
     */
    public static void startActivity(Context context) {
        Intent intent;
        intent = new Intent(context, AuditFactoryManagerMainActivity.class);
        // NEW_TASK together with CLEAR_TASK makes this activity the root of a fresh task and
        // finishes every activity already in it, so Back leaves the app instead of returning to
        // the caller; NEW_TASK also allows starting from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_audit_factory_manager);
        // Binding must follow setContentView so the ids resolve in the inflated layout; the bound
        // views are then used by changeTextColorAndIcon inside gotoMainFragment below.
        ButterKnife.bind(this);
        // After a restore the FragmentManager has already re-added the old fragments to the
        // container; storing them back into the fields stops a goTo method from adding a second
        // instance of the same tab on top, which it would do if the field stayed null.
        if (savedInstanceState != null) {
            // Fragments of any other type are left untouched and are not hidden by tab switches.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AuditFactoryManagerMainFragment) {
                    mAuditMainFragment = (AuditFactoryManagerMainFragment) fragment;
                } else if (fragment instanceof AuditFactoryManagerMessageFragment) {
                    mAuditMessageFragment = (AuditFactoryManagerMessageFragment) fragment;
                } else if (fragment instanceof AuditFactoryScheduleFragment) {
                    mAuditScheduleFragment = (AuditFactoryScheduleFragment) fragment;
                } else if (fragment instanceof AuditFactoryManagerCenterFragment) {
                    mMyCenterFragment = (AuditFactoryManagerCenterFragment) fragment;
                }
            }
        }
        // whichFragment starts at -1 in every new instance, so this always runs here: for example,
        // after a restore with the message tab open, the message fragment is hidden and the home
        // fragment shown.
        gotoMainFragment();
        new UpdateComponent(this).checkVersion();
    }

    @OnClick({R.id.ll_main_page,
            R.id.rl_message,
            R.id.rl_schedule,
            R.id.ll_my_center
    })
    void onClick(View v) {
        // Only the four ids in the annotation are routed here; the default branch does nothing.
        switch (v.getId()) {
            case R.id.ll_main_page:
                gotoMainFragment();
                break;
            case R.id.rl_message:
                goToMessageFragment();
                break;
            case R.id.rl_schedule:
                goToScheduleFragment();
                break;
            case R.id.ll_my_center:
                goToMyCenterFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Same steps in all four goTo methods: return if this tab is already shown, set the index,
     * recolor the tabs, then one transaction that hides everything and adds or shows the target.
     */
    private void goToMessageFragment() {
        if (whichFragment == MESSAGE_FRAGMENT) {
            return;
        }
        // Must be set before changeTextColorAndIcon, which reads it to choose the tab drawn in
        // blue.
        whichFragment = MESSAGE_FRAGMENT;
        changeTextColorAndIcon();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding first and then adding or showing the target in the same transaction leaves only
        // the target visible among the four once it commits.
        hideAllFragment(transaction);
        // First visit: create and add to the container; the field is set at once so later calls to
        // hideAllFragment include it.
        if (mAuditMessageFragment == null) {
            mAuditMessageFragment = new AuditFactoryManagerMessageFragment();
            transaction.add(fl_layout.getId(), mAuditMessageFragment);
        } else {
            transaction.show(mAuditMessageFragment);
        }
        // commitAllowingStateLoss lets the switch happen even after the activity's state has been
        // saved, where a plain commit would throw; in that case the change may be lost if the
        // activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    private void goToScheduleFragment() {
        if (whichFragment == SCHEDULE_FRAGMENT) {
            return;
        }
        whichFragment = SCHEDULE_FRAGMENT;
        changeTextColorAndIcon();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (mAuditScheduleFragment == null) {
            mAuditScheduleFragment = new AuditFactoryScheduleFragment();
            transaction.add(fl_layout.getId(), mAuditScheduleFragment);
        } else {
            transaction.show(mAuditScheduleFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void goToMyCenterFragment() {
        if (whichFragment == MY_CENTER_FRAGMENT) {
            return;
        }
        whichFragment = MY_CENTER_FRAGMENT;
        changeTextColorAndIcon();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (mMyCenterFragment == null) {
            mMyCenterFragment = new AuditFactoryManagerCenterFragment();
            transaction.add(fl_layout.getId(), mMyCenterFragment);
        } else {
            transaction.show(mMyCenterFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    private void gotoMainFragment() {
        if (whichFragment == MAIN_FRAGMENT) {
            return;
        }
        whichFragment = MAIN_FRAGMENT;
        changeTextColorAndIcon();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (mAuditMainFragment == null) {
            mAuditMainFragment = new AuditFactoryManagerMainFragment();
            transaction.add(fl_layout.getId(), mAuditMainFragment);
        } else {
            transaction.show(mAuditMainFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Null fields were never added, so only existing fragments are hidden; hiding the fragment
     * about to be shown is harmless because its show comes later in the same transaction.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (mAuditMainFragment != null) {
            transaction.hide(mAuditMainFragment);
        }
        if (mAuditMessageFragment != null) {
            transaction.hide(mAuditMessageFragment);
        }
        if (mMyCenterFragment != null) {
            transaction.hide(mMyCenterFragment);
        }
        if (mAuditScheduleFragment != null) {
            transaction.hide(mAuditScheduleFragment);
        }
    }


    /**
     * Repaints all four tabs from whichFragment: the selected tab gets the blue text color and
     * blue icon, and the other three get gray; for -1 or any other value nothing changes.
     */
    private void changeTextColorAndIcon() {
        int blueColor = getResources().getColor(R.color.app_text_blue);
        int grayColor = getResources().getColor(R.color.app_text_7a);
        switch (whichFragment) {
            case MAIN_FRAGMENT:
                tv_home_page.setTextColor(blueColor);
                iv_main_page.setImageResource(R.mipmap.ic_home_blue);
                tv_message.setTextColor(grayColor);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_my_center.setTextColor(grayColor);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_gray);
                tv_schedule.setTextColor(grayColor);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_gray);
                break;
            case MESSAGE_FRAGMENT:
                tv_home_page.setTextColor(grayColor);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(blueColor);
                iv_message.setImageResource(R.mipmap.ic_message_blue);
                tv_my_center.setTextColor(grayColor);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_gray);
                tv_schedule.setTextColor(grayColor);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_gray);
                break;
            case SCHEDULE_FRAGMENT:
                tv_home_page.setTextColor(grayColor);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(grayColor);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_my_center.setTextColor(grayColor);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_gray);
                tv_schedule.setTextColor(blueColor);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_blue);
                break;
            case MY_CENTER_FRAGMENT:
                tv_home_page.setTextColor(grayColor);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(grayColor);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_my_center.setTextColor(blueColor);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_blue);
                tv_schedule.setTextColor(grayColor);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_gray);
                break;
            default:
                break;
        }
    }
}
