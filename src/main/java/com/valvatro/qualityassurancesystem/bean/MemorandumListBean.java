/*
 * Holds a list of per-day entries, each with three boolean flags, plus one flag for the whole
 * list. Every value is stored and returned as given.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MemorandumListBean extends BaseBean {
    //当前月份的数据，是否是展开
    private boolean isOpenAllData;

    /**
     * Static, so entries can be created without a MemorandumListBean; all three flags start false.
     */
    public static class MemorandumEachDayDataBean {
        //是否开启删除状态
        private boolean openDeleteState;

        //需要删除的选择框
        private boolean selectDeleteState;

        public boolean isSelectDeleteState() {
            return selectDeleteState;
        }

        public void setSelectDeleteState(boolean selectDeleteState) {
            this.selectDeleteState = selectDeleteState;
        }

        //当前这天是否含有照片
        private boolean hasPic;

        public boolean isHasPic() {
            return hasPic;
        }

        public void setHasPic(boolean hasPic) {
            this.hasPic = hasPic;
        }

        public boolean isOpenDeleteState() {
            return openDeleteState;
        }

        public void setOpenDeleteState(boolean openDeleteState) {
            this.openDeleteState = openDeleteState;
        }
    }

    public boolean isOpenAllData() {
        return isOpenAllData;
    }

    public void setOpenAllData(boolean openAllData) {
        isOpenAllData = openAllData;
    }

    //数据集合
    private List<MemorandumEachDayDataBean> mEachDayList = new ArrayList<>();

    /**
     * The field initializer's ArrayList is created first and then replaced here. The bean
     * therefore keeps the caller's list itself, shares later changes with the caller, and holds
     * null if null is passed.
     */
    public MemorandumListBean(List<MemorandumEachDayDataBean> eachDayList) {
        this.mEachDayList = eachDayList;
    }

    public List<MemorandumEachDayDataBean> getmEachDayList() {
        return mEachDayList;
    }

    public void setmEachDayList(List<MemorandumEachDayDataBean> mEachDayList) {
        this.mEachDayList = mEachDayList;
    }
}
