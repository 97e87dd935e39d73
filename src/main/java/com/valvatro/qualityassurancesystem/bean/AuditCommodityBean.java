/*
 * Declares an empty class that holds no fields and defines no methods.
 */
package com.valvatro.qualityassurancesystem.bean;

public class AuditCommodityBean {
}
