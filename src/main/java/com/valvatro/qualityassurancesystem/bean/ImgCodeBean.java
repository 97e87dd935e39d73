/*
 * Extends BaseBean with two public string fields, salt and data.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

public class ImgCodeBean extends BaseBean {

    public String salt;
    public String data;
}
