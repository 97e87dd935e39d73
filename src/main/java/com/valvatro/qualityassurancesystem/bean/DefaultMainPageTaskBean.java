/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.valvatro.qualityassurancesystem.bean;

public class DefaultMainPageTaskBean {
}
