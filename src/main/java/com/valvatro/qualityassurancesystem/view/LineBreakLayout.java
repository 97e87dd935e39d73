/*
 * Arranges one tappable label per PopWindowBean in rows that wrap when full. setLables builds a
 * TextView for each bean and keeps the bean in mLables in the same order as the child views. Each
 * label's click listener flips its bean's select flag and repaints through showState, so the beans
 * themselves hold the selection that getSelectedLables reads back. onMeasure and onLayout walk the
 * children with the same wrapping rule and the same mSpace gap, both within a row and between
 * rows, so the measured height matches where the children are placed.
 */
package com.valvatro.qualityassurancesystem.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.bean.PopWindowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out left to right, breaking to a new line when a row is full. Each label shows a
 * PopWindowBean; a tap toggles the bean's selection, and getSelectedLables returns the selected
 * beans in their order.
 */
public class LineBreakLayout extends ViewGroup {
    /**
     * Selected labels use the orange pair for text and stroke. Unselected ones use the grey
     * background for both fill and stroke, so their border does not show.
     */
    private static final int SELECT_TEXT_COLOR = Color.parseColor("#FF6633");
    private static final int SELECT_BG_COLOR = Color.parseColor("#FFEDE6");
    private static final int TEXT_COLOR = Color.parseColor("#333333");
    private static final int BG_COLOR = Color.parseColor("#F2F2F2");

    /**
     * Beans behind the labels, in child order. The list holds the caller's bean references, so
     * toggling a label changes those same objects.
     */
    private List<PopWindowBean> mLables = new ArrayList<>();
    /**
     * Gap in pixels between labels in a row and between rows: 10dp, which is 30px at density 3.
     */
    private int mSpace;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpace = dp2px(10);
    }

    /**
     * Shows one label per bean. With add true the labels follow those already shown, otherwise
     * they replace them.
     */
    public void setLables(List<PopWindowBean> lables, boolean add) {
        // Replacing clears both the bean list and the child views, so they stay aligned index for
        // index.
        if (!add) {
            mLables.clear();
            removeAllViews();
        }
        // When add is false, a null list still clears first, so setLables(null, false) empties the
        // layout.
        if (lables == null) {
            return;
        }
        for (final PopWindowBean bean : lables) {
            final TextView textView = new TextView(getContext());
            textView.setText(bean.getShowValue());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(dp2px(12), dp2px(6), dp2px(12), dp2px(6));
            // The first look comes from the bean's current flag, so beans that start selected show
            // as selected.
            showState(textView, bean.isSelect());
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this bean and this TextView, so each tap toggles only
                    // its own label and updates the bean in place.
                    bean.setSelect(!bean.isSelect());
                    showState(textView, bean.isSelect());
                }
            });
            mLables.add(bean);
            addView(textView);
        }
    }

    /**
     * Filters mLables by each bean's flag at call time. When nothing is selected the result is an
     * empty list, not null.
     */
    public List<PopWindowBean> getSelectedLables() {
        List<PopWindowBean> selected = new ArrayList<>();
        for (PopWindowBean bean : mLables) {
            if (bean.isSelect()) {
                selected.add(bean);
            }
        }
        return selected;
    }

    private void showState(TextView textView, boolean select) {
        // A new drawable is made on each call because the fill and stroke colours change with the
        // state.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp2px(4));
        drawable.setColor(select ? SELECT_BG_COLOR : BG_COLOR);
        drawable.setStroke(1, select ? SELECT_TEXT_COLOR : BG_COLOR);
        textView.setBackgroundDrawable(drawable);
        textView.setTextColor(select ? SELECT_TEXT_COLOR : TEXT_COLOR);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Under UNSPECIFIED there is no limit, so every label stays on one row. Otherwise the row
        // width is the spec size minus horizontal padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A label wider than a row is capped to the row width, so it takes a row of its own
            // without overflowing.
            int childWidth = Math.min(child.getMeasuredWidth(), maxWidth);
            int childHeight = child.getMeasuredHeight();
            // Worked example with maxWidth 300, mSpace 30 and labels 120, 120 and 100 wide. The
            // first gives 120. The second gives 120+30+120=270 and fits. The third would give
            // 270+30+100=400 and does not fit, so the row height plus a gap goes into height and a
            // new row starts at 100; usedWidth ends at 270. The lineWidth > 0 check keeps the
            // first label of a row in place even when it alone fills the row.
            if (lineWidth > 0 && lineWidth + mSpace + childWidth > maxWidth) {
                height += lineHeight + mSpace;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? mSpace : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row is added here because the loop only adds a row's height when the next row
        // starts. With no visible children this is just the vertical padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY keeps the given width. Otherwise the width is the widest row plus padding,
        // clipped to the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge of the content area in this view's own coordinates. Children are placed
        // relative to this view, so l is subtracted out.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Same cap as in onMeasure, so no label is laid out wider than a row.
            int childWidth = Math.min(child.getMeasuredWidth(), maxRight - getPaddingLeft());
            int childHeight = child.getMeasuredHeight();
            // left already includes the gap after the previous label, which mirrors the lineWidth
            // + mSpace test in onMeasure. A label at the start of a row is never moved down.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + mSpace;
                lineHeight = 0;
            }
            child.layout(left, top, left + childWidth, top + childHeight);
            left += childWidth + mSpace;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, truncated to 28.
     */
    private int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
