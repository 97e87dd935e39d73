/*
 * Holds one employee's schedule of plans as plain mutable data: an outer bean with a single
 * DataBean, which carries an employee id, a name and a list of PlansBean entries. Each PlansBean
 * holds one plan's dates, state flags and notes, one ApplyBean with its own supplier, goods and
 * report details, and lists of goods-report, file and task entries. No method parses, validates or
 * derives anything. Each getter returns the stored value or reference as is, and each setter
 * replaces it. Reference fields stay null and numeric fields stay 0 until set, except
 * planSignType, which starts at -1.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The whole payload sits behind data, so callers reach plans through getData().getPlans(). Both
 * steps can return null, and each should be checked before the next is called.
 */
public class AuditManSchedulBean extends BaseBean {

    /**
     * Null until setData is called, because no constructor or initializer fills it.
     */
    private DataBean data;

    /**
     * Returns the stored instance itself, so changes made to the returned DataBean change this
     * bean's contents.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Does not implement Serializable, unlike PlansBean. Being static, it keeps no hidden
     * reference to an enclosing AuditManSchedulBean and can be built on its own.
     */
    public static class DataBean {

        /**
         * Kept apart from each plan's employeeId and empName; nothing here copies or compares
         * these values, so they can disagree.
         */
        private String empId;
        private String empName;
        /**
         * May be null, empty or hold the same PlansBean more than once; no code here checks for
         * duplicates.
         */
        private List<PlansBean> plans;

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getEmpId() {
            return empId;
        }

        public void setEmpId(String empId) {
            this.empId = empId;
        }

        /**
         * Returns the stored list rather than a copy, so adding to or removing from it changes
         * this bean.
         */
        public List<PlansBean> getPlans() {
            return plans;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list show up
         * here too.
         */
        public void setPlans(List<PlansBean> plans) {
            this.plans = plans;
        }

        /**
         * Serializable, so Java serialization of a plan also writes its apply object and list
         * elements; each of those element types must be serializable for that to succeed.
         */
        public static class PlansBean implements Serializable {
            private String planId;
            private String employeeId;
            private String planNo;
            /**
             * Dates are held as raw strings with no parsing here. Comparing two of them as strings
             * orders them character by character, which matches time order only when they share
             * one fixed-width format.
             */
            private String planReadyBeginDate;

            public String getPlanReadyBeginDate() {
                return planReadyBeginDate;
            }

            public void setPlanReadyBeginDate(String planReadyBeginDate) {
                this.planReadyBeginDate = planReadyBeginDate;
            }

            /**
             * Reads a field declared lower down in the class; Java resolves fields across the
             * whole class body, so the declaration order has no effect.
             */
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

            /**
             * Returns 0 until setAudit is called, because an int field defaults to 0.
             */
            public int getAudit() {
                return audit;
            }

            public void setAudit(int audit) {
                this.audit = audit;
            }

            /**
             * These fields follow the accessors above; moving them would change nothing at
             * runtime.
             */
            private String empName;
            /**
             * Separate from ApplyBean.planDate; setting one leaves the other unchanged.
             */
            private String planDate;
            private String beginDate;
            private String endDate;
            /**
             * Defaults to 0 when never set, so a plan built without setPlanState reports 0.
             */
            private int planState;
            private String planNote;
            private int situation;
            private String createdDate;
            private String createdUid;
            private String updateUid;
            /**
             * A single nested object rather than a list; null until setApply, so callers must
             * check it before reading supplier or report values.
             */
            private ApplyBean apply;
            /**
             * No code checks that an end date falls after its begin date, for either the ready
             * pair or the real pair.
             */
            private String planReadyEndDate;
            private String planRealBeginDate;
            private String planRealEndDate;
            private String planLinkUname;
            private String planLinkUseId;

            /**
             * Starts at -1 rather than Java's default 0. A plan built without setPlanSignType
             * therefore reports -1, which lets callers tell an unset value apart from an explicit
             * 0.
             */
            private int planSignType = -1;
            /**
             * Null until set; the getter hands back this same list, so callers can add entries
             * directly once it has been assigned.
             */
            private List<GoodsReportListBean> goodsReportList;
            /**
             * Primitive boolean, false on construction; no other field is updated when it changes.
             */
            private boolean select;
            private String planBeginDate;
            private String planEndDate;
            private String planWorkAddress;
            private int planVacationType;
            /**
             * Both lists start null, and neither is filled or copied by this class.
             */
            private List<FileListBean> fileList;
            private List<TaskListBean> taskList;
            /**
             * Primitive int, 0 until setAudit is called.
             */
            private int audit;

            public String getPlanId() {
                return planId;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
            }

            public void setPlanNo(String planNo) {
                this.planNo = planNo;
            }

            public String getPlanNo() {
                return planNo;
            }

            public String getEmployeeId() {
                return employeeId;
            }

            public void setEmployeeId(String employeeId) {
                this.employeeId = employeeId;
            }

            public String getEmpName() {
                return empName;
            }

            public void setEmpName(String empName) {
                this.empName = empName;
            }

            public String getPlanDate() {
                return planDate;
            }

            public void setPlanDate(String planDate) {
                this.planDate = planDate;
            }

            public String getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public int getPlanState() {
                return planState;
            }

            public void setPlanState(int planState) {
                this.planState = planState;
            }

            public String getPlanNote() {
                return planNote;
            }

            public void setPlanNote(String planNote) {
                this.planNote = planNote;
            }

            public int getSituation() {
                return situation;
            }

            public void setSituation(int situation) {
                this.situation = situation;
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

            public String getUpdateUid() {
                return updateUid;
            }

            public void setUpdateUid(String updateUid) {
                this.updateUid = updateUid;
            }

            public ApplyBean getApply() {
                return apply;
            }

            public void setApply(ApplyBean apply) {
                this.apply = apply;
            }

            /**
             * Returns the live list, so a null result means none was assigned, while an empty list
             * means one was assigned with no entries.
             */
            public List<GoodsReportListBean> getGoodsReportList() {
                return goodsReportList;
            }

            public void setGoodsReportList(List<GoodsReportListBean> goodsReportList) {
                this.goodsReportList = goodsReportList;
            }

            /**
             * Uses the is-prefix for a boolean, so JavaBeans introspection exposes this as a
             * property named select.
             */
            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getPlanBeginDate() {
                return planBeginDate;
            }

            public void setPlanBeginDate(String planBeginDate) {
                this.planBeginDate = planBeginDate;
            }

            public String getPlanEndDate() {
                return planEndDate;
            }

            public void setPlanEndDate(String planEndDate) {
                this.planEndDate = planEndDate;
            }

            public String getPlanWorkAddress() {
                return planWorkAddress;
            }

            public void setPlanWorkAddress(String planWorkAddress) {
                this.planWorkAddress = planWorkAddress;
            }

            public void setPlanVacationType(int planVacationType) {
                this.planVacationType = planVacationType;
            }

            public int getPlanVacationType() {
                return planVacationType;
            }

            /**
             * Returns the stored list or null, with no defensive copy.
             */
            public List<FileListBean> getFileList() {
                return fileList;
            }

            public List<TaskListBean> getTaskList() {
                return taskList;
            }

            public void setTaskList(List<TaskListBean> taskList) {
                this.taskList = taskList;
            }

            public void setFileList(List<FileListBean> fileList) {
                this.fileList = fileList;
            }

            /**
             * Accepts any int with no range check, so passing -1 restores the initial unset value.
             */
            public void setPlanSignType(int planSignType) {
                this.planSignType = planSignType;
            }

            /**
             * Reports -1 until a value is set, as shown in the field initializer.
             */
            public int getPlanSignType() {
                return planSignType;
            }

            /**
             * Four string fields with plain accessors; the same four names also appear on
             * ApplyBean, and nothing keeps the two sets in step.
             */
            public static class GoodsReportListBean implements Serializable {
                /**
                 * goodsReportId : string
                 * reportNumber : string
                 * goodsReportSate : 已上传
                 * goodsReportResult : 合格
                 */

                private String goodsReportId;
                /**
                 * Stored as a String, so leading zeros or non-digit characters survive unchanged.
                 */
                private String reportNumber;
                /**
                 * Because the accessors are named getGoodsReportSate and setGoodsReportSate,
                 * name-based bean tools see the property as goodsReportSate; renaming the field or
                 * its accessors would change that property name.
                 */
                private String goodsReportSate;
                private String goodsReportResult;

                public String getGoodsReportId() {
                    return goodsReportId;
                }

                public void setGoodsReportId(String goodsReportId) {
                    this.goodsReportId = goodsReportId;
                }

                public String getReportNumber() {
                    return reportNumber;
                }

                public void setReportNumber(String reportNumber) {
                    this.reportNumber = reportNumber;
                }

                public String getGoodsReportSate() {
                    return goodsReportSate;
                }

                public void setGoodsReportSate(String goodsReportSate) {
                    this.goodsReportSate = goodsReportSate;
                }

                public String getGoodsReportResult() {
                    return goodsReportResult;
                }

                public void setGoodsReportResult(String goodsReportResult) {
                    this.goodsReportResult = goodsReportResult;
                }
            }

            /**
             * Flat holder of supplier, address, goods, contact and report values. Nothing here
             * computes or validates any of them.
             */
            public static class ApplyBean implements Serializable {

                private String goodsApplyId;
                private String checkTaskId;
                private String supplierId;
                private String supplierCode;
                private String supplierName;
                private String readyDate;
                private String createDate;
                private String checkBeginDate;
                private String factoryAddress;
                private String goodsAddress;
                private String country;
                private String province;
                private String city;
                private String reasonAddress;
                private String reasonImg;
                private String rejectNote;
                /**
                 * The two totals are independent ints with no check tying one to the other; both
                 * read 0 when never set.
                 */
                private int skuTotal;
                private int goodsTotal;
                private String goodsBrand;
                private String goodsKind;
                private String industry;
                private String goodsDetail;
                private String goodsDetailName;
                /**
                 * Primitive int, so an unset value reads as 0 and cannot be told apart from an
                 * explicit 0.
                 */
                private int exempt;
                private int applyState;
                /**
                 * Held as one String, not a List; no code here splits it into entries.
                 */
                private String applyGoodsList;
                private String applyNum;
                private String contactName;
                /**
                 * Kept as a String, so formatting characters and leading zeros are preserved
                 * exactly as given.
                 */
                private String contactPhone;
                private String ranges;
                private String rangesCountry;
                private String applyNote;
                private String examineUName;
                private String examineUId;
                /**
                 * Held as a single String, unlike PlansBean.fileList, which is a typed list.
                 */
                private String goodsFileList;
                /**
                 * Independent of the enclosing plan's planDate field.
                 */
                private String planDate;
                private String signAddress;
                private String supplierSignImg;
                /**
                 * These four fields repeat GoodsReportListBean's names. Setting them here leaves
                 * the plan's goodsReportList untouched.
                 */
                private String goodsReportId;
                private String reportNumber;
                private String goodsReportSate;
                private String goodsReportResult;
                private String gplantId;
                private String gplantName;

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

                public String getReadyDate() {
                    return readyDate;
                }

                public void setReadyDate(String readyDate) {
                    this.readyDate = readyDate;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getCheckBeginDate() {
                    return checkBeginDate;
                }

                public void setCheckBeginDate(String checkBeginDate) {
                    this.checkBeginDate = checkBeginDate;
                }

                public String getFactoryAddress() {
                    return factoryAddress;
                }

                public void setFactoryAddress(String factoryAddress) {
                    this.factoryAddress = factoryAddress;
                }

                public String getGoodsAddress() {
                    return goodsAddress;
                }

                public void setGoodsAddress(String goodsAddress) {
                    this.goodsAddress = goodsAddress;
                }

                public String getCountry() {
                    return country;
                }

                public void setCountry(String country) {
                    this.country = country;
                }

                public String getProvince() {
                    return province;
                }

                public void setProvince(String province) {
                    this.province = province;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getReasonAddress() {
                    return reasonAddress;
                }

                public void setReasonAddress(String reasonAddress) {
                    this.reasonAddress = reasonAddress;
                }

                public String getReasonImg() {
                    return reasonImg;
                }

                public void setReasonImg(String reasonImg) {
                    this.reasonImg = reasonImg;
                }

                public String getRejectNote() {
                    return rejectNote;
                }

                public void setRejectNote(String rejectNote) {
                    this.rejectNote = rejectNote;
                }

                /**
                 * Returns 0 when the value was never set.
                 */
                public int getSkuTotal() {
                    return skuTotal;
                }

                public void setSkuTotal(int skuTotal) {
                    this.skuTotal = skuTotal;
                }

                public int getGoodsTotal() {
                    return goodsTotal;
                }

                public void setGoodsTotal(int goodsTotal) {
                    this.goodsTotal = goodsTotal;
                }

                public String getGoodsBrand() {
                    return goodsBrand;
                }

                public void setGoodsBrand(String goodsBrand) {
                    this.goodsBrand = goodsBrand;
                }

                public String getGoodsKind() {
                    return goodsKind;
                }

                public void setGoodsKind(String goodsKind) {
                    this.goodsKind = goodsKind;
                }

                public String getIndustry() {
                    return industry;
                }

                public void setIndustry(String industry) {
                    this.industry = industry;
                }

                public String getGoodsDetail() {
                    return goodsDetail;
                }

                public void setGoodsDetail(String goodsDetail) {
                    this.goodsDetail = goodsDetail;
                }

                public String getGoodsDetailName() {
                    return goodsDetailName;
                }

                public void setGoodsDetailName(String goodsDetailName) {
                    this.goodsDetailName = goodsDetailName;
                }

                public int getExempt() {
                    return exempt;
                }

                public void setExempt(int exempt) {
                    this.exempt = exempt;
                }

                /**
                 * Returns 0 until setApplyState is called.
                 */
                public int getApplyState() {
                    return applyState;
                }

                public void setApplyState(int applyState) {
                    this.applyState = applyState;
                }

                public String getApplyGoodsList() {
                    return applyGoodsList;
                }

                public void setApplyGoodsList(String applyGoodsList) {
                    this.applyGoodsList = applyGoodsList;
                }

                public String getApplyNum() {
                    return applyNum;
                }

                public void setApplyNum(String applyNum) {
                    this.applyNum = applyNum;
                }

                public String getContactName() {
                    return contactName;
                }

                public void setContactName(String contactName) {
                    this.contactName = contactName;
                }

                public String getContactPhone() {
                    return contactPhone;
                }

                public void setContactPhone(String contactPhone) {
                    this.contactPhone = contactPhone;
                }

                public String getRanges() {
                    return ranges;
                }

                public void setRanges(String ranges) {
                    this.ranges = ranges;
                }

                public String getRangesCountry() {
                    return rangesCountry;
                }

                public void setRangesCountry(String rangesCountry) {
                    this.rangesCountry = rangesCountry;
                }

                public String getApplyNote() {
                    return applyNote;
                }

                public void setApplyNote(String applyNote) {
                    this.applyNote = applyNote;
                }

                public String getExamineUName() {
                    return examineUName;
                }

                public void setExamineUName(String examineUName) {
                    this.examineUName = examineUName;
                }

                public String getExamineUId() {
                    return examineUId;
                }

                public void setExamineUId(String examineUId) {
                    this.examineUId = examineUId;
                }

                public String getGoodsFileList() {
                    return goodsFileList;
                }

                public void setGoodsFileList(String goodsFileList) {
                    this.goodsFileList = goodsFileList;
                }

                public String getPlanDate() {
                    return planDate;
                }

                public void setPlanDate(String planDate) {
                    this.planDate = planDate;
                }

                public String getSignAddress() {
                    return signAddress;
                }

                public void setSignAddress(String signAddress) {
                    this.signAddress = signAddress;
                }

                public String getSupplierSignImg() {
                    return supplierSignImg;
                }

                public void setSupplierSignImg(String supplierSignImg) {
                    this.supplierSignImg = supplierSignImg;
                }

                public String getGoodsReportId() {
                    return goodsReportId;
                }

                public void setGoodsReportId(String goodsReportId) {
                    this.goodsReportId = goodsReportId;
                }

                public String getReportNumber() {
                    return reportNumber;
                }

                public void setReportNumber(String reportNumber) {
                    this.reportNumber = reportNumber;
                }

                public String getGoodsReportSate() {
                    return goodsReportSate;
                }

                public void setGoodsReportSate(String goodsReportSate) {
                    this.goodsReportSate = goodsReportSate;
                }

                public String getGoodsReportResult() {
                    return goodsReportResult;
                }

                public void setGoodsReportResult(String goodsReportResult) {
                    this.goodsReportResult = goodsReportResult;
                }

                public String getGplantId() {
                    return gplantId;
                }

                public void setGplantId(String gplantId) {
                    this.gplantId = gplantId;
                }

                public String getGplantName() {
                    return gplantName;
                }

                public void setGplantName(String gplantName) {
                    this.gplantName = gplantName;
                }
            }
        }
    }
}
