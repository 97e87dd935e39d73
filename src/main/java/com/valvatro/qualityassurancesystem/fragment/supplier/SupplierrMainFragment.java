/*
 * Builds the supplier home screen. It has a collapsing header whose toolbar fades between two
 * layouts as the AppBarLayout scrolls, a pager of two report shortcut cards, a row of entry icons
 * that launch other screens, and a two-tab pager holding the new-task and recent-task lists.
 * mWhichPage is shared by the tab row, the task pager and the refresh path: a tap or a swipe
 * updates it and recolours the tabs, and pull-to-refresh asks only the fragment on that tab to
 * reload, which then reports back through refreshRestult to stop the animation. onCreateView must
 * run first, since it binds the views and creates the controller and child fragments the other
 * methods use.
 */
package com.valvatro.qualityassurancesystem.fragment.supplier;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.controller.SmartRefreshController;
import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListActivity;
import com.valvatro.qualityassurancesystem.activity.InspectionTaskListActivity;
import com.valvatro.qualityassurancesystem.activity.SettingActivity;
import com.valvatro.qualityassurancesystem.activity.SimpleSearchActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditScheduleActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierInspectionApplyListActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryManagerMessageShowAdapter;
import com.valvatro.qualityassurancesystem.adapter.ViewPagerForFragmentAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.MainFragmentMessageShowBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.fragment.InspectionRecentlyTaskFragment;
import com.valvatro.qualityassurancesystem.view.NoScollViewPager;
import com.valvatro.qualityassurancesystem.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing these three interfaces lets this fragment register itself as the app bar offset
 * listener and the pull-to-refresh listener, and pass itself as the callback to the children's
 * refreshData.
 */
public class SupplierrMainFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, OnRefreshListener, RefreshCallback {
    @BindView(R.id.rl_new_task)
    RelativeLayout rl_new_task;
    @BindView(R.id.view_new_task)
    View view_new_task;
    @BindView(R.id.tv_new_task)
    TextView tv_new_task;
    @BindView(R.id.rl_last_visit)
    RelativeLayout rl_last_visit;
    @BindView(R.id.view_last_visit)
    View view_last_visit;
    @BindView(R.id.tv_last_visit)
    TextView tv_last_visit;
    @BindView(R.id.umv_view)
    UPMarqueeView umv_view;
    @BindView(R.id.bg_content)
    View bg_content;
    @BindView(R.id.layout_open_top)
    View layout_open_top;
    @BindView(R.id.layout_close_top)
    View layout_close_top;
    @BindView(R.id.abl_layout)
    AppBarLayout abl_layout;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.iv_seeting)
    ImageView iv_seeting;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.bg_toolbar_open)
    View bg_toolbar_open;
    @BindView(R.id.ll_audit_product_apply)
    LinearLayout ll_audit_product_apply;
    @BindView(R.id.iv_audit_product_apply)
    ImageView iv_audit_product_apply;
    @BindView(R.id.ll_audit_product_argument)
    LinearLayout ll_audit_product_argument;
    @BindView(R.id.iv_audit_product_argument)
    ImageView iv_audit_product_argument;
    @BindView(R.id.ll_audit_product_report)
    LinearLayout ll_audit_product_report;
    @BindView(R.id.iv_audit_product_report)
    ImageView iv_audit_product_report;
    @BindView(R.id.ll_task)
    LinearLayout ll_task;
    @BindView(R.id.iv_task)
    ImageView iv_task;

    @BindView(R.id.bg_toolbar_close)
    View bg_toolbar_close;
    @BindView(R.id.srl_big_refresh)
    SmartRefreshLayout srl_big_refresh;
    @BindView(R.id.vp_task_list)
    NoScollViewPager vp_task_list;

    @BindView(R.id.vp_message_show)
    ViewPager vp_message_show;
    private AuditFactoryManagerMessageShowAdapter managerMessageShowAdapter;
    /**
     * makeViews appends to this list without clearing it, so each call adds ten more rows.
     */
    private List<View> mViewsList = new ArrayList<>();
    private
    List<MainFragmentMessageShowBean> mMessageShowList = new ArrayList<>();
    private int mWhichPage = 0;//当前是新任务页面还是最近页面
    /**
     * These values double as page indices in vp_task_list: index 0 holds mNewTaskFragment and
     * index 1 holds mRecentlyRecordFragment. Reordering the fragment list therefore means changing
     * these constants too.
     */
    private static final int NEW_TASK = 0;
    private static final int LAST_FIND = 1;


    /**
     * Kept as fields so allDataRefresh can call refreshData on whichever child matches mWhichPage.
     */
    private MainPageInspectionTaskFragment mNewTaskFragment;
    private InspectionRecentlyTaskFragment mRecentlyRecordFragment;
    private SmartRefreshController refreshController;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and then bound; ButterKnife.bind must run before any @BindView
        // field below is used.
        View rootView=inflater.inflate(R.layout.fragment_supplier_message,null);
        ButterKnife.bind(this,rootView);

        abl_layout.addOnOffsetChangedListener(this);
        iv_seeting.setVisibility(View.VISIBLE);


        // The controller wraps the refresh layout to start and stop its animation. Load-more is
        // turned off, so only a pull-down reaches onRefresh.
        refreshController = new SmartRefreshController(srl_big_refresh);
        srl_big_refresh.setOnRefreshListener(this);
        srl_big_refresh.setEnableLoadMore(false);

        // Each card carries a ready Intent to the report list filtered by state: the first card
        // for NO_PASS and the second for PASS. Their order in the list is their order in
        // vp_message_show.
        Intent intent=new Intent(getActivity(), CommonInspectionReportListActivity.class);
        intent.putExtra(CommonInspectionReportListActivity.NEED_REPORT_STATE, true);
        intent.putExtra(CommonInspectionReportListActivity.REPORT_STATE, CommonInspectionReportListActivity.NO_PASS);
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().
                getString(R.string.audit_product_no_match_report),R.mipmap.ic_audit_factory_1,
                R.mipmap.ic_audit_factory_1_bg,intent));

        Intent intent1=new Intent(getActivity(), CommonInspectionReportListActivity.class);
        intent1.putExtra(CommonInspectionReportListActivity.NEED_REPORT_STATE, true);
        intent1.putExtra(CommonInspectionReportListActivity.REPORT_STATE, CommonInspectionReportListActivity.PASS);
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().
                getString(R.string.audit_product_match_report),R.mipmap.ic_audit_factory_2
                ,R.mipmap.ic_audit_factory_2_bg,intent1));

        managerMessageShowAdapter=new AuditFactoryManagerMessageShowAdapter(getActivity(), mMessageShowList);

        // A limit of 2 keeps both cards created while swiping, and the margin spaces neighbouring
        // cards by the app padding dimension.
        vp_message_show.setOffscreenPageLimit(2);
        vp_message_show.setPageMargin((int) getResources().getDimension(R.dimen.app_layout_padding));
        vp_message_show.setAdapter(managerMessageShowAdapter);


        ArrayList<BaseFragment> mDataListsForFragment=new ArrayList<>();
        //初始化查找查询task页面
        mNewTaskFragment =MainPageInspectionTaskFragment.makeFragmentWithType(1);
        mDataListsForFragment.add(mNewTaskFragment);
        mRecentlyRecordFragment = InspectionRecentlyTaskFragment.getApplyTask();
        mDataListsForFragment.add(mRecentlyRecordFragment);

        ViewPagerForFragmentAdapter viewPagerCustomerNameAdapter=null;

        // The child fragment manager is used because these fragments are nested in this one, so
        // their lifecycle follows this fragment's.
        viewPagerCustomerNameAdapter=new
                ViewPagerForFragmentAdapter(getChildFragmentManager(),mDataListsForFragment);
        vp_task_list.setAdapter(viewPagerCustomerNameAdapter);
        // A swipe reaches the tab row only through onPageSelected, which keeps mWhichPage and the
        // tab colours in step with the visible page.
        vp_task_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mWhichPage=position;
                changeItemColorAndLine();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        return rootView;
    }
    /**
     * Inflates ten marquee rows, each opening the report details screen on tap. It appends them to
     * mViewsList and hands the whole list to umv_view.
     */
    private void makeViews() {

        for (int i = 0; i < 10; i++) {
            View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_paomadeng, null);
            headView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView tv_time = (TextView) headView.findViewById(R.id.tv_time);
            TextView tv_value = (TextView) headView.findViewById(R.id.tv_value);
            LinearLayout ll_item = (LinearLayout) headView.findViewById(R.id.ll_item);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuditFactoryReportDetailsActivity.startActivity(getActivity(),"");
                }
            });

            mViewsList.add(headView);
        }
        umv_view.setViews(mViewsList);
    }
    @OnClick({R.id.iv_search,R.id.ll_search,
            R.id.ll_task,R.id.iv_task,R.id.iv_seeting,
            R.id.iv_audit_product_apply,R.id.ll_audit_product_apply,
            R.id.iv_audit_product_argument,R.id.ll_audit_product_argument,
            R.id.iv_audit_product_report,R.id.ll_audit_product_report,
            R.id.rl_last_visit,R.id.rl_new_task})
    public void onClick(View v){
        // An icon and its container share a case, so tapping either one opens the same screen. The
        // two tab rows switch pages in place instead of starting an activity.
        switch (v.getId()){
            case R.id.rl_new_task:changePage(NEW_TASK);break;
            case R.id.rl_last_visit:changePage(LAST_FIND);
                break;
            case R.id.iv_search:
            case R.id.ll_search:
                SimpleSearchActivity.startActivityFromMainActivity(getActivity());
                break;
            case R.id.iv_audit_product_apply:
            case R.id.ll_audit_product_apply:
                SupplierInspectionApplyListActivity.startActivityForCommon(getActivity());
                break;
            case R.id.iv_audit_product_argument:
            case R.id.ll_audit_product_argument:
                AuditScheduleActivity.startActivity(getActivity());
                break;
            case R.id.iv_audit_product_report:
            case R.id.ll_audit_product_report:

                CommonInspectionReportListActivity.startActivity(getActivity());

                break;
            case R.id.iv_seeting:
                SettingActivity.startActivity(getActivity());

                break;
            // The user id is read through the application's stored user bean, so that bean and its
            // data must be set before this tap.
            case R.id.ll_task:
            case R.id.iv_task:
                InspectionTaskListActivity.startActivityForSupplier(getContext(), QualityAssuranceSystemApplication.
                        getmUserBean().getData().getUserId());
                break;

        }
    }
    /**
     * Returns early when the requested tab is already current. Otherwise it updates the state and
     * colours first and then moves the pager; setCurrentItem also fires onPageSelected, which sets
     * the same value and recolours again with no further change.
     */
    private void changePage(int whichPage){
        if(mWhichPage==whichPage){
            return;
        }
        mWhichPage=whichPage;
        changeItemColorAndLine();
        vp_task_list.setCurrentItem(whichPage);
    }
    /**
     * The selected tab gets blue text and a visible underline. The other tab gets the
     * alertdialog_line colour and an INVISIBLE underline, which still takes its space so the row
     * does not shift. Any value other than the two page constants leaves both tabs unchanged.
     */
    private void changeItemColorAndLine() {
        int blue = getResources().getColor(R.color.blue);
        int text = getResources().getColor(R.color.alertdialog_line);
        if (mWhichPage == NEW_TASK) {
            tv_new_task.setTextColor(blue);
            tv_last_visit.setTextColor(text);
            view_new_task.setVisibility(View.VISIBLE);
            view_last_visit.setVisibility(View.INVISIBLE);
        } else if (mWhichPage ==LAST_FIND) {
            tv_new_task.setTextColor(text);
            tv_last_visit.setTextColor(blue);
            view_new_task.setVisibility(View.INVISIBLE);
            view_last_visit.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onDestroy() {
        // Detaches this fragment from the app bar so the bar no longer calls back into it after
        // destruction.
        abl_layout.removeOnOffsetChangedListener(this);
        super.onDestroy();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is zero or negative while collapsing, so it is made positive first. In the
        // first half of the range the open header shows, with its background alpha rising from 0
        // to 255; in the second half the closed header shows, with alpha falling back. With a
        // range of 200: offset -50 gives 50/100*255 = 127 on the open background, offset -100
        // gives 255, and offset -150 gives (200-150)/100*255 = 127 on the closed background.
        verticalOffset = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // With a range of 0 or 1, onePart is 0. The float division then yields NaN, which the int
        // cast turns into alpha 0.
        int onePart = totalScrollRange / 2;
        if(verticalOffset <= onePart){
            layout_open_top.setVisibility(View.VISIBLE);
            layout_close_top.setVisibility(View.GONE);
            bg_toolbar_open.setBackgroundColor(Color.argb((int) ((float)verticalOffset /onePart* 255),25,131,209));
        }else{
            layout_close_top.setVisibility(View.VISIBLE);
            layout_open_top.setVisibility(View.GONE);
            bg_toolbar_close.setBackgroundColor(Color.argb((int) ((float)(totalScrollRange-verticalOffset) /onePart* 255),25,131,209));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Marks the refresh as running and then delegates to the child on the current tab. That
        // child later calls refreshRestult, with this fragment passed as its callback.
        refreshController.setRefresh(true);
        allDataRefresh();
    }
    private static final int SCAN_QR_CODE=250;

//刷新数据
    private void allDataRefresh(){
        // Only the visible tab's list reloads; the null checks skip a child that does not exist.
        if (mWhichPage == NEW_TASK) {
            if (mNewTaskFragment != null) {
                mNewTaskFragment.refreshData(this);
            }
        } else if (mWhichPage == LAST_FIND) {
            if (mRecentlyRecordFragment != null) {
                mRecentlyRecordFragment.refreshData(this);
            }
        }
    }

    @Override
    public void refreshRestult(String msg, boolean isRefreshSuccess) {

        // Returns quietly if the controller does not exist. Otherwise it stops the refresh
        // animation and passes on whether the child's reload succeeded; msg is not used here.
        if(refreshController==null) return;
        refreshController.stopGetData(isRefreshSuccess);

    }
}
