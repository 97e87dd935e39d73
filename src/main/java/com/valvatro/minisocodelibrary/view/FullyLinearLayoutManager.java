package com.valvatro.minisocodelibrary.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 竖向 LinearLayoutManager，用于嵌套在 ScrollView / ViewPager 等里面的列表：
 * RecyclerView 高度为 wrap_content 时，自动测量（LinearLayoutManager 默认开启）会量出全部子项的高度
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

}
