/*
 * Holds one page of the inspector's task list: data carries a total, a last-page flag and ListBean
 * rows, each row with its bound applies. Rows are plain holders that return stored references. The
 * select flag is set on the row objects themselves, so marks last only as long as those same
 * objects are kept. Unset ints read as 0, booleans as false, and strings and lists as null.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 检测任务列表 (goodsTask/getMyTask).
 */
public class InspectionTaskListBean extends BaseBean {

    /**
     * Null until set; check it before reading the page.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int total;
        /**
         * An absent value reads as false, which means more pages rather than the last page.
         */
        private boolean isLastPage;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * The doubled "Is" comes from adding the is-prefix to a field already named isLastPage.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            // Stores the caller's list, so appending the next page to that list changes this bean
            // too.
            this.list = list;
        }

        /**
         * One inspection task. taskStatus is its state code, taskType the sign kind sent with sign-ins, taskSignType 1 when the last sign was a sign-out and 0 a sign-in. select is local state of the sign-in list.
         */
        public static class ListBean implements Serializable {

            private String taskId;
            private String taskNumber;
            /**
             * taskType, taskStatus and taskSignType are separate int codes, and each reads as 0
             * when absent. For taskSignType, 0 is the sign-in value, so an absent value looks like
             * a last sign-in.
             */
            private int taskType;
            private int taskStatus;
            private int taskSignType;
            /**
             * These are display strings only; the row keeps the supplier's code and name but no
             * supplier id.
             */
            private String taskEmpName;
            private String taskSupCode;
            private String taskSupName;
            /**
             * The planned times and check dates are four separate strings, with no parsing or
             * order check here.
             */
            private String taskBeginTime;
            private String taskEndTime;
            private String taskCheckBeginDate;
            private String taskCheckEndDate;
            private String updateDate;
            /**
             * Starts false on every new row object, so rows rebuilt from a new response carry no
             * marks.
             */
            private boolean select;
            /**
             * Null unless set; an empty list and null both hold no applies, but only null fails
             * when iterated.
             */
            private List<ApplyListBean> applyList;

            /**
             * taskId identifies the row; taskNumber is a separate string held alongside it.
             */
            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public String getTaskNumber() {
                return taskNumber;
            }

            public void setTaskNumber(String taskNumber) {
                this.taskNumber = taskNumber;
            }

            public int getTaskType() {
                return taskType;
            }

            public void setTaskType(int taskType) {
                this.taskType = taskType;
            }

            public int getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(int taskStatus) {
                this.taskStatus = taskStatus;
            }

            public int getTaskSignType() {
                return taskSignType;
            }

            public void setTaskSignType(int taskSignType) {
                this.taskSignType = taskSignType;
            }

            public String getTaskEmpName() {
                return taskEmpName;
            }

            public void setTaskEmpName(String taskEmpName) {
                this.taskEmpName = taskEmpName;
            }

            public String getTaskSupCode() {
                return taskSupCode;
            }

            public void setTaskSupCode(String taskSupCode) {
                this.taskSupCode = taskSupCode;
            }

            public String getTaskSupName() {
                return taskSupName;
            }

            public void setTaskSupName(String taskSupName) {
                this.taskSupName = taskSupName;
            }

            public String getTaskBeginTime() {
                return taskBeginTime;
            }

            public void setTaskBeginTime(String taskBeginTime) {
                this.taskBeginTime = taskBeginTime;
            }

            public String getTaskEndTime() {
                return taskEndTime;
            }

            public void setTaskEndTime(String taskEndTime) {
                this.taskEndTime = taskEndTime;
            }

            public String getTaskCheckBeginDate() {
                return taskCheckBeginDate;
            }

            public void setTaskCheckBeginDate(String taskCheckBeginDate) {
                this.taskCheckBeginDate = taskCheckBeginDate;
            }

            public String getTaskCheckEndDate() {
                return taskCheckEndDate;
            }

            public void setTaskCheckEndDate(String taskCheckEndDate) {
                this.taskCheckEndDate = taskCheckEndDate;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ApplyListBean> getApplyList() {
                return applyList;
            }

            public void setApplyList(List<ApplyListBean> applyList) {
                // Stores the given list itself, not a copy.
                this.applyList = applyList;
            }

            /**
             * One apply bound to the task; supplierSignImg is empty until the supplier has signed.
             */
            public static class ApplyListBean implements Serializable {

                /**
                 * goodsApplyId and checkTaskId are two separate ids on the row, and nothing here
                 * relates checkTaskId to the parent's taskId.
                 */
                private String goodsApplyId;
                private String checkTaskId;
                private String supplierName;
                /**
                 * factoryAddress is free text, kept as given.
                 */
                private String factoryAddress;
                /**
                 * Null and empty both mean no signature yet, so a check such as s == null ||
                 * s.isEmpty() covers both cases; testing only for null would treat "" as signed.
                 */
                private String supplierSignImg;

                public String getGoodsApplyId() {
                    return goodsApplyId;
                }

                public void setGoodsApplyId(String goodsApplyId) {
                    this.goodsApplyId = goodsApplyId;
                }

                public String getCheckTaskId() {
                    return checkTaskId;
                }

                public void setCheckTaskId(String checkTaskId) {
                    this.checkTaskId = checkTaskId;
                }

                public String getSupplierName() {
                    return supplierName;
                }

                public void setSupplierName(String supplierName) {
                    this.supplierName = supplierName;
                }

                public String getFactoryAddress() {
                    return factoryAddress;
                }

                public void setFactoryAddress(String factoryAddress) {
                    this.factoryAddress = factoryAddress;
                }

                public String getSupplierSignImg() {
                    return supplierSignImg;
                }

                public void setSupplierSignImg(String supplierSignImg) {
                    this.supplierSignImg = supplierSignImg;
                }
            }
        }
    }
}
