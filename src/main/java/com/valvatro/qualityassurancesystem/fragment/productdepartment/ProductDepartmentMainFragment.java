/*
 * Builds the product department home screen, which has a collapsing header, a pager of three
 * overdue/alert cards, and a two-tab pager holding a schedule list and a recent-record list. The
 * AppBarLayout offset drives which header bar shows and how opaque it is. Tab clicks and page
 * swipes both go through mWhichPage, which changeItemColorAndLine reads to colour the tab labels
 * and move the underline. A pull-to-refresh asks only the child fragment of the current tab to
 * reload, passing this fragment as the RefreshCallback. refreshRestult then tells the
 * SmartRefreshController how the refresh ended.
 */
package com.valvatro.qualityassurancesystem.fragment.productdepartment;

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
import com.valvatro.qualityassurancesystem.activity.AuditFactoryApplyListActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportDetailsActivity;
import com.valvatro.qualityassurancesystem.activity.AuditFactoryReportListActivity;
import com.valvatro.qualityassurancesystem.activity.CommonInspectionReportListWithAllStateActivity;
import com.valvatro.qualityassurancesystem.activity.SettingActivity;
import com.valvatro.qualityassurancesystem.activity.SimpleSearchActivity;
import com.valvatro.qualityassurancesystem.activity.SupplierListActivity;
import com.valvatro.qualityassurancesystem.adapter.AuditFactoryManagerMessageShowAdapter;
import com.valvatro.qualityassurancesystem.adapter.ViewPagerForFragmentAdapter;
import com.valvatro.qualityassurancesystem.bean.MainFragmentMessageShowBean;
import com.valvatro.qualityassurancesystem.controller.callback.RefreshCallback;
import com.valvatro.qualityassurancesystem.fragment.AuditFactoryRecentlyRecordFragment;
import com.valvatro.qualityassurancesystem.fragment.auditfactorymanager.AuditFacotrySchedulSmallFragment;
import com.valvatro.qualityassurancesystem.view.NoScollViewPager;
import com.valvatro.qualityassurancesystem.view.UPMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProductDepartmentMainFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener, OnRefreshListener,RefreshCallback {
    @BindView(R.id.abl_layout)
    AppBarLayout abl_layout;
    @BindView(R.id.layout_open_top)
    View layout_open_top;
    @BindView(R.id.layout_close_top)
    View layout_close_top;
    @BindView(R.id.bg_toolbar_open)
    View bg_toolbar_open;
    @BindView(R.id.bg_toolbar_close)
    View bg_toolbar_close;
    @BindView(R.id.bg_content)
    View bg_content;
    @BindView(R.id.umv_view)
    UPMarqueeView umv_view;
    /**
     * Rows for the UPMarqueeView. makeViews appends to this list and never clears it.
     */
    private List<View> mViewsList=new ArrayList<>();//自定义循环View
    @BindView(R.id.ll_supplier)
    LinearLayout ll_supplier;//商家列表
    @BindView(R.id.iv_supplier)
    ImageView iv_supplier;
    @BindView(R.id.ll_audit_factory_application)
    LinearLayout ll_audit_factory_application;//审厂申请
    @BindView(R.id.iv_audit_factory_application)
    ImageView iv_audit_factory_application;
    @BindView(R.id.ll_audit_factory_report)
    LinearLayout ll_audit_factory_report;//审厂报告
    @BindView(R.id.iv_audit_factory_report)
    ImageView iv_audit_factory_report;
    @BindView(R.id.ll_audit_product_report)
    LinearLayout ll_audit_product_report;//查货报告
    @BindView(R.id.iv_audit_product_report)
    ImageView iv_audit_product_report;
    @BindView(R.id.ll_check_report)
    LinearLayout ll_check_report;//查厂报告
    @BindView(R.id.iv_check_report)
    ImageView iv_check_report;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;//搜索
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_seeting)
    ImageView iv_seeting;//设置
    @BindView(R.id.vp_message_show)
    ViewPager vp_message_show;
    /**
     * Backing data for vp_message_show. It is filled once in onCreateView with three cards, in a
     * fixed order.
     */
    private List<MainFragmentMessageShowBean> mMessageShowList=new ArrayList<>();
    private AuditFactoryManagerMessageShowAdapter managerMessageShowAdapter;//消息提示
    @BindView(R.id.rl_new_task)
    RelativeLayout rl_new_task;//最新调度
    @BindView(R.id.rl_last_visit)
    RelativeLayout rl_last_visit;//最近见证
    @BindView(R.id.tv_new_task)
    TextView tv_new_task;//最新调度
    @BindView(R.id.tv_last_visit)
    TextView tv_last_visit;//最近见证
    @BindView(R.id.view_new_task)
    View view_new_task;//最新调度
    @BindView(R.id.view_last_visit)
    View view_last_visit;//最近见证
    @BindView(R.id.vp_task_list)
    NoScollViewPager vp_task_list;//最新调度
    /**
     * Also kept outside the pager adapter so that page selection and refresh can call the child
     * fragments directly. Each call is guarded against null.
     */
    private AuditFacotrySchedulSmallFragment mNewTaskFragment;//最新调度fragment
    private AuditFactoryRecentlyRecordFragment mRecentlyRecordFragment;//最近见证

    /**
     * A value of -1 means no tab has been chosen yet. changeItemColorAndLine does nothing for it,
     * allDataRefresh treats it as the first tab, and changePage(0) still runs because -1 differs from 0.
     */
    private int mWhichPage=-1;
    /**
     * Page indexes in vp_task_list. They match the order the fragments are added in onCreateView.
     */
    private static final int NEW_TASK=0;//新有任务
    private static final int LAST_FIND=1;//最近见证
    private static final int SCAN_QR_CODE=250;
    @BindView(R.id.srl_big_refresh)
    SmartRefreshLayout srl_big_refresh;
    private SmartRefreshController refreshController;//SmartRefreshLayout辅助类

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, any layout params on the root of the layout file are not applied at
        // inflation.
        View view= inflater.inflate(R.layout.fragment_product_department_main,null);
        ButterKnife.bind(this,view);
        // Registered here and removed in onDestroy, so each created view adds exactly one
        // listener.
        abl_layout.addOnOffsetChangedListener(this);
        iv_seeting.setVisibility(View.VISIBLE);
        refreshController=new SmartRefreshController(srl_big_refresh);
        srl_big_refresh.setOnRefreshListener(this);
        // Only pull-down refresh is used. Load-more is turned off for the whole page.
        srl_big_refresh.setEnableLoadMore(false);
        //初始化消息数据
        Intent intent=new Intent(getActivity(),SupplierListActivity.class);
        intent.putExtra("overCheckDeadline",true);
        Intent intent1=new Intent(getActivity(),SupplierListActivity.class);
        intent1.putExtra("overAbarbDeadline",true);
        mMessageShowList.clear();
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().getString(R.string.audit_factory_time_out_supplier),
                R.mipmap.ic_audit_factory_1,R.mipmap.ic_audit_factory_1_bg,intent));//逾期审厂供应商数量
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().getString(R.string.change_time_out_supplier),
                R.mipmap.ic_audit_factory_2,R.mipmap.ic_audit_factory_2_bg,intent1));//逾期整改供应商数量
        mMessageShowList.add(MainFragmentMessageShowBean.getInstance(getResources().getString(R.string.audit_factory_progress_error),
                R.mipmap.ic_audit_factory_3,R.mipmap.ic_audit_factory_3_bg,AuditFactoryApplyListActivity.class));//进度有误申请
        managerMessageShowAdapter=new AuditFactoryManagerMessageShowAdapter(getActivity(),mMessageShowList);
        // For three cards this gives a limit of 2, so every card stays attached while the user
        // pages between them.
        vp_message_show.setOffscreenPageLimit(mMessageShowList.size()-1);
        vp_message_show.setPageMargin((int) getResources().getDimension(R.dimen.app_layout_padding));
        vp_message_show.setAdapter(managerMessageShowAdapter);
        //最新调度
        List<BaseFragment> list=new ArrayList<>();
        // Order matters: the schedule fragment goes in at index 0 (NEW_TASK) and the record
        // fragment at index 1 (LAST_FIND).
        mNewTaskFragment=AuditFacotrySchedulSmallFragment.maekNewTaskFragment();
        list.add(mNewTaskFragment);
        mRecentlyRecordFragment=new AuditFactoryRecentlyRecordFragment();
        list.add(mRecentlyRecordFragment);
        ViewPagerForFragmentAdapter adapter=new ViewPagerForFragmentAdapter(getChildFragmentManager(),list);
        vp_task_list.setAdapter(adapter);
        vp_task_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps mWhichPage in step when the page changes by swipe or by setCurrentItem.
                // allDataRefresh then refreshes the page that is actually visible.
                mWhichPage=position;
                changeItemColorAndLine();
                // The record tab gets its first data load only when it is selected, not when the
                // pager is built.
                if (position==LAST_FIND){
                    if (mRecentlyRecordFragment!=null) mRecentlyRecordFragment.refreshDataWhenFirstCome();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    /**
     * 制作UP跑马灯显示的Item
     */
    private void makeViews() {
        // Inflates ten marquee rows, each filling the width. Clicking any row opens the report
        // details screen with an empty string argument.
        for (int i=0;i<10;i++){
            View view=LayoutInflater.from(getActivity()).inflate(R.layout.item_paomadeng,null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView tv_time=(TextView) view.findViewById(R.id.tv_time);
            TextView tv_value=(TextView) view.findViewById(R.id.tv_value);
            LinearLayout ll_item=(LinearLayout) view.findViewById(R.id.ll_item);
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuditFactoryReportDetailsActivity.startActivity(getActivity(),"");
                }
            });
            mViewsList.add(view);
        }
        umv_view.setViews(mViewsList);
    }

    /**
     * One handler for all bound header shortcuts and both tab headers. Each layout and its icon
     * lead to the same action, and ids matching no branch do nothing.
     */
    @OnClick({R.id.ll_supplier,R.id.iv_supplier,R.id.ll_audit_factory_application,R.id.iv_audit_factory_application,R.id.ll_audit_factory_report,R.id.iv_audit_factory_report,R.id.ll_audit_product_report,R.id.iv_audit_product_report,R.id.ll_check_report,R.id.iv_check_report,R.id.ll_search ,R.id.iv_search , R.id.iv_seeting,R.id.rl_new_task,R.id.rl_last_visit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_new_task) {
            // Tab headers go through changePage rather than the pager. This way the colours update
            // at once and a click on the current tab does nothing.
            changePage(0);
        } else if (id == R.id.rl_last_visit) {
            changePage(1);
        } else if (id == R.id.ll_search || id == R.id.iv_search) {
            //搜索
            SimpleSearchActivity.startActivityFromMainActivity(getActivity());
        } else if (id == R.id.iv_seeting) {
            //设置
            SettingActivity.startActivity(getActivity());
        } else if (id == R.id.ll_audit_factory_application || R.id.iv_audit_factory_application == id) {
            //审厂申请
            AuditFactoryApplyListActivity.startActivity(getActivity());
        } else if (id == R.id.ll_audit_factory_report || R.id.iv_audit_factory_report == id) {
            //审厂报告
            AuditFactoryReportListActivity.startActivity(getActivity());
        } else if (id == R.id.ll_audit_product_report || R.id.iv_audit_product_report == id) {
            //查货报告
            CommonInspectionReportListWithAllStateActivity.startActivityFromProductDepartment(getActivity());
        }
    }

    /**
     * 切换页面
     * @param page
     */
    private void changePage(int page){
        // Returning early avoids redrawing the tab and re-setting the pager when the tab is
        // already shown. Because mWhichPage starts at -1, the first click on either tab always
        // goes through.
        if (mWhichPage==page) return;
        mWhichPage=page;
        changeItemColorAndLine();
        // When the item really changes, ViewPager also calls onPageSelected. That sets mWhichPage
        // to the same value again and, for page 1, starts the record tab's first load.
        vp_task_list.setCurrentItem(page);
    }

    /**
     * 改变线及字体颜色
     */
    private void changeItemColorAndLine(){
        int blueColor=getResources().getColor(R.color.blue);
        int haveColor=getResources().getColor(R.color.alertdialog_line);
        // Any value other than 0 or 1, such as the initial -1, leaves the labels and underlines as
        // the layout set them.
        if (mWhichPage==NEW_TASK){
            tv_new_task.setTextColor(blueColor);
            tv_last_visit.setTextColor(haveColor);
            view_new_task.setVisibility(View.VISIBLE);
            view_last_visit.setVisibility(View.INVISIBLE);
        }else if (mWhichPage==LAST_FIND){
            tv_new_task.setTextColor(haveColor);
            tv_last_visit.setTextColor(blueColor);
            view_new_task.setVisibility(View.INVISIBLE);
            view_last_visit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        abl_layout.removeOnOffsetChangedListener(this);
        super.onDestroy();

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports zero or a negative value as it collapses, so the absolute value
        // gives the distance collapsed.
        verticalOffset = Math.abs(verticalOffset);
        int totalScrollRange =appBarLayout.getTotalScrollRange();
        int h = totalScrollRange/2;
        int alpha;
        // Example with a total range of 400 (h = 200): at offset 100 the open bar shows with alpha
        // 127. At offset 200 it is fully opaque at 255. At offset 300 the closed bar takes over
        // with alpha 127, fading to 0 at full collapse (400). If the range is 0, 0/0 gives NaN,
        // and the int cast turns it into alpha 0.
        if (verticalOffset <= h){
            layout_open_top.setVisibility(View.VISIBLE);
            layout_close_top.setVisibility(View.GONE);
            alpha = (int)(((float)verticalOffset/h)*255);
            // The RGB parts stay fixed; only the alpha changes with scroll.
            bg_toolbar_open.setBackgroundColor(Color.argb(alpha,25,131,209));
        }else{
            layout_close_top.setVisibility(View.VISIBLE);
            layout_open_top.setVisibility(View.GONE);
            alpha = (int)(((float)(totalScrollRange-verticalOffset)/h)*255);
            bg_toolbar_close.setBackgroundColor(Color.argb(alpha,25,131,209));
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The controller is told a refresh has started. refreshRestult ends it once the child
        // fragment reports back.
        refreshController.setRefresh(true);
        allDataRefresh();
    }

    private void allDataRefresh(){
        // -1 counts as the schedule tab because that is the page the pager shows before any tab is
        // picked.
        if (mWhichPage==NEW_TASK||mWhichPage==-1){
            // Passing this as the callback means the child's result comes back through
            // refreshRestult.
            if (mNewTaskFragment!=null) mNewTaskFragment.refreshData(this);
        }else if (mWhichPage==LAST_FIND){
            if (mRecentlyRecordFragment!=null) mRecentlyRecordFragment.refreshData(this);
        }
    }

    @Override
    public void refreshRestult(String error, boolean isRefreshSuccess) {
        // Guards against a result arriving when no controller exists. The controller is only
        // created in onCreateView.
        if (refreshController==null) return;
        refreshController.stopGetData(isRefreshSuccess);
    }
}
