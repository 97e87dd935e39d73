/*
 * Holds a three-level tree of plain data: a list of employee entries, each with a list of plans,
 * and each plan carrying one application record and a list of goods report entries. Nothing here
 * computes, parses or validates. Every getter returns the stored field, and every setter stores
 * the given value or reference as is, so lists are shared with the caller rather than copied.
 * Dates and identifiers are kept as strings exactly as supplied, and int fields read 0 until set.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.util.List;

public class AuditManagerPlanBean extends BaseBean {

    /**
     * Top-level list of per-employee entries. It stays null until setData is called, so readers
     * must handle null as well as an empty list.
     */
    private List<DataBean> data;

    /**
     * Returns the same list instance that is stored, so adding to or removing from the returned
     * list changes this bean's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's reference without copying, so a later change to that list also shows
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One employee's entry, made of an id, a name and that employee's plans. As a static nested
     * class it can be created without an enclosing AuditManagerPlanBean.
     */
    public static class DataBean {
        private String empId;
        private String empName;
        /**
         * Plans for this employee, null until set. Each plan also carries its own employeeId and
         * empName. Nothing here keeps those equal to this entry's empId and empName, so the two
         * can disagree.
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
         * Returns the stored list itself, or null if setPlans was never called.
         */
        public List<PlansBean> getPlans() {
            return plans;
        }

        public void setPlans(List<PlansBean> plans) {
            this.plans = plans;
        }

        /**
         * A single plan. It holds its id, owner, dates, state values, note and creator/updater
         * ids, plus one linked application record and the goods reports tied to the plan.
         */
        public static class PlansBean {

            private String planId;
            /**
             * Owner id and name repeated on the plan itself. They are set independently of the
             * enclosing DataBean's empId and empName.
             */
            private String employeeId;
            private String empName;
            /**
             * The three dates are raw strings. No format is enforced, and nothing checks that
             * beginDate comes before endDate or that planDate lies between them.
             */
            private String planDate;
            private String beginDate;
            private String endDate;
            /**
             * Plain int with no set of allowed values defined here. It reads 0 when never set, so
             * an explicit 0 cannot be told apart from an absent value.
             */
            private int planState;
            private String planNote;
            /**
             * Another unconstrained int. Like planState, it defaults to 0 and accepts any value
             * through its setter.
             */
            private int situation;
            /**
             * Creation date and the ids of the creating and updating user, all stored as strings
             * with no format rules.
             */
            private String createdDate;
            private String createdUid;
            private String updateUid;
            /**
             * The single application record for this plan. It is null unless setApply is called,
             * so callers must check before reading its fields.
             */
            private ApplyBean apply;
            /**
             * Report entries for this plan, null until set. Each entry repeats four report fields
             * that ApplyBean also carries, and the two are never synchronized here.
             */
            private List<GoodsReportListBean> goodsReportList;

            public String getPlanId() {
                return planId;
            }

            public void setPlanId(String planId) {
                this.planId = planId;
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

            /**
             * Returns 0 for a plan whose state was never set.
             */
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

            public List<GoodsReportListBean> getGoodsReportList() {
                return goodsReportList;
            }

            public void setGoodsReportList(List<GoodsReportListBean> goodsReportList) {
                this.goodsReportList = goodsReportList;
            }

            /**
             * One report entry with its id, number, state text and result text, all held as
             * strings. ApplyBean has fields with the same four names, and no code here copies
             * values between them.
             */
            public static class GoodsReportListBean {

                private String goodsReportId;
                private String reportNumber;
                /**
                 * The state is held as a string, unlike the int planState and applyState.
                 * Comparisons against it must therefore be string comparisons.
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
             * Application record linked to a plan. It holds supplier, plant, location, dates,
             * goods counts, contact, notes, examiner and signature values, plus the id, number,
             * state and result of one report.
             */
            public static class ApplyBean {

                /**
                 * Name and id of the linked gplant. Their accessors are placed last in the class
                 * but behave like all the others.
                 */
                private String gplantName;
                private String gplantId;
                private String goodsApplyId;
                private String checkTaskId;
                /**
                 * Supplier id, code and name are stored separately, and nothing checks that they
                 * refer to the same supplier.
                 */
                private String supplierId;
                private String supplierCode;
                private String supplierName;
                /**
                 * Ready, creation and check-begin dates are plain strings, with no format or
                 * ordering enforced between them.
                 */
                private String readyDate;
                private String createDate;
                private String checkBeginDate;
                /**
                 * Free-text location fields. Nothing ties country, province and city to each other
                 * or to the two addresses.
                 */
                private String factoryAddress;
                private String goodsAddress;
                private String country;
                private String province;
                private String city;
                private String reasonAddress;
                private String reasonImg;
                /**
                 * Counts stored as ints and set independently. No rule here relates goodsTotal to
                 * skuTotal, and both read 0 when never set.
                 */
                private int skuTotal;
                private int goodsTotal;
                private String goodsBrand;
                private String goodsKind;
                private String industry;
                private String goodsDetail;
                private String goodsDetailName;
                /**
                 * Int with no range check that reads 0 when never set. It is independent of
                 * applyState.
                 */
                private int exempt;
                private int applyState;
                /**
                 * Held as a single string, not a List, so any item structure inside it is left to
                 * whoever reads it.
                 */
                private String applyGoodsList;
                private String applyNum;
                private String contactName;
                private String contactPhone;
                /**
                 * The two range values are plain strings with no relation enforced between them.
                 */
                private String ranges;
                private String rangesCountry;
                /**
                 * Three separate note strings. Each is set on its own and can be null.
                 */
                private String applyNote;
                private String followNote;
                private String followManageNote;
                /**
                 * Examiner name and id are stored separately, and nothing checks that they match.
                 */
                private String examineUName;
                private String examineUId;
                /**
                 * Like applyGoodsList, this is one string rather than a collection.
                 */
                private String goodsFileList;
                /**
                 * Stored separately from PlansBean.planDate. The two may hold different values,
                 * since nothing copies one into the other.
                 */
                private String planDate;
                private String signAddress;
                private String supplierSignImg;
                /**
                 * These four report fields mirror GoodsReportListBean. They describe a single
                 * report, while the plan's goodsReportList can hold many entries.
                 */
                private String reportNumber;
                private String goodsReportSate;
                private String goodsReportResult;
                private String goodsReportId;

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

                public String getFollowNote() {
                    return followNote;
                }

                public void setFollowNote(String followNote) {
                    this.followNote = followNote;
                }

                public String getFollowManageNote() {
                    return followManageNote;
                }

                public void setFollowManageNote(String followManageNote) {
                    this.followManageNote = followManageNote;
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

                public String getGplantName() {
                    return gplantName;
                }

                public void setGplantName(String gplantName) {
                    this.gplantName = gplantName;
                }

                public String getGplantId() {
                    return gplantId;
                }

                public void setGplantId(String gplantId) {
                    this.gplantId = gplantId;
                }
            }
        }
    }
}
