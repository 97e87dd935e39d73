/*
 * Hosts the main, message and schedule fragments for this department in one FrameLayout and
 * switches between them from three bottom-bar views. Each fragment is added once, tagged with its
 * class's fully qualified name, and is only hidden or shown after that, so it keeps its state
 * across tab changes. whichFragment holds the current tab. Each switch method updates it,
 * recolours the bar with changeTextColorAndIcon, then hides every existing fragment and shows or
 * adds the chosen one in one transaction. onCreate always opens the main tab and then triggers a
 * version check.
 */
package com.valvatro.qualityassurancesystem.activity.productdepartment;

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
import com.valvatro.qualityassurancesystem.fragment.productdepartment.ProductDepartmentMainFragment;
import com.valvatro.qualityassurancesystem.fragment.productdepartment.ProductMessageFragment;
import com.valvatro.qualityassurancesystem.fragment.productdepartment.ProductScheduleFragment;

public class ProductDepartmentMainActivity extends QMBaseFragmentActivity {
    /**
     * Opens this activity as the only activity of a new task: NEW_TASK plus CLEAR_TASK finishes
     * any activities already in that task, so Back leaves the app. NEW_TASK also permits calling
     * this from a Context that is not an activity.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ProductDepartmentMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Values for whichFragment that changeTextColorAndIcon switches on; -1, the starting value,
     * matches none.
     */
    public static final int MAIN_FRAGMENT = 0;
    public static final int MESSAGE_FRAGMENT = 1;
    public static final int SCHEDULE_FRAGMENT = 2;

    /**
     * Bound by ButterKnife.bind in onCreate. fl_layout receives the tab fragments, ll_main_page,
     * rl_message and rl_schedule are the clickable tabs, and the iv/tv pairs are restyled on each
     * switch.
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
     * Beginning at -1 ensures the gotoMainFragment call in onCreate is not skipped by its early
     * return. It is not put into the saved state and starts at -1 again after recreation.
     */
    private int whichFragment = -1;
    /**
     * Null until the matching tab is first opened or the fragment is found again after a restore;
     * a null value makes the switch method add a new instance instead of showing one.
     */
    private ProductDepartmentMainFragment mProductDepartmentMainFragment;
    private ProductScheduleFragment mProductScheduleFragment;
    private ProductMessageFragment mMessageFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_product_department);
        ButterKnife.bind(this);
        // After recreation the fragment manager has already re-added these fragments. Looking them
        // up with the same class-name tags that the add calls use lets the switch methods show
        // them instead of adding duplicates. Because both sides call getName on the same class,
        // the tags stay in step.
        if (savedInstanceState != null) {
            mProductDepartmentMainFragment = (ProductDepartmentMainFragment) getSupportFragmentManager()
                    .findFragmentByTag(ProductDepartmentMainFragment.class.getName());
            mMessageFragment = (ProductMessageFragment) getSupportFragmentManager()
                    .findFragmentByTag(ProductMessageFragment.class.getName());
            mProductScheduleFragment = (ProductScheduleFragment) getSupportFragmentManager()
                    .findFragmentByTag(ProductScheduleFragment.class.getName());
        }
        // Called on every creation, restores included, so the main tab ends up visible and any
        // other recovered fragment is hidden.
        gotoMainFragment();
        // A fresh UpdateComponent is created on each onCreate, so the version check also runs
        // again after every recreation.
        UpdateComponent updateComponent = new UpdateComponent(this);
        updateComponent.checkVersion();
    }


    /**
     * Single click handler for the three tab views; choosing the tab already shown reaches a
     * switch method and returns at once.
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
        // Repeated taps on the current tab return here, so no empty transaction is committed and
        // the bar is not repainted.
        if (whichFragment == MESSAGE_FRAGMENT)
            return;
        whichFragment = MESSAGE_FRAGMENT;
        // Must follow the assignment above, since changeTextColorAndIcon reads whichFragment to
        // pick the highlighted tab.
        changeTextColorAndIcon();
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // Hiding everything and then showing or adding one fragment in the same transaction leaves
        // exactly one tab visible. For example, from main to message on the first visit, the main
        // fragment is hidden and a new ProductMessageFragment is added under its class name.
        hideAllFragment(transaction);
        if (mMessageFragment == null) {
            mMessageFragment = new ProductMessageFragment();
            transaction.add(fl_layout.getId(), mMessageFragment, ProductMessageFragment.class.getName());
        } else {
            transaction.show(mMessageFragment);
        }
        // commitAllowingStateLoss does not throw when the activity state is already saved; a
        // switch committed then may be lost if the activity is recreated.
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
        if (mProductScheduleFragment == null) {
            mProductScheduleFragment = new ProductScheduleFragment();
            transaction.add(fl_layout.getId(), mProductScheduleFragment, ProductScheduleFragment.class.getName());
        } else {
            transaction.show(mProductScheduleFragment);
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
        if (mProductDepartmentMainFragment == null) {
            mProductDepartmentMainFragment = new ProductDepartmentMainFragment();
            transaction.add(fl_layout.getId(), mProductDepartmentMainFragment, ProductDepartmentMainFragment.class.getName());
        } else {
            transaction.show(mProductDepartmentMainFragment);
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * 设置fragment为隐藏
     *
     * @param transaction 事务
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        // Each check skips a fragment that has not been created or restored yet. The fragment
        // about to be shown is hidden too, and the show later in the same transaction reverses
        // that.
        if (mProductDepartmentMainFragment != null) {
            transaction.hide(mProductDepartmentMainFragment);
        }
        if (mMessageFragment != null) {
            transaction.hide(mMessageFragment);

        }
        if (mProductScheduleFragment != null) {
            transaction.hide(mProductScheduleFragment);
        }
    }

    /**
     * 改变底部图标的颜色
     */
    private void changeTextColorAndIcon() {
        // The selected tab is drawn with app_text_blue text and a blue icon, and the other two
        // with app_text_7a text and gray icons. While whichFragment is -1 nothing matches and the
        // bar is left as the layout drew it.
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
