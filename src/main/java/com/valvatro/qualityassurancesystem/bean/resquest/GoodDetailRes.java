/*
 * Response body that extends BaseBean and carries one GoodDetailBean in data.
 */
package com.valvatro.qualityassurancesystem.bean.resquest;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.qualityassurancesystem.bean.GoodDetailBean;

public class GoodDetailRes extends BaseBean {
    public GoodDetailBean data;
}
