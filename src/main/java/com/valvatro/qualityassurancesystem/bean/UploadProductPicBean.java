/*
 * Describes one picture slot in a product picture upload, built by one of three static factories.
 * A slot is either an empty placeholder, a new picture given by target and picUrl, or a picture
 * that already has an uploaded id and url. Upload progress lives in uploadState and uploadPercent,
 * and a finished upload is recorded in uploadSucceedPicUrl and uploadSucceedPicId. Width and
 * height are kept as strings in the fields fileLength and fileWidth respectively.
 */
package com.valvatro.qualityassurancesystem.bean;

public class UploadProductPicBean {

    public static final String GOODS_PIC = "30";
    public static final String AUDIT_PIC = "31";

    public static final int UPLOADING = 0;
    public static final int UPLOAD_SUCCEED = 1;
    public static final int UPLOAD_FAIL = 2;


    /**
     * isPic is already false by default, so the result matches a plain new bean: uploadState stays
     * -1 and every string is null.
     */
    public static UploadProductPicBean makeSingleEmptyPicBean() {
        UploadProductPicBean bean = new UploadProductPicBean();
        bean.setPic(false);
        return bean;
    }

    /**
     * Sets isPic true plus target, picUrl and size; isOldUploadPic stays false, uploadState stays
     * -1, and the uploadSucceed fields stay null.
     */
    public static UploadProductPicBean makeNewPicBean(String target, String picUrl, String width, String height) {
        UploadProductPicBean bean = new UploadProductPicBean();
        bean.setPic(true);
        bean.setTarget(target);
        bean.setPicUrl(picUrl);
        bean.setWidth(width);
        bean.setHeight(height);
        return bean;
    }

    /**
     * The url passed in goes to uploadSucceedPicUrl, not picUrl, so picUrl and target stay null on
     * beans built here; isOldUploadPic is set true.
     */
    public static UploadProductPicBean makeOldUploadPicBean(String fileLocations, String remarks, String uploadId, String uploadUrl, String width, String height) {
        UploadProductPicBean bean = new UploadProductPicBean();
        bean.setPic(true);
        bean.setFileLocations(fileLocations);
        bean.setRemarks(remarks);
        bean.setUploadSucceedPicId(uploadId);
        bean.setOldUploadPic(true);
        bean.setUploadSucceedPicUrl(uploadUrl);
        bean.setWidth(width);
        bean.setHeight(height);

        // Marks the slot as finished, so it reads the same as a picture whose upload just
        // succeeded.
        bean.setUploadState(UPLOAD_SUCCEED);

        return bean;
    }
    /**
     * Width is read from fileLength, and setWidth writes to the same field.
     */
    public String getWidth() {
        return fileLength;
    }

    public boolean isOldUploadPic() {
        return isOldUploadPic;
    }

    public void setOldUploadPic(boolean oldUploadPic) {
        isOldUploadPic = oldUploadPic;
    }

    public void setWidth(String width) {
        this.fileLength = width;
    }

    /**
     * Height is read from fileWidth, and setHeight writes to the same field.
     */
    public String getHeight() {
        return fileWidth;
    }

    public void setHeight(String height) {
        this.fileWidth = height;
    }


    public String getUploadSucceedPicUrl() {
        return uploadSucceedPicUrl;
    }

    public void setUploadSucceedPicUrl(String uploadSucceedPicUrl) {
        this.uploadSucceedPicUrl = uploadSucceedPicUrl;
    }


    public String getUploadSucceedPicId() {
        return uploadSucceedPicId;
    }

    public void setUploadSucceedPicId(String uploadSucceedPicId) {
        this.uploadSucceedPicId = uploadSucceedPicId;
    }

    public String getFileLocations() {
        return fileLocations;
    }

    public void setFileLocations(String fileLocations) {
        this.fileLocations = fileLocations;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    private String picUrl;
    private String remarks;
    private String target;
    private boolean isPic;

    private boolean isOldUploadPic;

    /**
     * -1 matches none of UPLOADING, UPLOAD_SUCCEED or UPLOAD_FAIL. So a new bean reports no upload
     * state until setUploadState is called, and only makeOldUploadPicBean sets one.
     */
    private int uploadState = -1;
    /**
     * No factory sets this, so it starts at 0.0.
     */
    private float uploadPercent;

    private String uploadSucceedPicUrl;
    private String uploadSucceedPicId;

    private String fileLocations;

    private String fileLength;
    private String fileWidth;

    public boolean isPic() {
        return isPic;
    }

    public void setPic(boolean pic) {
        isPic = pic;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public float getUploadPercent() {
        return uploadPercent;
    }

    public void setUploadPercent(float uploadPercent) {
        this.uploadPercent = uploadPercent;
    }

    @Override
    public String toString() {
        // Prints width under the name fileLength and height under fileWidth, the fields they are
        // stored in.
        return "UploadProductPicBean{" +
                "picUrl='" + picUrl + '\'' +
                ", remarks='" + remarks + '\'' +
                ", target='" + target + '\'' +
                ", isPic=" + isPic +
                ", isOldUploadPic=" + isOldUploadPic +
                ", uploadState=" + uploadState +
                ", uploadPercent=" + uploadPercent +
                ", uploadSucceedPicUrl='" + uploadSucceedPicUrl + '\'' +
                ", uploadSucceedPicId='" + uploadSucceedPicId + '\'' +
                ", fileLocations='" + fileLocations + '\'' +
                ", fileLength='" + fileLength + '\'' +
                ", fileWidth='" + fileWidth + '\'' +
                '}';
    }
}
