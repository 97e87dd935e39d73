package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;

/**
 * An uploaded file as it is sent back to the server in a list (e.g. auditImgsList): its name,
 * the upload type it was stored under and the address the upload returned.
 */
public class UploadFileToBackGroundBean implements Serializable {

    private String fileName;
    private int fileType;
    private String fileUrl;

    public UploadFileToBackGroundBean(String fileName, int fileType, String fileUrl) {
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileUrl = fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
