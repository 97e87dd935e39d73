/*
 * Single callback telling the implementer, via boolean, whether goods-info retrieval succeeded.
 */
package com.valvatro.qualityassurancesystem.iview.auditman;

public interface IQrcodeView {
    void getGoodInfoRes(boolean success);
}
