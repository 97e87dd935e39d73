/*
 * Holds the captcha's first-step data and, once the dialog finishes, its result fields on the same
 * DataBean, so one object carries both steps. The outer bean only wraps data. data stays null
 * until set, and getData() hands back the stored reference, so a change made through it reaches
 * every holder of this bean.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;

/**
 * 图形验证初始化结果: data is the first-step (api1) JSON of the captcha, and after the dialog also holds its geetest_* result.
 */
public class GeetestBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serialized back to JSON as the captcha's api1 parameters, so gt, challenge and success keep their wire names.
     */
    public static class DataBean implements Serializable {

        /**
         * Stored as an int, so a response without success reads as 0, the same as an explicit 0.
         */
        private int success;
        private String gt;
        private String challenge;
        /**
         * isNew_captcha keeps the underscore of the field name, and a missing value reads as
         * false.
         */
        private boolean new_captcha;
        /**
         * The three geetest_* fields stay null until the dialog's result is written into this same
         * DataBean, so a bean read before then carries only the first-step values.
         */
        private String geetest_challenge;
        private String geetest_seccode;
        private String geetest_validate;

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public String getGt() {
            return gt;
        }

        public void setGt(String gt) {
            this.gt = gt;
        }

        public String getChallenge() {
            return challenge;
        }

        public void setChallenge(String challenge) {
            this.challenge = challenge;
        }

        public boolean isNew_captcha() {
            return new_captcha;
        }

        public void setNew_captcha(boolean new_captcha) {
            this.new_captcha = new_captcha;
        }

        public String getGeetest_challenge() {
            return geetest_challenge;
        }

        public void setGeetest_challenge(String geetest_challenge) {
            this.geetest_challenge = geetest_challenge;
        }

        public String getGeetest_seccode() {
            return geetest_seccode;
        }

        public void setGeetest_seccode(String geetest_seccode) {
            this.geetest_seccode = geetest_seccode;
        }

        public String getGeetest_validate() {
            return geetest_validate;
        }

        public void setGeetest_validate(String geetest_validate) {
            this.geetest_validate = geetest_validate;
        }
    }
}
