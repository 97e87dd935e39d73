/*
 * Holds five string properties of a standard: name, number, publish date, publishing organization
 * and file key. There are only getters and no setters or constructor taking values, so nothing in
 * this class fills the fields.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;

/**
 * One quality standard as the standard list shows it; fileKey names its PDF file.
 */
public class SystemStandardOrProductStandardBean implements Serializable {

    private String standardName;
    private String standardNo;
    /**
     * Kept as a raw string; no date parsing happens here.
     */
    private String publishDate;
    private String publishOrganization;
    private String fileKey;

    public String getStandardName() {
        return standardName;
    }

    public String getStandardNo() {
        return standardNo;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getPublishOrganization() {
        return publishOrganization;
    }

    public String getFileKey() {
        return fileKey;
    }
}
