/*
 * Models the place-search reply as a status code plus a list of places, each with a title, an
 * address and a nested ad_info that holds its city. Reading a place's city walks from data to
 * ad_info to city, and each step can be null.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the map place search: status 0 is success, data the places found.
 */
public class SearchLocationBean {

    /**
     * A primitive int, so a reply without status reads as 0, the success code; check data as well
     * before treating the reply as a success.
     */
    private int status;
    /**
     * May be null or empty even when status is 0, so guard before indexing.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String address;
        /**
         * May be null when not set, so getAd_info().getCity() needs a null check first.
         */
        private AdInfoBean ad_info;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public AdInfoBean getAd_info() {
            return ad_info;
        }

        public void setAd_info(AdInfoBean ad_info) {
            this.ad_info = ad_info;
        }

        /**
         * Holds only the city; the place's own title and address sit one level up in DataBean.
         */
        public static class AdInfoBean implements Serializable {

            private String city;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }
        }
    }
}
