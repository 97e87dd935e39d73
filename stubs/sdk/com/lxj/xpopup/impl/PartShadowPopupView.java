// Stand-in for XPopup (not served): a popup that drops down from the bottom edge of the view it is
// attached to (or rises from its top edge when that view is in the lower half of the screen), as
// wide as the screen, with the shadow only over that side of the screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
    }

    @Override
    protected void placeIn(FrameLayout container, View atView) {
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int anchorTop = 0;
        int anchorBottom = 0;
        if (atView != null) {
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            anchorTop = location[1];
            anchorBottom = location[1] + atView.getHeight();
        }
        boolean above = atView != null && (anchorTop + anchorBottom) / 2 > screenHeight / 2;
        // The shadow covers only the side the popup opens to; the anchor stays uncovered.
        View shadow = new View(getContext());
        shadow.setBackgroundColor(SHADOW_COLOR);
        FrameLayout.LayoutParams shadowParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (above) {
            shadowParams.bottomMargin = screenHeight - anchorTop;
            params.gravity = Gravity.BOTTOM;
            params.bottomMargin = screenHeight - anchorTop;
        } else {
            shadowParams.topMargin = anchorBottom;
            params.topMargin = anchorBottom;
        }
        container.addView(shadow, shadowParams);
        container.addView(this, params);
    }
}
