/*
 * Models a page of the quality manager's test-report applies: data holds total and list, and each
 * ListBean is one apply with its vendor, its testing organisation and its SKUs. total is a count
 * kept apart from list, so it need not equal list.size(). The nested vendor and SKU types look
 * like those in TestReportDetailBean but are separate classes and can't be assigned to one
 * another.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 测试报告申请列表 of the quality manager (app/qm/list, listAll, pendingList, recentRecord/get).
 */
public class TestReportBean extends BaseBean {

    /**
     * Null until set, so reach the page through getData() with a null check.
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
         * A primitive int, so a reply without total reads as 0, even when list has entries.
         */
        private int total;
        /**
         * May be null or empty; an empty page can still come with a nonzero total.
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
         * applyStatus is the apply's state code, category the industry index, isReportPass 1 passed and 0 failed.
         */
        public static class ListBean implements Serializable {

            /**
             * Kept as a string; this is the key to use when the detail of one apply is fetched.
             */
            private String applyId;
            /**
             * Kept as unparsed text, so ordering applies by date means parsing it first.
             */
            private String applyDate;
            /**
             * A primitive int, so a missing status reads as 0 rather than as unknown.
             */
            private int applyStatus;
            private int category;
            /**
             * An int, not a boolean: a missing value reads as 0 and so looks like failed, and any
             * value other than 1 or 0 fits neither stated meaning.
             */
            private int isReportPass;
            /**
             * vendor and third may each be null, so check them before calling getName().
             */
            private VendorBean vendor;
            private ThirdBean third;
            /**
             * May be null or empty when the apply lists no SKUs.
             */
            private List<ApplySkuListBean> applySkuList;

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

            public int getApplyStatus() {
                return applyStatus;
            }

            public void setApplyStatus(int applyStatus) {
                this.applyStatus = applyStatus;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public int getIsReportPass() {
                return isReportPass;
            }

            public void setIsReportPass(int isReportPass) {
                this.isReportPass = isReportPass;
            }

            public VendorBean getVendor() {
                return vendor;
            }

            public void setVendor(VendorBean vendor) {
                this.vendor = vendor;
            }

            public ThirdBean getThird() {
                return third;
            }

            public void setThird(ThirdBean third) {
                this.third = third;
            }

            public List<ApplySkuListBean> getApplySkuList() {
                return applySkuList;
            }

            public void setApplySkuList(List<ApplySkuListBean> applySkuList) {
                this.applySkuList = applySkuList;
            }

            /**
             * Holds the same two string fields as TestReportDetailBean.DataBean.VendorBean but is
             * a separate class, so one can't be assigned to the other.
             */
            public static class VendorBean implements Serializable {

                private String name;
                private String qcode;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getQcode() {
                    return qcode;
                }

                public void setQcode(String qcode) {
                    this.qcode = qcode;
                }
            }

            /**
             * The testing organisation.
             */
            public static class ThirdBean implements Serializable {

                /**
                 * name is the only field, so nothing else about the organisation is available from
                 * this reply.
                 */
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Identifies a SKU by skuId and goodsCode, whereas the detail's SKU type uses
             * applySkuId and twoCode; the two types can't be mixed and have no select flag here.
             */
            public static class ApplySkuListBean implements Serializable {

                private String skuId;
                private String goodsCode;
                private String skuName;

                public String getSkuId() {
                    return skuId;
                }

                public void setSkuId(String skuId) {
                    this.skuId = skuId;
                }

                public String getGoodsCode() {
                    return goodsCode;
                }

                public void setGoodsCode(String goodsCode) {
                    this.goodsCode = goodsCode;
                }

                public String getSkuName() {
                    return skuName;
                }

                public void setSkuName(String skuName) {
                    this.skuName = skuName;
                }
            }
        }
    }
}
