/*
 * Hosts the quality manager's home screen, where a frame swaps among four tab fragments (main,
 * message, schedule, personal center) chosen from a bottom bar of four clickable areas. Each tab's
 * goTo method records the selected index in whichFragment and recolors the bar. In one transaction
 * it then hides every fragment already created, and either adds the chosen one the first time or
 * shows it again. Fragments are created lazily, kept in fields and tagged with their class names,
 * so onCreate can pick them back up from the fragment manager after recreation before selecting
 * the main tab. onCreate also logs an optional serialized user extra and starts a version check.
 */
package com.valvatro.qualityassurancesystem.activity.quailtymanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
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
import com.valvatro.qualityassurancesystem.bean.UserBean;
import com.valvatro.qualityassurancesystem.component.UpdateComponent;
import com.valvatro.qualityassurancesystem.fragment.qualitymanager.QualityManagerCenterFragment;
import com.valvatro.qualityassurancesystem.fragment.qualitymanager.QualityManagerMainFragment;
import com.valvatro.qualityassurancesystem.fragment.qualitymanager.QualityManagerMessageFragment;
import com.valvatro.qualityassurancesystem.fragment.qualitymanager.QualityScheduleFragment;

public class QualityManagerMainActivity extends QMBaseFragmentActivity {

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
    @BindView(R.id.tv_home_page)
    TextView tv_home_page;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_my_center)
    TextView tv_my_center;
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;

    /**
     * Tab indices stored in whichFragment; the same value picks both the fragment to show and the
     * branch taken in changeTextColorAndIcon.
     */
    public static final int MAIN_FRAGMENT = 0;
    public static final int MESSAGE_FRAGMENT = 1;
    public static final int SCHEDULE_FRAGMENT = 2;
    public static final int MY_CENTER_FRAGMENT = 3;
    /**
     * -1 means no tab has been chosen, so the gotoMainFragment call in onCreate is never skipped
     * by its early return. Because this is an instance field, it also starts at -1 again after the
     * activity is recreated.
     */
    private int whichFragment = -1;
    /**
     * One cached instance per tab, null until that tab is first opened or found by tag on restore;
     * hideAllFragment treats null as "never added".
     */
    private QualityManagerMainFragment mAuditMainFragment;
    private QualityManagerMessageFragment mAuditMessageFragment;
    private QualityScheduleFragment mAuditScheduleFragment;
    private QualityManagerCenterFragment mMyCenterFragment;

    /**
     * Starts this screen as the root of a fresh task: CLEAR_TASK together with NEW_TASK removes
     * the activities already in the task, so Back from here leaves the app instead of returning to
     * the caller. NEW_TASK also lets a non-activity context make this call.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, QualityManagerMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_quality_man);
        ButterKnife.bind(this);
        // After recreation the fragment manager has already re-added the old fragments. Looking
        // them up by the same class-name tags used in add keeps the fields pointing at them, so
        // hideAllFragment can hide them and no second copy is added. If a tag here stopped
        // matching the one passed to add, a duplicate fragment would stack in fl_layout.
        if (savedInstanceState != null) {
            mAuditMainFragment = (QualityManagerMainFragment) getSupportFragmentManager().findFragmentByTag(QualityManagerMainFragment.class.getName());
            mAuditMessageFragment = (QualityManagerMessageFragment) getSupportFragmentManager().findFragmentByTag(QualityManagerMessageFragment.class.getName());
            mAuditScheduleFragment = (QualityScheduleFragment) getSupportFragmentManager().findFragmentByTag(QualityScheduleFragment.class.getName());
            mMyCenterFragment = (QualityManagerCenterFragment) getSupportFragmentManager().findFragmentByTag(QualityManagerCenterFragment.class.getName());
        }
        // Always proceeds here because whichFragment is still -1; after a restore it hides the
        // recovered tabs and shows the main one.
        gotoMainFragment();
        // Only logs whether the "test" extra holds a UserBean; the value is not kept.
        UserBean userBean  = (UserBean) getIntent().getSerializableExtra("test");
        if(userBean == null){
            Log.d("msg", "userBean==null: ");
        }else{
            Log.d("msg", "从Intent中获取到的数据"+userBean.toString());
        }
        //版本更新
        UpdateComponent component = new UpdateComponent(this);
        // The component is built with this activity and asked to check the version on every
        // create, including after recreation.
        component.checkVersion();
    }

    /**
     * Bound to the four bar areas; any other id matches no case and does nothing.
     */
    @OnClick({R.id.ll_main_page, R.id.rl_message, R.id.rl_schedule, R.id.ll_my_center})
    void onClick(View view) {
        switch (view.getId()) {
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
        }
    }

    /**
     * Same sequence as the other three tab methods: return if already selected, then set
     * whichFragment before recoloring, because changeTextColorAndIcon reads it. After that it
     * hides all tabs, and adds this one on first use or shows the cached instance.
     */
    private void goToMessageFragment() {
        if (whichFragment == MESSAGE_FRAGMENT)
            return;
        whichFragment = MESSAGE_FRAGMENT;
        changeTextColorAndIcon();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        if (mAuditMessageFragment == null) {
            mAuditMessageFragment = new QualityManagerMessageFragment();
            // Adding into fl_layout with the class name as tag is what lets onCreate find this
            // instance again after recreation.
            ft.add(fl_layout.getId(), mAuditMessageFragment, QualityManagerMessageFragment.class.getName());
        } else {
            ft.show(mAuditMessageFragment);
        }
        // commitAllowingStateLoss does not throw when called after the state has been saved; the
        // cost is that this switch may be dropped if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    private void goToScheduleFragment() {
        if (whichFragment == SCHEDULE_FRAGMENT)
            return;
        whichFragment = SCHEDULE_FRAGMENT;
        changeTextColorAndIcon();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        if (mAuditScheduleFragment == null) {
            mAuditScheduleFragment = new QualityScheduleFragment();
            ft.add(fl_layout.getId(), mAuditScheduleFragment, QualityScheduleFragment.class.getName());
        } else {
            ft.show(mAuditScheduleFragment);
        }
        ft.commitAllowingStateLoss();
    }

    private void goToMyCenterFragment() {
        if (whichFragment == MY_CENTER_FRAGMENT)
            return;
        whichFragment = MY_CENTER_FRAGMENT;
        changeTextColorAndIcon();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        if (mMyCenterFragment == null) {
            mMyCenterFragment = new QualityManagerCenterFragment();
            ft.add(fl_layout.getId(), mMyCenterFragment, QualityManagerCenterFragment.class.getName());
        } else {
            ft.show(mMyCenterFragment);
        }
        ft.commitAllowingStateLoss();
    }

    private void gotoMainFragment() {
        if (whichFragment == MAIN_FRAGMENT)
            return;
        whichFragment = MAIN_FRAGMENT;
        changeTextColorAndIcon();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        if (mAuditMainFragment == null) {
            mAuditMainFragment = new QualityManagerMainFragment();
            ft.add(fl_layout.getId(), mAuditMainFragment, QualityManagerMainFragment.class.getName());
        } else {
            ft.show(mAuditMainFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Hides every fragment created so far, including the one about to be shown. The show queued
     * later in the same transaction runs after the hide, so only the selected tab ends up visible.
     */
    private void hideAllFragment(FragmentTransaction ft) {
        if (mAuditMainFragment != null)
            ft.hide(mAuditMainFragment);
        if (mAuditMessageFragment != null)
            ft.hide(mAuditMessageFragment);
        if (mMyCenterFragment != null)
            ft.hide(mMyCenterFragment);
        if (mAuditScheduleFragment != null)
            ft.hide(mAuditScheduleFragment);
    }

    /**
     * 改变文本颜色和icon图片
     */
    private void changeTextColorAndIcon() {
        // Colors are resolved on each call. The selected tab gets app_text_blue and its blue icon,
        // the other three get app_text_7a and gray icons. Every branch sets all four tabs so no
        // stale highlight remains; if whichFragment were -1, no branch would run and the bar would
        // keep its layout defaults.
        int resourceBlue = getResources().getColor(R.color.app_text_blue);
        int resourceGray = getResources().getColor(R.color.app_text_7a);

        switch (whichFragment) {
            case MAIN_FRAGMENT:
                tv_home_page.setTextColor(resourceBlue);
                iv_main_page.setImageResource(R.mipmap.ic_home_blue);
                tv_message.setTextColor(resourceGray);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_my_center.setTextColor(resourceGray);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_gray);
                tv_schedule.setTextColor(resourceGray);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_gray);
                break;
            case MESSAGE_FRAGMENT:
                tv_home_page.setTextColor(resourceGray);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(resourceBlue);
                iv_message.setImageResource(R.mipmap.ic_message_blue);
                tv_my_center.setTextColor(resourceGray);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_gray);
                tv_schedule.setTextColor(resourceGray);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_gray);
                break;
            case SCHEDULE_FRAGMENT:
                tv_home_page.setTextColor(resourceGray);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(resourceGray);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_my_center.setTextColor(resourceGray);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_gray);
                tv_schedule.setTextColor(resourceBlue);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_blue);
                break;
            case MY_CENTER_FRAGMENT:
                tv_home_page.setTextColor(resourceGray);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(resourceGray);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_my_center.setTextColor(resourceBlue);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_blue);
                tv_schedule.setTextColor(resourceGray);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_gray);
                break;
        }
    }
}
