/*
 * Adds nothing to BaseBean, so it carries only what BaseBean defines.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

public class AuditSchedulArrangmentBean extends BaseBean {

}
