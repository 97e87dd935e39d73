package com.valvatro.minisocodelibrary.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.R;

/**
 * 加载中对话框：转圈和一行提示
 * 用法：mLoadingController = new LoadingDialog().build(context).setCancle(false);
 * 之后 show()/dismiss() 可反复调用
 */
public class LoadingDialog {

    private Context context;
    private Dialog dialog;
    private TextView tv_msg;

    public LoadingDialog build(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.lib_view_loading_dialog, null);
        tv_msg = (TextView) view.findViewById(R.id.lib_tv_loading_msg);
        tv_msg.setText(R.string.loading_default_tip);
        dialog = new Dialog(context, R.style.lib_LoadingDialogStyle);
        dialog.setContentView(view);
        return this;
    }

    /**
     * @param cancle 是否可以用返回键关闭（点击外部不关闭）
     */
    public LoadingDialog setCancle(boolean cancle) {
        dialog.setCancelable(cancle);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    /**
     * 修改提示语，显示中也可以调用
     */
    public LoadingDialog setMsg(String msg) {
        tv_msg.setText(msg);
        return this;
    }

    public void show() {
        // 界面已关闭时不再显示
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

}
