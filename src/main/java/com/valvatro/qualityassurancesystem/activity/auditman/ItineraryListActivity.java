/*
 * Shows itinerary lists in four tabs under a white title bar, each tab backed by its own
 * ItineraryListFragment in a swipeable pager. onCreate builds the fragments from the tab titles,
 * hands them to the pager and links the tab strip and the pager both ways: a tab click moves the
 * pager, and a page change highlights the tab. An ItineraryListRefreshEvent posted on the default
 * EventBus reloads only the fragment on screen. The activity is registered for events from
 * onCreate to onDestroy.
 */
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
import com.valvatro.qualityassurancesystem.event.ItineraryListRefreshEvent;
import com.valvatro.qualityassurancesystem.fragment.SPLazyBaseFragment;
import com.valvatro.qualityassurancesystem.fragment.auditman.ItineraryListFragment;
import com.valvatro.qualityassurancesystem.view.CustomRecycleView;
import com.valvatro.qualityassurancesystem.view.SPViewPager;
import com.valvatro.qualityassurancesystem.view.TabRecycleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ItineraryListActivity extends QMBaseFragmentActivity {

  public static void startActivity(Context context) {
    context.startActivity(new Intent(context, ItineraryListActivity.class));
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

  /**
   * A tab strip click moves the pager, and the pager's own listener then calls changeTab, so both
   * end on the same index.
   */
  private CustomRecycleView.ViewHandleListener viewHandleListener = new CustomRecycleView.ViewHandleListener() {
    @Override
    public void itemClick(int position) {
      switchTab(position);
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
    setContentView(R.layout.activity_go_to_audit);
    ButterKnife.bind(this);
    // Registered here and unregistered in onDestroy, so refresh events arrive only during that
    // span.
    EventBus.getDefault().register(this);
    StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);
    tv_middle.setText("行程列表");
    rl_title_root.setBackgroundColor(Color.WHITE);
    view_line.setVisibility(View.VISIBLE);
    // The order of these titles fixes the status each fragment gets in initFragment: index 0 gets
    // 4, and indexes 1 to 3 get 1, 2 and 3.
    List<String> titles = new ArrayList<String>() {{
      add("全部");
      add("待办");
      add("进行中");
      add("已完成");
    }};
    // The fragment list must exist before the pager is initialised with it below, or the pager
    // would receive null.
    initFragment(titles);
    rcv_tab_view.refreshData(titles);
    rcv_tab_view.setViewHandleListener(viewHandleListener);
    viewPager.initView(getSupportFragmentManager(), mFragmentList);
    viewPager.addOnPageChangeListener(onPageChangeListener);
  }

  private void initFragment(List<String> titles) {
    // Appends to any existing list rather than replacing it, so each call adds one fragment per
    // title.
    if (mFragmentList == null) {
      mFragmentList = new ArrayList<>();
    }
    for (int i = 0; i < titles.size(); i++) {
      ItineraryListFragment fragment = new ItineraryListFragment();
      if (i == 0) {
        fragment.setNowStatus(4);
      } else if (i == 1) {
        fragment.setNowStatus(1);
      } else if (i == 2) {
        fragment.setNowStatus(2);
      } else {
        fragment.setNowStatus(3);
      }
      mFragmentList.add(fragment);

    }
  }

  private void switchTab(int position) {
    viewPager.setCurrentItem(position);
  }

  /**
   * Runs on the main thread. The cast holds because initFragment fills the list only with
   * ItineraryListFragment, and the pager's current index picks the page on screen.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshData(ItineraryListRefreshEvent refreshEvent) {
    ((ItineraryListFragment) mFragmentList.get(viewPager.getCurrentItem())).refreshData();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
