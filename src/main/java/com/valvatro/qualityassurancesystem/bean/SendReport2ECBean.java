package com.valvatro.qualityassurancesystem.bean;

import java.io.Serializable;

/**
 * Holds the item type of the "items" list sent to EC.
 */
public class SendReport2ECBean {

    /**
     * One "vendor code, quantity" pair.
     */
    public static class ReportDetail implements Serializable {

        private String code;
        private int qty;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }
    }
}
