/*
 * Holds one page of inspection reports: data carries a total and the ListBean rows, and every
 * level is a plain holder that returns stored references. Several report and history lists fill
 * this same shape, so a row may have only some fields set. Unset strings stay null and unset
 * numbers stay 0.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 质检报告列表 (goodsReportApp/getReportList, getReportQualified, getCommodityReportList, goodsApp/getGoodsHistory, goodsReturnSpecial/qualityGetReturn).
 */
public class InspectionReportListBean extends BaseBean {

    /**
     * Null until set; check it before reading total or list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Kept separate from list, so nothing ties total to list.size().
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given list itself, so edits to the caller's list show through getList().
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One report; reportState is its state code and result its outcome code.
         */
        public static class ListBean implements Serializable {

            private String reportId;
            private String supplierName;
            private String supplierCode;
            private String gplantName;
            /**
             * Holds a display name only; the row keeps no id for this person.
             */
            private String empName;
            private int skuTotal;
            /**
             * estimatedNum and examineNum are separate counts, and nothing here keeps examineNum
             * within estimatedNum. For example, 120 estimated and 80 examined are simply held side
             * by side.
             */
            private int estimatedNum;
            private int examineNum;
            /**
             * readyDate and createDate are kept as text; nothing here parses them or checks their
             * format.
             */
            private String readyDate;
            private String createDate;
            /**
             * reportState and result are independent int codes; an absent one reads as 0, so 0
             * cannot be told from a missing value.
             */
            private int reportState;
            private int result;

            /**
             * reportId is the only identifier held on a row.
             */
            public String getReportId() {
                return reportId;
            }

            public void setReportId(String reportId) {
                this.reportId = reportId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public void setSupplierCode(String supplierCode) {
                this.supplierCode = supplierCode;
            }

            public String getGplantName() {
                return gplantName;
            }

            public void setGplantName(String gplantName) {
                this.gplantName = gplantName;
            }

            public String getEmpName() {
                return empName;
            }

            public void setEmpName(String empName) {
                this.empName = empName;
            }

            public int getSkuTotal() {
                return skuTotal;
            }

            public void setSkuTotal(int skuTotal) {
                this.skuTotal = skuTotal;
            }

            public int getEstimatedNum() {
                return estimatedNum;
            }

            public void setEstimatedNum(int estimatedNum) {
                this.estimatedNum = estimatedNum;
            }

            public int getExamineNum() {
                return examineNum;
            }

            public void setExamineNum(int examineNum) {
                this.examineNum = examineNum;
            }

            public String getReadyDate() {
                return readyDate;
            }

            public void setReadyDate(String readyDate) {
                this.readyDate = readyDate;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getReportState() {
                return reportState;
            }

            public void setReportState(int reportState) {
                this.reportState = reportState;
            }

            public int getResult() {
                return result;
            }

            public void setResult(int result) {
                this.result = result;
            }
        }
    }
}
