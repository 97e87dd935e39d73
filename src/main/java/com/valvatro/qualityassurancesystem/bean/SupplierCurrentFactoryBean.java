/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.valvatro.qualityassurancesystem.bean;

public class SupplierCurrentFactoryBean {
}
