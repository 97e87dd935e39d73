/*
 * Carries one page of the audit manager's factory reports. The outer bean holds a DataBean with a
 * total and a list of ListBean rows, and each row is a flat set of strings for the vendor, plant,
 * upload date, status and grade. Unlike the detail bean, vendor and plant are flattened into the
 * row rather than nested. Getters and setters store and return references unchanged; unset fields
 * are null and total is 0.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 审核经理工厂审核列表 (app/factory/getReportInfoList).
 */
public class AuditFactoryReportBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Count across pages: a list of 20 rows may come with a total of 57, so paging logic
         * should compare loaded rows with total rather than expect them to be equal.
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

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * reportStatus is a decimal code kept as a string; reportGrade is A, B+, B- or C.
         */
        public static class ListBean implements Serializable {

            private String reportId;
            private String vendorName;
            private String vendorCode;
            private String plantName;
            /**
             * Province and city are separate strings. A display that joins them must handle either
             * being null, since string concatenation would print "null".
             */
            private String plantProvince;
            private String plantCity;
            private String reportUpDate;
            /**
             * Parse before comparing with numbers; Integer.parseInt throws NumberFormatException
             * on null or non-numeric text.
             */
            private String reportStatus;
            /**
             * Grades carry signs such as B+ and B-, so compare whole strings; a check like
             * startsWith("B") matches both.
             */
            private String reportGrade;

            public String getReportId() {
                return reportId;
            }

            public void setReportId(String reportId) {
                this.reportId = reportId;
            }

            public String getVendorName() {
                return vendorName;
            }

            public void setVendorName(String vendorName) {
                this.vendorName = vendorName;
            }

            public String getVendorCode() {
                return vendorCode;
            }

            public void setVendorCode(String vendorCode) {
                this.vendorCode = vendorCode;
            }

            public String getPlantName() {
                return plantName;
            }

            public void setPlantName(String plantName) {
                this.plantName = plantName;
            }

            public String getPlantProvince() {
                return plantProvince;
            }

            public void setPlantProvince(String plantProvince) {
                this.plantProvince = plantProvince;
            }

            public String getPlantCity() {
                return plantCity;
            }

            public void setPlantCity(String plantCity) {
                this.plantCity = plantCity;
            }

            public String getReportUpDate() {
                return reportUpDate;
            }

            public void setReportUpDate(String reportUpDate) {
                this.reportUpDate = reportUpDate;
            }

            public String getReportStatus() {
                return reportStatus;
            }

            public void setReportStatus(String reportStatus) {
                this.reportStatus = reportStatus;
            }

            public String getReportGrade() {
                return reportGrade;
            }

            public void setReportGrade(String reportGrade) {
                this.reportGrade = reportGrade;
            }
        }
    }
}
