/*
 * Callback for an item long press, given the item's position.
 */
package com.valvatro.minisocodelibrary.controller;

/**
 * RecycleViewItem长按事件接口
 */
public interface OnRecycleViewItemLongClickListener {

    void onLongClickListener(int position);

}
