/*
 * Carries a list of sign records for one inspector, where each DataBean is one sign event with its
 * type, time and place. data is null until set, and the list keeps whatever order it was given.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 检测人签到列表 (goodsTask/getSign): the sign records of one inspector for one task or plan.
 */
public class InspectionManSignTimeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * sgType 1 is a sign-in, 2 a sign-out.
     */
    public static class DataBean implements Serializable {

        /**
         * Stored as an int, so an absent type reads as 0, which is neither a sign-in nor a
         * sign-out.
         */
        private int sgType;
        /**
         * The time is kept as text and is not parsed here.
         */
        private String sgSignDate;
        private String sgAddress;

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
    }
}
