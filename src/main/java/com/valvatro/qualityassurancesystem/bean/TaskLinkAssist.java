/*
 * Pairs a link-assist id with its name as two string properties, and offers a static factory that
 * fills both at once.
 */
package com.valvatro.qualityassurancesystem.bean;

public class TaskLinkAssist {
    private String linkAssistId;
    private String linkAssistName;


    /**
     * Sets both fields from the arguments; a bean made with the no-arg constructor keeps both null
     * until the setters run.
     */
    public static TaskLinkAssist newInstance(String linkAssistId, String linkAssistName) {
        TaskLinkAssist linkAssist = new TaskLinkAssist();
        linkAssist.setLinkAssistId(linkAssistId);
        linkAssist.setLinkAssistName(linkAssistName);
        return linkAssist;
    }

    public String getLinkAssistId() {
        return linkAssistId;
    }

    public void setLinkAssistId(String linkAssistId) {
        this.linkAssistId = linkAssistId;
    }

    public String getLinkAssistName() {
        return linkAssistName;
    }

    public void setLinkAssistName(String linkAssistName) {
        this.linkAssistName = linkAssistName;
    }
}
