/*
 * Hosts the supplier home screen, which has three tabs (home, messages and schedule) that swap
 * fragments inside one FrameLayout. Each tab's fragment is created on the first visit to that tab
 * and added with its class name as tag. After that it is only hidden and shown, so its state lasts
 * across tab switches. whichFragment holds the current tab, and each switch method checks it
 * first. It then recolours the bar, hides every known fragment and shows or adds the target, all
 * in one transaction. onCreate recovers the fragments the framework restored, using those tags,
 * before it opens the home tab.
 */
package com.valvatro.qualityassurancesystem.activity.supplier;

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
import com.valvatro.qualityassurancesystem.fragment.auditfactorymanager.AuditFactoryManagerMessageFragment;
import com.valvatro.qualityassurancesystem.fragment.supplier.SupplierScheduleFragment;
import com.valvatro.qualityassurancesystem.fragment.supplier.SupplierrMainFragment;

public class SupplierMainActivity extends QMBaseFragmentActivity {
    /**
     * Tab indices stored in whichFragment and switched on in changeTextColorAndIcon.
     */
    public static final int MAIN_FRAGMENT = 0;
    public static final int MESSAGE_FRAGMENT = 1;
    public static final int SCHEDULE_FRAGMENT = 2;
    public static final int MY_CENTER_FRAGMENT = 3;
    /**
     * Cached tab fragments; each stays null until its tab is first opened or until onCreate finds
     * a restored copy, and hideAllFragment skips the null ones.
     */
    private SupplierrMainFragment mSupplierMainFragment;
    private AuditFactoryManagerMessageFragment mAuditMessageFragment;
    private SupplierScheduleFragment mAuditScheduleFragment;
    /**
     * -1 matches no tab, so the gotoMainFragment call in onCreate gets past its early-return guard
     * and really shows the home tab.
     */
    private int whichFragment = -1;

    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.iv_schedule)
    ImageView iv_schedule;
    @BindView(R.id.iv_main_page)
    ImageView iv_main_page;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_home_page)
    TextView tv_home_page;
    @BindView(R.id.tv_schedule)
    TextView tv_schedule;
    @BindView(R.id.ll_main_page)
    LinearLayout ll_main_page;
    @BindView(R.id.rl_message)
    RelativeLayout rl_message;
    @BindView(R.id.rl_schedule)
    RelativeLayout rl_schedule;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_supplier);
        ButterKnife.bind(this);
        // After recreation the fragment manager has restored the tab fragments; reuse them.
        FragmentManager fm = getSupportFragmentManager();
        // These lookup tags must equal the tags used in the add calls below; on a mismatch the
        // field stays null, and a second copy of the fragment would be added on top of the
        // restored one.
        mSupplierMainFragment = (SupplierrMainFragment) fm.findFragmentByTag(SupplierrMainFragment.class.getName());
        mAuditMessageFragment = (AuditFactoryManagerMessageFragment) fm.findFragmentByTag(AuditFactoryManagerMessageFragment.class.getName());
        mAuditScheduleFragment = (SupplierScheduleFragment) fm.findFragmentByTag(SupplierScheduleFragment.class.getName());
        // Runs after the lookups so that hideAllFragment also hides any restored message or
        // schedule fragment before home is shown.
        gotoMainFragment();
        new UpdateComponent(this).checkVersion();
    }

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
        }
    }

    private void goToMessageFragment() {
        if (whichFragment == MESSAGE_FRAGMENT) {
            return;
        }
        // whichFragment must be set before changeTextColorAndIcon, because that method reads it to
        // choose which tab turns blue.
        whichFragment = MESSAGE_FRAGMENT;
        changeTextColorAndIcon();
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (mAuditMessageFragment == null) {
            mAuditMessageFragment = new AuditFactoryManagerMessageFragment();
            // The class-name tag is what onCreate searches for after recreation.
            fragmentTransaction.add(fl_layout.getId(), mAuditMessageFragment, AuditFactoryManagerMessageFragment.class.getName());
        } else {
            fragmentTransaction.show(mAuditMessageFragment);
        }
        // commitAllowingStateLoss lets the switch go ahead even after the activity's state has
        // been saved; a switch made then is simply absent from that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same steps as goToMessageFragment, for the schedule tab.
     */
    private void goToScheduleFragment() {
        if (whichFragment == SCHEDULE_FRAGMENT) {
            return;
        }
        whichFragment = SCHEDULE_FRAGMENT;
        changeTextColorAndIcon();
        android.support.v4.app.FragmentManager fm = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
        hideAllFragment(fragmentTransaction);
        if (mAuditScheduleFragment == null) {
            mAuditScheduleFragment = new SupplierScheduleFragment();
            fragmentTransaction.add(fl_layout.getId(), mAuditScheduleFragment, SupplierScheduleFragment.class.getName());
        } else {
            fragmentTransaction.show(mAuditScheduleFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 首页
     */
    private void gotoMainFragment() {
        if (whichFragment == MAIN_FRAGMENT) {
            return;
        }
        whichFragment = MAIN_FRAGMENT;
        changeTextColorAndIcon();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Hiding every fragment and then showing or adding the target in the same transaction
        // leaves exactly one tab visible after the commit, even though the hide list includes the
        // target itself.
        hideAllFragment(fragmentTransaction);
        if (mSupplierMainFragment == null) {
            mSupplierMainFragment = new SupplierrMainFragment();
            fragmentTransaction.add(fl_layout.getId(), mSupplierMainFragment, SupplierrMainFragment.class.getName());
        } else {
            fragmentTransaction.show(mSupplierMainFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SupplierMainActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes any activities already in the task, so this
        // screen becomes its root; it also lets a non-activity Context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * 隐藏所有的Fragment
     *
     * @param transaction
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        // The fragment about to be shown is hidden here too; the show call that follows in the
        // same transaction reverses that.
        if (mSupplierMainFragment != null) {
            transaction.hide(mSupplierMainFragment);
        }
        if (mAuditMessageFragment != null) {
            transaction.hide(mAuditMessageFragment);
        }
        if (mAuditScheduleFragment != null) {
            transaction.hide(mAuditScheduleFragment);
        }
    }

    private void changeTextColorAndIcon() {
        // The selected tab gets blue text and the blue icon, and the others get gray; e.g.
        // whichFragment == SCHEDULE_FRAGMENT turns only tv_schedule and iv_schedule blue. A value
        // no case matches, such as the initial -1, leaves the bar unchanged.
        int blue = getResources().getColor(R.color.app_text_blue);
        int gray = getResources().getColor(R.color.app_text_7a);
        switch (whichFragment) {
            case MAIN_FRAGMENT:
                tv_home_page.setTextColor(blue);
                iv_main_page.setImageResource(R.mipmap.ic_home_blue);
                tv_message.setTextColor(gray);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_schedule.setTextColor(gray);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_gray);
                break;
            case MESSAGE_FRAGMENT:
                tv_home_page.setTextColor(gray);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(blue);
                iv_message.setImageResource(R.mipmap.ic_message_blue);
                tv_schedule.setTextColor(gray);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_gray);
                break;
            case SCHEDULE_FRAGMENT:
                tv_home_page.setTextColor(gray);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(gray);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_schedule.setTextColor(blue);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_blue);
                break;
            case MY_CENTER_FRAGMENT:
                tv_home_page.setTextColor(gray);
                iv_main_page.setImageResource(R.mipmap.ic_home_gray);
                tv_message.setTextColor(gray);
                iv_message.setImageResource(R.mipmap.ic_message_gray);
                tv_schedule.setTextColor(gray);
                iv_schedule.setImageResource(R.mipmap.ic_wait_to_do_gray);
                break;
            default:
                break;
        }
    }
}
