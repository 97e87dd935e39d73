package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 检测员列表 (employee/getEmpList). Also built locally for the assistant picker.
 */
public class InspectionHelpManListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * selct (sic) is the picker's local selection state, not sent by the server.
     */
    public static class DataBean implements Cloneable, Serializable {

        private String empId;
        private String userId;
        private String empName;
        private boolean selct;

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public boolean isSelct() {
            return selct;
        }

        public void setSelct(boolean selct) {
            this.selct = selct;
        }

        /**
         * A shallow copy: nested beans and lists are shared with this one.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }
}
