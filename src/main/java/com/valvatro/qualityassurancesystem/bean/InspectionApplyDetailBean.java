/*
 * Holds the detail of one inspection application as a tree of data holders. The outer bean adds a
 * single DataBean to what it inherits from BaseBean. DataBean carries the header values plus two
 * lists: goods rows, each with an optional nested goods record, and attached file records. Every
 * method here is a plain getter or setter that does no computing, validating, copying or
 * converting, so a caller reads exactly what was last stored. DataBean and every nested type are
 * static and Serializable, so a DataBean can go through Java serialization with its lists,
 * provided the List objects stored are themselves serializable.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述:待报检详情
 */
public class InspectionApplyDetailBean extends BaseBean {

    /**
     * The only field this class adds. It starts null, so getData returns null until setData stores
     * a value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so an instance holds no reference to the outer bean and can be serialized on its
     * own. No serialVersionUID is declared, so the runtime derives one from the class shape.
     * Adding, removing or retyping a field changes that value, and bytes written under the
     * previous shape then fail to deserialize with InvalidClassException. The same holds for each
     * nested class below.
     */
    public static class DataBean implements Serializable {

        /**
         * Identifier and supplier values are opaque strings. Nothing here checks their format or
         * uniqueness, or that supplierId, supplierCode and supplierName belong together.
         */
        private String goodsApplyId;
        private String checkTaskId;
        private String supplierId;
        private String supplierCode;
        private String supplierName;
        /**
         * readyDate, createDate, checkBeginDate and planDate are plain strings, stored and
         * returned unparsed. Any date format, parsing or ordering check has to happen in the
         * caller.
         */
        private String readyDate;
        private String createDate;
        private String checkBeginDate;
        /**
         * The address parts are independent strings. This class never combines country, province
         * or city into factoryAddress or goodsAddress.
         */
        private String factoryAddress;
        private String goodsAddress;
        private String country;
        private String province;
        private String city;
        private String reasonAddress;
        /**
         * Kept as a single string that is never parsed or split here.
         */
        private String reasonImg;
        /**
         * These counts are primitive ints, so each starts at 0 on a new DataBean. A missing value
         * and an explicit zero look the same, and negative values are stored without complaint.
         */
        private int skuTotal;
        private int goodsTotal;
        private String goodsBrand;
        private String goodsKind;
        private String industry;
        private String goodsDetail;
        private String goodsDetailName;
        /**
         * exempt, applyState and applyNum are bare int codes with no constants or range checks in
         * this class. Any value is stored as given, and each defaults to 0.
         */
        private int exempt;
        private int applyState;
        private int applyNum;
        private String contactName;
        private String contactPhone;
        /**
         * ranges and rangesCountry are free strings. Nothing keeps them consistent with each other
         * or with country above.
         */
        private String ranges;
        private String rangesCountry;
        private String applyNote;
        private String followNote;
        private String followManageNote;
        private String examineUName;
        /**
         * examineUName and examineUId are separate fields. Setting one leaves the other unchanged,
         * so callers must update both together.
         */
        private String examineUId;
        private String planDate;
        private String signAddress;
        private String supplierSignImg;

        /**
         * The report values below are separate from the application values above. On a new
         * instance all of them are null, so readers must expect null whenever no value was set.
         */
        private String goodsReportId;
        private String reportNumber;
        /**
         * Kept under this exact spelling, which getGoodsReportSate and setGoodsReportSate follow.
         * Renaming the field alone puts it out of step with its accessors, and renaming the
         * accessors breaks every caller.
         */
        private String goodsReportSate;
        private String goodsReportResult;
        private String gplantName;
        private String gplantId;
        /**
         * Both lists start null, not empty. Code that iterates them must check for null first,
         * because nothing here creates a default list.
         */
        private List<ApplyGoodsListBean> applyGoodsList;
        private List<GoodsFileListBean> goodsFileList;

        /**
         * Every getter in this class returns its field as stored, and every setter assigns
         * directly. There is no null check, trimming or copying.
         */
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

        public int getApplyNum() {
            return applyNum;
        }

        public void setApplyNum(int applyNum) {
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

        /**
         * Returns the stored list itself. Adding or removing rows through the result changes this
         * DataBean's contents.
         */
        public List<ApplyGoodsListBean> getApplyGoodsList() {
            return applyGoodsList;
        }

        /**
         * Keeps the caller's list reference, so changes the caller later makes to that list show
         * up here too. Passing null clears the rows.
         */
        public void setApplyGoodsList(List<ApplyGoodsListBean> applyGoodsList) {
            this.applyGoodsList = applyGoodsList;
        }

        public List<GoodsFileListBean> getGoodsFileList() {
            return goodsFileList;
        }

        /**
         * Same rule as setApplyGoodsList: the list is kept by reference, and null is accepted.
         */
        public void setGoodsFileList(List<GoodsFileListBean> goodsFileList) {
            this.goodsFileList = goodsFileList;
        }

        /**
         * One attached file record. It travels inside DataBean's goodsFileList whenever that list
         * is serialized.
         */
        public static class GoodsFileListBean implements Serializable {

            private String goodsFileId;
            private String fuserId;
            private String fname;
            /**
             * kind is an int code with no constants here. A new record has kind 0, which cannot be
             * told apart from an explicit 0.
             */
            private int kind;
            /**
             * Nothing here checks that applyId matches the goodsApplyId of the DataBean that holds
             * this record.
             */
            private String applyId;
            /**
             * This record's own createDate, separate from DataBean.createDate; no code here keeps
             * the two in step.
             */
            private String createDate;
            private String remark;
            private String userName;
            /**
             * fileLocations is one string, not a list, and is returned exactly as stored.
             */
            private String fileLocations;
            /**
             * fileLength and fileWidth are strings. Numeric comparison or arithmetic needs parsing
             * by the caller, which must handle null and non-numeric text.
             */
            private String fileLength;
            private String fileWidth;
            private String fkey;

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
         * One goods row of the application. It holds its own numbers, report values, two local
         * flags and an optional nested GoodsBean.
         */
        public static class ApplyGoodsListBean implements Serializable {

            /**
             * agState is an int code defaulting to 0, with no constants or checks in this class.
             */
            private int agState;
            private String applyGoodsId;
            private String agTaskId;
            private String applyId;
            private String agSupplierId;
            /**
             * agBatch is a string and agBatchNum an int. They are separate fields, and setting one
             * never updates the other.
             */
            private String agBatch;
            private int agBatchNum;
            /**
             * checkSkuNum and checkSkuNumId are stored separately; nothing ties the count to the
             * id.
             */
            private int checkSkuNum;
            private String checkSkuNumId;
            private String produceDate;
            /**
             * isNewGoods and isSample are ints, not booleans, so any value can be stored. Callers
             * decide which values count as yes; both default to 0.
             */
            private int isNewGoods;
            private int isSample;
            private String remarks;
            /**
             * This twoCode is separate from the twoCode inside the nested GoodsBean. The two can
             * differ, and nothing here syncs them.
             */
            private String twoCode;
            private String remainId;
            /**
             * All report values here are strings, reportReturnNum included. A count held there
             * must be parsed by the caller.
             */
            private String reportRealBatch;
            private String reportSupplierCode;
            private String reportArea;
            private String reportSkucode;
            private String reportReturnNum;
            private String qualityReport;
            private String createDate;
            /**
             * remainNum and goodsCheckNum are ints defaulting to 0. There is no check that one
             * stays within the other or that either is non-negative.
             */
            private int remainNum;
            private int goodsCheckNum;
            /**
             * advanceState and haveRepState are strings while agState is an int. These states
             * therefore use different types and must be compared differently.
             */
            private String advanceState;
            private String haveRepState;
            /**
             * The nested goods record starts null. getGoods returns null until setGoods is called,
             * so reads of its fields need a null check.
             */
            private GoodsBean goods;
            /**
             * Both flags default to false on a new row. They are not transient, so Java
             * serialization writes and restores them along with the rest of the row.
             */
            private boolean accpet;//是否已经接受排程
            private boolean hasOperating;//是否已经做过操作。

            public int getGoodsCheckNum() {
                return goodsCheckNum;
            }

            public void setGoodsCheckNum(int goodsCheckNum) {
                this.goodsCheckNum = goodsCheckNum;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * Boolean accessors follow the field's spelling, so callers use isAccpet and
             * setAccpet.
             */
            public boolean isAccpet() {
                return accpet;
            }

            public void setAccpet(boolean accpet) {
                this.accpet = accpet;
            }

            public boolean isHasOperating() {
                return hasOperating;
            }

            /**
             * Only assigns this flag and never touches accpet or any other field. The two flags
             * can be set in any order and in any combination.
             */
            public void setHasOperating(boolean hasOperating) {


                this.hasOperating = hasOperating;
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


            /**
             * Returns the nested record itself, so setting values on the result changes this row's
             * goods.
             */
            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public int getRemainNum() {
                return remainNum;
            }

            public void setRemainNum(int remainNum) {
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

            public int getCheckSkuNum() {
                return checkSkuNum;
            }

            public void setCheckSkuNum(int checkSkuNum) {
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
             * Goods record nested in a row. Being static, it can be built and serialized without a
             * row. Being Serializable, the row's goods field serializes with it.
             */
            public static class GoodsBean implements Serializable {
                private String skuGoodsId;
                private String goodsCode;
                /**
                 * The price is a binary float, so decimal amounts are held approximately.
                 * priceType is a separate string, and no currency or unit is applied here.
                 */
                private float skuPrice;
                private String priceType;
                private String twoCode;
                /**
                 * englishName and chineseName are independent fields; neither is filled from the
                 * other.
                 */
                private String englishName;
                private String chineseName;
                private String typeCode;
                private String goodsBrand;
                private String goodsSize;
                private String caseSize;
                /**
                 * thinClass and thinName are stored separately and never checked against each
                 * other.
                 */
                private String thinClass;
                private String thinName;
                private String entryType;
                /**
                 * Kept as a string, so any weight arithmetic needs parsing, with null and
                 * non-numeric text handled by the caller.
                 */
                private String oneWeight;//单件毛重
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

                public float getSkuPrice() {
                    return skuPrice;
                }

                public void setSkuPrice(int skuPrice) {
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
}
