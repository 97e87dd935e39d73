/*
 * Carries one application record as a mutable data holder in which every field has a plain getter
 * and setter, with no validation, conversion or defaulting. The goods lines and file entries are
 * held as lists of other bean types. Setters store the list reference they are given, so the
 * caller and this object share one list. Unset int fields read as 0 and unset String and List
 * fields read as null, so a caller cannot tell an unset count from a real zero.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the stored lists and every element in them
 * are serializable at runtime. No serialVersionUID is declared, so the runtime derives one from
 * the class shape, and adding, removing or retyping a field makes previously serialized forms
 * unreadable.
 */
public class ApplyBean implements Serializable{

    private String applyNote;
    private int applyNum;
    /**
     * applyState and applyStateOld are independent values, and setting applyState leaves
     * applyStateOld untouched. A caller that wants the previous state kept must copy it before
     * overwriting.
     */
    private int applyState;
    private int applyStateOld;
    /**
     * This date, and createDate, planDate and readyDate, are plain text whose format is never
     * checked. Comparing or sorting them depends on whatever format the producer used.
     */
    private String checkBeginDate;
    private String checkTaskId;
    private String city;
    private String contactName;
    private String contactPhone;
    private String country;
    private String countryCode;
    private String createDate;
    private String examineUId;
    private String examineUName;
    /**
     * Kept as an int rather than a boolean, so any int value is accepted here, not just 0 and 1.
     */
    private int exempt;
    private String factoryAddress;
    private String followCode;
    private String followKind;
    private String followManageNote;
    private String followNote;
    private String goodsAddress;
    private String goodsApplyId;
    private String goodsBrand;
    private String goodsDetail;
    private String goodsDetailName;
    private String goodsKind;
    private String goodsLargeClass;
    private String goodsReportId;
    private String goodsReportResult;
    private String goodsReportSate;
    /**
     * Stored independently of applyGoodsList; neither this nor skuTotal is recomputed when the
     * list is replaced or edited, so keeping them consistent is the caller's job.
     */
    private int goodsTotal;
    private String gplantId;
    private String gplantName;
    private String industry;
    private String planAuditNote;
    private String planDate;
    private String province;
    private String qualityCode;
    private String ranges;
    private String rangesCountry;
    private String readyDate;
    private String reasonAddress;
    private String reasonImg;
    private String reportNumber;
    private String signAddress;
    private int skuTotal;
    private String supplierCode;
    private String supplierId;
    private String supplierName;
    private String supplierSignImg;
    private String taskId;
    private String taskNumber;
    /**
     * Null until set, so code iterating these goods lines must handle null as well as an empty
     * list.
     */
    private List<ApplyGoodsListBean> applyGoodsList;
    private List<GoodsFileListBean> goodsFileList;
    /**
     * Separate from applyState; neither setter changes the other field.
     */
    private int taskStatus;

    /**
     * Returns the stored reference itself, so adding or removing items through the result changes
     * this bean's contents.
     */
    public List<ApplyGoodsListBean> getApplyGoodsList() {
        return applyGoodsList;
    }

    /**
     * Keeps the caller's list without copying, so later changes the caller makes to that list show
     * up here; passing null clears the field.
     */
    public void setApplyGoodsList(List<ApplyGoodsListBean> applyGoodsList) {
        this.applyGoodsList = applyGoodsList;
    }

    public String getApplyNote() {
        return applyNote;
    }

    public void setApplyNote(String applyNote) {
        this.applyNote = applyNote;
    }

    public int getApplyNum() {
        return applyNum;
    }

    /**
     * Accepts any int, including zero and negatives; no range check is made against goodsTotal or
     * skuTotal.
     */
    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public int getApplyStateOld() {
        return applyStateOld;
    }

    public void setApplyStateOld(int applyStateOld) {
        this.applyStateOld = applyStateOld;
    }

    public String getCheckBeginDate() {
        return checkBeginDate;
    }

    public void setCheckBeginDate(String checkBeginDate) {
        this.checkBeginDate = checkBeginDate;
    }

    public String getCheckTaskId() {
        return checkTaskId;
    }

    public void setCheckTaskId(String checkTaskId) {
        this.checkTaskId = checkTaskId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getExamineUId() {
        return examineUId;
    }

    public void setExamineUId(String examineUId) {
        this.examineUId = examineUId;
    }

    public String getExamineUName() {
        return examineUName;
    }

    public void setExamineUName(String examineUName) {
        this.examineUName = examineUName;
    }

    public int getExempt() {
        return exempt;
    }

    public void setExempt(int exempt) {
        this.exempt = exempt;
    }

    public String getFactoryAddress() {
        return factoryAddress;
    }

    public void setFactoryAddress(String factoryAddress) {
        this.factoryAddress = factoryAddress;
    }

    public String getFollowCode() {
        return followCode;
    }

    public void setFollowCode(String followCode) {
        this.followCode = followCode;
    }

    public String getFollowKind() {
        return followKind;
    }

    public void setFollowKind(String followKind) {
        this.followKind = followKind;
    }

    public String getFollowManageNote() {
        return followManageNote;
    }

    public void setFollowManageNote(String followManageNote) {
        this.followManageNote = followManageNote;
    }

    public String getFollowNote() {
        return followNote;
    }

    public void setFollowNote(String followNote) {
        this.followNote = followNote;
    }

    public String getGoodsAddress() {
        return goodsAddress;
    }

    public void setGoodsAddress(String goodsAddress) {
        this.goodsAddress = goodsAddress;
    }

    public String getGoodsApplyId() {
        return goodsApplyId;
    }

    public void setGoodsApplyId(String goodsApplyId) {
        this.goodsApplyId = goodsApplyId;
    }

    public String getGoodsBrand() {
        return goodsBrand;
    }

    public void setGoodsBrand(String goodsBrand) {
        this.goodsBrand = goodsBrand;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public String getGoodsDetailName() {
        return goodsDetailName;
    }

    public void setGoodsDetailName(String goodsDetailName) {
        this.goodsDetailName = goodsDetailName;
    }


    /**
     * Returns the same list instance that was set, or null if none was, so callers must check for
     * null before iterating.
     */
    public List<GoodsFileListBean> getGoodsFileList() {
        return goodsFileList;
    }

    /**
     * Stores the given reference as-is, shared with the caller; for serialization to succeed, the
     * list and its elements must be serializable at runtime.
     */
    public void setGoodsFileList(List<GoodsFileListBean> goodsFileList) {
        this.goodsFileList = goodsFileList;
    }

    public String getGoodsKind() {
        return goodsKind;
    }

    public void setGoodsKind(String goodsKind) {
        this.goodsKind = goodsKind;
    }

    public String getGoodsLargeClass() {
        return goodsLargeClass;
    }

    public void setGoodsLargeClass(String goodsLargeClass) {
        this.goodsLargeClass = goodsLargeClass;
    }

    public String getGoodsReportId() {
        return goodsReportId;
    }

    public void setGoodsReportId(String goodsReportId) {
        this.goodsReportId = goodsReportId;
    }

    public String getGoodsReportResult() {
        return goodsReportResult;
    }

    public void setGoodsReportResult(String goodsReportResult) {
        this.goodsReportResult = goodsReportResult;
    }

    public String getGoodsReportSate() {
        return goodsReportSate;
    }

    public void setGoodsReportSate(String goodsReportSate) {
        this.goodsReportSate = goodsReportSate;
    }

    /**
     * Reads 0 both when never set and when set to zero explicitly.
     */
    public int getGoodsTotal() {
        return goodsTotal;
    }

    public void setGoodsTotal(int goodsTotal) {
        this.goodsTotal = goodsTotal;
    }

    public String getGplantId() {
        return gplantId;
    }

    public void setGplantId(String gplantId) {
        this.gplantId = gplantId;
    }

    public String getGplantName() {
        return gplantName;
    }

    public void setGplantName(String gplantName) {
        this.gplantName = gplantName;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getPlanAuditNote() {
        return planAuditNote;
    }

    public void setPlanAuditNote(String planAuditNote) {
        this.planAuditNote = planAuditNote;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getQualityCode() {
        return qualityCode;
    }

    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode;
    }

    public String getRanges() {
        return ranges;
    }

    public void setRanges(String ranges) {
        this.ranges = ranges;
    }

    public String getRangesCountry() {
        return rangesCountry;
    }

    public void setRangesCountry(String rangesCountry) {
        this.rangesCountry = rangesCountry;
    }

    public String getReadyDate() {
        return readyDate;
    }

    public void setReadyDate(String readyDate) {
        this.readyDate = readyDate;
    }

    public String getReasonAddress() {
        return reasonAddress;
    }

    public void setReasonAddress(String reasonAddress) {
        this.reasonAddress = reasonAddress;
    }

    public String getReasonImg() {
        return reasonImg;
    }

    public void setReasonImg(String reasonImg) {
        this.reasonImg = reasonImg;
    }

    public String getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(String reportNumber) {
        this.reportNumber = reportNumber;
    }

    public String getSignAddress() {
        return signAddress;
    }

    public void setSignAddress(String signAddress) {
        this.signAddress = signAddress;
    }

    /**
     * Like goodsTotal, this is a stored value and is not counted from applyGoodsList.
     */
    public int getSkuTotal() {
        return skuTotal;
    }

    public void setSkuTotal(int skuTotal) {
        this.skuTotal = skuTotal;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getSupplierSignImg() {
        return supplierSignImg;
    }

    public void setSupplierSignImg(String supplierSignImg) {
        this.supplierSignImg = supplierSignImg;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    /**
     * Reads 0 until set; nothing here ties it to applyState or applyStateOld.
     */
    public int getTaskStatus() {
        return taskStatus;
    }

    /**
     * Stores any int without checking; an update to this status does not move the application's
     * applyState.
     */
    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
