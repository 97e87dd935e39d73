/*
 * Holds one name/value pair in public fields, which callers may still reassign.
 */
package com.valvatro.qualityassurancesystem.bean;

public class ItemGoodDetailBean {
    public String name;
    public String value;

    public ItemGoodDetailBean(String name, String value){
        this.name = name;
        this.value = value;
    }
}
