/*
 * Holds three string identifiers for a task entry, the link apply id, the link task id and the
 * task number, each with a setter and getter. All three start null. The class is Serializable.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;

public class TaskListBean implements Serializable {

    private String linkApplyId;
    private String linkTaskId;
    private String taskNumber;

    public void setLinkApplyId(String linkApplyId) {
        this.linkApplyId = linkApplyId;
    }

    public String getLinkApplyId() {
        return linkApplyId;
    }

    public void setLinkTaskId(String linkTaskId) {
        this.linkTaskId = linkTaskId;
    }

    public String getLinkTaskId() {
        return linkTaskId;
    }

    public void setTaskNumber(String taskNumber) {
        this.taskNumber = taskNumber;
    }

    public String getTaskNumber() {
        return taskNumber;
    }

}
