/*
 * Holds the full state of one inspection task: data carries the task's own fields, the applies
 * bound to it, its assistant inspectors and the supplier's questionnaire. The same DataBean is
 * read from the server, changed on screen through its setters, then sent back whole, so whatever
 * is set on it travels with a save or submit. Nested types are plain holders whose getters return
 * stored references. A list taken from getApplyList() or getAssistList() and edited therefore
 * changes the bean that will be sent. Unset strings and lists stay null and unset ints stay 0.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 检测任务详情 (goodsTask/getOneTask/{taskId}, goodsTask/addGoodsTask). The DataBean is also edited on screen and sent back whole to save or submit the task.
 */
public class InspectionTaskDetailBean extends BaseBean {

    /**
     * Null until set; code that reads or saves the task has to check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * taskStatus is the task's state code (2 submitted); the is*Money, isGoodaNoNum and defaultStatus flags are "1" for yes; taskExamineNum is a decimal count kept as a string; isSqeStatus is 1 or 2 when an SQE choice was made.
     */
    public static class DataBean implements Serializable {

        /**
         * taskId is the value the detail is fetched by, and taskNumber is a separate string held
         * alongside it with no link between the two.
         */
        private String taskId;
        private String taskNumber;
        /**
         * An absent status reads as 0, so a freshly built bean is never in the submitted state.
         */
        private int taskStatus;
        /**
         * taskAudit is a string, unlike the int taskStatus, so compare it with equals rather than
         * ==.
         */
        private String taskAudit;
        /**
         * taskEmpId and taskEmpName are set independently; nothing here keeps the name in step
         * with the id, so change both together.
         */
        private String taskEmpId;
        private String taskEmpName;
        /**
         * taskEmpNote and taManagerAuditNote are free text and stay null when absent.
         */
        private String taskEmpNote;
        private String taManagerAuditNote;
        /**
         * The supplier is held as three separate strings (id, code and name) with no link between
         * them, so update all three when changing the supplier.
         */
        private String taskSupId;
        private String taskSupCode;
        private String taskSupName;
        private String taskRegion;
        /**
         * The planned times, the actual taskReally* times and the check dates are six separate
         * strings; nothing here parses them or checks that a begin precedes its end.
         */
        private String taskBeginTime;
        private String taskEndTime;
        private String taskReallyBeginTime;
        private String taskReallyEndTime;
        private String taskCheckBeginDate;
        private String taskCheckEndDate;
        /**
         * Any arithmetic needs a parse first; for example, Double.parseDouble("2.5") gives 2.5.
         * That call throws on null or non-numeric text, so check the value before parsing it.
         */
        private String taskExamineNum;
        private String createDate;
        /**
         * These flags are strings, so a check compares with equals. Written as "1".equals(flag), a
         * flag that was never set (null) counts as no instead of throwing.
         */
        private String isExamineMoney;
        private String isDefaultMoney;
        private String isGoodaNoNum;
        /**
         * Stored as an int, so an absent SQE choice reads as 0, outside the values 1 and 2.
         */
        private int isSqeStatus;
        private String defaultStatus;
        /**
         * defaultMoney and defaultFinishMoney are amounts held as strings, like taskExamineNum, so
         * each keeps the exact text it was given; "100.50" stays "100.50" with no rounding here.
         */
        private String defaultMoney;
        private String defaultFinishMoney;
        private String fileNote;
        /**
         * The follower is held as id, name and job number strings, each set separately, so a
         * change of follower needs all three updated.
         */
        private String followEmpId;
        private String followEmpName;
        private String followJobNum;
        /**
         * applyList, assistList and paper are null until set. Loops over them need a null check,
         * and an empty list is distinct from null.
         */
        private List<ApplyListBean> applyList;
        private List<AssistListBean> assistList;
        private PaperBean paper;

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

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public String getTaskAudit() {
            return taskAudit;
        }

        public void setTaskAudit(String taskAudit) {
            this.taskAudit = taskAudit;
        }

        public String getTaskEmpId() {
            return taskEmpId;
        }

        public void setTaskEmpId(String taskEmpId) {
            this.taskEmpId = taskEmpId;
        }

        public String getTaskEmpName() {
            return taskEmpName;
        }

        public void setTaskEmpName(String taskEmpName) {
            this.taskEmpName = taskEmpName;
        }

        public String getTaskEmpNote() {
            return taskEmpNote;
        }

        public void setTaskEmpNote(String taskEmpNote) {
            this.taskEmpNote = taskEmpNote;
        }

        public String getTaManagerAuditNote() {
            return taManagerAuditNote;
        }

        public void setTaManagerAuditNote(String taManagerAuditNote) {
            this.taManagerAuditNote = taManagerAuditNote;
        }

        public String getTaskSupId() {
            return taskSupId;
        }

        public void setTaskSupId(String taskSupId) {
            this.taskSupId = taskSupId;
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

        public String getTaskRegion() {
            return taskRegion;
        }

        public void setTaskRegion(String taskRegion) {
            this.taskRegion = taskRegion;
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

        public String getTaskReallyBeginTime() {
            return taskReallyBeginTime;
        }

        public void setTaskReallyBeginTime(String taskReallyBeginTime) {
            this.taskReallyBeginTime = taskReallyBeginTime;
        }

        public String getTaskReallyEndTime() {
            return taskReallyEndTime;
        }

        public void setTaskReallyEndTime(String taskReallyEndTime) {
            this.taskReallyEndTime = taskReallyEndTime;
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

        public String getTaskExamineNum() {
            return taskExamineNum;
        }

        public void setTaskExamineNum(String taskExamineNum) {
            this.taskExamineNum = taskExamineNum;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getIsExamineMoney() {
            return isExamineMoney;
        }

        public void setIsExamineMoney(String isExamineMoney) {
            this.isExamineMoney = isExamineMoney;
        }

        public String getIsDefaultMoney() {
            return isDefaultMoney;
        }

        public void setIsDefaultMoney(String isDefaultMoney) {
            this.isDefaultMoney = isDefaultMoney;
        }

        public String getIsGoodaNoNum() {
            return isGoodaNoNum;
        }

        public void setIsGoodaNoNum(String isGoodaNoNum) {
            this.isGoodaNoNum = isGoodaNoNum;
        }

        public int getIsSqeStatus() {
            return isSqeStatus;
        }

        public void setIsSqeStatus(int isSqeStatus) {
            this.isSqeStatus = isSqeStatus;
        }

        public String getDefaultStatus() {
            return defaultStatus;
        }

        public void setDefaultStatus(String defaultStatus) {
            this.defaultStatus = defaultStatus;
        }

        public String getDefaultMoney() {
            return defaultMoney;
        }

        public void setDefaultMoney(String defaultMoney) {
            this.defaultMoney = defaultMoney;
        }

        public String getDefaultFinishMoney() {
            return defaultFinishMoney;
        }

        public void setDefaultFinishMoney(String defaultFinishMoney) {
            this.defaultFinishMoney = defaultFinishMoney;
        }

        public String getFileNote() {
            return fileNote;
        }

        public void setFileNote(String fileNote) {
            this.fileNote = fileNote;
        }

        public String getFollowEmpId() {
            return followEmpId;
        }

        public void setFollowEmpId(String followEmpId) {
            this.followEmpId = followEmpId;
        }

        public String getFollowEmpName() {
            return followEmpName;
        }

        public void setFollowEmpName(String followEmpName) {
            this.followEmpName = followEmpName;
        }

        public String getFollowJobNum() {
            return followJobNum;
        }

        public void setFollowJobNum(String followJobNum) {
            this.followJobNum = followJobNum;
        }

        public List<ApplyListBean> getApplyList() {
            return applyList;
        }

        public void setApplyList(List<ApplyListBean> applyList) {
            // Stores the given list itself, so later edits to the caller's list become part of the
            // task that is saved.
            this.applyList = applyList;
        }

        public List<AssistListBean> getAssistList() {
            return assistList;
        }

        public void setAssistList(List<AssistListBean> assistList) {
            // Shares the caller's list in the same way as setApplyList.
            this.assistList = assistList;
        }

        public PaperBean getPaper() {
            return paper;
        }

        public void setPaper(PaperBean paper) {
            this.paper = paper;
        }

        /**
         * One apply bound to (or offered for) the task; applyState is its state code (9 and 10 finished). select and oldSelectTask are local state of the apply picker.
         */
        public static class ApplyListBean implements Cloneable, Serializable {

            /**
             * goodsApplyId identifies the apply; checkTaskId and taskId are two separate task ids
             * on the row, with no rule here relating them.
             */
            private String goodsApplyId;
            private String checkTaskId;
            private String taskId;
            /**
             * An absent state reads as 0, which is not one of the finished codes.
             */
            private int applyState;
            private String checkBeginDate;
            private String supplierId;
            private String supplierCode;
            private String supplierName;
            /**
             * follow and goodsReport are null unless set. Reaching
             * follow.getEmployee().getWorkNo() needs a null check at each step.
             */
            private FollowBean follow;
            private GoodsReportBean goodsReport;
            /**
             * Both flags default to false on every newly built row.
             */
            private boolean select;
            private boolean oldSelectTask;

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

            public String getTaskId() {
                return taskId;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public int getApplyState() {
                return applyState;
            }

            public void setApplyState(int applyState) {
                this.applyState = applyState;
            }

            public String getCheckBeginDate() {
                return checkBeginDate;
            }

            public void setCheckBeginDate(String checkBeginDate) {
                this.checkBeginDate = checkBeginDate;
            }

            public String getSupplierId() {
                return supplierId;
            }

            public void setSupplierId(String supplierId) {
                this.supplierId = supplierId;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public void setSupplierCode(String supplierCode) {
                this.supplierCode = supplierCode;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public FollowBean getFollow() {
                return follow;
            }

            public void setFollow(FollowBean follow) {
                this.follow = follow;
            }

            public GoodsReportBean getGoodsReport() {
                return goodsReport;
            }

            public void setGoodsReport(GoodsReportBean goodsReport) {
                this.goodsReport = goodsReport;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isOldSelectTask() {
                return oldSelectTask;
            }

            public void setOldSelectTask(boolean oldSelectTask) {
                this.oldSelectTask = oldSelectTask;
            }

            /**
             * A shallow copy: nested beans and lists are shared with this one.
             */
            @Override
            public Object clone() throws CloneNotSupportedException {
                // Because the class implements Cloneable, Object.clone() copies instead of
                // throwing. The primitive flags are copied by value, so setSelect(true) on a clone
                // leaves the original at false. follow and goodsReport still point to the same
                // objects in both.
                return super.clone();
            }

            /**
             * The follower of the apply.
             */
            public static class FollowBean implements Serializable {

                /**
                 * userId here and employee.empId below are two separate ids; nothing ties them
                 * together.
                 */
                private String userId;
                private String realName;
                /**
                 * Null unless set; workNo is reached through it, so check employee before using
                 * it.
                 */
                private EmployeeBean employee;

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public String getRealName() {
                    return realName;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public EmployeeBean getEmployee() {
                    return employee;
                }

                public void setEmployee(EmployeeBean employee) {
                    this.employee = employee;
                }

                /**
                 * Carries only empId and workNo; the follower's name lives one level up in
                 * FollowBean.realName.
                 */
                public static class EmployeeBean implements Serializable {

                    private String empId;
                    /**
                     * Kept as a string, so leading zeros such as "007" are preserved.
                     */
                    private String workNo;

                    public String getEmpId() {
                        return empId;
                    }

                    public void setEmpId(String empId) {
                        this.empId = empId;
                    }

                    public String getWorkNo() {
                        return workNo;
                    }

                    public void setWorkNo(String workNo) {
                        this.workNo = workNo;
                    }
                }
            }

            public static class GoodsReportBean implements Serializable {

                /**
                 * The only field of the report link; when a row has no report, goodsReport or
                 * reportId is null.
                 */
                private String reportId;

                public String getReportId() {
                    return reportId;
                }

                public void setReportId(String reportId) {
                    this.reportId = reportId;
                }
            }
        }

        /**
         * One assistant inspector of the task.
         */
        public static class AssistListBean implements Serializable {

            /**
             * Id and name are stored separately, so replacing an assistant means changing both on
             * the same row.
             */
            private String linkAssistId;
            private String linkAssistName;

            public String getLinkAssistId() {
                return linkAssistId;
            }

            public void setLinkAssistId(String linkAssistId) {
                this.linkAssistId = linkAssistId;
            }

            public String getLinkAssistName() {
                return linkAssistName;
            }

            public void setLinkAssistName(String linkAssistName) {
                this.linkAssistName = linkAssistName;
            }
        }

        /**
         * The supplier's filled questionnaire of the task.
         */
        public static class PaperBean implements Serializable {

            /**
             * paperTaskNum is held as text next to the answers, and nothing here checks it against
             * the task.
             */
            private String paperTaskNum;
            private List<AnswerListBean> answerList;

            public String getPaperTaskNum() {
                return paperTaskNum;
            }

            public void setPaperTaskNum(String paperTaskNum) {
                this.paperTaskNum = paperTaskNum;
            }

            public List<AnswerListBean> getAnswerList() {
                return answerList;
            }

            /**
             * Stores the given list itself. The order of answers in it is independent of
             * answerIndex, so look answers up by answerIndex; for example, the answer with
             * answerIndex 3 may sit at position 0.
             */
            public void setAnswerList(List<AnswerListBean> answerList) {
                this.answerList = answerList;
            }

            /**
             * answerIndex is the 1-based question position, answerKind 0 a text answer, otherwise a choice whose picked texts are joined by "/" in answerNote.
             */
            public static class AnswerListBean implements Serializable {

                private int answerIndex;
                /**
                 * Stored as an int, so an absent kind reads as 0, the text kind.
                 */
                private int answerKind;
                /**
                 * answerNumer is kept as a string alongside answerNote and is not parsed here.
                 */
                private String answerNumer;
                /**
                 * For a choice answer with picks "A" and "C", answerNote holds "A/C", and
                 * splitting on "/" gives the picks back in that order.
                 */
                private String answerNote;

                public int getAnswerIndex() {
                    return answerIndex;
                }

                public void setAnswerIndex(int answerIndex) {
                    this.answerIndex = answerIndex;
                }

                public int getAnswerKind() {
                    return answerKind;
                }

                public void setAnswerKind(int answerKind) {
                    this.answerKind = answerKind;
                }

                public String getAnswerNumer() {
                    return answerNumer;
                }

                public void setAnswerNumer(String answerNumer) {
                    this.answerNumer = answerNumer;
                }

                public String getAnswerNote() {
                    return answerNote;
                }

                public void setAnswerNote(String answerNote) {
                    this.answerNote = answerNote;
                }
            }
        }
    }
}
