// Stand-in for XPopup (not served): a popup that rises from the bottom of the screen, as wide as
// the screen, over a shadow.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
    }

    @Override
    protected void placeIn(FrameLayout container, View atView) {
        container.setBackgroundColor(SHADOW_COLOR);
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
