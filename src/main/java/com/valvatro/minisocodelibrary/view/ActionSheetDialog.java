/*
 * Builds a bottom-anchored, full-width dialog from a layout holding an optional title, a container
 * of option rows and a cancel row. builder() must run first: it inflates the views and creates the
 * Dialog that setTitle, addSheetItem and show all use, so calling them before it throws
 * NullPointerException. Each added row reports its index to the listener, and every row, like
 * cancel, then dismisses the dialog.
 */
package com.valvatro.minisocodelibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.R;

/**
 * 底部弹出的选项列表，最下面是取消
 * 用法：new ActionSheetDialog(context).builder().setTitle(..).addSheetItem(..).show();
 */
public class ActionSheetDialog {

    private Context context;
    private Dialog dialog;
    private TextView tv_title;
    private LinearLayout ll_items;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling builder() again makes a new view and Dialog and drops any items added before.
     */
    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.lib_view_action_sheet, null);
        tv_title = (TextView) view.findViewById(R.id.lib_tv_sheet_title);
        ll_items = (LinearLayout) view.findViewById(R.id.lib_ll_sheet_items);
        // The cancel row only dismisses; no listener hears about it.
        view.findViewById(R.id.lib_tv_sheet_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.lib_ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Bottom gravity with MATCH_PARENT width makes the sheet span the screen width at the
        // bottom, sized to its contents.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    /**
     * Setting a title forces the title view visible.
     */
    public ActionSheetDialog setTitle(String title) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 添加一个选项
     * @param text     选项文字
     * @param color    文字颜色，为 null 时用默认颜色
     * @param listener 点击回调，which 为选项序号（从 0 开始）；回调后关闭
     */
    public ActionSheetDialog addSheetItem(String text, Integer color, final OnSheetItemClickListener listener) {
        // The index is the number of rows present before this one, so items are numbered 0, 1, 2
        // in the order they were added; the third added item reports 2.
        final int which = ll_items.getChildCount();
        TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.lib_item_action_sheet, ll_items, false);
        item.setText(text);
        if (color != null) {
            item.setTextColor(color);
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismissal, so it sees the dialog still showing; a null
                // listener just closes the sheet.
                if (listener != null) {
                    listener.onClick(which);
                }
                dialog.dismiss();
            }
        });
        ll_items.addView(item);
        return this;
    }

    /**
     * show() only displays the Dialog that builder() created, so builder() must have been called
     * first.
     */
    public void show() {
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

}
