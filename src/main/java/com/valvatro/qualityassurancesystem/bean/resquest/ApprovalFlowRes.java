/*
 * Response body that extends BaseBean and carries a list of ApprovalFlowBean entries in data.
 */
package com.valvatro.qualityassurancesystem.bean.resquest;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.qualityassurancesystem.bean.ApprovalFlowBean;

import java.util.List;

public class ApprovalFlowRes extends BaseBean {
    public List<ApprovalFlowBean> data;
}
