/*
 * Holds a version-information response: the fields of BaseBean plus a nested DataBean with three
 * strings, read as the current version, a download address and update text, filled through setters
 * and read through getters.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;

/**
 * 版本信息
 */
public class VersionBean extends BaseBean {

    /**
     * Null until setData is called or a parser fills it, so readers of getData must handle null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is Serializable on its own, so it can go through Java serialization apart from the
     * outer bean; all three of its fields are Strings, which are Serializable too.
     */
    public static class DataBean implements Serializable {

        private String currentVersion;
        private String downloadUrl;
        private String updateInfo;

        public String getCurrentVersion() {
            return currentVersion;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public void setUpdateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
        }
    }
}
