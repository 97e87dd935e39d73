/*
 * Holds a vendor list reply: data wraps a DataBean whose list holds one ListBean per vendor. Every
 * vendor field is a string, and all the nested types are Serializable, so a chosen vendor can be
 * Java-serialized on its own without the outer reply.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 供应商列表 (app/factory/getVendor, app/factory/getVendorList).
 */
public class SupplierBean extends BaseBean {

    /**
     * Null until set; vendors are reached through getData().getList(), and each step there may
     * return null.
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
         * Null and empty are different cases: null means no list was set, and empty means a list
         * with no vendors.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * Kept as a string, so compare ids with equals rather than ==.
             */
            private String vendorId;
            private String name;
            private String address;
            private String city;
            /**
             * Kept as unparsed text, so sorting or comparing vendors by date requires parsing it
             * first; comparing the strings directly only works if every date has the same format.
             */
            private String createdDate;

            public String getVendorId() {
                return vendorId;
            }

            public void setVendorId(String vendorId) {
                this.vendorId = vendorId;
            }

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

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCreatedDate() {
                return createdDate;
            }

            public void setCreatedDate(String createdDate) {
                this.createdDate = createdDate;
            }
        }
    }
}
