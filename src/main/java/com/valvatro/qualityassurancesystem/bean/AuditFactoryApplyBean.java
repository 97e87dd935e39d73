/*
 * Holds the answer of the apply-list request as plain data. The outer bean carries a DataBean with
 * the total count and one page of ListBean rows, and each row points to a PlantBean and a
 * ThirdBean. No method computes anything: every getter returns the stored reference and every
 * setter replaces it, so the objects are shared with whoever reads them. Fields that were never
 * set stay null, or 0 for total, so readers must check data, list, plant and third before use.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 参与审核申请列表 (app/factory/getApplyListWithRole), one page of applies and the total.
 */
public class AuditFactoryApplyBean extends BaseBean {

    /**
     * Null until set; a reader walks data, then list, then each row.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Count over all pages, kept apart from list; nothing here makes it equal list.size(), so
         * a list of 10 can sit beside a total of 35.
         */
        private int total;
        /**
         * The list object itself is returned and stored, not copied, so changes made through
         * getList() show in this bean.
         */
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
         * processStatus is a decimal code kept as a string.
         */
        public static class ListBean implements Serializable {

            /**
             * Kept as text, so it is passed on as received rather than parsed.
             */
            private String applyId;
            private String applyDate;
            /**
             * Compare it as text or parse it first; Integer.parseInt throws on null or on text
             * that is not digits.
             */
            private String processStatus;
            private PlantBean plant;
            private ThirdBean third;

            public String getApplyId() {
                return applyId;
            }

            public void setApplyId(String applyId) {
                this.applyId = applyId;
            }

            public String getApplyDate() {
                return applyDate;
            }

            public void setApplyDate(String applyDate) {
                this.applyDate = applyDate;
            }

            public String getProcessStatus() {
                return processStatus;
            }

            public void setProcessStatus(String processStatus) {
                this.processStatus = processStatus;
            }

            public PlantBean getPlant() {
                return plant;
            }

            public void setPlant(PlantBean plant) {
                this.plant = plant;
            }

            public ThirdBean getThird() {
                return third;
            }

            public void setThird(ThirdBean third) {
                this.third = third;
            }

            /**
             * Both fields stay null unless set, so a display joining name and city must check each
             * one.
             */
            public static class PlantBean implements Serializable {

                private String name;
                private String city;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }
            }

            /**
             * The third-party audit organisation.
             */
            public static class ThirdBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
