// Stand-in for XPopup (not served): the rows of a list popup, one text per item (with its icon if
// given, and a tick on the checked one) in a scrolling column; a tap calls back the chosen row.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

class ListPopupContent {

    interface OnRowClickListener {
        void onRowClick(int position, String text);
    }

    static final int CHECKED_COLOR = Color.rgb(0x1E, 0x88, 0xE5);

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    static View build(Context context, String[] data, int[] iconIds, int checkedPosition,
                      final int maxHeight, final OnRowClickListener listener) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int padH = dp(context, 16);
        int padV = dp(context, 12);
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            final String text = data[i];
            TextView row = new TextView(context);
            row.setText(i == checkedPosition ? text + "  \u2713" : text);
            row.setTextSize(15);
            row.setTextColor(i == checkedPosition ? CHECKED_COLOR : Color.rgb(0x33, 0x33, 0x33));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padH, padV, padH, padV);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(dp(context, 8));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRowClick(position, text);
                }
            });
            column.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ScrollView scroll = new ScrollView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
            }
        };
        scroll.addView(column);
        return scroll;
    }
}
