/*
 * Carries the audit manager's recent work. The outer bean holds a DataBean with a total and an
 * item list, and each ItemBean describes one apply or one report. A reader checks type first, then
 * uses bussId as the id of that record, with plant, third party, place and date as display text.
 * Accessors store and return values as given, and unset ones stay null, or 0 for total.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 审核经理最近工作 (app/factory/getLastRecord).
 */
public class AuidtFactoryRecentlyRecordListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Count independent of item; nothing here makes total equal item.size().
         */
        private int total;
        /**
         * Named item rather than list, unlike the other paged beans here, so code shared across
         * them cannot read both through one getter name.
         */
        private List<ItemBean> item;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        /**
         * type is "plant_apply" or "plant_report", and bussId the id of that apply or report; processStatus is a decimal code kept as a string.
         */
        public static class ItemBean implements Serializable {

            /**
             * Compare with "plant_apply".equals(type) so that a null type gives false; any other
             * value matches neither kind.
             */
            private String type;
            private String bussId;
            private String processStatus;
            private String plantName;
            private String thirdName;
            private String province;
            private String city;
            /**
             * Plain date text; nothing here parses it.
             */
            private String date;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getBussId() {
                return bussId;
            }

            public void setBussId(String bussId) {
                this.bussId = bussId;
            }

            public String getProcessStatus() {
                return processStatus;
            }

            public void setProcessStatus(String processStatus) {
                this.processStatus = processStatus;
            }

            public String getPlantName() {
                return plantName;
            }

            public void setPlantName(String plantName) {
                this.plantName = plantName;
            }

            public String getThirdName() {
                return thirdName;
            }

            public void setThirdName(String thirdName) {
                this.thirdName = thirdName;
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

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }
    }
}
