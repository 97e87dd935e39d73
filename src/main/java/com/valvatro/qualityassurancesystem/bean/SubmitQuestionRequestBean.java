/*
 * Builds a questionnaire submission from paper-level fields (kind, title, filling user, supplier
 * code, task id and number) plus a list of answers. paperKind defaults to 1. Each answer made
 * through AnswerListBean.getInstance gets a fixed title, so callers supply only the index, kind,
 * note and number.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.util.List;

public class SubmitQuestionRequestBean {

    /**
     * Defaults to 1, so a request built without setPaperKind still carries kind 1 rather than 0.
     */
    private int paperKind = 1;

    public int getPaperKind() {
        return paperKind;
    }

    public void setPaperKind(int paperKind) {
        this.paperKind = paperKind;
    }

    public String getPaperTitel() {
        return paperTitel;
    }

    public void setPaperTitel(String paperTitel) {
        this.paperTitel = paperTitel;
    }

    /**
     * paperTitel starts null and stays null unless setPaperTitel is called.
     */
    private String paperTitel ;
    private String fillUserId;
    private String paperSupCode;
    private String paperTaskId;
    private String paperTaskNum;
    /**
     * answerList starts null. setAnswerList stores the caller's list object itself, so later
     * changes the caller makes to that list show up here.
     */
    private List<AnswerListBean> answerList;

    public String getFillUserId() {
        return fillUserId;
    }

    public void setFillUserId(String fillUserId) {
        this.fillUserId = fillUserId;
    }

    public String getPaperSupCode() {
        return paperSupCode;
    }

    public void setPaperSupCode(String paperSupCode) {
        this.paperSupCode = paperSupCode;
    }

    public String getPaperTaskId() {
        return paperTaskId;
    }

    public void setPaperTaskId(String paperTaskId) {
        this.paperTaskId = paperTaskId;
    }

    public String getPaperTaskNum() {
        return paperTaskNum;
    }

    public void setPaperTaskNum(String paperTaskNum) {
        this.paperTaskNum = paperTaskNum;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
    }

    public static class AnswerListBean {

        /**
         * Sets all five fields in one call, and answerTitle always gets the fixed title string.
         * Call setAnswerTitle afterwards if an answer needs a different title.
         */
        public static AnswerListBean getInstance(int answerIndex,int answerKind,String answerNote,String answerNumer){
            AnswerListBean answerListBean = new AnswerListBean();
            answerListBean.setAnswerIndex(answerIndex);
            answerListBean.setAnswerKind(answerKind);
            answerListBean.setAnswerNote(answerNote);
            answerListBean.setAnswerNumer(answerNumer);
            answerListBean.setAnswerTitle("供应商问卷调查");
            return answerListBean;
        }


        private int answerIndex;
        private int answerKind;
        private String answerNote;
        private String answerNumer;

        public String getAnswerNumer() {
            return answerNumer;
        }

        public void setAnswerNumer(String answerNumer) {
            this.answerNumer = answerNumer;
        }

        /**
         * In the code shown, answerTitle is set only by getInstance or by setAnswerTitle.
         */
        private String answerTitle;

        public int getAnswerIndex() {
            return answerIndex;
        }

        public void setAnswerIndex(int answerIndex) {
            this.answerIndex = answerIndex;
        }

        public int getAnswerKind() {
            return answerKind;
        }

        public void setAnswerKind(int answerKind) {
            this.answerKind = answerKind;
        }

        public String getAnswerNote() {
            return answerNote;
        }

        public void setAnswerNote(String answerNote) {
            this.answerNote = answerNote;
        }

        public String getAnswerTitle() {
            return answerTitle;
        }

        public void setAnswerTitle(String answerTitle) {
            this.answerTitle = answerTitle;
        }
    }
}
