/*
 * Shows one factory audit report, fetched by id, and lets a reviewer either pass it with a grade
 * or return it with a remark and pictures. onCreate reads the id from the intent and requests the
 * detail. Every request reports back through onSuceed, onConnectFail or onGetDataFail, which tell
 * requests apart by the string tag given to each request implementation. The detail fills the text
 * views and a four-step progress strip in initValue. Returning a report works on shared state:
 * mSelectPicList holds the picked pictures plus a trailing add-picture entry whose path is null,
 * mUploadFileList holds the server entries for uploaded pictures, and nowUploadPicPosition is a
 * cursor that moves one picture per upload success, so uploads run one after another. The return
 * request sends whatever mUploadFileList holds when the remark is confirmed.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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

import com.valvatro.minisocodelibrary.activity.SimpleShowPicActivity;
import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.PermissionUtils;
import com.valvatro.minisocodelibrary.util.SelectPicUtils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.auditfactorymanager.AuditFactoryManagerMainActivity;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.AuditFactoryRepoortDetailBean;
import com.valvatro.qualityassurancesystem.bean.SelectPicBean;
import com.valvatro.qualityassurancesystem.bean.UploadFileBean;
import com.valvatro.qualityassurancesystem.bean.UploadFileToBackGroundBean;
import com.valvatro.qualityassurancesystem.model.auditfacotry.impl.GetAuditFactoryReportDetailImpl;
import com.valvatro.qualityassurancesystem.model.auditfacotry.impl.ReturnAuditFactoryDetailImpl;
import com.valvatro.qualityassurancesystem.model.impl.UploadPicFileImpl;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.view.AuditApplyFailFeedbackDialog;
import com.valvatro.qualityassurancesystem.view.AuditFactoryReportConfirmDialog;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 审核验厂报告详情
 */
public class AuditFactoryReportDetailsActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean> {
    /**
     * Tags handed to each request implementation and echoed back in the callbacks; onSuceed and
     * both failure handlers branch on them, so each value must stay distinct.
     */
    private static final String GET_DETAIL = "GET_DETAIL";
    private static final String RETURN_REPORT = "RETURN_REPORT";
    private static final String CONFIRM_REPORT = "CONFIRM_REPORT";
    private static final String UPLOAD_PIC = "upload_pic";
    /**
     * Intent extra key under which startActivity stores the report id and onCreate reads it back.
     */
    private static final String DATA = "data";
    /**
     * Request code passed to the picture picker; onActivityResult handles only results that carry
     * it.
     */
    private static final int GET_PIC_CODE = 250;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindString(R.string.return_audit_report_succeed)
    String return_audit_report_succeed;
    @BindView(R.id.tv_supplier_name)
    TextView tv_supplier_name;
    @BindView(R.id.tv_report_no)
    TextView tv_report_no;
    @BindView(R.id.tv_factory_name)
    TextView tv_factory_name;
    @BindView(R.id.tv_audit_factory_date)
    TextView tv_audit_factory_date;
    @BindView(R.id.tv_factory_address)
    TextView tv_factory_address;
    @BindView(R.id.tv_third_organization_name)
    TextView tv_third_organization_name;
    @BindView(R.id.tv_audit_man)
    TextView tv_audit_man;
    @BindView(R.id.tv_audit_factory_address)
    TextView tv_audit_factory_address;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_audit_fraction)
    TextView tv_audit_fraction;
    @BindView(R.id.tv_primary_item_no_match)
    TextView tv_primary_item_no_match;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_apply_state)
    LinearLayout ll_apply_state;
    @BindView(R.id.iv_state_1)
    ImageView iv_state_1;
    @BindView(R.id.iv_state_2)
    ImageView iv_state_2;
    @BindView(R.id.iv_state_3)
    ImageView iv_state_3;
    @BindView(R.id.iv_state_4)
    ImageView iv_state_4;
    @BindView(R.id.view_state_1_right)
    View view_state_1_right;
    @BindView(R.id.view_state_2_left)
    View view_state_2_left;
    @BindView(R.id.view_state_2_right)
    View view_state_2_right;
    @BindView(R.id.view_state_3_left)
    View view_state_3_left;
    @BindView(R.id.view_state_3_right)
    View view_state_3_right;
    @BindView(R.id.view_state_4_left)
    View view_state_4_left;
    @BindView(R.id.tv_state_2)
    TextView tv_state_2;
    @BindView(R.id.tv_state_3)
    TextView tv_state_3;
    @BindView(R.id.tv_state_4)
    TextView tv_state_4;
    /**
     * Second-step label texts; initValue puts primary_wait_change on the strip when inconfType is
     * "1" and base_wait_change otherwise.
     */
    @BindString(R.string.applicationReportNeedChangeBaseNoFit)
    String base_wait_change;
    @BindString(R.string.applicationReportNeedChangePrimaryNoFit)
    String primary_wait_change;
    @BindString(R.string.applicationFactoryManagerSureModify)
    String changFinish;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;

    @BindView(R.id.ll_check_pdf)
    LinearLayout ll_check_pdf;
    @BindView(R.id.tv_pass)
    TextView tv_pass;
    @BindView(R.id.tv_return)
    TextView tv_return;
    private Context mContext;
    /**
     * Icons and colors for reached and not-reached steps of the progress strip, loaded once in
     * onCreate and reused by every initValue branch.
     */
    private Drawable mNoPassStateLogo;
    private Drawable mPassStateLogo;

    private int mNoPassStatColor;
    private int mPassStatColor;
    /**
     * Report id from the launching intent, sent with the detail, pass and return requests.
     */
    private String reportId;
    /**
     * Null until the detail request succeeds; the PDF click re-requests the detail while it is
     * still null.
     */
    private AuditFactoryRepoortDetailBean reportBean;
    // 选中的图片
    private List<SelectPicBean> mSelectPicList = new ArrayList<>();
    /**
     * Built anew on every showFailDialog call; onActivityResult and deletePic refresh its picture
     * view through this field.
     */
    private AuditApplyFailFeedbackDialog auditApplyFailFeedbackDialog;
    // 已上传、需要提交到接口的图片列表
    private List<UploadFileToBackGroundBean> mUploadFileList = new ArrayList<>();
    /**
     * Entry count of mSelectPicList right after a pick, taken before the trailing add-picture
     * entry is appended; the upload chain keeps advancing while the cursor is below it.
     */
    private int needUploadPicSize;
    /**
     * Index into mSelectPicList of the picture being uploaded; onSuceed marks the entry at this
     * index as uploaded, so it must not move while an upload is in flight.
     */
    private int nowUploadPicPosition;
    /**
     * Kept so the pass callback can switch this dialog to its finish view and the check-report
     * listener can dismiss it.
     */
    private AuditFactoryReportConfirmDialog mConfirmReportDialog;
    private Handler mHandler = new Handler();
    @BindString(R.string.loading_default_tip)
    String loading_default_tip;
    @BindString(R.string.uploading_some_pic)
    String uploading_some_pic;


    /**
     * @param reportId 报告id
     */
    public static void startActivity(Context context, String reportId) {
        // The report id is the only extra this screen reads from its intent.
        Intent intent = new Intent(context, AuditFactoryReportDetailsActivity.class);
        intent.putExtra(DATA, reportId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_factory_report_detail);
        ButterKnife.bind(this);
        mContext = this;
        // Status bar tinted with the app background color before any content is filled.
        StatusTitleUtils.setStatuesColor(this, ContextResouceUils.getColorFromResource(mContext, R.color.app_bg), true);
        mNoPassStatColor = getResources().getColor(R.color.app_bg);
        mPassStatColor = getResources().getColor(R.color.audit_pass_item_bg);
        mNoPassStateLogo = getResources().getDrawable(R.mipmap.ic_wait_pass_state);
        mPassStateLogo = getResources().getDrawable(R.mipmap.ic_pass_state);
        tv_middle.setText(getResources().getString(R.string.audit_factory_report));
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Read before the request below, which sends this id.
        reportId = getIntent().getStringExtra(DATA);
        // At first only users of type 5 see the pass/return bar; initValue narrows this further
        // once the report's processStatus is known.
        if (QualityAssuranceSystemApplication.getmUserBean().getData().getType().intValue() == 5) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
        // 取详情报告
        getReportDetail();
    }

    /**
     * 取报告详情
     */
    private void getReportDetail() {
        // The loading view shown here is dismissed by whichever callback answers the request.
        mLoadingController.show();
        // The GET_DETAIL tag makes onSuceed cast the result to AuditFactoryRepoortDetailBean and
        // call initValue.
        GetAuditFactoryReportDetailImpl getAuditFactoryReportDetail = new GetAuditFactoryReportDetailImpl(GET_DETAIL);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reportId", reportId);
        getAuditFactoryReportDetail.getReportDetail(map, this);
    }

    @OnClick({R.id.ll_check_pdf, R.id.tv_return, R.id.tv_pass})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_check_pdf:
                // Before the detail has loaded there is no attachment to show, so the click
                // retries the detail request instead.
                if (reportBean == null) {
                    getReportDetail();
                    return;
                }
                String attachment = reportBean.getData().getAttachment();
                // A null or empty attachment gives a toast rather than opening the viewer.
                if (attachment == null || attachment.length() == 0) {
                    makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.no_report));
                    return;
                }
                openPic(attachment);
                break;
            case R.id.tv_pass:
                showSubmitReportDialog();
                break;
            case R.id.tv_return:
                showFailDialog();
                break;
        }


    }

    private void openPic(String picUrl) {
        ArrayList<String> list = new ArrayList<>();
        // The attachment path is turned into a full URL by CommonDataUtils and shown as the only
        // item, at index 0, with the app's file cache directory for caching.
        list.add(CommonDataUtils.getPicUrl(picUrl));
        SimpleShowPicActivity.startActivityWithCachePath(mContext, list, 0, QualityAssuranceSystemApplication.getmFileCacheDir(mContext).getAbsolutePath());
    }

    /**
     * 提交报告dialog
     */
    private void showSubmitReportDialog() {
        // The builder wires three listeners: the state listener submits the pass, the check-report
        // listener hides the bar and closes the dialog, and the third opens the manager main page.
        mConfirmReportDialog = new AuditFactoryReportConfirmDialog(mContext).builder().setAllStateListener(new AuditFactoryReportConfirmDialog.ComfirmDialogInterface() {
            @Override
            public void getAllStateListener(final boolean showFail, boolean majorItem, boolean generalItem, boolean remarkLevelC,
                                            final boolean primary_item, boolean level_A, boolean level_Bplus, boolean level_Bminus, boolean level_C) {
                // 第三个状态不参与提交
                confirmReport(showFail, majorItem, remarkLevelC, primary_item, level_A, level_Bplus, level_Bminus, level_C);
            }
        }).setCheckReportListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the bottom bar keeps the report from being acted on again from this
                // screen.
                ll_bottom.setVisibility(View.GONE);
                mConfirmReportDialog.dismiss();
            }
        }).setGoToMainPageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuditFactoryManagerMainActivity.startActivity(mContext);
            }
        });
        mConfirmReportDialog.show();
    }

    /**
     * 确认报告
     */
    private void confirmReport(boolean showFail, boolean majorItem, boolean remarkLevelC, boolean primary_item,
                               boolean level_A, boolean level_Bplus, boolean level_Bminus, boolean level_C) {
        mLoadingController.setMsg(loading_default_tip);
        mLoadingController.show();
        // Same implementation class as a return, but the CONFIRM_REPORT tag makes onSuceed show
        // the dialog's finish view instead of a toast.
        ReturnAuditFactoryDetailImpl impl = new ReturnAuditFactoryDetailImpl(CONFIRM_REPORT);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reportId", reportId);
        // "1" marks a pass; returnAuditReport sends "0" for a return.
        map.put("ifAudit", "1");
        map.put("inconfType", showFail ? "1" : "0");
        // With showFail the grade can only be "C", and only when remarkLevelC is set; otherwise
        // the first set level wins in the order A, B+, B-, C. For example showFail false with
        // level_Bplus and level_C both true sends "B+", while showFail true with remarkLevelC
        // false sends no auditGrade key at all.
        if (showFail) {
            if (remarkLevelC) {
                map.put("auditGrade", "C");
            }
        } else {
            if (level_A) {
                map.put("auditGrade", "A");
            } else if (level_Bplus) {
                map.put("auditGrade", "B+");
            } else if (level_Bminus) {
                map.put("auditGrade", "B-");
            } else if (level_C) {
                map.put("auditGrade", "C");
            }
        }
        impl.returnReport(map, this);
    }

    /**
     * 审核不通过dialog
     */
    private void showFailDialog() {
        // Every opening starts with no selection and no uploaded entries, so pictures from an
        // earlier dialog are not sent; the single default entry acts as the add-picture tile.
        mSelectPicList.clear();
        mUploadFileList.clear();
        mSelectPicList.add(SelectPicBean.makeDefaultBean());
        auditApplyFailFeedbackDialog = new AuditApplyFailFeedbackDialog(mContext).builder().setPicList(mSelectPicList);
        auditApplyFailFeedbackDialog.setOnTakePicOnClickCallback(new AuditApplyFailFeedbackDialog.DialogCallback() {
            @Override
            public void checkBeforeStartTakePic() {
                // Camera and storage permissions are requested together; the picker opens only
                // when granted, and a denial or an error does nothing.
                PermissionUtils.getPermission(AuditFactoryReportDetailsActivity.this
                        , new PermissionUtils.getPermissionCallback() {
                            @Override
                            public void grantPermission(boolean granted) {
                                if (granted) {
                                    // The picker limit is 6 minus the list size, which counts the
                                    // add tile; for example two pictures plus the tile give 6 - 3
                                    // = 3 more, for five in all.
                                    SelectPicUtils.gotoTakePic(AuditFactoryReportDetailsActivity.this, 6 - mSelectPicList.size(), true, GET_PIC_CODE);
                                }
                            }

                            @Override
                            public void grantPermissionError(Throwable e) {

                            }
                        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void confirmValue(String remarkValue) {
                Log.d("msg", "msg: " + remarkValue);
                // Submits the remark together with whichever pictures have finished uploading by
                // now.
                returnAuditReport(remarkValue);
            }

            @Override
            public void deletePic(int position) {
                // mUploadFileList holds one entry per uploaded picture in list order, so the
                // matching entry is found by counting uploaded pictures before this one.
                SelectPicBean removedPic = mSelectPicList.remove(position);
                // 删除图片时同时删除对应的已上传图片实体
                if (removedPic.isHasUploadSucceed()) {
                    // Example: list [A uploaded, B not uploaded, C uploaded, tile] and C deleted
                    // at position 2; one uploaded entry (A) precedes it, so mUploadFileList[1],
                    // C's entry, is removed.
                    int uploadIndex = 0;
                    for (int i = 0; i < position; i++) {
                        if (mSelectPicList.get(i).isHasUploadSucceed()) {
                            uploadIndex++;
                        }
                    }
                    // Guards against an upload entry that has not arrived yet.
                    if (uploadIndex < mUploadFileList.size()) {
                        mUploadFileList.remove(uploadIndex);
                    }
                }
                int mPicSize = mSelectPicList.size();
                // If the last remaining entry has a path the list had no tile, as when it was
                // full; for example deleting one of five pictures leaves four paths and the tile
                // is appended again.
                if (mSelectPicList.get(mPicSize - 1).getPath() != null) {
                    // 如果没有添加图片的入口则需要添加
                    mSelectPicList.add(SelectPicBean.makeDefaultBean());
                }
                // Redraws the dialog grid from the updated list.
                auditApplyFailFeedbackDialog.notificationPicView();
            }
        });
        auditApplyFailFeedbackDialog.show();
    }

    /**
     * 退回审核报告
     */
    private void returnAuditReport(String msg) {
        mLoadingController.setMsg(loading_default_tip);
        mLoadingController.show();
        ReturnAuditFactoryDetailImpl impl = new ReturnAuditFactoryDetailImpl(RETURN_REPORT);
        HashMap<String, Object> map = new HashMap<>();
        // The remark text is sent as entered, even if empty.
        map.put("auditRemark", msg);
        map.put("ifAudit", "0");
        // The picture list is sent only when at least one upload has finished; pictures still
        // uploading at confirm time are not included.
        if (mUploadFileList.size() > 0) {
            map.put("auditImgsList", mUploadFileList);
        }
        map.put("reportId", reportId);
        impl.returnReport(map, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_PIC_CODE) {
                // Matisse returns the file paths chosen in the picker.
                List<String> path = Matisse.obtainPathResult(data);
				/*
					删除原来的默认选项，添加新增的图片，在最后如果小于 5 张则加上默认选择的 item
				 */
                //获得之前最后一张选项
                SelectPicBean beforeSelectPic = mSelectPicList.get(mSelectPicList.size() - 1);
                //如果是默认选项则移除在最后增加拍照的选项
                if (beforeSelectPic != null && beforeSelectPic.getPath() == null) {
                    // Removing the tile first lets the new pictures append straight after the
                    // existing ones.
                    mSelectPicList.remove(beforeSelectPic);
                }
				/*
						在原有页面已有图片上追加新的图片
				 */
                for (String p : path) {
                    // New entries start as not uploaded, so the chain below picks them up.
                    mSelectPicList.add(SelectPicBean.newInstance(p));
                }
				/*
					本次需要上传的图片张数需要在列表变化时即时计算
				 */
                needUploadPicSize = mSelectPicList.size();
                // The tile comes back only below five entries; needUploadPicSize was counted just
                // before, so it leaves the tile out.
                if (mSelectPicList.size() < 5) {
                    //如果 <5 则增加默认的选项
                    mSelectPicList.add(SelectPicBean.makeDefaultBean());
                }
                //更新布局
                auditApplyFailFeedbackDialog.notificationPicView();
                // Restarting at 0 is fine because entries already uploaded are skipped one by one,
                // so only the new ones are sent.
                nowUploadPicPosition = 0;
                startUploadPicFromFirstPic();
            }
        }
    }

    /**
     * 从第一张图片开始上传，为了方便管理上传的每张图片的状态
     */
    private void startUploadPicFromFirstPic() {
        //先看看列表是否越界，如果越界则返回
        if (nowUploadPicPosition >= mSelectPicList.size()) {
            // Ends the chain past the list end, e.g. with five pictures and no tile the cursor
            // stops at 5.
            return;
        }
        Log.d("msg", "尝试上传第" + nowUploadPicPosition + "张图片");
        String nowUploadPicPath = mSelectPicList.get(nowUploadPicPosition).getPath();
        boolean hasUploadSucceed = mSelectPicList.get(nowUploadPicPosition).isHasUploadSucceed();
        // The tile has a null path, so the chain stops on it without an upload.
        if (nowUploadPicPath != null && nowUploadPicPath.length() > 0) {
            if (hasUploadSucceed) {
                Log.d("msg", "第" + nowUploadPicPosition + "张图片已经上传过，跳过此图片上传下一张");
                //此处参数指定 和 needUploadPicSize对比，即最后一个添加默认选项，不要判断
                if (nowUploadPicPosition < needUploadPicSize) {
                    //已上传过则继续上传下一张
                    nowUploadPicPosition++;
                    // Each call skips one uploaded entry by recursing; the depth is at most the
                    // list size.
                    startUploadPicFromFirstPic();
                }
            } else {
                Log.d("msg", "第" + nowUploadPicPosition + "张图片没上传过，开始上传");
                // Only one upload is started; the next one starts from onSuceed when this one
                // succeeds.
                uploadPic(nowUploadPicPath);
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadPic(String nowUploadPicPath) {
        UploadPicFileImpl impl = new UploadPicFileImpl(UPLOAD_PIC);
        File f = new File(nowUploadPicPath);
        if (!f.exists()) {
            // A missing file returns without a request or cursor move, so the chain ends at this
            // picture.
            return;
        }
        // The loading text gets the 1-based picture number, e.g. cursor 0 shows 1.
        mLoadingController.setMsg(String.format(uploading_some_pic, nowUploadPicPosition + 1));
        mLoadingController.show();
        // Upload results come back under the UPLOAD_PIC tag.
        impl.upload(4, f, this);
    }

    @Override
    public void onSuceed(String tag, BaseBean result, Response response) {
        // The loading view is dismissed for every tag before branching.
        mLoadingController.dismiss();
        if (GET_DETAIL.equals(tag)) {
            // The raw result is kept so the PDF click can read the attachment later.
            reportBean = (AuditFactoryRepoortDetailBean) result;
            initValue();
        } else if (RETURN_REPORT.equals(tag)) {
            makeToast(return_audit_report_succeed);
            if (auditApplyFailFeedbackDialog != null) {
                auditApplyFailFeedbackDialog.dismiss();
            }
            // After a successful return the bar is hidden so the report cannot be passed or
            // returned again here.
            ll_bottom.setVisibility(View.GONE);
        } else if (CONFIRM_REPORT.equals(tag)) {
            if (mConfirmReportDialog != null) {
                // The dialog is told to show its finish view, from which the check-report and
                // main-page listeners run.
                mConfirmReportDialog.showFinishView();
            }
        } else if (UPLOAD_PIC.equals(tag)) {
            //将返回后的图片地址加入到需要上传到接口的实体
            String picUrl = ((UploadFileBean) result).getData();
            // The stored name is the part after the last "/", e.g. ".../img/a.jpg" gives "a.jpg";
            // with no slash lastIndexOf gives -1, so substring(0) keeps the whole URL. Entries are
            // appended in upload order, which matches list order because uploads run one at a time
            // from index 0, and deletePic depends on that.
            mUploadFileList.add(new UploadFileToBackGroundBean(picUrl.substring(picUrl.lastIndexOf("/") + 1), 4, picUrl));
            // Marks the entry so a later pick skips it.
            mSelectPicList.get(nowUploadPicPosition).setHasUploadSucceed(true);
            // Example with two new pictures: needUploadPicSize is 2, success at 0 moves to 1,
            // success at 1 moves to 2, the tile, where startUploadPicFromFirstPic stops on its
            // null path.
            if (nowUploadPicPosition < needUploadPicSize) {
                Log.d("msg", nowUploadPicPosition + "小于需要上传张数" + needUploadPicSize + "  继续上传");
                nowUploadPicPosition++;
                startUploadPicFromFirstPic();
            } else {
                Log.d("msg", "全部图片上传完毕: ");
            }

        }
    }

    private void initValue() {
        AuditFactoryRepoortDetailBean.DataBean data = reportBean.getData();
        // A response without data shows a message dialog and leaves the fields empty.
        if (data == null) {
            makeSimpleShowMsgDialogShow("network no callback", false, true);
            return;
        }
        AuditFactoryRepoortDetailBean.DataBean.PlantBean plant = data.getPlant();
        AuditFactoryRepoortDetailBean.DataBean.VendorBean vendor = data.getVendor();
        // Supplier is shown as "[qcode]name", and left blank when the vendor is missing.
        tv_supplier_name.setText(vendor == null ? "" : ("[" + vendor.getQcode() + "]" + vendor.getName()));
        tv_report_no.setText(data.getReportNo());
        tv_factory_name.setText(plant == null ? "" : plant.getName());
        tv_audit_factory_date.setText(data.getCheckDate());
        tv_factory_address.setText(data.getCheckAddress());
        tv_audit_factory_address.setText(data.getCheckAddress());
        tv_audit_man.setText(data.getCheckPerson());
        tv_third_organization_name.setText(data.getThirdName());
        tv_type.setText(data.getProdType());
        tv_audit_fraction.setText(data.getCheckScore());
        tv_primary_item_no_match.setText(data.getInconfTotal());
        // processStatus drives both the bottom bar and the progress strip below.
        int processStatus = data.getProcessStatus();
        if (QualityAssuranceSystemApplication.getmUserBean().getData().getType().intValue() == 5) {
            // 用户类型为5且状态为5、7、10时显示底部提交按钮
            if (processStatus == 5 || processStatus == 7 || processStatus == 10) {
                ll_bottom.setVisibility(View.VISIBLE);
            } else {
                ll_bottom.setVisibility(View.GONE);
            }
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
        String inconfType = data.getInconfType();
        // inconfType "1" lights the first two steps at status 9, any other value at status 8;
        // status 10 lights three steps in both branches, 18 and 12 mark all four and hide the
        // strip, and any other status hides the strip.
        if ("1".equals(inconfType)) {
            tv_state_2.setText(primary_wait_change);
            tv_state_3.setText(changFinish);
            switch (processStatus) {
                // Steps 1 and 2 and their connectors are marked reached; steps 3 and 4 are set
                // back to not reached.
                case 9:
                    ll_apply_state.setVisibility(View.VISIBLE);
                    iv_state_1.setImageDrawable(mPassStateLogo);
                    view_state_1_right.setBackgroundColor(mPassStatColor);
                    iv_state_2.setImageDrawable(mPassStateLogo);
                    view_state_2_left.setBackgroundColor(mPassStatColor);
                    view_state_2_right.setBackgroundColor(mPassStatColor);
                    iv_state_3.setImageDrawable(mNoPassStateLogo);
                    view_state_3_left.setBackgroundColor(mNoPassStatColor);
                    view_state_3_right.setBackgroundColor(mNoPassStatColor);
                    iv_state_4.setImageDrawable(mNoPassStateLogo);
                    view_state_4_left.setBackgroundColor(mNoPassStatColor);
                    break;
                // Steps 1 to 3 are marked reached; only step 4 stays not reached.
                case 10:
                    ll_apply_state.setVisibility(View.VISIBLE);
                    iv_state_1.setImageDrawable(mPassStateLogo);
                    view_state_1_right.setBackgroundColor(mPassStatColor);
                    iv_state_2.setImageDrawable(mPassStateLogo);
                    view_state_2_left.setBackgroundColor(mPassStatColor);
                    view_state_2_right.setBackgroundColor(mPassStatColor);
                    iv_state_3.setImageDrawable(mPassStateLogo);
                    view_state_3_left.setBackgroundColor(mPassStatColor);
                    view_state_3_right.setBackgroundColor(mPassStatColor);
                    iv_state_4.setImageDrawable(mNoPassStateLogo);
                    view_state_4_left.setBackgroundColor(mNoPassStatColor);
                    break;
                // All steps are marked reached, while the strip itself is hidden.
                case 18:
                    allStatePass();
                    ll_apply_state.setVisibility(View.GONE);
                    break;
                case 12:
                    allStatePass();
                    allStatePass();
                    ll_apply_state.setVisibility(View.GONE);
                    break;
                default:
                    // Any other status hides the strip without touching its icons.
                    ll_apply_state.setVisibility(View.GONE);
                    break;
            }
        } else {
            tv_state_2.setText(base_wait_change);
            tv_state_3.setText(changFinish);
            switch (processStatus) {
                // Same layout as status 9 in the other branch: two steps reached, two not reached.
                case 8:
                    ll_apply_state.setVisibility(View.VISIBLE);
                    iv_state_1.setImageDrawable(mPassStateLogo);
                    view_state_1_right.setBackgroundColor(mPassStatColor);
                    iv_state_2.setImageDrawable(mPassStateLogo);
                    view_state_2_left.setBackgroundColor(mPassStatColor);
                    view_state_2_right.setBackgroundColor(mPassStatColor);
                    iv_state_3.setImageDrawable(mNoPassStateLogo);
                    view_state_3_left.setBackgroundColor(mNoPassStatColor);
                    view_state_3_right.setBackgroundColor(mNoPassStatColor);
                    iv_state_4.setImageDrawable(mNoPassStateLogo);
                    view_state_4_left.setBackgroundColor(mNoPassStatColor);
                    break;
                case 10:
                    ll_apply_state.setVisibility(View.VISIBLE);
                    iv_state_1.setImageDrawable(mPassStateLogo);
                    view_state_1_right.setBackgroundColor(mPassStatColor);
                    iv_state_2.setImageDrawable(mPassStateLogo);
                    view_state_2_left.setBackgroundColor(mPassStatColor);
                    view_state_2_right.setBackgroundColor(mPassStatColor);
                    iv_state_3.setImageDrawable(mPassStateLogo);
                    view_state_3_left.setBackgroundColor(mPassStatColor);
                    view_state_3_right.setBackgroundColor(mPassStatColor);
                    iv_state_4.setImageDrawable(mNoPassStateLogo);
                    view_state_4_left.setBackgroundColor(mNoPassStatColor);
                    break;
                case 18:
                    allStatePass();
                    ll_apply_state.setVisibility(View.GONE);
                    break;
                case 12:
                    allStatePass();
                    allStatePass();
                    ll_apply_state.setVisibility(View.GONE);
                    break;
                default:
                    ll_apply_state.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Marks all four step icons and every connector bar as reached.
     */
    private void allStatePass() {
        iv_state_1.setImageDrawable(mPassStateLogo);
        view_state_1_right.setBackgroundColor(mPassStatColor);
        iv_state_2.setImageDrawable(mPassStateLogo);
        view_state_2_left.setBackgroundColor(mPassStatColor);
        view_state_2_right.setBackgroundColor(mPassStatColor);
        iv_state_3.setImageDrawable(mPassStateLogo);
        view_state_3_left.setBackgroundColor(mPassStatColor);
        view_state_3_right.setBackgroundColor(mPassStatColor);
        iv_state_4.setImageDrawable(mPassStateLogo);
        view_state_4_left.setBackgroundColor(mPassStatColor);
    }

    @Override
    public void onConnectFail(String tag, Throwable e) {
        // The loading view is closed before the message is shown.
        mLoadingController.dismiss();
        // Failures of the detail request pass true as the last argument, as an empty detail does
        // in initValue; every other request passes false.
        if (GET_DETAIL.equals(tag)) {
            makeSimpleShowMsgDialogShow(e.getMessage(), false, true);
        } else {
            makeSimpleShowMsgDialogShow(e.getMessage(), false, false);
        }
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        // Here the server's message text is shown, with the same true/false split by tag as for
        // connection failures.
        mLoadingController.dismiss();
        if (GET_DETAIL.equals(tag)) {
            makeSimpleShowMsgDialogShow(msg, false, true);
        } else {
            makeSimpleShowMsgDialogShow(msg, false, false);
        }
    }

    @Override
    public void onTokenOverdue() {
        // A token expiry closes the loading view and shows the refresh-token dialog whatever
        // request was running.
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }
}
