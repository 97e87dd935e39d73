/*
 * Tracks paging for a SmartRefreshLayout: the current page, the total item count, and whether a
 * refresh or a load-more is running. Callers set the flags when a request starts, then end it with
 * stopGetData or stopFailedGetData, and setTotalSize turns load-more on or off.
 */
package com.valvatro.minisocodelibrary.controller;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 刷新事件
 * 使用时需要导入 SmartRefreshLayout 依赖
 */
public class SmartRefreshController {

    private SmartRefreshLayout mRefreshLayout;
    private int currentPage;
    private int totalSize;
    private boolean isRefresh;
    private boolean isLoad;

    public SmartRefreshController(SmartRefreshLayout refreshLayout){
        this.mRefreshLayout = refreshLayout;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    /**
     * Ends only the action whose flag is set and clears that flag, passing the result to the
     * layout; with both flags set, both end.
     */
    public void stopGetData(boolean refreshSucceed){
        if(isRefresh){
            isRefresh = false;
            mRefreshLayout.finishRefresh(refreshSucceed);
        }
        if(isLoad){
            isLoad = false;
            mRefreshLayout.finishLoadMore(refreshSucceed);
        }
    }

    /**
     * Ends a failed request. A failed load-more had advanced the page, so the page steps back to
     * the last one loaded.
     */
    public void stopFailedGetData() {
        if (isLoad) {
            currentPage--;
        }
        stopGetData(false);
    }

    /**
     * 设置总数据数
     * @param totalSize
     * @param pageSize  一页得数据数
     */
    public void setTotalSize(int totalSize, int pageSize) {
        this.totalSize = totalSize;
        // Compares the total with a single page: total 25 with page size 10 enables load-more,
        // while total 10 with page size 10 disables it and marks no more data.
        if(totalSize > pageSize){
            mRefreshLayout.setEnableAutoLoadMore(true);
            mRefreshLayout.setEnableLoadMore(true);
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
            mRefreshLayout.setNoMoreData(false);
        }else{
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.finishLoadMoreWithNoMoreData();
            mRefreshLayout.setNoMoreData(true);
            mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        }
    }
}
