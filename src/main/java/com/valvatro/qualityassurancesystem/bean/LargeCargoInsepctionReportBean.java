/*
 * Declares an empty type with no fields or methods beyond Object's.
 */
package com.valvatro.qualityassurancesystem.bean;

public class LargeCargoInsepctionReportBean {
}
