/*
 * Shows one inspection report, fetched by id, and lets the signed-in user act on it according to
 * their role. onCreate reads the role from the application's user bean and the report type and id
 * from the intent, then getData issues the ordinary or the special-approval detail request. Every
 * request reports back to this activity's NetworkConnectCallback methods with a string tag, and
 * the tag picks what happens. A detail success stores reportDetailBean and runs initValue, which
 * fills the fields, the commodity pager, the two picture lists, the progress indicator and the
 * role-dependent bottom buttons. Confirm, return and delivery actions read reportDetailBean, so
 * they rely on a detail load having succeeded; most of them re-fetch on success.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.component.ActivityComponent;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditProductPicShowActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.UploadProductPicActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.activity.quailtymanager.QualityManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierMainActivity;
import com.valvatro.qualityassurancesystem.adapter.InspectionApplyCommodityAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.AuditManagerSubmitReportStateImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetInspectionDetailImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetSpecialInspectionDetailImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SupplierConfirmReportImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.UpdateDeliveryMsgImpl;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.utils.StringUtils;
import com.valvatro.qualityassurancesystem.view.DeliveryDialog;
import com.valvatro.qualityassurancesystem.view.InspectionReturnDialog;
import com.valvatro.qualityassurancesystem.view.SubmitSucceedDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 描述：验货报告详情
 */

public class InspectionReportDetailsActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {

    @BindView(R.id.ll_left)
     LinearLayout ll_left;
    @BindView(R.id.ll_right)
     LinearLayout ll_right;
    @BindView(R.id.iv_right)
     ImageView iv_right;
    @BindView(R.id.tv_report_no)
     TextView tv_report_no;
    @BindView(R.id.tv_report_result)
     TextView tv_report_result;
    @BindView(R.id.tv_brand)
     TextView tv_brand;
    @BindView(R.id.tv_commodity_num)
     TextView tv_commodity_num;
    @BindView(R.id.vp_commodity)
     ViewPager vp_commodity;
    @BindView(R.id.tv_sales_area)
     TextView tv_sales_area;
    @BindView(R.id.tv_delivery)
     TextView tv_delivery;
    @BindView(R.id.tv_international_order)
     TextView tv_international_order;
    @BindView(R.id.tv_supplier_code)
     TextView tv_supplier_code;
    @BindView(R.id.tv_supplier)
     TextView tv_supplier;
    @BindView(R.id.tv_factory_name)
     TextView tv_factory_name;
    @BindView(R.id.tv_audit_factory_address)
     TextView tv_audit_factory_address;
    @BindView(R.id.tv_area)
     TextView tv_area;
    @BindView(R.id.tv_inspection_address)
     TextView tv_inspection_address;
    @BindView(R.id.tv_contact)
     TextView tv_contact;
    @BindView(R.id.tv_phone)
     TextView tv_phone;
    @BindView(R.id.tv_schedule_date)
     TextView tv_schedule_date;
    @BindView(R.id.tv_return)
     TextView tv_return;
    @BindView(R.id.tv_confirm)
     TextView tv_confirm;
    @BindView(R.id.ll_bottom)
     LinearLayout ll_bottom;

    /**
     * Progress indicator with three step icons joined by the view_2 to view_5 connectors;
     * initValue sets it from reportState and hides it for states it does not map.
     */
    @BindView(R.id.ll_state)
    LinearLayout ll_state;
    @BindString(R.string.inspection_msg_is_confirm)
    String confirmReportSucceed;
    @BindString(R.string.return_report_succeed)
    String return_report_succeed;

    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.view_3)
    View view_3;
    @BindView(R.id.view_4)
    View view_4;
    @BindView(R.id.view_5)
    View view_5;
    /**
     * Connector colours: mPassStatColor marks a connector already reached and mNoPassColor one not
     * yet reached.
     */
    @BindColor(R.color.color_d4)
    int mNoPassColor;
    @BindColor(R.color.audit_pass_item_bg)
    int mPassStatColor;

    @BindView(R.id.ll_commodity)
    LinearLayout ll_commodity;
    @BindView(R.id.ll_file)
    LinearLayout ll_file;
    @BindView(R.id.ll_check_report)
    LinearLayout ll_check_report;



    /**
     * For role 32, initValue sets these two labels from the four strings below according to
     * reportState, using the same thresholds the picture clicks use.
     */
    @BindView(R.id.tv_upload_product_pic)
    TextView tv_upload_product_pic;
    @BindView(R.id.tv_upload_audit_pic)
    TextView tv_upload_audit_pic;
    @BindView(R.id.ll_product_pic)
    LinearLayout ll_product_pic;
    @BindView(R.id.ll_inspection_pic)
    LinearLayout ll_inspection_pic;
    @BindString(R.string.upload_product_pic)
    String upload_product_pic;
    @BindString(R.string.audit_product_pic)
    String audit_product_pic;
    @BindString(R.string.upload_audit_product_pic)
    String  upload_audit_product_pic;
    @BindString(R.string.product_pic)
    String  product_pic;

    /**
     * Delivery row; tapping it opens the delivery dialog only for role 32.
     */
    @BindView(R.id.ll_delivery)
    LinearLayout ll_delivery;






    // 0：普通验货报告 1：特批验货报告
    public static final int COMMON_TYPE = 0;
    /**
     * getData treats any type other than COMMON_TYPE as special. The role 10 confirm branch checks
     * SPECIAL_TYPE explicitly, while the role 10 button logic in initValue sends every non-common
     * value down its special branch.
     */
    public static final int SPECIAL_TYPE = 1;
    // 接收参数的键
    private static final String TYPE_KEY = "TYPE";
    /**
     * The starters and onCreate both use this key, so they always agree even though its value
     * differs from the constant's name.
     */
    private static final String REPORT_ID_KEY = "APPLY_ID";
    /**
     * Each request is created with one of these tags and the callbacks compare them with equals,
     * so every tag must be distinct.
     */
    private static final String GET_DETAIL = "GET_DETAIL";
    private static final String GET_SPECIAL_DETAIL = "GET_SPECIAL_DETAIL";

    private static final String AUDIT_MANAGER_CONFIRM_REPORT  = "AUDIT_MANAGER_CONFIRM_REPORT";
    private static final String AUDIT_MANAGER_RETURN_REPORT  = "AUDIT_MANAGER_RETURN_REPORT";
    private static final String SUPPLIER_CONIFRM_REPOTR = "SUPPLIER_CONIFRM_REPOTR";
    private static final String SUPPLIER_RETURN_REPOTR = "SUPPLIER_RETURN_REPOTR";
    private static final String UPDATE_DELIVERY_MSG = "UPDATE_DELIVERY_MSG";

    /**
     * Pager adapter built over mList. It sees later changes because mList is refilled in place and
     * notifyDataSetChanged is then called.
     */
    private InspectionApplyCommodityAdapter adapter;
    private Context mContext;
    /**
     * The same instance is handed to the adapter in onCreate; initValue clears and refills it
     * rather than reassigning it, so the adapter keeps the current goods.
     */
    private List<InsectionReportDetailBean.DataBean.ReportGoodsListBean> mList = new ArrayList<>();
    //普通或者特批
    private int typeState;
    private String mReportId;
    private InsectionReportDetailBean reportDetailBean;

    /**
     * The role code read once in onCreate. It chooses the confirm prompt, the confirm action, the
     * main page to return to and which bottom buttons show.
     */
    private int mRoleType;
    /**
     * Kept so that showReturnDilaog can refuse to open a second dialog while one is visible.
     */
    private InspectionReturnDialog mReturnDilaog;
    /**
     * Created lazily on first use and reused for later confirms; the return request instead builds
     * a fresh instance each time.
     */
    private SupplierConfirmReportImpl supplierConfirmReport;
    private AuditManagerSubmitReportStateImpl auditManagerSubmitReportState;
    /**
     * Copied from the report in initValue. It stays 0 until the first successful load, so role 32
     * clicks before then take the upload branches.
     */
    private int reportState;

    /**
     * Report files split in initValue: entries whose fileLocations is "30" go here and all others
     * go to mUploadAuditList. Both lists are rebuilt on every load.
     */
    private ArrayList<InsectionReportDetailBean.DataBean.GoodsFileListBean> mUploadGoodsList = new ArrayList<>();
    private ArrayList<InsectionReportDetailBean.DataBean.GoodsFileListBean> mUploadAuditList = new ArrayList<>();

    /**
     * 跳转该界面
     *
     * @param context
     */
    public static void startActivityForCommon(Context context, String reportId) {
        // Carries only the type and the report id; the detail data itself is fetched after the
        // screen opens.
        Intent mIntent = new Intent(context, InspectionReportDetailsActivity.class);
        mIntent.putExtra(TYPE_KEY, COMMON_TYPE);
        mIntent.putExtra(REPORT_ID_KEY, reportId);
        context.startActivity(mIntent);
    }

    /**
     * 跳转该界面
     *
     * @param context
     */
    public static void startActivityForSpecial(Context context, String reportId) {
        Intent mIntent = new Intent(context, InspectionReportDetailsActivity.class);
        mIntent.putExtra(TYPE_KEY, SPECIAL_TYPE);
        mIntent.putExtra(REPORT_ID_KEY, reportId);
        context.startActivity(mIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // On Lollipop and later the content is laid out behind a transparent status bar; older
        // versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT); // A transparent color
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_inspection_report_details);

        // Must run before the adapter line, because vp_commodity is null until it is bound.
        ButterKnife.bind(this);
        // The adapter starts empty; goods arrive only when initValue refills mList after the
        // detail response.
        adapter = InspectionApplyCommodityAdapter.makeAdapterFromReport(mContext,mList);
        vp_commodity.setAdapter(adapter);

        // Requires the application's user bean and its data to be loaded already, because both are
        // dereferenced without a check.
        mRoleType = QualityAssuranceSystemApplication.getmUserBean().getData().getType();;

        // A missing type extra defaults to 0, which is COMMON_TYPE.
        typeState = getIntent().getIntExtra(TYPE_KEY, 0);
        mReportId =getIntent().getStringExtra(REPORT_ID_KEY);

        getData();
    }


    /**
     * Shows the loader, then starts the detail request that matches typeState under its own tag;
     * onSuceed dismisses the loader and calls initValue. It is also called after successful
     * actions, on RESULT_OK and from clicks made before data is loaded.
     */
    private void getData() {
        mLoadingController.show();
        if (typeState == COMMON_TYPE) {
            GetInspectionDetailImpl inspectionDetai = new GetInspectionDetailImpl(GET_DETAIL);
            inspectionDetai.getDetail(mReportId, this);
        } else {
            GetSpecialInspectionDetailImpl getSpecialInspectionDetail = new GetSpecialInspectionDetailImpl(GET_SPECIAL_DETAIL);
            getSpecialInspectionDetail.getDetail(mReportId, this);
        }
    }

    /**
     * Single click router for the bound rows and buttons. ll_right is listed but does nothing.
     */
    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_return, R.id.tv_confirm,R.id.ll_check_report,
            R.id.ll_commodity,R.id.ll_file,R.id.ll_approval_low,R.id.ll_delivery,R.id.ll_inspection_pic,R.id.ll_product_pic,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                break;
            case R.id.ll_commodity:
                // mList is filled only from a loaded report, so it is empty until a load succeeds
                // or when the report has no goods.
                if (mList.size() == 0) {
                    return;
                }
                // reportDetailBean cannot be null here, because a non-empty mList implies
                // initValue ran; a null goods kind is passed on as an empty string.
                InsectionReportDetailBean.DataBean dataBean = reportDetailBean.getData();
                if (dataBean != null) {
                    CommodityListActivity.startActivityFromReport(mContext, mList, reportDetailBean.getData().getGoodsKind() == null ? "" : reportDetailBean.getData().getGoodsKind(), 4, dataBean.getSupplierCode());
                }
                break;
            case R.id.ll_file:
               // Before any report has loaded, tapping the file row retries the fetch instead of
               // opening anything.
               if (reportDetailBean == null || reportDetailBean.getData() == null){
                   getData();
                   return;
               }
                // A null or empty PDF key means the report has no file, so a toast is shown.
                // Otherwise only the report id is passed to the viewer.
                if (reportDetailBean.getData().getReportFilePdfKey() == null || reportDetailBean.getData().getReportFilePdfKey().length() == 0 ) {
                    makeToast(ContextResouceUils.getStringFromResource(mContext,R.string.no_report));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("KEY_REPORT_ID", reportDetailBean.getData().getReportId());
                ActivityComponent.startActivity(InspectionReportDetailsActivity.this, ShowPdfActivity.class, bundle);
                break;
            case R.id.tv_return:
                showReturnDilaog();
                break;
            case R.id.tv_confirm:
                confirmByRole();
                break;
            case R.id.ll_check_report:
                // Until a report has loaded, tapping this row retries the fetch.
                if (reportDetailBean == null){
                    getData();
                    return;
                }
                TestItemsListActivity.startActivity(mContext,reportDetailBean.getData().getCheckList());
                break;
            case R.id.ll_delivery:

                // Only role 32 gets the delivery dialog; for every other role the tap does
                // nothing.
                if (mRoleType == 32) {
                    new DeliveryDialog(mContext).builder().setOnCallback(new DeliveryDialog.DialogCallback() {
                        @Override
                        public void confirmValue(String value) {
                            // The text is shown before the server answers. If the update fails,
                            // the failure callbacks clear this field again.
                            tv_delivery.setText(value);
                            updateDevierMsg(value);

                        }
                    }).show();
                }

                break;
            case R.id.ll_inspection_pic:
                // Role 32 may still upload audit pictures while reportState is below 4. For
                // example, state 2 opens the upload screen, while state 4 falls through to the
                // viewer, or to a toast when no audit pictures exist.
                if (mRoleType == 32 && reportState<4){
                    UploadProductPicActivity.startActivity(this,1,mReportId,mUploadAuditList, reportState);
                    return;
                }
                if (mUploadAuditList.size() == 0){
                    makeToast(ContextResouceUils.getStringFromResource(mContext,R.string.no_upload_audit_pic));
                    return;
                }
                AuditProductPicShowActivity.startActivity(mContext, "31", mUploadAuditList);
                break;
            case R.id.ll_product_pic:
                // Product pictures can be uploaded only while reportState is below 1, for example
                // state 0. From state 1 on they are view-only, the same for every role.
                if (mRoleType == 32 && reportState<1){
                    UploadProductPicActivity.startActivity(this,0,mReportId,mUploadGoodsList, reportState);
                    return;
                }
                if (mUploadGoodsList.size() == 0){
                    makeToast(ContextResouceUils.getStringFromResource(mContext,R.string.no_upload_product_pic));
                    return;
                }
                AuditProductPicShowActivity.startActivity(mContext, "30", mUploadGoodsList);
                break;
            case R.id.ll_approval_low:
                // Without a report id the approval flow is not opened.
                if (!StringUtils.isEmpty(mReportId)) {
                    ApprovalFlowActivity.startActivity(this, mReportId);
                }
                break;
        }
    }

    /**
     * Sends the entered express number together with the loaded report's id, so the report must be
     * loaded. On success only a toast appears; the screen is not re-fetched because the field
     * already shows the value.
     */
    private void updateDevierMsg(String expressNumber) {
        mLoadingController.show();
        UpdateDeliveryMsgImpl updateDeliveryMsg = new UpdateDeliveryMsgImpl(UPDATE_DELIVERY_MSG);
        HashMap<String, Object> params = new HashMap<>();
        params.put("expressNumber",expressNumber);
        params.put("reportId", reportDetailBean.getData().getReportId());

        updateDeliveryMsg.update(params,this);

    }

    /**
     * 根据身份确认报告
     */
    private void confirmByRole() {
        // The prompt depends on the role and the picture lists, while the action run by the
        // positive button depends only on the role.
        String msg ;

        if (CommonDataUtils.isInspctionLeader(mRoleType)){
            // Only the prompt text differs by role here. The confirm action itself is picked by
            // role in the positive button below. When both lists are non-empty, the plain confirm
            // message is used.
            if (mUploadGoodsList.size() == 0 && mUploadAuditList.size() == 0){
                msg = ContextResouceUils.getStringFromResource(mContext,R.string.audit_man_no_upload_goods_and_audit_pic);
            }else if (mUploadAuditList.size() == 0){
                // Example: with two product pictures and no audit pictures, the first test fails
                // and this branch selects the missing-audit-picture prompt.
                msg = ContextResouceUils.getStringFromResource(mContext,R.string.audit_man_no_upload_audit_pic);
            }else if (mUploadGoodsList.size() == 0){
                msg = ContextResouceUils.getStringFromResource(mContext,R.string.audit_man_no_upload_good_pic);
            }else {
                msg = ContextResouceUils.getStringFromResource(mContext,R.string.inspection_msg_confirm);
            }
        }else {
            msg = ContextResouceUils.getStringFromResource(mContext,R.string.inspection_msg_confirm);
        }


        new AlertDialog(mContext).builder().setTitle(ContextResouceUils.getStringFromResource(mContext, R.string.tip))
                .setMsg(msg)
                .setPositiveButton(ContextResouceUils.getStringFromResource(mContext, R.string.sure), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Roles 1, 2 and 3 send the supplier confirm and roles 34 and 35 the
                        // manager confirm. Role 10 opens a restock list chosen by typeState. Any
                        // other role, including 32, does nothing when the button is pressed.
                        switch (mRoleType) {
                            case 1:
                                supplierConfirmReport();
                                break;
                            case 2:
                                supplierConfirmReport();
                                break;
                            case 3:
                                supplierConfirmReport();
                                break;

                            case 34:
                                //验货部 主管
                                auditManagerConfrimReport();
                                break;
                            case 35:
                               //验货部 总监
                                auditManagerConfrimReport();
                                break;
                            case 10:
                               //整改品管

                                    if (typeState == InspectionReportDetailsActivity.COMMON_TYPE) {
                                        // The common list also receives the report result; the
                                        // special list below receives only the goods and the
                                        // report id.
                                        CommonRestockProductListActivity.startActivity((Activity) mContext, reportDetailBean.getData().getReportGoodsList(), reportDetailBean.getData().getReportId(), reportDetailBean.getData().getResult());
                                    } else if(typeState == InspectionReportDetailsActivity.SPECIAL_TYPE){
                                        SpecialRestockProductListActivity.startActivity((Activity) mContext, reportDetailBean.getData().getReportGoodsList(), reportDetailBean.getData().getReportId());
                                    }

                                break;
                        }
                    }
                }).setNegativeButton(ContextResouceUils.getStringFromResource(mContext, R.string.cancle), null).show();
    }

    /**
     * 工厂同意报告
     */
    private void supplierConfirmReport(){
        // Sends audit 1 with the report id under SUPPLIER_CONIFRM_REPOTR. On success onSuceed
        // re-fetches, shows the success dialog and hides the bottom bar.
        mLoadingController.show();
        if (supplierConfirmReport == null){
            supplierConfirmReport = new SupplierConfirmReportImpl(SUPPLIER_CONIFRM_REPOTR);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("audit", 1);
        params.put("reportId", reportDetailBean.getData().getReportId());
        
        supplierConfirmReport.SubmitReport(params,this);
    }

    /**
     * 显示提交成功Dialog
     */
    private void showConfirmDilaog() {
        // Shown after a successful confirm. The list-page button returns RESULT_OK to the caller
        // and closes this screen; the main-page button goes to a home screen chosen by role.
        new SubmitSucceedDialog(mContext).builder().setCloseWindow(false)
                .setTipValue(confirmReportSucceed)
                .setGoToListPageListener(ContextResouceUils.getStringFromResource(mContext, R.string.check_apply), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .setGoToMainPageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Roles 1 to 3 go to the supplier home, roles 34, 35 and 32 to the audit
                        // manager home, and role 10 to the quality manager home. Any other role
                        // just closes this screen.
                        switch (mRoleType) {
                            case 1:
                                SupplierMainActivity.startActivity(mContext);
                                break;
                            case 2:
                                SupplierMainActivity.startActivity(mContext);
                                break;
                            case 3:
                                SupplierMainActivity.startActivity(mContext);
                                break;

                            case 34:
                                //验货部 主管
                                AuditManagerMainActivity.startActivity(mContext);
                                break;
                            case 35:
                                //验货部 总监
                                AuditManagerMainActivity.startActivity(mContext);
                                break;
                            case 10:
                                //整改品管
                                QualityManagerMainActivity.startActivity(mContext);
                                break;
                            case 32:
                                AuditManagerMainActivity.startActivity(mContext);
                                break;
                            default:
                                finish();
                        }

                    }
                })
                .show();
    }

    /**
     * 显示退回Dialog
     */
    private void showReturnDilaog() {

        // Stops repeated taps from stacking several return dialogs.
        if (mReturnDilaog != null && mReturnDilaog.isShowing()) {
            return;
        }

        mReturnDilaog = new InspectionReturnDialog(mContext).builder().setOnTakePicOnClickCallback(new InspectionReturnDialog.DialogCallback() {
            @Override
            public void confirmValue(String msg) {
                Log.d("msg","输入的内容: " + msg);

                // The role is checked again here. For roles the helper does not accept, only a
                // toast is shown and no request is sent.
                if (CommonDataUtils.isInspctionLeader(mRoleType)){
                    auditManagerReturnReport(msg);
                }else {
                    Toast.makeText(mContext,"您的权限不能退回验货报告",Toast.LENGTH_SHORT).show();
                }

            }
        });
        mReturnDilaog.show();
    }

    /**
     * 验货部确认
     */
    private void auditManagerConfrimReport(){

        // These two result and state pairs are the same ones that make initValue show the buttons
        // to role 34. For them, confirm opens the restock list instead of sending a request.
        // Example: result 4 with state 10 opens the list, while result 4 with state 6 sends audit
        // 1.
        boolean isNotWhiteList = (reportDetailBean.getData().getResult() == 4 && reportState == 10) ||
                (reportDetailBean.getData().getResult() == 3 && reportState == 12);
        if (isNotWhiteList){
            SpecialRestockProductListActivity.startActivity((Activity) mContext,reportDetailBean.getData().getReportGoodsList(),reportDetailBean.getData().getReportId(),reportDetailBean.getData().getResult());
        }else {
            mLoadingController.show();
            // Created on the first confirm and reused afterwards under the confirm tag.
            if (auditManagerSubmitReportState == null){
                auditManagerSubmitReportState = new AuditManagerSubmitReportStateImpl(AUDIT_MANAGER_CONFIRM_REPORT);
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("audit", 1);
            params.put("reportId", reportDetailBean.getData().getReportId());

            auditManagerSubmitReportState.submitReportState(params,this);
        }

    }

    /**
     * 退回
     */
    private void auditManagerReturnReport(String msg){

        // Sends audit 2 with the typed reason and the report id under the return tag; on success
        // onSuceed re-fetches and shows a toast.
        mLoadingController.show();
        AuditManagerSubmitReportStateImpl auditManagerSubmitReportState = new AuditManagerSubmitReportStateImpl(AUDIT_MANAGER_RETURN_REPORT);

        HashMap<String, Object> params = new HashMap<>();
        params.put("audit", 2);
        params.put("reason", msg);
        params.put("reportId", reportDetailBean.getData().getReportId());

        auditManagerSubmitReportState.submitReportState(params,this);
    }

    /**
     * The loader is dismissed before dispatching on the tag, and the getData calls below show it
     * again. Detail responses are cast to InsectionReportDetailBean, so the detail requests must
     * deliver that type.
     */
    @Override
    public void onSuceed(String tag, BaseBean response, Response res) {
        mLoadingController.dismiss();

        if (GET_DETAIL.equals(tag) || GET_SPECIAL_DETAIL.equals(tag)) {
            reportDetailBean = (InsectionReportDetailBean) response;
            initValue();
        }else if(SUPPLIER_CONIFRM_REPOTR.equals(tag)){
            // The re-fetch brings reportState and the buttons up to date with the server. Hiding
            // the bar at once keeps the buttons away until that reload's initValue sets their
            // visibility again.
            getData();
            showConfirmDilaog();
            ll_bottom.setVisibility(View.GONE);

        }else if (AUDIT_MANAGER_RETURN_REPORT.equals(tag)){
            getData();
            makeToast(return_report_succeed);
        }else if (AUDIT_MANAGER_CONFIRM_REPORT.equals(tag)){
            getData();
            showConfirmDilaog();
        }else if (SUPPLIER_RETURN_REPOTR.equals(tag)){
            getData();
            Toast.makeText(mContext,ContextResouceUils.getStringFromResource(mContext,R.string.return_report_succeed),Toast.LENGTH_SHORT).show();
            ll_bottom.setVisibility(View.GONE);
        }else if (UPDATE_DELIVERY_MSG.equals(tag)){
            // Delivery success only shows a toast; the field was already updated when the dialog
            // returned.
            Toast.makeText(mContext,ContextResouceUils.getStringFromResource(mContext,R.string.update_delivery_msg_succeed),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the loaded report into every view and into the shared state that the click handlers
     * read. If the data is null, a message dialog is shown and all earlier values are left in
     * place.
     */
    private void initValue() {
        //顶部文本
        InsectionReportDetailBean.DataBean data = reportDetailBean.getData();
        if (data == null) {
            makeSimpleShowMsgDialogShow("数据有误",false,true);
            return;
        }
        if (adapter!=null){
            // The supplier code reaches the adapter before the list refresh below redraws the
            // pages.
            adapter.setSupplierCode(data.getSupplierCode());
        }
        tv_report_no.setText("NO." + data.getReportNumber());
        tv_report_result.setText(CommonDataUtils.getInspectionReportResult(mContext,data.getResult()));
        tv_brand.setText(data.getGoodsBrand());
        tv_sales_area.setText(CommonDataUtils.getAreaString(mContext, data.getRanges()));
        tv_delivery.setText(data.getExpress());
        String orderString = data.getRangesCountry();
        // The country field counts as absent when it is null, the literal text "null" or empty,
        // and then the "no" string is shown. Otherwise the result is the "yes" string, "/" and the
        // value, for example "yes-text/V".
        if (orderString == null || orderString.equals("null") || orderString.length() == 0) {
            orderString = ContextResouceUils.getStringFromResource(mContext, R.string.no);
        } else {
            orderString = ContextResouceUils.getStringFromResource(mContext, R.string.yes) + "/" + orderString;
        }
        tv_international_order.setText(orderString);
        tv_supplier_code.setText(data.getSupplierCode());
        tv_supplier.setText(data.getSupplierName());
        tv_factory_name.setText(data.getGplantName());
        tv_audit_factory_address.setText(data.getFactoryAddress());
        // Plain string concatenation with no separator between the three parts.
        tv_area.setText(data.getCountry() + data.getProvince() + data.getCity());
        tv_inspection_address.setText(data.getGoodsAddress());
        tv_contact.setText(data.getContactName());
        tv_phone.setText(data.getContactPhone());
        tv_schedule_date.setText(NumberAndTimeUtils.cutTime(data.getCreateDate()));

        //商品列表
        int num = 0;
        // When the goods list is null, num stays 0, and mList and the adapter keep whatever they
        // held before.
        if (reportDetailBean.getData().getReportGoodsList() != null){
            num = reportDetailBean.getData().getReportGoodsList().size();
            mList.clear();
            mList.addAll(reportDetailBean.getData().getReportGoodsList());
            adapter.setBigType(reportDetailBean.getData().getGoodsKind());
            adapter.notifyDataSetChanged();
        }

        tv_commodity_num.setText("(" + num + ")");


        //审核图片
        reportState = data.getReportState();
        List<InsectionReportDetailBean.DataBean.GoodsFileListBean> goodsFileList = reportDetailBean.getData().getGoodsFileList();
        mUploadGoodsList.clear();
        mUploadAuditList.clear();
        if (goodsFileList != null && goodsFileList.size() > 0){
            for (InsectionReportDetailBean.DataBean.GoodsFileListBean bean : goodsFileList) {
                // Files marked "30" count as product pictures, the same code the viewer receives
                // for them; all other files are handed to the viewer as "31".
                if (bean.getFileLocations().equals("30")){
                    mUploadGoodsList.add(bean);
                }else {
                    mUploadAuditList.add(bean);
                }
            }
        }

        // State 1 marks step 1 done and the first connector reached. States 2, 3 and 6 also mark
        // step 2 and the next two connectors. States 8 and 14 mark everything. Any other state,
        // such as 4, hides the indicator.
        if (reportState == 1){
           //验货部主管待审核
            ll_state.setVisibility(View.VISIBLE);
            iv_1.setImageResource(R.mipmap.ic_pass_state);
            view_2.setBackgroundColor(mPassStatColor);

            view_3.setBackgroundColor(mNoPassColor);
            iv_2.setImageResource(R.mipmap.ic_wait_pass_state);

            view_4.setBackgroundColor(mNoPassColor);
            view_5.setBackgroundColor(mNoPassColor);
            iv_3.setImageResource(R.mipmap.ic_wait_pass_state);
        } else if (reportState == 2 || reportState == 6 || reportState == 3){
            //品管待处理
            ll_state.setVisibility(View.VISIBLE);
            iv_1.setImageResource(R.mipmap.ic_pass_state);
            view_2.setBackgroundColor(mPassStatColor);

            view_3.setBackgroundColor(mPassStatColor);
            iv_2.setImageResource(R.mipmap.ic_pass_state);

            view_4.setBackgroundColor(mPassStatColor);
            view_5.setBackgroundColor(mNoPassColor);
            iv_3.setImageResource(R.mipmap.ic_wait_pass_state);
        }else if (reportState == 8 || reportState == 14 ){
            //通过不通过
            ll_state.setVisibility(View.VISIBLE);
            iv_1.setImageResource(R.mipmap.ic_pass_state);
            view_2.setBackgroundColor(mPassStatColor);

            view_3.setBackgroundColor(mPassStatColor);
            iv_2.setImageResource(R.mipmap.ic_pass_state);

            view_4.setBackgroundColor(mPassStatColor);
            view_5.setBackgroundColor(mPassStatColor);
            iv_3.setImageResource(R.mipmap.ic_pass_state);
        }else {
            ll_state.setVisibility(View.GONE);
        }


        //底下按钮
        switch (mRoleType) {
            case 34:
                //验货部 主管
                if (reportState == 4 || reportState == 6) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_return.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                }else {
                    ll_bottom.setVisibility(View.GONE);
                }

                //里面可以判断是不是可以确认
                if (reportDetailBean != null && reportDetailBean.getData() != null){
                    int result = reportDetailBean.getData().getResult();
                    if (result == 4 && reportState == 10){
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_return.setVisibility(View.VISIBLE);
                        tv_confirm.setVisibility(View.VISIBLE);
                    }else if (result == 3 && reportState == 12){
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_return.setVisibility(View.VISIBLE);
                        tv_confirm.setVisibility(View.VISIBLE);
                    }
                }


                break;
            case 35:
               //验货部 总监
                if (reportState == 4 || reportState == 6){
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_return.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.VISIBLE);
                }else {
                    ll_bottom.setVisibility(View.GONE);
                }
                break;
            case 1:
               //供应商
                if (reportState == 1){
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_return.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.VISIBLE);
                }else {
                    ll_bottom.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (reportState == 1){
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_return.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.VISIBLE);
                }else {
                    ll_bottom.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (reportState == 1){
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_return.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.VISIBLE);
                }else {
                    ll_bottom.setVisibility(View.GONE);
                }
                break;
            case 32:
                // Role 32 only gets labels. State 0 shows both upload labels, states 1 to 3 show
                // the product-picture label with the audit upload label, and states 4 and above
                // show both viewing labels. For example, state 2 gives product_pic and
                // upload_audit_product_pic.
                ll_bottom.setVisibility(View.GONE);
                if (reportState<1){
                    tv_upload_product_pic.setText(upload_product_pic);
                    tv_upload_audit_pic.setText(upload_audit_product_pic);
                }else if(reportState<4){
                    tv_upload_product_pic.setText(product_pic);
                    tv_upload_audit_pic.setText(upload_audit_product_pic);

                }else {
                    tv_upload_product_pic.setText(product_pic);
                    tv_upload_audit_pic.setText(audit_product_pic);
                }
                break;
            case 10:
               //整改品管
                if (typeState == InspectionReportDetailsActivity.COMMON_TYPE) {
                    if (reportState == 8){
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_return.setVisibility(View.GONE);
                        tv_confirm.setVisibility(View.VISIBLE);
                    }else {
                        ll_bottom.setVisibility(View.GONE);
                    }
                }else {

                    if (reportState == 10){
                        ll_bottom.setVisibility(View.VISIBLE);
                        tv_return.setVisibility(View.GONE);
                        tv_confirm.setVisibility(View.VISIBLE);
                    }else {
                        ll_bottom.setVisibility(View.GONE);
                    }
                }

                break;
            default:
                // Roles not listed never see the bottom bar.
                ll_bottom.setVisibility(View.GONE);
                break;
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any screen that returns RESULT_OK triggers a re-fetch, whatever the request code.
        if (resultCode == RESULT_OK){
           //刷新列表
            getData();
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable t) {
        // Only GET_DETAIL failures get the message dialog; special-detail and action failures get
        // a toast. A failed delivery update also clears the text shown before the request was
        // sent.
        mLoadingController.dismiss();
        if (GET_DETAIL.equals(tag)){
            makeSimpleShowMsgDialogShow(t.getMessage(),false,true);
        }else {
            if (UPDATE_DELIVERY_MSG.equals(tag)){
                tv_delivery.setText("");
            }
            makeToast(t.getMessage());
        }
    }

    @Override
    public void onGetDataFail(String tag, String msg, String errorCode) {
        // The same split as onConnectFail, except that non-detail failures show a message dialog
        // instead of a toast.
        mLoadingController.dismiss();
        if (GET_DETAIL.equals(tag)){
            makeSimpleShowMsgDialogShow(msg,false,true);
        }else {
            if (UPDATE_DELIVERY_MSG.equals(tag)){
                tv_delivery.setText("");
            }

            makeSimpleShowMsgDialogShow(msg,false,false);
        }
    }

    @Override
    public void onTokenOverdue() {
        // Dismisses the loader and asks the user to refresh the token; the request that failed is
        // not retried here.
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }
}
