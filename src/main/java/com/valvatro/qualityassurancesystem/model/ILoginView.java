/*
 * Callback contract that hands a UserBean to the implementer through resetPwd.
 */
package com.valvatro.qualityassurancesystem.model;

import com.valvatro.qualityassurancesystem.bean.UserBean;

public interface ILoginView {
    void resetPwd(UserBean userBean);
}
