/*
 * Plain holder for an upgrade submission with three string properties, each with a getter and
 * setter. Only source has a starting value, so it still carries "1" if setSource is never called.
 * The other two fields start null.
 */
package com.valvatro.qualityassurancesystem.bean;

/**
 * 升级App  提交Bean
 */
public class UpdateAppMessageBean {

    /**
     * 当前版本信息
     */
    private String currentVersion;
    /**
     * 应用来源
     */
    private String source = "1";
    /**
     * 升级版本信息
     */
    private String updateInfo;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
