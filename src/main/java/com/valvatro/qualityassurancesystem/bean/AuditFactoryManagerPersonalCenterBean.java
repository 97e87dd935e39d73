/*
 * Carries the manager's personal-centre figures. The outer bean holds a DataBean that pairs a
 * TaskInfoBean of task counts with a DistributionBean of grade counts. Every number is an int that
 * reads 0 when never set, so once a nested bean exists, a missing value and a real zero look
 * alike. A missing nested bean itself is null. Getters and setters only store and return values.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;

/**
 * 审核经理个人中心 (app/factory/getManagerCenterInfo): task counts and the grade distribution.
 */
public class AuditFactoryManagerPersonalCenterBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set; check it before reading any count.
         */
        private TaskInfoBean taskInfo;
        private DistributionBean distribution;

        public TaskInfoBean getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(TaskInfoBean taskInfo) {
            this.taskInfo = taskInfo;
        }

        public DistributionBean getDistribution() {
            return distribution;
        }

        public void setDistribution(DistributionBean distribution) {
            this.distribution = distribution;
        }

        /**
         * liveTaseQty keeps the server's spelling.
         */
        public static class TaskInfoBean implements Serializable {

            /**
             * Four independent counts. Nothing here keeps backlog, live and finished summing to
             * total, so a reader should not derive one from the others.
             */
            private int backlogTaskQty;
            private int liveTaseQty;
            private int totalTaskQty;
            private int finishedTaskQty;

            public int getBacklogTaskQty() {
                return backlogTaskQty;
            }

            public void setBacklogTaskQty(int backlogTaskQty) {
                this.backlogTaskQty = backlogTaskQty;
            }

            public int getLiveTaseQty() {
                return liveTaseQty;
            }

            public void setLiveTaseQty(int liveTaseQty) {
                this.liveTaseQty = liveTaseQty;
            }

            public int getTotalTaskQty() {
                return totalTaskQty;
            }

            public void setTotalTaskQty(int totalTaskQty) {
                this.totalTaskQty = totalTaskQty;
            }

            public int getFinishedTaskQty() {
                return finishedTaskQty;
            }

            public void setFinishedTaskQty(int finishedTaskQty) {
                this.finishedTaskQty = finishedTaskQty;
            }
        }

        /**
         * total suppliers, how many were audited, and how many got grade A, B and C.
         */
        public static class DistributionBean implements Serializable {

            /**
             * total counts every supplier and checkedTotal the audited ones. For the audited
             * share, divide as doubles and guard total 0: int division 3/4 gives 0, and an int
             * division by 0 throws ArithmeticException.
             */
            private int total;
            private int checkedTotal;
            /**
             * acount, bcount and ccount are separate ints, for example A 2, B 1, C 0 against a
             * checkedTotal of 3. Nothing here checks that they add up to checkedTotal.
             */
            private int acount;
            private int bcount;
            private int ccount;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getCheckedTotal() {
                return checkedTotal;
            }

            public void setCheckedTotal(int checkedTotal) {
                this.checkedTotal = checkedTotal;
            }

            public int getAcount() {
                return acount;
            }

            public void setAcount(int acount) {
                this.acount = acount;
            }

            public int getBcount() {
                return bcount;
            }

            public void setBcount(int bcount) {
                this.bcount = bcount;
            }

            public int getCcount() {
                return ccount;
            }

            public void setCcount(int ccount) {
                this.ccount = ccount;
            }
        }
    }
}
