// Stand-in for XPopup (not served): the list popup of XPopup.asBottomList, a title over a list that
// rises from the bottom of the screen, with the checked item ticked; the chosen item is called back
// and the popup closes.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class BottomListPopupView extends BottomPopupView {

    private final String mTitle;
    private final String[] mData;
    private final int[] mIconIds;
    private final int mCheckedPosition;
    private final OnSelectListener mListener;

    public BottomListPopupView(@NonNull Context context, String title, String[] data, int[] iconIds,
                               int checkedPosition, OnSelectListener listener) {
        super(context);
        mTitle = title;
        mData = data == null ? new String[0] : data;
        mIconIds = iconIds;
        mCheckedPosition = checkedPosition;
        mListener = listener;
    }

    @Override
    protected void initPopupContent() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        if (mTitle != null && mTitle.length() > 0) {
            TextView title = new TextView(getContext());
            title.setText(mTitle);
            title.setTextSize(16);
            title.setTextColor(Color.BLACK);
            title.setGravity(Gravity.CENTER);
            int pad = ListPopupContent.dp(getContext(), 14);
            title.setPadding(pad, pad, pad, pad);
            column.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int maxHeight = getResources().getDisplayMetrics().heightPixels * 2 / 3;
        // XPopup lists these items in a RecyclerView from its own layout. This stub uses plain
        // text rows and marks the checked one with a tick character.
        column.addView(ListPopupContent.build(getContext(), mData, mIconIds, mCheckedPosition, maxHeight,
                new ListPopupContent.OnRowClickListener() {
                    @Override
                    public void onRowClick(int position, String text) {
                        dismiss();
                        if (mListener != null) {
                            mListener.onSelect(position, text);
                        }
                    }
                }), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(column);
    }
}
