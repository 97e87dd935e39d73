/*
 * Fetches one product's details and turns them into two label/value row lists for display: one of
 * general info and one of packing specifications. Intent extras decide the route. Without a qrcode
 * the product is fetched by SKU id and supplier code; with one, a list is fetched by barcode and
 * its first entry is shown. Every successful load goes through initData, which stores the bean,
 * rebuilds both lists in place and tells the view. The view then picks a list with setPosition and
 * getRcyList, and for barcode results can switch between entries by entry type.
 */
package com.valvatro.qualityassurancesystem.presenter;

import android.app.Activity;

import com.valvatro.qualityassurancesystem.bean.GoodDetailBean;
import com.valvatro.qualityassurancesystem.bean.GoodEntryTypeEnum;
import com.valvatro.qualityassurancesystem.bean.ItemGoodDetailBean;
import com.valvatro.qualityassurancesystem.bean.response.QrcodeGoodListRes;
import com.valvatro.qualityassurancesystem.bean.resquest.GoodDetailRes;
import com.valvatro.qualityassurancesystem.controller.NetworkCallBackInterface;
import com.valvatro.qualityassurancesystem.iview.IGoodDetailView;
import com.valvatro.qualityassurancesystem.utils.ListUtils;
import com.valvatro.qualityassurancesystem.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class GoodDetailPresenter extends BasePresenter {

    private IGoodDetailView iGoodDetailView;
    private String skuGoodsId;
    private String supplierCode;
    private String qrcode;
    private String twoCode;
    private GoodDetailBean bean;
    /**
     * Both lists are created once and only cleared and refilled, so a reference obtained from
     * getRcyList stays the same object across reloads.
     */
    private List<ItemGoodDetailBean> goodInfoList;
    private List<ItemGoodDetailBean> secificationsList;
    /**
     * Selects which list getRcyList returns: 0 means the general info list, and any other value
     * means the specifications.
     */
    private int position;
    /**
     * Filled only by the barcode route. It stays null after a SKU id load, so changeEntryType does
     * nothing then.
     */
    private List<GoodDetailBean> goodQrcodeList;

    public GoodDetailPresenter(Activity context, IGoodDetailView IGoodDetailView) {
        this.iGoodDetailView = IGoodDetailView;
        goodInfoList = new ArrayList<>();
        secificationsList = new ArrayList<>();
        skuGoodsId = context.getIntent().getStringExtra("skuGoodsId");
        supplierCode = context.getIntent().getStringExtra("supplierCode");
        twoCode = context.getIntent().getStringExtra("twoCode");
        // twoCode is shown as the barcode row in the info list, while qrcode chooses the load
        // route.
        qrcode = context.getIntent().getStringExtra("qrcode");
    }

    public void loadData() {
        // A null or empty qrcode selects the SKU lookup, and any other value selects the barcode
        // lookup.
        if (StringUtils.isEmpty(qrcode)) {
            getGoodInfo();
        } else {
            getGoodsByQcode();
        }
    }

    public void getGoodInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("skuGoodsId", skuGoodsId);
        param.put("supplierCode", supplierCode);
        enqueue(mNetwork.getOneSku(makeRequestBody(param), getHeadMap()),
                new NetworkCallBackInterface<GoodDetailRes>() {
                    @Override
                    public void onSucceed(GoodDetailRes data, Response response) {
                        // An empty response body is reported as a failed load rather than building
                        // rows from nothing.
                        if (data == null || data.data == null) {
                            iGoodDetailView.loadDataRes(false);
                        } else {
                            initData(data.data);
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        iGoodDetailView.loadDataRes(false);
                    }
                });
    }

    public void getGoodsByQcode() {
        Map<String,Object> params = new HashMap<>();
        // The scanned code is sent under goodsBarCode, and the reply may hold several beans for
        // that barcode.
        params.put("goodsBarCode", qrcode);
        enqueue(mNetwork.getOneSkuByTwoCode(makeRequestBody(params),getHeadMap()),
                new NetworkCallBackInterface<QrcodeGoodListRes>() {
                    @Override
                    public void onSucceed(QrcodeGoodListRes data, Response response) {
                        if (data != null && data.data != null) {
                            goodQrcodeList = data.data;
                            if (!ListUtils.isEmptyList(goodQrcodeList)) {
                                // Shows the first bean. The others stay in goodQrcodeList for
                                // changeEntryType.
                                initData(goodQrcodeList.get(0));
                                return;
                            }
                        }
                        // Reached when the body or its data is null or the list is empty.
                        iGoodDetailView.loadDataRes(false);
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        iGoodDetailView.loadDataRes(false);
                    }
                });
    }

    public void changeEntryType(String type) {
        if (StringUtils.isEmpty(type)) {
            return;
        }
        if (ListUtils.isEmptyList(goodQrcodeList)) {
            return;
        }
        for (GoodDetailBean bean : goodQrcodeList) {
            // The description is mapped to its code through GoodEntryTypeEnum and compared with
            // each bean's entryType. The first match is shown and the rest are skipped. If none
            // matches, the current bean and rows are kept.
            String code = GoodEntryTypeEnum.getGoodEntryByDes(type).code;
            if (code.equals(bean.entryType)) {
                initData(bean);
                break;
            }
        }
    }

    private void initData(GoodDetailBean bean) {
        // bean must be set before the two builders run, since both read it.
        this.bean = bean;
        initGoodInfoList();
        initSpList();
        // The view is told only after both lists are rebuilt, so it never reads a half-filled
        // list.
        iGoodDetailView.loadDataRes(true);
    }

    public List<ItemGoodDetailBean> getRcyList() {
        if (position == 0) {
            return goodInfoList;
        } else {
            return secificationsList;
        }
    }

    private void initGoodInfoList() {
        // Clearing first keeps the list at 22 rows per load instead of appending to earlier rows.
        goodInfoList.clear();
        // Each row shows "-" when its value is null or empty. The nested goodsSkuData and lgSku
        // objects are null-checked before their fields are read.
        goodInfoList.add(new ItemGoodDetailBean("品牌", StringUtils.isEmpty(bean.goodsBrand) ? "-" : bean.goodsBrand));
        goodInfoList.add(new ItemGoodDetailBean("供应商名称", StringUtils.isEmpty(bean.supplierName) ? "-" : bean.supplierName));
        goodInfoList.add(new ItemGoodDetailBean("商品代码", StringUtils.isEmpty(bean.goodsCode) ? "-" : bean.goodsCode));
        // This row comes from the intent's twoCode, not from the bean, so it stays the same when
        // changeEntryType swaps beans.
        goodInfoList.add(new ItemGoodDetailBean("商品条码", StringUtils.isEmpty(twoCode) ? "-" : twoCode));
        goodInfoList.add(new ItemGoodDetailBean("细类", StringUtils.isEmpty(bean.thinName) ? "-" : bean.thinName));
        goodInfoList.add(new ItemGoodDetailBean("净含量", bean.goodsSkuData == null || StringUtils.isEmpty(bean.goodsSkuData.skuNetContent) ? "-" : bean.goodsSkuData.skuNetContent));
        goodInfoList.add(new ItemGoodDetailBean("容量", bean.goodsSkuData == null || StringUtils.isEmpty(bean.goodsSkuData.skuMl) ? "-" : bean.goodsSkuData.skuMl));
        goodInfoList.add(new ItemGoodDetailBean("颜色", bean.goodsSkuData == null || StringUtils.isEmpty(bean.goodsSkuData.skuColour) ? "-" : bean.goodsSkuData.skuColour));
        goodInfoList.add(new ItemGoodDetailBean("商品材质", bean.lgSku == null || StringUtils.isEmpty(bean.lgSku.skuDataQuality) ? "-" : bean.lgSku.skuDataQuality));
        goodInfoList.add(new ItemGoodDetailBean("规格/图案/香型", StringUtils.isEmpty(bean.goodsSize) ? "-" : bean.goodsSize));
        goodInfoList.add(new ItemGoodDetailBean("包装材质", bean.lgSku == null || StringUtils.isEmpty(bean.lgSku.skuPackQuality) ? "-" : bean.lgSku.skuPackQuality));
        goodInfoList.add(new ItemGoodDetailBean("系列", bean.goodsSkuData == null || StringUtils.isEmpty(bean.goodsSkuData.skuSeries) ? "-" : bean.goodsSkuData.skuSeries));
        goodInfoList.add(new ItemGoodDetailBean("存储方法", bean.lgSku == null || StringUtils.isEmpty(bean.lgSku.skuStore) ? "-" : bean.lgSku.skuStore));
        // Shelf life is numeric and is shown only when positive; 0 or below becomes "-".
        goodInfoList.add(new ItemGoodDetailBean("保质期", bean.goodsSkuData == null || bean.goodsSkuData.skuQualityDate <= 0 ? "-" : bean.goodsSkuData.skuQualityDate + ""));
        // Only the first life-cycle entry is shown, and a null or empty list gives "-".
        String cycleName = bean.goodsLifeCycle == null || bean.goodsLifeCycle.size() <= 0 ? "-" : bean.goodsLifeCycle.get(0).cycleCodeName;
        goodInfoList.add(new ItemGoodDetailBean("生命周期", cycleName));
        goodInfoList.add(new ItemGoodDetailBean("使用方法", bean.lgSku == null || StringUtils.isEmpty(bean.lgSku.skuUse) ? "-" : bean.lgSku.skuUse));
        goodInfoList.add(new ItemGoodDetailBean("产品特点", bean.lgSku == null || StringUtils.isEmpty(bean.lgSku.skuTrait) ? "-" : bean.lgSku.skuTrait));
        goodInfoList.add(new ItemGoodDetailBean("注意事项", bean.lgSku == null || StringUtils.isEmpty(bean.lgSku.skuCareful) ? "-" : bean.lgSku.skuCareful));
        // Price follows the same rule as shelf life and shows "-" for zero or negative values.
        goodInfoList.add(new ItemGoodDetailBean("零售价", bean.skuPrice <= 0 ? "-" : bean.skuPrice + ""));
        goodInfoList.add(new ItemGoodDetailBean("检测项", bean.lgSku == null || StringUtils.isEmpty(bean.lgSku.skuDataCheck) ? "-" : bean.lgSku.skuDataCheck));
        // isExamine 0 shows "是" and any other value shows "否", so this row never shows "-".
        goodInfoList.add(new ItemGoodDetailBean("是否免验货", bean.isExamine == 0 ? "是" : "否"));
        goodInfoList.add(new ItemGoodDetailBean("产前样预计日期", StringUtils.isEmpty(bean.produceFrontDate) ? "-" : bean.produceFrontDate));
    }

    private void initSpList() {
        // Rebuilt in place like the info list, giving 12 rows per load.
        secificationsList.clear();
        secificationsList.add(new ItemGoodDetailBean("基础单位", bean.goodsSkuData == null || StringUtils.isEmpty(bean.goodsSkuData.skuUnit) ? "-" : bean.goodsSkuData.skuUnit));
        secificationsList.add(new ItemGoodDetailBean("中包规格", bean.goodsSkuData == null || StringUtils.isEmpty(bean.goodsSkuData.tundishSize) ? "-" : bean.goodsSkuData.tundishSize));
        secificationsList.add(new ItemGoodDetailBean("整箱规格", bean.goodsSkuData == null || StringUtils.isEmpty(bean.goodsSkuData.fclSize) ? "-" : bean.goodsSkuData.fclSize));
        secificationsList.add(new ItemGoodDetailBean("整箱尺寸", StringUtils.isEmpty(bean.caseSize) ? "-" : bean.caseSize));
        // The three middle-pack measures are joined with "*" only when all are present. For
        // example, length 10, width 20 and height 30 give "10*20*30"; if any one is empty, the
        // whole row is "-".
        String tundish = bean.goodsSkuData == null ||
                StringUtils.isEmpty(bean.goodsSkuData.tundishLength) ||
                StringUtils.isEmpty(bean.goodsSkuData.tundishWide) ||
                StringUtils.isEmpty(bean.goodsSkuData.tundishHigh) ? "-" : bean.goodsSkuData.tundishLength + "*" +
                bean.goodsSkuData.tundishWide + "*" + bean.goodsSkuData.tundishHigh;
        secificationsList.add(new ItemGoodDetailBean("中包尺寸", tundish));
        // The item's own dimensions follow the same all-or-nothing rule.
        String goods = bean.goodsSkuData == null ||
                StringUtils.isEmpty(bean.goodsSkuData.skuDataLength) ||
                StringUtils.isEmpty(bean.goodsSkuData.skuDataWide) ||
                StringUtils.isEmpty(bean.goodsSkuData.skuDataHigh) ? "-" : bean.goodsSkuData.skuDataLength + "*" +
                bean.goodsSkuData.skuDataWide + "*" + bean.goodsSkuData.skuDataHigh;
        secificationsList.add(new ItemGoodDetailBean("商品尺寸", goods));
        secificationsList.add(new ItemGoodDetailBean("整箱毛重", StringUtils.isEmpty(bean.oneWeight) ? "-" : bean.oneWeight));
        secificationsList.add(new ItemGoodDetailBean("中包毛重", bean.goodsSkuData == null || StringUtils.isEmpty(bean.goodsSkuData.thGrossWeight) ? "-" : bean.goodsSkuData.thGrossWeight));
        secificationsList.add(new ItemGoodDetailBean("商品毛重", bean.goodsSkuData == null || StringUtils.isEmpty(bean.goodsSkuData.skuGrossWeight) ? "-" : bean.goodsSkuData.skuGrossWeight));
        secificationsList.add(new ItemGoodDetailBean("整箱净重", bean.goodsSkuData == null || StringUtils.isEmpty(bean.goodsSkuData.fclNetWeight) ? "-" : bean.goodsSkuData.fclNetWeight));
        secificationsList.add(new ItemGoodDetailBean("中包净重", bean.goodsSkuData == null || StringUtils.isEmpty(bean.goodsSkuData.thNetWeight) ? "-" : bean.goodsSkuData.thNetWeight));
        secificationsList.add(new ItemGoodDetailBean("商品净重", bean.goodsSkuData == null || StringUtils.isEmpty(bean.goodsSkuData.skuNetWeight) ? "-" : bean.goodsSkuData.skuNetWeight));
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public GoodDetailBean getBean() {
        return bean;
    }

    public String getQrcode() {
        return qrcode;
    }

    public List<GoodDetailBean> getGoodQrcodeList() {
        return goodQrcodeList;
    }

    public List<String> getEntryType() {
        // Builds one description per bean in goodQrcodeList, in the same order, so index i names
        // the entry type of bean i. goodQrcodeList must have been filled by the barcode route
        // first.
        List<String> entryList = new ArrayList<>();
        for (GoodDetailBean bean : goodQrcodeList) {
            entryList.add(GoodEntryTypeEnum.getGoodEntryByCode(bean.entryType).des);
        }
        return entryList;
    }
}
