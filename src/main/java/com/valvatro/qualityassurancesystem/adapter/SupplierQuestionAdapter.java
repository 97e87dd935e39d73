/*
 * Drives an ExpandableListView questionnaire. Each SupplierQuestionBean is a group, and its type
 * decides how many children it has and which of three child layouts they use. getChildType maps a
 * question type to CHILD_SELECT, CHILD_TIME or CHILD_INPUT, and getChildrenCount, getChild and
 * getChildView branch on the same mapping so they stay consistent. Choice rows show one option
 * with a selected or unselected icon, time rows show the stored answer, and input rows hold an
 * EditText whose watcher writes the typed answer back into the bean.
 */
package com.valvatro.qualityassurancesystem.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.SupplierQuestionBean;

import java.util.List;

/**
 * 供应商问卷：每道题是一组，组标题是题号加题目。填空题只有一个输入框子项，时间题只有一个显示日期的子项，
 * 选择题每个选项一个子项。选项和日期的点击由界面的子项点击监听处理，这里只负责显示和填空题的输入
 */
public class SupplierQuestionAdapter extends BaseExpandableListAdapter {

    /**
     * Child view types. They must stay between 0 and getChildTypeCount() minus 1, because the list
     * uses them to decide which recycled view to pass back as convertView.
     */
    private static final int CHILD_INPUT = 0;
    private static final int CHILD_TIME = 1;
    private static final int CHILD_SELECT = 2;

    private List<SupplierQuestionBean> mList;
    private Context mContext;

    /**
     * The list is kept by reference, so answers typed here are read by the screen from the same
     * beans.
     */
    public SupplierQuestionAdapter(List<SupplierQuestionBean> list, Context context) {
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    /**
     * Input and time questions have one child; choice questions have one child per option.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        SupplierQuestionBean bean = mList.get(groupPosition);
        int type = bean.getType();
        // A choice question whose option list is null gets zero children, so expanding it shows
        // nothing. Every other type, TIME included, gets exactly one child.
        if (type == SupplierQuestionBean.SELECT_ONE || type == SupplierQuestionBean.SELECT_MORE) {
            return bean.getSelectList() == null ? 0 : bean.getSelectList().size();
        }
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        SupplierQuestionBean bean = mList.get(groupPosition);
        // For a choice question each child is a Selection; for any other type the single child is
        // the question bean itself.
        if (getChildType(groupPosition, childPosition) == CHILD_SELECT) {
            return bean.getSelectList().get(childPosition);
        }
        return bean;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // False because the ids are only positions and do not follow the data when it changes.
        return false;
    }

    @Override
    public int getChildTypeCount() {
        // Three matches the three CHILD_ constants; adding a child type means raising this count
        // as well.
        return 3;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Any type other than SELECT_ONE, SELECT_MORE or TIME falls through to CHILD_INPUT.
        int type = mList.get(groupPosition).getType();
        if (type == SupplierQuestionBean.SELECT_ONE || type == SupplierQuestionBean.SELECT_MORE) {
            return CHILD_SELECT;
        } else if (type == SupplierQuestionBean.TIME) {
            return CHILD_TIME;
        }
        return CHILD_INPUT;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            holder = new GroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_supplier_question_group, parent, false);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // Titles start with ".", so question 0 shows as "1.<title>".
        holder.tv_title.setText((groupPosition + 1) + mList.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SupplierQuestionBean bean = mList.get(groupPosition);
        int childType = getChildType(groupPosition, childPosition);
        // Views are recycled per child type, so convertView here is either null or a view inflated
        // for this same type, and the tag cast below matches.
        if (childType == CHILD_SELECT) {
            SelectHolder holder;
            if (convertView == null) {
                holder = new SelectHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_supplier_question_select, parent, false);
                holder.iv_select = (ImageView) convertView.findViewById(R.id.iv_select);
                holder.tv_value = (TextView) convertView.findViewById(R.id.tv_value);
                convertView.setTag(holder);
            } else {
                holder = (SelectHolder) convertView.getTag();
            }
            // childPosition is in range because getChildrenCount returned the size of this same
            // selection list.
            SupplierQuestionBean.Selection selection = bean.getSelectList().get(childPosition);
            holder.tv_value.setText(selection.getValue());
            // The icon only shows isSelect; the flag is not changed here, so after a toggle the
            // adapter must be notified to redraw.
            holder.iv_select.setImageResource(selection.isSelect() ? R.drawable.ic_mo_select : R.drawable.ic_mo_no_select);
        } else if (childType == CHILD_TIME) {
            TimeHolder holder;
            if (convertView == null) {
                holder = new TimeHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_supplier_question_time, parent, false);
                holder.tv_answer = (TextView) convertView.findViewById(R.id.tv_answer);
                convertView.setTag(holder);
            } else {
                holder = (TimeHolder) convertView.getTag();
            }
            // The time answer is shown as stored; a null answer leaves the field empty.
            holder.tv_answer.setText(bean.getAnswer());
        } else {
            final InputHolder holder;
            if (convertView == null) {
                holder = new InputHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_supplier_question_input, parent, false);
                holder.et_answer = (EditText) convertView.findViewById(R.id.et_answer);
                // One watcher per row. It writes to whichever bean the row was last bound to, and
                // skips the text changes made by binding itself.
                holder.et_answer.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // binding skips the change made by setText during a bind; a null bean
                        // covers the time before the first bind; and a read-only bean is never
                        // written.
                        if (holder.binding || holder.bean == null || !holder.bean.isChangeEdit()) {
                            return;
                        }
                        // The text is trimmed before it is stored: "  abc " is saved as "abc", and
                        // input of only spaces saves "" and marks the question as not filled.
                        String answer = s.toString().trim();
                        holder.bean.setAnswer(answer);
                        // Only a non-blank answer counts as filled in.
                        holder.bean.setHasOperation(!TextUtils.isEmpty(answer));
                    }
                });
                convertView.setTag(holder);
            } else {
                holder = (InputHolder) convertView.getTag();
            }
            // Order matters. The bean is swapped first, and binding is true during setText, so the
            // watcher fired by setText returns early. Without that, the loaded answer would be
            // written back, trimmed, and hasOperation reset.
            holder.bean = bean;
            holder.binding = true;
            holder.et_answer.setText(bean.getAnswer() == null ? "" : bean.getAnswer());
            holder.binding = false;
            // Read-only answers (preset or shown from a saved paper) cannot be edited.
            holder.et_answer.setEnabled(bean.isChangeEdit());
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // True, so the row is enabled and clicks on options and dates reach the screen's child
        // click listener.
        return true;
    }

    class GroupHolder {
        TextView tv_title;
    }

    class SelectHolder {
        ImageView iv_select;
        TextView tv_value;
    }

    class TimeHolder {
        TextView tv_answer;
    }

    class InputHolder {
        EditText et_answer;
        /**
         * The question this row was last bound to; the shared watcher writes here, so a recycled
         * row writes to its current question.
         */
        SupplierQuestionBean bean;
        /**
         * True only around the setText in getChildView.
         */
        boolean binding;
    }
}
