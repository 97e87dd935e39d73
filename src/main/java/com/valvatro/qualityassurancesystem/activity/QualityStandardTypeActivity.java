/*
 * Shows quality-system categories as a horizontal row of tabs. Below them it lists the standards
 * of the selected category, split into two groups chosen by the rl_country_inside and
 * rl_country_outside tabs. onCreate starts one request for the whole category tree. onSuceed
 * stores the top level in mList, selects the first category and simulates a click on the inside
 * tab. Each tab or category change then goes through getDetailData, which rebuilds mDetailList
 * from the cached tree without a new request. whichCategory and whichType together name what is on
 * screen, and both are reset before a simulated click so the early returns don't stop it. Tapping
 * a detail row opens QualityStandardActivity for that row's id.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.QualityStandardDetailTypeAdapter;
import com.valvatro.qualityassurancesystem.adapter.QualityStandardTypeAdapter;
import com.valvatro.qualityassurancesystem.bean.CategoryListBean;
import com.valvatro.qualityassurancesystem.model.detection.impl.GetCategoryListImpl;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 质量体系界面
 */
public class QualityStandardTypeActivity extends QMBaseActivity implements OnRecycleViewItemClickListener, NetworkConnectCallback<BaseBean> {

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;

    @BindView(R.id.rcv_view)
    RecyclerView rcv_view;
    @BindView(R.id.rl_country_inside)
    RelativeLayout rl_country_inside;
    @BindView(R.id.tv_country_inside)
    TextView tv_country_inside;
    @BindView(R.id.view_country_inside)
    View view_country_inside;
    @BindView(R.id.rl_country_outside)
    RelativeLayout rl_country_outside;
    @BindView(R.id.tv_country_outside)
    TextView tv_country_outside;
    @BindView(R.id.view_country_outside)
    View view_country_outside;

    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srl_refresh_layout;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.view_no_data)
    View view_no_data;
    @BindView(R.id.view_connect_fail)
    View view_connect_fail;
    @BindView(R.id.view_refresh)
    View view_refresh;

    private Context mContext;
    private QualityStandardTypeAdapter mAdapter;
    private QualityStandardDetailTypeAdapter mDetailAdapter;
    /**
     * Top-level categories drawn by rv_type, and also the cached tree that getDetailData reads, so
     * it must be filled before a tab click has any effect.
     */
    private List<CategoryListBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Rows for the current category and tab, shared with mDetailAdapter and refilled in place.
     */
    private List<CategoryListBean.DataBean.ListBean.QualityCategoryListBeanX.QualityCategoryListBean> mDetailList = new ArrayList<>();
    private static final String GET_CATEGORT_LIST = "GET_CATEGORT_LIST";
    /**
     * 1 for the inside tab, 2 for the outside tab, compared with each group's order value. It is 0
     * before the first tab click and is set to -1 to force the next inside click to run.
     */
    private int whichType;
    /**
     * Index into mList of the selected category. It is -1 until the first successful load, which
     * makes getDetailData return without doing anything.
     */
    private int whichCategory = -1;

    /**
     * Request code passed to SimpleSearchActivity when the search button is tapped.
     */
    private static final int SEARCH_CODE = 250;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, QualityStandardTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_standard_type);
        ButterKnife.bind(this);
        mContext = this;
        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.quality_standand));

        StatusTitleUtils.setStatuesColor(QualityStandardTypeActivity.this, Color.WHITE, true);
        rl_title_root.setBackgroundColor(Color.WHITE);
        iv_right.setImageResource(R.mipmap.ic_search_gray);
        iv_right.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);

        mAdapter = new QualityStandardTypeAdapter(mContext, mList, this);
        rv_type.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Horizontal, so the categories sit in one scrolling row of tabs.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_type.setLayoutManager(layoutManager);

        mDetailAdapter = new QualityStandardDetailTypeAdapter(mContext, mDetailList, new OnRecycleViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes mDetailList, the same list the detail adapter draws.
                CategoryListBean.DataBean.ListBean.QualityCategoryListBeanX.QualityCategoryListBean bean = mDetailList.get(position);
                String qualityCategoryId = bean.getQualityCategoryId();
                QualityStandardActivity.startActivity(mContext, qualityCategoryId);
            }
        });
        rcv_view.setAdapter(mDetailAdapter);
        rcv_view.setLayoutManager(new LinearLayoutManager(mContext));

        // Refresh and load-more are both off, so the category tree is fetched only once, from
        // onCreate.
        srl_refresh_layout.setEnableLoadMore(false);
        srl_refresh_layout.setEnableRefresh(false);
        getCategoryList();
    }

    private void getCategoryList() {
        mLoadingController.show();
        new GetCategoryListImpl(GET_CATEGORT_LIST).GetList(this);
    }

    @OnClick({R.id.ll_left, R.id.ll_right, R.id.rl_country_inside, R.id.rl_country_outside})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                SimpleSearchActivity.startActivityFromList(QualityStandardTypeActivity.this, SEARCH_CODE);
                break;
            case R.id.rl_country_inside:
                // Tapping the tab that is already active does nothing. onSuceed and onItemClick
                // set whichType to -1 first, so their simulated click passes this check.
                if (whichType == 1) {
                    return;
                }
                whichType = 1;
                view_country_inside.setVisibility(View.VISIBLE);
                view_country_outside.setVisibility(View.INVISIBLE);
                tv_country_inside.setTextColor(ContextResouceUils.getColorFromResource(mContext, R.color.blue));
                tv_country_outside.setTextColor(ContextResouceUils.getColorFromResource(mContext, R.color.color_deep_gray));
                // Marker, text colour and whichType are updated before getDetailData, which reads
                // whichType to filter.
                getDetailData();
                break;
            case R.id.rl_country_outside:
                if (whichType == 2) {
                    return;
                }
                whichType = 2;
                view_country_inside.setVisibility(View.INVISIBLE);
                view_country_outside.setVisibility(View.VISIBLE);
                tv_country_inside.setTextColor(ContextResouceUils.getColorFromResource(mContext, R.color.color_deep_gray));
                tv_country_outside.setTextColor(ContextResouceUils.getColorFromResource(mContext, R.color.blue));
                getDetailData();
                break;
        }
    }

    private void getDetailData() {
        // no category loaded yet
        if (whichCategory < 0 || whichCategory >= mList.size()) {
            return;
        }
        CategoryListBean.DataBean.ListBean listBean = mList.get(whichCategory);
        List<CategoryListBean.DataBean.ListBean.QualityCategoryListBeanX> qualityCategoryList = listBean.getQualityCategoryList();
        // Collects, in list order, the sub-lists of every group whose order equals whichType.
        // Example: groups with orders 1 [a, b], 2 [c], 1 [d] give [a, b, d] for the inside tab and
        // [c] for the outside tab. Null groups and null sub-lists are skipped.
        List<CategoryListBean.DataBean.ListBean.QualityCategoryListBeanX.QualityCategoryListBean> temp = new ArrayList<>();
        if (qualityCategoryList != null) {
            for (int i = 0; i < qualityCategoryList.size(); i++) {
                CategoryListBean.DataBean.ListBean.QualityCategoryListBeanX qualityCategoryListBeanX = qualityCategoryList.get(i);
                if (qualityCategoryListBeanX != null) {
                    int order = qualityCategoryListBeanX.getOrder();
                    if (order == whichType) {
                        List<CategoryListBean.DataBean.ListBean.QualityCategoryListBeanX.QualityCategoryListBean> qualityCategoryListP = qualityCategoryListBeanX.getQualityCategoryList();
                        if (qualityCategoryListP != null) {
                            temp.addAll(qualityCategoryListP);
                        }
                    }
                }
            }
        }
        // With nothing collected, only the state views change: the no-data view is shown and the
        // failure and list-container views are hidden.
        if (temp.size() == 0) {
            view_no_data.setVisibility(View.VISIBLE);
            view_connect_fail.setVisibility(View.GONE);
            view_refresh.setVisibility(View.GONE);
        } else {
            view_no_data.setVisibility(View.GONE);
            view_connect_fail.setVisibility(View.GONE);
            view_refresh.setVisibility(View.VISIBLE);
            // Cleared and refilled in place because mDetailAdapter holds this same list object.
            mDetailList.clear();
            Log.d("msg", whichType + "有几条数据" + temp.size());
            mDetailList.addAll(temp);
            mDetailAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onSuceed(String tag, BaseBean responseBean, Response response) {

        mLoadingController.dismiss();
        if (GET_CATEGORT_LIST.equals(tag)) {

            CategoryListBean categoryListBean = (CategoryListBean) responseBean;
            CategoryListBean.DataBean data = categoryListBean.getData();
            // A missing data object is treated like an empty list.
            List<CategoryListBean.DataBean.ListBean> list = data == null ? null : data.getList();

            // On an empty result mList keeps whatever it held, and only the no-data view changes.
            if (list == null || list.size() == 0) {
                view_no_data.setVisibility(View.VISIBLE);
            } else {
                mList.clear();
                mList.addAll(list);
                // The first category becomes current; its index is set even when its group list
                // below turns out to be empty.
                whichCategory = 0;

                CategoryListBean.DataBean.ListBean bean = list.get(whichCategory);
                List<CategoryListBean.DataBean.ListBean.QualityCategoryListBeanX> qualityCategoryList = bean.getQualityCategoryList();
                if (qualityCategoryList == null || qualityCategoryList.size() == 0) {
                    view_no_data.setVisibility(View.VISIBLE);
                } else {
                    // Marks the first category selected in the data that
                    // QualityStandardTypeAdapter draws, then redraws the tab row.
                    bean.setSelect(true);
                    mAdapter.notifyDataSetChanged();
                    // Reset so the simulated inside-tab click is not swallowed by the whichType ==
                    // 1 check. callOnClick runs the listener bound to rl_country_inside, which
                    // reaches onClick and then getDetailData.
                    whichType = -1;
                    rl_country_inside.callOnClick();
                }
            }
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable throwable) {
        mLoadingController.dismiss();
        // A connection failure is reported with a dialog built from the connect_fail string, not a
        // failure view; the last flag is true here as in onGetDataFail.
        makeSimpleShowMsgDialogShow(ContextResouceUils.getStringFromResource(mContext, R.string.connect_fail), false, true);
    }

    @Override
    public void onGetDataFail(String tag, String errorMsg, String errorCode) {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(errorMsg, false, true);
    }

    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }

    @Override
    public void onItemClick(int position) {

        // Re-tapping the current category is ignored, so the tab state and detail list stay as
        // they are.
        if (whichCategory == position) {
            Log.d("msg", "点的和之前一样: ");
            return;
        }

        whichCategory = position;
        // Reset so the simulated click that follows reloads the inside tab for the new category,
        // even when the inside tab was already active.
        whichType = -1;
        changeSelect(whichCategory);
        // Both tab labels depend on the category position and the type number, 1 or 2, looked up
        // through CommonDataUtils.
        tv_country_inside.setText(CommonDataUtils.getCategoryName(mContext, whichCategory, 1));
        tv_country_outside.setText(CommonDataUtils.getCategoryName(mContext, whichCategory, 2));
        rl_country_inside.callOnClick();
    }

    private void changeSelect(int position) {
        // If the position is already selected, the flags are already right. Otherwise every entry
        // is rewritten so that exactly one, the given position, is selected.
        if (mList.get(position).isSelect()) {
            return;
        }
        for (int i = 0; i < mList.size(); i++) {
            CategoryListBean.DataBean.ListBean bean = mList.get(i);
            if (i == position) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
