/*
 * Carries a public mIsSiginIn flag and one public task-list item, both freely writable.
 */
package com.valvatro.qualityassurancesystem.event;

import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;

public class SignInOrOutEvent {
    public boolean mIsSiginIn;


    public InspectionTaskListBean.DataBean.ListBean data;
}
