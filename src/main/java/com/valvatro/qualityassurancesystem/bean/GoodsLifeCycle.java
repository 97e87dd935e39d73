/*
 * Serializable lifecycle entry held as public string fields; GoodDetailBean keeps a list of these.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;

public class GoodsLifeCycle implements Serializable{

    public String barnCode;
    public String cycleCode;
    public String cycleCodeName;
    public String cycleGroup;
    public String cycleSkuCode;
    public String fileCycleId;
}
