/*
 * Holds a list of plan records, each a DataBean that bundles one plan's identifiers, dates,
 * counts, status codes, people, start and end sign details, and attached file, goods-report and
 * task lists. The outer class only carries that list through getData and setData, alongside
 * whatever BaseBean declares. Each accessor in both classes reads or writes a single field
 * directly, with no validation, defaulting or copying, so a getter returns exactly what the last
 * setter stored. Values that are never set stay at Java defaults: null for strings, lists and
 * nested beans, and 0 for ints.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * This class adds only the data field on top of what BaseBean already declares.
 */
public class AssistPlanManListBean extends BaseBean {
    /**
     * Nothing here initialises the list, so it stays null until setData is called; code that
     * iterates it has to handle null as well as an empty list.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing records through the
     * result changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference as is, so later changes the caller makes to that list show up
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One plan entry. Because it is Cloneable, Object.clone invoked on it makes a field-by-field
     * shallow copy that shares apply, planEmp, signBegin, signEnd and the three lists with the
     * source. Because it is Serializable, writing it out succeeds only if every non-null nested
     * bean, list and list element is itself serializable; otherwise NotSerializableException is
     * thrown.
     */
    public static class DataBean implements Cloneable, Serializable {
        /**
         * The nested beans apply, planEmp, signBegin and signEnd start as null, so their fields
         * can be read only after a null check.
         */
        private ApplyBean apply;
        /**
         * audit, situation, planState, planIsLook, planVacationType and isSalaryVacation are plain
         * int codes with no constants defined in this class. An unset code reads as 0, which
         * cannot be told apart from an explicit 0.
         */
        private int audit;
        /**
         * Every date is kept as the string it was given. Nothing here parses it, checks its
         * format, or checks that a begin date comes before its end date, so any comparison has to
         * be done by the caller.
         */
        private String beginDate;
        private String createName;
        private String createdDate;
        private String createdUid;
        private String empName;
        private String employeeId;
        private String endDate;
        private int isSalaryVacation;
        private String pgoodsApplyId;
        /**
         * pgoodsTotal, planApplyNum, planDayNum, planHourNum and planSkuNum are signed ints with
         * no range check, so negative values are stored as given.
         */
        private int pgoodsTotal;
        private String planApplyNote;
        private int planApplyNum;
        private String planAuditOneNote;
        private String planBeginDate;
        private String planDate;
        private int planDayNum;
        private PlanEmpBean planEmp;
        private String planEndDate;
        private int planHourNum;
        private String planId;
        private int planIsLook;
        private String planLinkUname;
        private String planLinkUseId;
        private String planNo;
        private String planNote;
        private String planReadyBeginDate;
        private String planReadyEndDate;
        private String planRealBeginDate;
        private String planRealEndDate;
        private int planSkuNum;
        private int planState;
        private int planVacationType;
        private String planWorkAddress;
        private String pnTaskId;
        private SignBeginBean signBegin;
        /**
         * The sign address ids are separate strings from the signBegin and signEnd beans, and
         * nothing here keeps the two in step.
         */
        private String signBeginAddressId;
        private SignEndBean signEnd;
        private String signEndAddressId;
        private int situation;
        private String updateName;
        private String updateUid;
        /**
         * All three lists start as null rather than empty.
         */
        private List<FileListBean> fileList;
        private List<GoodsReportListBean> goodsReportList;
        private List<TaskListBean> taskList;

        public ApplyBean getApply() {
            return apply;
        }

        public void setApply(ApplyBean apply) {
            this.apply = apply;
        }

        public int getAudit() {
            return audit;
        }

        public void setAudit(int audit) {
            this.audit = audit;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public String getCreatedUid() {
            return createdUid;
        }

        public void setCreatedUid(String createdUid) {
            this.createdUid = createdUid;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getIsSalaryVacation() {
            return isSalaryVacation;
        }

        public void setIsSalaryVacation(int isSalaryVacation) {
            this.isSalaryVacation = isSalaryVacation;
        }

        public String getPgoodsApplyId() {
            return pgoodsApplyId;
        }

        public void setPgoodsApplyId(String pgoodsApplyId) {
            this.pgoodsApplyId = pgoodsApplyId;
        }

        public int getPgoodsTotal() {
            return pgoodsTotal;
        }

        public void setPgoodsTotal(int pgoodsTotal) {
            this.pgoodsTotal = pgoodsTotal;
        }

        public String getPlanApplyNote() {
            return planApplyNote;
        }

        public void setPlanApplyNote(String planApplyNote) {
            this.planApplyNote = planApplyNote;
        }

        public int getPlanApplyNum() {
            return planApplyNum;
        }

        public void setPlanApplyNum(int planApplyNum) {
            this.planApplyNum = planApplyNum;
        }

        public String getPlanAuditOneNote() {
            return planAuditOneNote;
        }

        public void setPlanAuditOneNote(String planAuditOneNote) {
            this.planAuditOneNote = planAuditOneNote;
        }

        /**
         * Returns the raw field, so a missing value arrives as null. AssistPlanWorkBean's getter
         * for the same field instead returns "" when StringUtils.isEmpty reports the value empty.
         */
        public String getPlanBeginDate() {
            return planBeginDate;
        }

        public void setPlanBeginDate(String planBeginDate) {
            this.planBeginDate = planBeginDate;
        }

        public String getPlanDate() {
            return planDate;
        }

        public void setPlanDate(String planDate) {
            this.planDate = planDate;
        }

        public int getPlanDayNum() {
            return planDayNum;
        }

        public void setPlanDayNum(int planDayNum) {
            this.planDayNum = planDayNum;
        }

        public PlanEmpBean getPlanEmp() {
            return planEmp;
        }

        public void setPlanEmp(PlanEmpBean planEmp) {
            this.planEmp = planEmp;
        }

        public String getPlanEndDate() {
            return planEndDate;
        }

        public void setPlanEndDate(String planEndDate) {
            this.planEndDate = planEndDate;
        }

        public int getPlanHourNum() {
            return planHourNum;
        }

        public void setPlanHourNum(int planHourNum) {
            this.planHourNum = planHourNum;
        }

        public String getPlanId() {
            return planId;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public int getPlanIsLook() {
            return planIsLook;
        }

        public void setPlanIsLook(int planIsLook) {
            this.planIsLook = planIsLook;
        }

        public String getPlanLinkUname() {
            return planLinkUname;
        }

        public void setPlanLinkUname(String planLinkUname) {
            this.planLinkUname = planLinkUname;
        }

        public String getPlanLinkUseId() {
            return planLinkUseId;
        }

        public void setPlanLinkUseId(String planLinkUseId) {
            this.planLinkUseId = planLinkUseId;
        }

        public String getPlanNo() {
            return planNo;
        }

        public void setPlanNo(String planNo) {
            this.planNo = planNo;
        }

        public String getPlanNote() {
            return planNote;
        }

        public void setPlanNote(String planNote) {
            this.planNote = planNote;
        }

        public String getPlanReadyBeginDate() {
            return planReadyBeginDate;
        }

        public void setPlanReadyBeginDate(String planReadyBeginDate) {
            this.planReadyBeginDate = planReadyBeginDate;
        }

        public String getPlanReadyEndDate() {
            return planReadyEndDate;
        }

        public void setPlanReadyEndDate(String planReadyEndDate) {
            this.planReadyEndDate = planReadyEndDate;
        }

        public String getPlanRealBeginDate() {
            return planRealBeginDate;
        }

        public void setPlanRealBeginDate(String planRealBeginDate) {
            this.planRealBeginDate = planRealBeginDate;
        }

        public String getPlanRealEndDate() {
            return planRealEndDate;
        }

        public void setPlanRealEndDate(String planRealEndDate) {
            this.planRealEndDate = planRealEndDate;
        }

        public int getPlanSkuNum() {
            return planSkuNum;
        }

        public void setPlanSkuNum(int planSkuNum) {
            this.planSkuNum = planSkuNum;
        }

        /**
         * Returns the stored code unchanged; a result of 0 may also mean the code was never set.
         */
        public int getPlanState() {
            return planState;
        }

        public void setPlanState(int planState) {
            this.planState = planState;
        }

        public int getPlanVacationType() {
            return planVacationType;
        }

        public void setPlanVacationType(int planVacationType) {
            this.planVacationType = planVacationType;
        }

        public String getPlanWorkAddress() {
            return planWorkAddress;
        }

        public void setPlanWorkAddress(String planWorkAddress) {
            this.planWorkAddress = planWorkAddress;
        }

        public String getPnTaskId() {
            return pnTaskId;
        }

        public void setPnTaskId(String pnTaskId) {
            this.pnTaskId = pnTaskId;
        }

        /**
         * Returns null when no start sign bean was set, so read its fields only after a null
         * check.
         */
        public SignBeginBean getSignBegin() {
            return signBegin;
        }

        public void setSignBegin(SignBeginBean signBegin) {
            this.signBegin = signBegin;
        }

        public String getSignBeginAddressId() {
            return signBeginAddressId;
        }

        public void setSignBeginAddressId(String signBeginAddressId) {
            this.signBeginAddressId = signBeginAddressId;
        }

        /**
         * The same null case as getSignBegin applies to the end sign bean.
         */
        public SignEndBean getSignEnd() {
            return signEnd;
        }

        public void setSignEnd(SignEndBean signEnd) {
            this.signEnd = signEnd;
        }

        public String getSignEndAddressId() {
            return signEndAddressId;
        }

        public void setSignEndAddressId(String signEndAddressId) {
            this.signEndAddressId = signEndAddressId;
        }

        public int getSituation() {
            return situation;
        }

        public void setSituation(int situation) {
            this.situation = situation;
        }

        public String getUpdateName() {
            return updateName;
        }

        public void setUpdateName(String updateName) {
            this.updateName = updateName;
        }

        public String getUpdateUid() {
            return updateUid;
        }

        public void setUpdateUid(String updateUid) {
            this.updateUid = updateUid;
        }

        /**
         * Returns the live list, which is null rather than empty if setFileList was never called.
         */
        public List<FileListBean> getFileList() {
            return fileList;
        }

        public void setFileList(List<FileListBean> fileList) {
            this.fileList = fileList;
        }

        public List<GoodsReportListBean> getGoodsReportList() {
            return goodsReportList;
        }

        public void setGoodsReportList(List<GoodsReportListBean> goodsReportList) {
            this.goodsReportList = goodsReportList;
        }

        /**
         * Like the other list getters, this hands back the stored reference, so sorting or
         * filtering the result in place reorders this record's tasks too.
         */
        public List<TaskListBean> getTaskList() {
            return taskList;
        }

        /**
         * Stores the reference unchanged, so passing null clears the tasks. A shallow clone taken
         * after this call shares the same list with its source.
         */
        public void setTaskList(List<TaskListBean> taskList) {
            this.taskList = taskList;
        }
    }
}
