/*
 * Nests the standards as data, then list, with getters only; either level reads as null when it is
 * not filled.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 质检标准列表 (app/quality/standard/list/{qualityCategoryId}): the standards of one standard type.
 */
public class QualityStandardBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean is Serializable, so the SystemStandardOrProductStandardBean elements in its list
     * must be serializable too for it to be written.
     */
    public static class DataBean implements Serializable {

        private List<SystemStandardOrProductStandardBean> list;

        public List<SystemStandardOrProductStandardBean> getList() {
            return list;
        }
    }
}
