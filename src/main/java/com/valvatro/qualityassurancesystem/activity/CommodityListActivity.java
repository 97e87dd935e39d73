/*
 * Lists the goods entries of an inspection application or report in a vertical RecyclerView. Both
 * starters put the list, a mode flag, a category string, a check type and the supplier code into
 * the intent. onCreate reads them back, builds a CommodityAdapter with the factory matching the
 * mode, hands it the supplier code and attaches it. The only click handled is the back area, which
 * closes the screen.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.CommodityAdapter;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommodityListActivity extends QMBaseActivity {

    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.rv_view)
    RecyclerView rv_view;

    @BindView(R.id.ll_left)
    LinearLayout ll_left;

    private Context mContext;

    private static final String GOODS_CHECK_NUM = "GOODS_CHECK_NUM";  //第几次验货
    private static final String FROM_WHERE = "FROM_WHERE";
    private static final String COMMODITY_LIST = "mApplyGoodsList";
    private static final String CHECK_TYPE = "check_type";
    private static final String BIG_TYPE = "big_type";
    /**
     * Mode values stored under FROM_WHERE; 0 is also what a missing flag reads as, which selects
     * APPLY.
     */
    private static final int APPLY = 0;
    private static final int REPORT = 1;
    private static final String SUPPLIERCODE = "supplierCode";
    private int mFromWhere;
    private String supplierCode;

    /**
     * Both lists start empty, and the one matching the mode is replaced by the list taken from the
     * intent.
     */
    private List<InspectionApplyDetailBean.DataBean.ApplyGoodsListBean> mApplyGoodsList = new ArrayList<>();
    private List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> mReportGoodsList = new ArrayList<>();
    private int mCheckType;
    private String mBigType;

    //商品适配器
    private CommodityAdapter commodityAdapter;

    /**
     * The list is cast to Serializable for putExtra, so the caller must pass a List type that is
     * Serializable, such as ArrayList; otherwise the cast throws ClassCastException.
     */
    public static void startActivityFromReport(Context context, List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> list, String bigType, int checkType, String supplierCode) {
        Intent intent = new Intent(context, CommodityListActivity.class);
        intent.putExtra(FROM_WHERE, REPORT);
        intent.putExtra(COMMODITY_LIST, (Serializable) list);
        intent.putExtra(BIG_TYPE, bigType);
        intent.putExtra(CHECK_TYPE, checkType);
        intent.putExtra(SUPPLIERCODE, supplierCode);
        context.startActivity(intent);
    }

    public static void startActivityFromApply(Context context, List<InspectionApplyDetailBean.DataBean.ApplyGoodsListBean> list, String bigType, int checkType, String supplierCode) {
        Intent intent = new Intent(context, CommodityListActivity.class);
        intent.putExtra(COMMODITY_LIST, (Serializable) list);
        intent.putExtra(FROM_WHERE, APPLY);
        intent.putExtra(BIG_TYPE, bigType);
        intent.putExtra(CHECK_TYPE, checkType);
        intent.putExtra(SUPPLIERCODE, supplierCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_commodity_list);

        ButterKnife.bind(this);
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);

        mFromWhere = getIntent().getIntExtra(FROM_WHERE, 0);
        mBigType = getIntent().getStringExtra(BIG_TYPE);
        // A missing check type defaults to 4 before reaching the adapter.
        mCheckType = getIntent().getIntExtra(CHECK_TYPE, 4);
        supplierCode = getIntent().getStringExtra(SUPPLIERCODE);
        // The adapter is created only for APPLY or REPORT, and setSupplierCode below calls it
        // without a check, so FROM_WHERE must hold one of those two values.
        if (mFromWhere == APPLY) {
            // The generic cast is unchecked at runtime, so elements of another type would surface
            // as ClassCastException only when they are read.
            mApplyGoodsList = (List<InspectionApplyDetailBean.DataBean.ApplyGoodsListBean>) getIntent().getSerializableExtra(COMMODITY_LIST);
            commodityAdapter = CommodityAdapter.makeAdapterFromApply(mContext, mApplyGoodsList, mBigType, mCheckType);
        } else if (mFromWhere == REPORT) {
            mReportGoodsList = (List<InsectionReportDetailBean.DataBean.ReportGoodsListBean>) getIntent().getSerializableExtra(COMMODITY_LIST);
            commodityAdapter = CommodityAdapter.makeAdapterFromReport(mContext, mReportGoodsList, mBigType, mCheckType);
        }
        commodityAdapter.setSupplierCode(supplierCode);

        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.auditman_commodity_list));
        // A LinearLayoutManager with its default orientation stacks the entries vertically, one
        // per row.
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        rv_view.setAdapter(commodityAdapter);

    }


    @OnClick(R.id.ll_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            default:
                break;
        }
    }
}
