/*
 * Runs the sign-in/sign-out screen. It asks for storage, phone-state and coarse-location
 * permission, then receives Tencent location fixes that fill the address label, the map marker and
 * the coordinates in myLatLng. The mode flag and the chosen factory come from a sticky
 * SignInOrOutEvent, read when the activity registers with EventBus. Tapping the sign label checks
 * that a fix and a factory exist. Sign-in then hands the data to UploadSignInPicAndRemarkActivity,
 * while sign-out posts it to the server and, on success, broadcasts GoToAuditEvent and closes.
 * Location updates stop in onPause and start again through onRestart.
 */
package com.valvatro.qualityassurancesystem.activity.auditman;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.PermissionUtils;
import com.valvatro.minisocodelibrary.view.AlertDialog;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.adapter.SignInFactoryAdapter;
import com.valvatro.qualityassurancesystem.bean.InspectionTaskListBean;
import com.valvatro.qualityassurancesystem.bean.SiginDataBean;
import com.valvatro.qualityassurancesystem.event.GoToAuditEvent;
import com.valvatro.qualityassurancesystem.event.SignInOrOutEvent;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetTaskListImpl;
import com.valvatro.qualityassurancesystem.model.insepction.impl.SignInOrSignOutImpl;
import com.valvatro.qualityassurancesystem.utils.StringUtils;
import com.valvatro.qualityassurancesystem.utils.ToastUtils;
import com.siberiadante.titlelayoutlib.utils.ScreenUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * 签到/签退 以及选择审计机构
 */
public class SignInOrOutActivity extends QMBaseActivity implements TencentLocationListener, NetworkConnectCallback<BaseBean>,
        SignInFactoryAdapter.onClickCallback {

    public static final String KEY_APPLY_BEAN = "KEY_APPLY_BEAN";

    private static final String TAG = "msg";
    public static final String SIGIN_IN_OR_OUT_KEY = "SIGIN_KEY";
    /**
     * Sign type written into SiginDataBean: 1 for a sign-in record, 0 for a sign-out record.
     */
    public static final int SIGIN_IN = 1;
    public static final int SIGIN_OUT = 0;
    /**
     * Request tags given to the model impls; onSuceed compares the returned tag against them to
     * decide which response it is handling.
     */
    private static final String SIGIN_OUT_KEY = "SIGIN_OUT_KEY";
    private static final String GET_SCHEDUL = "GET_SCHEDUL";

    @BindString(R.string.sigin_in)
    String siginIn;
    @BindString(R.string.sigin_out)
    String sigin_out;
    @BindString(R.string.sigin_out_succeed)
    String sigin_out_succeed;
    @BindString(R.string.comfirm_sign_in)
    String comfirm_sign_in;
    @BindString(R.string.comfirm_sign_out)
    String comfirm_sign_out;

    /**
     * 签到按钮 底部布局
     */
    @BindView(R.id.view_sign_in)
    View view_sign_in;

    /**
     * 选择工厂布局
     */
    @BindView(R.id.view_sign_in_select_factory)
    View view_sign_in_select_factory;

    /**
     * 确认按钮
     */
    @BindView(R.id.btn_comfirm)
    Button btn_comfirm;


    @BindView(R.id.rv_view)
    RecyclerView rv_view;

    private SignInFactoryAdapter signInFactoryAdapter;

    /**
     * Opens this screen with the boolean flag stored as an intent extra under SIGIN_IN_OR_OUT_KEY.
     */
    public static void startActivity(Context context, boolean isSiginIn) {
        Intent intent = new Intent(context, SignInOrOutActivity.class);
        intent.putExtra(SIGIN_IN_OR_OUT_KEY, isSiginIn);
        context.startActivity(intent);
    }

    @BindView(R.id.mv_view)
    MapView mv_view;
    @BindView(R.id.iv_left)
    AppCompatImageView iv_left;

    /**
     * 中间点 虚化布局
     */
    @BindView(R.id.iv_graint)
    ImageView iv_graint;

    @BindView(R.id.tv_sgin_in)
    TextView tv_sgin_in;

    /**
     * 中心点地址
     */
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * True for sign-in, false for sign-out. Only getSignFactoryBean sets it. It is read to label
     * the button, to pick the submit path and to pick the empty-list message.
     */
    private boolean mIsSiginIn;
    private TencentMap mMap;
    private Context mContext;
    /**
     * Coordinates of the latest successful fix. Null until the first ERROR_OK callback, which is
     * why the tap handler checks it before building any SiginDataBean.
     */
    private LatLng myLatLng;
    /**
     * Built on the first fix. Once it is non-null the marker is already on the map, so later fixes
     * only move it.
     */
    private MarkerOptions myLocationMaker;
    private Marker myLocationMarkerOnMap;
    /**
     * Set on the first successful fix and never cleared in this class, so the fade animation
     * starts only once.
     */
    private boolean hasLocation;
    private boolean hasPermisson;
    private TencentLocationManager locationManager;
    private AlertDialog mGetPermissionFailDialog;
    /**
     * Address sent with the sign record. Empty until a fix arrives, then either the joined
     * province, city and street number, or "lat,lng".
     */
    private String mSingleLocationAddress = "";
    /**
     * Compared with each lower-cased address part to detect an unresolved address.
     */
    private String KEY_UNKNOW = "unknown";

    private boolean hasSelectFactory;

    /**
     * 选择的工厂bean
     */
    private InspectionTaskListBean.DataBean.ListBean mSignFactoryBean;

    /**
     * Request code that onActivityResult treats as a completed sign-in.
     */
    public static final int SignInFinish = 255;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        setContentView(R.layout.activity_sign_in);
        ScreenUtil.setStatusTranslucent(this);
        ScreenUtil.setNavigationTranslucent(this);
        ButterKnife.bind(this);
        // Registering delivers any sticky SignInOrOutEvent to getSignFactoryBean on this main
        // thread, so mIsSiginIn and mSignFactoryBean are set before the mode branch below reads
        // them.
        EventBus.getDefault().register(this);
        // The MapView receives each activity lifecycle call forwarded from here, starting before
        // getMap is used.
        mv_view.onCreate(savedInstanceState);
        mMap = mv_view.getMap();

        //检查权限并开始定位
        checkPermission();
        if (mIsSiginIn) {
            tv_sgin_in.setText(siginIn);
            btn_comfirm.setText(comfirm_sign_in);
        } else {
            tv_sgin_in.setText(sigin_out);
            btn_comfirm.setText(comfirm_sign_out);
        }

        // Replaces the title chosen in the branch above with a fixed label; only the button text
        // keeps the mode-specific wording.
        tv_sgin_in.setText("考勤");


    }

    /**
     * Plays the fade animation on the centre overlay; onLocationChanged calls it only on the first
     * successful fix.
     */
    private void startAnimation() {
        AnimationSet animationSet = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.sign_in_alpha_anim);
        iv_graint.startAnimation(animationSet);
    }

    @OnClick({R.id.iv_left, R.id.tv_sgin_in, R.id.btn_comfirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_sgin_in:
                // Both checks are needed: hasLocation marks that a fix happened and myLatLng holds
                // its coordinates. Without a fix, the dialog offers the permission settings page
                // instead of submitting.
                if (!hasLocation || myLatLng == null) {
                    new AlertDialog(mContext).builder()
                            .setTitle(ContextResouceUils.getStringFromResource(mContext, R.string.tip))
                            .setMsg(ContextResouceUils.getStringFromResource(mContext, R.string.location_fail_tip))
                            .setPositiveButton(ContextResouceUils.getStringFromResource(mContext, R.string.go_to_set), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PermissionUtils.goToSettingPermissionActivity(mContext);
                                }
                            })
                            .setNegativeButton(ContextResouceUils.getStringFromResource(mContext, R.string.cancle), null)
                            .show();
                    return;
                }

                // A factory must have arrived through SignInOrOutEvent, because both submit paths
                // read its task fields.
                if (mSignFactoryBean == null) {
                    makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.select_factory_address));
                    return;
                }

                // Sign-in continues on another screen, while sign-out is submitted directly from
                // here.
                if (mIsSiginIn) {
                    submitLocationAndFactory();
                } else {
                    siginOut();
                }
                break;
            default:
                break;
        }

    }

    /**
     * 获取审计员的考勤计划
     */
    private void getAuditManSchedule() {
        // Asks for up to 1000 tasks in one page under the GET_SCHEDUL tag; onSuceed filters them
        // and reveals the factory panel.
        mLoadingController.show();
        GetTaskListImpl getTaskListImpl = new GetTaskListImpl(GET_SCHEDUL);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageSize", 1000);
        getTaskListImpl.getList(hashMap, this);
    }

    /**
     * 签退
     */
    private void siginOut() {
        // Shows the loading overlay; each network callback in this class dismisses it.
        mLoadingController.show();
        ArrayList<SiginDataBean> dataBeanList = new ArrayList<>();
        // One record holding the current coordinates, the resolved address, type SIGIN_OUT and the
        // factory's supplier code and name. The task id and task type follow as apply id and sign
        // kind.
        SiginDataBean siginDataBean = new SiginDataBean(myLatLng.getLatitude(),
                myLatLng.getLongitude(), mSingleLocationAddress, SIGIN_OUT, mSignFactoryBean.getTaskSupCode()
                , mSignFactoryBean.getTaskSupName());
        siginDataBean.setSgApplyId(mSignFactoryBean.getTaskId());
        siginDataBean.setSignKind(mSignFactoryBean.getTaskType());
        dataBeanList.add(siginDataBean);
        // Tagged SIGIN_OUT_KEY so that onSuceed recognises the reply and closes the screen.
        SignInOrSignOutImpl signInOrSignOut = new SignInOrSignOutImpl(SIGIN_OUT_KEY);
        signInOrSignOut.submitData(dataBeanList, this);
    }

    /**
     * 签到完成后关闭本页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match; any other result leaves the screen open.
        if (resultCode == RESULT_OK && requestCode == SignInFinish) {
            finish();
        }
    }

    /**
     * 签到 跳转到上传签到图片和备注页面
     */
    private void submitLocationAndFactory() {
        //跳转到 到UploadSignInPicAndRemarkActivity
        SiginDataBean siginDataBean = new SiginDataBean(myLatLng.getLatitude(),
                myLatLng.getLongitude(), mSingleLocationAddress, SIGIN_IN,
                "","");
        // The chosen factory is handed over through the static mApplyList. It is replaced with a
        // one-element list before startActivity, so the next screen reads only this factory.
        // Supplier code and name are left empty in this record.
        UploadSignInPicAndRemarkActivity.mApplyList = new ArrayList<InspectionTaskListBean.DataBean.ListBean>();
        UploadSignInPicAndRemarkActivity.mApplyList.add(mSignFactoryBean);
        UploadSignInPicAndRemarkActivity.startActivity(this, siginDataBean);
        // This screen closes right after launching the upload screen.
        finish();
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        Log.d(TAG, "getPermission: ");
        // On success the callback dismisses any open failure dialog and starts location updates.
        // On denial or error it shows the failure dialog. Called from onCreate and again from
        // onRestart, because onPause drops the location listener.
        PermissionUtils.getPermission(this, new PermissionUtils.getPermissionCallback() {
            @Override
            public void grantPermission(boolean success) {
                Log.d(TAG, "grantPermission" + success);
                if (success) {
                    hasPermisson = true;
                    if (mGetPermissionFailDialog != null && mGetPermissionFailDialog.isShowing()) {
                        mGetPermissionFailDialog.dismiss();
                    }

                    //开始获取位置信息
                    startLocation();
                } else {
                    hasPermisson = false;
                    //权限获取失败
                    showGetLocationPermissionFailDiloag();
                }
            }

            @Override
            public void grantPermissionError(Throwable e) {
                showGetLocationPermissionFailDiloag();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 获取当前的位置信息
     */
    private void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(4);
        request.setAllowCache(true);
        // The manager reference is kept so onPause can remove this listener and then null it.
        locationManager = TencentLocationManager.getInstance(this);
        int error = locationManager.requestLocationUpdates(request, this);

        // A return of 0 means the listener was registered; any other code is shown in a dialog
        // together with its value.
        if (error == 0) {
            Log.d(TAG, "注册定位监听成功");
        } else {
            makeSimpleShowMsgDialogShow
                    (
                            "尝试定位失败，请联系管理员，错误代码：" + error, false, true
                    );
            Log.d(TAG, "注册定位失败：" + error);
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only ERROR_OK updates state. Other codes toast the code and reason and keep the previous
        // coordinates.
        if (i == TencentLocation.ERROR_OK) {
            if (!hasLocation) {
                //开启动画
                startAnimation();
            }
            hasPermisson = true;
            hasLocation = true;
            Log.d(TAG, "onLocationChanged: 定位成功  s:" + s + "  getCity:" + tencentLocation.getCity());
            Log.d(TAG, "onLocationChanged: 定位成功  s:" + s + "  getStreetNo:" + tencentLocation.getStreetNo());
            Log.d(TAG, "onLocationChanged: 定位成功  s:" + s + "  getNation:" + tencentLocation.getNation());
            Log.d(TAG, "onLocationChanged: 定位成功  s:" + s + "  getProvince:" + tencentLocation.getProvince());
            tencentLocation.getPoiList();
            // Parts are joined without separators: province "A", city "B" and street "C" give
            // "ABC".
            mSingleLocationAddress = tencentLocation.getProvince() + tencentLocation.getCity() + tencentLocation.getStreetNo();
            boolean isEmpty = StringUtils.isEmpty(tencentLocation.getProvince())
                    && StringUtils.isEmpty(tencentLocation.getCity())
                    && StringUtils.isEmpty(tencentLocation.getStreetNo());

            //省市街道全部为空或全部未知时,使用经纬度作为地址
            boolean is_unKnow = KEY_UNKNOW.equals(tencentLocation.getProvince().toLowerCase())
                    && KEY_UNKNOW.equals(tencentLocation.getCity().toLowerCase())
                    && KEY_UNKNOW.equals(tencentLocation.getStreetNo().toLowerCase());
            // Example: province "Unknown", city "UNKNOWN" and street "unknown" all lower-case to
            // "unknown", so the address becomes "31.2,121.5" for that fix. If only some parts are
            // empty or unknown, the joined text is kept.
            if (isEmpty || is_unKnow) {
                mSingleLocationAddress = tencentLocation.getLatitude() + "," + tencentLocation.getLongitude();
            }
            myLatLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            tv_address.setText(mSingleLocationAddress);

            //构建地图标记
            if (myLocationMaker == null) {
                // First fix: add the marker anchored at its icon's centre, centre the map on it
                // and zoom to the maximum level.
                myLocationMaker = new MarkerOptions();
                myLocationMaker.position(myLatLng);
                myLocationMaker.visible(true);
                myLocationMaker.anchor(0.5f,0.5f);
                myLocationMaker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location));
                myLocationMarkerOnMap = mMap.addMarker(myLocationMaker);
                mMap.setCenter(myLatLng);
                mMap.setZoom(mMap.getMaxZoomLevel());
            } else {
                // Later fixes only move the marker; the map is not re-centred or re-zoomed.
                myLocationMaker.position(myLatLng);
                if (myLocationMarkerOnMap != null) {
                    myLocationMarkerOnMap.setPosition(myLatLng);
                }
            }

        } else {
            hasPermisson = false;
            ToastUtils.showToast("定位失败:" + i + " " + s);
            Log.d(TAG, "onLocationChanged: 定位失败:" + i + "    " + s);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }


    /**
     * 显示权限获取失败dialog
     */
    private void showGetLocationPermissionFailDiloag() {
        // Returns early so a repeated failure does not call show again on a dialog that is already
        // open.
        if (mGetPermissionFailDialog != null && mGetPermissionFailDialog.isShowing()) {
            return;
        }

        // Built once and reused, and marked not cancelable. Its negative button finishes the
        // activity, and its positive button opens the permission settings.
        if (mGetPermissionFailDialog == null) {
            mGetPermissionFailDialog = new AlertDialog(mContext).builder()
                    .setTitle(ContextResouceUils.getStringFromResource(mContext, R.string.tip))
                    .setMsg(ContextResouceUils.getStringFromResource(mContext, R.string.grant_permission_fail))
                    .setCancelable(false)
                    .setPositiveButton(ContextResouceUils.getStringFromResource(mContext, R.string.go_to_set), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PermissionUtils.goToSettingPermissionActivity(mContext);
                        }
                    })
                    .setNegativeButton(ContextResouceUils.getStringFromResource(mContext, R.string.cancle), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
        }
        mGetPermissionFailDialog.show();
    }

    @Override
    protected void onDestroy() {
        mv_view.onDestroy();
        // Unregisters so EventBus stops delivering events to this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        mv_view.onPause();
        // Stops updates while the screen is paused. Nulling the manager makes a second pause skip
        // this block, and onRestart registers again through checkPermission.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
            Log.d(TAG, "暂停获取定位: ");
        }
        super.onPause();
    }

    @Override
    protected void onRestart() {
        // Coming back from another screen, such as settings, passes through here, so permission is
        // checked again and location updates restart.
        mv_view.onRestart();
        super.onRestart();
        //检查权限并开始定位
        checkPermission();
    }

    @Override
    protected void onResume() {
        mv_view.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        mv_view.onStop();
        super.onStop();
    }

    @Override
    public void onSuceed(String tag, BaseBean baseBean, Response response) {
        mLoadingController.dismiss();

        // Dispatches on the tag given to the impl when the request was made.
        if (SIGIN_OUT_KEY.equals(tag)) {
            //签退成功
            EventBus.getDefault().post(new GoToAuditEvent());
            // GoToAuditEvent is posted before the toast and finish, so subscribers learn of the
            // completed sign-out.
            makeToast(sigin_out_succeed);
            finish();
        }
        // 获取审计任务状态
        else if (GET_SCHEDUL.equals(tag)) {
            //获取考勤数当天签到的工厂列表
            InspectionTaskListBean siginFactoryBeans = (InspectionTaskListBean) baseBean;
            // A missing data object, a missing list or a total of 0 all end here with the no-plant
            // message.
            if (siginFactoryBeans.getData() == null || siginFactoryBeans.getData().getList() == null || siginFactoryBeans.getData().getTotal() == 0) {
                makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.no_plant_today));
                return;
            }

            List<InspectionTaskListBean.DataBean.ListBean> taskList = siginFactoryBeans.getData().getList();
            ArrayList<InspectionTaskListBean.DataBean.ListBean> dataBeans = new ArrayList<>();

            for (int i = 0; i < taskList.size(); i++) {
                //只保留状态为0或2的任务
                InspectionTaskListBean.DataBean.ListBean bean = taskList.get(i);
                // Example: tasks with statuses 0, 1, 2 and 3 leave only the status 0 and status 2
                // tasks in dataBeans.
                if (bean.getTaskStatus() == 2 ||
                        bean.getTaskStatus() == 0) {
                    dataBeans.add(bean);
                }
            }

            // When nothing is left after filtering, sign-in and sign-out show different messages
            // and the panels stay as they were.
            if (dataBeans.size() == 0) {
                if (mIsSiginIn) {
                    makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.no_plant_today));
                }else{
                    //做签退
                    makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.no_sigin_out_plant));
                }
                return;
            }
            // Hides the sign button panel, shows the factory list panel, then refreshes the
            // adapter.
            view_sign_in.setVisibility(View.GONE);
            view_sign_in_select_factory.setVisibility(View.VISIBLE);
            signInFactoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(int position) {

    }

    @Override
    public void onConnectFail(String tag, Throwable throwable) {
        mLoadingController.dismiss();
        // Shows the throwable's message in a dialog.
        makeSimpleShowMsgDialogShow(throwable.getMessage(), true, false);
    }

    @Override
    public void onGetDataFail(String tag, String message, String code) {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(message, true, false);
    }

    @Override
    public void onTokenOverdue() {
        // An expired token gets the refresh dialog instead of an error message.
        mLoadingController.dismiss();
        makeRefreshTokenDialog();
    }

    /**
     * Sticky, so an event posted before this activity existed still reaches it at registration.
     * The values set here gate the tap handler and decide between sign-in and sign-out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getSignFactoryBean(SignInOrOutEvent bean) {
        mIsSiginIn = bean.mIsSiginIn;
        mSignFactoryBean = bean.data;
    }
}
