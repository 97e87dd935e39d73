/*
 * Holds one question for display or editing: a title, a type code from the INPUT, SELECT_ONE,
 * SELECT_MORE and TIME constants, either a free-text answer or a list of Selection options, and
 * two flags. Three static factories build the usual shapes. One is an editable question with only
 * a title and type. One is a read-only input question with its answer. One is a read-only question
 * with its options.
 */
package com.valvatro.qualityassurancesystem.bean;

import java.util.List;

public class SupplierQuestionBean {

    /**
     * One option of a selection question: its text and whether it is currently chosen.
     */
    public static class Selection {
        private String value;
        private boolean isSelect;

        /**
         * Builds an option in one call; for example, makeInstance("A", true) gives an option with
         * value "A" already chosen.
         */
        public static Selection makeInstance(String value, boolean isSelect) {
            Selection selection = new Selection();
            selection.setSelect(isSelect);
            selection.setValue(value);
            return selection;
        }

        @Override
        public String toString() {
            return "Selection{" +
                    "value='" + value + '\'' +
                    ", isSelect=" + isSelect +
                    '}';
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }

    /**
     * Codes stored in the type field; nothing in this class checks that type is one of them.
     */
    public static final int INPUT = 0;
    public static final int SELECT_ONE = 1;
    public static final int SELECT_MORE = 2;
    public static final int TIME = 3;


    private String title;
    private int type;
    /**
     * Stays null for questions built by makeASimpleQuestion or makeAShowQuestionWithInput.
     */
    private List<Selection> selectList;
    private String answer;
    /**
     * True only for makeASimpleQuestion results; the two show factories set it false, which is
     * also the default.
     */
    private boolean changeEdit;
    /**
     * No factory sets this, so it stays false until setHasOperation is called.
     */
    private boolean hasOperation;


    /**
     * Leaves answer and selectList null, so readers of either must expect null.
     */
    public static SupplierQuestionBean makeASimpleQuestion(String title, int type) {
        SupplierQuestionBean bean = new SupplierQuestionBean();
        bean.setTitle(title);
        bean.setType(type);
        bean.setChangeEdit(true);
        return bean;
    }


    public static SupplierQuestionBean makeAShowQuestionWithInput(String title, String answer) {
        SupplierQuestionBean bean = new SupplierQuestionBean();
        bean.setTitle(title);
        // 0 is the INPUT code, so this question is always a free-text one.
        bean.setType(0);
        bean.setAnswer(answer);
        bean.setChangeEdit(false);
        return bean;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show in this bean;
     * answer stays null.
     */
    public static SupplierQuestionBean makeAShowQuestionWithSelection(String title, int type, List<Selection> selectionList) {
        SupplierQuestionBean bean = new SupplierQuestionBean();
        bean.setTitle(title);
        bean.setType(type);
        bean.setSelectList(selectionList);
        bean.setChangeEdit(false);
        return bean;
    }

    public boolean isHasOperation() {
        return hasOperation;
    }

    public void setHasOperation(boolean hasOperation) {
        this.hasOperation = hasOperation;
    }

    public boolean isChangeEdit() {
        return changeEdit;
    }

    public void setChangeEdit(boolean changeEdit) {
        this.changeEdit = changeEdit;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Selection> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<Selection> selectList) {
        this.selectList = selectList;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }


    @Override
    public String toString() {
        return "SupplierQuestionBean{" +
                "title='" + title + '\'' +
                ", type=" + type +
                ", selectList=" + selectList +
                ", answer='" + answer + '\'' +
                ", changeEdit=" + changeEdit +
                ", hasOperation=" + hasOperation +
                '}';
    }
}
