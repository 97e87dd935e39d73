/*
 * Holds one report's detail as a tree of mutable value holders with no logic of their own. The
 * outer class wraps a single DataBean, which carries the report's scalar fields plus six lists of
 * nested record types; each ReportGoodsListBean nests an ApplyGoodsBean, which nests a GoodsBean.
 * Data goes in only through setters and comes out through getters that hand back the stored
 * references, so no call order is required and nothing is copied, validated or derived. Until set,
 * every String, list and nested object reads as null, every int and float as zero and every
 * boolean as false. Some nested types implement Serializable and others do not, which decides what
 * can pass through Java object serialization.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds one field to whatever BaseBean supplies. The inherited members are left unchanged, and all
 * the report content sits under data.
 */
public class InsectionReportDetailBean extends BaseBean {

    /**
     * Null until setData runs, so a caller chaining getData().getX() must check for null first or
     * it throws NullPointerException.
     */
    private DataBean data;

    /**
     * Returns the same DataBean instance that was stored, not a copy, so changes made through the
     * returned object show up in every later call.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given, null included. The caller and this bean then share the
     * DataBean, and later edits by either side are visible to both.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so instances hold no hidden reference to the outer bean and can be created
     * and passed around alone. Unlike GoodsFileListBean, CheckListBean and ReportGoodsListBean, it
     * does not implement Serializable, so writing a DataBean with ObjectOutputStream throws
     * NotSerializableException. It overrides neither equals nor hashCode, so two instances with
     * identical fields compare unequal. No field is synchronized, so sharing an instance across
     * threads while setters run needs outside coordination.
     */
    public static class DataBean {

        /**
         * Identifier and date fields here are plain Strings with no parsing or format checks. Any
         * conversion to numbers or dates has to happen where the value is read, and an empty
         * String stays distinct from null.
         */
        private String reportId;
        private String applyId;
        private String reportNumber;
        private String goodsBrand;
        private String goodsKind;
        private String ranges;
        private String rangesCountry;
        private String supplierId;
        private String supplierCode;
        private String supplierName;
        private String readyDate;
        private String contactName;
        private String contactPhone;
        private String factoryAddress;
        private String country;
        private String province;
        private String city;
        private String goodsAddress;
        private String addressReason;
        private String assistName;
        private String signAddresss;
        private String signDates;
        /**
         * Count fields declared as int default to 0, so a value that was never set cannot be told
         * apart from an explicit zero. Switching one to Integer would allow null, but any caller
         * that auto-unboxes the getter's result would then throw NullPointerException on a missing
         * value.
         */
        private int estimatedNum;
        /**
         * Stored independently of estimatedNum. No check here keeps one below or equal to the
         * other, so any pair of ints, negative values included, is accepted.
         */
        private int examineNum;
        /**
         * Kept as a String while the neighbouring counts are int, so it may be null or hold any
         * text. Code that needs arithmetic on it must parse it and handle NumberFormatException
         * itself.
         */
        private String skuTotal;
        private int detailPack;
        private int detailNotPack;
        private int detailNotFinish;
        /**
         * Stored exactly as given: nothing in this class computes it from detailPack,
         * detailNotPack or detailNotFinish. For example, if those three are set to 3, 4 and 1,
         * this still reads 0 until setDetailTotal is called with a value.
         */
        private int detailTotal;
        private int takePack;
        private int tackNotPack;
        /**
         * Likewise independent of takePack and tackNotPack. No setter in this class touches any
         * field but its own, so keeping totals and their parts consistent is up to whoever fills
         * the bean.
         */
        private int tackTotal;
        private int returnTotal;
        private String compareSample;
        /**
         * The three allowed-defect totals here are ints, while DefectListBean holds per-row values
         * as Strings. Nothing links the two levels, so any per-row sum has to be parsed and added
         * by the caller.
         */
        private int allowSeriousDefectTotal;
        private int allowImportantDefectTotal;
        private int allowSlightDefectTotal;
        /**
         * Carried as text rather than a number. No percentage is computed here from tackTotal or
         * the defect totals; whatever string is set is what the getter returns.
         */
        private String tackDefectPercent;
        /**
         * This and the other code-like ints in DataBean (resultNum, reportState, supplierAudit,
         * isSave) have no constants or range checks in this class. Any int, including negative
         * ones, is stored as passed and reads 0 when unset.
         */
        private int result;
        private int resultNum;
        private String reportNote;
        private String createDate;
        private String updateDate;
        private String createBy;
        private String updateBy;
        private String auditDate;
        private String auditBy;
        private String returnDate;
        private String qualityBy;
        /**
         * Separate from the count held on each ReportGoodsListBean row; no code here counts list
         * entries into it.
         */
        private int applyNum;
        private int reportState;
        private String auditNote;
        /**
         * Held as a String, not a boolean like the flags on ReportGoodsListBean. No true/false
         * conversion happens here, and a missing value reads as null rather than false.
         */
        private String isDeductMoney;
        private String qualityNote;
        private int supplierAudit;
        private String express;
        private int isSave;
        private String empName;
        private String gplantId;
        private String gplantName;
        /**
         * Six lists that default to null rather than empty. Iterating one straight from its getter
         * without a null check throws NullPointerException when the source supplied nothing.
         */
        private List<GoodsFileListBean> goodsFileList;
        private List<CheckListBean> checkList;
        private List<StandardsListBean> standardsList;
        private List<ReportGoodsListBean> reportGoodsList;
        private List<DefectListBean> defectList;
        private List<ProjectListBean> projectList;

        /**
         * An opaque String key only. Nothing in this class resolves it to a file or fetches
         * content, and its place after the lists has no effect on behaviour.
         */
        private String reportFilePdfKey;

        /**
         * Like every accessor in DataBean, this pair neither trims nor validates, so the exact
         * String passed in, empty or null, is what later reads return.
         */
        public String getReportFilePdfKey() {
            return reportFilePdfKey;
        }

        public void setReportFilePdfKey(String reportFilePdfKey) {
            this.reportFilePdfKey = reportFilePdfKey;
        }

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getReportNumber() {
            return reportNumber;
        }

        public void setReportNumber(String reportNumber) {
            this.reportNumber = reportNumber;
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

        public String getFactoryAddress() {
            return factoryAddress;
        }

        public void setFactoryAddress(String factoryAddress) {
            this.factoryAddress = factoryAddress;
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

        public String getGoodsAddress() {
            return goodsAddress;
        }

        public void setGoodsAddress(String goodsAddress) {
            this.goodsAddress = goodsAddress;
        }

        public String getAddressReason() {
            return addressReason;
        }

        public void setAddressReason(String addressReason) {
            this.addressReason = addressReason;
        }

        public String getAssistName() {
            return assistName;
        }

        public void setAssistName(String assistName) {
            this.assistName = assistName;
        }

        /**
         * Accessor names mirror the field spelling, so JavaBeans introspection derives the
         * property name signAddresss from getSignAddresss. Renaming the methods alone changes the
         * property that bean-property tools see.
         */
        public String getSignAddresss() {
            return signAddresss;
        }

        public void setSignAddresss(String signAddresss) {
            this.signAddresss = signAddresss;
        }

        public String getSignDates() {
            return signDates;
        }

        public void setSignDates(String signDates) {
            this.signDates = signDates;
        }

        public int getEstimatedNum() {
            return estimatedNum;
        }

        public void setEstimatedNum(int estimatedNum) {
            this.estimatedNum = estimatedNum;
        }

        /**
         * Plain int getter; an unset value reads as 0, the same as a report where zero was
         * recorded.
         */
        public int getExamineNum() {
            return examineNum;
        }

        public void setExamineNum(int examineNum) {
            this.examineNum = examineNum;
        }

        public String getSkuTotal() {
            return skuTotal;
        }

        public void setSkuTotal(String skuTotal) {
            this.skuTotal = skuTotal;
        }

        public int getDetailPack() {
            return detailPack;
        }

        public void setDetailPack(int detailPack) {
            this.detailPack = detailPack;
        }

        public int getDetailNotPack() {
            return detailNotPack;
        }

        public void setDetailNotPack(int detailNotPack) {
            this.detailNotPack = detailNotPack;
        }

        public int getDetailNotFinish() {
            return detailNotFinish;
        }

        public void setDetailNotFinish(int detailNotFinish) {
            this.detailNotFinish = detailNotFinish;
        }

        public int getDetailTotal() {
            return detailTotal;
        }

        public void setDetailTotal(int detailTotal) {
            this.detailTotal = detailTotal;
        }

        public int getTakePack() {
            return takePack;
        }

        public void setTakePack(int takePack) {
            this.takePack = takePack;
        }

        public int getTackNotPack() {
            return tackNotPack;
        }

        public void setTackNotPack(int tackNotPack) {
            this.tackNotPack = tackNotPack;
        }

        public int getTackTotal() {
            return tackTotal;
        }

        public void setTackTotal(int tackTotal) {
            this.tackTotal = tackTotal;
        }

        public int getReturnTotal() {
            return returnTotal;
        }

        public void setReturnTotal(int returnTotal) {
            this.returnTotal = returnTotal;
        }

        public String getCompareSample() {
            return compareSample;
        }

        public void setCompareSample(String compareSample) {
            this.compareSample = compareSample;
        }

        public int getAllowSeriousDefectTotal() {
            return allowSeriousDefectTotal;
        }

        public void setAllowSeriousDefectTotal(int allowSeriousDefectTotal) {
            this.allowSeriousDefectTotal = allowSeriousDefectTotal;
        }

        public int getAllowImportantDefectTotal() {
            return allowImportantDefectTotal;
        }

        public void setAllowImportantDefectTotal(int allowImportantDefectTotal) {
            this.allowImportantDefectTotal = allowImportantDefectTotal;
        }

        public int getAllowSlightDefectTotal() {
            return allowSlightDefectTotal;
        }

        public void setAllowSlightDefectTotal(int allowSlightDefectTotal) {
            this.allowSlightDefectTotal = allowSlightDefectTotal;
        }

        public String getTackDefectPercent() {
            return tackDefectPercent;
        }

        public void setTackDefectPercent(String tackDefectPercent) {
            this.tackDefectPercent = tackDefectPercent;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public int getResultNum() {
            return resultNum;
        }

        public void setResultNum(int resultNum) {
            this.resultNum = resultNum;
        }

        public String getReportNote() {
            return reportNote;
        }

        public void setReportNote(String reportNote) {
            this.reportNote = reportNote;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getAuditDate() {
            return auditDate;
        }

        public void setAuditDate(String auditDate) {
            this.auditDate = auditDate;
        }

        public String getAuditBy() {
            return auditBy;
        }

        public void setAuditBy(String auditBy) {
            this.auditBy = auditBy;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public String getQualityBy() {
            return qualityBy;
        }

        public void setQualityBy(String qualityBy) {
            this.qualityBy = qualityBy;
        }

        public int getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(int applyNum) {
            this.applyNum = applyNum;
        }

        public int getReportState() {
            return reportState;
        }

        public void setReportState(int reportState) {
            this.reportState = reportState;
        }

        public String getAuditNote() {
            return auditNote;
        }

        public void setAuditNote(String auditNote) {
            this.auditNote = auditNote;
        }

        public String getIsDeductMoney() {
            return isDeductMoney;
        }

        public void setIsDeductMoney(String isDeductMoney) {
            this.isDeductMoney = isDeductMoney;
        }

        public String getQualityNote() {
            return qualityNote;
        }

        public void setQualityNote(String qualityNote) {
            this.qualityNote = qualityNote;
        }

        public int getSupplierAudit() {
            return supplierAudit;
        }

        public void setSupplierAudit(int supplierAudit) {
            this.supplierAudit = supplierAudit;
        }

        /**
         * Returns the stored list itself. Adding or removing elements through it changes this
         * bean's contents, and if the stored list is unmodifiable those calls throw
         * UnsupportedOperationException.
         */
        public List<GoodsFileListBean> getGoodsFileList() {
            return goodsFileList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list appear
         * here too. Passing null puts the field back to its default state.
         */
        public void setGoodsFileList(List<GoodsFileListBean> goodsFileList) {
            this.goodsFileList = goodsFileList;
        }

        public String getExpress() {
            return express;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public int getIsSave() {
            return isSave;
        }

        public void setIsSave(int isSave) {
            this.isSave = isSave;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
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

        public List<StandardsListBean> getStandardsList() {
            return standardsList;
        }

        public void setStandardsList(List<StandardsListBean> standardsList) {
            this.standardsList = standardsList;
        }

        /**
         * Each element's nested ApplyGoodsBean and GoodsBean are reachable only through this list,
         * so removing a row from the returned list also drops its goods data from the report.
         */
        public List<ReportGoodsListBean> getReportGoodsList() {
            return reportGoodsList;
        }

        public void setReportGoodsList(List<ReportGoodsListBean> reportGoodsList) {
            this.reportGoodsList = reportGoodsList;
        }

        public List<DefectListBean> getDefectList() {
            return defectList;
        }

        public void setDefectList(List<DefectListBean> defectList) {
            this.defectList = defectList;
        }

        /**
         * Same sharing rules as the other list accessors. The accessor order in the class differs
         * from the field order, which has no effect.
         */
        public List<CheckListBean> getCheckList() {
            return checkList;
        }

        public void setCheckList(List<CheckListBean> checkList) {
            this.checkList = checkList;
        }

        public List<ProjectListBean> getProjectList() {
            return projectList;
        }

        public void setProjectList(List<ProjectListBean> projectList) {
            this.projectList = projectList;
        }

        /**
         * Not Serializable, so project entries cannot pass through ObjectOutputStream alone or
         * inside a serialized list. Fields are only stored and returned; projectKind and
         * projectState are ints with no defined values here and default to 0.
         */
        public static class ProjectListBean {

            private String projectId;
            private int projectKind;
            private String projectName;
            private int projectState;
            private String problem;
            private String projectNote;
            private String createDate;
            private String updateDate;
            private String createBy;
            private String updateBy;
            /**
             * Its accessors use the same spelling, giving the bean property preporterId. No link
             * to any other id field in the document is kept or checked.
             */
            private String preporterId;

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public int getProjectKind() {
                return projectKind;
            }

            public void setProjectKind(int projectKind) {
                this.projectKind = projectKind;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public int getProjectState() {
                return projectState;
            }

            public void setProjectState(int projectState) {
                this.projectState = projectState;
            }

            public String getProblem() {
                return problem;
            }

            public void setProblem(String problem) {
                this.problem = problem;
            }

            public String getProjectNote() {
                return projectNote;
            }

            public void setProjectNote(String projectNote) {
                this.projectNote = projectNote;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getPreporterId() {
                return preporterId;
            }

            public void setPreporterId(String preporterId) {
                this.preporterId = preporterId;
            }
        }

        /**
         * Implements Serializable without declaring serialVersionUID, so the JVM derives the
         * version from the class shape. Adding, removing or retyping a member changes that number,
         * and bytes written before the change then fail to read with InvalidClassException. Its
         * fields are only Strings and one int, so serialization needs nothing else to be
         * Serializable.
         */
        public static class GoodsFileListBean implements Serializable {

            private String goodsFileId;
            private String applyId;
            /**
             * An int code with no constants or checks here; it reads 0 when unset.
             */
            private int kind;
            private String createDate;
            private String remark;
            private String fileLocations;
            /**
             * fkey and fuserId are carried as opaque Strings. Nothing here checks that they refer
             * to anything or that they are non-empty.
             */
            private String fkey;
            private String fuserId;
            private String fname;
            /**
             * Width and length are Strings, not numbers, so a caller sizing anything from them
             * must parse the text and handle null or non-numeric values.
             */
            private String fileWidth;
            private String fileLength;
            private String userName;

            public String getFileLength() {
                return fileLength;
            }

            public void setFileLength(String fileLength) {
                this.fileLength = fileLength;
            }

            public String getFileWidth() {
                return fileWidth;
            }

            public void setFileWidth(String fileWidth) {
                this.fileWidth = fileWidth;
            }

            public String getGoodsFileId() {
                return goodsFileId;
            }

            public void setGoodsFileId(String goodsFileId) {
                this.goodsFileId = goodsFileId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getApplyId() {
                return applyId;
            }

            public void setApplyId(String applyId) {
                this.applyId = applyId;
            }

            public int getKind() {
                return kind;
            }

            public void setKind(int kind) {
                this.kind = kind;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getFileLocations() {
                return fileLocations;
            }

            public void setFileLocations(String fileLocations) {
                this.fileLocations = fileLocations;
            }

            public String getFkey() {
                return fkey;
            }

            public void setFkey(String fkey) {
                this.fkey = fkey;
            }

            public String getFuserId() {
                return fuserId;
            }

            public void setFuserId(String fuserId) {
                this.fuserId = fuserId;
            }

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }
        }

        /**
         * Serializable under the same implicit-version rule as GoodsFileListBean, with only String
         * and int fields. Like every nested type here it lacks equals and hashCode, so
         * List.contains or indexOf finds a row only when given the very same instance, and
         * duplicate rows with equal fields stay distinct in a HashSet.
         */
        public static class CheckListBean implements Serializable {

            private String checkId;
            private String reportId;
            /**
             * checkKind, chList, chState and chNum are ints defaulting to 0, so a check row built
             * without them reads as zero in each.
             */
            private int checkKind;
            private int chList;
            private String chName;
            /**
             * A String beside the int chNum; the two are independent fields and neither is derived
             * from the other.
             */
            private String chNumName;
            private int chState;
            private String chProblem;
            private int chNum;
            private String createDate;
            private String updateDate;
            private String createBy;
            private String updateBy;
            private String cremark;

            public String getCheckId() {
                return checkId;
            }

            public void setCheckId(String checkId) {
                this.checkId = checkId;
            }

            public String getReportId() {
                return reportId;
            }

            public void setReportId(String reportId) {
                this.reportId = reportId;
            }

            public int getCheckKind() {
                return checkKind;
            }

            public void setCheckKind(int checkKind) {
                this.checkKind = checkKind;
            }

            public int getChList() {
                return chList;
            }

            public void setChList(int chList) {
                this.chList = chList;
            }

            public String getChName() {
                return chName;
            }

            public void setChName(String chName) {
                this.chName = chName;
            }

            public String getChNumName() {
                return chNumName;
            }

            public void setChNumName(String chNumName) {
                this.chNumName = chNumName;
            }

            public int getChState() {
                return chState;
            }

            public void setChState(int chState) {
                this.chState = chState;
            }

            public String getChProblem() {
                return chProblem;
            }

            public void setChProblem(String chProblem) {
                this.chProblem = chProblem;
            }

            public int getChNum() {
                return chNum;
            }

            public void setChNum(int chNum) {
                this.chNum = chNum;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getCremark() {
                return cremark;
            }

            public void setCremark(String cremark) {
                this.cremark = cremark;
            }
        }

        /**
         * Not Serializable. Its six defect values are Strings, while DataBean holds allowed totals
         * as ints, so reading a row's value as a number needs Integer.parseInt or similar, which
         * throws NumberFormatException for null, empty or non-numeric text.
         */
        public static class DefectListBean {

            private String defectId;
            private String reportId;
            private String ddescribe;
            private String dtwoCode;
            private String dgoodsName;
            /**
             * The only int in the row, defaulting to 0; every other value here is text stored
             * unchanged.
             */
            private int dlist;
            private String seriousDefect;
            private String importantDefect;
            private String slightDefect;
            private String allowSeriousDefect;
            private String allowImportantDefect;
            private String allowSlightDefect;
            private String createDate;
            private String updateDate;
            private String createBy;
            private String updateBy;

            public String getDefectId() {
                return defectId;
            }

            public void setDefectId(String defectId) {
                this.defectId = defectId;
            }

            public String getReportId() {
                return reportId;
            }

            public void setReportId(String reportId) {
                this.reportId = reportId;
            }

            public String getSeriousDefect() {
                return seriousDefect;
            }

            public void setSeriousDefect(String seriousDefect) {
                this.seriousDefect = seriousDefect;
            }

            public String getImportantDefect() {
                return importantDefect;
            }

            public void setImportantDefect(String importantDefect) {
                this.importantDefect = importantDefect;
            }

            public String getSlightDefect() {
                return slightDefect;
            }

            public void setSlightDefect(String slightDefect) {
                this.slightDefect = slightDefect;
            }

            public String getAllowSeriousDefect() {
                return allowSeriousDefect;
            }

            public void setAllowSeriousDefect(String allowSeriousDefect) {
                this.allowSeriousDefect = allowSeriousDefect;
            }

            public String getAllowImportantDefect() {
                return allowImportantDefect;
            }

            public void setAllowImportantDefect(String allowImportantDefect) {
                this.allowImportantDefect = allowImportantDefect;
            }

            public String getAllowSlightDefect() {
                return allowSlightDefect;
            }

            public void setAllowSlightDefect(String allowSlightDefect) {
                this.allowSlightDefect = allowSlightDefect;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getDdescribe() {
                return ddescribe;
            }

            public void setDdescribe(String ddescribe) {
                this.ddescribe = ddescribe;
            }

            public String getDtwoCode() {
                return dtwoCode;
            }

            public void setDtwoCode(String dtwoCode) {
                this.dtwoCode = dtwoCode;
            }

            public String getDgoodsName() {
                return dgoodsName;
            }

            public void setDgoodsName(String dgoodsName) {
                this.dgoodsName = dgoodsName;
            }

            public int getDlist() {
                return dlist;
            }

            public void setDlist(int dlist) {
                this.dlist = dlist;
            }
        }

        /**
         * Serializable, and every field it holds is a String, a primitive or an ApplyGoodsBean.
         * That class is Serializable and holds only Strings, primitives and a Serializable
         * GoodsBean, so a whole row, nested goods included, can be written with
         * ObjectOutputStream. The implicit serialVersionUID rule applies to all three classes.
         */
        public static class ReportGoodsListBean implements Serializable {

            private String reportGoodsId;
            private String rgReportId;
            private String rgOldReportId;
            /**
             * Holds the nested goods object by reference and is null until setApplyGoods runs, so
             * chains like getApplyGoods().getGoods() need a null check at each step.
             */
            private ApplyGoodsBean applyGoods;
            /**
             * A separate String from applyGoods.getApplyGoodsId(). Nothing here keeps the two
             * equal, so a caller that sets one must also set the other if both are read.
             */
            private String applyGoodsId;
            /**
             * rgReturnNum is a String while the pack counts beside it are ints, so numeric use
             * needs parsing.
             */
            private String rgReturnNum;
            private String realBatch;
            /**
             * Independent of DataBean's examineNum; changing a row never updates the report-level
             * value.
             */
            private int realExamineNum;
            /**
             * These pack counts share names with DataBean's fields but are separate storage. No
             * code here sums rows into the report-level values or copies them the other way.
             */
            private int detailPack;
            private int detailNotPack;
            private int detailNotFinish;
            private int takePack;
            private int tackNotPack;
            private String remark;
            /**
             * rgState, reportKeepRecord, reportCheckAcceptResult and haveRecord are ints with no
             * constants defined here; each reads 0 when unset.
             */
            private int rgState;
            private String createDate;
            private String updateDate;
            private String createBy;
            private String updateBy;
            private int reportKeepRecord;
            private int reportCheckAcceptResult;
            /**
             * Booleans default to false, so a row built without these setters reads false in both.
             */
            private boolean hasOperating;
            private boolean accpet;
            private String copyrightDesc;
            /**
             * haveRecord is an int while haveRepState is a String. ApplyGoodsBean has its own
             * haveRepState, and the two are never synchronised.
             */
            private int haveRecord;
            private String haveRepState;

            public String getCopyrightDesc() {
                return copyrightDesc;
            }

            public void setCopyrightDesc(String copyrightDesc) {
                this.copyrightDesc = copyrightDesc;
            }

            /**
             * Uses the is- prefix that JavaBeans allows for boolean getters, so bean-property
             * tools see a property named accpet backed by isAccpet and setAccpet.
             */
            public boolean isAccpet() {
                return accpet;
            }

            public void setAccpet(boolean accpet) {
                this.accpet = accpet;
            }

            /**
             * Getters and setters for these two ints are interleaved rather than paired. Order has
             * no effect, and each setter writes only its own field.
             */
            public int getReportCheckAcceptResult() {
                return reportCheckAcceptResult;
            }

            public int getReportKeepRecord() {
                return reportKeepRecord;
            }

            public void setReportCheckAcceptResult(int reportCheckAcceptResult) {
                this.reportCheckAcceptResult = reportCheckAcceptResult;
            }

            public void setReportKeepRecord(int reportKeepRecord) {
                this.reportKeepRecord = reportKeepRecord;
            }

            public boolean isHasOperating() {
                return hasOperating;
            }

            public void setHasOperating(boolean hasOperating) {
                this.hasOperating = hasOperating;
            }

            public String getReportGoodsId() {
                return reportGoodsId;
            }

            public void setReportGoodsId(String reportGoodsId) {
                this.reportGoodsId = reportGoodsId;
            }

            public String getRgReportId() {
                return rgReportId;
            }

            public void setRgReportId(String rgReportId) {
                this.rgReportId = rgReportId;
            }

            public String getRgOldReportId() {
                return rgOldReportId;
            }

            public void setRgOldReportId(String rgOldReportId) {
                this.rgOldReportId = rgOldReportId;
            }

            public ApplyGoodsBean getApplyGoods() {
                return applyGoods;
            }

            public void setApplyGoods(ApplyGoodsBean applyGoods) {
                this.applyGoods = applyGoods;
            }

            public String getApplyGoodsId() {
                return applyGoodsId;
            }

            public void setApplyGoodsId(String applyGoodsId) {
                this.applyGoodsId = applyGoodsId;
            }

            public String getRealBatch() {
                return realBatch;
            }

            public void setRealBatch(String realBatch) {
                this.realBatch = realBatch;
            }

            public int getRealExamineNum() {
                return realExamineNum;
            }

            public void setRealExamineNum(int realExamineNum) {
                this.realExamineNum = realExamineNum;
            }

            public int getDetailPack() {
                return detailPack;
            }

            public void setDetailPack(int detailPack) {
                this.detailPack = detailPack;
            }

            public int getDetailNotPack() {
                return detailNotPack;
            }

            public void setDetailNotPack(int detailNotPack) {
                this.detailNotPack = detailNotPack;
            }

            public int getDetailNotFinish() {
                return detailNotFinish;
            }

            public void setDetailNotFinish(int detailNotFinish) {
                this.detailNotFinish = detailNotFinish;
            }

            public int getTakePack() {
                return takePack;
            }

            public void setTakePack(int takePack) {
                this.takePack = takePack;
            }

            public int getTackNotPack() {
                return tackNotPack;
            }

            public void setTackNotPack(int tackNotPack) {
                this.tackNotPack = tackNotPack;
            }

            public int getRgState() {
                return rgState;
            }

            public void setRgState(int rgState) {
                this.rgState = rgState;
            }

            public String getRgReturnNum() {
                return rgReturnNum;
            }

            public void setRgReturnNum(String rgReturnNum) {
                this.rgReturnNum = rgReturnNum;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            /**
             * Reading haveRepState through these accessors never consults applyGoods, even when
             * both levels hold a value.
             */
            public void setHaveRecord(int haveRecord) {
                this.haveRecord = haveRecord;
            }

            public void setHaveRepState(String haveRepState) {
                this.haveRepState = haveRepState;
            }

            public int getHaveRecord() {
                return haveRecord;
            }

            public String getHaveRepState() {
                return haveRepState;
            }

            /**
             * Static nested inside ReportGoodsListBean, so it keeps no reference back to its row.
             * If the same instance is attached to several rows, a change made through one row
             * shows in all of them.
             */
            public static class ApplyGoodsBean implements Serializable {
                private int agState;
                private String agBatch;
                /**
                 * agState, agBatchNum, isSample, isNewGoods and goodsCheckNum are ints defaulting
                 * to 0. isSample and isNewGoods are ints rather than booleans, and no mapping of
                 * their values exists here.
                 */
                private int agBatchNum;
                private String agSupplierId;
                private String agTaskId;
                private String applyGoodsId;
                private String applyId;
                /**
                 * Null until setGoods runs; the stored reference is shared with the caller, not
                 * copied.
                 */
                private GoodsBean goods;
                private String produceDate;
                private int isSample;
                private String twoCode;
                /**
                 * remainNum, checkSkuNum and reportReturnNum are Strings, so numeric use needs
                 * parsing, as with DefectListBean's values.
                 */
                private String remainNum;
                private String remainId;
                private int isNewGoods;
                private String copyrightDesc;
                private String checkSkuNum;
                private String checkSkuNumId;
                private String createDate;
                private String qualityReport;
                private String advanceState;
                private String haveRepState;
                private String reportReturnNum;
                /**
                 * The report-prefixed Strings are stored alongside, not derived from, the row's
                 * own realBatch or DataBean's supplierCode; each is set and read on its own.
                 */
                private String reportSkucode;
                private String reportArea;
                private String reportSupplierCode;
                private String reportRealBatch;
                private int goodsCheckNum;

                public String getCopyrightDesc() {
                    return copyrightDesc;
                }

                public void setCopyrightDesc(String copyrightDesc) {
                    this.copyrightDesc = copyrightDesc;
                }

                public int getGoodsCheckNum() {
                    return goodsCheckNum;
                }

                public void setGoodsCheckNum(int goodsCheckNum) {
                    this.goodsCheckNum = goodsCheckNum;
                }

                public String getApplyGoodsId() {
                    return applyGoodsId;
                }

                public void setApplyGoodsId(String applyGoodsId) {
                    this.applyGoodsId = applyGoodsId;
                }

                public String getAgTaskId() {
                    return agTaskId;
                }

                public void setAgTaskId(String agTaskId) {
                    this.agTaskId = agTaskId;
                }

                public String getApplyId() {
                    return applyId;
                }

                public void setApplyId(String applyId) {
                    this.applyId = applyId;
                }

                public String getAgSupplierId() {
                    return agSupplierId;
                }

                public void setAgSupplierId(String agSupplierId) {
                    this.agSupplierId = agSupplierId;
                }

                public GoodsBean getGoods() {
                    return goods;
                }

                public void setGoods(GoodsBean goods) {
                    this.goods = goods;
                }

                public String getRemainNum() {
                    return remainNum;
                }

                public void setRemainNum(String remainNum) {
                    this.remainNum = remainNum;
                }

                public String getRemainId() {
                    return remainId;
                }

                public void setRemainId(String remainId) {
                    this.remainId = remainId;
                }

                public int getAgBatchNum() {
                    return agBatchNum;
                }

                public void setAgBatchNum(int agBatchNum) {
                    this.agBatchNum = agBatchNum;
                }

                public String getAgBatch() {
                    return agBatch;
                }

                public void setAgBatch(String agBatch) {
                    this.agBatch = agBatch;
                }

                public int getAgState() {
                    return agState;
                }

                public void setAgState(int agState) {
                    this.agState = agState;
                }

                public int getIsSample() {
                    return isSample;
                }

                public void setIsSample(int isSample) {
                    this.isSample = isSample;
                }

                public String getTwoCode() {
                    return twoCode;
                }

                public void setTwoCode(String twoCode) {
                    this.twoCode = twoCode;
                }

                public int getIsNewGoods() {
                    return isNewGoods;
                }

                public void setIsNewGoods(int isNewGoods) {
                    this.isNewGoods = isNewGoods;
                }

                public String getProduceDate() {
                    return produceDate;
                }

                public void setProduceDate(String produceDate) {
                    this.produceDate = produceDate;
                }

                public String getCheckSkuNum() {
                    return checkSkuNum;
                }

                public void setCheckSkuNum(String checkSkuNum) {
                    this.checkSkuNum = checkSkuNum;
                }

                public String getCheckSkuNumId() {
                    return checkSkuNumId;
                }

                public void setCheckSkuNumId(String checkSkuNumId) {
                    this.checkSkuNumId = checkSkuNumId;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public String getQualityReport() {
                    return qualityReport;
                }

                public void setQualityReport(String qualityReport) {
                    this.qualityReport = qualityReport;
                }

                public String getAdvanceState() {
                    return advanceState;
                }

                public void setAdvanceState(String advanceState) {
                    this.advanceState = advanceState;
                }

                public String getHaveRepState() {
                    return haveRepState;
                }

                public void setHaveRepState(String haveRepState) {
                    this.haveRepState = haveRepState;
                }

                public String getReportReturnNum() {
                    return reportReturnNum;
                }

                public void setReportReturnNum(String reportReturnNum) {
                    this.reportReturnNum = reportReturnNum;
                }

                public String getReportSkucode() {
                    return reportSkucode;
                }

                public void setReportSkucode(String reportSkucode) {
                    this.reportSkucode = reportSkucode;
                }

                public String getReportArea() {
                    return reportArea;
                }

                public void setReportArea(String reportArea) {
                    this.reportArea = reportArea;
                }

                public String getReportSupplierCode() {
                    return reportSupplierCode;
                }

                public void setReportSupplierCode(String reportSupplierCode) {
                    this.reportSupplierCode = reportSupplierCode;
                }

                public String getReportRealBatch() {
                    return reportRealBatch;
                }

                public void setReportRealBatch(String reportRealBatch) {
                    this.reportRealBatch = reportRealBatch;
                }

                /**
                 * The innermost level. It is Serializable with only Strings and one float, so it
                 * adds no further requirement when the row above it is serialized.
                 */
                public static class GoodsBean implements Serializable {
                    private String thinClass;
                    private String thinName;
                    private String entryType;
                    private String goodsBrand;
                    private String goodsSize;
                    private String oneWeight;
                    private String caseSize;
                    private String typeCode;
                    private String skuGoodsId;
                    private String goodsCode;
                    /**
                     * This twoCode is separate from ApplyGoodsBean's twoCode, and goodsBrand here
                     * is separate from DataBean's goodsBrand; no code in these classes compares or
                     * copies them.
                     */
                    private String twoCode;
                    private String englishName;
                    private String chineseName;
                    /**
                     * A float keeps about seven significant decimal digits, so larger or finer
                     * amounts are rounded to the nearest representable value when stored.
                     */
                    private float skuPrice;
                    private String priceType;

                    public String getSkuGoodsId() {
                        return skuGoodsId;
                    }

                    public void setSkuGoodsId(String skuGoodsId) {
                        this.skuGoodsId = skuGoodsId;
                    }

                    public String getGoodsCode() {
                        return goodsCode;
                    }

                    public void setGoodsCode(String goodsCode) {
                        this.goodsCode = goodsCode;
                    }

                    /**
                     * Returns the float as stored. A value set as 19.99f prints through
                     * Float.toString as 19.99 but is held as a binary approximation, so adding
                     * many prices can drift in the last digits.
                     */
                    public float getSkuPrice() {
                        return skuPrice;
                    }

                    /**
                     * Overload taking int: Java widens the argument to float before storing, so
                     * setSkuPrice(25) stores 25.0f. Not every integer above 16777216 (2^24) can be
                     * represented, so setSkuPrice(16777217) stores 16777216.0f.
                     */
                    public void setSkuPrice(int skuPrice) {
                        this.skuPrice = skuPrice;
                    }

                    /**
                     * Overload resolution picks this method for float and long arguments and the
                     * int version for byte, short, char and int arguments. A double argument
                     * matches neither without a cast and does not compile. Both overloads write
                     * the same field.
                     */
                    public void setSkuPrice(float skuPrice) {
                        this.skuPrice = skuPrice;
                    }

                    public String getPriceType() {
                        return priceType;
                    }

                    public void setPriceType(String priceType) {
                        this.priceType = priceType;
                    }

                    public String getTwoCode() {
                        return twoCode;
                    }

                    public void setTwoCode(String twoCode) {
                        this.twoCode = twoCode;
                    }

                    public String getEnglishName() {
                        return englishName;
                    }

                    public void setEnglishName(String englishName) {
                        this.englishName = englishName;
                    }

                    public String getChineseName() {
                        return chineseName;
                    }

                    public void setChineseName(String chineseName) {
                        this.chineseName = chineseName;
                    }

                    public String getTypeCode() {
                        return typeCode;
                    }

                    public void setTypeCode(String typeCode) {
                        this.typeCode = typeCode;
                    }

                    public String getGoodsBrand() {
                        return goodsBrand;
                    }

                    public void setGoodsBrand(String goodsBrand) {
                        this.goodsBrand = goodsBrand;
                    }

                    public String getGoodsSize() {
                        return goodsSize;
                    }

                    public void setGoodsSize(String goodsSize) {
                        this.goodsSize = goodsSize;
                    }

                    public String getOneWeight() {
                        return oneWeight;
                    }

                    public void setOneWeight(String oneWeight) {
                        this.oneWeight = oneWeight;
                    }

                    public String getCaseSize() {
                        return caseSize;
                    }

                    public void setCaseSize(String caseSize) {
                        this.caseSize = caseSize;
                    }

                    public String getThinClass() {
                        return thinClass;
                    }

                    public void setThinClass(String thinClass) {
                        this.thinClass = thinClass;
                    }

                    public String getThinName() {
                        return thinName;
                    }

                    public void setThinName(String thinName) {
                        this.thinName = thinName;
                    }

                    public String getEntryType() {
                        return entryType;
                    }

                    public void setEntryType(String entryType) {
                        this.entryType = entryType;
                    }

                }
            }
        }

        /**
         * Not Serializable. Every field is a String, including aql and standardList, so no numeric
         * or list parsing happens here; values are returned exactly as set.
         */
        public static class StandardsListBean {

            /**
             * Stored apart from DataBean's reportId; nothing checks that a standards row points at
             * the report that contains it.
             */
            private String sreportId;
            private String standardId;
            private String standardName;
            private String standardList;
            private String standardPlanName;
            private String aql;
            private String createDate;
            private String updateDate;
            private String createBy;
            private String updateBy;

            public String getStandardId() {
                return standardId;
            }

            public void setStandardId(String standardId) {
                this.standardId = standardId;
            }

            public String getStandardName() {
                return standardName;
            }

            public void setStandardName(String standardName) {
                this.standardName = standardName;
            }

            public String getStandardList() {
                return standardList;
            }

            public void setStandardList(String standardList) {
                this.standardList = standardList;
            }

            public String getStandardPlanName() {
                return standardPlanName;
            }

            public void setStandardPlanName(String standardPlanName) {
                this.standardPlanName = standardPlanName;
            }

            public String getAql() {
                return aql;
            }

            public void setAql(String aql) {
                this.aql = aql;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getSreportId() {
                return sreportId;
            }

            public void setSreportId(String sreportId) {
                this.sreportId = sreportId;
            }
        }
    }
}
