/*
 * Holds a list of restock items, each with accept and pass flags, remarks, an operated-on flag and
 * a number string. The whole list is exchanged through getmList and setmList.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.util.List;

public class SpecialRestockBean extends BaseBean {

    private List<RestockItemBean> mList;

    public List<RestockItemBean> getmList() {
        return mList;
    }

    public void setmList(List<RestockItemBean> mList) {
        this.mList = mList;
    }

    public static class RestockItemBean {

        private boolean accpet;
        private boolean isPass;
        private String remarks;
        private boolean hasOperating;
        /**
         * Each new item starts with number set to the string "30000", so it is non-null unless
         * setNumber(null) is called. Because it is a String, any arithmetic on it needs parsing
         * first.
         */
        private String number ="30000";

        public boolean isAccpet() {
            return accpet;
        }

        public void setAccpet(boolean accpet) {
            this.accpet = accpet;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * The accessors for isPass are named isPass and setPass, so bean tools that derive
         * property names from accessors see a property named pass.
         */
        public boolean isPass() {
            return isPass;
        }

        public void setPass(boolean pass) {
            isPass = pass;
        }

        public boolean isHasOperating() {
            return hasOperating;
        }

        public void setHasOperating(boolean hasOperating) {
            this.hasOperating = hasOperating;
        }
    }


}
