/*
 * Declares two separate calls, getApplyList and getReportList, each of which takes a parameter map
 * and answers through its own BaseBean callback; the interface fixes no order between them.
 */
package com.valvatro.qualityassurancesystem.model.insepction;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

import java.util.HashMap;

public interface GetRecentlyTaskListModel {
    void getApplyList(HashMap<String,Object> map,NetworkConnectCallback<BaseBean> callback);


    void getReportList( HashMap<String,Object> map, NetworkConnectCallback<BaseBean> callback);
}
