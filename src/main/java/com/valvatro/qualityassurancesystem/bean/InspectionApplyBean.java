/*
 * Wraps one page of purchase inspection applies: data holds a total and a list of ListBean rows.
 * Each level is a plain holder whose getters hand back the stored references, so a caller editing
 * the returned list edits the bean's own list. Missing numbers read as 0 and missing strings or
 * lists as null, so callers check data and list before iterating.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 采购质检申请列表 (goodsApp/getExamineOne, goodsApp/getGoodsHistory, goodsApp/SupplierGetGoodsApplyList).
 */
public class InspectionApplyBean extends BaseBean {

    /**
     * Null until set, so getData() must be checked before reaching total or list.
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
         * Kept apart from list, so nothing ties total to list.size(); compare the two rather than
         * assume they match.
         */
        private int total;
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

        /**
         * Stores the given list itself, not a copy, so later changes to that list show through
         * getList().
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One apply; applyState is its state code.
         */
        public static class ListBean implements Serializable {

            private String goodsApplyId;
            private String supplierName;
            private String supplierCode;
            private String gplantName;
            private String readyDate;
            /**
             * skuTotal and goodsTotal are separate ints; a missing value reads as 0 and cannot be
             * told from a real 0.
             */
            private int skuTotal;
            private int goodsTotal;
            private String examineUName;
            /**
             * Compared as an int code; an absent state reads as 0.
             */
            private int applyState;

            public String getGoodsApplyId() {
                return goodsApplyId;
            }

            public void setGoodsApplyId(String goodsApplyId) {
                this.goodsApplyId = goodsApplyId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public void setSupplierName(String supplierName) {
                this.supplierName = supplierName;
            }

            public String getSupplierCode() {
                return supplierCode;
            }

            public void setSupplierCode(String supplierCode) {
                this.supplierCode = supplierCode;
            }

            public String getGplantName() {
                return gplantName;
            }

            public void setGplantName(String gplantName) {
                this.gplantName = gplantName;
            }

            public String getReadyDate() {
                return readyDate;
            }

            public void setReadyDate(String readyDate) {
                this.readyDate = readyDate;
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

            public String getExamineUName() {
                return examineUName;
            }

            public void setExamineUName(String examineUName) {
                this.examineUName = examineUName;
            }

            public int getApplyState() {
                return applyState;
            }

            public void setApplyState(int applyState) {
                this.applyState = applyState;
            }
        }
    }
}
