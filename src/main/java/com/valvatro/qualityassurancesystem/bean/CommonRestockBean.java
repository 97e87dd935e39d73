/*
 * Holds a list of restock items, each with an accept flag, a quantity kept as a string, remarks, a
 * pass flag and an operated flag. Every accessor stores or returns the raw field. The only default
 * is the quantity string, which each new item gets before any setter runs.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.util.List;

public class CommonRestockBean extends BaseBean {

    /**
     * Item list, null until setmList is called. The getter returns the same instance that is
     * stored.
     */
    private List<RestockItemBean> mList;

    public List<RestockItemBean> getmList() {
        return mList;
    }

    public void setmList(List<RestockItemBean> mList) {
        this.mList = mList;
    }

    public static class RestockItemBean {
        /**
         * Accept flag; false until set.
         */
        private boolean accpet;
        /**
         * Each new item starts with the string "30000" as its number until setNumber replaces it.
         * The value is text, not a parsed number.
         */
        private String number = "30000";
        private String remarks;
        /**
         * The pair is named isPass and setPass, so JavaBeans introspection reports a property
         * called pass.
         */
        private boolean isPass;
        /**
         * Starts false and changes only through setHasOperating.
         */
        private boolean hasOperating;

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
