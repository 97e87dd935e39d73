/*
 * Hosts the to-do area: a ViewPager of child list fragments under four tab headers, each made of a
 * clickable container, a title and an underline. Clicks on a header go through changePage, and
 * swipes go through onPageSelected. Both record the page in mWhichPage and call
 * changeItemColorAndLine, which highlights the chosen header and dims the rest. The pager is
 * filled once, with a new-task QualityManagerNewTaskFragment and the fragment from
 * SpecialInspectionListFragment.makeWait2DoFragment, so mFragmentList holds two entries.
 */
package com.valvatro.qualityassurancesystem.fragment.qualitymanager;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.ViewPagerForFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

//质检日程
public class QualityScheduleFragment extends BaseFragment {
    
    @BindView(R.id.rl_test_report)
    RelativeLayout rl_test_report;
    @BindView(R.id.rl_special_inspection)
    RelativeLayout rl_special_inspection;
    @BindView(R.id.rl_special_return)
    RelativeLayout rl_special_return;
    @BindView(R.id.rl_return_approval)
    RelativeLayout rl_return_approval;
    @BindView(R.id.tv_return_approval)
    TextView tv_return_approval;
    @BindView(R.id.tv_special_return)
    TextView tv_special_return;
    @BindView(R.id.tv_special_inspection)
    TextView tv_special_inspection;
    @BindView(R.id.tv_test_report)
    TextView tv_test_report;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.vp_view)
    ViewPager vp_view;
    @BindView(R.id.view_return_approval)
    View view_return_approval;
    @BindView(R.id.view_test_report)
    View view_test_report;
    @BindView(R.id.view_special_return)
    View view_special_return;
    @BindView(R.id.view_special_inspection)
    View view_special_inspection;
    @BindView(R.id.iv_left)
    AppCompatImageView iv_left;
    
    //测试报告
    private static final int TEST_REPORT = 0;
    //特采检验
    private static final int SPECIAL_INSPECTION = 1;
    //特采返工
    private static final int SPECIAL_RETURN = 2;
    //放行审批
    private static final int RETURN_ARRPOVAL = 3;
    
    /**
     * Index of the selected page; -1 matches no header, so no header is highlighted until a page
     * is selected, and the first changePage call is never skipped, even for page 0.
     */
    private int mWhichPage = -1;
    
    /**
     * Survives view recreation; the isEmpty check in onCreateView adds the pages only once per
     * fragment instance.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quality_manage_schedul, null);
        ButterKnife.bind(this, view);
        // Built on every onCreateView but added only while the list is empty; its TYPE argument
        // puts it in new-task mode.
        QualityManagerNewTaskFragment testReportFragment = new QualityManagerNewTaskFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(QualityManagerNewTaskFragment.TYPE, QualityManagerNewTaskFragment.NEW_TASK);
        testReportFragment.setArguments(bundle);
    
        // onCreateView can run more than once for the same fragment when its view is rebuilt;
        // without this check the pages would be added again, giving four entries instead of two.
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(testReportFragment);
            mFragmentList.add(SpecialInspectionListFragment.makeWait2DoFragment());
        }
        tv_middle.setText(getResources().getString(R.string.waitting_to_do));
        // INVISIBLE hides the left icon while keeping its layout space.
        iv_left.setVisibility(View.INVISIBLE);
        // The child fragment manager nests the page fragments inside this fragment.
        ViewPagerForFragmentAdapter adapter = new ViewPagerForFragmentAdapter(getChildFragmentManager(), mFragmentList);
        // Keeps up to two pages on each side of the current one alive, so with two pages neither
        // is torn down when swiped away.
        vp_view.setOffscreenPageLimit(2);
        vp_view.setAdapter(adapter);
        vp_view.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    
            }
    
            @Override
            public void onPageSelected(int position) {
                mWhichPage = position;
                changeItemColorAndLine();
            }
    
            @Override
            public void onPageScrollStateChanged(int state) {
    
            }
        });
        
        return view;
    }
    
    
    @OnClick({R.id.rl_test_report, R.id.rl_return_approval, R.id.rl_special_return, R.id.rl_special_inspection})
    public void onClick(View view) {
        // Each header container maps to its own page index.
        switch (view.getId()) {
            case R.id.rl_test_report:
                changePage(TEST_REPORT);
                break;
            case R.id.rl_special_inspection:
                changePage(SPECIAL_INSPECTION);
                break;
            case R.id.rl_special_return:
                changePage(SPECIAL_RETURN);
                break;
            case R.id.rl_return_approval:
                changePage(RETURN_ARRPOVAL);
                break;
        }
    }
    
    
    //切换到第几页
    private void changePage(int position) {
        // Clicking the header of the page already shown does nothing.
        if (mWhichPage == position) {
            return;
        }
        // State and colours are updated before the pager moves; the onPageSelected that follows
        // sets the same value and repaints again.
        mWhichPage = position;
        changeItemColorAndLine();
        vp_view.setCurrentItem(position);
    }
    
    
    //改变对应的字体颜色和线的颜色
    private void changeItemColorAndLine() {
        int lightPuplu = getResources().getColor(R.color.color_puple);
        int gray = getResources().getColor(R.color.alertdialog_line);
        if (mWhichPage == TEST_REPORT) {
            tv_test_report.setTextColor(lightPuplu);
            tv_return_approval.setTextColor(gray);
            tv_special_inspection.setTextColor(gray);
            tv_special_return.setTextColor(gray);
            view_test_report.setVisibility(View.VISIBLE);
            view_return_approval.setVisibility(View.INVISIBLE);
            view_special_inspection.setVisibility(View.INVISIBLE);
            view_special_return.setVisibility(View.INVISIBLE);
            
        } else if (mWhichPage == SPECIAL_INSPECTION) {
            tv_test_report.setTextColor(gray);
            tv_return_approval.setTextColor(gray);
            tv_special_inspection.setTextColor(lightPuplu);
            tv_special_return.setTextColor(gray);
            view_test_report.setVisibility(View.INVISIBLE);
            view_return_approval.setVisibility(View.INVISIBLE);
            view_special_inspection.setVisibility(View.VISIBLE);
            view_special_return.setVisibility(View.INVISIBLE);
        } else if (mWhichPage == SPECIAL_RETURN) {
            tv_test_report.setTextColor(gray);
            tv_return_approval.setTextColor(gray);
            tv_special_inspection.setTextColor(gray);
            tv_special_return.setTextColor(lightPuplu);
            view_test_report.setVisibility(View.INVISIBLE);
            view_return_approval.setVisibility(View.INVISIBLE);
            view_special_inspection.setVisibility(View.INVISIBLE);
            view_special_return.setVisibility(View.VISIBLE);
            
        } else if (mWhichPage == RETURN_ARRPOVAL) {
            tv_test_report.setTextColor(gray);
            tv_return_approval.setTextColor(lightPuplu);
            tv_special_inspection.setTextColor(gray);
            tv_special_return.setTextColor(gray);
            view_test_report.setVisibility(View.INVISIBLE);
            view_return_approval.setVisibility(View.VISIBLE);
            view_special_inspection.setVisibility(View.INVISIBLE);
            view_special_return.setVisibility(View.INVISIBLE);
        }
    }
}
