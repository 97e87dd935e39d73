/*
 * Maps entry-type codes and descriptions to three constants, each of which keeps its code and
 * description. Both lookups compare exact strings and fall back to HD when the input is empty or
 * matches nothing; for example, "SAP" in upper case does not equal "sap" and so yields HD.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.qualityassurancesystem.utils.StringUtils;

//商品的进入类型的枚举
public enum  GoodEntryTypeEnum{
    SAP("sap","国际"),
    HD("hd","国内"),
    NOME("nome","N");

    public String code;
    public String des;

    private GoodEntryTypeEnum(String code,String des){
        this.code=code;
        this.des=des;
    }
    //根据代码获取枚举值
    public static GoodEntryTypeEnum getGoodEntryByCode(String pCode){
        if(StringUtils.isEmpty(pCode))return HD;//没有进入类型，默认为国内
        if(SAP.code.equals(pCode))return SAP;
        if(HD.code.equals(pCode))return HD;
        if(NOME.code.equals(pCode))return NOME;
        return HD;//没有找到的，默认为国内
    }

    /**
     * Compares against the description strings instead of the codes, with the same fallback to HD.
     */
    public static GoodEntryTypeEnum getGoodEntryByDes(String desc){
        if(StringUtils.isEmpty(desc))return HD;//没有进入类型，默认为国内
        if(SAP.des.equals(desc))return SAP;
        if(HD.des.equals(desc))return HD;
        if(NOME.des.equals(desc))return NOME;
        return HD;//没有找到的，默认为国内
    }
}
