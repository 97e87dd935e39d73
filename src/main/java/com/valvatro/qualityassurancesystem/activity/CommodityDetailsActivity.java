/*
 * Shows the read-only details of one goods entry handed over in the launching intent, taken either
 * from an inspection application or from an inspection report. Each static starter puts a mode
 * flag, the matching serializable bean, a category string and the supplier code into the intent.
 * onCreate reads these back, keeps the bean that matches the mode and calls initValue to fill the
 * text views. The goods-code click handler uses whichever bean is non-null to open the goods
 * detail screen, and the standard button opens the quality standard type screen.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;
import com.valvatro.qualityassurancesystem.utils.StringUtils;

public class CommodityDetailsActivity extends QMBaseActivity {

    /**
     * Mode values stored under FROM_WHERE; APPLY is also what a missing flag reads as.
     */
    private static final int APPLY = 0;
    private static final int REPORT = 1;
    private int mFromWhere;
    private static final String FROM_WHERE = "FROM_WHERE";
    private static final String GOODS_CHECK_NUM = "GOODS_CHECK_NUM";
    private static final String BEAN_KEY = "bean";
    private static final String BIG_TYPE = "big_type";
    private static final String SUPPLIERCODE = "supplierCode";

    private Context mContext;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_batch_number)
    LinearLayout ll_batch_number;

    /**
     * Labels shown for the new-goods and sample flags, filled from string resources during
     * binding.
     */
    @BindString(R.string.yes)
    String yes;
    @BindString(R.string.no)
    String no;


    @BindView(R.id.tv_commodity_name)
    TextView tv_commodity_name;  //商品名称
    @BindView(R.id.tv_good_en_name)
    TextView tv_good_en_name;  //商品英文名称
    @BindView(R.id.tv_commodity_code)
    TextView tv_commodity_code;  //商品编码
    @BindView(R.id.tv_second_code)
    TextView tv_second_code;  //两单号
    @BindView(R.id.tv_is_new)
    TextView tv_is_new;  //是否新品
    @BindView(R.id.tv_is_demo)
    TextView tv_is_demo;  //是否样品
    @BindView(R.id.tv_batch_number)
    TextView tv_batch_number;  // 批次号
    @BindView(R.id.tv_production_date)
    TextView tv_production_date;  //生产日期
    @BindView(R.id.tv_inspection_times)
    TextView tv_inspection_times;  // 第几次检
    @BindView(R.id.tv_fine_class)
    TextView tv_fine_class;  //  细类名称
    @BindView(R.id.tv_price)
    TextView tv_price;  //  售价
    @BindView(R.id.tv_packing_specification)
    TextView tv_packing_specification;  //  包装规格
    @BindView(R.id.tv_batch_quantity)
    TextView tv_batch_quantity;  // 批量
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.llt_copyright_description)
    LinearLayout llt_copyright_description;
    @BindView(R.id.tv_copyright_description)
    TextView tv_copyright_description; // 版权描述
    @BindView(R.id.btn_inspection_standard)
    Button btn_inspection_standard;


    /**
     * Only the bean matching mFromWhere is set and the other stays null, which the goods-code
     * click handler relies on to pick its source.
     */
    private InspectionApplyDetailBean.DataBean.ApplyGoodsListBean mApplyBean;
    private InsectionReportDetailBean.DataBean.ReportGoodsListBean.ApplyGoodsBean mReportBean;
    private String supplierCode;


    /**
     * Starts the screen in APPLY mode; bigType feeds the category label and supplierCode is passed
     * on to the goods detail screen.
     */
    public static void startActivityFromApply(Context context, String supplierCode, InspectionApplyDetailBean.DataBean.ApplyGoodsListBean value, String bigType) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra(FROM_WHERE, APPLY);
        intent.putExtra(BEAN_KEY, value);
        intent.putExtra(BIG_TYPE, bigType);
        intent.putExtra(SUPPLIERCODE, supplierCode);
        context.startActivity(intent);
    }

    /**
     * Same extras as the apply starter, but flagged REPORT and carrying a report goods bean under
     * the same key.
     */
    public static void startActivityFromReport(Context context, String supplierCode, InsectionReportDetailBean.DataBean.ReportGoodsListBean.ApplyGoodsBean value, String bigType) {
        Intent intent = new Intent(context, CommodityDetailsActivity.class);
        intent.putExtra(FROM_WHERE, REPORT);
        intent.putExtra(BEAN_KEY, value);
        intent.putExtra(BIG_TYPE, bigType);
        intent.putExtra(SUPPLIERCODE, supplierCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_commodity_details);
        // Binding must follow setContentView because views are looked up from the decor view; the
        // view fields are null before this call.
        ButterKnife.bind(this);
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);
        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.auditman_form_product_information));
        // A missing flag reads as 0, which is APPLY; the bean extra cast below must match the flag
        // or a ClassCastException is thrown.
        mFromWhere = getIntent().getIntExtra(FROM_WHERE, 0);
        supplierCode = getIntent().getStringExtra(SUPPLIERCODE);
        if (mFromWhere == APPLY) {
            mApplyBean = (InspectionApplyDetailBean.DataBean.ApplyGoodsListBean) getIntent().getSerializableExtra(BEAN_KEY);
        } else if (mFromWhere == REPORT) {
            mReportBean = (InsectionReportDetailBean.DataBean.ReportGoodsListBean.ApplyGoodsBean) getIntent().getSerializableExtra(BEAN_KEY);

        }
        String bigtype = getIntent().getStringExtra(BIG_TYPE);
        // An absent or empty category hides the label entirely.
        if (bigtype == null || bigtype.length() == 0){
            tv_type.setVisibility(View.GONE);
        }else{
            // Values longer than three characters show only their first two, so "ABCD" becomes
            // "AB", while a three-character "ABC" is shown whole.
            if(bigtype.length() > 3){
                tv_type.setText(bigtype.substring(0,2));
            }else{
                tv_type.setText(bigtype);
            }

        }
        // Runs last because initValue reads the mode and bean set above.
        initValue();
    }

    /**
     * Copies the chosen bean into the text views. APPLY mode uses mApplyBean, and any other mode
     * value falls through to the report branch; the bean for the mode must be non-null, as its
     * getters are called directly.
     */
    private void initValue() {
        if (mFromWhere == APPLY) {
            String enName = "";
            String cnName = "";
            String gooodsCode = "";
            InspectionApplyDetailBean.DataBean.ApplyGoodsListBean.GoodsBean goods = mApplyBean.getGoods();
            // Names fall back to an empty string when the entry has no goods or
            // StringUtils.isEmpty reports the name as empty.
            if (goods != null) {
                if (!StringUtils.isEmpty(goods.getChineseName())) {
                    cnName = goods.getChineseName();
                }

                if (!StringUtils.isEmpty(goods.getEnglishName())) {
                    enName = goods.getEnglishName();
                }

                gooodsCode = goods.getGoodsCode();

            }
            tv_commodity_name.setText(cnName);
            tv_good_en_name.setText(enName);
            tv_commodity_code.setText(gooodsCode);
            tv_second_code.setText(mApplyBean.getTwoCode());
            // Only a flag value of exactly 1 shows the yes label; 0 or any other value shows no.
            tv_is_new.setText(mApplyBean.getIsNewGoods() == 1 ? yes : no);
            tv_is_demo.setText(mApplyBean.getIsSample() == 1 ? yes : no);
            tv_production_date.setText(mApplyBean.getProduceDate());
            // Appending "" turns the number into a String so setText(CharSequence) is chosen;
            // passing the int directly would select setText(int) and treat it as a string resource
            // id.
            tv_inspection_times.setText(mApplyBean.getGoodsCheckNum() + "");
            // Goods-derived fields fall back to an empty string when the entry has no goods.
            tv_fine_class.setText(goods == null ? "" : goods.getThinName());
            tv_price.setText(goods == null ? "" : goods.getSkuPrice() + "");
            tv_packing_specification.setText(goods == null ? "" : goods.getGoodsSize());
            tv_batch_quantity.setText(mApplyBean.getAgBatchNum() + "");
            tv_batch_number.setText(mApplyBean.getAgBatch());
            llt_copyright_description.setVisibility(View.GONE);
        } else {
            String enName = "";
            String cnName = "";
            String gooodsCode = "";
            String size = "";
            InsectionReportDetailBean.DataBean.ReportGoodsListBean.ApplyGoodsBean.GoodsBean goods = mReportBean.getGoods();
            if (goods != null) {
                if (!StringUtils.isEmpty(goods.getChineseName())) {
                    cnName = goods.getChineseName();
                }

                if (!StringUtils.isEmpty(goods.getEnglishName())) {
                    enName = goods.getEnglishName();
                }

                gooodsCode = goods.getGoodsCode();

            }
            tv_commodity_name.setText(cnName);
            tv_good_en_name.setText(enName);
            tv_commodity_code.setText(gooodsCode);
            tv_second_code.setText(mReportBean.getTwoCode());
            tv_is_new.setText(mReportBean.getIsNewGoods() == 1 ? yes : no);
            tv_is_demo.setText(mReportBean.getIsSample() == 1 ? yes : no);
            tv_production_date.setText(mReportBean.getProduceDate());
            tv_fine_class.setText(goods == null ? "" : goods.getThinName());
            tv_inspection_times.setText(mReportBean.getGoodsCheckNum() + "");
            tv_price.setText(goods == null ? "" : goods.getSkuPrice() + "");
            if (goods != null) {
                size = goods.getGoodsSize();
            }
            tv_packing_specification.setText(size);
            tv_batch_quantity.setText(mReportBean.getAgBatchNum() + "");
            tv_batch_number.setText(mReportBean.getAgBatch());
            tv_copyright_description.setText(mReportBean.getCopyrightDesc());
        }

    }

    /**
     * Opens the goods detail screen with the SKU goods id, the supplier code and the entry's
     * two-code. mApplyBean is checked first, and nothing happens when the chosen bean has no
     * goods.
     */
    @OnClick(R.id.llt_good_code)
    public void llt_good_code_onClick() {
        if (mApplyBean != null) {
            InspectionApplyDetailBean.DataBean.ApplyGoodsListBean.GoodsBean goods = mApplyBean.getGoods();
            if (goods != null) {
                GoodDetailActivity.startActivity(CommodityDetailsActivity.this, goods.getSkuGoodsId(), supplierCode, mApplyBean.getTwoCode());
            }
        } else if (mReportBean != null) {
            InsectionReportDetailBean.DataBean.ReportGoodsListBean.ApplyGoodsBean.GoodsBean goods = mReportBean.getGoods();
            if (goods != null) {
                GoodDetailActivity.startActivity(CommodityDetailsActivity.this, goods.getSkuGoodsId(), supplierCode, mReportBean.getTwoCode());
            }
        }

    }

    @OnClick({R.id.ll_left, R.id.ll_batch_number, R.id.btn_inspection_standard})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back area in the title bar closes this screen.
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_batch_number:

                break;
            case R.id.btn_inspection_standard:
                QualityStandardTypeActivity.startActivity(mContext);
                break;
            default:
                break;
        }
    }
}
