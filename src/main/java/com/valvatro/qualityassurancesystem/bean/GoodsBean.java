/*
 * Holds a goods record as a serializable value object: names in two languages, an entry type,
 * brand and codes, category levels as code and name pairs, dimensions and weight with their units,
 * and a price type and price. Each field has a plain setter and getter that stores or returns the
 * value unchanged, with no validation, parsing or defaults beyond Java's own. Many fields share
 * names with GoodDetailBean, but the types and field set differ, so moving data between the two
 * needs explicit copying.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;

public class GoodsBean implements Serializable{
    private String caseSize;
    private String chineseName;
    private String englishName;
    /**
     * Stored as a raw string; GoodEntryTypeEnum.getGoodEntryByCode can turn a code string into a
     * constant and gives HD for null, empty or unmatched values.
     */
    private String entryType;
    private String goodsBrand;
    private String goodsCode;
    private String goodsSize;
    /**
     * Category levels are kept as separate code and name fields; smallClass has no matching name
     * field in this class, unlike GoodDetailBean's smallName.
     */
    private String largeClass;
    private String largeName;
    /**
     * Dimension and weight values are strings whose units sit in separate fields, and nothing here
     * parses, converts or pairs them.
     */
    private String lengthUnit;
    private String middleClass;
    private String middleName;
    private String oneWeight;
    private String priceType;
    private String skuGoodsId;
    private String skuHigh;
    private String skuLong;
    /**
     * This is an int, whereas GoodDetailBean.skuPrice is a double, so copying across needs a cast
     * that drops the fraction: 12.5 becomes 12.
     */
    private int skuPrice;
    private String skuWide;
    private String smallClass;
    private String thinClass;
    private String thinName;
    /**
     * twoCode and typeCode have no field of the same name in GoodDetailBean.
     */
    private String twoCode;
    private String typeCode;
    private String weightUnit;

    /**
     * Every setter in this class stores the given reference directly, and a null argument is
     * accepted and later returned by the getter.
     */
    public void setCaseSize(String caseSize) {
        this.caseSize = caseSize;
    }

    public String getCaseSize() {
        return this.caseSize;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getChineseName() {
        return this.chineseName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getEnglishName() {
        return this.englishName;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public String getEntryType() {
        return this.entryType;
    }

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
    }

    public String getGoodsBrand() {
        return this.goodsBrand;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public void setGoodsSize(String goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getGoodsSize() {
        return this.goodsSize;
    }

    public void setLargeClass(String largeClass) {
        this.largeClass = largeClass;
    }

    public String getLargeClass() {
        return this.largeClass;
    }

    public void setLargeName(String largeName) {
        this.largeName = largeName;
    }

    public String getLargeName() {
        return this.largeName;
    }

    public void setLengthUnit(String lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public String getLengthUnit() {
        return this.lengthUnit;
    }

    public void setMiddleClass(String middleClass) {
        this.middleClass = middleClass;
    }

    public String getMiddleClass() {
        return this.middleClass;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getMiddleName() {
        return this.middleName;
    }

    public void setOneWeight(String oneWeight) {
        this.oneWeight = oneWeight;
    }

    public String getOneWeight() {
        return this.oneWeight;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPriceType() {
        return this.priceType;
    }

    public void setSkuGoodsId(String skuGoodsId) {
        this.skuGoodsId = skuGoodsId;
    }

    public String getSkuGoodsId() {
        return this.skuGoodsId;
    }

    public void setSkuHigh(String skuHigh) {
        this.skuHigh = skuHigh;
    }

    public String getSkuHigh() {
        return this.skuHigh;
    }

    public void setSkuLong(String skuLong) {
        this.skuLong = skuLong;
    }

    public String getSkuLong() {
        return this.skuLong;
    }

    /**
     * Any int is accepted, including 0 and negative values; an unset price also reads as 0.
     */
    public void setSkuPrice(int skuPrice) {
        this.skuPrice = skuPrice;
    }

    public int getSkuPrice() {
        return this.skuPrice;
    }

    public void setSkuWide(String skuWide) {
        this.skuWide = skuWide;
    }

    public String getSkuWide() {
        return this.skuWide;
    }

    public void setSmallClass(String smallClass) {
        this.smallClass = smallClass;
    }

    public String getSmallClass() {
        return this.smallClass;
    }

    public void setThinClass(String thinClass) {
        this.thinClass = thinClass;
    }

    public String getThinClass() {
        return this.thinClass;
    }

    public void setThinName(String thinName) {
        this.thinName = thinName;
    }

    public String getThinName() {
        return this.thinName;
    }

    public void setTwoCode(String twoCode) {
        this.twoCode = twoCode;
    }

    public String getTwoCode() {
        return this.twoCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeCode() {
        return this.typeCode;
    }

    /**
     * weightUnit is independent of oneWeight in this class, so changing one does not adjust the
     * other.
     */
    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getWeightUnit() {
        return this.weightUnit;
    }

}
