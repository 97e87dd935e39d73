/*
 * Wraps a single DataBean holding an id string and two Object-typed values, vendorCode and items,
 * all stored and returned unchanged.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

public class MakeECOrderNoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * Typed as Object, so the compiler knows nothing about these values. Callers must test
         * with instanceof and cast before using them.
         */
        private Object vendorCode;
        private Object items;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getVendorCode() {
            return vendorCode;
        }

        public void setVendorCode(Object vendorCode) {
            this.vendorCode = vendorCode;
        }

        public Object getItems() {
            return items;
        }

        public void setItems(Object items) {
            this.items = items;
        }
    }
}
