/*
 * Carries the detail of one factory audit report. The outer bean holds a single DataBean with the
 * report's facts as text, a numeric processStatus, and nested PlantBean and VendorBean objects
 * that give names. The score and the nonconformity count are strings, while processStatus is an
 * int, unlike the list beans, which keep their status as text. Getters and setters only store and
 * return values. Unset strings and nested beans stay null, and processStatus stays 0.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;

/**
 * 审核经理工厂审核-审核详情 (app/factory/getReportDetails).
 */
public class AuditFactoryRepoortDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * inconfType "1" means primary items failed; attachment is the report file address.
     */
    public static class DataBean implements Serializable {

        private String reportNo;
        private String checkDate;
        private String checkAddress;
        private String checkPerson;
        private String thirdName;
        private String prodType;
        /**
         * checkScore and inconfTotal come as text, so parse them before comparing as numbers;
         * compared as strings, "9" sorts after "10".
         */
        private String checkScore;
        private String inconfTotal;
        /**
         * Compare with "1".equals(inconfType) so that a null value gives false instead of
         * throwing.
         */
        private String inconfType;
        /**
         * An int, so a missing status reads 0 and cannot be told apart from a status coded 0. The
         * list beans keep processStatus as a string, so matching a row to this detail needs
         * Integer.toString or parsing.
         */
        private int processStatus;
        /**
         * Null when unset; check it before opening, since nothing here checks the form of the
         * address.
         */
        private String attachment;
        private PlantBean plant;
        private VendorBean vendor;

        public String getReportNo() {
            return reportNo;
        }

        public void setReportNo(String reportNo) {
            this.reportNo = reportNo;
        }

        public String getCheckDate() {
            return checkDate;
        }

        public void setCheckDate(String checkDate) {
            this.checkDate = checkDate;
        }

        public String getCheckAddress() {
            return checkAddress;
        }

        public void setCheckAddress(String checkAddress) {
            this.checkAddress = checkAddress;
        }

        public String getCheckPerson() {
            return checkPerson;
        }

        public void setCheckPerson(String checkPerson) {
            this.checkPerson = checkPerson;
        }

        public String getThirdName() {
            return thirdName;
        }

        public void setThirdName(String thirdName) {
            this.thirdName = thirdName;
        }

        public String getProdType() {
            return prodType;
        }

        public void setProdType(String prodType) {
            this.prodType = prodType;
        }

        public String getCheckScore() {
            return checkScore;
        }

        public void setCheckScore(String checkScore) {
            this.checkScore = checkScore;
        }

        public String getInconfTotal() {
            return inconfTotal;
        }

        public void setInconfTotal(String inconfTotal) {
            this.inconfTotal = inconfTotal;
        }

        public String getInconfType() {
            return inconfType;
        }

        public void setInconfType(String inconfType) {
            this.inconfType = inconfType;
        }

        public int getProcessStatus() {
            return processStatus;
        }

        public void setProcessStatus(int processStatus) {
            this.processStatus = processStatus;
        }

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public PlantBean getPlant() {
            return plant;
        }

        public void setPlant(PlantBean plant) {
            this.plant = plant;
        }

        public VendorBean getVendor() {
            return vendor;
        }

        public void setVendor(VendorBean vendor) {
            this.vendor = vendor;
        }

        public static class PlantBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class VendorBean implements Serializable {

            private String name;
            /**
             * Kept as text, so any leading zeros in a code survive.
             */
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
    }
}
