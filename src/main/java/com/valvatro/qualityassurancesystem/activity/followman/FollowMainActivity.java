/*
 * Hosts three tab fragments (main, message, schedule) in one FrameLayout and switches between them
 * from a bottom bar of three clickable views. Each tab fragment is created and added once under a
 * fixed string tag, and after that it is only hidden or shown, so it keeps its state while another
 * tab is up. whichFragment records the current tab. Every switch method sets it, recolours the bar
 * through changeTextColorAndIcon, then hides every known fragment and shows or adds the chosen one
 * in a single transaction. Creation always opens the main tab and then runs a version check.
 */
package com.valvatro.qualityassurancesystem.activity.followman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.valvatro.qualityassurancesystem.fragment.followman.FollowManMainFragment;
import com.valvatro.qualityassurancesystem.fragment.followman.FollowScheduleFragment;

public class FollowMainActivity extends QMBaseFragmentActivity {

    /**
     * Starts this activity as the root of a new task: NEW_TASK with CLEAR_TASK finishes whatever
     * activities the task already held, so Back from here leaves the app rather than returning to
     * the caller. NEW_TASK also lets a non-activity Context make this call.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, FollowMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Tab identifiers stored in whichFragment and matched in changeTextColorAndIcon; the initial
     * value -1 matches none of them.
     */
    public static final int MAIN_FRAGMENT = 0;
    public static final int MESSAGE_FRAGMENT = 1;
    public static final int SCHEDULE_FRAGMENT = 2;

    /**
     * Filled by ButterKnife.bind in onCreate. fl_layout is the container every tab fragment is
     * added to, the ll/rl views are the clickable tabs, and each iv/tv pair is restyled when the
     * tab changes.
     */
    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.ll_main_page)
    LinearLayout ll_main_page;
    @BindView(R.id.rl_message)
    RelativeLayout rl_message;
    @BindView(R.id.rl_schedule)
    RelativeLayout rl_schedule;
    @BindView(R.id.iv_main_page)
    ImageView iv_main_page;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.iv_schedule)
    ImageView iv_schedule;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_home_page)
    TextView tv_home_page;
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;

    /**
     * Starting at -1 means the first gotoMainFragment call in onCreate passes its early return.
     * The value is not put into the saved state, so after a recreation it begins at -1 again.
     */
    private int whichFragment = -1;
    /**
     * Each reference stays null until its tab is first opened or its fragment is found again after
     * a restore; the switch methods test for null to choose between add and show.
     */
    private FollowManMainFragment mFloowManMainFragment;
    private FollowScheduleFragment mFollowScheduleFragment;
    private MessageFragment mMessageFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_follow_man);
        ButterKnife.bind(this);
        // On recreation the fragment manager has already re-added the fragments. Looking them up
        // by the same tag strings used in the add calls stops the switch methods from adding a
        // second copy. If a tag here and in add ever differ, the lookup returns null and a
        // duplicate fragment is added.
        if (savedInstanceState != null) {
            // Keep track of tab fragments the fragment manager has already restored.
            mFloowManMainFragment = (FollowManMainFragment) getSupportFragmentManager().findFragmentByTag("FollowManMainFragment");
            mMessageFragment = (MessageFragment) getSupportFragmentManager().findFragmentByTag("MessageFragment");
            mFollowScheduleFragment = (FollowScheduleFragment) getSupportFragmentManager().findFragmentByTag("FollowScheduleFragment");
        }
        // Runs on every creation, restores included, so the main tab is shown and any other
        // recovered fragment is hidden.
        gotoMainFragment();
        // A new UpdateComponent is built each time onCreate runs, so the version check repeats on
        // every recreation too.
        UpdateComponent updateComponent = new UpdateComponent(this);
        updateComponent.checkVersion();
    }


    /**
     * One handler for all three tab views; tapping the tab that is already selected reaches a
     * switch method and stops at its early return.
     */
    @OnClick({R.id.ll_main_page, R.id.rl_message, R.id.rl_schedule})
    void onClick(View v) {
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
            default:
                break;
        }
    }

    /**
     * 切换到消息的fragment
     */
    private void goToMessageFragment() {
        // Re-selecting the current tab does nothing, which avoids an empty hide/show transaction
        // and a repeated recolour.
        if (whichFragment == MESSAGE_FRAGMENT)
            return;
        whichFragment = MESSAGE_FRAGMENT;
        // whichFragment has to be set before this call, because changeTextColorAndIcon reads it to
        // decide which tab to highlight.
        changeTextColorAndIcon();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // Hiding every existing fragment and then showing or adding one in the same transaction
        // leaves exactly one tab visible after the commit. For example, going from main to message
        // on the first visit hides the main fragment and adds a new MessageFragment tagged
        // "MessageFragment".
        hideAllFragment(transaction);
        if (mMessageFragment == null) {
            mMessageFragment = new MessageFragment();
            transaction.add(fl_layout.getId(), mMessageFragment, "MessageFragment");
        } else {
            transaction.show(mMessageFragment);
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state was
        // saved, though such a change may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 切换到调度的fragment
     */
    private void goToScheduleFragment() {
        if (whichFragment == SCHEDULE_FRAGMENT)
            return;
        whichFragment = SCHEDULE_FRAGMENT;
        changeTextColorAndIcon();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (mFollowScheduleFragment == null) {
            mFollowScheduleFragment = new FollowScheduleFragment();
            transaction.add(fl_layout.getId(), mFollowScheduleFragment, "FollowScheduleFragment");
        } else {
            transaction.show(mFollowScheduleFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 切换到主页的fragment
     */
    private void gotoMainFragment() {
        if (whichFragment == MAIN_FRAGMENT)
            return;
        whichFragment = MAIN_FRAGMENT;
        changeTextColorAndIcon();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        hideAllFragment(transaction);
        if (mFloowManMainFragment == null) {
            mFloowManMainFragment = new FollowManMainFragment();
            transaction.add(fl_layout.getId(), mFloowManMainFragment, "FollowManMainFragment");
        } else {
            transaction.show(mFloowManMainFragment);
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * 设置fragment为隐藏
     *
     * @param transaction 事务
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        // The null checks are needed because a tab fragment exists only after its first visit or a
        // restore. The fragment about to be shown is also hidden here, and the later show in the
        // same transaction reverses that.
        if (mFloowManMainFragment != null) {
            transaction.hide(mFloowManMainFragment);
        }
        if (mMessageFragment != null) {
            transaction.hide(mMessageFragment);

        }
        if (mFollowScheduleFragment != null) {
            transaction.hide(mFollowScheduleFragment);
        }
    }

    /**
     * 改变底部图标的颜色
     */
    private void changeTextColorAndIcon() {
        // The selected tab gets app_text_blue text and a blue icon, and the other two get
        // app_text_7a text and gray icons. With whichFragment at -1 no case matches and the bar
        // keeps its layout styling.
        int textColorBlue = getResources().getColor(R.color.app_text_blue);
        int textColorBlack = getResources().getColor(R.color.app_text_7a);
        switch (whichFragment) {
            case MAIN_FRAGMENT:
                tv_home_page.setTextColor(textColorBlue);
                iv_main_page.setImageResource(R.mipmap.ic_home_blue);

                tv_message.setTextColor(textColorBlack);
                iv_message.setImageResource(R.mipmap.ic_message_gray);

                tv_schedule.setTextColor(textColorBlack);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_gray);
                break;
            case MESSAGE_FRAGMENT:
                tv_home_page.setTextColor(textColorBlack);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);

                tv_message.setTextColor(textColorBlue);
                iv_message.setImageResource(R.mipmap.ic_message_blue);

                tv_schedule.setTextColor(textColorBlack);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_gray);
                break;
            case SCHEDULE_FRAGMENT:
                tv_home_page.setTextColor(textColorBlack);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);

                tv_message.setTextColor(textColorBlack);
                iv_message.setImageResource(R.mipmap.ic_message_gray);

                tv_schedule.setTextColor(textColorBlue);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_blue);
                break;
            default:
                break;
        }
    }
}
