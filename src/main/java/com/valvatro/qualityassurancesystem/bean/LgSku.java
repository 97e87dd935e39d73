/*
 * Groups the values of one lgSku record as public string fields, plus isDelete as an int, with no
 * methods. Callers read and write the fields directly.
 */
package com.valvatro.qualityassurancesystem.bean;

public class LgSku {
    public String lgSkuId;
    public String lgSkuCode;
    public String skuTrait;
    public String skuUse;
    public String lgLanguage;

    public String skuStore;
    public String lgSkuEntry;
    public String skuCareful;
    public String skuDataQuality;
    public String skuPackQuality;

    public String skuDataCheck;
    public String createDate;
    public String createBy;
    public String updateDate;
    public int isDelete;
    public String updateBy;
}
