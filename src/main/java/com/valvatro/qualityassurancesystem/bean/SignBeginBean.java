/*
 * Carries one sign record as strings and ints, with a getter and a setter for each field and no
 * logic. Its fields cover those of SiginDataBean plus sgId, sgSignDate, a task id and number,
 * createBy and updateBy. Here latitude and longitude are strings rather than doubles, so moving
 * values between the two classes needs explicit parsing or formatting.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the shape of the class.
 * Changing the fields makes copies serialized earlier unreadable.
 */
public class SignBeginBean implements Serializable {

    private String createBy;
    /**
     * Coordinates are kept as text exactly as set; nothing here checks that they parse as numbers
     * or fall within range.
     */
    private String latitude;
    private String longitude;
    private String sgAddress;
    private String sgApplyId;
    private String sgId;
    private String sgImgKey;
    private String sgNote;
    /**
     * sgSignDate is a string with no parsing, so its format is whatever the setter received.
     */
    private String sgSignDate;
    /**
     * sgType and signKind are primitive ints, so an unset value reads as 0 rather than null.
     */
    private int sgType;
    private int signKind;
    /**
     * signTaskId and signTaskNo are stored independently, and neither is derived from the other.
     */
    private String signTaskId;
    private String signTaskNo;
    private String supplierCode;
    private String supplierName;
    private String updateBy;

    public void setCreateBy(String createBy) {
         this.createBy = createBy;
     }
     public String getCreateBy() {
         return createBy;
     }

    public void setLatitude(String latitude) {
         this.latitude = latitude;
     }
     public String getLatitude() {
         return latitude;
     }

    public void setLongitude(String longitude) {
         this.longitude = longitude;
     }
     public String getLongitude() {
         return longitude;
     }

    public void setSgAddress(String sgAddress) {
         this.sgAddress = sgAddress;
     }
     public String getSgAddress() {
         return sgAddress;
     }

    public void setSgApplyId(String sgApplyId) {
         this.sgApplyId = sgApplyId;
     }
     public String getSgApplyId() {
         return sgApplyId;
     }

    public void setSgId(String sgId) {
         this.sgId = sgId;
     }
     public String getSgId() {
         return sgId;
     }

    public void setSgImgKey(String sgImgKey) {
         this.sgImgKey = sgImgKey;
     }
     public String getSgImgKey() {
         return sgImgKey;
     }

    public void setSgNote(String sgNote) {
         this.sgNote = sgNote;
     }
     public String getSgNote() {
         return sgNote;
     }

    public void setSgSignDate(String sgSignDate) {
         this.sgSignDate = sgSignDate;
     }
     public String getSgSignDate() {
         return sgSignDate;
     }

    public void setSgType(int sgType) {
         this.sgType = sgType;
     }
     public int getSgType() {
         return sgType;
     }

    public void setSignKind(int signKind) {
         this.signKind = signKind;
     }
     public int getSignKind() {
         return signKind;
     }

    public void setSignTaskId(String signTaskId) {
         this.signTaskId = signTaskId;
     }
     public String getSignTaskId() {
         return signTaskId;
     }

    public void setSignTaskNo(String signTaskNo) {
         this.signTaskNo = signTaskNo;
     }
     public String getSignTaskNo() {
         return signTaskNo;
     }

    public void setSupplierCode(String supplierCode) {
         this.supplierCode = supplierCode;
     }
     public String getSupplierCode() {
         return supplierCode;
     }

    public void setSupplierName(String supplierName) {
         this.supplierName = supplierName;
     }
     public String getSupplierName() {
         return supplierName;
     }

    public void setUpdateBy(String updateBy) {
         this.updateBy = updateBy;
     }
     public String getUpdateBy() {
         return updateBy;
     }

}
