/*
 * Holds one goods report entry as a serializable value object with an id, a result string, a
 * numeric state and a report number, each behind a plain setter and getter with no checks.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;

public class GoodsReportListBean implements Serializable{
    private String goodsReportId;
    private String goodsReportResult;
    /**
     * The state is a primitive int, so a state that was never set reads as 0 rather than null.
     */
    private int goodsReportSate;
    private String reportNumber;

    public void setGoodsReportId(String goodsReportId) {
        this.goodsReportId = goodsReportId;
    }

    public String getGoodsReportId() {
        return this.goodsReportId;
    }

    public void setGoodsReportResult(String goodsReportResult) {
        this.goodsReportResult = goodsReportResult;
    }

    public String getGoodsReportResult() {
        return this.goodsReportResult;
    }

    public void setGoodsReportSate(int goodsReportSate) {
        this.goodsReportSate = goodsReportSate;
    }

    public int getGoodsReportSate() {
        return this.goodsReportSate;
    }

    public void setReportNumber(String reportNumber) {
        this.reportNumber = reportNumber;
    }

    public String getReportNumber() {
        return this.reportNumber;
    }

}
