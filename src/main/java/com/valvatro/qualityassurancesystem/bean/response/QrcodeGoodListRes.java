/*
 * Response whose data field is a list of GoodDetailBean entries, added to what BaseBean provides.
 */
package com.valvatro.qualityassurancesystem.bean.response;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.qualityassurancesystem.bean.GoodDetailBean;

import java.util.List;

public class QrcodeGoodListRes extends BaseBean {
    public List<GoodDetailBean> data;
}
