/*
 * Hosts a four-tab screen (home, messages, schedule, my center) whose sections are fragments
 * stacked in fl_layout. A tab click goes through onClick to a goTo method. That method records the
 * tab in whichFragment, recolors the tab bar, hides every known section and then either adds the
 * section's fragment on its first visit or shows the kept instance. Each fragment is tagged with
 * its class name, so onCreate can find the instances the FragmentManager restored after recreation
 * instead of adding duplicates. Every creation lands on home and starts a version check.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import com.valvatro.qualityassurancesystem.fragment.MessageFragment;
import com.valvatro.qualityassurancesystem.fragment.TestFragment;
import com.valvatro.qualityassurancesystem.fragment.auditmanager.AuditManagerMainFragment;
import com.valvatro.qualityassurancesystem.fragment.auditmanager.AuditManagerMyCenterFragment;
import com.valvatro.qualityassurancesystem.fragment.auditmanager.AuditManagerScheduleFragment;

public class AuditManagerMainActivity extends QMBaseFragmentActivity {
    /**
     * Values taken by whichFragment; changeTextColorAndIcon switches on them to pick which tab is
     * drawn blue.
     */
    public static final int MAIN_FRAGMENT = 0;//审计工程师首页
    public static final int MESSAGE_FRAGMENT = 1;//消息
    public static final int SCHEDULE_FRAGMENT = 2;//审核日程
    public static final int MY_CENTER_FRAGMENT = 3;//我的中心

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
    @BindView(R.id.tv_home_page)
    TextView tv_home_page;
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;

    /**
     * -1 matches no tab, so the first gotoMainFragment call from onCreate passes its early return.
     * The field is not saved, so it is -1 again after recreation too.
     */
    private int whichFragment = -1;

    //审计工程师首页
    private AuditManagerMainFragment mAuditMainFragment;
    //消息
    private MessageFragment mAuditMessageFragment;
    //审核日程
    private AuditManagerScheduleFragment mAuditScheduleFragment;
    //我的中心
    private AuditManagerMyCenterFragment mMyCenterFragment;

    /**
     * CLEAR_TASK together with NEW_TASK finishes the activities already in the task and starts
     * this one as the only activity in it. NEW_TASK also allows mContext to be a non-activity
     * context.
     */
    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, AuditManagerMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_audit_manager);
        ButterKnife.bind(this);
        // After recreation the FragmentManager has already re-added the old fragments. Finding
        // them by the same class-name tags used in the add calls lets hideAllFragment and the goTo
        // methods reuse them rather than stacking new copies.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            mAuditMainFragment = (AuditManagerMainFragment) fragmentManager.findFragmentByTag(AuditManagerMainFragment.class.getName());
            mAuditMessageFragment = (MessageFragment) fragmentManager.findFragmentByTag(MessageFragment.class.getName());
            mAuditScheduleFragment = (AuditManagerScheduleFragment) fragmentManager.findFragmentByTag(AuditManagerScheduleFragment.class.getName());
            mMyCenterFragment = (AuditManagerMyCenterFragment) fragmentManager.findFragmentByTag(AuditManagerMyCenterFragment.class.getName());
        }
        // Because whichFragment starts at -1, this always runs: it hides every restored section
        // and shows home. A tab selected before recreation is therefore not kept.
        gotoMainFragment();
        // Runs on every creation, including recreation after a configuration change.
        UpdateComponent updateComponent = new UpdateComponent(this);
        updateComponent.checkVersion();
    }

    @OnClick({
            R.id.ll_main_page,
            R.id.rl_message,
            R.id.ll_my_center,
            R.id.rl_schedule})
    void onClick(View view) {
        // Only the four ids listed in @OnClick reach this method; any other id falls through all
        // branches and does nothing.
        int viewId = view.getId();
        if (viewId == R.id.ll_main_page) {
            gotoMainFragment();
        } else if (viewId == R.id.rl_message) {
            goToMessageFragment();
        } else if (viewId == R.id.rl_schedule) {
            goToScheduleFragment();
        } else if (viewId == R.id.ll_my_center) {
            goToMyCenterFragment();
        }
    }

    /**
     * 跳转消息界面
     */
    private void goToMessageFragment() {
        // Re-tapping the current tab returns here, so the transaction below never adds or shows
        // the same section twice.
        if (whichFragment == MESSAGE_FRAGMENT) {
            return;
        }
        // Must be set before changeTextColorAndIcon, which reads whichFragment to decide the
        // colors.
        whichFragment = MESSAGE_FRAGMENT;
        changeTextColorAndIcon();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding happens before the null check below, so a fragment created in this call is added
        // visible while every other known section stays hidden.
        hideAllFragment(transaction);
        if (mAuditMessageFragment == null) {
            mAuditMessageFragment = new MessageFragment();
            // The class-name tag is the key onCreate uses to find this instance after recreation.
            transaction.add(fl_layout.getId(), mAuditMessageFragment, MessageFragment.class.getName());
        } else {
            transaction.show(mAuditMessageFragment);
        }
        // Unlike commit(), this does not throw if the activity has already saved its state, but
        // the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 跳转日程安排界面
     */
    private void goToScheduleFragment() {
        if (whichFragment == SCHEDULE_FRAGMENT) {
            return;
        }
        // Same sequence as goToMessageFragment: set the tab, recolor, hide all, then add on first
        // visit or show.
        whichFragment = SCHEDULE_FRAGMENT;
        changeTextColorAndIcon();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        if (mAuditScheduleFragment == null) {
            mAuditScheduleFragment = new AuditManagerScheduleFragment();
            transaction.add(fl_layout.getId(), mAuditScheduleFragment, AuditManagerScheduleFragment.class.getName());
        } else {
            transaction.show(mAuditScheduleFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 跳转我的中心界面
     */
    private void goToMyCenterFragment() {
        // Same guard as the other tabs: a second tap on my center does nothing.
        if (whichFragment == MY_CENTER_FRAGMENT) {
            return;
        }
        whichFragment = MY_CENTER_FRAGMENT;
        changeTextColorAndIcon();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        if (mMyCenterFragment == null) {
            mMyCenterFragment = new AuditManagerMyCenterFragment();
            transaction.add(fl_layout.getId(), mMyCenterFragment, AuditManagerMyCenterFragment.class.getName());
        } else {
            transaction.show(mMyCenterFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 跳转测试功能界面
     */
    private void gotoTestFragment() {
        if (whichFragment == MAIN_FRAGMENT) {
            return;
        }
        whichFragment = MAIN_FRAGMENT;
        changeTextColorAndIcon();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        TestFragment testFragment = new TestFragment();
        transaction.add(fl_layout.getId(), testFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * 跳转首页
     */
    private void gotoMainFragment() {
        // For example, a tap on the home tab while on messages passes this check because 1 != 0,
        // sets the value to 0, hides messages and shows the kept home fragment.
        if (whichFragment == MAIN_FRAGMENT) {
            return;
        }
        whichFragment = MAIN_FRAGMENT;
        changeTextColorAndIcon();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment(transaction);
        if (mAuditMainFragment == null) {
            mAuditMainFragment = new AuditManagerMainFragment();
            transaction.add(fl_layout.getId(), mAuditMainFragment, AuditManagerMainFragment.class.getName());
        } else {
            transaction.show(mAuditMainFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only the four section fields are hidden. A null field means that section was never created
     * (or not found after recreation) and is skipped.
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
     * 改变底部按钮颜色和图标
     */
    private void changeTextColorAndIcon() {
        // Resolves both colors on every call. Each case paints exactly one tab blue and the other
        // three gray. The default case (for example -1) leaves the bar unchanged.
        int textColorBlue = getResources().getColor(R.color.app_text_blue);
        int textColor7A = getResources().getColor(R.color.app_text_7a);
        switch (whichFragment) {
            case MAIN_FRAGMENT:
                tv_home_page.setTextColor(textColorBlue);
                iv_main_page.setImageResource(R.mipmap.ic_home_blue);
                tv_message.setTextColor(textColor7A);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_my_center.setTextColor(textColor7A);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_gray);
                tv_schedule.setTextColor(textColor7A);
                iv_schedule.setImageResource(R.mipmap.ic_schedule_gray);
                break;
            case MESSAGE_FRAGMENT:
                tv_home_page.setTextColor(textColor7A);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(textColorBlue);
                iv_message.setImageResource(R.mipmap.ic_message_blue);
                tv_my_center.setTextColor(textColor7A);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_gray);
                tv_schedule.setTextColor(textColor7A);
                iv_schedule.setImageResource(R.mipmap.ic_schedule_gray);
                break;
            case SCHEDULE_FRAGMENT:
                tv_home_page.setTextColor(textColor7A);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(textColor7A);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_my_center.setTextColor(textColor7A);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_gray);
                tv_schedule.setTextColor(textColorBlue);
                iv_schedule.setImageResource(R.mipmap.ic_schedule_blue);
                break;
            case MY_CENTER_FRAGMENT:
                tv_home_page.setTextColor(textColor7A);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(textColor7A);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_my_center.setTextColor(textColorBlue);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_blue);
                tv_schedule.setTextColor(textColor7A);
                iv_schedule.setImageResource(R.mipmap.ic_schedule_gray);
                break;
            default:
                break;
        }
    }
}
