/*
 * Shows the details of one inspection application and lets the signed-in user act on it according
 * to a numeric role code. The static startActivity puts the inspection kind and the apply id into
 * the intent, and onCreate reads them with the role before calling getDetail. getDetail sends a
 * common or a special detail request under its own tag, and onSuceed routes each reply by that
 * tag: detail replies go through initValue, which fills the fields, refills the shared commodity
 * list, and sets the progress strip and bottom buttons. Confirm, return and accept-task requests
 * report back through the same callbacks. Tapping a goods file either previews it as a picture or
 * downloads it to the cache and opens it by suffix.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.activity.SimpleShowPicActivity;
import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.FileDownLoadCallback;
import com.valvatro.minisocodelibrary.controller.FileDownloadAsyncTask;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.FileUtils;
import com.valvatro.minisocodelibrary.util.PermissionUtils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.auditman.IntegrityStatementActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.AuditManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.activity.followman.FollowMainActivity;
import com.valvatro.qualityassurancesystem.adapter.InspectionApplyCommodityAdapter;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.AuditManConfirmPlanBean;
import com.valvatro.qualityassurancesystem.bean.InspectionApplyDetailBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.AuditInspectionApplyImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.AuditManConfirmPlanImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetApplyDetailImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetSpecialApplyDetailImpl;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.utils.OpenFileUtils;
import com.valvatro.qualityassurancesystem.utils.StringUtils;
import com.valvatro.qualityassurancesystem.view.InspectionReturnDialog;
import com.valvatro.qualityassurancesystem.view.SelectAuditReportFiletDialog;
import com.valvatro.qualityassurancesystem.view.SubmitSucceedDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 检验申请详情页
 */
public class InspectionApplyDetailActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean>,
        OnRecycleViewItemClickListener, FileDownLoadCallback {
    /**
     * Title text, which onCreate chooses from mType.
     */
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_sales_area)
    TextView tv_sales_area;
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
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_return)
    TextView tv_return;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_apply_no)
    TextView tv_apply_no;
    @BindView(R.id.tv_schedule_date)
    TextView tv_schedule_date;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_commodity)
    LinearLayout ll_commodity;
    @BindView(R.id.ll_announcement)
    LinearLayout ll_announcement;

    //商品文件
    @BindView(R.id.ll_file)
    LinearLayout ll_file;
    //商品属性
    @BindView(R.id.vp_commodity)
    ViewPager vp_commodity;

    @BindView(R.id.tv_commodity_num)
    TextView tv_commodity_num;

    /**
     * The last detail reply, replaced by each successful detail request. It is null until the
     * first reply arrives, so click handlers that need it call getDetail again when it or its data
     * is missing.
     */
    private InspectionApplyDetailBean applyDetailBean;

    /**
     * This one list instance is handed to the adapter in onCreate and to CommodityListActivity.
     * initValue clears and refills it in place and then notifies the adapter.
     */
    private List<InspectionApplyDetailBean.DataBean.ApplyGoodsListBean> mList = new ArrayList<>();

    /**
     * Progress strip with three step icons and the connector views view_2 to view_5. initValue
     * shows or hides it and sets each icon and color from the apply state.
     */
    @BindView(R.id.ll_state)
    LinearLayout ll_state;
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

    //已经通过和没通过的颜色
    private int mPassStatColor;
    /**
     * Both colors are read once in onCreate and used only as connector backgrounds in initValue:
     * mPassStatColor for steps already reached, mNoPassStatColor for the others.
     */
    private int mNoPassStatColor;

    /**
     * Commodity pager adapter, created in onCreate before any data arrives. initValue sets its
     * supplier code and big type before notifying it.
     */
    private InspectionApplyCommodityAdapter adapter;

    private Context mContext;

    //常规检验
    public static final int COMMON = 0;
    //特殊检验
    public static final int SPECIAL = 1;

    //获取常规类商品的详情
    private static final String GET_CONNOM_DETAIL = "GET_CONNOM_DETAIL";
    //获取特殊类商品的详情
    private static final String GET_SPECIAL_DETAIL = "GET_SPECIAL_DETAIL";

    //退回申请和确认申请
    private static final String return_apply = "return_apply";
    /**
     * These constants are the request tags given to AuditInspectionApplyImpl. onSuceed compares
     * the tag it receives against them to tell a return from a confirm, because both use the same
     * submit call.
     */
    private static final String confirm_apply = "confirm_apply";

    /**
     * Tag for the accept-task request sent by auditManConfirmTask.
     */
    private static final String CONFIRM_PLAN = "CONFIRM_PLAN";

    //展示检验申请的详情类型，常规和特殊检验
    private int mType;
    //申请类型的type key
    private static final String type_key = "TYPE";

    /**
     * Intent extra key for the apply id, written by startActivity and read in onCreate.
     */
    private static final String APPLY_ID = "apply_id";
    //申请id
    private String appId;

    //用户的角色需要根据角色不同显示不同的内容
    private int roleType;


    /**
     * Toast text shown after a return succeeds.
     */
    @BindString(R.string.return_succeed)
    String return_succeed;

    /**
     * Kept so that showReturnDilaog opens no second dialog while one is still showing.
     */
    private InspectionReturnDialog mReturnDilaog;

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper. The
     * download callbacks use it to touch views and the loading controller.
     */
    private Handler mHandler = new Handler();

    /**
     *
     * @param activity
     * @param type 检验类型，常规或特殊
     * @param applyId 申请id
     */
    public static void startActivity(Activity activity, int type, String applyId) {
        // The request code is 1. The list-page button in showConfirmDilaog sets RESULT_OK before
        // finishing, so the calling activity can tell that a confirm went through.
        Intent intent = new Intent(activity, InspectionApplyDetailActivity.class);
        intent.putExtra(type_key, type);
        intent.putExtra(APPLY_ID, applyId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because the bind looks up the views
        // from the layout it sets.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_inspection_apply_detail);
        //设置状态栏颜色
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);

        ButterKnife.bind(this);
        // The share icon is set and then hidden, and the ll_right click case does nothing.
        iv_right.setImageResource(R.mipmap.ic_fenxiang_g);
        iv_right.setVisibility(View.GONE);

        // The adapter starts with the empty mList, and the first detail reply fills it.
        adapter = InspectionApplyCommodityAdapter.makeAdapterFromApply(mContext, mList);
        vp_commodity.setAdapter(adapter);

        // A missing type extra defaults to COMMON. The type decides both the title and which
        // detail request getDetail sends.
        mType = getIntent().getIntExtra(type_key, COMMON);
        //获取页面需要的内容
        appId = getIntent().getStringExtra(APPLY_ID);
        //角色
        roleType = QualityAssuranceSystemApplication.getmUserBean().getData().getType();

        // Only COMMON and SPECIAL set a title.
        if (mType == COMMON) {
            tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.inspection_apply_title));
        } else if (mType == SPECIAL) {
            tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.special_inspection_apply_title));
        }

        mNoPassStatColor = getResources().getColor(R.color.color_d4);
        mPassStatColor = getResources().getColor(R.color.audit_pass_item_bg);

        // This is the first detail request. Its reply or failure comes back through onSuceed,
        // onConnectFail or onGetDataFail, and each of them dismisses the loading indicator shown
        // here.
        getDetail();
    }

    /**
     * Shows the loading indicator and sends the detail request that matches mType, tagged so that
     * onSuceed treats both kinds the same way. Any call resets the view through initValue when the
     * reply arrives.
     */
    private void getDetail() {
        mLoadingController.show();
        if (mType == COMMON) {
            new GetApplyDetailImpl(GET_CONNOM_DETAIL).getDetail(appId, this);
        } else if (mType == SPECIAL) {
            new GetSpecialApplyDetailImpl(GET_SPECIAL_DETAIL).getDetail(appId, this);
        }
    }

    @Override
    protected void onRestart() {
        // Fetches the detail again whenever the user comes back from another activity, such as
        // signing the statement or the special product list. The strip, fields and buttons then
        // reflect any change made there.
        super.onRestart();
        getDetail();
    }

    /**
     * One handler serves every bound click. The order of the checks inside each case matters,
     * because several cases fall back to getDetail instead of acting on a detail that has not
     * loaded.
     */
    @OnClick({R.id.ll_left, R.id.ll_right, R.id.ll_commodity, R.id.ll_file, R.id.tv_return, R.id.tv_confirm, R.id.ll_announcement, R.id.llt_phone})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ll_left: {
                finish();
                break;
            }
            case R.id.ll_right: {
                break;
            }
            case R.id.ll_commodity: {
                // mList only gains items in initValue after a detail with non-null data, so a
                // non-empty list means applyDetailBean is already set. A null goods kind is passed
                // on as an empty string.
                if (mList.size() == 0) {
                    return;
                }
                InspectionApplyDetailBean.DataBean dataBean = applyDetailBean.getData();
                if (dataBean != null)
                CommodityListActivity.startActivityFromApply(mContext, mList, applyDetailBean.getData().getGoodsKind() == null
                        ? "" : applyDetailBean.getData().getGoodsKind(), applyDetailBean.getData().getExempt(), dataBean.getSupplierCode());
                break;
            }
            case R.id.ll_file: {
                // Until a detail has loaded there is no file list, so a tap sends the request
                // again and shows nothing.
                if (applyDetailBean == null || applyDetailBean.getData() == null) {
                    getDetail();
                    return;
                }
                //展示文件选择
                List<InspectionApplyDetailBean.DataBean.GoodsFileListBean> goodsFileList = applyDetailBean.getData().getGoodsFileList();
                if (goodsFileList.size() == 0) {
                    makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.no_file));
                    return;
                }
                // The dialog is built with the file list loaded at that moment. Each loaded
                // detail drops it, so the next tap builds it with the new list.
                if (selectAuditReportFiletDialog == null) {
                    selectAuditReportFiletDialog = new SelectAuditReportFiletDialog(mContext, this)
                            .builder().addList(goodsFileList);
                }
                selectAuditReportFiletDialog.show();
                break;
            }
            case R.id.tv_return: {
                showReturnDilaog();
                break;
            }
            case R.id.tv_confirm: {
                // The same button does different things by role. Role 32 accepts the task, role 10
                // opens the special product list with the goods list and apply id, and every other
                // role confirms with followAudit 1. For example, role 30 at state 2 sees the
                // button relabeled by initValue and sends confirmApply.
                if (roleType == 32) {
                    auditManConfirmTask();
                } else if (roleType == 10) {
                    if (applyDetailBean == null || applyDetailBean.getData() == null) {
                        getDetail();
                        return;
                    }
                    SpecialInspectionProductListActivity.startActivity(mContext, applyDetailBean.getData().getApplyGoodsList()
                            , applyDetailBean.getData().getGoodsApplyId());
                } else {
                    confirmApply();
                }
                break;
            }
            case R.id.ll_announcement: {
                if (applyDetailBean == null || applyDetailBean.getData() == null) {
                    getDetail();
                    return;
                }
                InspectionApplyDetailBean.DataBean dataBean = applyDetailBean.getData();
                //获取申请状态
                int applyState = applyDetailBean.getData().getApplyState();

                // Signing is offered only to role 32 with a state strictly between 7 and 10, that
                // is 8 or 9. At state 9 with no signature image, the sign screen opens. At state
                // 10, or for any other role, an existing image is shown and a missing one produces
                // a toast.
                if (roleType == 32 && (applyState > 7 && applyState < 10)) {
                    if (dataBean.getSupplierSignImg() == null || dataBean.getSupplierSignImg().length() == 0) {
                        IntegrityStatementActivity.startActivityForSupplierSignFromApplyDetail(mContext,
                                applyDetailBean.getData().getGoodsApplyId());
                    } else {
                        //如果有签名图片显示签名图片
                        IntegrityStatementActivity.startActivityForShowSupplierSign(mContext,
                                applyDetailBean.getData().getSupplierSignImg());
                    }
                } else {
                    if (dataBean.getSupplierSignImg() == null || dataBean.getSupplierSignImg().length() == 0)
                        makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.supplier_no_sign));
                    else
                        //如果有签名图片显示签名图片
                        IntegrityStatementActivity.startActivityForShowSupplierSign(mContext,
                                applyDetailBean.getData().getSupplierSignImg());
                }

                break;
            }
            case R.id.llt_phone: {
                // The dial intent runs only after CALL_PHONE is granted. A denial or an error does
                // nothing. The number is whatever initValue wrote into tv_phone, and ACTION_DIAL
                // only opens the dialer with that number filled in.
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                if (aBoolean) {
                                    String mPhone = tv_phone.getText().toString();
                                    // An empty number, as before any detail has loaded, opens
                                    // nothing.
                                    if (!StringUtils.isEmpty(mPhone)) {
                                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                                Uri.parse("tel:" + mPhone));
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
            }
        }
    }


    /**
     * 审核主管确认任务
     */
    private void auditManConfirmTask() {
        // Sends a one-element list holding this apply id with audit set to 1. A success arrives
        // under CONFIRM_PLAN, which only hides the bottom bar and does not reload the detail.
        mLoadingController.show();
        AuditManConfirmPlanImpl auditManConfirmPlan = new AuditManConfirmPlanImpl(CONFIRM_PLAN);
        ArrayList<AuditManConfirmPlanBean> list = new ArrayList<>();
        AuditManConfirmPlanBean planBean = new AuditManConfirmPlanBean();
        planBean.setApplyId(appId);
        planBean.setAudit(1);
        list.add(planBean);
        auditManConfirmPlan.confirmPlan(list, this);
    }

    /**
     * 确认申请，跟退回申请操作类似
     */
    private void confirmApply() {
        // Sends followAudit 1 with the apply id. returnApply sends the same map with followAudit 0
        // plus a note, and the two are told apart only by their tags.
        mLoadingController.show();
        AuditInspectionApplyImpl auditInspectionApply = new AuditInspectionApplyImpl(confirm_apply);
        //申请的状态
        HashMap<String, Object> map = new HashMap<>();
        map.put("followAudit", 1);
        map.put("applyId", appId);
        auditInspectionApply.submitApplyResult(map, this);
    }

    /**
     * 显示确认成功弹窗
     */
    private void showConfirmDilaog() {
        //回到主页时需要根据角色判断
        new SubmitSucceedDialog(mContext).builder()
                .setCloseWindow(false)
                .setTipValue(ContextResouceUils.getStringFromResource(mContext, R.string.inspection_apply_confirm_succeed))
                .setGoToListPageListener(ContextResouceUils.getStringFromResource(mContext,
                        R.string.check_apply), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports RESULT_OK to the activity that started this one with request
                        // code 1, then closes this screen.
                        setResult(RESULT_OK);
                        finish();
                    }
                }).setGoToMainPageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only roles 30 and 31 go to the follow main screen, and only 34 and 35 to the
                // audit manager main screen. Any other role gets no navigation, and this screen is
                // not finished here.
                switch (roleType) {
                    case 30: {
                        FollowMainActivity.startActivity(mContext);
                        break;
                    }
                    case 31: {
                        FollowMainActivity.startActivity(mContext);
                        break;
                    }
                    case 34: {
                        AuditManagerMainActivity.startActivity(mContext);
                        break;
                    }
                    case 35: {
                        AuditManagerMainActivity.startActivity(mContext);
                        break;
                    }
                }
            }
        }).show();
    }

    /**
     * 显示退回dialog
     */
    private void showReturnDilaog() {
        // A second tap while the dialog is up is ignored. Once it is closed, a new dialog is built
        // on the next tap.
        if (mReturnDilaog != null && mReturnDilaog.isShowing()) {
            return;
        }
        mReturnDilaog = new InspectionReturnDialog(mContext).builder()
                .setOnTakePicOnClickCallback(new InspectionReturnDialog.DialogCallback() {
                    @Override
                    public void confirmValue(String value) {
                        Log.d("msg", "输入的内容: " + value);
                        // The typed text is sent as the return note. Nothing here checks that it
                        // is non-empty.
                        returnApply(value);
                    }
                });
        mReturnDilaog.show();
    }


    /**
     * 退回申请
     */
    private void returnApply(String value) {
        // Sends the return with followAudit 0, the note and the apply id, tagged return_apply so
        // onSuceed shows the return toast and reloads.
        mLoadingController.show();
        AuditInspectionApplyImpl auditInspectionApply = new AuditInspectionApplyImpl(return_apply);
        //申请的状态
        HashMap<String, Object> map = new HashMap<>();
        map.put("followAudit", 0);
        map.put("note", value);
        map.put("applyId", appId);
        auditInspectionApply.submitApplyResult(map,this);
    }

    @Override
    public void onSuceed(String requestTag, BaseBean baseBean, Response response) {
        // Every successful reply first dismisses the loading indicator shown before its request.
        mLoadingController.dismiss();
        if (GET_CONNOM_DETAIL.equals(requestTag) || GET_SPECIAL_DETAIL.equals(requestTag)) {
            // Only the two detail tags carry an InspectionApplyDetailBean. The other tags are
            // never cast.
            applyDetailBean = (InspectionApplyDetailBean) baseBean;
            if (selectAuditReportFiletDialog != null) {
                selectAuditReportFiletDialog.dismiss();
                selectAuditReportFiletDialog = null;
            }
            // initValue is called after the old file dialog is cleared, so any file tap after this
            // builds its list from the new detail.
            initValue();
        } else if (return_apply.equals(requestTag)) {
            //退回成功
            makeToast(return_succeed);
            //退回成功，获取信息
            getDetail();
            // The bar is hidden at once so the buttons cannot be tapped again while the reload is
            // pending. The reloaded detail's initValue then sets the bar again from the role and
            // the new state.
            ll_bottom.setVisibility(View.GONE);
        } else if (confirm_apply.equals(requestTag)) {
            //确认申请成功
            showConfirmDilaog();
        } else if (CONFIRM_PLAN.equals(requestTag)) {
            // Unlike the return case, the detail is not reloaded here, so the fields and strip
            // keep their earlier state.
            makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.accept_task_succeed));
            ll_bottom.setVisibility(View.GONE);
        }

    }

    /**
     * Copies the detail into the views and decides what the strip and bottom bar show. Null data
     * returns early and leaves all earlier values in place.
     */
    private void initValue() {
        InspectionApplyDetailBean.DataBean dataBean = applyDetailBean.getData();
        if (dataBean == null) {
            return;
        }
        //列表中需要用到供应商code
        if (adapter != null) {
            // The supplier code is passed to the adapter before the list is refilled, so the pages
            // drawn after notifyDataSetChanged can use it.
            adapter.setSupplierCode(dataBean.getSupplierCode());
        }

        tv_brand.setText(dataBean.getGoodsBrand());
        tv_sales_area.setText(CommonDataUtils.getAreaString(mContext, dataBean.getRanges()));
        String rangesCountry = dataBean.getRangesCountry();
        String agentCountry = "";
        // The literal text "null" counts as empty here, as do null and the empty string. For
        // example, "ABC" displays as the yes text followed by "/ABC", and an empty value displays
        // the no text.
        if (rangesCountry != null && !rangesCountry.equals("null") && rangesCountry.length() != 0) {
            agentCountry = ContextResouceUils.getStringFromResource(mContext, R.string.yes).concat("/") + rangesCountry;
        } else {
            agentCountry= ContextResouceUils.getStringFromResource(mContext, R.string.no);
        }
        tv_international_order.setText(agentCountry);
        tv_supplier_code.setText(dataBean.getSupplierCode());
        tv_supplier.setText(dataBean.getSupplierName());
        tv_factory_name.setText(dataBean.getGplantName());
        tv_audit_factory_address.setText(dataBean.getFactoryAddress());
        // Province and city are joined with no separator.
        tv_area.setText(dataBean.getProvince() + dataBean.getCity());
        tv_inspection_address.setText(dataBean.getGoodsAddress());
        tv_contact.setText(dataBean.getContactName());
        tv_phone.setText(dataBean.getContactPhone());
        tv_apply_no.setText(dataBean.getCheckTaskId());
        tv_schedule_date.setText(dataBean.getReadyDate());

        // The count shows as "(0)" when the goods list is null, and as "(3)" for three items.
        tv_commodity_num.setText(dataBean.getApplyGoodsList() == null ? "(0)"
                : ("(" + dataBean.getApplyGoodsList().size() + ")"));

        adapter.setBigType(dataBean.getIndustry() == null ? "" : dataBean.getIndustry());
        // The list is refilled in place, because the adapter and the commodity list screen use
        // this same instance.
        mList.clear();
        if (dataBean.getApplyGoodsList() != null) {
            mList.addAll(dataBean.getApplyGoodsList());
        }
        adapter.notifyDataSetChanged();
        //状态
        int applyState = dataBean.getApplyState();
        // States below 2 hide the strip. State 2 marks all three steps as waiting, and state 3
        // passes only iv_1 and view_2. State 4 also passes iv_2, view_3 and view_4 but leaves iv_3
        // and view_5 waiting, and any state of 5 or more passes everything. For example, at state
        // 4 only iv_3 and view_5 stay in the waiting look.
        if (applyState < 2) {
            ll_state.setVisibility(View.GONE);
        } else {
            ll_state.setVisibility(View.VISIBLE);
            if (applyState == 2) {
                iv_1.setImageResource(R.mipmap.ic_wait_pass_state);
                view_2.setBackgroundColor(mNoPassStatColor);
                iv_2.setImageResource(R.mipmap.ic_wait_pass_state);
                iv_3.setImageResource(R.mipmap.ic_wait_pass_state);
                view_3.setBackgroundColor(mNoPassStatColor);
                view_4.setBackgroundColor(mNoPassStatColor);
                view_5.setBackgroundColor(mNoPassStatColor);
            } else if (applyState == 3) {
                iv_1.setImageResource(R.mipmap.ic_pass_state);
                view_2.setBackgroundColor(mPassStatColor);
                iv_2.setImageResource(R.mipmap.ic_wait_pass_state);
                iv_3.setImageResource(R.mipmap.ic_wait_pass_state);
                view_3.setBackgroundColor(mNoPassStatColor);
                view_4.setBackgroundColor(mNoPassStatColor);
                view_5.setBackgroundColor(mNoPassStatColor);
            } else if (applyState == 4) {
                iv_1.setImageResource(R.mipmap.ic_pass_state);
                view_2.setBackgroundColor(mPassStatColor);
                iv_2.setImageResource(R.mipmap.ic_pass_state);
                view_3.setBackgroundColor(mPassStatColor);
                view_4.setBackgroundColor(mPassStatColor);
                iv_3.setImageResource(R.mipmap.ic_wait_pass_state);
                view_5.setBackgroundColor(mNoPassStatColor);
            } else {
                iv_1.setImageResource(R.mipmap.ic_pass_state);
                view_2.setBackgroundColor(mPassStatColor);
                iv_2.setImageResource(R.mipmap.ic_pass_state);
                iv_3.setImageResource(R.mipmap.ic_pass_state);
                view_3.setBackgroundColor(mPassStatColor);
                view_4.setBackgroundColor(mPassStatColor);
                view_5.setBackgroundColor(mPassStatColor);
            }
        }

        //不同的用户类型需要展示不同的内容
        switch (roleType) {
            // Role 10 gets a bar only for SPECIAL at state 1. That bar has a single confirm button
            // labeled with the sure text, and the progress strip is hidden.
            case 10: {
                //常规检验不显示按钮
                if (mType == COMMON) {
                    ll_bottom.setVisibility(View.GONE);
                } else if (applyState == 1) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    ll_state.setVisibility(View.GONE);
                    tv_confirm.setText(ContextResouceUils.getStringFromResource(mContext, R.string.sure));
                    tv_return.setVisibility(View.GONE);
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }
                break;
            }
            case 30: {
                // Role 30 gets the bar only at state 2, with confirm relabeled by the first_trial
                // string. Tapping it falls to confirmApply in onClick.
                if (applyState == 2) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_confirm.setText(
                            ContextResouceUils.getStringFromResource(mContext, R.string.first_trial));
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }
                break;
            }
            case 31: {
                ll_bottom.setVisibility(View.GONE);
                break;
            }
            case 32: {
                //展示按钮
                if (applyState == 6) {
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_return.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_confirm.setText(
                            ContextResouceUils.getStringFromResource(mContext, R.string.accept_task));
                } else {
                    ll_bottom.setVisibility(View.GONE);
                }
                break;
            }
            // Roles 31, 34 and 35, and any unlisted role, never see the bottom bar.
            case 34: {
                ll_bottom.setVisibility(View.GONE);
                break;
            }
            case 35: {
                ll_bottom.setVisibility(View.GONE);
                break;
            }
            default: {
                ll_bottom.setVisibility(View.GONE);
                break;
            }
        }

    }

    @Override
    public void onConnectFail(String requestTag, Throwable e) {
        // A failed common-detail request passes true as the third argument. Every other tag passes
        // false, including the special detail request.
        mLoadingController.dismiss();
        if (GET_CONNOM_DETAIL.equals(requestTag)) {
            makeSimpleShowMsgDialogShow(e.getMessage(), false, true);
        } else {
            makeSimpleShowMsgDialogShow(e.getMessage(), false, false);
        }
    }

    @Override
    public void onGetDataFail(String requestTag, String errorMsg, String errorCode) {
        // Uses the same tag split as onConnectFail but shows the server's error message.
        mLoadingController.dismiss();
        if (GET_CONNOM_DETAIL.equals(requestTag)) {
            makeSimpleShowMsgDialogShow(errorMsg, false, true);
        } else {
            makeSimpleShowMsgDialogShow(errorMsg, false, false);
        }
    }

    /**
     * Only the most recent download task is kept, so onDestroy cancels at most that one.
     */
    private FileDownloadAsyncTask fileDownloadAsyncTask;
    /**
     * Built lazily on a file tap and cleared by each detail reply.
     */
    private SelectAuditReportFiletDialog selectAuditReportFiletDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fileDownloadAsyncTask != null) {
            // cancel(true) also interrupts the running download, so it does not keep working after
            // the screen is gone.
            fileDownloadAsyncTask.cancel(true);
        }
    }

    @Override
    public void onTokenOverdue() {
        // The loading indicator is dismissed before the token dialog appears, so the dialog is not
        // left behind a spinner.
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }

    @Override
    public void onItemClick(final int position) {
        //获取存储权限后打开文件
        PermissionUtils.getPermission(InspectionApplyDetailActivity.this, new PermissionUtils.getPermissionCallback() {

            @Override
            public void grantPermission(boolean isAllgrant) {
                if (!isAllgrant) {
                    return;
                }
                // 下载文件
                InspectionApplyDetailBean.DataBean.GoodsFileListBean goodsFileListBean = applyDetailBean.getData().getGoodsFileList().get(position);
                String nameOutExen = goodsFileListBean.getFname();

                // The suffix is lower-cased, so "Report.PDF" is treated as pdf. The pdf, doc,
                // docx, xls and xlsx suffixes go through fileShow, and every other suffix is
                // treated as a picture. For example, "scan.JPG" becomes "jpg" and is previewed.
                String suffix = FileUtils.getFileSuffix(nameOutExen).toLowerCase();
                if (suffix.equals("pdf")) {
                    fileShow(goodsFileListBean.getFkey(), nameOutExen);
                } else if (suffix.equals("doc") || suffix.equals("docx")) {
                    fileShow(goodsFileListBean.getFkey(), nameOutExen);
                } else if (suffix.equals("xls") || suffix.equals("xlsx")) {
                    fileShow(goodsFileListBean.getFkey(), nameOutExen);
                } else {
                    //如或是图片点击预览
                    ArrayList<String> list = new ArrayList<>();

                    // A single-item list opened at index 0, with the app file cache directory
                    // passed for the viewer's cache.
                    list.add(CommonDataUtils.getPicUrl(goodsFileListBean.getFkey()));
                    //进入点击的界面
                    SimpleShowPicActivity.startActivityWithCachePath(mContext, list, 0,
                            QualityAssuranceSystemApplication.getmFileCacheDir(mContext).getAbsolutePath());
                }
            }

            @Override
            public void grantPermissionError(Throwable throwable) {
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This dismiss runs right after the permission request is sent, without waiting for the
        // answer.
        selectAuditReportFiletDialog.dismiss();
    }

    /**
     * The local file name is derived from the key, so the same key always maps to the same cache
     * file. A file already cached opens at once under the item's display name. Otherwise the file
     * is downloaded into the cache under that name, so the next tap finds it, and the loading
     * indicator shown here is dismissed by the download callbacks.
     */
    private void fileShow(String fKey, String nameOutExen) {
        //根据文件的key得到文件的name
        //判断文件夹中是否存在这样的文件
        String fileName = FileUtils.getFileName(fKey);
        Log.d("msg", "fileName: " + fileName);
        File file = FileUtils.checkIfFileExist(fileName,
                QualityAssuranceSystemApplication.getmFileCacheDir(mContext).getAbsolutePath());
        if (file != null) {
            //不为空说明文件已经存在，已经存在不要再去下载了
            openFile(file, nameOutExen);
        } else {
            mLoadingController.show();
            String downloadUrl = CommonDataUtils.getFileDownloadUrl(fKey);

            //文件路径
            String savePath = new File(QualityAssuranceSystemApplication.getmFileCacheDir(mContext)
                    , fileName).getAbsolutePath();

            // A new task is built for each download and replaces the field, because a task is
            // executed only once.
            fileDownloadAsyncTask = new FileDownloadAsyncTask(mContext);
            fileDownloadAsyncTask.setSavePath(savePath);
            fileDownloadAsyncTask.setDownloadUrl(downloadUrl);
            fileDownloadAsyncTask.setCallback(this);
            fileDownloadAsyncTask.execute();
        }
    }

    /**
     * 打开文件
     * @param file
     */
    private void openFile(File file, String oName) {
        //对应的文件名的后缀有不同的展示方法
        String fileName = file.getName().toLowerCase();
        // The check uses the suffix of the lower-cased stored name. For example, "a.pdf" opens
        // as PDF and "pdfnote.txt" does not.
        String suffix = FileUtils.getFileSuffix(fileName);
        // The PDF title is the display name passed in, or the stored file name when that name is
        // empty. Word and Excel files are handed to another app through an intent, and any other
        // suffix gets the cannot-open message.
        if ("pdf".equals(suffix)) {
            //pdf的展示
            PDFFileShowActivity.startActivity(mContext, file.getAbsolutePath(),
                    oName.length() <= 0 ? file.getName() : oName);
        } else if ("doc".equals(suffix) || "docx".equals(suffix)) {
            //word的展示
            OpenFileUtils.openFileWithIntent(mContext, FileUtils.getWordFileIntent(file));
        } else if ("xls".equals(suffix) || "xlsx".equals(suffix)) {
            //excel的展示
            OpenFileUtils.openFileWithIntent(mContext, FileUtils.getExcelFileIntent(file));
        } else {
            //其它类型的提示
            makeSimpleShowMsgDialogShow(ContextResouceUils.getStringFromResource(mContext, R.string.can_no_open_file),
                    false, false);
        }
    }

    //下载成功活动失败的处理,在主线程
    @Override
    public void downloadSucceed(final File saveFile, final String reportName) {
        // The download reports back through this callback, and the work is posted to mHandler so
        // it runs on the main thread. The file is opened with the name the task reports, not with
        // the tapped item's name.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingController.dismiss();
                openFile(saveFile, reportName);
            }
        });
    }

    //下载失败
    @Override
    public void downloadFail(final int type) {
        Log.d("msg", "下载失败: ");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingController.dismiss();
                // Code 0 shows the connect-failure text, code 1 the URL parse message and code 2
                // the IO message. Any other code only dismisses the loading indicator.
                switch (type) {
                    case 0: {
                        makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.connect_fail));
                        break;
                    }
                    case 1: {
                        makeToast("下载url解析异常");
                        break;
                    }
                    case 2: {
                        makeToast("获取下载IO异常");
                        break;
                    }
                }
            }
        });
    }

    //创建文件失败
    @Override
    public void createFileFail(final String fileName) {
        // The toast is also posted to the main thread after the loading indicator is dismissed.
        // The file name passed in is not shown.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingController.dismiss();
                Toast.makeText(mContext,
                        ContextResouceUils.getStringFromResource(mContext, R.string.download_fail_with_creat_file)
                        , Toast.LENGTH_SHORT).show();
            }
        });
    }

    //还在下载的时候的情况
    @Override
    public void downingPercent(float totalSize, float downLoadSize) {
    }
    @OnClick(R.id.ll_approval_low)
    protected void ll_approval_low_onClick() {
        // Does nothing until a detail with data has loaded, because the approval flow needs the
        // goods apply id.
        if (applyDetailBean != null && applyDetailBean.getData() != null) {
            ApprovalFlowActivity.startActivity(this, applyDetailBean.getData().getGoodsApplyId());
        }
    }

    @Override
    public void cancelDownload() {

    }

}
