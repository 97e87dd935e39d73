/*
 * Collects a failure reason, with optional pictures, and leaves the request work to the caller
 * through DialogCallback. builder() inflates the views, creates a dialog that cannot be cancelled,
 * and wires the listeners; setPicList() attaches the caller's list to a SelectPicAdapter grid, and
 * setOnTakePicOnClickCallback() sets who receives the clicks. Typing updates a character count,
 * and confirm hands over the trimmed reason without closing the dialog. show() refreshes the grid
 * first, so picture changes made while the dialog was hidden appear.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

/**
 * 验厂申请或报告审核不通过时填写原因的对话框，可附图片。图片的增删由调用方处理：点"添加"项回调
 * checkBeforeStartTakePic，点图片回调 deletePic，调用方改完列表后调 notificationPicView 刷新
 */
public class AuditApplyFailFeedbackDialog {

    private Context context;
    private Dialog dialog;
    private ImageView iv_close;
    private EditText et_reason;
    private TextView tv_now_num;
    private GridView rv_view;
    private Button btn_comfirm;
    private SelectPicAdapter selectPicAdapter;
    /**
     * Starts empty and is replaced by setPicList(); the grid click handler indexes into whichever
     * list is current.
     */
    private List<SelectPicBean> mPicList = new ArrayList<>();
    /**
     * Null until setOnTakePicOnClickCallback(); while null, grid taps are ignored and confirm only
     * checks that a reason was typed.
     */
    private DialogCallback mCall;

    /**
     * checkBeforeStartTakePic is called for the add slot, deletePic with the tapped grid position,
     * and confirmValue with the trimmed reason.
     */
    public interface DialogCallback {
        void checkBeforeStartTakePic();

        void confirmValue(String str);

        void deletePic(int position);
    }

    public AuditApplyFailFeedbackDialog(Context context) {
        this.context = context;
    }

    /**
     * Call once, before any setter. The picture grid stays hidden until setPicList is called.
     */
    public AuditApplyFailFeedbackDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_audit_apply_feedback_dialog, null);
        iv_close = view.findViewById(R.id.iv_close);
        et_reason = view.findViewById(R.id.et_reason);
        tv_now_num = view.findViewById(R.id.tv_now_num);
        rv_view = view.findViewById(R.id.rv_view);
        btn_comfirm = view.findViewById(R.id.btn_comfirm);
        rv_view.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        // Back key and outside touches do not close it; the close icon or dismiss() do.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        // Full screen width, with the height of its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLisenter();
        return this;
    }

    private void setLisenter() {
        // The tapped position indexes mPicList directly, so the adapter has to show the list
        // entries in the same order.
        rv_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCall == null) {
                    return;
                }
                // An entry with a path is a picture; the null-path entry is the "add" slot.
                if (mPicList.get(position).getPath() != null) {
                    mCall.deletePic(position);
                } else {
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
                // The count is the raw length, spaces included, not the trimmed length sent on
                // confirm; typing "ab " shows 3.
                tv_now_num.setText(String.valueOf(s.toString().length()));
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing here never calls the callback; the typed text and pictures stay for the
                // next show().
                dismiss();
            }
        });
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open; the caller dismisses it once the request succeeds.
                if (TextUtils.isEmpty(et_reason.getText().toString().trim())) {
                    Toast.makeText(context, context.getResources().getString(R.string.fail_reason_input), Toast.LENGTH_SHORT).show();
                } else if (mCall != null) {
                    mCall.confirmValue(et_reason.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Adopts the caller's list by reference, so the caller's later changes show after
     * notificationPicView().
     */
    public AuditApplyFailFeedbackDialog setPicList(List<SelectPicBean> list) {
        // Calling it again builds a new adapter for the new list.
        mPicList = list;
        selectPicAdapter = new SelectPicAdapter(context, mPicList);
        rv_view.setAdapter(selectPicAdapter);
        rv_view.setVisibility(View.VISIBLE);
        return this;
    }

    public AuditApplyFailFeedbackDialog setOnTakePicOnClickCallback(DialogCallback call) {
        mCall = call;
        return this;
    }

    /**
     * The grid redraws only when the adapter is notified, so the caller calls this after each
     * change to the list.
     */
    public void notificationPicView() {
        if (selectPicAdapter != null) {
            selectPicAdapter.notifyDataSetChanged();
        }
    }

    public void show() {
        if (dialog != null) {
            // Refreshing first picks up list changes made while the dialog was hidden.
            notificationPicView();
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
