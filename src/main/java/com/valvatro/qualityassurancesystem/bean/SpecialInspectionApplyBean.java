package com.valvatro.qualityassurancesystem.bean;

/**
 * 特签申请列表 (goodsSpecial/qualityGetApply): the same page of applies as {@link InspectionApplyBean}.
 */
public class SpecialInspectionApplyBean extends InspectionApplyBean {
}
