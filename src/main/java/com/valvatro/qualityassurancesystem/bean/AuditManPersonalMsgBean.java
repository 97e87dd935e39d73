/*
 * Carries one employee's profile. The outer bean holds a single DataBean of strings covering
 * identity, contact, location, employment dates and a picture address. Getters and setters only
 * store and return the strings, so any field the data lacks stays null and a display must supply
 * its own placeholder.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;

/**
 * 查找员工信息 (employee/getEmployee/{empId}).
 */
public class AuditManPersonalMsgBean extends BaseBean {

    /**
     * Null until set; check it before reading any profile field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String empName;
        private String workNo;
        private String positionName;
        private String empPhone;
        private String province;
        /**
         * Province and city are separate strings; joining them for display needs a null check, or
         * Java prints "null".
         */
        private String city;
        /**
         * Both dates are plain text; nothing here parses them or checks that entryDate comes
         * before formalDate.
         */
        private String entryDate;
        private String formalDate;
        /**
         * A reader passing this to an image loader must handle null when no picture address was
         * set.
         */
        private String imgUrl;

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getWorkNo() {
            return workNo;
        }

        public void setWorkNo(String workNo) {
            this.workNo = workNo;
        }

        public String getPositionName() {
            return positionName;
        }

        public void setPositionName(String positionName) {
            this.positionName = positionName;
        }

        public String getEmpPhone() {
            return empPhone;
        }

        public void setEmpPhone(String empPhone) {
            this.empPhone = empPhone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getEntryDate() {
            return entryDate;
        }

        public void setEntryDate(String entryDate) {
            this.entryDate = entryDate;
        }

        public String getFormalDate() {
            return formalDate;
        }

        public void setFormalDate(String formalDate) {
            this.formalDate = formalDate;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
