/*
 * Response whose data field holds a single AssistPlanWorkBean, alongside BaseBean's members.
 */
package com.valvatro.qualityassurancesystem.bean.response;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.qualityassurancesystem.bean.AssistPlanWorkBean;

public class WorkPlanDetailRes  extends BaseBean {
    public AssistPlanWorkBean data;
}
