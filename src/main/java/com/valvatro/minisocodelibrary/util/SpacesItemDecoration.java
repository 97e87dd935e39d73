/*
 * Adds a fixed pixel gap after every list item except the last, either below each item or to its
 * right, according to the orientation flag.
 */
package com.valvatro.minisocodelibrary.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 列表项之间的间距，最后一项后面不留
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private boolean vertical;

    /**
     * @param space    间距 px
     * @param vertical 竖向列表为 true（间距加在下方），横向列表为 false（间距加在右侧）
     */
    public SpacesItemDecoration(int space, boolean vertical) {
        this.space = space;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION occurs while a view is being removed. For a list of 3 items, positions 0 and
        // 1 get the gap and position 2 gets none, so no gap trails the list.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            return;
        }
        if (vertical) {
            outRect.bottom = space;
        } else {
            outRect.right = space;
        }
    }

}
