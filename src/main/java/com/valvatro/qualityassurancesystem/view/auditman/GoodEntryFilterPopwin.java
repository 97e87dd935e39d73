/*
 * Shows a bottom-sheet popup whose body is popwin_bottom_ins_task, holding a list of TaskListBean
 * items in an InsTaskPopwinRecycleView. The constructor registers this view with an XPopup builder
 * and then binds rvw_list. show delegates to that builder, refreshData forwards non-empty lists to
 * rvw_list, and dismiss also hides the soft keyboard.
 */
package com.valvatro.qualityassurancesystem.view.auditman;

import android.content.Context;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.bean.TaskListBean;
import com.valvatro.qualityassurancesystem.utils.ListUtils;
import com.valvatro.qualityassurancesystem.utils.UIUtils;

import java.util.List;

public class GoodEntryFilterPopwin extends BottomPopupView {
    @BindView(R.id.rvw_list)
    InsTaskPopwinRecycleView rvw_list;
    private XPopup builder;

    public GoodEntryFilterPopwin(@NonNull Context context) {
        super(context);
        builder = XPopup.get(context);
        // asCustom makes this view the content that builder.show will display.
        builder.asCustom(this);
        // Binding runs after asCustom. ButterKnife fills rvw_list through
        // GoodEntryFilterPopwin_ViewBinding.
        ButterKnife.bind(this);
    }

    public void refreshData(List<TaskListBean> beans) {
        // An empty list, as judged by ListUtils.isEmptyList, returns early. The items already
        // shown stay in place.
        if (ListUtils.isEmptyList(beans)) {
            return;
        }
        rvw_list.refreshData(beans);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The soft keyboard is hidden after the popup's own dismiss has run.
        UIUtils.hideSoftInput(this);
    }

    public void show() {
        builder.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwin_bottom_ins_task;
    }
}
