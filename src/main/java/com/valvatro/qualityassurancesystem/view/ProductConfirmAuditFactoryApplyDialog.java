/*
 * Shows a non-cancelable dialog in which the user picks one rejection category from a grid and may
 * type a message. The grid's single selection is tracked both as an index and as each bean's
 * select flag. The confirm button hands the chosen bean's type and the text to a SelectCallback.
 * Call builder() before show(), isShowing() or any click, because it creates the dialog and every
 * view field. setList() may run before or after builder(), since it refills the list object the
 * adapter already holds, and show() refreshes the grid.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.view.MyGridView;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.PopWindowGridViewAdapter;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品确认审核，申请驳回失败条目
 */
public class ProductConfirmAuditFactoryApplyDialog implements PopWindowGridViewAdapter.popItemClickCallback{
    private Dialog dialog;//对话框
    private Context mContext;
    private MyGridView gv_category;//选择驳回条目
    private PopWindowGridViewAdapter mGridViewAdapter;
    /**
     * The adapter gets this exact list object in builder(), so the field is never reassigned; only
     * its contents change.
     */
    private List<PopWindowBean> mList=new ArrayList<>();
    private ImageView iv_close;
    private View dismissView;//消失
    private EditText et_msg;
    private TextView tv_now_num;
    private Button btn_comfirm;
    /**
     * Index into mList of the chosen category; -1 means none, and the confirm button then only
     * shows a toast.
     */
    private int mSelectWhichPostion=-1;
    private SelectCallback callback;
    public ProductConfirmAuditFactoryApplyDialog(Context context) {
        this.mContext = context;
    }
    /**
     * 创建dialog
     */
    public ProductConfirmAuditFactoryApplyDialog builder() {
        //创建view
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_audit_factory_apply_product_dialog, null);
        // Every view field is assigned here, so listeners and show() depend on builder() having
        // run first.
        iv_close=view.findViewById(R.id.iv_close);
        gv_category=view.findViewById(R.id.gv_category);
        et_msg=view.findViewById(R.id.et_msg);
        tv_now_num=view.findViewById(R.id.tv_now_num);
        btn_comfirm=view.findViewById(R.id.btn_comfirm);
        dismissView=view.findViewById(R.id.view);

        //初始化适配器，并监听
        mGridViewAdapter=new PopWindowGridViewAdapter(mContext,mList,this);
        gv_category.setAdapter(mGridViewAdapter);

        //对话框
        dialog = new Dialog(mContext, R.style.AlertDialogWithDefaultAnimationStyle);
        // Back and outside touches do not close the dialog; only the close icon, the dismissView
        // area or a caller's dismiss() do.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        setListener();
        return this;
    }

    /**
     * 监听事件
     */
    private void setListener() {
        //关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //消失
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //输入字数统计
        et_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live character count, e.g. typing "abc" sets the counter to 3.
                tv_now_num.setText(s.toString().length()+"");

            }
        });
        //确定
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectWhichPostion==-1){
                    Toast.makeText(mContext, ContextResouceUils.getStringFromResource(mContext, R.string.please_select_category),Toast.LENGTH_SHORT).show();
                    return;
                }
                if (callback!=null){
                    // The first argument is the chosen bean's type and the second the typed text;
                    // the dialog stays open, so the receiver decides whether to dismiss it.
                    callback.selectWhich(mList.get(mSelectWhichPostion).getType(),et_msg.getText().toString());
                }

            }
        });

    }

    public ProductConfirmAuditFactoryApplyDialog setCallback(SelectCallback callback){
        this.callback=callback;
        return this;
    }

    /**
     * 设置类型集合
     */
    public ProductConfirmAuditFactoryApplyDialog setList(List<PopWindowBean> list){
        // Refills the list the adapter already holds instead of replacing it. The chosen index is
        // reset, so a new choice is needed.
        mSelectWhichPostion=-1;
        mList.clear();
        mList.addAll(list);
        return this;
    }

    /**
     * 判断dialog是否正在显示
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * dialog消失
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * dialog显示
     */
    public void show() {
        if (dialog != null) {
            // Refreshing first makes rows added by setList() after builder() appear.
            mGridViewAdapter.notifyDataSetChanged();
            dialog.show();
        }

    }

    @Override
    public void onClick(int position) {
        // Keeps exactly one bean flagged, e.g. with three items and a click on position 1 the
        // flags become false, true, false.
        mSelectWhichPostion=position;
        for (int i=0;i<mList.size();i++){
            PopWindowBean bean=mList.get(i);
            if (i==position){
                bean.setSelect(true);
            }else {
                bean.setSelect(false);
            }
        }
        mGridViewAdapter.notifyDataSetChanged();
    }

    public interface SelectCallback{
        void selectWhich(String message,String msg);
    }
}
