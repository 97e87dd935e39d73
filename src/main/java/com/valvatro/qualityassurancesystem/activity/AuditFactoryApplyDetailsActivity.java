/*
 * Shows one audit-factory application, loaded by id, and lets the current user pass it or return
 * it, depending on their role type. onCreate reads the id and requests the details through
 * AuditFactoryApplyDetailImpl. Every network reply comes back to this activity's
 * NetworkConnectCallback methods, which tell requests apart by tag string. setDataIntoValue fills
 * the text fields and sets the progress icons and bottom buttons from the process status and the
 * role. The pass and return dialogs call submitApplyState from their callbacks, and a successful
 * submit sets submitApply, so leaving the screen returns RESULT_OK to the caller.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.auditfactorymanager.AuditFactoryManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.activity.productdepartment.ProductDepartmentMainActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.AduitFactoryApplyDetailBean;
import com.valvatro.qualityassurancesystem.bean.PopWindowBean;
import com.valvatro.qualityassurancesystem.bean.SelectPicBean;
import com.valvatro.qualityassurancesystem.model.auditfacotry.impl.AuditFactoryApplyDetailImpl;
import com.valvatro.qualityassurancesystem.model.impl.AuditReportApplyPassImpl;
import com.valvatro.qualityassurancesystem.model.impl.UploadPicFileImpl;
import com.valvatro.qualityassurancesystem.view.AuditApplyFailFeedbackDialog;
import com.valvatro.qualityassurancesystem.view.AuditFactoryApplyConfirmDialog;
import com.valvatro.qualityassurancesystem.view.ProductConfirmAuditFactoryApplyDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

public class AuditFactoryApplyDetailsActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {

    private Context mContext;

    private final static String APPLY_ID = "APPLY_ID";

    /**
     * The screen is started for a result with request code 1. The caller gets RESULT_OK only after
     * a submit has succeeded; see the ll_left branch and onBackPressed.
     */
    public static void startActivity(Activity mActivity, String applyID) {
        Intent intent = new Intent(mActivity, AuditFactoryApplyDetailsActivity.class);
        intent.putExtra(APPLY_ID, applyID);
        mActivity.startActivityForResult(intent, 1);
    }

    /**
     * none and have are the two values the certification field can show in setDataIntoValue.
     */
    @BindString(R.string.none)
    String none;
    @BindString(R.string.have)
    String have;

    /**
     * The nine category strings feed initSomeData, where each string serves as both the label and
     * the value of an entry.
     */
    @BindString(R.string.jiankang_type)
    String jiankang_type;
    @BindString(R.string.shenghuo_type)
    String shenghuo_type;
    @BindString(R.string.jijie_type)
    String jijie_type;
    @BindString(R.string.shuma_type)
    String shuma_type;
    @BindString(R.string.jingping_type)
    String jingping_type;
    @BindString(R.string.wenju_type)
    String wenju_type;
    @BindString(R.string.jiaju_type)
    String jiaju_type;
    @BindString(R.string.shiping_type)
    String shiping_type;
    @BindString(R.string.shipingxilie_type)
    String shipingxilie_type;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_factory_apply_prodct_department);
        ButterKnife.bind(this);

        mContext = this;

        tv_middle.setText(getResources().getString(R.string.audit_factory_apply));
        StatusTitleUtils.setStatuesColor(AuditFactoryApplyDetailsActivity.this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);

        // Colors and drawables are resolved once, before getData, because setDataIntoValue reuses
        // them when the detail reply arrives.
        mNoPassStatColor = getResources().getColor(R.color.app_bg);
        mPassStatColor = getResources().getColor(R.color.audit_pass_item_bg);

        mNoPassStateLogo = getResources().getDrawable(R.mipmap.ic_wait_pass_state);
        mPassStateLogo = getResources().getDrawable(R.mipmap.ic_pass_state);

        applyId = getIntent().getStringExtra(APPLY_ID);
        // With a missing or empty id, only the dialog is shown: no request is made and the
        // category list stays empty.
        if (applyId == null || applyId.length() == 0) {
            makeSimpleShowMsgDialogShow("applyId is null", false, true);
            return;
        }

        // getData is asynchronous, so initSomeData fills the category list before any reply can
        // show the buttons that open the pass dialog.
        getData();
        initSomeData();
        ll_check_pdf.setVisibility(View.GONE);
    }

    /**
     * Tag for the detail request; onSuceed, onConnectFail and onGetDataFail branch on it.
     */
    private final static String GET_DATA = "get_data";

    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.tv_supplier_name)
    TextView tv_supplier_name;
    @BindView(R.id.tv_supplier_code)
    TextView tv_supplier_code;
    @BindView(R.id.tv_factory_name)
    TextView tv_factory_name;
    @BindView(R.id.tv_factory_address)
    TextView tv_factory_address;
    @BindView(R.id.tv_get_product)
    TextView tv_get_product;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_number_of_worker)
    TextView tv_number_of_worker;
    @BindView(R.id.tv_plant_area)
    TextView tv_plant_area;
    @BindView(R.id.tv_if_has_certifiaction)
    TextView tv_if_has_certifiaction;

    @BindView(R.id.ll_apply_state)
    LinearLayout ll_apply_state;
    @BindView(R.id.iv_product_depart_review_state)
    ImageView iv_product_depart_review_state;
    @BindView(R.id.iv_audit_factory_manager_review_state)
    ImageView iv_audit_factory_manager_review_state;
    @BindView(R.id.iv_finally_review_state)
    ImageView iv_finally_review_state;
    @BindView(R.id.view_product_department_2)
    View view_product_department_2;
    @BindView(R.id.view_manager_1)
    View view_manager_1;
    @BindView(R.id.view_manager_2)
    View view_manager_2;
    @BindView(R.id.view_review_1)
    View view_review_1;

    @BindView(R.id.tv_fail_pass)
    TextView tv_fail_pass;
    @BindView(R.id.tv_pass)
    TextView tv_pass;
    /**
     * Set only by a successful detail load. submitApplyState reads mData.getApplyId(), so a submit
     * needs an earlier successful load.
     */
    private AduitFactoryApplyDetailBean.DataBean mData;

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.ll_check_pdf)
    LinearLayout ll_check_pdf;




    @OnClick({R.id.ll_left, R.id.tv_fail_pass, R.id.tv_pass, R.id.ll_check_pdf})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_check_pdf:
                PDFFileShowActivity.startActivity(mContext, "", "");
                break;
            case R.id.ll_left:
                // Reports RESULT_OK only after at least one successful submit, so the caller can
                // tell whether anything changed.
                if (submitApply) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.tv_pass:
                // Role type 5 opens the manager confirm dialog and role type 4 opens the category
                // dialog; any other role type does nothing.
                int neededJob = QualityAssuranceSystemApplication.getmUserBean().getData().getType();
                if (neededJob == 5) {
                    showAuditFactoryManagerPassDialog();
                } else if (neededJob == 4) {
                    showProductPassDialog();
                }
                break;
            case R.id.tv_fail_pass:
                showFailDialog();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Matches the ll_left branch, so system back and the title back button report the same
        // result.
        if (submitApply) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    private int mNoPassStatColor;
    private int mPassStatColor;

    private Drawable mNoPassStateLogo;
    private Drawable mPassStateLogo;

    private final static String SUBMIT_REPORT_APPLY_STATE = "submit_report_state";
    private final static String UPLOAD_PIC = "UPLOAD";

    /**
     * Request code that onActivityResult matches before reading Matisse picker results.
     */
    private final static int GET_PIC_CODE = 250;

    private AuditApplyFailFeedbackDialog auditApplyFailFeedbackDialog;

    private void showFailDialog() {
        // Each time the return dialog opens, the picture list is reset to a single default
        // placeholder entry.
        mSelectPicList.clear();
        mSelectPicList.add(SelectPicBean.makeDefaultBean());
        auditApplyFailFeedbackDialog = new AuditApplyFailFeedbackDialog(mContext)
                .builder();
        auditApplyFailFeedbackDialog.setOnTakePicOnClickCallback(new AuditApplyFailFeedbackDialog.DialogCallback() {
            @Override
            public void checkBeforeStartTakePic() {
            }

            @Override
            public void confirmValue(String msg) {
                Log.d("msg", "msg: " + msg);
                // A return is submitted with an empty category. submitApplyState still puts that
                // empty string under the role's category key, and it adds the reason only when msg
                // is non-empty.
                submitApplyState(false, "", msg);
            }


            @Override
            public void deletePic(int position) {
            }
        });
        auditApplyFailFeedbackDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only picker results that come back with RESULT_OK and GET_PIC_CODE are handled.
        if (resultCode == Activity.RESULT_OK
                && requestCode == GET_PIC_CODE) {
            List<String> selectedPicUrlList = Matisse.obtainPathResult(data);

            // A last entry with a null path is the placeholder, and it is removed before the new
            // selections are appended. For example, [placeholder] plus two picks becomes [a, b].
            SelectPicBean picBean = mSelectPicList.get(mSelectPicList.size() - 1);
            if (picBean != null && picBean.getPath() == null) {
                mSelectPicList.remove(picBean);
            }

            for (String url : selectedPicUrlList) {
                mSelectPicList.add(SelectPicBean.newInstance(url));
            }

            // If the picker returned no paths, the list would be empty after the removal, so one
            // placeholder is put back.
            if (mSelectPicList.size() < 1) {
                mSelectPicList.add(SelectPicBean.makeDefaultBean());
            }

            uploadPic();
        }
    }


    private void uploadPic() {
        UploadPicFileImpl uploadPicImpl = new UploadPicFileImpl(UPLOAD_PIC);
        // Only the last entry of the list is uploaded. The reply returns under the UPLOAD_PIC tag.
        File file = new File(mSelectPicList.get(mSelectPicList.size() - 1).getPath());
        uploadPicImpl.upload(0, file, this);
    }

    /**
     * Remembered here because the submit reply does not carry it, and onSuceed needs it to choose
     * between the pass and the return handling.
     */
    private boolean submitApplyStateIsPass;

    private void showProductPassDialog() {
        // The dialog offers mNineCategoryList. The chosen category and the message are submitted
        // as a pass.
        productConfirmAuditFactoryApplyDialog = new ProductConfirmAuditFactoryApplyDialog(mContext)
                .builder()
                .setList(mNineCategoryList)
                .setCallback(new ProductConfirmAuditFactoryApplyDialog.SelectCallback() {
            @Override
            public void selectWhich(String whichOne, String msg) {
                submitApplyState(true, whichOne, msg);
            }
        });
        productConfirmAuditFactoryApplyDialog.show();
    }

    /**
     * Becomes true after any successful submit and is never reset; it decides whether leaving
     * returns RESULT_OK.
     */
    private boolean submitApply;

    /**
     * Builds the request map from the role type. For example, role 4 passing category X with no
     * message sends goodsType=X, applyId, ifAudit="1" and roleType=4, with no reason. Role 5 sends
     * indusType instead of goodsType.
     */
    private void submitApplyState(boolean isPass, String whichOne, String msg) {
        mLoadingController.show();
        submitApplyStateIsPass = isPass;

        int neededJob = QualityAssuranceSystemApplication.getmUserBean().getData().getType();
        AuditReportApplyPassImpl impl = new AuditReportApplyPassImpl(SUBMIT_REPORT_APPLY_STATE);
        HashMap<String, Object> map = new HashMap<>();

        if (neededJob == 4) {
            map.put("goodsType", whichOne);
        }
        if (neededJob == 5) {
            map.put("indusType", whichOne);
        }
        map.put("applyId", mData.getApplyId());
        map.put("ifAudit", isPass ? "1" : "0");
        // msg must not be null, since its length is read; an empty message leaves out the reason
        // key.
        if (msg.length() > 0) {
            map.put("reason", msg);
        }
        map.put("roleType", neededJob); //4-产品部 5-审厂经理

        // The reply returns under SUBMIT_REPORT_APPLY_STATE, and onSuceed then updates the dialogs
        // and reloads.
        impl.submitData(map, this);
    }

    private AuditFactoryApplyConfirmDialog auditFactoryApplyConfirmDialog;

    private void showAuditFactoryManagerPassDialog() {
        auditFactoryApplyConfirmDialog = new AuditFactoryApplyConfirmDialog(mContext).builder()
                .setGoBackToMainPageListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int neededJob = QualityAssuranceSystemApplication.getmUserBean().getData().getType();
                        if (neededJob == 5) {
                            AuditFactoryManagerMainActivity.startActivity(mContext);
                        } else if (neededJob == 4) {
                            ProductDepartmentMainActivity.startActivity(mContext);
                        }
                    }
                }).setCheckApplyListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reloads the details, so the screen shows the status after the manager's
                        // pass.
                        getData();
                    }
                }).setSelectIndusitryListener(new AuditFactoryApplyConfirmDialog.ChooseIndustryInterface() {
                    @Override
                    public void onSelectType(String indusName) {
                        // A manager pass sends the chosen industry with no reason text.
                        submitApplyState(true, indusName, "");
                    }
                });
        auditFactoryApplyConfirmDialog.show();
    }

    private void getData() {
        // Every callback method dismisses the loading controller, which balances this show.
        mLoadingController.show();
        AuditFactoryApplyDetailImpl impl = new AuditFactoryApplyDetailImpl(GET_DATA);
        impl.getApplyDetail(applyId, this);
    }


    @Override
    public void onSuceed(String tag, BaseBean data, Response response) {
        mLoadingController.dismiss();
        // Tags are compared with equals on the received tag, so the callback must pass a non-null
        // tag.
        if (tag.equals(GET_DATA)) {
            AduitFactoryApplyDetailBean aduitFactoryApplyDetailBean = (AduitFactoryApplyDetailBean) data;
            setDataIntoValue(aduitFactoryApplyDetailBean);

        } else if (tag.equals(SUBMIT_REPORT_APPLY_STATE)) {
            submitApply = true;

            // The category dialog is dismissed after any successful submit, whether it was a pass
            // or a return.
            if (productConfirmAuditFactoryApplyDialog != null && productConfirmAuditFactoryApplyDialog.isShowing()) {
                productConfirmAuditFactoryApplyDialog.dismiss();
            }

            if (submitApplyStateIsPass) {
                // For role 5, the confirm dialog is told about the success and stays open, so its
                // go-back or check-apply buttons decide what happens next. Other roles get a toast
                // and a reload.
                if (QualityAssuranceSystemApplication.getmUserBean().getData().getType() == 5) {
                    if (auditFactoryApplyConfirmDialog != null) {
                        auditFactoryApplyConfirmDialog.submitIndustrySucceed();
                    }
                } else {
                    makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.pass_audit_factory_succeed));
                    getData();
                }
            } else {
                // The return dialog is dismissed only here, so after a failed submit it stays open
                // with the entered text.
                if (auditApplyFailFeedbackDialog != null) {
                    auditApplyFailFeedbackDialog.dismiss();
                }

                makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.return_audit_factory_succeed));
                getData();
            }
        }
    }

    private void initSomeData() {
        // The order of these calls sets the order shown in the dialog. The method runs once from
        // onCreate, and a second call would add duplicate entries.
        mNineCategoryList.add(PopWindowBean.newInstance(jiankang_type, false, jiankang_type));
        mNineCategoryList.add(PopWindowBean.newInstance(shenghuo_type, false, shenghuo_type));
        mNineCategoryList.add(PopWindowBean.newInstance(jijie_type, false, jijie_type));
        mNineCategoryList.add(PopWindowBean.newInstance(shuma_type, false, shuma_type));
        mNineCategoryList.add(PopWindowBean.newInstance(jingping_type, false, jingping_type));
        mNineCategoryList.add(PopWindowBean.newInstance(wenju_type, false, wenju_type));
        mNineCategoryList.add(PopWindowBean.newInstance(jiaju_type, false, jiaju_type));
        mNineCategoryList.add(PopWindowBean.newInstance(shiping_type, false, shiping_type));
        mNineCategoryList.add(PopWindowBean.newInstance(shipingxilie_type, false, shipingxilie_type));
    }

    private void setDataIntoValue(AduitFactoryApplyDetailBean aduitFactoryApplyDetailBean) {
        mData = aduitFactoryApplyDetailBean.getData();


        String applyState = "";
        // A reply without data shows the error dialog and returns before any field is filled.
        if (mData == null) {
            makeSimpleShowMsgDialogShow(getResources().getString(R.string.response_data_error), true, false);
            return;
        } else {
            applyState = mData.getProcessStatus();
        }


        // A null status is treated as 0.
        int applyStateInt = 0;
        if (applyState != null) {
            applyStateInt = Integer.parseInt(applyState);
        }
        int neededJob = QualityAssuranceSystemApplication.getmUserBean().getData().getType();

        // Status 0 hides the progress row and shows the buttons to role 4. Status 1 marks the
        // first step and shows the buttons to role 5. Status 2 and any unlisted value mark every
        // step and hide the buttons. Statuses 20 and 23 hide both. In cases 0 and 1, other roles
        // leave the buttons as they were.
        switch (applyStateInt) {
            case 0:
                ll_apply_state.setVisibility(View.GONE);

                if (neededJob == 4) {
                    ll_bottom.setVisibility(View.VISIBLE);
                } else if (neededJob == 5) {
                    ll_bottom.setVisibility(View.GONE);
                }
                break;
            case 1:
                ll_apply_state.setVisibility(View.VISIBLE);
                iv_product_depart_review_state.setImageDrawable(mPassStateLogo);
                view_product_department_2.setBackgroundColor(mPassStatColor);

                if (neededJob == 4) {
                    ll_bottom.setVisibility(View.GONE);
                } else if (neededJob == 5) {
                    ll_bottom.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                ll_bottom.setVisibility(View.GONE);
                ll_apply_state.setVisibility(View.VISIBLE);
                iv_product_depart_review_state.setImageDrawable(mPassStateLogo);
                iv_audit_factory_manager_review_state.setImageDrawable(mPassStateLogo);
                iv_finally_review_state.setImageDrawable(mPassStateLogo);
                view_product_department_2.setBackgroundColor(mPassStatColor);
                view_manager_1.setBackgroundColor(mPassStatColor);
                view_manager_2.setBackgroundColor(mPassStatColor);
                view_review_1.setBackgroundColor(mPassStatColor);
                break;
            case 20:
            case 23:
                ll_apply_state.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
                break;
            default:
                ll_bottom.setVisibility(View.GONE);
                ll_apply_state.setVisibility(View.VISIBLE);
                iv_product_depart_review_state.setImageDrawable(mPassStateLogo);
                iv_audit_factory_manager_review_state.setImageDrawable(mPassStateLogo);
                iv_finally_review_state.setImageDrawable(mPassStateLogo);
                view_product_department_2.setBackgroundColor(mPassStatColor);
                view_manager_1.setBackgroundColor(mPassStatColor);
                view_manager_2.setBackgroundColor(mPassStatColor);
                view_review_1.setBackgroundColor(mPassStatColor);
                break;
        }

        // Each field falls back to an empty string when its parent object or the value itself is
        // null.
        tv_apply_time.setText(mData.getApplyDate() == null ? "" : mData.getApplyDate());
        tv_contact.setText(mData.getPlant() == null ? "" : mData.getPlant().getContacter());
        tv_supplier_name.setText(mData.getVendor() == null ? "" : mData.getVendor().getName());
        tv_supplier_code.setText(mData.getVendor() == null ? "" : mData.getVendor().getQcode());
        tv_factory_name.setText(mData.getPlant() == null ? "" : mData.getPlant().getName());
        tv_factory_address.setText(mData.getPlant() == null ? "" : mData.getPlant().getAddress());
        tv_get_product.setText(mData.getVendor() == null ? "" : mData.getVendor().getProdType());
        tv_industry.setText(mData.getIndusName() == null ? "" : mData.getIndusName());
        tv_type.setText(mData.getTypeName() == null ? "" : mData.getTypeName());
        tv_year.setText(mData.getPlant() == null ? "" : mData.getPlant().getRegistDate());
        tv_number_of_worker.setText(mData.getPlant() == null ? "" : mData.getPlant().getEmployerNum());
        tv_plant_area.setText(mData.getPlant() == null ? "" : mData.getPlant().getArea());
        // Shows have only when the plant exists and its approve value is a non-empty string;
        // otherwise it shows none.
        tv_if_has_certifiaction.setText(mData.getPlant() == null || mData.getPlant().getApprove() == null || mData.getPlant().getApprove().length() <= 0 ? none : have);
    }

    @Override
    public void onConnectFail(String tag, Throwable e) {
        mLoadingController.dismiss();
        // A failed detail load uses a dialog because the screen has nothing to show; a failure on
        // other tags only shows a toast.
        if (tag.equals(GET_DATA)) {
            makeSimpleShowMsgDialogShow(e.getMessage(), false, true);
        } else {
            makeToast(e.getMessage());
        }
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        mLoadingController.dismiss();
        // Shows msg rather than code in both branches.
        if (tag.equals(GET_DATA)) {
            makeSimpleShowMsgDialogShow(msg, false, true);
        } else {
            makeToast(msg);
        }
    }

    @Override
    public void onTokenOverdue() {
        // The loading controller is dismissed before the token dialog is shown, so the spinner
        // does not stay over it.
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }

    /**
     * Overwritten in onCreate from the intent; getData sends this value as it stands.
     */
    private String applyId = "";

    /**
     * Pictures chosen for a return; its last entry may be the placeholder with a null path.
     */
    private List<SelectPicBean> mSelectPicList = new ArrayList<>();

    /**
     * Filled once by initSomeData and given to the category dialog each time it is built.
     */
    private List<PopWindowBean> mNineCategoryList = new ArrayList<>();

    private ProductConfirmAuditFactoryApplyDialog productConfirmAuditFactoryApplyDialog;
}
