/*
 * Builds a pending-tasks screen whose title reads from a string resource and whose left toolbar
 * icon is hidden. The centre is a ViewPager showing the fragments in mFragmentList through a
 * child-fragment adapter. Currently that is a single schedule fragment made with APPLY. The
 * fragment list is kept across view recreation, so the same page fragment is reused.
 */
package com.valvatro.qualityassurancesystem.fragment.productdepartment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvatro.minisocodelibrary.fragment.BaseFragment;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.ViewPagerForFragmentAdapter;
import com.valvatro.qualityassurancesystem.fragment.auditfactorymanager.AuditFacotrySchedulSmallFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductScheduleFragment extends BaseFragment {
    /**
     * Passed to the schedule fragment factory to choose what that page shows.
     */
    public static final int APPLY = 1;

    @BindView(R.id.rl_all)
    RelativeLayout rl_all;
    @BindView(R.id.rl_audit_factory_apply)
    RelativeLayout rl_audit_factory_apply;
    @BindView(R.id.rl_audit_factory_report)
    RelativeLayout rl_audit_factory_report;

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_audit_factory_apply)
    TextView tv_audit_factory_apply;
    @BindView(R.id.tv_audit_factory_report)
    TextView tv_audit_factory_report;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.vp_view)
    ViewPager vp_view;
    @BindView(R.id.view_audit_factory_report)
    View view_audit_factory_report;
    @BindView(R.id.view_audit_factory_apply)
    View view_audit_factory_apply;
    @BindView(R.id.view_all)
    View view_all;
    @BindView(R.id.iv_left)
    AppCompatImageView iv_left;
    private boolean hasGetData;
    private int mWhichPage = -1;
    /**
     * A field, not a local, so it survives onCreateView running again when the view is rebuilt.
     */
    private List<BaseFragment> mFragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audit_my_schedule, null);
        ButterKnife.bind(this, view);
        // The emptiness check stops a second copy of the page from being added each time the view
        // is recreated.
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(AuditFacotrySchedulSmallFragment.makeNewFragmentAndGetDate(APPLY));
        }
        tv_middle.setText(getResources().getString(R.string.waitting_to_do));
        iv_left.setVisibility(View.GONE);

        // getChildFragmentManager nests the page fragments under this fragment, so their lifecycle
        // follows this fragment rather than the activity.
        ViewPagerForFragmentAdapter adapter = new ViewPagerForFragmentAdapter(getChildFragmentManager(), mFragmentList);
        vp_view.setAdapter(adapter);
        // Keeps up to two pages on each side of the current one alive; with one page this has no
        // visible effect.
        vp_view.setOffscreenPageLimit(2);
        return view;
    }


    @Override
    public void onResume() {
        // Logs when this outer fragment resumes, which helps tell its lifecycle apart from the
        // nested page's.
        Log.d("msg","大fragment的:onResume ");
        super.onResume();
    }
}
