/*
 * Holds SKU data in public fields: codes, sizes, weights with their units, dimensions and
 * quality-date values, plus lists of GenreSku and LgSku. It is serializable and is nested inside
 * GoodDetailBean.goodsSkuData.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsSkuData implements Serializable{
    public String createBy;
    public String createDate;
    public String dataSkuCode;
    public String dataSkuId;
    public String fclNetWeight;
    public String fclSize;
    /**
     * isDelete and skuQualityDate are ints that default to 0 when they are absent, while every
     * measurement field is a string.
     */
    public int isDelete;
    public String skuColour;
    public String skuDataEntry;
    public String skuDataHigh;
    public String skuDataLength;
    public String skuDataWide;
    public String skuDesign;
    public String skuGrossWeight;
    public String skuImgUrl;
    public String skuLengthUnit;
    public String skuMl;
    public String skuNetContent;
    public String skuNetWeight;
    public int skuQualityDate;
    public String skuSeries;
    public String skuSize;
    public String skuUnit;
    public String skuWeightUnit;
    public String thGrossWeight;
    public String thLengthUnit;
    public String thNetWeight;
    public String thWeightUnit;
    public String tundishHigh;
    public String tundishLength;
    public String tundishSize;
    public String tundishWide;
    public String updateBy;
    public String updateDate;

    /**
     * GenreSku declares no fields, so entries in this list carry no data of their own; either list
     * stays null unless it is assigned.
     */
    public List<GenreSku> genreSkuList;
    public List<LgSku> lgSkuList;
}
