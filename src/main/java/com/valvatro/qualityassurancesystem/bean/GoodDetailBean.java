/*
 * Holds the full detail of a goods item in public fields, with no accessors: names, codes, four
 * category levels, dimensions, a price, nested SKU data, an LgSku and a list of lifecycle entries.
 * Serializing it also serializes the nested objects; GoodsSkuData and GoodsLifeCycle both
 * implement Serializable.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;
import java.util.List;

public class GoodDetailBean implements Serializable{
    public String chineseName;
    public String createBy;
    public String englishName;
    public String goodsBarCode;
    public String goodsBrand;
    public String goodsCode;
    public String goodsSize;
    public String largeClass;
    public String largeName;
    public String lengthUnit;
    public String middleClass;
    public String middleName;
    public String caseSize;
    public String oneWeight;
    public String priceType;
    public String qualityKind;
    public String produceFrontDate;
    public String skuGoodsId;
    public String skuHigh;
    public String skuLong;
    public String skuWide;
    /**
     * The price is a double here, while GoodsBean keeps skuPrice as an int.
     */
    public double skuPrice;
    public GoodsSkuData goodsSkuData;
    /**
     * This is a raw string; GoodEntryTypeEnum.getGoodEntryByCode maps a code string to a constant
     * and returns HD for null, empty or unknown input.
     */
    public String entryType;
    public String smallClass;
    public String smallName;
    public String lifeCycle;
    public String largeNameEn;
    public String thinName;
    public String skuImgUrl;
    public String thinClass;
    public String followKind;
    public String isRegistered;
    public String thinNameEn;
    /**
     * isExamine is an int while isRegistered is a String, so the two flags are read in different
     * ways.
     */
    public int isExamine;
    public String supplierCode;
    public String supplierName;

    public String updateBy;
    public String weightUnit;
    public LgSku lgSku;
    public List<GoodsLifeCycle> goodsLifeCycle;
}
