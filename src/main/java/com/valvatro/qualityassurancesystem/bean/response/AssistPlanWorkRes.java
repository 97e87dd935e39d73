/*
 * Wraps a paged response: data holds one page of AssistPlanWorkBean items plus an isLastPage flag,
 * on top of BaseBean.
 */
package com.valvatro.qualityassurancesystem.bean.response;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.qualityassurancesystem.bean.AssistPlanWorkBean;

import java.util.List;

public class AssistPlanWorkRes extends BaseBean {
    public ListData data;

    public class ListData {
        public boolean isLastPage;
        public List<AssistPlanWorkBean> list;
    }
}
