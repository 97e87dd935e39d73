// Stand-in for XPopup (not served): the list popup of XPopup.asAttachList, a small list shown
// under (or above) the view it is attached to; the chosen item is called back and the popup closes.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {

    private final String[] mData;
    private final int[] mIconIds;
    private final OnSelectListener mListener;

    public AttachListPopupView(@NonNull Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        mData = data == null ? new String[0] : data;
        mIconIds = iconIds;
        mListener = listener;
        setBackgroundColor(Color.WHITE);
        setClickable(true);
    }

    @Override
    protected void initPopupContent() {
        int maxHeight = getResources().getDisplayMetrics().heightPixels / 2;
        // XPopup fills this popup with a RecyclerView from its own layout. This stub adds a plain
        // scrolling column of text rows instead.
        addView(ListPopupContent.build(getContext(), mData, mIconIds, -1, maxHeight,
                new ListPopupContent.OnRowClickListener() {
                    @Override
                    public void onRowClick(int position, String text) {
                        dismiss();
                        if (mListener != null) {
                            mListener.onSelect(position, text);
                        }
                    }
                }));
    }

    @Override
    protected void placeIn(FrameLayout container, View atView) {
        // No shadow: the screen stays as it is around the small list.
        container.setBackgroundColor(Color.TRANSPARENT);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST));
        int width = Math.max(getMeasuredWidth(), ListPopupContent.dp(getContext(), 120));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            params.leftMargin = Math.max(0, Math.min(location[0], screenWidth - width));
            int below = location[1] + atView.getHeight();
            if (below + getMeasuredHeight() > screenHeight) {
                params.topMargin = Math.max(0, location[1] - getMeasuredHeight());
            } else {
                params.topMargin = below;
            }
        }
        container.addView(this, params);
    }
}
