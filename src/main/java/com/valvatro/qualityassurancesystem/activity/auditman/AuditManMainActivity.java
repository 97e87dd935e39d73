/*
 * Hosts a main screen with a bottom bar of four tabs, where each click swaps which fragment is
 * visible inside fl_layout. Each go-to method checks whichFragment and recolours the tab bar. It
 * then, in one transaction, hides every known fragment and either adds its own fragment on the
 * first visit or shows the existing one. The four fragment fields are created lazily and shared by
 * the go-to methods and hideAllFragment, and each is added with a tag so onCreate can recover it
 * after recreation. The main tab is always selected on creation, and a version check is started
 * after that.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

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
import com.valvatro.qualityassurancesystem.fragment.auditman.AuditMainFragment;
import com.valvatro.qualityassurancesystem.fragment.auditman.AuditMyCenterFragment;
import com.valvatro.qualityassurancesystem.fragment.auditman.AuditScheduleFragment;

public class AuditManMainActivity extends QMBaseFragmentActivity {

    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.ll_main_page)
    LinearLayout ll_main_page;
    @BindView(R.id.ll_my_center)
    LinearLayout ll_my_center;
    @BindView(R.id.rl_message)
    RelativeLayout rl_message;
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
     * Each is created on the first visit to its tab or recovered by tag in onCreate. Null means
     * that tab's fragment does not exist yet, which hideAllFragment and the go-to methods rely on.
     */
    private MessageFragment mAuditMessageFragment;
    private AuditMyCenterFragment mMyCenterFragment;
    private AuditMainFragment mAuditMainFragment;

    /**
     * Holds the currently selected tab, one of the constants below. -1 means none yet, so the
     * first gotoMainFragment call in onCreate is not stopped by its early return.
     */
    private int whichFragment = -1;

    /**
     * The tab ids only need to be distinct and differ from -1. Schedule is 2 and my-center is 3,
     * and nothing compares them except for equality.
     */
    public static final int MAIN_FRAGMENT = 0;
    public static final int MESSAGE_FRAGMENT = 1;
    public static final int MY_CENTER_FRAGMENT = 3;
    public static final int SCHEDULE_FRAGMENT = 2;

    private AuditScheduleFragment mAuditScheduleFragment;

    /**
     * These are the tags passed to add(), and onCreate looks them up with findFragmentByTag. Each
     * tag must therefore stay unique and unchanged between a fragment's creation and its recovery.
     */
    private static final String TAG_MAIN = "tab_main";
    private static final String TAG_MESSAGE = "tab_message";
    private static final String TAG_SCHEDULE = "tab_schedule";
    private static final String TAG_MY_CENTER = "tab_my_center";

    /**
     * Clears the existing task and starts this activity as the root of a new one, so pressing back
     * from here does not return to any earlier screen.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AuditManMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_audit_man);
        ButterKnife.bind(this);
        // After recreation the FragmentManager has already re-added the fragments it saved.
        // Recovering them by tag keeps the fields pointing at those instances; without it, each
        // tab would add a second copy on top of the restored one. A tab never visited before the
        // save is not found and stays null.
        if (savedInstanceState != null) {
            FragmentManager restored = getSupportFragmentManager();
            mAuditMainFragment = (AuditMainFragment) restored.findFragmentByTag(TAG_MAIN);
            mAuditMessageFragment = (MessageFragment) restored.findFragmentByTag(TAG_MESSAGE);
            mAuditScheduleFragment = (AuditScheduleFragment) restored.findFragmentByTag(TAG_SCHEDULE);
            mMyCenterFragment = (AuditMyCenterFragment) restored.findFragmentByTag(TAG_MY_CENTER);
        }
        // whichFragment is -1 here even after recreation, because it is not saved, so this call
        // always runs: it hides every recovered fragment and shows or adds the main one. Example:
        // if state was saved on the message tab, both fragments are restored, and this call hides
        // message and shows main.
        gotoMainFragment();

        // The version check starts only after the first tab has been committed.
        UpdateComponent updateComponent = new UpdateComponent(this);
        updateComponent.checkVersion();
    }


    /**
     * Bound to the four tab containers. A click on the tab that is already selected returns early
     * inside its go-to method.
     */
    @OnClick({R.id.ll_main_page, R.id.rl_message, R.id.ll_my_center, R.id.ll_schedule})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_main_page:
                gotoMainFragment();
                break;
            case R.id.rl_message:
                goToMessageFragment();
                break;
            case R.id.ll_schedule:
                goToScheduleFragment();
                break;
            case R.id.ll_my_center:
                goToMyCenterFragment();
                break;
        }
    }

    /**
     * Follows the same sequence as gotoMainFragment, for the message tab and its tag.
     */
    private void goToMessageFragment() {
        if (whichFragment == MESSAGE_FRAGMENT) {
            return;
        }
        whichFragment = MESSAGE_FRAGMENT;
        changeTextColorAndIcon();
        FragmentManager manager1 = getSupportFragmentManager();
        FragmentTransaction transaction1 = manager1.beginTransaction();
        hideAllFragment(transaction1);
        if (mAuditMessageFragment == null) {
            mAuditMessageFragment = new MessageFragment();
            transaction1.add(fl_layout.getId(), mAuditMessageFragment, TAG_MESSAGE);
        } else {
            transaction1.show(mAuditMessageFragment);
        }
        transaction1.commitAllowingStateLoss();
    }

    /**
     * Follows the same sequence as gotoMainFragment, for the schedule tab and its tag.
     */
    private void goToScheduleFragment() {
        if (whichFragment == SCHEDULE_FRAGMENT) {
            return;
        }

        whichFragment = SCHEDULE_FRAGMENT;
        changeTextColorAndIcon();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideAllFragment(transaction);
        if (mAuditScheduleFragment == null) {
            mAuditScheduleFragment = new AuditScheduleFragment();
            transaction.add(fl_layout.getId(), mAuditScheduleFragment, TAG_SCHEDULE);
        } else {
            transaction.show(mAuditScheduleFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Follows the same sequence as gotoMainFragment, for the my-center tab and its tag.
     */
    private void goToMyCenterFragment() {
        if (whichFragment == MY_CENTER_FRAGMENT) {
            return;
        }
        whichFragment = MY_CENTER_FRAGMENT;
        changeTextColorAndIcon();
        FragmentManager manager2 = getSupportFragmentManager();
        FragmentTransaction transaction2 = manager2.beginTransaction();
        hideAllFragment(transaction2);
        if (mMyCenterFragment == null) {
            mMyCenterFragment = new AuditMyCenterFragment();
            transaction2.add(fl_layout.getId(), mMyCenterFragment, TAG_MY_CENTER);
        } else {
            transaction2.show(mMyCenterFragment);
        }
        transaction2.commitAllowingStateLoss();
    }

    private void gotoTestFragment() {
        if (whichFragment == MAIN_FRAGMENT) {
            return;
        }
        whichFragment = MAIN_FRAGMENT;
        changeTextColorAndIcon();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideAllFragment(transaction);
        TestFragment testFragment = new TestFragment();
        transaction.add(fl_layout.getId(), testFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * The early return stops a repeat click from recolouring and committing a redundant
     * transaction. whichFragment must be set before changeTextColorAndIcon, which reads it. Hiding
     * all fragments first and then showing one leaves only this tab's fragment visible among the
     * four tracked ones.
     */
    private void gotoMainFragment() {
        if (whichFragment == MAIN_FRAGMENT) {
            return;
        }
        whichFragment = MAIN_FRAGMENT;
        changeTextColorAndIcon();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideAllFragment(transaction);
        // The first visit creates and tags the fragment, and later visits only show it, so each
        // tab keeps its instance and its view state while hidden.
        if (mAuditMainFragment == null) {
            mAuditMainFragment = new AuditMainFragment();
            transaction.add(fl_layout.getId(), mAuditMainFragment, TAG_MAIN);
        } else {
            transaction.show(mAuditMainFragment);
        }
        // Commits even if the activity state has already been saved, instead of throwing. A change
        // committed that way can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Queues a hide for every fragment that exists, and the null checks skip tabs never opened.
     * Hiding the fragment that is about to be shown does no harm, because its show is queued after
     * the hide in the same transaction.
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
     * Paints the tab matching whichFragment blue and the other three gray, for both text and icon.
     * For -1 or any unknown value, nothing changes.
     */
    private void changeTextColorAndIcon() {
        int blueColor = getResources().getColor(R.color.app_text_blue);
        int grayColor = getResources().getColor(R.color.app_text_7a);
        switch (whichFragment) {
            case MAIN_FRAGMENT:
                //首页
                tv_home_page.setTextColor(blueColor);
                iv_main_page.setImageResource(R.mipmap.ic_home_blue);
                tv_message.setTextColor(grayColor);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_my_center.setTextColor(grayColor);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_gray);
                tv_schedule.setTextColor(grayColor);
                iv_schedule.setImageResource(R.mipmap.ic_schedule_gray);
                break;
            case MESSAGE_FRAGMENT:
                //消息
                tv_home_page.setTextColor(grayColor);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(blueColor);
                iv_message.setImageResource(R.mipmap.ic_message_blue);
                tv_my_center.setTextColor(grayColor);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_gray);
                tv_schedule.setTextColor(grayColor);
                iv_schedule.setImageResource(R.mipmap.ic_schedule_gray);
                break;
            case MY_CENTER_FRAGMENT:
                //我的
                tv_home_page.setTextColor(grayColor);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(grayColor);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_my_center.setTextColor(blueColor);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_blue);
                tv_schedule.setTextColor(grayColor);
                iv_schedule.setImageResource(R.mipmap.ic_schedule_gray);
                break;
            case SCHEDULE_FRAGMENT:
                //任务
                tv_home_page.setTextColor(grayColor);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(grayColor);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_my_center.setTextColor(grayColor);
                iv_my_center.setImageResource(R.mipmap.ic_my_center_gray);
                tv_schedule.setTextColor(blueColor);
                iv_schedule.setImageResource(R.mipmap.ic_schedule_blue);
                break;
            default:
                break;
        }
    }

}
