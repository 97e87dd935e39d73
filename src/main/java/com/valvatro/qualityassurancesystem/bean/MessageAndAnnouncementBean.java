package com.valvatro.qualityassurancesystem.bean;

/**
 * One row of the message list. type is also the row's view type: 0 an account notice, 1 a
 * message.
 */
public class MessageAndAnnouncementBean {

    private int type;

    public MessageAndAnnouncementBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
