package com.valvatro.qualityassurancesystem.activity.auditman;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseFragmentActivity;
import com.valvatro.qualityassurancesystem.event.GoToAuditEvent;
import com.valvatro.qualityassurancesystem.fragment.SPLazyBaseFragment;
import com.valvatro.qualityassurancesystem.fragment.auditman.GoToAuditFragment;
import com.valvatro.qualityassurancesystem.view.CustomRecycleView;
import com.valvatro.qualityassurancesystem.view.SPViewPager;
import com.valvatro.qualityassurancesystem.view.TabRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 去审核: the tasks to sign in at or out of, and the assist work, on two tabs. A chosen row goes
 * on to SignInOrOutActivity through GoToAuditFragment.
 */
public class GoToAuditActivity extends QMBaseFragmentActivity {

  public static void startActivity(Context context) {
    context.startActivity(new Intent(context, GoToAuditActivity.class));
  }

  @BindView(R.id.view_line)
  View view_line;
  @BindView(R.id.rl_title_root)
  RelativeLayout rl_title_root;
  @BindView(R.id.tv_middle)
  TextView tv_middle;
  @BindView(R.id.rcv_tab_view)
  TabRecycleView rcv_tab_view;
  @BindView(R.id.viewPager)
  SPViewPager viewPager;

  private List<SPLazyBaseFragment> mFragmentList;

  private CustomRecycleView.ViewHandleListener viewHandleListener = new CustomRecycleView.ViewHandleListener() {
    @Override
    public void itemClick(int position) {
      viewPager.setCurrentItem(position);
    }
  };

  @OnClick(R.id.ll_left)
  protected void ll_left_onClick() {
    finish();
  }

  private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
      rcv_tab_view.changeTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
  };

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_go_to_audit_tabs);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);
    tv_middle.setText(getResources().getString(R.string.go_to_audit_page_title));
    rl_title_root.setBackgroundColor(Color.WHITE);
    view_line.setVisibility(View.VISIBLE);
    List<String> titles = new ArrayList<>();
    titles.add(getResources().getString(R.string.go_to_audit_page_tab_task));
    titles.add(getResources().getString(R.string.go_to_audit_page_tab_assist));
    // Tab 0 lists the tasks (nowStatus 0), tab 1 the assist work.
    mFragmentList = new ArrayList<>();
    for (int i = 0; i < titles.size(); i++) {
      GoToAuditFragment fragment = new GoToAuditFragment();
      fragment.setNowStatus(i);
      mFragmentList.add(fragment);
    }
    rcv_tab_view.refreshData(titles);
    rcv_tab_view.setViewHandleListener(viewHandleListener);
    viewPager.initView(getSupportFragmentManager(), mFragmentList);
    viewPager.addOnPageChangeListener(onPageChangeListener);
  }

  /**
   * Posted by SignInOrOutActivity once a sign-out has gone through: the list shown here is then
   * out of date, so this screen closes too.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void signOutFinish(GoToAuditEvent event) {
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
