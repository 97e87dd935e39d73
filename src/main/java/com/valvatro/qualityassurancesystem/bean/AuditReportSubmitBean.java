/*
 * Holds the payload that submits audit results. It carries one remark and a list of per-SKU
 * entries. Each entry links an apply, an SKU, a report and a report item with two int status
 * codes. All values are stored as given and defaults are not filled in, so the status ints read 0
 * until set.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用于提交
 */
public class AuditReportSubmitBean implements Serializable {

    /**
     * auditRemark : wefwefwe
     * list : [{"applySkuId":"213","applyId":"2132","reportId":"3","checkGoodsStatus":1,"reportItemId":"234","reportStatus":1}]
     */

    private String auditRemark;
    /**
     * Entries to submit, null until setList is called.
     */
    private List<ReportSku> list;

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public List<ReportSku> getList() {
        return list;
    }

    public void setList(List<ReportSku> list) {
        this.list = list;
    }

    /**
     * A class separate from AuditReportShowBean.ReportSku despite the same simple name, so imports
     * must name the right outer class. It holds only ids and status codes, without names or
     * PopWindowBean choices.
     */
    public static class ReportSku implements Serializable{
        /**
         * applySkuId : 213
         * applyId : 2132
         * reportId : 3
         * checkGoodsStatus : 1
         * reportItemId : 234
         * reportStatus : 1
         */

        private String applySkuId;
        private String applyId;
        private String reportId;
        /**
         * The two status codes are plain ints with no range check. Each reads 0 when never set,
         * matching neither example value in the sample above.
         */
        private int checkGoodsStatus;
        private String reportItemId;
        private int reportStatus;

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getApplySkuId() {
            return applySkuId;
        }

        public void setApplySkuId(String applySkuId) {
            this.applySkuId = applySkuId;
        }

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public int getCheckGoodsStatus() {
            return checkGoodsStatus;
        }

        public void setCheckGoodsStatus(int checkGoodsStatus) {
            this.checkGoodsStatus = checkGoodsStatus;
        }

        public String getReportItemId() {
            return reportItemId;
        }

        public void setReportItemId(String reportItemId) {
            this.reportItemId = reportItemId;
        }

        public int getReportStatus() {
            return reportStatus;
        }

        public void setReportStatus(int reportStatus) {
            this.reportStatus = reportStatus;
        }

    }
}
