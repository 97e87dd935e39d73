/*
 * Contract for fetching the category list. It takes only the result callback.
 */
package com.valvatro.qualityassurancesystem.model.detection;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;

public interface GetCategoryListModel {
    void GetList(NetworkConnectCallback<BaseBean> callback);
}
