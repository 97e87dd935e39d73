/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.valvatro.qualityassurancesystem.bean;

public class GenreSku {
}
