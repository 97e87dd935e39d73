/*
 * Response whose data is a single int, on top of BaseBean.
 */
package com.valvatro.qualityassurancesystem.bean.response;

import com.valvatro.minisocodelibrary.bean.BaseBean;

public class SignTypeRes extends BaseBean {
    public int data;
}
