/*
 * Extends BaseBean without adding any fields or methods of its own.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

public class SubmitReport2ECBean extends BaseBean {
}
