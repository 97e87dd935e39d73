/*
 * Carries the factory audit manager's waiting work. The outer bean holds a DataBean with a total
 * and a list of ListBean rows, and each row is either an apply or a report, told apart by
 * businessType. A reader checks businessType first, then treats businessId as the id of that kind
 * of record. Values are stored and returned as given, and unset ones stay null, or 0 for total.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 审核经理检测项目监控 (app/factory/getWaitingTaskDetails): waiting applies and reports of the factory audit manager.
 */
public class AuditFactoryScheduleBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Nothing ties total to list.size(); read it as the count that was sent.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * businessType and processStatus are decimal codes kept as strings; businessId is the apply id or the report id, as businessType says.
         */
        public static class ListBean implements Serializable {

            private String businessId;
            /**
             * The codes are held as strings, so compare them with equals; == compares references
             * and can fail for equal text.
             */
            private String businessType;
            private String processStatus;
            private String thirdName;
            private String plantName;
            private String plantCity;
            /**
             * Date text as received; nothing here parses or orders it, so sorting rows by it as
             * strings only works if every value uses the same fixed-width form.
             */
            private String createdDate;

            public String getBusinessId() {
                return businessId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public String getBusinessType() {
                return businessType;
            }

            public void setBusinessType(String businessType) {
                this.businessType = businessType;
            }

            public String getProcessStatus() {
                return processStatus;
            }

            public void setProcessStatus(String processStatus) {
                this.processStatus = processStatus;
            }

            public String getThirdName() {
                return thirdName;
            }

            public void setThirdName(String thirdName) {
                this.thirdName = thirdName;
            }

            public String getPlantName() {
                return plantName;
            }

            public void setPlantName(String plantName) {
                this.plantName = plantName;
            }

            public String getPlantCity() {
                return plantCity;
            }

            public void setPlantCity(String plantCity) {
                this.plantCity = plantCity;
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
