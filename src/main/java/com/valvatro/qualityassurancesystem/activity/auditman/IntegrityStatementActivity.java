/*
 * Shows an integrity statement image and runs in one of two modes: it either displays an already
 * uploaded supplier signature, or lets the user draw a signature and submit it. In signing mode
 * the flow goes from the confirm button to a confirmation dialog, then beginUploadPic, then a
 * storage permission check. makePicFile then writes the drawing to a PNG on a background thread,
 * and UploadPic compresses and uploads it under the UPLOAD_PIC tag. onFileUploadSuceed stores the
 * returned key and calls submitSigin, which sends it under the SUBMIT_SIGIN tag, and onSuceed then
 * cleans up and leaves. The fields uploadPicUrl and signPicFile carry state between these steps,
 * so a retry can skip work that already succeeded.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.GlideController;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.NetworkUploadFileConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.PermissionUtils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.bean.InspectionUploadPicBean;
import com.valvatro.qualityassurancesystem.bean.SupplierSiginBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.InspectionUploadPicFileImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SubmitSupplierSiginImpl;
import com.valvatro.qualityassurancesystem.utils.CommonDataUtils;
import com.valvatro.qualityassurancesystem.view.PaintPencil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;


/**
 * Implements both the plain and the file-upload network callback interfaces; each callback checks
 * its tag string to tell the picture upload apart from the signature submission.
 */
public class IntegrityStatementActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean>,
        NetworkUploadFileConnectCallback<BaseBean> {

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.tv_area)
    TextView tv_area;
    /**
     * Drawing surface for the signature; the code asks it whether anything was drawn, turns it
     * into a Bitmap, and clears it.
     */
    @BindView(R.id.pp_siginature)
    PaintPencil pp_siginature;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;
    /**
     * Used only in view-only mode, to show the stored signature picture that Glide loads from
     * PIC_URL.
     */
    @BindView(R.id.iv_signature)
    ImageView iv_signature;
    @BindView(R.id.wv_view)
    WebView wv_view;
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private Context mContext;


    /**
     * True means view-only mode; onCreate defaults it to true, so an intent without this extra
     * opens the display screen rather than the signing screen.
     */
    private boolean mJustShowSignn;
    private static final String JUST_SHOW_SIGN = "JUST_SHOW_SIGN";
    /**
     * Despite its name, this key carries the serializable ArrayList of apply entries, not a single
     * id.
     */
    private static final String APPLY_ID = "APPLY_ID";
    private static final String PIC_URL = "PIC_URL";
    private static final String FROM_APPLY_DETAIL = "FROM_APPLY_DETAIL";
    private static final String SINGLE_APPLY_ID = "SINGLE_APPLY_ID";

    /**
     * Chooses whether submitSigin sends one bean for mSingleApplyId or one bean per entry of
     * mApplyDataList.
     */
    private boolean isFromApplyDetail;

    private ArrayList<InspectionTaskListBean.DataBean.ListBean.ApplyListBean> mApplyDataList;
    private String mSingleApplyId;

    /**
     * Tag for the picture upload; the failure callbacks clear uploadPicUrl and offer a retry only
     * for this tag.
     */
    private static final String UPLOAD_PIC = "UPLOAD_PIC";

    /**
     * Tag for the signature submission; onSuceed only finishes the screen when it sees this tag.
     */
    private static final String SUBMIT_SUPPLIER_SIGIN = "SUBMIT_SIGIN";

    /**
     * Created with the activity on the main thread, so runnables posted here from the file-writing
     * thread run on the UI thread.
     */
    private Handler mHandler = new Handler();


    /**
     * Opens signing mode for several apply entries; the list must be serializable because it
     * travels as an Intent extra.
     */
    public static void startActivityForSupplierSign(Context context, ArrayList<InspectionTaskListBean.DataBean
            .ListBean.ApplyListBean> applyDataList) {
        Intent intent = new Intent(context, IntegrityStatementActivity.class);
        intent.putExtra(JUST_SHOW_SIGN, false);
        intent.putExtra(APPLY_ID, applyDataList);
        context.startActivity(intent);
    }

    /**
     * Opens signing mode for one apply id, and sets FROM_APPLY_DETAIL so the list extra is not
     * read.
     */
    public static void startActivityForSupplierSignFromApplyDetail(Context context, String applyId) {
        Intent intent = new Intent(context, IntegrityStatementActivity.class);
        intent.putExtra(JUST_SHOW_SIGN, false);
        intent.putExtra(FROM_APPLY_DETAIL, true);
        intent.putExtra(SINGLE_APPLY_ID, applyId);
        context.startActivity(intent);
    }

    /**
     * Opens view-only mode, which shows the signature at picUrl and hides the drawing pad and the
     * confirm button.
     */
    public static void startActivityForShowSupplierSign(Context context, String picUrl) {
        Intent intent = new Intent(context, IntegrityStatementActivity.class);
        intent.putExtra(JUST_SHOW_SIGN, true);
        intent.putExtra(PIC_URL, picUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integrity_statment);
        mContext = this;

        ButterKnife.bind(this);
        // The default of true means only the two signing starters, which pass false explicitly,
        // enable drawing.
        mJustShowSignn = getIntent().getBooleanExtra(JUST_SHOW_SIGN, true);
        if (mJustShowSignn) {
            String picUrl = getIntent().getStringExtra(PIC_URL);
            iv_signature.setVisibility(View.VISIBLE);
            // CommonDataUtils.getPicUrl turns the stored value into the address that is loaded
            // into iv_signature.
            new GlideController().load(mContext, CommonDataUtils.getPicUrl(picUrl), iv_signature);
            tv_area.setText("");
            btn_confirm.setVisibility(View.GONE);
            pp_siginature.setVisibility(View.GONE);
        } else {
            isFromApplyDetail = getIntent().getBooleanExtra(FROM_APPLY_DETAIL, false);
            if (isFromApplyDetail) {
                mSingleApplyId = getIntent().getStringExtra(SINGLE_APPLY_ID);
            } else {
                // Unchecked cast of the serialized extra; submitSigin iterates this list without a
                // null check, so non-detail callers must supply it through
                // startActivityForSupplierSign.
                mApplyDataList = (ArrayList<InspectionTaskListBean.DataBean.ListBean.ApplyListBean>) getIntent()
                        .getSerializableExtra
                                (APPLY_ID);
            }
            tv_area.setText(ContextResouceUils.getStringFromResource(mContext, R.string.click_area_to_signature));
            tv_right.setText(ContextResouceUils.getStringFromResource(mContext, R.string.clean_sgin));
            iv_signature.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.VISIBLE);
            pp_siginature.setVisibility(View.VISIBLE);
        }
        rl_title_root.setBackgroundColor(Color.WHITE);
        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext, R.string.integrity_statment));
        view_line.setVisibility(View.VISIBLE);
        StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);
        // Glide first downloads the drawable resource into its cache as a File, and the image is
        // then shown through a file URI instead of being decoded into the view directly.
        Glide.with(getApplicationContext())
                .load(R.drawable.ic_lianzhenggonggao)
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        Uri imageUri = Uri.fromFile(resource);
                        iv_show.setImageURI(imageUri);
                    }
                });


    }


    private String url = "";

    /**
     * Configures wv_view for wide-viewport pages with JavaScript on and zoom off, and attaches the
     * two client classes below.
     */
    private void webviewSet() {
        WebSettings webSettings = wv_view.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        wv_view.setWebChromeClient(new ChromClient());
        wv_view.setWebViewClient(new MyWebViewClient());
        wv_view.setHorizontalScrollBarEnabled(false);
        wv_view.setVerticalScrollBarEnabled(false);
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            wv_view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Measuring with UNSPECIFIED specs lets the WebView work out its natural content size
            // once the page has finished loading.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
        }
    }

    class ChromClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Moves the progress bar forward and hides it once loading reaches 100.
            pb_progress.setProgress(newProgress);
            if (newProgress == 100) {
                pb_progress.setVisibility(View.GONE);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Cancelling the result and returning true stops the page's alert from showing a
            // dialog and lets the script continue.
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            result.cancel();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            result.cancel();
            return true;
        }
    }


    @Override
    public void onSuceed(String tag, BaseBean data, Response call) {
        mLoadingController.dismiss();
        if (SUBMIT_SUPPLIER_SIGIN.equals(tag)) {
            // The temporary PNG is deleted only after the server accepts the submission, so an
            // earlier failure leaves it in place for a retry.
            if (signPicFile != null && signPicFile.exists()) {
                signPicFile.delete();
            }
            makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.upload_succeed));
            AuditManMainActivity.startActivity(mContext);
            finish();
        }
    }

    /**
     * Precondition: uploadPicUrl holds the key returned by the upload. Each apply id gets its own
     * bean carrying that same image key; for example, a list of three entries produces three beans
     * that all share one key.
     */
    private void submitSigin() {
        mLoadingController.show();
        ArrayList<SupplierSiginBean> supplierSiginBeans = new ArrayList<>();
        SubmitSupplierSiginImpl impl = new SubmitSupplierSiginImpl(SUBMIT_SUPPLIER_SIGIN);
        if (isFromApplyDetail) {
            SupplierSiginBean bean = new SupplierSiginBean();
            bean.setSignApplyId(mSingleApplyId);
            bean.setSignImgKey(uploadPicUrl);
            supplierSiginBeans.add(bean);
        } else {
            for (InspectionTaskListBean.DataBean.ListBean.ApplyListBean applyDataListBean : mApplyDataList) {
                SupplierSiginBean bean = new SupplierSiginBean();
                bean.setSignApplyId(applyDataListBean.getGoodsApplyId());
                bean.setSignImgKey(uploadPicUrl);
                supplierSiginBeans.add(bean);
            }
        }
        impl.submitData(supplierSiginBeans, this);
    }

    @Override
    public void onConnectFail(String tag, Throwable e) {
        mLoadingController.dismiss();
        if (UPLOAD_PIC.equals(tag)) {
            uploadPicUrl = null;
            AlertDialog alertDialog = new AlertDialog(mContext).builder().setCancelable(false).setMsg(ContextResouceUils.getStringFromResource(mContext, R.string.connect_fail)).setPositiveButton(ContextResouceUils.getStringFromResource(mContext, R.string.try_again), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UploadPic();
                }
            }).setNegativeButton(ContextResouceUils.getStringFromResource(mContext, R.string.cancle), null);
            alertDialog.show();
        } else {
            makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.connect_fail));
        }
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        mLoadingController.dismiss();
        if (UPLOAD_PIC.equals(tag)) {
            uploadPicUrl = null;
        }
        makeSimpleShowMsgDialogShow(msg, false, false);
    }

    private String uploadPicUrl;

    @Override
    public void onFileUploadSuceed(String tag, BaseBean data, Response call) {
        mLoadingController.dismiss();
        if (UPLOAD_PIC.equals(tag)) {
            InspectionUploadPicBean bean = (InspectionUploadPicBean) data;
            uploadPicUrl = bean.getData().getFkey();
            submitSigin();
        }
    }

    @Override
    public void updateUploadState(String tag, long totalSize, long uploadSize) {

    }

    @Override
    public void onFileUploadConnectFail(String tag, Throwable e) {
        mLoadingController.dismiss();
        if (UPLOAD_PIC.equals(tag)) {
            uploadPicUrl = null;
            AlertDialog alertDialog = new AlertDialog(mContext).builder().setCancelable(false).setMsg(ContextResouceUils.getStringFromResource(mContext, R.string.connect_fail)).setPositiveButton(ContextResouceUils.getStringFromResource(mContext, R.string.try_again), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UploadPic();
                }
            }).setNegativeButton(ContextResouceUils.getStringFromResource(mContext, R.string.cancle), null);
            alertDialog.show();
        }
    }

    @Override
    public void onFileUploadGetDataFail(String tag, String msg) {
        mLoadingController.dismiss();
        if (UPLOAD_PIC.equals(tag)) {
            uploadPicUrl = null;
        }
        makeSimpleShowMsgDialogShow(msg, false, false);
    }

    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }

    @OnClick({R.id.ll_left, R.id.btn_confirm, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_confirm:
                // An empty pad is rejected before any dialog, file or network work starts.
                if (!pp_siginature.hasPaintAnything()) {
                    makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.please_signature));
                    return;
                }
                AlertDialog alertDialog = new AlertDialog(mContext).builder().setTitle(ContextResouceUils
                        .getStringFromResource(mContext, R.string.tip)).setMsg(ContextResouceUils
                        .getStringFromResource(mContext, R.string.confirm_upload_sigin)).setPositiveButton
                        (ContextResouceUils.getStringFromResource(mContext, R.string.confirm), new View
                                .OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                beginUploadPic();
                            }
                        }).setNegativeButton(ContextResouceUils.getStringFromResource(mContext, R.string
                        .cancle), null);
                alertDialog.show();
                break;
            case R.id.tv_right:
                // Clearing does nothing in view-only mode, where the pad is hidden.
                if (mJustShowSignn) {
                    return;
                }
                pp_siginature.cleanPic();
                // Dropping the cached key makes the next confirm build and upload a new picture
                // instead of submitting the old signature's key.
                uploadPicUrl = null;
                break;
        }
    }

    /**
     * When an earlier upload already succeeded but submission failed, uploadPicUrl is still set,
     * so the retry goes straight to submitSigin without writing or uploading the file again.
     */
    private void beginUploadPic() {
        if (uploadPicUrl == null) {
            // Write permission is requested because makePicFile saves the PNG in the root of
            // external storage.
            PermissionUtils.getPermission(this, new PermissionUtils.getPermissionCallback() {
                        @Override
                        public void grantPermission(boolean isGrant) {
                            if (isGrant) {
                                makePicFile();
                            } else {
                                makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.save_signature_fail));
                            }
                        }

                        @Override
                        public void grantPermissionError(Throwable e) {

                        }
                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            submitSigin();
        }
    }


    /**
     * Posted to mHandler because makePicFile calls this from its worker thread, and the loader,
     * the toasts and the Luban setup must run on the UI thread.
     */
    private void UploadPic() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The file can be missing on a retry, for example after onSuceed deleted it; in
                // that case only an upload-failed toast appears.
                if (signPicFile.exists()) {
                    mLoadingController.show();
                    // Luban compresses into the app's compress directory. ignoreBy(500) leaves
                    // files under about 500 KB uncompressed, and the filter skips empty paths and
                    // GIFs.
                    Luban.with(mContext)
                            .load(signPicFile)
                            .ignoreBy(500)
                            .setTargetDir(QualityAssuranceSystemApplication.getCompressPicDir().getAbsolutePath
                                    ())
                            .filter(new CompressionPredicate() {
                                @Override
                                public boolean apply(String path) {
                                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                }
                            })
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(File file) {
                                    // A new uploader is created for each attempt with the
                                    // UPLOAD_PIC tag, so its result is routed back into this
                                    // activity's file-upload callbacks.
                                    InspectionUploadPicFileImpl fileImpl = new InspectionUploadPicFileImpl(UPLOAD_PIC);
                                    fileImpl.upload(205, file, IntegrityStatementActivity.this);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // compression failed, upload the original file instead
                                    InspectionUploadPicFileImpl fileImpl = new InspectionUploadPicFileImpl(UPLOAD_PIC);
                                    fileImpl.upload(205, signPicFile, IntegrityStatementActivity
                                            .this);
                                }
                            }).launch();
                } else {
                    makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.upload_fail));
                }
            }
        });
    }

    /**
     * Shared by makePicFile, which creates it, UploadPic and its retries, which read it, and
     * onSuceed, which deletes it.
     */
    private File signPicFile;

    /**
     * Runs after permission is granted. It builds the bitmap on the UI thread, creates an empty
     * file named with the current millisecond time, then writes the PNG bytes on a worker thread
     * and hands over to UploadPic.
     */
    private void makePicFile() {
        Bitmap bitmap = pp_siginature.makeBitmap();
        // A null bitmap from the pad stops the flow with a save-failed toast before any file is
        // created.
        if (bitmap == null) {
            makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.save_signature_fail));
            return;
        }
        // The loader message is changed to the picture-making text before the loader is shown for
        // the file write.
        mLoadingController.setMsg(ContextResouceUils.getStringFromResource(mContext, R.string.make_pic_wait));
        mLoadingController.show();
        signPicFile = new File(Environment.getExternalStorageDirectory(),
                String.valueOf(System.currentTimeMillis()) + "_sginature.png");
        // A name built from the millisecond clock rarely exists already, but any old file is
        // removed so createNewFile can succeed.
        if (signPicFile.exists()) {
            signPicFile.delete();
        }
        try {
            boolean created = signPicFile.createNewFile();
            // If createNewFile returns false, the flow stops and the loader is hidden before the
            // toast.
            if (!created) {
                mLoadingController.dismiss();
                makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.save_signature_fail));
                return;
            }
            // Compressing and writing happen off the UI thread; the captured bitmap is used here
            // only for reading.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean written = false;
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value of 100 has no effect; the whole
                        // image is compressed into memory before a single write.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] bs = baos.toByteArray();
                        FileOutputStream streamWriter = new FileOutputStream(signPicFile);
                        streamWriter.write(bs);
                        streamWriter.close();
                        written = true;
                    } catch (Exception e) {

                        e.printStackTrace();
                        // The toast has to go through mHandler, because this catch block runs on
                        // the worker thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.save_signature_fail));
                            }
                        });
                    } finally {
                        // The loader dismissal is posted in every case. It is queued before
                        // UploadPic's own post, so the making-picture loader hides before the
                        // upload loader appears.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mLoadingController.dismiss();
                            }
                        });
                    }
                    // Checked after the finally block, so the upload starts only when the write
                    // finished without an exception.
                    if (written) {
                        UploadPic();
                    }

                }
            }).start();
        } catch (IOException e) {
            // Reached only when createNewFile throws, which happens on the UI thread, so the
            // loader and the toast are handled directly.
            e.printStackTrace();
            mLoadingController.dismiss();
            makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.save_signature_fail));
        }
    }


}
