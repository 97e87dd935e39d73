/*
 * Holds a list of items, each with an accept flag, remarks and a flag for whether it has been
 * operated on. The whole list is read and replaced through getmList and setmList.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.util.List;

public class SpecialInspectionkBean extends BaseBean {

    private List<RestockItemBean> mList;

    public List<RestockItemBean> getmList() {
        return mList;
    }

    public void setmList(List<RestockItemBean> mList) {
        this.mList = mList;
    }

    /**
     * This nested RestockItemBean is a separate type from SpecialRestockBean.RestockItemBean,
     * which adds isPass and number, so the two cannot be used in place of each other.
     */
    public static class RestockItemBean {

        private boolean accpet;
        private String remarks;
        private boolean hasOperating;


        public boolean isAccpet() {
            return accpet;
        }

        public void setAccpet(boolean accpet) {
            this.accpet = accpet;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public boolean isHasOperating() {
            return hasOperating;
        }

        public void setHasOperating(boolean hasOperating) {
            this.hasOperating = hasOperating;
        }
    }


}
