/*
 * Shows the pictures of one inspection report in a two-column grid and lets the user add,
 * describe, delete and submit them. Chosen files are compressed with Luban, falling back to the
 * original file, and each is then uploaded on its own through a controller keyed by the entry's
 * target string. Upload callbacks find the entry by that target, update its state or percent, and
 * post its row index to mHandler, which redraws that row and the title count. mAllUploadPicList is
 * the shared state behind the grid, with a placeholder tile for picking at index 0 when present.
 * Submitting needs every picture uploaded and sends one list, including deleted server pictures,
 * to the report.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.activity.SimpleShowPicActivity;
import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.NetworkUploadFileConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.minisocodelibrary.util.PermissionUtils;
import com.valvatro.minisocodelibrary.util.SelectPicUtils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.InsectionReportDetailBean;
import com.valvatro.qualityassurancesystem.bean.InspectionUploadPicBean;
import com.valvatro.qualityassurancesystem.bean.UploadProductPicBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.AuditManSubmitReport2ManagerImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.InspectionUploadPicFileImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.UploadAuditFileMsgImpl;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.utils.ListUtils;
import com.valvatro.qualityassurancesystem.utils.RandomUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 审核员上传商品/质检员上传商品验货照片
 * 步骤:
 * 1.选取照片,存储本地绝对路径
 * 2.上传照片,显示上传进度,如果上传失败,允许再次上传
 * 3.上传前先压缩图片,上传压缩后的文件
 */

public class UploadProductPicActivity extends QMBaseActivity implements NetworkUploadFileConnectCallback<BaseBean>, NetworkConnectCallback<BaseBean> {
    /**
     * Value of the TYPE extra for the product-picture mode, which uploads at most one picture and
     * submits without a confirmation dialog.
     */
    public static final int UPLOAD_PRODUCT_PIC = 0;//上传商品图片
    /**
     * Value of the TYPE extra for the audit mode, which always keeps a placeholder tile at the
     * head of the grid and asks for confirmation before submitting.
     */
    public static final int UPLOAD_AUDIT_PIC = 1;//上传验货图片
    /**
     * Picker limit in product mode; mHandler also compares uploadPicMaxNum with it to decide how
     * the title count is worked out.
     */
    public static final int GOODS_UPLOAD_MAX_NUM = 1;//验图最大上传数量
    /**
     * Picker limit passed to selectPic in audit mode.
     */
    public static final int AUDIT_UPLOAD_MAX_NUM = 50;//审图最大上传数量

    /**
     * Request code passed to the picker; onActivityResult handles only results that carry it.
     */
    private static final int SELECT_PIC = 250;//选择照片的返回码
    private static final int REFRESH = 0;
    /**
     * Filled in onCreate with alpha 255 * 0.6 = 153 over RGB 64, 70, 74, and laid over tiles that
     * are not yet uploaded.
     */
    private int picUploadingMaskColor;//上传过程中显示在照片上面的蒙层颜色

    private Context mContext;//上下文
    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.rv_view)
    RecyclerView rv_view;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    private MyUploadPicAdapter myUploadPicAdapter;//RecyclerView的适配器
    /**
     * Static because the static MyViewHolder reads it in its constructor. onCreate must set it
     * before the adapter creates any holder, which is why it is assigned before setAdapter.
     */
    private static float mViewHeight;//每张照片的上传item的高度
    /**
     * Upload states used across the class: 0 uploading, 1 uploaded, 2 failed, any other value
     * waiting. Entries whose isPic() is false are placeholder tiles and are skipped by uploading
     * and by submission.
     */
    private List<UploadProductPicBean> mAllUploadPicList = new ArrayList<>();//当前要显示的图片集合,用于选取图片的占位图在最前面
    /**
     * Holds only pictures that came from the server and were deleted. bindAllPic2Report clears
     * their address and location and appends them to the submitted list.
     */
    private List<UploadProductPicBean> mSaveAllDeletePicList = new ArrayList<>();//删除过的已上传照片都保存到这里，提交的时候一并发给服务器
    /**
     * Pattern "#0.00" turns an upload percent of 37.5 into "37.50" on the tile.
     */
    private DecimalFormat decimalFormat;//格式化百分比

    private static final String TYPE = "TYPE";
    private static final String REPORT_ID = "REPORT_ID";
    private static final String REPORT_STATE = "REPORT_STATE";
    private static final String HAS_UPLOAD_PIC_LIST = "HAS_UPLOAD_PIC_LIST";
    private int mType;//是上传商品图片还是上传验货图片
    private String mReportId;
    /**
     * Read from the intent with -1 as the default; onSuceed shows a different toast when it is 0.
     */
    private int reportState;//报告状态
    /**
     * Read from the intent in onCreate. Only items with a non-empty Fkey become grid entries.
     */
    private ArrayList<InsectionReportDetailBean.DataBean.GoodsFileListBean> oldHasUploadPicList;//已经上传过的图片
    /**
     * Draws picture tiles; glideController2 draws the placeholder tile with a different scale
     * type.
     */
    private GlideController glideController;//图片控制器
    private GlideController glideController2;//图片控制器
    /**
     * Set in onCreate from the mode: 1 for product and 50 for audit. Any other TYPE value keeps
     * the default of 1.
     */
    private int uploadPicMaxNum = 1;//质检员默认只能上传一张验图,审核员默认最多上传50张验收照片
    private boolean hasUploadAllRemarks;



    /**
     * 启动质检员上传验图页面
     *
     * @param goodsFileList
     */
    public static void startActivity(Activity mActivity, int type, String reportId, ArrayList<InsectionReportDetailBean.DataBean.GoodsFileListBean> goodsFileList, int reportState) {
        // Results come back to the caller under request code 5, with RESULT_OK only after a
        // successful submit. goodsFileList must not be null, because onCreate calls size() on it.
        Intent intent = new Intent(mActivity, UploadProductPicActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(REPORT_ID, reportId);
        intent.putExtra(HAS_UPLOAD_PIC_LIST, goodsFileList);
        intent.putExtra(REPORT_STATE, reportState);
        mActivity.startActivityForResult(intent, 5);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int index = msg.what;
            if (!ListUtils.isEmptyList(mAllUploadPicList)) {
                // In product mode the title always shows 1. In audit mode a placeholder sits at
                // index 0, so a list of 4 entries shows 3.
                if (uploadPicMaxNum == GOODS_UPLOAD_MAX_NUM) {
                    tv_middle.setText("已上传图片数量" + 1);
                } else {
                    tv_middle.setText("已上传图片数量" + (mAllUploadPicList.size() - 1));
                }
            }
            // Redraws only the given row; the index comes from the list position the callback
            // found by target.
            myUploadPicAdapter.notifyItemChanged(index);
        }
    };

    /**
     * Set from bindAllPic2Report's argument: true on the audit confirmation path and false in
     * product mode.
     */
    private boolean needSubmitReport2Manager;
    /**
     * Created lazily with type UPLOAD_ALL_DATA, so its reply reaches onSuceed under that type and
     * is told apart from other requests.
     */
    private UploadAuditFileMsgImpl uploadAuditFileMsg;//上传照片的MSG


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_upload_product_pic);
        ButterKnife.bind(this);

        // Row height is two-thirds of the display width; on a 1080-pixel-wide display each tile is
        // 720 pixels high.
        mViewHeight = getWindowManager().getDefaultDisplay().getWidth() / 3.f * 2;//初始化每个照片高度

        // A missing TYPE extra defaults to 0, the product mode.
        mType = getIntent().getIntExtra(TYPE, 0);
        mReportId = getIntent().getStringExtra(REPORT_ID);
        reportState = getIntent().getIntExtra(REPORT_STATE, -1);

        // Sets both the title and the picker limit. The title is overwritten below with a count if
        // the server already holds pictures.
        if (mType == 0) {
            tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.upload_product_pic));
            uploadPicMaxNum = GOODS_UPLOAD_MAX_NUM;//质检员默认只能上传一张验图
        } else if (mType == 1) {
            tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.upload_audit_product_pic));
            uploadPicMaxNum = AUDIT_UPLOAD_MAX_NUM;//审核员最多上传50张
        }
        //状态栏设置
        StatusTitleUtils.setStatuesColor(this, Color.parseColor("#ffffff"), true);

        oldHasUploadPicList = (ArrayList<InsectionReportDetailBean.DataBean.GoodsFileListBean>) getIntent().getSerializableExtra(HAS_UPLOAD_PIC_LIST);
        rl_title_root.setBackgroundColor(Color.parseColor("#ffffff"));//设置顶部标头背景色
        rv_view.setLayoutManager(new GridLayoutManager(mContext, 2));//给RecyclerView创建网格布局管理器
        myUploadPicAdapter = new MyUploadPicAdapter();//初始化适配器

        //把oldHasUploadPicList中有Fkey的数据变换成要显示的成员
        for (int i = 0; i < oldHasUploadPicList.size(); i++) {
            InsectionReportDetailBean.DataBean.GoodsFileListBean bean = oldHasUploadPicList.get(i);
            if (bean.getFkey() != null && bean.getFkey().length() > 0) {
                UploadProductPicBean uploadProductPicBean = UploadProductPicBean.makeOldUploadPicBean(bean.getFileLocations(), bean.getRemark(),
                        bean.getGoodsFileId(), bean.getFkey(), bean.getFileLength(), bean.getFileWidth());
                mAllUploadPicList.add(uploadProductPicBean);
            }
        }

        // The placeholder is not yet inserted here, so the count equals the number of server
        // pictures.
        if (!ListUtils.isEmptyList(mAllUploadPicList)) {
            tv_middle.setText("已上传图片数量" + mAllUploadPicList.size());
        }

        // Audit mode always gets a placeholder at index 0. Product mode gets one only when no
        // server picture exists, so a product report that already has a picture shows no picking
        // tile until that picture is deleted.
        if (mType == UPLOAD_AUDIT_PIC || mAllUploadPicList.size() == 0) {
            mAllUploadPicList.add(0, UploadProductPicBean.makeSingleEmptyPicBean());//审核员或没有上传过图片的时候,把用于选取图片的占位图插入列表头部
        }
        // The adapter is attached only after the list is filled and mViewHeight is set, so the
        // first layout sees both.
        rv_view.setAdapter(myUploadPicAdapter);//给列表设置适配器
        picUploadingMaskColor = Color.argb((int) (255 * 0.6f), 64, 70, 74);//设置遮罩层颜色

        glideController = new GlideController();
        // Scale type 0 is used for loaded pictures; the placeholder controller uses 1.
        glideController.setImageScaleType(0);
        glideController2 = new GlideController();
        glideController2.setImageScaleType(1);//设置没有上传图片的默认显示样式
        decimalFormat = new DecimalFormat("#0.00");
    }

    @OnClick({R.id.ll_left,

            R.id.btn_submit})
    public void onClick(View view) {
        // Both ids are bound through the @OnClick annotation; no other view reaches this switch.
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_submit:
                // Submitting is refused while any picture entry has a state other than 1,
                // including failed or still-compressing ones; placeholders are ignored.
                for (UploadProductPicBean uploadProductPicBean : mAllUploadPicList) {
                    if (uploadProductPicBean.isPic()) {
                        if (uploadProductPicBean.getUploadState() != 1) {
                            makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.wait_all_pic_upload));
                            return;
                        }
                    }
                }

                // Audit mode asks first and submits with true; product mode submits at once with
                // false.
                if (mType == UPLOAD_AUDIT_PIC) {
                    //上传报告图片
                    showUploadPicConfirmDialog();
                } else if (mType == UPLOAD_PRODUCT_PIC) {
                    bindAllPic2Report(false);
                }
                break;
        }
    }

    /**
     * 显示上传图片得到的提示框
     */
    private void showUploadPicConfirmDialog() {
        // The positive button starts bindAllPic2Report(true). The negative button has no listener,
        // so it only closes the dialog.
        new AlertDialog(mContext).builder()
                .setTitle(ContextResouceUils.getStringFromResource(mContext, R.string.tip))
                .setMsg(ContextResouceUils.getStringFromResource(mContext, R.string.if_send_to_audit_manager))
                .setPositiveButton(ContextResouceUils.getStringFromResource(mContext, R.string.confirm), Color.BLACK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindAllPic2Report(true);
                    }
                })
                .setNegativeButton(ContextResouceUils.getStringFromResource(mContext, R.string.cancle), Color.parseColor("#999999"), null).show();
    }

    /**
     * 把所有照片的信息提交到服务器
     */
    private void bindAllPic2Report(boolean needSubmitReport2Manager) {
        //把所有图片作为检验报告的图片提交给服务器,删除过的图片清空地址后一并提交
        ArrayList<InspectionUploadPicBean.DataBean> uploadPicList = new ArrayList<>();

        // Deleted pictures that were already on the server are sent again with an empty address
        // and file location. They are appended to a copy of the shown list, so the grid keeps
        // only the remaining pictures.
        for (int i = 0; i < mSaveAllDeletePicList.size(); i++) {
            UploadProductPicBean uploadProductPicBean = mSaveAllDeletePicList.get(i);
            uploadProductPicBean.setUploadSucceedPicUrl("");
            uploadProductPicBean.setFileLocations("");
        }
        // Submission sends a copy of the shown list with the deleted server pictures appended, so
        // the grid keeps only the remaining pictures.
        List<UploadProductPicBean> allPicList = new ArrayList<>(mAllUploadPicList);
        allPicList.addAll(mSaveAllDeletePicList);

        // Counts entries that hold a server key. Deleted pictures were cleared above and never
        // count. For example, 2 uploaded pictures plus 1 deleted one give a list of 3 beans and a
        // count of 2.
        int uploadSucceedPicCount = 0;
        for (int i = 0; i < allPicList.size(); i++) {
            UploadProductPicBean picBean = allPicList.get(i);
            if (picBean.isPic()) {
                InspectionUploadPicBean.DataBean bean = new InspectionUploadPicBean.DataBean();
                bean.setApplyId(mReportId);
                bean.setFileLocations(picBean.getFileLocations());
                String picUrl = picBean.getUploadSucceedPicUrl();
                if (picUrl != null && picUrl.length() > 0) {
                    uploadSucceedPicCount++;
                }
                bean.setFkey(picUrl);
                bean.setRemark(picBean.getRemarks());
                bean.setGoodsFileId(picBean.getUploadSucceedPicId());
                // Kind 204 is the same value passed to the file upload in
                // updateUploadPicDataWhenCompressPic.
                bean.setKind(204);
                bean.setWidth(picBean.getWidth());//图片宽度
                bean.setHeight(picBean.getHeight());//图片高度
                uploadPicList.add(bean);
            }
        }

        // When every picture was deleted, the count is 0 and nothing is sent, so deletions alone
        // cannot be submitted.
        if (uploadSucceedPicCount == 0) {
            makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.please_upload_at_least_one_pic));
            return;
        }
        //上传图片
        mLoadingController.show();
        // Stored before the request so the value is available when the reply arrives.
        this.needSubmitReport2Manager = needSubmitReport2Manager;
        // Reused on later submits, so its type stays UPLOAD_ALL_DATA.
        if (uploadAuditFileMsg == null) {
            uploadAuditFileMsg = new UploadAuditFileMsgImpl(UPLOAD_ALL_DATA);
        }
        // The reply arrives at onSuceed, onGetDataFail or onConnectFail. The loading view shown
        // above is dismissed in each of them.
        uploadAuditFileMsg.uploadData(uploadPicList, this);
    }

    private static final String UPLOAD_ALL_DATA = "UPLOAD_ALL_DATA";
    private static final String SUBMIT_REPORT_2_MANAGER = "SUBMIT_REPORT_2_MANAGER";
    private AuditManSubmitReport2ManagerImpl auditManSubmitReport2Manager;

    /**
     * Both known types close the page with RESULT_OK after a toast. For UPLOAD_ALL_DATA the toast
     * depends on whether reportState is 0. Any other type only dismisses the loading view.
     */
    @Override
    public void onSuceed(String type, BaseBean bean, Response response) {
        Log.d("msg", "type" + type);
        mLoadingController.dismiss();
        if (UPLOAD_ALL_DATA.equals(type)) {
            makeToast(reportState == 0 ? ContextResouceUils.getStringFromResource(mContext, R.string.need_go_to_pc) : ContextResouceUils.getStringFromResource(mContext, R.string.picture_upload_succeed));
            setResult(Activity.RESULT_OK);
            finish();
        } else if (SUBMIT_REPORT_2_MANAGER.equals(type)) {
            makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.submit_report_succeed));
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * The page stays open after a failed connection, so the user can tap submit again; the
     * deleted-picture list is kept for the retry.
     */
    @Override
    public void onConnectFail(String type, Throwable throwable) {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(ContextResouceUils.getStringFromResource(mContext, R.string.connect_fail), false, false);
    }

    /**
     * The server's message is shown as given, and the page stays open for another submit.
     */
    @Override
    public void onGetDataFail(String type, String msg, String code) {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(msg, false, false);
    }


    /**
     * type is the target string given to InspectionUploadPicFileImpl, so the loop finds the
     * matching entry. If that entry was deleted meanwhile, nothing changes.
     */
    @Override
    public void onFileUploadSuceed(String type, BaseBean bean, Response response) {
        Log.d("UploadActivity", "type: " + type + "的图片上传到服务器成功");
        int total = mAllUploadPicList.size();
        for (int i = 0; i < total; i++) {
            UploadProductPicBean uploadProductPicBean = mAllUploadPicList.get(i);
            if (type.equals(uploadProductPicBean.getTarget())) {
                // State 1 lets the row show the remark box and lets submission pass the
                // all-uploaded check.
                uploadProductPicBean.setUploadState(1);
                //移除controller,因为这个controller已经没有用了
                if (mUploadControllerMap.containsKey(uploadProductPicBean.getTarget())) {
                    // Removing the finished controller keeps onDestroy from cancelling an upload
                    // that has already ended.
                    mUploadControllerMap.remove(uploadProductPicBean.getTarget());
                    Log.d("msg", "mUploadControllerMap移除了对象: " + uploadProductPicBean.getTarget());
                } else {
                    Log.d("msg", "mUploadControllerMap没有对象: " + uploadProductPicBean.getTarget());
                }

                //刷新列表
                mHandler.sendEmptyMessage(i);
                //保存服务器上的地址，以便后面的接口可以使用
                InspectionUploadPicBean uploadPicBean = (InspectionUploadPicBean) bean;
                uploadProductPicBean.setUploadSucceedPicId(uploadPicBean.getData().getGoodsFileId());//得到服务器的goodsFileId
                uploadProductPicBean.setUploadSucceedPicUrl(uploadPicBean.getData().getFkey());//得到服务器的Pic的url
            }
        }
    }


    /**
     * A connection failure marks the entry as state 2. Its row then offers a retry through the tip
     * text, and the controller stays in the map until uploadPic replaces it.
     */
    @Override
    public void onFileUploadConnectFail(String type, Throwable throwable) {
        Log.d("UploadActivity", "type:" + type + "连接超时");
        int total = mAllUploadPicList.size();
        for (int i = 0; i < total; i++) {
            UploadProductPicBean uploadProductPicBean = mAllUploadPicList.get(i);
            if (type.equals(uploadProductPicBean.getTarget())) {
                uploadProductPicBean.setUploadState(2);
                //刷新列表
                mHandler.sendEmptyMessage(i);
            }
        }
    }

    /**
     * A server-side failure is handled like a connection failure: state 2 and a redraw of the row.
     */
    @Override
    public void onFileUploadGetDataFail(String type, String msg) {
        Log.d("UploadActivity", "type:" + type + "上传失败");
        int total = mAllUploadPicList.size();
        for (int i = 0; i < total; i++) {
            UploadProductPicBean uploadProductPicBean = mAllUploadPicList.get(i);
            if (type.equals(uploadProductPicBean.getTarget())) {
                uploadProductPicBean.setUploadState(2);
                //刷新列表
                mHandler.sendEmptyMessage(i);
            }
        }
    }

    /**
     * Percent is num / total * 100 in floating point; 512 of 2048 bytes gives 25.0, which the tile
     * shows as "25.00%".
     */
    @Override
    public void updateUploadState(String type, long total, long num) {
        Log.d("uploadFile", "type:" + type + "总长度：" + total + "   已上传:" + num + "  上传进度：" + NumberAndTimeUtils.makePercent(num, total));
        int picTotal = mAllUploadPicList.size();
        for (int i = 0; i < picTotal; i++) {
            UploadProductPicBean uploadProductPicBean = mAllUploadPicList.get(i);
            if (type.equals(uploadProductPicBean.getTarget())) {
                uploadProductPicBean.setUploadPercent(num / (float) total * 100);
                //刷新列表
                mHandler.sendEmptyMessage(i);
            }
        }
    }

    //正在上传的图片请求,页面销毁的时候取消
    private HashMap<String, InspectionUploadPicFileImpl> mUploadControllerMap = new HashMap<>();
    /**
     * HashSet.add returns false for a target already being compressed, so uploadPic ignores
     * repeated calls until compression ends.
     */
    private HashSet<String> mCompressingTargets = new HashSet<>();//正在压缩的图片
    /**
     * Set in onDestroy; a compression that finishes afterwards returns without starting an upload.
     */
    private boolean mDestroyed;
    /**
     * Used as the token for remark-save callbacks, so they can be cancelled without removing
     * row-refresh messages.
     */
    private final Object mRemarkSaveToken = new Object();

    /**
     * Cancels every upload still in the map, then sets mDestroyed and clears every pending handler
     * message (a null token removes all of them) before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        for (Map.Entry<String, InspectionUploadPicFileImpl> entry : mUploadControllerMap.entrySet()) {
            InspectionUploadPicFileImpl controller = entry.getValue();
            if (controller != null) {
                controller.cancle();
            }
        }
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Hides any loading view and offers the token-refresh dialog from the base class.
     */
    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }


    /**
     * 选择图片
     */
    private void selectPic(int maxNum) {
        // Asks for camera and external-storage write permission, then opens the picker with maxNum
        // as its limit; the chosen paths come back to onActivityResult under SELECT_PIC.
        PermissionUtils.getPermission(this, new PermissionUtils.getPermissionCallback() {
            @Override
            public void grantPermission(boolean isGrant) {

                // The picker is opened only when isGrant is true. Only grantPermissionError leads
                // to the settings page.
                if (isGrant) {
                    SelectPicUtils.gotoTakePic(UploadProductPicActivity.this, maxNum, true, SELECT_PIC);
                }
            }

            @Override
            public void grantPermissionError(Throwable throwable) {
                //去权限设置界面,设置权限
                PermissionUtils.goToSettingPermissionActivity(mContext);
            }
        }, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
    }


    /**
     * Ignores cancelled picks and other request codes. The picker opens only from a placeholder
     * tile, so index 0 is normally the placeholder that is removed here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_PIC) {
            List<String> picPathList = Matisse.obtainPathResult(data);
            UploadProductPicBean emptyBean = mAllUploadPicList.get(0);
            // Removing the placeholder first lets new pictures be appended. Audit mode reinserts
            // it at the head afterwards; product mode does not, so no more picking is offered.
            if (!emptyBean.isPic()) {//是一张空图片,那么先移除它
                mAllUploadPicList.remove(emptyBean);
            }

            int addPicCount = picPathList.size();
            for (int i = 0; i < addPicCount; i++) {
                String path = picPathList.get(i);
                // With inJustDecodeBounds set, decodeFile reads only the header and fills outWidth
                // and outHeight without loading the pixels. The sizes are kept as strings and
                // later submitted as width and height.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                //只解码边界,可以获取图片的宽度和高度
                BitmapFactory.decodeFile(path, options);
                if (mType == UPLOAD_AUDIT_PIC) {
                    int pos = mAllUploadPicList.size();
                    //每一次选择的图片都加到列表末尾
                    UploadProductPicBean uploadProductPicBean = UploadProductPicBean.makeNewPicBean(RandomUtils.makeCode(), path, options.outWidth + "", options.outHeight + "");
                    // This location value is sent as fileLocations for each audit picture at
                    // submit time.
                    uploadProductPicBean.setFileLocations("31");//验货照片默认为31
                    mAllUploadPicList.add(pos, uploadProductPicBean);
                } else if (mType == UPLOAD_PRODUCT_PIC) {
                    UploadProductPicBean uploadProductPicBean = UploadProductPicBean.makeNewPicBean(RandomUtils.makeCode(), path, options.outWidth + "", options.outHeight + "");
                    // Product pictures carry this location value instead, and are always appended
                    // at the end.
                    uploadProductPicBean.setFileLocations("30");//商品图片默认为30
                    mAllUploadPicList.add(uploadProductPicBean);
                }
                options.inJustDecodeBounds = false;
            }
            if (mType == UPLOAD_AUDIT_PIC) {
                //审核员无论什么时候都是插入一张占位图(因为可以一直选)
                mAllUploadPicList.add(0, UploadProductPicBean.makeSingleEmptyPicBean());//重新插入占位图
            }

            //通知列表改变,开始同时上传
            addPicCount = mAllUploadPicList.size();
            for (int i = 0; i < addPicCount; i++) {
                UploadProductPicBean uploadProductPicBean = mAllUploadPicList.get(i);
                uploadPic(uploadProductPicBean);
            }
            myUploadPicAdapter.notifyDataSetChanged();
            // Scrolls to the last tile, where audit and product pictures were both appended.
            rv_view.scrollToPosition(myUploadPicAdapter.getItemCount() - 1);//滚动到最下面
        }
    }

    /**
     * 上传照片
     */
    private void uploadPic(UploadProductPicBean uploadProductPicBean) {
        // Returns early for server pictures and for entries already uploading or uploaded; a
        // failed or waiting entry passes on.
        if (uploadProductPicBean.isOldUploadPic() || (uploadProductPicBean.getUploadState() == 0) || (uploadProductPicBean.getUploadState() == 1)) {
            Log.d("msg", uploadProductPicBean.toString() + "已经上传过");
            return;
        }
        if (!uploadProductPicBean.isPic()) {
            return;
        }
        // For a new entry getPicUrl is the local path chosen in the picker.
        final File pic = new File(uploadProductPicBean.getPicUrl());
        if (!pic.exists()) {
            makeToast("选取了一张无效图片，上传失败");
            return;
        }
        // Claims the target before compressing. Every outcome below reaches
        // updateUploadPicDataWhenCompressPic, which releases it.
        if (!mCompressingTargets.add(uploadProductPicBean.getTarget())) {
            return;
        }
        //压缩图片上传,压缩失败时上传原图
        Luban.Builder builder = Luban.with(this)
                .load(pic)
                .ignoreBy(500)
                .setTargetDir(QualityAssuranceSystemApplication.getCompressPicDir().getAbsolutePath())
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.d("msg", pic.getAbsolutePath() + "开始压缩图片: ");
            }

            @Override
            public void onSuccess(File file) {
                Log.d("msg", "压缩图片成功: " + file.getAbsolutePath() + "  生成的大小：" + (file.length() / 1024));
                // The compressed file, not the original, is uploaded.
                updateUploadPicDataWhenCompressPic(uploadProductPicBean, file);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("msg", "压缩图片失败: " + e.getMessage());
                // On a compression error the original file is uploaded instead.
                updateUploadPicDataWhenCompressPic(uploadProductPicBean, pic);
            }
        });
        try {
            // If launch throws synchronously, the original file is uploaded the same way as after
            // a compression error.
            builder.launch();
        } catch (Exception e) {
            updateUploadPicDataWhenCompressPic(uploadProductPicBean, pic);
            e.printStackTrace();
        }
    }

    /**
     * Runs once per compression attempt. It releases the target, then, unless the page is
     * destroyed, sets state 0 at 0 percent and starts the upload with this activity receiving
     * progress and results.
     */
    private void updateUploadPicDataWhenCompressPic(UploadProductPicBean uploadProductPicBean, File file) {
        // Released before the destroyed check so a finished compression never leaves its target
        // blocked.
        mCompressingTargets.remove(uploadProductPicBean.getTarget());
        if (mDestroyed) {
            return;
        }
        uploadProductPicBean.setUploadState(0);
        uploadProductPicBean.setUploadPercent(0);
        InspectionUploadPicFileImpl controller = new InspectionUploadPicFileImpl(uploadProductPicBean.getTarget());//执行图片的上传
        // put replaces any earlier controller for this target, such as one left behind by a failed
        // upload.
        mUploadControllerMap.put(uploadProductPicBean.getTarget(), controller);
        controller.upload(204, file, this);

        //刷新列表
        int total = mAllUploadPicList.size();
        for (int i = 0; i < total; i++) {
            UploadProductPicBean uploadProductPicBean2 = mAllUploadPicList.get(i);
            if (uploadProductPicBean2.isPic() && uploadProductPicBean2.getTarget() != null && uploadProductPicBean2.getTarget().equals(uploadProductPicBean.getTarget())) {
                mHandler.sendEmptyMessage(i);
            }
        }
    }

    /**
     * Each holder fixes its tile height to mViewHeight when it is created.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        ImageView iv_delete;
        ImageView iv_mask;

        TextView tv_upload_state;
        TextView tv_tip;

        EditText et_remarks;

        RelativeLayout rl_item;

        public MyViewHolder(View view) {
            super(view);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
            iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            tv_upload_state = (TextView) view.findViewById(R.id.tv_upload_state);
            iv_mask = (ImageView) view.findViewById(R.id.iv_mask);
            tv_tip = (TextView) view.findViewById(R.id.tv_tip);
            et_remarks = (EditText) view.findViewById(R.id.et_remarks);
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
            ViewGroup.LayoutParams layoutParams = rl_item.getLayoutParams();
            layoutParams.height = (int) mViewHeight;
            rl_item.setLayoutParams(layoutParams);
            rl_item.setBackgroundResource(R.drawable.iv_upload_pic_bg);
        }
    }

    /**
     * Binds one tile per entry of mAllUploadPicList; each row's click handlers act on the entry
     * captured at bind time.
     */
    private class MyUploadPicAdapter extends RecyclerView.Adapter<MyViewHolder> {
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.view_upload_product_pic, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        /**
         * Picture tiles show a look for each upload state, and placeholder tiles show only the
         * default icon. Remark, delete, retry and picture-click listeners are then set again for
         * every bind.
         */
        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            final UploadProductPicBean uploadProductPicBean = mAllUploadPicList.get(position);
            if (uploadProductPicBean.isPic()) {
                //是照片的情况,这个图片不能被选取,可以选择删除
                holder.iv_pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
                holder.iv_delete.setVisibility(View.VISIBLE);

                //加载本地图片,给网络图片加入Fkey前缀
                String loadPicUrl = null;
                // Server pictures load from CommonDataUtils.getPicUrl applied to their key; new
                // pictures keep loading from the local file even after upload.
                if (uploadProductPicBean.isOldUploadPic()) {
                    loadPicUrl = CommonDataUtils.getPicUrl(uploadProductPicBean.getUploadSucceedPicUrl());
                } else {
                    loadPicUrl = uploadProductPicBean.getPicUrl();
                }
                glideController.load(mContext, loadPicUrl, holder.iv_pic);

                int state = uploadProductPicBean.getUploadState();
                if (state == 0) {
                    //上传过程中
                    String stateText = ContextResouceUils.getStringFromResource(mContext, R.string.upload_ing);
                    holder.et_remarks.setVisibility(View.GONE);
                    holder.tv_tip.setVisibility(View.VISIBLE);
                    holder.tv_tip.setTextColor(Color.parseColor("#42a7f2"));
                    holder.iv_pic.setColorFilter(picUploadingMaskColor);
                    holder.iv_mask.setVisibility(View.VISIBLE);
                    holder.tv_upload_state.setVisibility(View.VISIBLE);
                    holder.tv_upload_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.has_upload_progress) + decimalFormat.format(uploadProductPicBean.getUploadPercent()) + "%");
                    holder.tv_tip.setText(stateText);
                    ClipDrawable clipDrawable = (ClipDrawable) holder.iv_mask.getDrawable();
                    // ClipDrawable levels run from 0 to 10000, so the mask shrinks as the upload
                    // advances; at 30.7 percent the int cast gives 30 and a level of 7000.
                    clipDrawable.setLevel((100 - (int) uploadProductPicBean.getUploadPercent()) * 100);
                } else if (state == 2) {
                    //上传失败,可以点击重新上传
                    String stateText = ContextResouceUils.getStringFromResource(mContext, R.string.upload_again);
                    holder.et_remarks.setVisibility(View.GONE);
                    holder.tv_tip.setVisibility(View.VISIBLE);
                    holder.tv_tip.setTextColor(ContextResouceUils.getColorFromResource(mContext, R.color.color_bb));
                    holder.tv_tip.setText(stateText);
                    holder.iv_pic.setColorFilter(picUploadingMaskColor);
                    holder.iv_mask.setVisibility(View.GONE);
                    holder.tv_upload_state.setVisibility(View.VISIBLE);
                    holder.tv_upload_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.upload_fail));
                } else if (state == 1) {
                    //上传成功后可以输入描述
                    holder.et_remarks.setVisibility(View.VISIBLE);
                    holder.tv_tip.setVisibility(View.GONE);
                    holder.iv_pic.setColorFilter(0);
                    holder.iv_mask.setVisibility(View.GONE);
                    holder.tv_upload_state.setVisibility(View.GONE);
                } else {
                    //等待上传时期
                    String stateText = ContextResouceUils.getStringFromResource(mContext, R.string.ready_to_upload);
                    holder.et_remarks.setVisibility(View.GONE);
                    holder.tv_tip.setVisibility(View.VISIBLE);
                    holder.tv_tip.setTextColor(Color.parseColor("#42a7f2"));
                    holder.tv_tip.setText(stateText);
                    holder.iv_pic.setColorFilter(picUploadingMaskColor);
                    holder.iv_mask.setVisibility(View.GONE);
                    holder.tv_upload_state.setVisibility(View.VISIBLE);
                    holder.tv_upload_state.setText(ContextResouceUils.getStringFromResource(mContext, R.string.ready_to_upload));
                }
            } else {
                //这一项是占位图,点击用于选择照片
                holder.iv_delete.setVisibility(View.GONE);
                holder.et_remarks.setVisibility(View.GONE);
                holder.tv_tip.setVisibility(View.GONE);
                holder.iv_pic.setColorFilter(0);
                holder.tv_upload_state.setVisibility(View.GONE);
                holder.iv_mask.setVisibility(View.GONE);

                holder.iv_pic.setScaleType(ImageView.ScaleType.CENTER);
                glideController2.load(mContext, R.drawable.ic_upload_pic_default, holder.iv_pic);
            }
            //文字改变事件
            if (holder.et_remarks.getTag() instanceof MyTextWatch) {
                holder.et_remarks.removeTextChangedListener(((MyTextWatch) holder.et_remarks.getTag()));
            }
            // Text is set before the new watcher is attached, so filling the box does not start a
            // save.
            holder.et_remarks.setText(uploadProductPicBean.getRemarks());
            MyTextWatch textWatch = new MyTextWatch(uploadProductPicBean);
            holder.et_remarks.addTextChangedListener(textWatch);
            holder.et_remarks.setTag(textWatch);
            //删除按钮事件
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除,这里不删除图片文件
                    UploadProductPicBean uploadProductPicBean = mAllUploadPicList.get(position);
                    if (uploadProductPicBean.isOldUploadPic()) {
                        //已经上传过的图片删除时保存起来，提交的时候向服务器发送
                        mSaveAllDeletePicList.add(uploadProductPicBean);
                    } else {
                        //新选的图片取消正在进行的上传,直接删除本地即可
                        if (mUploadControllerMap.containsKey(uploadProductPicBean.getTarget())) {
                            InspectionUploadPicFileImpl controller = mUploadControllerMap.get(uploadProductPicBean.getTarget());
                            if (controller != null) {
                                controller.cancle();
                                mUploadControllerMap.remove(uploadProductPicBean.getTarget());
                            }
                        }
                    }
                    // Removing the last entry leaves the list empty, which only happens in product
                    // mode, so a placeholder is added back to allow picking again.
                    mAllUploadPicList.remove(uploadProductPicBean);
                    if (mAllUploadPicList.size() == 0  ) {
                        mAllUploadPicList.add(UploadProductPicBean.makeSingleEmptyPicBean());
                    }

                    if (!ListUtils.isEmptyList(mAllUploadPicList)) {
                        // With more than one entry the count excludes one placeholder tile. With
                        // one entry the mode title is restored.
                        if (mAllUploadPicList.size() > 1) {
                            int imgCount = mAllUploadPicList.size() - 1;
                            tv_middle.setText("已上传图片数量" + imgCount);
                        } else {
                            if (mType == UPLOAD_PRODUCT_PIC) {
                                tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.upload_product_pic));
                            } else if (mType == UPLOAD_AUDIT_PIC) {
                                tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.upload_audit_product_pic));
                            }
                        }
                    }
                    myUploadPicAdapter.notifyDataSetChanged();
                }
            });
            //上传失败的情况下再次点击能够重新上传
            holder.tv_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only failed entries retry from the tip; taps in other states do nothing.
                    if (uploadProductPicBean.getUploadState() == 2) {
                        uploadPic(uploadProductPicBean);
                    }
                }
            });
            //选择图片
            holder.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets every entry, placeholder included, so position indexes the
                    // same list it was built from and opens on the tapped picture.
                    if (uploadProductPicBean.isPic()) {//点击查看照片
                        ArrayList<String> picUrlList = new ArrayList<>();
                        ArrayList<String> picRemarkList = new ArrayList<>();
                        int total = mAllUploadPicList.size();

                        for (int i = 0; i < total; i++) {
                            UploadProductPicBean bean = mAllUploadPicList.get(i);
                            picUrlList.add(bean.isOldUploadPic() ? CommonDataUtils.getPicUrl(bean.getUploadSucceedPicUrl()) : bean.getPicUrl());
                            picRemarkList.add(bean.getRemarks());
                        }

                        SimpleShowPicActivity.startActivity(mContext, picUrlList, picRemarkList, position);
                    } else {//选择要上传的图片
                        // Tapping a placeholder opens the picker with the mode's limit.
                        selectPic(uploadPicMaxNum);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAllUploadPicList.size();
        }
    }

    /**
     * Saves remark text typed under an uploaded picture into that picture's bean, after a short
     * pause in typing.
     */
    private class MyTextWatch implements TextWatcher {
        private UploadProductPicBean bean;

        public MyTextWatch(UploadProductPicBean bean) {
            this.bean = bean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // Each keystroke cancels the pending save and restarts the 100 ms wait, so only the
            // text present 100 ms after the last change is stored. Only callbacks posted with the
            // remark token are cleared, so row refreshes queued by the upload callbacks are kept.
            mHandler.removeCallbacksAndMessages(mRemarkSaveToken);
            mHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    // Text is stored trimmed, only when it is non-empty, differs from the stored
                    // remark and the picture is in state 1. Typing "ok " stores "ok", and clearing
                    // the box keeps the old remark.
                    if (editable.toString().length() > 0 && !editable.toString().equals(bean.getRemarks())) {//不是空字符,并且和原来的内容不一样
                        if (bean.getUploadState() == 1) {
                            bean.setRemarks(editable.toString().trim());
                        }
                    }
                }
            }, mRemarkSaveToken, SystemClock.uptimeMillis() + 100);
        }
    }

}
