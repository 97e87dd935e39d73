/*
 * Lets the user sign in at a location by attaching a camera photo and a remark, then submits one
 * sign-in record for each entry in mApplyList. On create it shows the address passed in the intent
 * and asks the server for the current time. Tapping the picture requests permissions and captures
 * into a MediaStore URI, and onActivityResult then compresses the photo with Luban and uploads it
 * in the background. The upload's file key is kept in mUploadPicUrl. Confirm either submits at
 * once or, if no key exists yet, uploads first and sets needSubmitDataAuto so that
 * onFileUploadSuceed submits. Every request result comes back through the callback methods, which
 * tell requests apart by their tag strings.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.NetworkUploadFileConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.PermissionUtils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.minisocodelibrary.util.Uri2PathUtils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.bean.InspectionUploadPicBean;
import com.valvatro.qualityassurancesystem.bean.NetworkTimeBean;
import com.valvatro.qualityassurancesystem.bean.SiginDataBean;
import com.valvatro.qualityassurancesystem.model.impl.GetNetworkTimeImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.InspectionUploadPicFileImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SignInOrSignOutImpl;
import com.valvatro.qualityassurancesystem.utils.ListUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as both the plain network callback and the file-upload callback. Every request started
 * here passes this activity, and the tag string picks the branch in each callback.
 */
public class UploadSignInPicAndRemarkActivity extends QMBaseActivity implements
        NetworkConnectCallback<BaseBean>,NetworkUploadFileConnectCallback<BaseBean>
{

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.et_remarks)
    EditText et_remarks;
    @BindView(R.id.riv_upload_pic)
    RoundedImageView riv_upload_pic;
    @BindView(R.id.tv_sgin_in_time)
    TextView tv_sgin_in_time;
    @BindView(R.id.tv_sgin_in_address)
    TextView tv_sgin_in_address;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.rl_title_root)
    RelativeLayout rl_title_root;

    private Context mContext;
    private Uri photoUri;
    private String imagePath;
    private SiginDataBean dataBean;
    /**
     * Static list read by submitData and submitDataSucceed. Nothing in this class fills it, so it
     * must be non-null before confirm reaches submitData.
     */
    public static ArrayList<InspectionTaskListBean.DataBean.ListBean> mApplyList;
    private static final String LOCATION_DATA = "address";
    /**
     * Set only after a capture returns RESULT_OK. Confirm refuses to go on while it is false.
     */
    private boolean hasPic;
    private static final String SIGIN_IN = "SIGIN_IN";
    private static final String APPLY_ID_LIST = "APPLY_ID_LIST";
    private static final String GET_TIME = "GET_TIME";
    /**
     * Used only to delay the navigation in submitDataSucceed.
     */
    private Handler mHandler = new Handler();
    /**
     * Request code that ties the camera result to the branch in onActivityResult.
     */
    private static final int TAKE_PIC = 250;
    private static final String UPLOAD_FILE = "upload_file";
    /**
     * File key returned by the upload; null means the current photo has no uploaded key yet. It is
     * reset to null on each new capture and after each upload failure.
     */
    private String mUploadPicUrl;
    /**
     * True only when confirm started the upload, so a successful upload goes straight on to
     * submitData. A fresh capture clears it, so the background upload only caches the key.
     */
    private boolean needSubmitDataAuto;
    private List<String> upLoadPicList = new ArrayList<>();

    /**
     * Starts for a result with request code 255 so the caller can react when this screen closes.
     * The SiginDataBean travels as a Parcelable under the "address" key.
     */
    public static void startActivity(Activity activity, SiginDataBean data){
       Intent intent = new Intent(activity,UploadSignInPicAndRemarkActivity.class);
       intent.putExtra(LOCATION_DATA,data);
       activity.startActivityForResult(intent,255);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_upload_sign_in_and_remark);
        StatusTitleUtils.setStatuesColor(this, Color.WHITE,true);
        ButterKnife.bind(this);
        tv_middle.setText(ContextResouceUils.getStringFromResource(mContext,R.string.upload_pic));
        view_line.setVisibility(View.VISIBLE);
        rl_title_root.setBackgroundColor(Color.WHITE);
        // A missing extra leaves dataBean null and shows an empty address.
        dataBean = getIntent().getParcelableExtra(LOCATION_DATA);
        tv_sgin_in_address.setText(dataBean == null ? "" : dataBean.getSgAddress());
        // The time label is filled only when the GET_TIME request reaches onSuceed.
        getNetworkTime();
    }


    private void getNetworkTime(){
        mLoadingController.show();
        GetNetworkTimeImpl impl = new GetNetworkTimeImpl(GET_TIME);
        impl.getTime(this);
    }

    @OnClick({R.id.ll_left,R.id.btn_confirm,R.id.riv_upload_pic})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_left:
                finish();
                break;
            case R.id.btn_confirm:
                  // Checks run in order, remark first and photo second, so an empty remark is
                  // reported even when no photo was taken.
                  if(android.text.TextUtils.isEmpty(et_remarks.getText()))
                  {
                      makeToast(ContextResouceUils.getStringFromResource(mContext,R.string.sign_in_hint));
                  }else if(!hasPic)
                      makeToast(ContextResouceUils.getStringFromResource(mContext,R.string.upload_facotry_pic_hint));
                  else
                  {
                      // A null key means the upload has not finished or has failed. Uploading
                      // again with the auto flag set chains the submission onto the arrival of the
                      // key.
                      if(mUploadPicUrl == null)
                      {
                          needSubmitDataAuto = true;
                          uploadFile();
                      }else
                          submitData();
                  }

                break;
            case R.id.riv_upload_pic:

                // Asks for both storage and camera permission. The callback's flag decides between
                // launching the camera and sending the user to the settings screen.
                PermissionUtils.getPermission(this, new PermissionUtils.getPermissionCallback()
                {
                    @Override
                    public void grantPermission(boolean haveCameraPer)
                    {
                        if (haveCameraPer)
                        {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            //  打开系统相机
                            SimpleDateFormat format1 = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                            // The timestamp becomes the MediaStore title. The inserted row gives
                            // the camera an output URI, and onActivityResult later resolves that
                            // URI to a file path.
                            String filename = format1.format(new Date());
                            //获取时间戳

                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.Images.Media.TITLE,filename);
                            photoUri = getContentResolver()
                                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT,photoUri);
                            startActivityForResult(intent,TAKE_PIC);
                        }else
                        {
                            makeToast("请给与APP摄像头权限");
                            PermissionUtils.goToSettingPermissionActivity(mContext);

                        }
                    }

                    @Override
                    public void grantPermissionError(Throwable e)
                    {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                break;
        }
    }


    /**
     * Builds one SiginDataBean per entry in mApplyList. Location, address and sign type come from
     * dataBean; task code, name, id and type come from the entry; every record gets the same photo
     * key and remark. The whole list goes out in one SIGIN_IN request, so two selected tasks send
     * two records that differ only in their task fields.
     */
    private void submitData() {
        mLoadingController.show();
        SignInOrSignOutImpl signInOrSignOutImpl = new SignInOrSignOutImpl(SIGIN_IN);
        ArrayList<SiginDataBean> arrayList = new ArrayList<>();
        for (int i =0;i < mApplyList.size();i++)
        {
            InspectionTaskListBean.DataBean.ListBean listBean = mApplyList.get(i);
            SiginDataBean sign = new SiginDataBean(dataBean.getLatitude(),dataBean.getLongitude(),dataBean.getSgAddress(),dataBean.getSgType(),listBean.getTaskSupCode(),listBean.getTaskSupName());
            sign.setSgApplyId(listBean.getTaskId());
            sign.setSgImgKey(mUploadPicUrl);
            sign.setSgNote(et_remarks.getText().toString());
            sign.setSignKind(listBean.getTaskType());
            arrayList.add(sign);
        }
        signInOrSignOutImpl.submitData(arrayList,this);
    }

    /**
     * Collects every apply entry, across all selected tasks, whose supplier signature image is
     * null or empty. If any are found, after 500 ms it toasts their check-task ids one per line,
     * opens the signature screen with that list and closes. Otherwise it shows the success toast,
     * opens the main screen and closes.
     */
    private void submitDataSucceed() {
         try
         {
             List<InspectionTaskListBean.DataBean.ListBean.ApplyListBean> supplierSignList = null;
             InspectionTaskListBean.DataBean.ListBean.ApplyListBean signBean = null;
             // Final so that the delayed runnable can still read the list after this method has
             // returned.
             final ArrayList<InspectionTaskListBean.DataBean.ListBean.ApplyListBean> noSignPicList = new ArrayList<>();
             for (int i =0;i < mApplyList.size();i++)
             {
                 supplierSignList = mApplyList.get(i).getApplyList();
                 // Tasks with an empty or missing apply list add nothing.
                 if(!ListUtils.isEmptyList(supplierSignList))
                 {
                     int signSize = supplierSignList.size();
                     for(int j =0;j < signSize;j++)
                     {
                         signBean = supplierSignList.get(j);
                         String supplierSignImg = signBean.getSupplierSignImg();
                         if(null == supplierSignImg || supplierSignImg.length() == 0)
                             noSignPicList.add(signBean);
                     }
                 }
             }
             Log.d("msg","签到一共选了供应商几个？: "+mApplyList.size());
             Log.d("msg","之前没有签名的供应商几个？: "+noSignPicList.size());
             if(noSignPicList.size() > 0)
             {
                 mHandler.postDelayed(new Runnable()
                 {
                     @Override
                     public void run()
                     {
                         StringBuffer msg = new StringBuffer();
                         for(int i =0 ;i<noSignPicList.size();i++)
                         {
                             InspectionTaskListBean.DataBean.ListBean.ApplyListBean applyListBean = noSignPicList.get(i);
                             msg.append(applyListBean.getCheckTaskId());
                             msg.append("\r\n");

                         }
                         makeToast(msg.toString()+ContextResouceUils.getStringFromResource(mContext,R.string.supplier_no_sigin));
                         IntegrityStatementActivity.startActivityForSupplierSign(mContext,noSignPicList);
                         finish();
                     }
                 },500);

             }else
             {
                 makeSucceedToast();
                 AuditManMainActivity.startActivity(mContext);
                 finish();
             }

         }catch (Exception e)
         {

         }
    }

    /**
     * Shows a centred toast built from a custom layout. The empty text given to makeText is never
     * seen, because setView replaces the default view.
     */
    private void makeSucceedToast()
    {
        Toast toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        View toastView = LayoutInflater.from(mContext).inflate(R.layout.toast_audit_factory_state_view, null);
        ImageView iv_pic = toastView.findViewById(R.id.iv_pic);
        TextView tv_value = toastView.findViewById(R.id.tv_value);
        iv_pic.setImageResource(R.mipmap.ic_complete);
        tv_value.setText(ContextResouceUils.getStringFromResource(mContext,R.string.sign_in_succeed));

        toast.setView(toastView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Handles only a successful TAKE_PIC result; a cancelled capture leaves the earlier photo and
     * key as they were. A new photo resets the key and the auto-submit flag, then starts a
     * background upload so that the key is often ready before confirm is tapped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(resultCode == Activity.RESULT_OK && requestCode == TAKE_PIC)
        {
            hasPic = true;
            needSubmitDataAuto = false;
            mUploadPicUrl = null;
            // Resolves the URI that was saved when the camera was launched. A null path starts no
            // upload and shows the failure toast.
            imagePath = Uri2PathUtils.getImageAbsolutePath(mContext,photoUri);
            Glide.with(mContext).load(imagePath).into(riv_upload_pic);
            Log.d("msg","拍照返回的图片: "+imagePath);
            if(null != imagePath)
                uploadFile();
            else
            {
                Toast.makeText(mContext, "获取照片失败，请重新选择一张照片上传", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Compresses imagePath with Luban into the application's compress directory, with a threshold
     * of 500 set through ignoreBy. It then uploads the result under the UPLOAD_FILE tag. If
     * compression fails, the original file is uploaded instead. A null path or a missing file
     * shows the upload-failure toast and starts no request.
     */
    private void uploadFile()
    {
        final File file = imagePath == null ? null : new File(imagePath);
        if(file != null && file.exists())
        {
            mLoadingController.show();
            Luban.with(this)
                    .load(file)
                    .ignoreBy(500)
                    .setTargetDir(QualityAssuranceSystemApplication.getCompressPicDir().getAbsolutePath())
                    .filter(new CompressionPredicate()
                    {
                        @Override
                        public boolean apply(String path)
                        {
                            // Rejects empty paths and paths ending in .gif, whatever their case,
                            // so Luban does not compress them.
                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                        }
                    })
                    .setCompressListener(new OnCompressListener()
                    {
                        @Override
                        public void onStart()
                        {

                        }

                        @Override
                        public void onSuccess(File file)
                        {
                         InspectionUploadPicFileImpl impl = new InspectionUploadPicFileImpl(UPLOAD_FILE);
                         impl.upload(205,file,UploadSignInPicAndRemarkActivity.this);
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            InspectionUploadPicFileImpl impl = new InspectionUploadPicFileImpl(UPLOAD_FILE);
                            impl.upload(205,file,UploadSignInPicAndRemarkActivity.this);
                        }
                    }).launch();
        }else
            makeToast(ContextResouceUils.getStringFromResource(mContext,R.string.upload_fail));

    }

    /**
     * Dismisses the loading indicator, then branches on the tag: SIGIN_IN moves on to the
     * post-sign-in flow, and GET_TIME fills the time label.
     */
    @Override
    public void onSuceed(String tag, BaseBean data, Response response)
    {
        mLoadingController.dismiss();
        if(SIGIN_IN.equals(tag))
        {
            submitDataSucceed();

        }else if(GET_TIME.equals(tag))
        {
            // The cast relies on GET_TIME responses carrying a NetworkTimeBean.
            NetworkTimeBean timeBean = (NetworkTimeBean) data;
            tv_sgin_in_time.setText(timeBean.getData());
        }
    }

    /**
     * Any connection failure of the time or sign-in request ends in the same generic dialog.
     */
    @Override
    public void onConnectFail(String tag, Throwable throwable)
    {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(ContextResouceUils.getStringFromResource(mContext,R.string.connect_fail),false,false);
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code)
    {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(msg,false,false);
    }

    /**
     * Stores the returned file key. It submits only when confirm started this upload.
     */
    @Override
    public void onFileUploadSuceed(String tag, BaseBean data, Response response) {
        mLoadingController.dismiss();
        if(UPLOAD_FILE.equals(tag))
        {
            mUploadPicUrl = ((InspectionUploadPicBean) data).getData().getFkey();
            if(needSubmitDataAuto)
                submitData();
        }
    }

    @Override
    public void onFileUploadConnectFail(String tag, Throwable throwable)
    {
        mLoadingController.dismiss();
        // Clears the key so that a later confirm uploads again. The retry button reruns
        // uploadFile, keeping the current auto-submit flag.
        if(UPLOAD_FILE.equals(tag))
        {
            mUploadPicUrl = null;
            new AlertDialog(mContext).builder()
                    .setCancelable(false)
                    .setMsg(ContextResouceUils.getStringFromResource(mContext, R.string.connect_fail))
                    .setPositiveButton(ContextResouceUils.getStringFromResource(mContext, R.string.try_again), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            uploadFile();
                        }
                    })
                    .setNegativeButton(ContextResouceUils.getStringFromResource(mContext, R.string.cancle), null)
                    .show();
        }
              makeSimpleShowMsgDialogShow(throwable.getMessage(),false,false);
    }

    /**
     * A server-side upload failure also clears the key, so the next confirm starts a fresh upload.
     */
    @Override
    public void onFileUploadGetDataFail(String tag, String msg)
    {
        mLoadingController.dismiss();
        if(UPLOAD_FILE.equals(tag))
        {
            mUploadPicUrl = null;
        }
        makeSimpleShowMsgDialogShow(msg,false,false);
    }

    @Override
    public void updateUploadState(String tag, long total, long current) {

    }

    /**
     * Dismisses the loading indicator before the token-refresh dialog appears, whichever request
     * was running.
     */
    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        makeRefreshTokenDialog();

    }
}
