/*
 * Tracks one selected file: its local path, whether it is a picture, and whether and where it was
 * uploaded.
 */
package com.valvatro.qualityassurancesystem.bean;

public class SelectPicBean {
    private String path;
    private boolean isPic;
    /**
     * hasUploadSucceed and uploadSucceedPath are set separately and nothing here ties them
     * together, so callers must update both.
     */
    private boolean hasUploadSucceed;
    private String uploadSucceedPath;

    public boolean isPic() {
        return isPic;
    }

    public void setPic(boolean pic) {
        isPic = pic;
    }

    public boolean isHasUploadSucceed() {
        return hasUploadSucceed;
    }

    public void setHasUploadSucceed(boolean hasUploadSucceed) {
        this.hasUploadSucceed = hasUploadSucceed;
    }

    public String getUploadSucceedPath() {
        return uploadSucceedPath;
    }

    public void setUploadSucceedPath(String uploadSucceedPath) {
        this.uploadSucceedPath = uploadSucceedPath;
    }

    public static SelectPicBean newInstance(String path) {
        SelectPicBean selectPicBean = new SelectPicBean();
        selectPicBean.setPath(path);
        return selectPicBean;
    }

    /**
     * Builds a bean with a null path and both flags false, unlike newInstance, which sets a path.
     */
    public static SelectPicBean makeDefaultBean() {
        SelectPicBean selectPicBean = new SelectPicBean();
        selectPicBean.setPath(null);
        return selectPicBean;

    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
