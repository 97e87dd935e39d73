/*
 * Describes one message item by a title, a picture resource, an item background and a destination
 * given either as an Intent or as a class. The two getInstance factories differ only in which
 * destination they fill. One sets goWhereActivity and leaves intent null; the other sets intent
 * and leaves goWhereActivity null. Readers must therefore check which of the two is present.
 */
package com.valvatro.qualityassurancesystem.bean;

import android.app.Activity;
import android.content.Intent;

public class MainFragmentMessageShowBean {
    /**
     * The three constants are 0, 1 and 2. Neither factory sets type, so it stays 0, which equals
     * AUDIT_FACTORY_TIME_OUT, until setType is called.
     */
    public static final int AUDIT_FACTORY_TIME_OUT = 0; //验厂任务超时
    public static final int CHANGE_TIME_OUT = 1;//申请变更超时
    public static final int AUDIT_SCHEDULE_ERROR = 2;//验厂计划安排错误

    public static MainFragmentMessageShowBean getInstance(String title, int picDrawable, int itemBackground, Class goWhereActivity) {

        MainFragmentMessageShowBean messageShowBean = new MainFragmentMessageShowBean();
        messageShowBean.title = title;
        messageShowBean.picDrawable = picDrawable;
        messageShowBean.itemBackground = itemBackground;
        messageShowBean.goWhereActivity = goWhereActivity;
        return messageShowBean;
    }

    public static MainFragmentMessageShowBean getInstance(String title, int picDrawable, int itemBackground, Intent intent) {

        MainFragmentMessageShowBean messageShowBean = new MainFragmentMessageShowBean();
        messageShowBean.title = title;
        messageShowBean.picDrawable = picDrawable;
        messageShowBean.itemBackground = itemBackground;
        messageShowBean.intent = intent;
        return messageShowBean;
    }

    /**
     * 数据类型
     */
    private int type;
    /**
     * 消息的标题
     */
    private String title;
    /**
     * 前往的地方
     */
    private Intent intent;
    /**
     * 图片资源
     */
    private int picDrawable;
    /**
     * An int resource value like picDrawable. Both factories store it as given, with no check that
     * it names a real resource.
     */
    private int itemBackground;
    /**
     * 到哪里去
     */
    private Class goWhereActivity;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public int getPicDrawable() {
        return picDrawable;
    }

    public void setPicDrawable(int picDrawable) {
        this.picDrawable = picDrawable;
    }

    public int getItemBackground() {
        return itemBackground;
    }

    public void setItemBackground(int itemBackground) {
        this.itemBackground = itemBackground;
    }

    /**
     * The field is a raw Class, so this Class<Activity> return is an unchecked conversion.
     * Whatever class was stored comes back without any check that it is an Activity.
     */
    public Class<Activity> getGoWhereActivity() {
        return goWhereActivity;
    }

    public void setGoWhereActivity(Class goWhereActivity) {
        this.goWhereActivity = goWhereActivity;
    }
}
