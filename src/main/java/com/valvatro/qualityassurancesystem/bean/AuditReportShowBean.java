/*
 * Holds audit-report data for display. Each report has its name, number, download address,
 * supplier name, the apply and report ids, and two UI flags. It also holds a list of per-SKU rows
 * and a separate list of fail items. Each row keeps its qualified choice and accept choice as
 * PopWindowBean objects created eagerly, plus its own list of fail items. The outer class and the
 * row type are Serializable, so default Java serialization also requires every object reachable
 * through their fields to be serializable at runtime.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用于显示数据
 */
public class AuditReportShowBean implements Serializable {

    /**
     * reportName : 核定检测报告编号："测试报告"
     * reportDownloadUrl : ""
     * reportNo : "23456"
     * supplierName : ""
     * list : [{"hasAudit":false,"applySkuId":"1111","skuNo":"sfef","type":"wefe","skuName":"fwefe","qualifiedBean":{"applySkuId":"1111","title":"是否合格","selectType":0},"accept":{"applySkuId":"1111","title":"是否允许上架","selectType":0},"failItemList":[{"title":"sefwef","selectType":0}]}]
     */

    private String reportName;
    /**
     * Download address for the report, stored as given with no format check.
     */
    private String reportDownloadUrl;
    private String reportNo;
    private String supplierName;
    /**
     * The apply and report ids for this report. Each row also has its own applyId field, and
     * nothing keeps the two equal.
     */
    private String applyId;
    private String reportId;
    private boolean isOpen;//是否展开 默认false
    private boolean hasBindSku;//是否已绑定完sku true 都OK unOK false
    //分项项
    private List<TestReportDetailBean.DataBean.ReportListBean.ReportItemListBean> mFailItemList;

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getReportDownloadUrl() {
        return reportDownloadUrl;
    }

    public void setReportDownloadUrl(String reportDownloadUrl) {
        this.reportDownloadUrl = reportDownloadUrl;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public List<TestReportDetailBean.DataBean.ReportListBean.ReportItemListBean> getmFailItemList() {
        return mFailItemList;
    }

    public void setmFailItemList(List<TestReportDetailBean.DataBean.ReportListBean.ReportItemListBean> mFailItemList) {
        this.mFailItemList = mFailItemList;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    /**
     * The pair is named isOpen and setOpen, so JavaBeans introspection sees a boolean property
     * called open rather than isOpen.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public boolean isHasBindSku() {
        return hasBindSku;
    }

    public void setHasBindSku(boolean hasBindSku) {
        this.hasBindSku = hasBindSku;
    }

    /**
     * hasAudit : false
     * applySkuId : 1111
     * skuNo : sfef
     * type : wefe
     * skuName : fwefe
     * qualifiedBean : {"applySkuId":"1111","title":"是否合格","selectType":0}
     * accept : {"applySkuId":"1111","title":"是否允许上架","selectType":0}
     * failItemList : [{"title":"sefwef","selectType":0}]
     */

    private List<ReportSku> list;

    /**
     * Per-SKU rows, null until setList is called.
     */
    public List<ReportSku> getList() {
        return list;
    }

    public void setList(List<ReportSku> list) {
        this.list = list;
    }

    /**
     * One SKU row for display. Its audit flag defaults to false, and its qualified and accept
     * beans are each non-null from construction.
     */
    public static class ReportSku implements Serializable {
        private boolean hasAudit;
        private String applySkuId;
        private String skuNo;
        private String type;
        private String skuName;
        /**
         * This row's own applyId, set independently of the enclosing report's applyId.
         */
        private String applyId;
        //合格 或 不
        private PopWindowBean qualifiedBean = new PopWindowBean();

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        //允许上架不上架同意限制上架 两者其一 其他默认为0不选择
        private PopWindowBean accept = new PopWindowBean();

        public String getApplySkuId() {
            return applySkuId;
        }

        public void setApplySkuId(String applySkuId) {
            this.applySkuId = applySkuId;
        }

        public String getSkuNo() {
            return skuNo;
        }

        public void setSkuNo(String skuNo) {
            this.skuNo = skuNo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSkuName() {
            return skuName;
        }

        public boolean isHasAudit() {
            return hasAudit;
        }

        public void setHasAudit(boolean hasAudit) {
            this.hasAudit = hasAudit;
        }

        public PopWindowBean getQualifiedBean() {
            return qualifiedBean;
        }

        public void setQualifiedBean(PopWindowBean qualifiedBean) {
            this.qualifiedBean = qualifiedBean;
        }

        public PopWindowBean getAccept() {
            return accept;
        }

        public void setAccept(PopWindowBean accept) {
            this.accept = accept;
        }

        //不合格 分项
        private List<PopWindowBean> failItemList;

        public List<PopWindowBean> getFailItemList() {
            return failItemList;
        }

        public void setFailItemList(List<PopWindowBean> failItemList) {
            this.failItemList = failItemList;
        }

    }
}
