/*
 * Adds no members, so it carries only what BaseBean provides.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

public class InspectionNewTaskBean extends BaseBean {
}
