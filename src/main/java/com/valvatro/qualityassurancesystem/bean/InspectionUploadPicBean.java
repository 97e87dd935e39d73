/*
 * Holds the result of an inspection picture upload as one DataBean under data that describes the
 * stored file. DataBean is Serializable, so a stored file's record can be passed along or kept on
 * its own, apart from the reply that carried it.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;

/**
 * 上传文件结果 for inspection pictures (app/factory/uploadFile with type 204/205). Its DataBean is also the item sent back by goods/goodsApply/uploadAddFile.
 */
public class InspectionUploadPicBean extends BaseBean {

    /**
     * Null until set, for instance when a reply carries no file, so read getData() with a null
     * check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * fkey is the stored file's address, goodsFileId its id; width and height are pixel counts kept as strings.
     */
    public static class DataBean implements Serializable {

        private String goodsFileId;
        private String fkey;
        /**
         * Ties the file to an apply; it is kept as a string, like every id here.
         */
        private String applyId;
        private String fileLocations;
        private String remark;
        /**
         * A primitive int, so a missing kind reads as 0 and can't be told apart from an explicit
         * 0.
         */
        private int kind;
        /**
         * Width and height must be parsed before any arithmetic: Integer.parseInt("1080") gives
         * 1080, while a null or empty value throws NumberFormatException, so guard both before
         * parsing.
         */
        private String width;
        private String height;

        public String getGoodsFileId() {
            return goodsFileId;
        }

        public void setGoodsFileId(String goodsFileId) {
            this.goodsFileId = goodsFileId;
        }

        public String getFkey() {
            return fkey;
        }

        public void setFkey(String fkey) {
            this.fkey = fkey;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getFileLocations() {
            return fileLocations;
        }

        public void setFileLocations(String fileLocations) {
            this.fileLocations = fileLocations;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getKind() {
            return kind;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }
}
