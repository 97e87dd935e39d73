/*
 * Models one test-report apply in full: data holds the apply's ids, status codes, report number
 * and dates, plus its vendor, its SKUs and its reports, each report with its own items. The SKU
 * type carries a local select flag, so a picker can tick SKUs in place and then collect the ticked
 * ones from applySkuList. Nested objects and lists stay null until set, so read each level with a
 * null check.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 录单查询-测试报告详情 (app/qm/apply/get/{applyId}): the apply, its SKUs and its test reports.
 */
public class TestReportDetailBean extends BaseBean {

    /**
     * Null until set; every field below is reached through getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * applyType is the kind of apply, applyStatus its state code (3 means audited), isReportPass 1 passed and 0 failed.
     */
    public static class DataBean implements Serializable {

        /**
         * applyId is the value the detail request is addressed by; applyNo is a separate string
         * and can't be used in its place.
         */
        private String applyId;
        private String applyNo;
        /**
         * A primitive int, so a missing type reads as 0.
         */
        private int applyType;
        /**
         * A missing status reads as 0 and never as 3, so an apply without a status is never
         * treated as audited; for example, only applyStatus == 3 counts.
         */
        private int applyStatus;
        /**
         * This is the apply's own attachment; each report has its own separate path in
         * reportAttachmentPath.
         */
        private String applyAttachmentPath;
        /**
         * reportNo exists here and on each ReportListBean as separate fields, which may differ or
         * be null independently.
         */
        private String reportNo;
        /**
         * reportDate and createDate are kept as unparsed text, so comparing them means parsing
         * them first.
         */
        private String reportDate;
        private String createDate;
        /**
         * An int: a missing value reads as 0, the same as failed.
         */
        private int isReportPass;
        /**
         * Free text that may be null; check it before showing it.
         */
        private String thirdPartyRemark;
        private VendorBean vendor;
        /**
         * applySkuList and reportList may each be null or empty and are independent of each other,
         * so an apply can have SKUs but no reports.
         */
        private List<ApplySkuListBean> applySkuList;
        private List<ReportListBean> reportList;

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getApplyNo() {
            return applyNo;
        }

        public void setApplyNo(String applyNo) {
            this.applyNo = applyNo;
        }

        public int getApplyType() {
            return applyType;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public String getApplyAttachmentPath() {
            return applyAttachmentPath;
        }

        public void setApplyAttachmentPath(String applyAttachmentPath) {
            this.applyAttachmentPath = applyAttachmentPath;
        }

        public String getReportNo() {
            return reportNo;
        }

        public void setReportNo(String reportNo) {
            this.reportNo = reportNo;
        }

        public String getReportDate() {
            return reportDate;
        }

        public void setReportDate(String reportDate) {
            this.reportDate = reportDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getIsReportPass() {
            return isReportPass;
        }

        public void setIsReportPass(int isReportPass) {
            this.isReportPass = isReportPass;
        }

        public String getThirdPartyRemark() {
            return thirdPartyRemark;
        }

        public void setThirdPartyRemark(String thirdPartyRemark) {
            this.thirdPartyRemark = thirdPartyRemark;
        }

        public VendorBean getVendor() {
            return vendor;
        }

        public void setVendor(VendorBean vendor) {
            this.vendor = vendor;
        }

        public List<ApplySkuListBean> getApplySkuList() {
            return applySkuList;
        }

        public void setApplySkuList(List<ApplySkuListBean> applySkuList) {
            this.applySkuList = applySkuList;
        }

        public List<ReportListBean> getReportList() {
            return reportList;
        }

        public void setReportList(List<ReportListBean> reportList) {
            this.reportList = reportList;
        }

        /**
         * Holds the same fields as TestReportBean's VendorBean but is a separate class, so the two
         * are not interchangeable.
         */
        public static class VendorBean implements Serializable {

            private String name;
            private String qcode;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getQcode() {
                return qcode;
            }

            public void setQcode(String qcode) {
                this.qcode = qcode;
            }
        }

        /**
         * One SKU of the apply. select is local state of the SKU picker, not sent by the server.
         */
        public static class ApplySkuListBean implements Serializable {

            /**
             * Each SKU repeats the applyId, so a SKU detached from its DataBean can still be
             * traced back to its apply.
             */
            private String applyId;
            private String applySkuId;
            private String skuName;
            private String twoCode;
            private String smallClass;
            /**
             * boolean defaults to false, so every freshly parsed SKU starts unselected; the flag
             * is serialized along with the SKU.
             */
            private boolean select;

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

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public String getTwoCode() {
                return twoCode;
            }

            public void setTwoCode(String twoCode) {
                this.twoCode = twoCode;
            }

            public String getSmallClass() {
                return smallClass;
            }

            public void setSmallClass(String smallClass) {
                this.smallClass = smallClass;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * One test report; reportItemList lists its failed items.
         */
        public static class ReportListBean implements Serializable {

            /**
             * A report is identified by reportId; reportNo and reportName are display text.
             */
            private String reportId;
            private String reportNo;
            private String reportName;
            private String reportAttachmentPath;
            /**
             * May be null or empty, and both cases mean no failed items are listed.
             */
            private List<ReportItemListBean> reportItemList;

            public String getReportId() {
                return reportId;
            }

            public void setReportId(String reportId) {
                this.reportId = reportId;
            }

            public String getReportNo() {
                return reportNo;
            }

            public void setReportNo(String reportNo) {
                this.reportNo = reportNo;
            }

            public String getReportName() {
                return reportName;
            }

            public void setReportName(String reportName) {
                this.reportName = reportName;
            }

            public String getReportAttachmentPath() {
                return reportAttachmentPath;
            }

            public void setReportAttachmentPath(String reportAttachmentPath) {
                this.reportAttachmentPath = reportAttachmentPath;
            }

            public List<ReportItemListBean> getReportItemList() {
                return reportItemList;
            }

            public void setReportItemList(List<ReportItemListBean> reportItemList) {
                this.reportItemList = reportItemList;
            }

            /**
             * One listed item: itemId identifies it, and itemDetail holds its text.
             */
            public static class ReportItemListBean implements Serializable {

                private String itemId;
                private String itemDetail;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getItemDetail() {
                    return itemDetail;
                }

                public void setItemDetail(String itemDetail) {
                    this.itemDetail = itemDetail;
                }
            }
        }
    }
}
