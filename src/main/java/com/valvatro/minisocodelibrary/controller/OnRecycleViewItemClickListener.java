/*
 * Callback for an item click, given the item's position.
 */
package com.valvatro.minisocodelibrary.controller;

/**
 * RecycleView的Item点击事件接口
 */
public interface OnRecycleViewItemClickListener {

    void onItemClick(int position);

}
