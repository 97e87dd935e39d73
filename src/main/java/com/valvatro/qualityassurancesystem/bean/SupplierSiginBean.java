/*
 * Carries two string properties, a sign image key and a sign apply id, each with a getter and
 * setter; both start null.
 */
package com.valvatro.qualityassurancesystem.bean;

public class SupplierSiginBean {
    private String signImgKey;

    public String getSignImgKey() {
        return signImgKey;
    }

    public void setSignImgKey(String signImgKey) {
        this.signImgKey = signImgKey;
    }

    public String getSignApplyId() {
        return signApplyId;
    }

    public void setSignApplyId(String signApplyId) {
        this.signApplyId = signApplyId;
    }

    private String signApplyId;


}
