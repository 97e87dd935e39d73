/*
 * Holds one file record as a serializable value object: identifiers, a creation date, size values,
 * a location, a key, a name, an uploader and a remark. Each field is reached only through its own
 * setter and getter pair, with no validation or conversion, so whatever a caller or deserializer
 * stores comes back unchanged. Its fields and accessors are the same as GoodsFileListBean's, and
 * nothing here converts between the two types.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding or
 * renaming a field makes previously serialized instances unreadable.
 */
public class FileListBean implements Serializable{
    private String applyId;

    private String createDate;

    /**
     * The length, and the width below, are strings, so a caller must parse them before doing
     * arithmetic; an unset value stays null.
     */
    private String fileLength;

    private String fileLocations;

    private String fileWidth;

    private String fkey;

    private String fname;

    private String fuserId;

    private String goodsFileId;

    /**
     * kind and listIndex are primitives, so a missing value reads as 0 rather than null and cannot
     * be told apart from a real 0.
     */
    private int kind;

    private int listIndex;

    private String remark;

    private String userName;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyId() {
        return this.applyId;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return this.createDate;
    }

    public void setFileLength(String fileLength) {
        this.fileLength = fileLength;
    }

    public String getFileLength() {
        return this.fileLength;
    }

    /**
     * The location string is stored exactly as given; nothing here splits it into several
     * locations or checks it.
     */
    public void setFileLocations(String fileLocations) {
        this.fileLocations = fileLocations;
    }

    public String getFileLocations() {
        return this.fileLocations;
    }

    public void setFileWidth(String fileWidth) {
        this.fileWidth = fileWidth;
    }

    public String getFileWidth() {
        return this.fileWidth;
    }

    public void setFkey(String fkey) {
        this.fkey = fkey;
    }

    public String getFkey() {
        return this.fkey;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFname() {
        return this.fname;
    }

    public void setFuserId(String fuserId) {
        this.fuserId = fuserId;
    }

    public String getFuserId() {
        return this.fuserId;
    }

    public void setGoodsFileId(String goodsFileId) {
        this.goodsFileId = goodsFileId;
    }

    public String getGoodsFileId() {
        return this.goodsFileId;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return this.kind;
    }

    public void setListIndex(int listIndex) {
        this.listIndex = listIndex;
    }

    public int getListIndex() {
        return this.listIndex;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return this.userName;
    }

}
