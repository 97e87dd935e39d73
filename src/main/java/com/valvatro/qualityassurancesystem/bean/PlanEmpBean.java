/*
 * Carries one employee record as plain fields with a getter and a setter for each. Nothing is
 * computed or checked, so every value reads back exactly as it was last set. Because the class is
 * Serializable, Java serialization writes every field listed here.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the shape of the class.
 * Adding, removing or retyping a field changes that value, and copies serialized before the change
 * can no longer be read back.
 */
public class PlanEmpBean implements Serializable {

    /**
     * city, country and province are free strings; no code here links them to each other or checks
     * them.
     */
    private String city;
    private String country;

    private String createBy;
    /**
     * empAge, empGender and empKind are primitive ints, so an unset value reads as 0 rather than
     * null, and a caller cannot tell 0 from missing.
     */
    private int empAge;
    private String empEmail;
    /**
     * empGender is an int code, and this class gives no mapping from its numbers to meanings.
     */
    private int empGender;
    private String empId;
    private int empKind;
    private String empName;
    private String empPhone;
    /**
     * entryDate and formalDate are kept as strings with no parsing, so their format is whatever
     * the setter received.
     */
    private String entryDate;
    private String formalDate;
    private String imgUrl;
    private String industry;
    private String parentId;
    private String position;
    private String positionName;
    private String province;
    private String typeCode;
    private String updateBy;
    /**
     * userId is held apart from empId; this class never derives one from the other or keeps them
     * in step.
     */
    private String userId;
    /**
     * workNo is a String, so any leading zeros in it are kept.
     */
    private String workNo;

    public void setCity(String city) {
         this.city = city;
     }
     public String getCity() {
         return city;
     }

    public void setCountry(String country) {
         this.country = country;
     }
     public String getCountry() {
         return country;
     }

    public void setCreateBy(String createBy) {
         this.createBy = createBy;
     }
     public String getCreateBy() {
         return createBy;
     }

    public void setEmpAge(int empAge) {
         this.empAge = empAge;
     }
     public int getEmpAge() {
         return empAge;
     }

    public void setEmpEmail(String empEmail) {
         this.empEmail = empEmail;
     }
     public String getEmpEmail() {
         return empEmail;
     }

    public void setEmpGender(int empGender) {
         this.empGender = empGender;
     }
     public int getEmpGender() {
         return empGender;
     }

    public void setEmpId(String empId) {
         this.empId = empId;
     }
     public String getEmpId() {
         return empId;
     }

    public void setEmpKind(int empKind) {
         this.empKind = empKind;
     }
     public int getEmpKind() {
         return empKind;
     }

    public void setEmpName(String empName) {
         this.empName = empName;
     }
     public String getEmpName() {
         return empName;
     }

    public void setEmpPhone(String empPhone) {
         this.empPhone = empPhone;
     }
     public String getEmpPhone() {
         return empPhone;
     }

    public void setEntryDate(String entryDate) {
         this.entryDate = entryDate;
     }
     public String getEntryDate() {
         return entryDate;
     }

    public void setFormalDate(String formalDate) {
         this.formalDate = formalDate;
     }
     public String getFormalDate() {
         return formalDate;
     }

    public void setImgUrl(String imgUrl) {
         this.imgUrl = imgUrl;
     }
     public String getImgUrl() {
         return imgUrl;
     }

    public void setIndustry(String industry) {
         this.industry = industry;
     }
     public String getIndustry() {
         return industry;
     }

    public void setParentId(String parentId) {
         this.parentId = parentId;
     }
     public String getParentId() {
         return parentId;
     }

    public void setPosition(String position) {
         this.position = position;
     }
     public String getPosition() {
         return position;
     }

    public void setPositionName(String positionName) {
         this.positionName = positionName;
     }
     public String getPositionName() {
         return positionName;
     }

    public void setProvince(String province) {
         this.province = province;
     }
     public String getProvince() {
         return province;
     }

    public void setTypeCode(String typeCode) {
         this.typeCode = typeCode;
     }
     public String getTypeCode() {
         return typeCode;
     }

    public void setUpdateBy(String updateBy) {
         this.updateBy = updateBy;
     }
     public String getUpdateBy() {
         return updateBy;
     }

    public void setUserId(String userId) {
         this.userId = userId;
     }
     public String getUserId() {
         return userId;
     }

    public void setWorkNo(String workNo) {
         this.workNo = workNo;
     }
     public String getWorkNo() {
         return workNo;
     }

}
