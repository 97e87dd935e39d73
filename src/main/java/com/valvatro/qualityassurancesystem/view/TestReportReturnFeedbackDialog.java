/*
 * Shows a non-cancelable, full-width dialog where the user types a reason and attaches pictures
 * through a grid, then switches the same dialog to a result screen. builder() must run first: it
 * inflates the layout, fills every view field, creates the Dialog and attaches the listeners that
 * the other methods rely on. setPicList gives the grid adapter the caller's own list object, so
 * removals made here are seen by the caller, and items the caller adds appear after
 * notificationPicView() or show(). The DialogCallback is asked to start picture taking when the
 * empty slot is tapped, and it receives the trimmed reason on confirm.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.SelectPicAdapter;
import com.valvatro.qualityassurancesystem.bean.SelectPicBean;

import java.util.ArrayList;
import java.util.List;

public class TestReportReturnFeedbackDialog {

    private Context context;
    private Dialog dialog;
    private ImageView iv_close;
    private ImageView iv_back;
    private View closeView;
    private EditText et_reason;
    private TextView tv_value;
    private TextView tv_go_back_main_page;
    private TextView tv_check_apply;
    private TextView tv_now_num;
    private GridView rv_view;
    private Button btn_comfirm;
    private SelectPicAdapter selectPicAdapter;
    private TextView tv_title;
    private View view_1;
    private View view_2;
    /**
     * Replaced by the list passed to the first setPicList call; an entry whose path is null is the
     * empty slot that starts picture taking.
     */
    private List<SelectPicBean> mPicList = new ArrayList<>();
    private DialogCallback mCall;

    /**
     * Implemented by the host: checkBeforeStartTakePic runs when the empty grid slot is tapped,
     * and confirmValue runs when confirm is pressed with a non-empty reason.
     */
    public interface DialogCallback {
        void checkBeforeStartTakePic();
        void confirmValue(String str);
    }

    public TestReportReturnFeedbackDialog(Context activity) {
        this.context = activity;
    }

    /**
     * Returns this so the setters can be chained; until it has run, the view fields and dialog are
     * null.
     */
    public TestReportReturnFeedbackDialog builder() {
        // 获取LayoutInflater对象
        View view = LayoutInflater.from(context).inflate(R.layout.view_test_report_feedback_dialog, null);
        // 获取自定义Dialog布局中的控件
        iv_close = view.findViewById(R.id.iv_close);
        iv_back = view.findViewById(R.id.iv_back);
        closeView = view.findViewById(R.id.view);
        et_reason = view.findViewById(R.id.et_reason);
        tv_go_back_main_page = view.findViewById(R.id.tv_go_back_main_page);
        tv_check_apply = view.findViewById(R.id.tv_check_apply);
        tv_now_num = view.findViewById(R.id.tv_now_num);
        tv_value = view.findViewById(R.id.tv_value);
        view_1 = view.findViewById(R.id.view_1);
        view_2 = view.findViewById(R.id.view_2);
        tv_title = view.findViewById(R.id.tv_title);
        rv_view = view.findViewById(R.id.rv_view);
        btn_comfirm = view.findViewById(R.id.btn_comfirm);
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        // Back presses and outside touches do not close the dialog; only the close and back icons
        // or dismiss() do.
        dialog.setCancelable(false);
        dialog.setContentView(view);

        // 调整dialog背景大小
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        setLisenter();
        return this;
    }

    private void setLisenter() {
        rv_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped picture is removed, and one empty slot is appended at the end when
                // needed: [A, B, C] with B tapped becomes [A, C], whose last item has a path, so
                // it grows to [A, C, empty]; [A, empty] with A tapped becomes [empty] and gets
                // nothing added.
                if (mPicList.get(position).getPath() != null) {
                    mPicList.remove(position);
                    int liveCount = mPicList.size();
                    if (mPicList.size() != 0 && mPicList.get(liveCount - 1).getPath() != null) {
                        mPicList.add(SelectPicBean.makeDefaultBean());
                    } else if (mPicList.size() == 0) {
                        mPicList.add(SelectPicBean.makeDefaultBean());
                    }
                    for (int i = 0; i < mPicList.size(); i++) {
                        if (mPicList.get(i).getPath() != null) {
                            Log.d("msg", "删除完后List: " + i + "项：" + mPicList.get(i).getPath());
                        } else {
                            Log.d("msg", "删除完后List: " + i + "项：" + "是null");
                        }
                    }
                    // The adapter holds this same list object, so this redraws the grid with the
                    // changes above.
                    selectPicAdapter.notifyDataSetChanged();
                } else {
                    // A null path marks the empty slot, so the host decides whether and how to add
                    // a picture.
                    mCall.checkBeforeStartTakePic();
                }
            }
        });

        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length of the untrimmed text, so spaces are counted.
                tv_now_num.setText(String.valueOf(s.toString().length()));
            }
        });
        //关闭按钮和返回按钮都关闭dialog
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only text passes this check and reaches confirmValue as an empty
                // string after trim().
                if (TextUtils.isEmpty(et_reason.getText())){
                    Toast.makeText(context, context.getResources().getString(R.string.fail_reason_input), Toast.LENGTH_SHORT).show();
                }else {
                    mCall.confirmValue(et_reason.getText().toString().trim());
                }
            }
        });
    }

    public TestReportReturnFeedbackDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
        return this;
    }

    /**
     * Switches to the return result: view_2 replaces view_1, back and confirm are hidden but keep
     * their space, and the two navigation links appear while the close icon stays.
     */
    public void returnReportSucceed() {

        view_1.setVisibility(View.GONE);
        view_2.setVisibility(View.VISIBLE);
        iv_back.setVisibility(View.INVISIBLE);
        btn_comfirm.setVisibility(View.INVISIBLE);
        tv_go_back_main_page.setVisibility(View.VISIBLE);
        tv_check_apply.setVisibility(View.VISIBLE);
        tv_value.setText(context.getResources().getString(R.string.return_succeed_to_third_orgainization));
        tv_title.setText(context.getResources().getString(R.string.return_report));
    }

    /**
     * Switches to the correction result without navigation links; close and back are both hidden,
     * so with the dialog not cancelable only the caller's dismiss() closes it.
     */
    public void confirmReportSucceed() {

        view_1.setVisibility(View.GONE);
        view_2.setVisibility(View.VISIBLE);
        iv_close.setVisibility(View.INVISIBLE);
        tv_go_back_main_page.setVisibility(View.GONE);
        tv_check_apply.setVisibility(View.GONE);
        btn_comfirm.setVisibility(View.INVISIBLE);
        tv_value.setText(context.getResources().getString(R.string.check_report_submit_succeed));
        tv_title.setText(context.getResources().getString(R.string.correct_report));
        iv_back.setVisibility(View.INVISIBLE);
    }

    public void notificationPicView() {

        if (selectPicAdapter != null) {
            selectPicAdapter.notifyDataSetChanged();
        }
    }


    public TestReportReturnFeedbackDialog setGoToMainPageListener(final View.OnClickListener listener) {
        tv_go_back_main_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public TestReportReturnFeedbackDialog setGoToListPageListener(final View.OnClickListener listener) {
        tv_check_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public TestReportReturnFeedbackDialog setOnTakePicOnClickCallback(DialogCallback call) {
        mCall = call;
        return this;
    }

    /**
     * Only the first call stores the list and creates the adapter; later calls keep that first
     * list and just refresh the grid.
     */
    public TestReportReturnFeedbackDialog setPicList(List<SelectPicBean> list) {
        if (selectPicAdapter == null) {
            mPicList = list;
            selectPicAdapter = new SelectPicAdapter(context, mPicList);
            rv_view.setAdapter(selectPicAdapter);
        }
        if (dialog != null) {
            selectPicAdapter.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Refreshes the grid before showing so list changes made while hidden are drawn; does nothing
     * before builder().
     */
    public void show() {
        if (dialog != null) {
            Log.d("msg", "展示的时候有几张图片呢: " + mPicList.size());
            if (selectPicAdapter != null) {
                selectPicAdapter.notifyDataSetChanged();
            }
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {

            dialog.dismiss();
        }
    }
}
