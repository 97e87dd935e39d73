/*
 * Adds nothing to BaseBean; every member comes from that base class.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

public class WatchHistroyBean extends BaseBean{
}
