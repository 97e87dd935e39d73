/*
 * Runs a two-step inspection dialog: first the user picks a report result and marks failed items,
 * then a confirm press switches to an approval step. A second confirm press passes the report
 * result, the chosen failed-item labels and the approval result to ReportResultCallback. The
 * caller then calls submitDataSucceed() to show the finished view. The state field records which
 * step the shared confirm button serves. builder() must run before show() and the listener
 * setters, since it creates the dialog and finds every view.
 */
package com.valvatro.qualityassurancesystem.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvatro.minisocodelibrary.view.MyGridView;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.PopWindowGridViewAdapter;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;

import java.util.List;

/**
 * 快速报检，报检结果
 */

public class ReportResultAndAuditDialog {
    /**
     * REPORT_RESULT is the first step; APPROVAL_RESULT is the approval step entered from it.
     */
    private static final int REPORT_RESULT=0;
    private static final int APPROVAL_RESULT=1;
    private int state=REPORT_RESULT;
    private Dialog dialog;//对话框
    private Context context;
    private View view_report_result;//报检结果视图
    private View view_audit_succeed;//报检结果提交视图
    private View view_audit;//审批视图
    private ImageView iv_close;//关闭按钮
    private View closeView;
    private LineBreakLayout lbl_view;
    private TextView tv_check_report;//查看报告
    private TextView tv_go_back_main_page;//返回首页
    private TextView tv_title;
    private AppCompatImageView iv_back;//返回报检结果
    private MyGridView gv_report_result;//盛放报验结果的视图
    private MyGridView gv_approval_result;//审批结果显示的
    /**
     * Selections are kept in these beans' select flags, so the caller's lists reflect what the
     * user picked.
     */
    private List<PopWindowBean> mReportResultList;
    private List<PopWindowBean> mFailItemList;
    private List<PopWindowBean> mAuditList;
    private PopWindowGridViewAdapter mResultAdapter;//报检结果适配器
    private PopWindowGridViewAdapter mApprovalAdapter;//审批结果适配器
    private PopWindowBean mReportResultSelectData;//选中的报检结果数据
    private PopWindowBean mApprovalSelectData;//选中的审批结果数据
    private Button btn_comfirm;//确认按钮
    private ReportResultCallback callback;//回调函数

    /**
     * 构造函数
     */
    public ReportResultAndAuditDialog(Context context,List<PopWindowBean> list,List<PopWindowBean> failItemList,List<PopWindowBean> auditList){
        this.context=context;
        this.mReportResultList=list;
        this.mFailItemList=failItemList;
        this.mAuditList=auditList;
    }
    /**
     * 创建dialog
     */
    public ReportResultAndAuditDialog builder() {
        //创建view
        View view = LayoutInflater.from(context).inflate(R.layout.view_report_result_and_audit_dialog, null);
        iv_close=view.findViewById(R.id.iv_close);
        lbl_view=view.findViewById(R.id.lbl_view);
        tv_check_report=view.findViewById(R.id.tv_check_report);
        tv_go_back_main_page=view.findViewById(R.id.tv_go_back_main_page);
        tv_title=view.findViewById(R.id.tv_title);
        closeView=view.findViewById(R.id.view);
        view_report_result=view.findViewById(R.id.view_report_result);
        view_audit_succeed=view.findViewById(R.id.view_audit_succeed);
        view_audit=view.findViewById(R.id.view_audit);
        iv_back=view.findViewById(R.id.iv_back);
        gv_report_result=view.findViewById(R.id.gv_report_result);
        gv_approval_result=view.findViewById(R.id.gv_approval_result);
        btn_comfirm=view.findViewById(R.id.btn_comfirm);

        //对话框
        dialog = new Dialog(context, R.style.AlertDialogWithDefaultAnimationStyle);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setLisenter();

        // Adapters, labels and default selections are set up only when all three lists are given.
        if (mReportResultList!=null&&mFailItemList!=null&&mAuditList!=null){
            initAdapter();
            gv_report_result.setAdapter(mResultAdapter);
            gv_approval_result.setAdapter(mApprovalAdapter);
            lbl_view.setLables(mFailItemList,true);
            // Takes a pre-flagged bean as the default; if several are flagged, the last one wins,
            // e.g. flags at indexes 0 and 2 select index 2.
            for (int i=0;i<mReportResultList.size();i++){//获取默认选中的结果
                PopWindowBean bean=mReportResultList.get(i);
                if (bean.isSelect()){
                    mReportResultSelectData=bean;
                }
            }
            for (int i=0;i<mAuditList.size();i++){//获取默认选中的审批结果
                PopWindowBean bean=mAuditList.get(i);
                if (bean.isSelect()){
                    mApprovalSelectData=bean;
                }
            }
        }
        return this;
    }

    /**
     * 初始化
     */
    private void initAdapter() {
        // Keeps one report result flagged and remembers that bean for the approval step and the
        // callback.
        mResultAdapter=new PopWindowGridViewAdapter(context, mReportResultList, new PopWindowGridViewAdapter.popItemClickCallback() {
            @Override
            public void onClick(int position) {
                for (int i = 0; i < mReportResultList.size(); i++) {//报检结果
                    PopWindowBean bean=mReportResultList.get(i);
                    if (i==position){
                        bean.setSelect(true);
                        mReportResultSelectData=bean;
                    }else{
                    bean.setSelect(false);
                }
                }
                mResultAdapter.notifyDataSetChanged();
            }
        });
        // Same single-choice pattern for the approval grid, storing the bean that is later checked
        // in submitData().
        mApprovalAdapter=new PopWindowGridViewAdapter(context, mAuditList, new PopWindowGridViewAdapter.popItemClickCallback() {
            @Override
            public void onClick(int position) {
                for (int i = 0; i < mAuditList.size(); i++) {//审批结果
                    PopWindowBean bean=mAuditList.get(i);
                    if (i==position){
                        bean.setSelect(true);
                        mApprovalSelectData=bean;
                    }else{
                        bean.setSelect(false);
                    }
                }
                mApprovalAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 回到主页面
     */
    public ReportResultAndAuditDialog setGoToMainPageListener(final View.OnClickListener listener){
        // tv_go_back_main_page is assigned in builder(), so call this setter afterwards; the given
        // listener receives the clicked view.
        tv_go_back_main_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }

    /**
     * 查看报告单
     */
    public ReportResultAndAuditDialog setGoToListPageListener(final View.OnClickListener listener){
        // Also needs builder() to have run first, for the same reason as the main-page setter.
        tv_check_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }

    /**
     * 设置回调
     */
    public ReportResultAndAuditDialog setCallback(ReportResultCallback callback){
        this.callback=callback;
        return this;
    }

    /**
     * 监听
     */
    private void setLisenter() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the first step without clearing the approval choice;
                // goToApprovalView() clears it on the next confirm.
                view_report_result.setVisibility(View.VISIBLE);
                view_audit.setVisibility(View.GONE);
                tv_title.setText(context.getResources().getString(R.string.report_result));
                iv_back.setVisibility(View.INVISIBLE);
                state=REPORT_RESULT;
            }
        });
        //关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //报检成功后直接结束当前页面
                if (view_audit_succeed.getVisibility()==View.VISIBLE){
                    ((Activity)context).setResult(Activity.RESULT_OK);
                    ((Activity)context).finish();
                }
               dismiss();

            }
        });
        //确定
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One button serves both steps; after submitDataSucceed() the state stays
                // APPROVAL_RESULT, but the button is hidden.
                if (state==REPORT_RESULT){
                    goToApprovalView();

                }else if (state==APPROVAL_RESULT){
                    submitData();
                }
            }
        });
    }

    /**
     * 提交选中的数据
     */
    private void submitData() {
        // The approval choice is required; the report result was already checked before this step
        // could be reached.
        if (mApprovalSelectData==null){
            Toast.makeText(context, context.getResources().getString(R.string.please_choose_approval_result),Toast.LENGTH_SHORT).show();
            return;
        }
        if (callback!=null){
            // Failed items come from the label view's current selection at submit time, not from
            // mFailItemList.
            callback.getSelectDataCallback(mReportResultSelectData,lbl_view.getSelectedLables(),mApprovalSelectData);
        }
    }

    /**
     * 外面判断提交成功后，调用此方法
     */
    public void submitDataSucceed(){
        // Called by the owner once its own submission succeeds; only the success view remains,
        // with its report and home links.
        view_audit_succeed.setVisibility(View.VISIBLE);
        view_audit.setVisibility(View.GONE);
        view_report_result.setVisibility(View.GONE);
        btn_comfirm.setVisibility(View.INVISIBLE);
        iv_back.setVisibility(View.INVISIBLE);
        tv_title.setText(context.getResources().getString(R.string.is_finish));
    }

    /**
     * 去审批报验结果
     */
    private void goToApprovalView() {

        // Stays on the first step until a report result is chosen.
        if (mReportResultSelectData==null){
            Toast.makeText(context, context.getResources().getString(R.string.please_choose_report_result),Toast.LENGTH_SHORT).show();
            return;
        }
        view_report_result.setVisibility(View.GONE);
        view_audit.setVisibility(View.VISIBLE);
        state=APPROVAL_RESULT;
        iv_back.setVisibility(View.VISIBLE);
       tv_title.setText(context.getResources().getString(R.string.shenpi));
        //清空选中的数据
        mApprovalSelectData=null;
        for (PopWindowBean bean:mAuditList
             ) {
            bean.setSelect(false);
        }
        mApprovalAdapter.notifyDataSetChanged();

    }

    /**
     * 显示
     */
    public void show(){
        // Does nothing before builder(), since the dialog is created there.
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 消失
     */
    public void dismiss(){
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ReportResultCallback{
        void getSelectDataCallback(PopWindowBean reportResultSelectData,List<PopWindowBean> failItem,PopWindowBean auditResultSelectData);
    }
}
