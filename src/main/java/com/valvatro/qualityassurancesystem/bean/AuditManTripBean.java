/*
 * Carries the trip log of one inspector, with one DataBean per sign-in or sign-out. Unlike the
 * other responses here, data is a list held directly on the outer bean. Each entry holds the kind,
 * time, address, supplier and position in fields set and read through plain accessors.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的足迹 (checkPlan/getTrip): the sign-ins and sign-outs of one inspector.
 */
public class AuditManTripBean extends BaseBean {

    /**
     * A list, not a wrapper bean; it is null until set and is not copied on get or set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * sgType 1 is a sign-in, 2 a sign-out; latitude and longitude are decimal strings.
     */
    public static class DataBean implements Serializable {

        /**
         * An int, so a missing type reads 0, which is neither 1 nor 2; a switch on it needs a
         * default branch.
         */
        private int sgType;
        private String sgSignDate;
        private String sgAddress;
        private String supplierCode;
        private String supplierName;
        /**
         * Parse with Double.parseDouble before placing the point on a map: "31.23" gives 31.23,
         * null throws NullPointerException, and non-numeric text throws NumberFormatException.
         */
        private String latitude;
        private String longitude;

        public int getSgType() {
            return sgType;
        }

        public void setSgType(int sgType) {
            this.sgType = sgType;
        }

        public String getSgSignDate() {
            return sgSignDate;
        }

        public void setSgSignDate(String sgSignDate) {
            this.sgSignDate = sgSignDate;
        }

        public String getSgAddress() {
            return sgAddress;
        }

        public void setSgAddress(String sgAddress) {
            this.sgAddress = sgAddress;
        }

        public String getSupplierCode() {
            return supplierCode;
        }

        public void setSupplierCode(String supplierCode) {
            this.supplierCode = supplierCode;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
