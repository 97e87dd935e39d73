/*
 * A vertical editor of text and image segments inside a scroll view. allLayout holds EditText
 * children for text and FrameLayout children for images, in display order. Callers insert segments
 * with addEditTextAtIndex and addImageViewAtIndex, using indexes such as getLastIndex. Every
 * EditText's focus listener keeps getLastFocusEdit current. An image's delete button calls
 * removeImageView, which merges the text around the gap, and then notifies the delete listener.
 * buildEditData reads the children back in order, taking text from each EditText and the path from
 * each image frame's tag.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valvatro.qualityassurancesystem.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文混排的编辑框：一列竖排的段落，每段是一个输入框或一张图片。图片右上角可删除，删除后相邻的两个输入框
 * 合并成一个
 */
public class RichTextEditor extends ScrollView {

    /**
     * One segment of the content: inputStr for a text segment, imagePath for an image segment.
     */
    public static class EditData {
        /**
         * buildEditData sets exactly one field for a text child or a tagged image child. Both
         * fields stay null for any other child.
         */
        public String inputStr;
        public String imagePath;
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(String imagePath);
    }

    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    /**
     * The only direct child of this ScrollView. Every segment lives here, so its child indexes are
     * the segment indexes.
     */
    private LinearLayout allLayout;
    /**
     * The text segment that last had focus; the first segment until another one is focused.
     */
    private EditText lastFocusEdit;
    private OnRtImageClickListener onRtImageClickListener;
    private OnRtImageDeleteListener onRtImageDeleteListener;
    /**
     * 10dp, used for text padding and image margins, and halved for the top and bottom image
     * margins.
     */
    private int padding;
    /**
     * Fixed 200dp height for every image frame; the picture is fitted inside it.
     */
    private int imageHeight;

    public RichTextEditor(Context context) {
        super(context);
        init();
    }

    public RichTextEditor(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichTextEditor(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        padding = dp2px(10);
        imageHeight = dp2px(200);
        allLayout = new LinearLayout(getContext());
        allLayout.setOrientation(LinearLayout.VERTICAL);
        // A ScrollView takes a single direct child, so segments go into allLayout rather than onto
        // this view.
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The editor always starts with one text segment, which carries the hint.
        EditText firstEdit = createEditText(getResources().getString(R.string.app1_memorandum_content_hint));
        allLayout.addView(firstEdit);
        lastFocusEdit = firstEdit;
    }

    /**
     * Truncates rather than rounds: 10dp at density 2.75 is 27.5, which gives 27.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private EditText createEditText(String hint) {
        EditText editText = new EditText(getContext());
        editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setBackground(null);
        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        editText.setPadding(padding, padding, padding, padding);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setHint(hint);
        // Every text segment reports its focus here, which is how lastFocusEdit tracks the segment
        // the user is typing in.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = (EditText) v;
                }
            }
        });
        return editText;
    }

    public EditText getLastFocusEdit() {
        return lastFocusEdit;
    }

    /**
     * Index just past the last segment, for appending.
     */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /**
     * Inserts a text segment at index and focuses it.
     */
    public void addEditTextAtIndex(int index, CharSequence text) {
        // Uses an empty hint, so only the first segment shows the placeholder text.
        EditText editText = createEditText("");
        editText.setText(text);
        // index must be from 0 to getLastIndex(). The new view shifts later segments down by one.
        allLayout.addView(editText, index);
        editText.requestFocus();
        lastFocusEdit = editText;
    }

    /**
     * Inserts an image segment at index, showing the picture at imagePath.
     */
    public void addImageViewAtIndex(int index, final String imagePath) {
        final FrameLayout imageLayout = new FrameLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
        layoutParams.setMargins(padding, padding / 2, padding, padding / 2);
        imageLayout.setLayoutParams(layoutParams);
        // The tag carries the path for buildEditData, which tells image frames from text by their
        // type and reads this tag back.
        imageLayout.setTag(imagePath);

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        imageLayout.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Glide loads the picture asynchronously, so the grey background shows until the image
        // arrives.
        Glide.with(getContext()).load(imagePath).into(imageView);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRtImageClickListener != null) {
                    onRtImageClickListener.onRtImageClick(imagePath);
                }
            }
        });

        // The delete button sits over the image's top-right corner on a translucent black
        // background.
        TextView tv_delete = new TextView(getContext());
        tv_delete.setText(getResources().getString(R.string.app1_delete));
        tv_delete.setTextColor(Color.WHITE);
        tv_delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv_delete.setBackgroundColor(Color.parseColor("#99000000"));
        tv_delete.setPadding(padding, padding / 2, padding, padding / 2);
        imageLayout.addView(tv_delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        tv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The frame is removed first, so the delete listener sees the editor already
                // updated.
                removeImageView(imageLayout);
                if (onRtImageDeleteListener != null) {
                    onRtImageDeleteListener.onRtImageDelete(imagePath);
                }
            }
        });

        allLayout.addView(imageLayout, index);
    }

    /**
     * Removes an image segment. When text segments stand on both sides of it, the one below is
     * appended to the one above, so no two text segments are ever adjacent.
     */
    private void removeImageView(View imageLayout) {
        int index = allLayout.indexOfChild(imageLayout);
        // A frame that is no longer in the layout is left alone. The click handler still calls the
        // delete listener.
        if (index < 0) {
            return;
        }
        allLayout.removeView(imageLayout);
        // After the removal, the segment that was below now sits at index. getChildAt returns null
        // when out of range, so an image at the top or bottom leaves no pair to merge.
        View pre = allLayout.getChildAt(index - 1);
        View next = allLayout.getChildAt(index);
        if (pre instanceof EditText && next instanceof EditText) {
            EditText preEdit = (EditText) pre;
            EditText nextEdit = (EditText) next;
            // Worked example: the segments "ab", image, "cd" become "ab" and "cd", which merge
            // into "abcd" with the cursor at 2, the join point.
            int cursor = preEdit.getText().length();
            preEdit.append(nextEdit.getText());
            // lastFocusEdit must not point at the text segment that is about to be removed.
            if (lastFocusEdit == nextEdit) {
                lastFocusEdit = preEdit;
            }
            allLayout.removeView(nextEdit);
            preEdit.requestFocus();
            preEdit.setSelection(cursor);
        }
    }

    /**
     * The segments in order, each either text or an image path.
     */
    public List<EditData> buildEditData() {
        // One entry per child, in display order, so list positions match segment indexes.
        List<EditData> dataList = new ArrayList<>();
        int count = allLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = allLayout.getChildAt(i);
            EditData itemData = new EditData();
            if (child instanceof EditText) {
                itemData.inputStr = ((EditText) child).getText().toString();
            } else if (child.getTag() instanceof String) {
                itemData.imagePath = (String) child.getTag();
            }
            dataList.add(itemData);
        }
        return dataList;
    }

    public void setOnRtImageClickListener(OnRtImageClickListener onRtImageClickListener) {
        this.onRtImageClickListener = onRtImageClickListener;
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener onRtImageDeleteListener) {
        this.onRtImageDeleteListener = onRtImageDeleteListener;
    }
}
