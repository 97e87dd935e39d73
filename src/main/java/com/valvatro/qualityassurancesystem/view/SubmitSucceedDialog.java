/*
 * Displays a non-cancelable, full-width success dialog with a message, two action texts whose
 * handlers the caller supplies, and close controls. builder inflates the layout and looks up the
 * views. It must run before any setter, because setTipValue, setOnDismissListener and the action
 * setters use those views or the dialog directly. The close icon finishes the hosting activity
 * with result -1. The back icon only dismisses. The view with id view dismisses only after
 * setCloseWindow(true).
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.R;

public class SubmitSucceedDialog {
    private Context context;
    private Dialog dialog;
    private ImageView iv_close;
    private ImageView iv_back;
    private View closeView;
    private TextView tv_value;
    private TextView tv_go_back_main_page;
    private TextView tv_check_apply;
    /**
     * Defaults to false, so taps on closeView are ignored until setCloseWindow(true) is called.
     */
    private boolean cancle;
    private View view_2;
    private TextView tv_title;

    public SubmitSucceedDialog(Context context) {
        this.context = context;
    }

    public SubmitSucceedDialog builder() {
        final View view = LayoutInflater.from(context).inflate(R.layout.view_submit_succeed_dialog, null);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        closeView = view.findViewById(R.id.view);
        tv_value = (TextView) view.findViewById(R.id.tv_value);
        tv_go_back_main_page = (TextView) view.findViewById(R.id.tv_go_back_main_page);
        tv_check_apply = (TextView) view.findViewById(R.id.tv_check_apply);
        view_2 = view.findViewById(R.id.view_2);
        tv_title = (TextView) view.findViewById(R.id.tv_title);


        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setLisenter();
        return this;
    }

    private void setLisenter() {
        // Casts context to Activity, so the dialog must be built with an Activity context. It sets
        // result -1, which is Activity.RESULT_OK, and finishes the activity before dismissing.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).setResult(-1);
                ((Activity) context).finish();
                dismiss();

            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read at tap time, so setCloseWindow works whether it is called
                // before or after builder.
                if (cancle) {
                    dismiss();
                }

            }
        });
    }

    public SubmitSucceedDialog setCloseWindow(boolean cancle) {
        this.cancle = cancle;
        return this;
    }

    public SubmitSucceedDialog setTipValue(String tipValue) {
        tv_value.setText(tipValue);
        return this;
    }

    public SubmitSucceedDialog setOnDismissListener(DialogInterface.OnDismissListener setOnDismissListener) {
        dialog.setOnDismissListener(setOnDismissListener);
        return this;
    }

    /**
     * This one-argument form dismisses after running the listener. The text-setting form below
     * leaves dismissal to the listener. Each call replaces the previous handler on that view.
     */
    public SubmitSucceedDialog setGoToMainPageListener(final View.OnClickListener listener) {
        tv_go_back_main_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dismiss();
            }
        });
        return this;
    }

    public SubmitSucceedDialog setGoToMainPageListener(String str, final View.OnClickListener listener) {
        tv_go_back_main_page.setText(str);
        tv_go_back_main_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }

    /**
     * Neither list-page variant dismisses the dialog after running the listener.
     */
    public SubmitSucceedDialog setGoToListPageListener(final View.OnClickListener listener) {
        tv_check_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public SubmitSucceedDialog setGoToListPageListener(String str, final View.OnClickListener listener) {
        tv_check_apply.setText(str);
        tv_check_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }


    /**
     * Both show and dismiss do nothing until builder has created the dialog.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
