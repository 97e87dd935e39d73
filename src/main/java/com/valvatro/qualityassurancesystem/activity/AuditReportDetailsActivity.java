/*
 * Shows a list of test reports handed in by the caller and lets the user do several things with
 * them: bind SKUs to each report, audit every bound SKU (result, failed items, acceptance), open
 * the report file and submit all audits at once. startActivity packs the apply id, the reports and
 * the SKU list into the Intent, and onCreate reads them back into mReportList and applySkuList.
 * The adapter, the dialogs and the submit step all share those lists. Dialog callbacks change the
 * beans in place and call notifyDataSetChanged to redraw. Submitting checks every report, builds
 * one JSON body and sends it with this activity as the network callback. Opening a file uses the
 * cache directory first and otherwise downloads it, and the download callbacks are posted to the
 * main thread.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.FileDownLoadCallback;
import com.valvatro.minisocodelibrary.controller.FileDownloadAsyncTask;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.FileUtils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.activity.quailtymanager.QualityManagerMainActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.AuditReportShowBean;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;
import com.valvatro.qualityassurancesystem.bean.TestReportDetailBean;
import com.valvatro.qualityassurancesystem.model.detection.impl.SubmitAduitReportImpl;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.utils.OpenFileUtils;
import com.valvatro.qualityassurancesystem.view.ReportResultAndAuditDialog;
import com.valvatro.qualityassurancesystem.view.SelectReportDialog;
import com.valvatro.qualityassurancesystem.view.SelectSKUDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Acts as the network callback for the submit request and as the download callback for report
 * files, so both kinds of results come back into this activity.
 */
public class AuditReportDetailsActivity  extends QMBaseActivity
        implements NetworkConnectCallback<BaseBean>,FileDownLoadCallback {

    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindString(R.string.report)
    String report;
    @BindView(R.id.els_view)
    ExpandableListView els_view;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    /**
     * Intent extra keys. SUBMIT_DATA_KEY is public because the same key carries the report list in
     * the launch Intent and in the result Intent from returnToReport.
     */
    private final static String APPLY_ID="APPLY_ID";
    private final static String APPLY_TYPE="APPLY_TYPE";
    public final static String SUBMIT_DATA_KEY="submit_data";
    private final static String SKU_LIST_KEY="sku_list";
    private final static int RANDOM_REPORT=1;//抽检报告
    /**
     * Acceptance codes stored as PopWindowBean types in the audit dialog and sent as
     * checkGoodsStatus by sbumitData.
     */
    private final static int NO_ACCEPT=2;//不接收
    private final static int SPECIAL_ACCEPT=3;//特采接收
    private final static int ACCEPT=1;//无条件接收
    /**
     * Request tag given to SubmitAduitReportImpl; onSuceed only reacts when the returned tag
     * equals it.
     */
    private final static String SUBMIT_REPORT="submit_report";
    private final static int SUPPLIER_REPORT=0;//供应商报告
    /**
     * Report result codes used as PopWindowBean types in the audit dialog and sent as reportStatus
     * by sbumitData.
     */
    private final static int REPORT_REFERENCE=2;//限制
    private final static int REPORT_OTHER=3;//斜杆
    private final static int REPORT_NO_PASS=0;//不合格
    private final static int REPORT_PASS=1;//合格
    private SelectReportDialog selectReportDialog;
    /**
     * Holds the reports shown as groups. Each report's getList() holds its bound SKUs as children,
     * and the audit results are written straight into those SKU beans.
     */
    private List<AuditReportShowBean> mReportList=new ArrayList<>();
    /**
     * The SKUs of the application that can be bound. Their isSelect flags are set by
     * SelectSKUDialog and cleared again once read.
     */
    private List<TestReportDetailBean.DataBean.ApplySkuListBean> applySkuList=new ArrayList<>();
    private FileDownloadAsyncTask fileDownloadAsyncTask;
    private MyAdapter myAdapter;
    private String mAppId;
    private int mApplyType;//申请类型
    private Context mContext;
    /**
     * Shared by auditDialogshow, which replaces it on each audit, and onSuceed, which reuses it if
     * it is already set.
     */
    private ReportResultAndAuditDialog mReportResultAndAuditDialog;//审核检测报告界面
    /**
     * Created while the activity is built on the main thread, so runnables posted to it run on the
     * UI thread.
     */
    private Handler mHandler=new Handler();

    public AuditReportDetailsActivity() {
    }
    /**
     * Launches with request code 2. Both lists are cast to Serializable, so the caller must pass a
     * serializable List implementation such as ArrayList, or the cast fails at runtime.
     */
    public static void startActivity(Activity activity,String id,List<AuditReportShowBean> submitData,List<TestReportDetailBean.DataBean.ApplySkuListBean> applySkuList,int applyType){
        Intent intent=new Intent(activity, AuditReportDetailsActivity.class);
        intent.putExtra(SUBMIT_DATA_KEY, (Serializable)submitData);
        intent.putExtra(APPLY_ID,id);
        intent.putExtra(SKU_LIST_KEY,(Serializable)applySkuList);
        intent.putExtra(APPLY_TYPE,applyType);
       activity.startActivityForResult(intent,2);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setStatuesColor(this, getResources().getColor(R.color.app_bg), true);
        setContentView(R.layout.activity_audit_report_details);
        // Must follow setContentView, because the bound views are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        //获取数据
        mAppId=getIntent().getStringExtra(APPLY_ID);
        mApplyType=getIntent().getIntExtra(APPLY_TYPE,0);
        // These replace the empty lists from the field initializers. The caller must supply both
        // extras, because a missing extra leaves the field null and the adapter reads mReportList
        // right away.
        mReportList=(List<AuditReportShowBean>)getIntent().getSerializableExtra(SUBMIT_DATA_KEY);
        applySkuList=(List<TestReportDetailBean.DataBean.ApplySkuListBean>)getIntent().getSerializableExtra(SKU_LIST_KEY);
        //初始化UI
        iv_right.setImageResource(R.mipmap.ic_pdf_gray);
        iv_right.setVisibility(View.VISIBLE);
        tv_middle.setText(getResources().getString(R.string.jiance_report));
        mContext=this;
        // Created only after the lists are loaded, since the adapter reads mReportList directly on
        // every call.
        myAdapter=new MyAdapter();
        els_view.setAdapter(myAdapter);
        //设置监听
        setListener();
    }
    /**
     *功能描述：设置监听
     */
    private void setListener() {
        els_view.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                // A report with bound SKUs expands normally; one without them opens the SKU picker
                // instead of expanding.
                final AuditReportShowBean auditReportSubmitBean=(AuditReportShowBean) mReportList.get(groupPosition);
                //是否有绑定的SKU号，如果有绑定的SKU号，直接展开，如果没绑定的SKU号，要求绑定SKU号
                if (auditReportSubmitBean.isHasBindSku()){
                    Log.d("msg","有绑定SKU");
                     // The open state is kept in the bean and drives the arrow's rotation
                     // direction: 0 to 90 degrees when opening, 90 back to 0 when closing.
                     boolean isOpen = !auditReportSubmitBean.isOpen();
                    auditReportSubmitBean.setOpen(isOpen);
                    ImageView icon = (ImageView) v.findViewById(R.id.iv_icon);
                    float fromDegrees=0.0f;
                    float tToDegrees=90.0f;
                    if (auditReportSubmitBean.isOpen()){
                        fromDegrees=0.0f;
                        tToDegrees=90.0f;
                    }else{
                        fromDegrees=90.0f;
                        tToDegrees=0.0f;
                    }
                    // Rotates about the icon's centre, and setFillAfter keeps the final angle
                    // after the 300 ms animation ends.
                    RotateAnimation animation = new RotateAnimation(fromDegrees,tToDegrees, RotateAnimation.RELATIVE_TO_SELF,0.5f, RotateAnimation.RELATIVE_TO_SELF,0.5f);
                    animation.setDuration(300);
                    animation.setFillAfter(true);
                    icon.startAnimation(animation);
                    // Returning false lets ExpandableListView do its own expand or collapse of the
                    // group.
                    return false;
                }else{
                  /*
                        * 弹出可绑定 sku列表
                        * */
                    SelectSKUDialog dialog=new SelectSKUDialog(mContext).builder();
                    // The dialog gets the shared applySkuList and marks choices through each
                    // item's isSelect flag, which the callback below reads.
                    dialog.setList(applySkuList);
                    dialog.setCallback(new SelectSKUDialog.GetDataCallback() {
                        @Override
                        public void GetSkuCallback() {
                            // Fetches the report again by position when the callback runs rather
                            // than using the bean captured at click time.
                            AuditReportShowBean auditReportSubmitBean=(AuditReportShowBean) mReportList.get(groupPosition);
                            List<AuditReportShowBean.ReportSku> list = new ArrayList<>();
                            // Copies each selected SKU into a ReportSku, using twoCode as the SKU
                            // number and smallClass as the type. Clearing isSelect afterwards
                            // makes the next picker start with nothing chosen.
                            for (int i=0;i<applySkuList.size();i++){
                                TestReportDetailBean.DataBean.ApplySkuListBean skuListBean=applySkuList.get(i);
                                if (skuListBean.isSelect()){
                                    AuditReportShowBean.ReportSku reportSku = new AuditReportShowBean.ReportSku();
                                    reportSku.setApplyId(skuListBean.getApplyId());
                                    reportSku.setApplySkuId(skuListBean.getApplySkuId());
                                    reportSku.setSkuName(skuListBean.getSkuName());
                                    reportSku.setSkuNo(skuListBean.getTwoCode());
                                    reportSku.setType(skuListBean.getSmallClass());
                                    list.add(reportSku);
                                    skuListBean.setSelect(false);
                                }

                            }
                            // If nothing was chosen, the report stays unbound and collapsed.
                            // Otherwise its SKU list is set and the group can be expanded on the
                            // next click.
                            if (list.size()>0){
                                auditReportSubmitBean.setHasBindSku(true);
                                auditReportSubmitBean.setList(list);
                                myAdapter.notifyDataSetChanged();
                            }
                        }
                    }).show();
                    // Returning true consumes the click, so a report without SKUs never expands;
                    // getChildrenCount would otherwise read its SKU list.
                    return true;
                }
            }
        });
    }
    /**
     *功能描述：点击事件
     */
    @OnClick({R.id.ll_left,R.id.ll_right,R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                returnToReport();
                break;
            case R.id.ll_right:
                // The picker gets the same mReportList, so the index it returns points straight
                // into that list. The field holds the dialog so the callback can dismiss it.
                selectReportDialog =new SelectReportDialog(mContext, new SelectReportDialog.DataCallback() {
                    @Override
                    public void selectWhichReport(int reportIndex) {
                        AuditReportShowBean auditReportShowBean=mReportList.get(reportIndex);
                        String url=auditReportShowBean.getReportDownloadUrl();
                        String reportName=auditReportShowBean.getReportName();
                        PDFFileShow(url,reportName);
                        selectReportDialog.dismiss();
                    }
                },1).builder().addList(mReportList);
                selectReportDialog.show();
                break;
            case R.id.btn_submit:
                // Stops at the first problem and names it with a 1-based position. For example, if
                // the second SKU of the third report is not audited, the toast reports report 3,
                // SKU 2.
                for (int reportPosition=0;reportPosition<mReportList.size();reportPosition++){
                    AuditReportShowBean auditReportSubmitBean=mReportList.get(reportPosition);
                    List<AuditReportShowBean.ReportSku> list=auditReportSubmitBean.getList();
                    //该报告未关联SKU
                    if (list==null||auditReportSubmitBean.isHasBindSku()==false){
                        Toast.makeText(mContext,"第"+(reportPosition+1)+"份报告未关联SKU",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //分别判断每份报告上关联的SKU是否都已审核
                    for (int skuPostion=0,size=list.size();skuPostion<size;skuPostion++){
                        AuditReportShowBean.ReportSku reportSkuBean=auditReportSubmitBean.getList().get(skuPostion);
                        // Null SKU entries are skipped, and only an SKU whose audit flag is false
                        // blocks the submit.
                        if (reportSkuBean!=null&&reportSkuBean.isHasAudit()==false){
                            Toast.makeText(mContext,"第"+(reportPosition+1)+"份报告的第"+(skuPostion+1)+"SKU未审核",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                //提交数据
                sbumitData();


                break;

        }
    }
    /**
     *功能描述：提交数据
     */
    private void sbumitData() {
        // The loading indicator is dismissed in each of the network callbacks: onSuceed,
        // onConnectFail, onGetDataFail and onTokenOverdue.
        mLoadingController.show();
        SubmitAduitReportImpl submitAduitReport=new SubmitAduitReportImpl(SUBMIT_REPORT);
        //组建数据
        JSONObject object=new JSONObject();
        JSONArray array=new JSONArray();
        List<AuditReportShowBean.ReportSku> list=null;
        // Adds one reportSkus entry per bound SKU across all reports. With two reports holding 2
        // and 3 SKUs, the array gets 5 entries.
        for (int reportPosition=0;reportPosition<mReportList.size();reportPosition++){
          AuditReportShowBean auditReportSubmitBean=mReportList.get(reportPosition);
            list=auditReportSubmitBean.getList();

            try {
                // Reads the SKU's fail item list, result bean and acceptance bean, all of which
                // are set by the audit callback in auditDialogshow.
                for (int listPosition=0;listPosition<list.size();listPosition++){
                    AuditReportShowBean.ReportSku reportSku=list.get(listPosition);
                   StringBuffer buffer= new StringBuffer();
                    // Joins the failed item types with commas and no trailing comma. Types 12 and
                    // 15 give "12,15", and an empty list gives an empty string.
                    for (int failItemPostion=0;failItemPostion<reportSku.getFailItemList().size();failItemPostion++){
                        String failItemId=reportSku.getFailItemList().get(failItemPostion).getType();
                        buffer.append(failItemId);
                        Log.d("msg", "reportItemId: "+failItemId);
                        if (failItemPostion!=reportSku.getFailItemList().size()-1){
                           buffer.append(",");
                       }

                    }
                    JSONObject object2= new JSONObject();
                    object2.put("reportId",auditReportSubmitBean.getReportId());
                    // The acceptance bean's type holds one of ACCEPT, NO_ACCEPT or SPECIAL_ACCEPT,
                    // and the result bean's type holds one of the REPORT_* codes.
                    object2.put("checkGoodsStatus",reportSku.getAccept().getType() );
                    object2.put("applySkuId",reportSku.getApplySkuId());
                    object2.put("reportItemId",buffer.toString());
                    object2.put("applyId",reportSku.getApplyId());
                    object2.put("reportStatus",reportSku.getQualifiedBean().getType());
                    array.put(object2);


                }
               // These top-level keys are put again on each report's pass with the same array
               // object, so the final body holds every report's entries.
               object.put("applyId",mAppId);
                object.put("auditRemark ", "");
                object.put("reportSkus", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        //接口请求
        submitAduitReport.submitData(object,this);
    }

    /**
     *功能描述：返回报告列表界面
     */
    private void returnToReport() {
        Intent intent=new Intent();
        // Hands back the current reports, including bindings and audit results, so the caller gets
        // the progress made on this screen.
        intent.putExtra(SUBMIT_DATA_KEY, (Serializable) mReportList);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
    /**返回报告列表界面*/
    @Override
    public void onBackPressed() {
        // Routes the back key through the same path, so going back also returns the report list as
        // the result.
        returnToReport();
    }
/**
 *成功提交数据
 */
    @Override
    public void onSuceed(String requestTag, BaseBean result, Response response) {
        mLoadingController.dismiss();
        if (requestTag.equals(SUBMIT_REPORT)){
            // Auditing already sets this field. It is only null here when nothing was audited, for
            // example when mReportList is empty and the submit check passes with no reports.
            if (mReportResultAndAuditDialog==null){
            mReportResultAndAuditDialog = new ReportResultAndAuditDialog(mContext,null,null,null).builder()
                    .setGoToListPageListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike returnToReport, this returns RESULT_OK without a data Intent.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    })
                    .setGoToMainPageListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QualityManagerMainActivity.startActivity(mContext);
                            finish();
                        }
                    });
            }
            // Switches the dialog to its success view before showing it, and hiding rl_bottom
            // removes the submit area once the data is sent.
            mReportResultAndAuditDialog.submitDataSucceed();
            mReportResultAndAuditDialog.show();
            rl_bottom.setVisibility(View.GONE);
        }
    }
/**
 * 连接异常
 */
    @Override
    public void onConnectFail(String requestTag, Throwable t) {
        // Closes the loading indicator before showing the error message, so the two don't overlap.
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(t.getMessage(),false,false);
    }
    /**
     * 后台返回异常
     */
    @Override
    public void onGetDataFail(String requestTag, String msg, String code) {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(msg,false,false);
    }
/**
 * Token过期处理
 */
    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }


    class MyAdapter extends BaseExpandableListAdapter {


        @Override
        public int getGroupCount() {
            // Groups are read live from mReportList, so notifyDataSetChanged after editing a bean
            // is enough to redraw.
            return mReportList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Calls getList().size(), so a report with no list must stay collapsed; the group
            // click listener makes sure of this.
            return mReportList.get(groupPosition).getList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mReportList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mReportList.get(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which matches hasStableIds returning false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            MyParentViewHolder holder = null;
            // View holder pattern: the child views are found once per inflated row and cached in
            // its tag for recycled rows.
            if (convertView == null) {
                holder = new MyParentViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.view_audit_report_parent, null);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.tv_check_report=(TextView)convertView.findViewById(R.id.tv_check_report);
                holder.tv_report_no=(TextView)convertView.findViewById(R.id.tv_report_no);
                holder.tv_supplier_name=(TextView)convertView.findViewById(R.id.tv_supplier_name);
                holder.view_padding=convertView.findViewById(R.id.view_padding);
                holder.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (MyParentViewHolder) convertView.getTag();
            }
            final AuditReportShowBean auditReportSubmitBean=(AuditReportShowBean) mReportList.get(groupPosition);
            // Numbers the titles from 1, so the first group shows the report string followed by 1.
            holder.tv_title.setText(report+(groupPosition+1));
            holder.tv_report_no.setText(auditReportSubmitBean.getReportNo());
            holder.tv_supplier_name.setText(auditReportSubmitBean.getSupplierName());
            // The spacer is shown only while the group is collapsed.
            if (isExpanded){
                holder.view_padding.setVisibility(View.GONE);
            }else{
                holder.view_padding.setVisibility(View.VISIBLE);
            }
        //查看报告
            holder.tv_check_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url=auditReportSubmitBean.getReportDownloadUrl();
                    String reportName=auditReportSubmitBean.getReportName();
                    PDFFileShow(url,reportName);
                }
            });
            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            MyChildViewHolder holder = null;
            if (convertView == null) {
                holder = new MyChildViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.view_audit_report_child, null);
                holder.ll_status =  (LinearLayout)convertView.findViewById(R.id.ll_status);
                holder.tv_accept = (TextView)convertView.findViewById(R.id.tv_accept);
                holder.tv_audit= (TextView)convertView.findViewById(R.id.tv_audit);
                holder.tv_change= (TextView)convertView.findViewById(R.id.tv_change);
                holder.tv_match=(TextView)convertView.findViewById(R.id.tv_match);
                holder.tv_more =(TextView)convertView.findViewById(R.id.tv_more);
                holder.tv_name =(TextView)convertView.findViewById(R.id.tv_name);
                holder.tv_no=(TextView)convertView.findViewById(R.id.tv_no);
                holder.tv_type=(TextView)convertView.findViewById(R.id.tv_type);
                holder.view_last_line=convertView.findViewById(R.id.view_last_line);
                convertView.setTag(holder);
            } else {
                holder = (MyChildViewHolder) convertView.getTag();
            }
            final AuditReportShowBean.ReportSku reportBean=(AuditReportShowBean.ReportSku) mReportList.get(groupPosition).getList().get(childPosition);
            holder.tv_name.setText(reportBean.getSkuName());
            holder.tv_no.setText(reportBean.getSkuNo());
            holder.tv_type.setText(reportBean.getType());
            // An audited SKU shows its status row and a change button, and an unaudited one shows
            // only the audit button. The more button appears only when there are failed items.
            if (reportBean.isHasAudit()){
                holder.tv_audit.setVisibility(View.GONE);
                holder.tv_change.setVisibility(View.VISIBLE);
                holder.ll_status.setVisibility(View.VISIBLE);
                if (reportBean.getFailItemList()!=null&&reportBean.getFailItemList().size()>0){
                    holder.tv_more.setVisibility(View.VISIBLE);
                }else{
                    holder.tv_more.setVisibility(View.GONE);
                }
                // Shows the labels of the result and acceptance options picked in the audit
                // dialog.
                holder.tv_match.setText(reportBean.getQualifiedBean().getShowValue());
                holder.tv_accept.setText(reportBean.getAccept().getShowValue());

            }else{
                holder.ll_status.setVisibility(View.GONE);
                holder.tv_audit.setVisibility(View.VISIBLE);
                holder.tv_change.setVisibility(View.GONE);
            }
            // The bottom line is drawn only under the last child of a report.
            if (isLastChild){
                holder.view_last_line.setVisibility(View.VISIBLE);
            }else{
                holder.view_last_line.setVisibility(View.GONE);
            }
            // Both buttons open the same dialog; for an audited SKU the dialog starts with its
            // earlier choices checked.
            holder.tv_audit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    auditDialogshow( groupPosition,childPosition );
                }
            });
            holder.tv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    auditDialogshow(groupPosition,childPosition  );
                }
            });
            holder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lists each failed item's label on its own line in one toast. The button is
                    // visible only when the list is non-empty.
                    StringBuffer buffer=new StringBuffer();
                    for (PopWindowBean item:reportBean.getFailItemList()){
                        buffer.append(item.getShowValue());
                        buffer.append("\n");
                    }
                    Toast.makeText(mContext,buffer.toString(),Toast.LENGTH_SHORT).show();
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows are not selectable; all interaction goes through the buttons inside them.
            return false;
        }
    }


    class MyParentViewHolder{
        ImageView iv_icon ;
        TextView tv_check_report;
        TextView tv_supplier_name;
        TextView tv_report_no;
        View view_padding;
        TextView tv_title;
    }
    class MyChildViewHolder{
        LinearLayout ll_status ;
        TextView tv_accept;
        TextView tv_audit;
        TextView tv_change;
        TextView tv_match;
        TextView tv_more;
        TextView tv_name;
        TextView tv_no;
        TextView tv_type;
        View view_last_line;
    }



   /**
    *显示PDF或Word类型文件，本地没有时先下载
    */

    private void PDFFileShow(String reportShowUrl,String reportName) {
        // The lowercase name is used for both the cache lookup and the saved download, so a file
        // downloaded once is found in the cache the next time.
        String fileName= FileUtils.getFileName(reportShowUrl);
         fileName=fileName.toLowerCase();
        Log.d("msg", "fileName: "+fileName);
        File pdf= FileUtils.checkIfFileExist(fileName, QualityAssuranceSystemApplication.getmFileCacheDir(mContext).getAbsolutePath());
        if (pdf!=null){
            // The type is chosen by a substring of the lowercased name: a name containing "pdf"
            // opens in PDFFileShowActivity, one containing "doc" opens through a Word intent, and
            // anything else shows a cannot-open message.
            if (fileName.contains("pdf")){
                PDFFileShowActivity.startActivity(mContext,pdf.getAbsolutePath(),reportName);
            }else if (fileName.contains("doc")||fileName.contains("docx")){
                Intent intent=FileUtils.getWordFileIntent(pdf);
                OpenFileUtils.openFileWithIntent(mContext,intent);
            }else{
                makeSimpleShowMsgDialogShow(ContextResouceUils.getStringFromResource(mContext,R.string.can_no_open_file),false,false);
            }

        }else{
            //下载文件
            mLoadingController.show();
            // On a cache miss, the download URL is built from the report URL and the file is saved
            // in the cache directory. The result arrives in downloadSucceed, downloadFail or
            // createFileFail.
            String reportUrl= CommonDataUtils.getFileDownloadUrl(reportShowUrl);
            File f=new File(QualityAssuranceSystemApplication.getmFileCacheDir(mContext),fileName);
            String localPath=f.getAbsolutePath();
            fileDownloadAsyncTask =new FileDownloadAsyncTask(mContext);
            fileDownloadAsyncTask.setSavePath(localPath);
            fileDownloadAsyncTask.setDownloadUrl(reportUrl);
            fileDownloadAsyncTask.setCallback(this);
            fileDownloadAsyncTask.execute();
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the most recently started download, since the field is replaced each time,
        // and interrupts its thread if it is running.
        if (fileDownloadAsyncTask !=null){
        fileDownloadAsyncTask.cancel(true);
        }
    }
    /**
     *功能描述：审核报告
     */
    private void auditDialogshow(final int  groupPosition,final int childPosition) {
        // Builds three option lists from the SKU's current audit: failed items, report result and
        // acceptance. Each option is marked checked if it matches an earlier choice.
        final AuditReportShowBean.ReportSku reportBean=(AuditReportShowBean.ReportSku) mReportList.get(groupPosition).getList().get(childPosition);
        //添加不合格项
        List<PopWindowBean> failItemlist = new ArrayList<>();
        // The candidate failed items come from the report, while the SKU holds only the ones
        // chosen before. The ids of the chosen ones are gathered first so each candidate can be
        // checked by membership.
        List<TestReportDetailBean.DataBean.ReportListBean.ReportItemListBean> reportItemList = mReportList.get(groupPosition).getmFailItemList();
        List<String> softReportItemList=new ArrayList<>();
        List<PopWindowBean> selectedReportItemList=reportBean.getFailItemList();
        if (selectedReportItemList!=null){
            for (int i = 0; i < selectedReportItemList.size(); i++) {
                softReportItemList.add(selectedReportItemList.get(i).getType());
                Log.d("msg", "第" + i + "项之前选中的不合格项ID: " + (String) selectedReportItemList.get(i).getType());
            }
        }

        //标记之前选中的不合格项
        for (TestReportDetailBean.DataBean.ReportListBean.ReportItemListBean reportItemListBean:reportItemList) {
            Log.d("msg", "新增不合格项的ID: " + reportItemListBean.getItemId());
            // For example, with candidates 5, 7 and 9 and an earlier choice of 7, only 7 starts
            // checked.
            boolean isSelected=softReportItemList.contains(reportItemListBean.getItemId());
            Log.d("msg", "auditDialogshow: ");
            PopWindowBean bean = PopWindowBean.newInstance(reportItemListBean.getItemDetail(),isSelected,reportItemListBean.getItemId());
            failItemlist.add(bean);
        }
        //添加合格不合格选项
        List<PopWindowBean> qualifiedGoodsArrayList = new ArrayList<>();
        List<PopWindowBean> checkAcceptList = new ArrayList<>();
        PopWindowBean qulifyBean=reportBean.getQualifiedBean();
       // A null type, as on a first audit, leaves all four result options unchecked. A non-null
       // type is cast to Integer and compared with each REPORT_* code.
       PopWindowBean popWindowBean = PopWindowBean.newInstance( getResources().getString(R.string.qualified),  qulifyBean.getType()!=null&&(Integer)qulifyBean.getType()==REPORT_PASS,REPORT_PASS);
        PopWindowBean popWindowBean2 = PopWindowBean.newInstance(getResources().getString(R.string.unQualified), qulifyBean.getType()!=null&&(Integer)qulifyBean.getType()==REPORT_NO_PASS , REPORT_NO_PASS);
        PopWindowBean popWindowBean3 = PopWindowBean.newInstance(getResources().getString(R.string.reference), qulifyBean.getType()!=null&&(Integer)qulifyBean.getType()==REPORT_REFERENCE, REPORT_REFERENCE);
        PopWindowBean popWindowBean4 = PopWindowBean.newInstance(getResources().getString(R.string.xiegang), qulifyBean.getType()!=null&&(Integer)qulifyBean.getType()==REPORT_OTHER, REPORT_OTHER);
        qualifiedGoodsArrayList.add(popWindowBean);
        qualifiedGoodsArrayList.add(popWindowBean2);
        qualifiedGoodsArrayList.add(popWindowBean3);
        qualifiedGoodsArrayList.add(popWindowBean4);
        //查看list
        for (int i=0,size=qualifiedGoodsArrayList.size();i<size;i++){
            Log.d("msg", "加入报告结果第"+i+"项："+qualifiedGoodsArrayList.get(i).toString());
        }


        //添加接受结果
        PopWindowBean acceptBean=reportBean.getAccept();
        if (acceptBean.getType()==null){
            Log.d("msg", "没有选择是否接受: ");
        }else{
            Log.d("msg", "有选择是否接受: ID："+(int)acceptBean.getType());
        }
        // Same matching for acceptance: a null type checks nothing, otherwise the one option whose
        // code equals the stored type is checked.
        PopWindowBean acceptBean1 =PopWindowBean.newInstance(  getResources().getString(R.string.accpet), acceptBean.getType()!=null&&(int)acceptBean.getType() == ACCEPT, ACCEPT);
        PopWindowBean acceptBean2 =PopWindowBean.newInstance( getResources().getString(R.string.no_accept), acceptBean.getType()!=null&&(int)acceptBean.getType() == NO_ACCEPT, NO_ACCEPT);
        PopWindowBean acceptBean3 =PopWindowBean.newInstance(getResources().getString(R.string.hereby_accept), acceptBean.getType()!=null&&(int)acceptBean.getType() == SPECIAL_ACCEPT, SPECIAL_ACCEPT);
        checkAcceptList.add(acceptBean1);
        checkAcceptList.add(acceptBean2);
        checkAcceptList.add(acceptBean3);
        //查看list
        for (int i=0,size=checkAcceptList.size();i<size;i++){
            Log.d("msg", "加入审批结果第"+i+"项："+checkAcceptList.get(i).toString());
        }



        // A new dialog is built on every audit and kept in the shared field, which onSuceed later
        // reuses.
        mReportResultAndAuditDialog= new ReportResultAndAuditDialog(mContext,qualifiedGoodsArrayList,failItemlist,checkAcceptList).builder()
                .setCallback(new ReportResultAndAuditDialog.ReportResultCallback() {
                    @Override
                    public void getSelectDataCallback(PopWindowBean testResultBean, List<PopWindowBean> reportItemList, PopWindowBean checkAccept) {
                        Log.d("msg", "报告结果: "+testResultBean.getShowValue() +"  不合格项数:"+reportItemList.size()+" 审批结果："+checkAccept.getShowValue());
                        // Fetches the SKU again by position and writes all three choices into it.
                        // These are the values sbumitData later reads for reportStatus,
                        // reportItemId and checkGoodsStatus.
                        AuditReportShowBean.ReportSku reportBean=(AuditReportShowBean.ReportSku) mReportList.get(groupPosition).getList().get(childPosition);
                        reportBean.setHasAudit(true);
                        reportBean.setFailItemList(reportItemList);
                        reportBean.setAccept(checkAccept);
                        reportBean.setQualifiedBean(testResultBean);
                        // Redraws the rows so this SKU switches to its audited layout with the new
                        // labels.
                        myAdapter.notifyDataSetChanged();
                        mReportResultAndAuditDialog.dismiss();

                    }

                }) .setGoToListPageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                })
                .setGoToMainPageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QualityManagerMainActivity.startActivity(mContext);
                        finish();
                    }
                });
        mReportResultAndAuditDialog.show();
    }

    @Override
    public void downloadSucceed(final File file, final String reportName) {
        // Posted to the main-thread Handler, so the dialog, toast and activity start run on the UI
        // thread whichever thread calls this.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingController.dismiss();
                String fileName=file.getName();
                fileName=fileName.toLowerCase();
                Log.d("msg", "下载的fileName: "+fileName);
                // Uses the same name-based type choice as PDFFileShow, here applied to the saved
                // file's name.
                if (fileName.contains("pdf")){
                    //此处跳转到加载PDF页面
                    PDFFileShowActivity.startActivity(mContext,file.getAbsolutePath(),reportName);
                }else if (fileName.contains("doc")||fileName.contains("docx")){
                    Intent intent= FileUtils.getWordFileIntent(file);
                    OpenFileUtils.openFileWithIntent(mContext,intent);
                }else{
                    makeSimpleShowMsgDialogShow(ContextResouceUils.getStringFromResource(mContext,R.string.can_no_open_file),false,false);
                }
            }
        });

    }

    @Override
    public void downloadFail(final int type) {
        Log.d("msg", "下载失败: ");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingController.dismiss();
                // Code 0 shows a connection failure, 1 a URL parsing error and 2 an IO error. Any
                // other code only dismisses the loading indicator.
                switch (type){
                    case 0:
                        makeToast(ContextResouceUils.getStringFromResource(mContext,R.string.connect_fail));
                        break;
                    case 1:
                        makeToast("下载url解析异常");
                        break;
                    case 2:
                        makeToast("获取下载IO异常");
                        break;
                }
            }
        });
    }

    @Override
    public void cancelDownload() {

    }

    @Override
    public void createFileFail(String fileName) {
      // Posted to the main thread so the loading indicator and toast are handled on the UI thread.
      mHandler.post(new Runnable() {
          @Override
          public void run() {
              mLoadingController.dismiss();
              Toast.makeText(mContext,ContextResouceUils.getStringFromResource(mContext,R.string.download_fail_with_creat_file),Toast.LENGTH_SHORT).show();
          }
      });

    }

    /**
     * Progress is not shown; the loading indicator from PDFFileShow is the only feedback while the
     * file downloads.
     */
    @Override
    public void downingPercent(float totalSize, float downLoadSize) {

    }
}
