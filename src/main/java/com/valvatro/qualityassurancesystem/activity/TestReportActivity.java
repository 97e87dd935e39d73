/*
 * Shows one test report application, fetched by the id passed in the intent, and lets the user
 * view its attachments, pass it or send it back with a reason and a picture. onCreate reads the id
 * and calls getData. The detail reply arrives in onSuceed under the GET_DETAIL tag, is kept in
 * testReportDetailBean and drawn by initData, which also builds mAuditReportSubmitList.
 * Attachments go through PDFFileShow, which opens a cached copy or starts a download whose
 * callbacks open the file on the main thread. Every network call passes this activity as its
 * callback, so replies are told apart only by their tag string.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.valvatro.minisocodelibrary.util.PermissionUtils;
import com.valvatro.minisocodelibrary.util.SelectPicUtils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.AuditReportShowBean;
import com.valvatro.qualityassurancesystem.bean.SelectPicBean;
import com.valvatro.qualityassurancesystem.bean.TestReportDetailBean;
import com.valvatro.qualityassurancesystem.bean.UploadFileBean;
import com.valvatro.qualityassurancesystem.model.detection.impl.GetTestReportDetailImpl;
import com.valvatro.qualityassurancesystem.model.detection.impl.ReturnTestReportImpl;
import com.valvatro.qualityassurancesystem.model.impl.UploadPicFileImpl;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.utils.OpenFileUtils;
import com.valvatro.qualityassurancesystem.view.SelectReportDialog;
import com.valvatro.qualityassurancesystem.view.TestReportGoodsListDialog;
import com.valvatro.qualityassurancesystem.view.TestReportReturnFeedbackDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as the callback both for the network requests and for the file downloads it starts, so the
 * loading indicator shown before a request is dismissed in the result callbacks.
 */
public class TestReportActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> ,FileDownLoadCallback{

    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_product_no)
    TextView tv_product_no;
    @BindView(R.id.tv_if_spil_report)
    TextView tv_if_spil_report;
    @BindView(R.id.tv_report_no)
    TextView tv_report_no;
    @BindView(R.id.tv_report_date)
    TextView tv_report_date;
    @BindView(R.id.tv_check_result)
    TextView tv_check_result;
    @BindView(R.id.tv_unquality_item)
    TextView tv_unquality_item;
    @BindView(R.id.tv_report_note)
    TextView tv_report_note;
    @BindView(R.id.tv_supplier_name)
    TextView tv_supplier_name;
    @BindView(R.id.tv_supplier_code)
    TextView tv_supplier_code;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.ll_goods)
    LinearLayout ll_goods;
    @BindView(R.id.ll_check_apply)
    LinearLayout ll_check_apply;
    @BindView(R.id.ll_check_report)
    LinearLayout ll_check_report;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;

    @BindView(R.id.tv_return)
    TextView tv_return;
    @BindView(R.id.tv_continue)
    TextView tv_continue;
    @BindView(R.id.tv_pass)
    TextView tv_pass;

    /**
     * Localized yes and no, which initData uses to show whether the application has split reports.
     */
    @BindString(R.string.yes)
    String yes;
    @BindString(R.string.no)
    String no;
    @BindString(R.string.none)
    String none;

    private Context mContext;

    /**
     * Application id read from the intent. It is sent with the detail request, and as applyId when
     * the report is returned.
     */
    private String id;

    private SelectReportDialog selectReportDialog;

    /**
     * Last detail reply. It stays null until GET_DETAIL succeeds, so click handlers that need it
     * fetch again instead.
     */
    private TestReportDetailBean testReportDetailBean;

    /**
     * Request tags. The network layer hands the tag back to onSuceed and to the failure callbacks,
     * which branch on it.
     */
    private static final String GET_DETAIL = "GET_DETAIL";
    private static final String RETURN_REPORT = "return_report";
    private static final String UPLOAD_FILE = "upload";

    /**
     * Intent extra key under which startActivity stores the application id.
     */
    private static final String BEAN_TYPE = "id";
    /**
     * Used to size the picker request in showReturnDialog.
     */
    private static final int MAX_UPLOAD_PIC = 1;//最大上传图片数量

    /**
     * Besides real pictures this list may hold one default placeholder bean whose path is null,
     * standing for the add-picture slot.
     */
    private List<SelectPicBean> mPicList = new ArrayList<>();//选中的图片

    /**
     * Request code for the picture picker, matched in onActivityResult.
     */
    private static final int GET_PIC_CODE = 250;
    /**
     * Created along with the activity, so the runnables posted to it run on the main thread.
     */
    private Handler mHandler = new Handler();
    private TestReportReturnFeedbackDialog mReturnDialog;

    /**
     * One entry per report. initData fills it, a list returned by the audit detail screen may
     * replace it, and it is passed to AuditReportDetailsActivity.
     */
    private List<AuditReportShowBean> mAuditReportSubmitList = new ArrayList<>();

    /**
     * SKU list of the application. initData sets it, and it is passed to the audit detail screen.
     */
    private List<TestReportDetailBean.DataBean.ApplySkuListBean> applySkuList;

    /**
     * Empty until an UPLOAD_FILE reply arrives. submitData sends whatever value it holds at that
     * moment.
     */
    private String uploadPicUrl = "";//上传的图片的url

    /**
     * Opens the screen for the given application id with request code 10, so the caller receives
     * the result set here, such as action 3 after a return.
     */
    public static void startActivity(Activity a, String id){
        Intent intent = new Intent(a, TestReportActivity.class);
        intent.putExtra(BEAN_TYPE, id);
        a.startActivityForResult(intent, 10);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusTitleUtils.setStatuesColor(this, getResources().getColor(R.color.app_bg), true);
        setContentView(R.layout.activity_test_report_detail);
        ButterKnife.bind(this);
        tv_middle.setText(getResources().getString(R.string.jiance_report));
        mContext = this;

        id = getIntent().getStringExtra(BEAN_TYPE);

        // The detail request starts at once. The views stay empty until the GET_DETAIL reply runs
        // initData.
        getData();
    }

    /**
     * Shows the loading indicator and requests the detail. The reply comes back through onSuceed
     * or one of this activity's failure callbacks.
     */
    private void getData(){
        mLoadingController.show();
        new GetTestReportDetailImpl(GET_DETAIL).getTestReportDetail(id, this);
    }

    @OnClick({R.id.ll_left, R.id.ll_goods, R.id.ll_check_apply, R.id.tv_pass, R.id.tv_return, R.id.tv_continue, R.id.ll_check_report})
    public void onClick(View v){
        switch(v.getId()){
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_goods:
                // Until the detail has loaded there is nothing to show, so the click only retries
                // the fetch.
                if(testReportDetailBean == null){
                    getData();
                    return;
                }
                List<TestReportDetailBean.DataBean.ApplySkuListBean> applySkuList = testReportDetailBean.getData().getApplySkuList();
                new TestReportGoodsListDialog(mContext).builder().setList(applySkuList).show();
                break;
            case R.id.ll_check_apply:
                if(testReportDetailBean == null){
                    getData();
                    return;
                }
                // An empty report name makes PDFFileShow use the file name as the viewer title.
                PDFFileShow(testReportDetailBean.getData().getApplyAttachmentPath(),"");
                break;
            case R.id.tv_pass:
                if(testReportDetailBean == null){
                    getData();
                    return;
                }
                // Asks for confirmation first. On confirm, the feedback dialog shows its success
                // state; 500 ms later the audit detail screen opens and that dialog is closed.
                new AlertDialog(mContext).builder()
                        .setTitle(getResources().getString(R.string.check_report_title))
                        .setMsg(getResources().getString(R.string.confirm_subimit_check))
                        .setPositiveButton(getResources().getString(R.string.sure), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TestReportReturnFeedbackDialog testReportReturnFeedbackDialog = new TestReportReturnFeedbackDialog(mContext).builder();
                                testReportReturnFeedbackDialog.confirmReportSucceed();
                                testReportReturnFeedbackDialog.show();
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AuditReportDetailsActivity.startActivity(TestReportActivity.this, testReportDetailBean.getData().getApplyId(),mAuditReportSubmitList,TestReportActivity.this.applySkuList,testReportDetailBean.getData().getApplyType());
                                        testReportReturnFeedbackDialog.dismiss();
                                    }
                                }, 500);

                            }
                        }).setNegativeButton(getResources().getString(R.string.cancle), null).show();
                break;
            case R.id.tv_return:
                showReturnDialog();
                break;
            case R.id.tv_continue:
                // onActivityResult makes this button visible after the audit detail screen returns
                // data. The button reopens that screen with the list it returned.
                AuditReportDetailsActivity.startActivity(this, testReportDetailBean.getData().getApplyId(), mAuditReportSubmitList,this.applySkuList,testReportDetailBean.getData().getApplyType());
                break;
            case R.id.ll_check_report:
                if(testReportDetailBean == null){
                    getData();
                    return;
                }
                final List<TestReportDetailBean.DataBean.ReportListBean> reportList = testReportDetailBean.getData().getReportList();
                // With no reports a toast is shown. Otherwise a dialog lists the reports, and the
                // chosen index selects which one is opened.
                if(reportList == null || reportList.size() == 0)
                {
                    makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.no_report));
                }else{
                    selectReportDialog = new SelectReportDialog(mContext, new SelectReportDialog.DataCallback() {
                        @Override
                        public void selectWhichReport(int type) {
                            // Storage write permission is requested before the file is opened or
                            // downloaded.
                            PermissionUtils.getPermission(TestReportActivity.this,
                                    new PermissionUtils.getPermissionCallback() {
                                        @Override
                                        public void grantPermission(boolean hasPermission) {
                                            // type is the index of the report chosen in the
                                            // dialog. The lookup and download happen only when
                                            // the permission is granted.
                                            if (hasPermission) {
                                                TestReportDetailBean.DataBean.ReportListBean reportListBean = reportList.get(type);
                                                String downloadUrl = reportListBean.getReportAttachmentPath();
                                                String reportName = reportListBean.getReportName();
                                                PDFFileShow(downloadUrl, reportName);
                                            }
                                        }

                                        @Override
                                        public void grantPermissionError(Throwable e) {

                                        }
                                    },
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            // The selection dialog closes once the permission request has been
                            // issued.
                            selectReportDialog.dismiss();

                        }
                    }, 0).builder().addList2(reportList);
                    selectReportDialog.show();
                }
                break;
        }
    }

    /**
     * Only the most recently started download is kept, and onDestroy cancels that one.
     */
    private FileDownloadAsyncTask fileDownloadAsyncTask;
    /**
     * Opens a report file, downloading it first when no cached copy exists. The lower-cased name
     * is used both to look up the cached copy and to save the download. The type is chosen by
     * substring: "Report.DOCX" becomes "report.docx", which has no "pdf" but contains "doc", so it
     * opens through the Word intent. A name with neither substring shows the cannot-open dialog.
     */
    private void PDFFileShow(String filePath,String reportName) {
        String fileName = FileUtils.getFileName(filePath).toLowerCase();
        Log.d("msg", "fileName: " + fileName);

        File file = FileUtils.checkIfFileExist(fileName, QualityAssuranceSystemApplication.getmFileCacheDir(mContext).getAbsolutePath());
        if (file != null) {
            if(fileName.contains("pdf")){
                // A non-empty report name becomes the viewer title; otherwise the file name is
                // used.
                PDFFileShowActivity.startActivity(mContext, file.getAbsolutePath(), reportName.length()>0?reportName:fileName);
            }else if(fileName.contains("doc") || fileName.contains("docx")){
                OpenFileUtils.openFileWithIntent(mContext, FileUtils.getWordFileIntent(file));
            }else{
                makeSimpleShowMsgDialogShow(ContextResouceUils.getStringFromResource(mContext, R.string.can_no_open_file),false,false);
            }
            return;
        }
        // With no cached copy, the download is saved under the same cache folder and name that the
        // lookup above uses. The result arrives in downloadSucceed or in a failure callback.
        mLoadingController.show();
        String downloadUrl = CommonDataUtils.getFileDownloadUrl(filePath);
        String path = new File(QualityAssuranceSystemApplication.getmFileCacheDir(mContext), fileName).getAbsolutePath();


        fileDownloadAsyncTask = new FileDownloadAsyncTask(mContext);
        fileDownloadAsyncTask.setSavePath(path);
        fileDownloadAsyncTask.setDownloadUrl(downloadUrl);
        fileDownloadAsyncTask.setCallback(this);
        fileDownloadAsyncTask.execute();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last started download, if there is one, when the screen is destroyed.
        if(fileDownloadAsyncTask != null){
            fileDownloadAsyncTask.cancel(true);
        }
    }

    /**
     * Resets the picture list to the single default slot and builds the return dialog. Its picture
     * button asks for camera and storage permission and then opens the picker. Its confirm button
     * sends the reason through submitData. Both navigation listeners finish the screen.
     */
    private void showReturnDialog(){
        mPicList.clear();
        mPicList.add(SelectPicBean.makeDefaultBean());//最后加一个默认的
        mReturnDialog = new TestReportReturnFeedbackDialog(mContext).builder().setOnTakePicOnClickCallback(new TestReportReturnFeedbackDialog.DialogCallback() {
            @Override
            public void checkBeforeStartTakePic() {
                PermissionUtils.getPermission(TestReportActivity.this,
                        new PermissionUtils.getPermissionCallback() {
                            @Override
                            public void grantPermission(boolean hasPermission) {
                                if (hasPermission) {
                                    // The count is the allowed maximum minus the list size plus
                                    // one, because the default slot sits in the list. With only
                                    // that slot the count is 1 - 1 + 1 = 1.
                                    SelectPicUtils.gotoTakePic(TestReportActivity.this, MAX_UPLOAD_PIC - mPicList.size() + 1, true, GET_PIC_CODE);
                                }
                            }

                            @Override
                            public void grantPermissionError(Throwable e) {

                            }
                        },
                        Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void confirmValue(String value) {
                submitData(value);
            }
        }).setPicList(mPicList).setGoToMainPageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this listener sets RESULT_OK, with no data. The other listener finishes
                // without setting a result.
                setResult(RESULT_OK);
                finish();
            }
        }).setGoToListPageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mReturnDialog.show();
    }

    /**
     * Builds the return request from the application id, the uploaded picture URL and the typed
     * reason. The URL is an empty string if no upload reply has arrived yet. The reply is tagged
     * RETURN_REPORT.
     */
    private void submitData(String s){
        mLoadingController.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("applyId", id);
        map.put("rejectImgUrl", uploadPicUrl);
        map.put("rejectReason", s);

        new ReturnTestReportImpl(RETURN_REPORT).returnTestReport(map, this);
    }


    /**
     * Uploads the first picture in mPicList with type 23 under the UPLOAD_FILE tag. onSuceed
     * stores the URL it returns. If the file is not on disk, only a toast is shown.
     */
    private void uploadPic(){
        mLoadingController.show();
        UploadPicFileImpl impl = new UploadPicFileImpl(UPLOAD_FILE);
        HashMap<String,Object> map = new HashMap<>();
        map.put("type", 23);
        // After a pick, the default slot has already been removed, so index 0 is the first picked
        // picture.
        File file = new File(mPicList.get(0).getPath());
        if(file != null && file.exists()){
            impl.upload(23,file,this);
        }else {
            Toast.makeText(mContext, "未能找到图片，请重新操作", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles two results and ignores any that are not RESULT_OK. For GET_PIC_CODE it swaps the
     * default slot for the picked paths, uploads the first picture and redraws the dialog. For
     * GO_TO_AUDIT_DETAIL, returned data replaces the submit list and leaves only the continue
     * button. With no data, the screen finishes with action 3, the same result a successful return
     * gives.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if(requestCode == GET_PIC_CODE){
                List<String> pathList = Matisse.obtainPathResult(data);
                // Right after showReturnDialog the list is [default]. Picking one picture turns it
                // into [picture]. If nothing remains, the default is added back below.
                SelectPicBean tempBean = mPicList.get(mPicList.size() - 1);
                if(tempBean != null){
                    if(tempBean.getPath() == null){
                        mPicList.remove(tempBean);//去掉默认的一个
                    }
                }

                for(int i = 0; i < pathList.size(); i++){
                    mPicList.add(SelectPicBean.newInstance(pathList.get(i)));
                }
                if(mPicList.size() < 1){
                    mPicList.add(SelectPicBean.makeDefaultBean());//如果没有，那么加上默认的那张图片
                }

                uploadPic();
                mReturnDialog.notificationPicView();
            }else if(requestCode == GO_TO_AUDIT_DETAIL){
                if(data != null){
                    mAuditReportSubmitList = (List<AuditReportShowBean>) data.getSerializableExtra("submit_data");
                    tv_continue.setVisibility(View.VISIBLE);
                    tv_pass.setVisibility(View.GONE);
                    tv_return.setVisibility(View.GONE);
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("action", 3);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }


    /**
     * Request code under which onActivityResult handles the audit detail screen's result.
     */
    public static final int GO_TO_AUDIT_DETAIL = 2;


    /**
     * Fills the views from testReportDetailBean and appends one AuditReportShowBean per report to
     * mAuditReportSubmitList. A missing bean or missing data shows the data-error dialog. The
     * unqualified items, remark, vendor, bottom bar and submit list are set only when the report
     * list is non-null.
     */
    private void initData(){
        if(testReportDetailBean != null){
            TestReportDetailBean.DataBean data = testReportDetailBean.getData();
            if(data == null){
                makeSimpleShowMsgDialogShow(getResources().getString(R.string.response_data_error), true, false);
                return ;
            }
            applySkuList = data.getApplySkuList();
            if(applySkuList != null && applySkuList.size()>0){
                // The product name is the first SKU's name, or empty when there is no SKU or the
                // name is null.
                tv_product_name.setText(applySkuList.get(0).getSkuName()==null?"":applySkuList.get(0).getSkuName());
            }else{
                tv_product_name.setText("");
            }
            tv_product_no.setText(data.getApplyNo());
            // More than one report counts as split: two reports show yes, while one report or none
            // show no.
            tv_if_spil_report.setText(data.getReportList() != null && data.getReportList().size() > 1 ? yes : no);//是否为分体报告
            tv_report_no.setText(data.getReportNo() == null ? "" : data.getReportNo());
            tv_report_date.setText(data.getReportDate() == null ? "" : data.getReportDate());
            tv_check_result.setText(CommonDataUtils.getPassValue(mContext, data.getIsReportPass()));
            final List<TestReportDetailBean.DataBean.ReportListBean> reportList = data.getReportList();

            // Each non-empty item detail is added with a comma after it, so items "A" and "B" give
            // "A,B,". When no item has text, "/" is shown.
            StringBuffer unqualityItemBuffer = new StringBuffer();

            if(reportList != null){

                for(int i = 0; i < reportList.size();i++){
                    TestReportDetailBean.DataBean.ReportListBean reportListBean = reportList.get(i);
                    for(int j = 0; j < reportListBean.getReportItemList().size(); j++){
                        TestReportDetailBean.DataBean.ReportListBean.ReportItemListBean reportItemListBean = (TestReportDetailBean.DataBean.ReportListBean.ReportItemListBean) reportListBean.getReportItemList().get(j);
                        if(reportItemListBean.getItemDetail().length() >0){
                            unqualityItemBuffer.append(reportItemListBean.getItemDetail()).append(",");
                        }
                    }
                }
                tv_unquality_item.setText(unqualityItemBuffer.length() > 0 ? unqualityItemBuffer.toString() : "/");
                tv_report_note.setText(data.getThirdPartyRemark());

                TestReportDetailBean.DataBean.VendorBean vendor = data.getVendor();
                if(vendor != null){
                    tv_supplier_name.setText(vendor.getName());
                    tv_supplier_code.setText(vendor.getQcode());
                }

                // The bottom bar is visible only when the apply status equals 3.
                if(data.getApplyStatus() == 3){
                    ll_bottom.setVisibility(View.VISIBLE);
                }else{
                    ll_bottom.setVisibility(View.GONE);
                }

                // This loop appends to the list and does not replace it.
                for(int i = 0; i < reportList.size(); i++){
                    AuditReportShowBean auditReportShowBean = new AuditReportShowBean();
                    TestReportDetailBean.DataBean.ReportListBean reportListBean = reportList.get(i);
                    auditReportShowBean.setReportId(reportListBean.getReportId());
                    auditReportShowBean.setApplyId(data.getApplyId());
                    auditReportShowBean.setReportDownloadUrl(reportListBean.getReportAttachmentPath());
                    auditReportShowBean.setReportName(reportListBean.getReportName());
                    auditReportShowBean.setmFailItemList(reportListBean.getReportItemList());
                    auditReportShowBean.setReportNo(reportListBean.getReportNo());
                    // The vendor may be null, in which case the supplier name is empty.
                    auditReportShowBean.setSupplierName(vendor == null ? "" : vendor.getName());
                    mAuditReportSubmitList.add(auditReportShowBean);
                }
            }
        }else{
            makeSimpleShowMsgDialogShow(getResources().getString(R.string.response_data_error), true, false);
        }

    }


    /**
     * Branches on the tag. GET_DETAIL stores the bean and draws it, and a null bean shows the
     * data-error dialog instead. RETURN_REPORT marks the dialog as done, hides the bottom bar and
     * finishes with action 3. UPLOAD_FILE keeps the uploaded URL for submitData.
     */
    @Override
    public void onSuceed(String tag, BaseBean bean, Response response) {
        mLoadingController.dismiss();
        if(tag.equals(GET_DETAIL)){
            if(bean == null){
                makeSimpleShowMsgDialogShow(getResources().getString(R.string.response_data_error), true, false);
                return ;
            }
            TestReportDetailBean testReportDetailBean1 = (TestReportDetailBean) bean;
            testReportDetailBean = testReportDetailBean1;
            initData();
        }else if(tag.equals(RETURN_REPORT)){
            mReturnDialog.returnReportSucceed();
            ll_bottom.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra("action", 3);
            setResult(RESULT_OK, intent);
            finish();
        }else if(tag.equals(UPLOAD_FILE)){
            uploadPicUrl = ((UploadFileBean) bean).getData();
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable t) {
        mLoadingController.dismiss();
        // The last argument is true only when the failed request is the detail fetch.
        makeSimpleShowMsgDialogShow(t.getMessage(),false,tag.endsWith(GET_DETAIL));
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(msg,false,tag.endsWith(GET_DETAIL));
    }

    /**
     * On an expired login the loading indicator is dismissed and the token refresh dialog is
     * shown.
     */
    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }

    /**
     * Download callbacks post to mHandler, so the loading indicator and file viewers are handled
     * on the main thread whatever thread reports. The finished file is opened by the same
     * substring rule as in PDFFileShow. The report name passed to this callback becomes the title.
     */
    @Override
    public void downloadSucceed(final File file, final String reportName) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingController.dismiss();
                String fileName = file.getName().toLowerCase();
                Log.d("msg", "下载的fileName: " + fileName);
                if(fileName.contains("pdf")){
                    PDFFileShowActivity.startActivity(mContext, file.getAbsolutePath(), reportName);
                }else if(fileName.contains("doc") || fileName.contains("docx")){
                    OpenFileUtils.openFileWithIntent(mContext, FileUtils.getWordFileIntent(file));
                }else{
                    makeSimpleShowMsgDialogShow(ContextResouceUils.getStringFromResource(mContext, R.string.can_no_open_file),false,false);
                }
            }
        });
    }

    @Override
    public void downingPercent(float totalSize, float downLoadSize) {

    }

    @Override
    public void cancelDownload() {

    }

    /**
     * Failure types 0, 1 and 2 each show their own toast. Any other type only dismisses the
     * loading indicator.
     */
    @Override
    public void downloadFail(final int type) {
        Log.d("msg", "下载失败: ");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingController.dismiss();
                switch (type){
                    case 0:
                        makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.connect_fail));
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
    public void createFileFail(String reportName) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingController.dismiss();
                Toast.makeText(mContext, ContextResouceUils.getStringFromResource(mContext, R.string.download_fail_with_creat_file), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
