package com.valvatro.minisocodelibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.valvatro.minisocodelibrary.R;

/**
 * 提示对话框：标题、一到两行内容、确定/取消按钮
 * 用法：new AlertDialog(context).builder().setTitle(..).setMsg(..).setPositiveButton(..).show();
 * 其它方法都要在 builder() 之后调用；没有设置的部分不显示。点击任一按钮先回调再关闭。
 */
public class AlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView tv_title;
    private TextView tv_msg;
    private TextView tv_msg2;
    private TextView tv_negative;
    private TextView tv_positive;
    private View view_button_line;
    private View view_buttons_line;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.lib_view_alert_dialog, null);
        tv_title = (TextView) view.findViewById(R.id.lib_tv_title);
        tv_msg = (TextView) view.findViewById(R.id.lib_tv_msg);
        tv_msg2 = (TextView) view.findViewById(R.id.lib_tv_msg2);
        tv_negative = (TextView) view.findViewById(R.id.lib_tv_negative);
        tv_positive = (TextView) view.findViewById(R.id.lib_tv_positive);
        view_button_line = view.findViewById(R.id.lib_view_button_line);
        view_buttons_line = view.findViewById(R.id.lib_view_buttons_line);
        tv_title.setVisibility(View.GONE);
        tv_msg.setVisibility(View.GONE);
        tv_msg2.setVisibility(View.GONE);
        tv_negative.setVisibility(View.GONE);
        tv_positive.setVisibility(View.GONE);
        updateButtonLines();

        dialog = new Dialog(context, R.style.lib_AlertDialogStyle);
        dialog.setContentView(view);
        // 宽度为屏幕宽度的 80%
        Point point = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        dialog.getWindow().setLayout((int) (point.x * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public AlertDialog setTitle(String title) {
        tv_title.setText(title);
        tv_title.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置内容，显示后也可以再调用来更新（如下载进度）
     */
    public AlertDialog setMsg(String msg) {
        tv_msg.setText(msg);
        tv_msg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 设置第二行内容，显示后也可以再调用来更新
     */
    public AlertDialog setMsg2(String msg) {
        tv_msg2.setText(msg);
        tv_msg2.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * @param cancelable 是否可以用返回键或点击外部关闭
     */
    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /**
     * @param listener 可为 null，此时只关闭对话框
     */
    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(tv_positive, text, listener);
        return this;
    }

    /**
     * @param color 按钮文字颜色
     */
    public AlertDialog setPositiveButton(String text, int color, View.OnClickListener listener) {
        tv_positive.setTextColor(color);
        return setPositiveButton(text, listener);
    }

    /**
     * @param listener 可为 null，此时只关闭对话框
     */
    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(tv_negative, text, listener);
        return this;
    }

    /**
     * @param color 按钮文字颜色
     */
    public AlertDialog setNegativeButton(String text, int color, View.OnClickListener listener) {
        tv_negative.setTextColor(color);
        return setNegativeButton(text, listener);
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        updateButtonLines();
    }

    /**
     * 有按钮时才显示按钮上方的分割线，两个按钮都有时才显示中间的竖线
     */
    private void updateButtonLines() {
        boolean hasNegative = tv_negative.getVisibility() == View.VISIBLE;
        boolean hasPositive = tv_positive.getVisibility() == View.VISIBLE;
        view_buttons_line.setVisibility(hasNegative || hasPositive ? View.VISIBLE : View.GONE);
        view_button_line.setVisibility(hasNegative && hasPositive ? View.VISIBLE : View.GONE);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

}
