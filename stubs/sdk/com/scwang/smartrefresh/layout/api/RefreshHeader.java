// Stand-in for SmartRefreshLayout 1.x (not served): a header view that the refresh layout shows
// above its content while the user pulls down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    @NonNull
    View getView();

    /**
     * Called by the layout whenever its state changes, so the header can show it.
     */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
