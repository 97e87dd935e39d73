// Stand-in for SmartRefreshLayout 1.x (not served): a footer view that the refresh layout shows
// below its content while the user pulls up and while it loads more.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    @NonNull
    View getView();

    /**
     * Called by the layout whenever its state changes, so the footer can show it.
     */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /**
     * Tells the footer whether all data has been loaded. Returns true if the footer shows it.
     */
    boolean setNoMoreData(boolean noMoreData);
}
