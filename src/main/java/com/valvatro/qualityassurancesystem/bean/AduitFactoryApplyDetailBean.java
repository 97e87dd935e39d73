/*
 * Holds the details returned for one audit application: a BaseBean subclass whose data is a
 * DataBean. DataBean carries the application's id, date, status, industry name and type name, and
 * links to a PlantBean for the factory and a VendorBean for the supplier. Every field is a String
 * or a nested bean with a plain getter and setter, so nothing is parsed or checked here; values
 * such as employerNum or registDate must be converted by whoever reads them. DataBean and its
 * nested beans implement Serializable, so they can be put into an Intent or a Bundle.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;

/**
 * 参与审核申请详情 (app/factory/getApplyInfoByApplyId). processStatus is a decimal code kept as a string.
 */
public class AduitFactoryApplyDetailBean extends BaseBean {

    /**
     * Null until set, so readers check it before calling getData().getX().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, so any field added here must be serializable too, or writing the object fails
     * at runtime.
     */
    public static class DataBean implements Serializable {

        private String applyId;
        private String applyDate;
        /**
         * Compare with equals or parse with Integer.parseInt; parseInt on a null status throws
         * NumberFormatException.
         */
        private String processStatus;
        private String indusName;
        private String typeName;
        /**
         * Both stay null until set, so a reader checks them before calling their getters.
         */
        private PlantBean plant;
        private VendorBean vendor;

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        public void setProcessStatus(String processStatus) {
            this.processStatus = processStatus;
        }

        public String getIndusName() {
            return indusName;
        }

        public void setIndusName(String indusName) {
            this.indusName = indusName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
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

        /**
         * The factory applied for; approve holds its certifications, empty when it has none.
         */
        public static class PlantBean implements Serializable {

            private String name;
            private String address;
            private String contacter;
            /**
             * registDate, employerNum and area are kept as the text received; no date or number
             * parsing happens here.
             */
            private String registDate;
            private String employerNum;
            private String area;
            /**
             * A plain string; nothing here splits it into separate certifications.
             */
            private String approve;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContacter() {
                return contacter;
            }

            public void setContacter(String contacter) {
                this.contacter = contacter;
            }

            public String getRegistDate() {
                return registDate;
            }

            public void setRegistDate(String registDate) {
                this.registDate = registDate;
            }

            public String getEmployerNum() {
                return employerNum;
            }

            public void setEmployerNum(String employerNum) {
                this.employerNum = employerNum;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getApprove() {
                return approve;
            }

            public void setApprove(String approve) {
                this.approve = approve;
            }
        }

        /**
         * The supplier side of the application, with name, qcode and product type, all strings
         * without checks.
         */
        public static class VendorBean implements Serializable {

            private String name;
            private String qcode;
            private String prodType;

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

            public String getProdType() {
                return prodType;
            }

            public void setProdType(String prodType) {
                this.prodType = prodType;
            }
        }
    }
}
