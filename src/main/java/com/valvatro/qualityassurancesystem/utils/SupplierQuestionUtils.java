/*
 * Builds the supplier questionnaire as an ordered list of SupplierQuestionBean items, either blank
 * for filling in or rebuilt from a saved paper for display. makeQuestionList creates 24 questions
 * in a fixed order and prefills three locked answers from its arguments. makeShowDataList walks a
 * paper's answer list and puts each answer at its question number, passing choice answers to
 * makeSelectionBean. Both paths share the option arrays: the blank form lists their options
 * unchecked, and makeSelectionBean lists the same options again, checking those named in the saved
 * text. Option order and question numbering must therefore match between the two paths.
 */
package com.valvatro.qualityassurancesystem.utils;

import com.valvatro.qualityassurancesystem.bean.InspectionTaskDetailBean;
import com.valvatro.qualityassurancesystem.bean.SupplierQuestionBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class SupplierQuestionUtils {

    static public final String SUPPLIER_QUESTION_TITLE = "供应商问卷调查";
    /**
     * Options for question 3, chosen by makeSelectionBean when the answer number is 3; the order
     * here is the order the options appear in both the blank and the rebuilt form.
     */
    public static final String[] ANSWER_3 = new String[]{"负责人", "业务部", "品质部"};//3.请填写联系人职务或者部门【单选】
    /**
     * Options for question 8. makeSelectionBean picks this array for answer number 8, and saved
     * texts must match these strings exactly to be shown as checked.
     */
    public static final String[] ANSWER_8 = new String[]{"MINISO", "N", "MINI HOME", "生活优品"};//8.供应商与我司旗下哪个品牌有实际业务上的合作？【最少选择1项】
    public static final String[] ANSWER_9 = new String[]{"国内", "国际", "电商"};//9.本次验货工作所属业务线？【最少选择1项】
    /**
     * The time strings use a full-width colon, so saved answers must contain the same character to
     * match in makeSelectionBean.
     */
    public static final String[] ANSWER_10 = new String[]{"09：00之前", "09：00-10：00", "10：00-11：00", "11：00之后"};//10.验货员到厂时间？【单选】
    public static final String[] ANSWER_11 = new String[]{"15：00之前", "15：00-16：00", "16：00-17：00", "17：00-18：00", "18：00之后"};//11.验货员离厂时间？【单选】
    /**
     * Shared two-option list for questions 12 to 23, and the fallback in makeSelectionBean for any
     * answer number without its own array.
     */
    public static final String[] ANSWER_yes_or_no = new String[]{"是", "否"};


    /**
     * 创建完整的一组问题
     *
     * @param answer1 第1题答案
     * @param answer2 第6题答案
     * @param answer6 第7题答案
     * @return list
     */
    public static List<SupplierQuestionBean> makeQuestionList(String answer1, String answer2, String answer6) {
        // Questions are appended in numbering order, so list position i holds question i+1; the
        // numbers switched on in makeSelectionBean depend on this order.
        List<SupplierQuestionBean> list = new ArrayList<>();

        // Question 1 is prefilled from answer1 and locked with setChangeEdit(false); questions 6
        // and 7 repeat this three-setter pattern with answer2 and answer6.
        SupplierQuestionBean simpleAnswerBean1 = SupplierQuestionBean.makeASimpleQuestion(".请填写供应商代码", 0);
        simpleAnswerBean1.setAnswer(answer1);
        simpleAnswerBean1.setChangeEdit(false);
        simpleAnswerBean1.setHasOperation(true);
        list.add(simpleAnswerBean1);

        // Questions 2, 4 and 5 are plain kind-0 entries left blank, with no setters called on
        // them.
        list.add(SupplierQuestionBean.makeASimpleQuestion(".请填写联系人姓名", 0));

        // Each choice question gets its own new Selection list built from its option array with
        // every option unchecked; single-choice questions pass kind 1, while questions 8 and 9
        // pass 2.
        SupplierQuestionBean selectAnswerBean3 = SupplierQuestionBean.makeASimpleQuestion(".请填写联系人职务或者部门【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList3 = new ArrayList<>();
        for (int i = 0; i < ANSWER_3.length; i++) {
            selectionList3.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_3[i], false));
        }
        selectAnswerBean3.setSelectList(selectionList3);
        list.add(selectAnswerBean3);

        list.add(SupplierQuestionBean.makeASimpleQuestion(".请填写联系人电话号码", 0));

        list.add(SupplierQuestionBean.makeASimpleQuestion(".请填写联系人邮箱", 0));

        // Question 6 takes answer2 as its prefilled, locked answer.
        SupplierQuestionBean simpleAnswerBean6 = SupplierQuestionBean.makeASimpleQuestion(".请填写验货员姓名", 0);
        simpleAnswerBean6.setAnswer(answer2);
        simpleAnswerBean6.setChangeEdit(false);
        simpleAnswerBean6.setHasOperation(true);
        list.add(simpleAnswerBean6);

        // Question 7 is the only one built with kind 3, and it is prefilled from answer6.
        SupplierQuestionBean datetime = SupplierQuestionBean.makeASimpleQuestion(".验货日期", 3);
        datetime.setAnswer(answer6);
        datetime.setChangeEdit(false);
        datetime.setHasOperation(true);
        list.add(datetime);

        // Questions 8 and 9 are the two built with kind 2; their lists come from ANSWER_8 and
        // ANSWER_9.
        SupplierQuestionBean selectAnswerBean8 = SupplierQuestionBean.makeASimpleQuestion(".供应商与我司旗下哪个品牌有实际业务上的合作？【最少选择1项】", 2);
        List<SupplierQuestionBean.Selection> selectionList8 = new ArrayList<>();
        for (int i = 0; i < ANSWER_8.length; i++) {
            selectionList8.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_8[i], false));
        }
        selectAnswerBean8.setSelectList(selectionList8);
        list.add(selectAnswerBean8);

        SupplierQuestionBean selectAnswerBean9 = SupplierQuestionBean.makeASimpleQuestion(".本次验货工作所属业务线？【最少选择1项】", 2);
        List<SupplierQuestionBean.Selection> selectionList9 = new ArrayList<>();
        for (int i = 0; i < ANSWER_9.length; i++) {
            selectionList9.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_9[i], false));
        }
        selectAnswerBean9.setSelectList(selectionList9);
        list.add(selectAnswerBean9);

        SupplierQuestionBean selectAnswerBean10 = SupplierQuestionBean.makeASimpleQuestion(".验货员到厂时间？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList10 = new ArrayList<>();
        for (int i = 0; i < ANSWER_10.length; i++) {
            selectionList10.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_10[i], false));
        }
        selectAnswerBean10.setSelectList(selectionList10);
        list.add(selectAnswerBean10);

        SupplierQuestionBean selectAnswerBean11 = SupplierQuestionBean.makeASimpleQuestion(".验货员离厂时间？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList11 = new ArrayList<>();
        for (int i = 0; i < ANSWER_11.length; i++) {
            selectionList11.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_11[i], false));
        }
        selectAnswerBean11.setSelectList(selectionList11);
        list.add(selectAnswerBean11);

        // Questions 12 to 23 all take their options from ANSWER_yes_or_no, each through its own
        // new list.
        SupplierQuestionBean selectAnswerBean12 = SupplierQuestionBean.makeASimpleQuestion(".验货员是否在验货开始前解释我司诚信公告，并且要求确认和签署诚信公告？供应商是否清楚向我司验货员行贿或者变相给予好处，将承担不低于10万元货款作为违约金等风险？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList12 = new ArrayList<>();
        for (int i = 0; i < ANSWER_yes_or_no.length; i++) {
            selectionList12.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_yes_or_no[i], false));
        }
        selectAnswerBean12.setSelectList(selectionList12);
        list.add(selectAnswerBean12);


        SupplierQuestionBean selectAnswerBean13 = SupplierQuestionBean.makeASimpleQuestion(".验货员的工作态度是否有好，与工厂交流是否礼貌得体？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList13 = new ArrayList<>();
        for (int i = 0; i < ANSWER_yes_or_no.length; i++) {
            selectionList13.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_yes_or_no[i], false));
        }
        selectAnswerBean13.setSelectList(selectionList13);
        list.add(selectAnswerBean13);

        SupplierQuestionBean selectAnswerBean14 = SupplierQuestionBean.makeASimpleQuestion(".验货员是否亲自去仓库点数抽箱？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList14 = new ArrayList<>();
        for (int i = 0; i < ANSWER_yes_or_no.length; i++) {
            selectionList14.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_yes_or_no[i], false));
        }
        selectAnswerBean14.setSelectList(selectionList14);
        list.add(selectAnswerBean14);

        SupplierQuestionBean selectAnswerBean15 = SupplierQuestionBean.makeASimpleQuestion(".验货员抽箱是否随机抽选？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList15 = new ArrayList<>();
        for (int i = 0; i < ANSWER_yes_or_no.length; i++) {
            selectionList15.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_yes_or_no[i], false));
        }
        selectAnswerBean15.setSelectList(selectionList15);
        list.add(selectAnswerBean15);

        SupplierQuestionBean selectAnswerBean16 = SupplierQuestionBean.makeASimpleQuestion(".验货员是否验货员是否在所抽取的外箱加盖我司验货员印章？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList16 = new ArrayList<>();
        for (int i = 0; i < ANSWER_yes_or_no.length; i++) {
            selectionList16.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_yes_or_no[i], false));
        }
        selectAnswerBean16.setSelectList(selectionList16);
        list.add(selectAnswerBean16);

        SupplierQuestionBean selectAnswerBean17 = SupplierQuestionBean.makeASimpleQuestion(".验货样是否从外箱随机抽选？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList17 = new ArrayList<>();
        for (int i = 0; i < ANSWER_yes_or_no.length; i++) {
            selectionList17.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_yes_or_no[i], false));
        }
        selectAnswerBean17.setSelectList(selectionList17);
        list.add(selectAnswerBean17);

        SupplierQuestionBean selectAnswerBean18 = SupplierQuestionBean.makeASimpleQuestion(".验货员对产品外观和功能的检验方法是否按照标准执行？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList18 = new ArrayList<>();
        for (int i = 0; i < ANSWER_yes_or_no.length; i++) {
            selectionList18.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_yes_or_no[i], false));
        }
        selectAnswerBean18.setSelectList(selectionList18);
        list.add(selectAnswerBean18);

        SupplierQuestionBean selectAnswerBean19 = SupplierQuestionBean.makeASimpleQuestion(".验货员是否与工厂一起核对疵品？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList19 = new ArrayList<>();
        for (int i = 0; i < ANSWER_yes_or_no.length; i++) {
            selectionList19.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_yes_or_no[i], false));
        }
        selectAnswerBean19.setSelectList(selectionList19);
        list.add(selectAnswerBean19);

        SupplierQuestionBean selectAnswerBean20 = SupplierQuestionBean.makeASimpleQuestion(".供应商对疵品的判断是否存在异议？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList20 = new ArrayList<>();
        for (int i = 0; i < ANSWER_yes_or_no.length; i++) {
            selectionList20.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_yes_or_no[i], false));
        }
        selectAnswerBean20.setSelectList(selectionList20);
        list.add(selectAnswerBean20);

        SupplierQuestionBean selectAnswerBean21 = SupplierQuestionBean.makeASimpleQuestion(".验货员是否对验货报告结果进行解释？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList21 = new ArrayList<>();
        for (int i = 0; i < ANSWER_yes_or_no.length; i++) {
            selectionList21.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_yes_or_no[i], false));
        }
        selectAnswerBean21.setSelectList(selectionList21);
        list.add(selectAnswerBean21);

        SupplierQuestionBean selectAnswerBean22 = SupplierQuestionBean.makeASimpleQuestion(".验货员就餐是否接受供应商外出宴请？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList22 = new ArrayList<>();
        for (int i = 0; i < ANSWER_yes_or_no.length; i++) {
            selectionList22.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_yes_or_no[i], false));
        }
        selectAnswerBean22.setSelectList(selectionList22);
        list.add(selectAnswerBean22);

        SupplierQuestionBean selectAnswerBean23 = SupplierQuestionBean.makeASimpleQuestion(".验货员是否有直接索取或者暗示索要红包或者礼品的行为？有无其他利益索取或者暗示？【单选】", 1);
        List<SupplierQuestionBean.Selection> selectionList23 = new ArrayList<>();
        for (int i = 0; i < ANSWER_yes_or_no.length; i++) {
            selectionList23.add(SupplierQuestionBean.Selection.makeInstance(ANSWER_yes_or_no[i], false));
        }
        selectAnswerBean23.setSelectList(selectionList23);
        list.add(selectAnswerBean23);
        // Question 24 defaults to the text 无 and gets setHasOperation(true), but setChangeEdit is
        // not called on it, unlike questions 1, 6 and 7.
        SupplierQuestionBean simpleAnswerBean24 = SupplierQuestionBean.makeASimpleQuestion(".问题反馈", 0);
        simpleAnswerBean24.setAnswer("无");
        simpleAnswerBean24.setHasOperation(true);
        list.add(simpleAnswerBean24);
        // The list always holds 24 entries here, whatever the arguments.
        return list;
    }

    /**
     * Rebuilds the questionnaire for display from a saved paper: kind-0 answers become text
     * entries holding answerNote, and any other kind becomes a choice entry whose options come
     * from makeSelectionBean. A null or empty answer list gives an empty list.
     */
    public static List<SupplierQuestionBean> makeShowDataList(InspectionTaskDetailBean.DataBean.PaperBean paper) {
        List<SupplierQuestionBean> list = new ArrayList<>();
        List<InspectionTaskDetailBean.DataBean.PaperBean.AnswerListBean> answerList = paper.getAnswerList();
        if (answerList != null && answerList.size() > 0) {
            int length = answerList.size();
            for (int i = 0; i < length; i++) {
                InspectionTaskDetailBean.DataBean.PaperBean.AnswerListBean bean = answerList.get(i);
                SupplierQuestionBean questionBean;
                // answerKind 0 is the only kind treated as free text; every other value, including
                // 3, takes the selection branch.
                if (bean.getAnswerKind() == 0) {
                    questionBean = SupplierQuestionBean.makeAShowQuestionWithInput(bean.getAnswerNumer(), bean.getAnswerNote());
                } else {
                    // Choice answers are saved as option texts joined by '/'; splitting gives back
                    // the chosen texts, for example two texts for question 9 when two business
                    // lines were picked.
                    String[] array = bean.getAnswerNote().split("/");
                    List<SupplierQuestionBean.Selection> selectList = makeSelectionBean(bean.getAnswerIndex(), array);
                    questionBean = SupplierQuestionBean.makeAShowQuestionWithSelection(bean.getAnswerNumer(), bean.getAnswerKind(), selectList);
                }
                // Inserts at answerIndex - 1 instead of appending, so entries end up in question
                // order. ArrayList.add(index, ...) throws IndexOutOfBoundsException when the index
                // is past the current size. Answers in ascending order 1, 2, 3 therefore work, but
                // 1, 3, 2 fails at 3: the size is 1 and the index is 2.
                list.add(bean.getAnswerIndex() - 1, questionBean);
            }
        }
        return list;
    }

    /**
     * Returns one Selection per option of question answerIndex, in array order, checked when that
     * exact text is among arrays.
     */
    public static List<SupplierQuestionBean.Selection> makeSelectionBean(int answerIndex, String[] arrays) {
        List<SupplierQuestionBean.Selection> list = new ArrayList<>();
        // The set gives constant-time lookups and collapses repeated saved texts.
        HashSet<String> hashSet = new HashSet<>(Arrays.asList(arrays));
        String[] targetAnswer;
        // Numbers 3 and 8 to 11 have their own option arrays, matching their positions in
        // makeQuestionList.
        switch (answerIndex) {
            case 3:
                targetAnswer = ANSWER_3;
                break;
            case 8:
                targetAnswer = ANSWER_8;
                break;
            case 9:
                targetAnswer = ANSWER_9;
                break;
            case 10:
                targetAnswer = ANSWER_10;
                break;
            case 11:
                targetAnswer = ANSWER_11;
                break;
            // Every other number, including those of text questions if they reach here, gets the
            // yes/no options.
            default:
                targetAnswer = ANSWER_yes_or_no;
                break;
        }
        if (targetAnswer != null) {
            for (int i = 0; i < targetAnswer.length; i++) {
                String key = targetAnswer[i];
                // Example: answerIndex 12 with arrays holding only 否 gives 是 unchecked, then 否
                // checked; a saved text matching no option leaves all options unchecked.
                list.add(SupplierQuestionBean.Selection.makeInstance(key, hashSet.contains(key)));
            }
        }
        // The list length always equals the option count, however many saved texts were passed.
        return list;
    }
}
