/*
 * Shows an auditor's sign-in and sign-out footprint on a Tencent map for a chosen time window.
 * onCreate prepares the map, reads the employee id when the screen is started through
 * startActivityFromAuditManager, builds four time-range options and requests the last seven days.
 * getTripList sends the window through GetTripListImpl; the reply arrives in onSuceed or in one of
 * three failure callbacks, and each of them dismisses the loading indicator. On success the list
 * is kept in data and drawLine adds one marker per record, tagged with its index, which the marker
 * click listener uses to fill the detail panel. Picking a range in the dialog (onItemClick)
 * computes a new start time and requests again.
 */
package com.valvatro.qualityassurancesystem.activity.auditmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.bean.BaseBean;
import com.valvatro.minisocodelibrary.controller.NetworkConnectCallback;
import com.valvatro.minisocodelibrary.controller.OnRecycleViewItemClickListener;
import com.valvatro.minisocodelibrary.util.ContextResouceUils;
import com.valvatro.minisocodelibrary.util.NumberAndTimeUtils;
import com.valvatro.minisocodelibrary.util.StatusTitleUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.base.QMBaseActivity;
import com.valvatro.qualityassurancesystem.application.QualityAssuranceSystemApplication;
import com.valvatro.qualityassurancesystem.bean.AuditManTripBean;
import com.valvatro.qualityassurancesystem.bean.SelectDateBean;
import com.valvatro.qualityassurancesystem.model.insepction.impl.GetTripListImpl;
import com.valvatro.qualityassurancesystem.view.SelectFootPrintTimeDialog;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * 审核人员足迹界面
 * 1，可以选择时间
 * 2，选择的是审核人员
 */
public class AuditManFootprintActivity extends QMBaseActivity implements NetworkConnectCallback<BaseBean>, OnRecycleViewItemClickListener {
    /**
     * Always this activity, used for resource lookups and as the dialog's context.
     */
    private Context mContext;
    //用来去的时间选择控制器
    private SelectFootPrintTimeDialog selectFootPrintTimeDialog;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_middle)
    LinearLayout ll_middle;
    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_code_name)
    TextView tv_code_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_sigin_type)
    TextView tv_sigin_type;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_time)
    TextView tv_time;
    /**
     * Detail panel for a tapped marker; the click listener makes it visible on the first tap and
     * nothing here hides it again.
     */
    @BindView(R.id.ll_point_msg)
    LinearLayout ll_point_msg;

    // 获取出差列表的回调
    private static final String GET_TRIP_LIST = "GET_TRIP_LIST";
    /**
     * Found by hand in onCreate rather than bound, and every lifecycle callback below is forwarded
     * to it.
     */
    MapView mv_view;
    /**
     * Taken from mv_view in onCreate; drawLine fetches it again if it is null.
     */
    private TencentMap map;

    //签到
    public static final int SIGIN_IN = 1;
    //签退
    public static final int SIGIN_OUT = 0;

    /**
     * Last non-empty trip list; marker tags are indexes into it, so it is only replaced right
     * after the overlays are cleared.
     */
    private List<AuditManTripBean.DataBean> data;
    /**
     * Created on the first request and reused afterwards, always with the GET_TRIP_LIST tag that
     * onSuceed checks.
     */
    private GetTripListImpl mGetTripController;

    //EMPLOYEEID
    private static final String EMPLOYEE_ID = "EMPLOYEE_ID";
    //EMPLOYEENAME
    private static final String EMPLOYEE_NAME = "EMPLOYEE_NAME";
    //从其他地方，比如督查看这里
    private static final String FROM_OTHER = "FROM_OTHER";
    //EMPLOYEENO
    private static final String EMPLOYEE_NO = "EMPLOYEE_NO";

    //从管理员那里过来
    public static void startActivityFromAuditManager(Context context, String employeeid, String employeeName, String employeeNo) {
        // FROM_OTHER set to true makes onCreate read EMPLOYEE_ID and getTripList send it as empId.
        Intent intent = new Intent(context, AuditManFootprintActivity.class);
        intent.putExtra(EMPLOYEE_ID, employeeid);
        intent.putExtra(EMPLOYEE_NAME, employeeName);
        intent.putExtra(EMPLOYEE_NO, employeeNo);
        intent.putExtra(FROM_OTHER, true);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_audit_man_foot_print);
        // The map view gets the saved state before getMap is called on it.
        mv_view = (MapView) findViewById(R.id.mv_view);
        mv_view.onCreate(savedInstanceState);
        map = mv_view.getMap();
        ButterKnife.bind(this);

        //设置状态栏的颜色
        StatusTitleUtils.setStatuesColor(this, Color.WHITE, true);
        // Defaults to false when the extra is absent; mEmpId then stays null and no empId is sent.
        mIsFromOther = getIntent().getBooleanExtra(FROM_OTHER, false);
        if (mIsFromOther) {
            mEmpId = getIntent().getStringExtra(EMPLOYEE_ID);
        }
        // Option types 1 to 4 match the cases in onItemClick, and list order matters because
        // onItemClick looks options up by position.
        mAllDataList.add(SelectDateBean.makeDate(ContextResouceUils.getStringFromResource(mContext, R.string.nearly_a_week), 1));
        mAllDataList.add(SelectDateBean.makeDate(ContextResouceUils.getStringFromResource(mContext, R.string.nearly_a_month), 2));
        mAllDataList.add(SelectDateBean.makeDate(ContextResouceUils.getStringFromResource(mContext, R.string.nearly_three_month), 3));
        mAllDataList.add(SelectDateBean.makeDate(ContextResouceUils.getStringFromResource(mContext, R.string.nearly_half_year), 4));
        // -1 asks for the default window of seven days.
        getTripList(-1);

        //设置名字和编号
        tv_name.setText(getIntent().getStringExtra(EMPLOYEE_NAME));
        // Name and number come straight from the extras and are null unless set by
        // startActivityFromAuditManager.
        tv_no.setText(getIntent().getStringExtra(EMPLOYEE_NO));
        //地图的点击事件，要看旁边的标记点上写的什么
        map.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The tag is the index that drawLine gave the marker, so data must still be the
                // list the markers were drawn from.
                Integer tag = (Integer) marker.getTag();
                AuditManTripBean.DataBean dataBean = data.get(tag);
                if (ll_point_msg.getVisibility() == View.GONE) {
                    ll_point_msg.setVisibility(View.VISIBLE);
                }
                // Only sgType SIGIN_IN (1) is labelled sign-in; every other value, including
                // SIGIN_OUT (0), is labelled sign-out.
                if (dataBean.getSgType() == SIGIN_IN) {
                    tv_sigin_type.setText(ContextResouceUils.getStringFromResource(mContext, R.string.sign_in_time));
                } else {
                    tv_sigin_type.setText(ContextResouceUils.getStringFromResource(mContext, R.string.sigin_out_time));

                }
                tv_time.setText(dataBean.getSgSignDate());
                tv_code_name.setText("(" + dataBean.getSupplierCode() + ")" + dataBean.getSupplierName());
                tv_address.setText(dataBean.getSgAddress());
                return false;
            }
        });
    }


    /**
     * selectDate is the start of the window in epoch milliseconds, or -1 for seven days back; the
     * end is always the application's time from getmTime, not the device clock.
     */
    private void getTripList(long selectDate) {
        // Every one of the four result callbacks dismisses this indicator.
        mLoadingController.show();
        if (mGetTripController == null) {
            mGetTripController = new GetTripListImpl(GET_TRIP_LIST);
        }
        // This local HashMap shadows the map field inside this method.
        HashMap<String, Object> map = new HashMap<>();
        long mTime = QualityAssuranceSystemApplication.getmTime();
        if (selectDate == -1) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(mTime);
            // Calendar rolls across month and year boundaries, so the 3rd of a month minus 7 days
            // lands in the previous month; both ends are then formatted as yyyy-MM-dd HH:mm:ss.
            calendar.add(Calendar.DATE, -7);
            selectDate = calendar.getTimeInMillis();
        }
        map.put("beginDate", NumberAndTimeUtils.getTime(selectDate, "yyyy-MM-dd HH:mm:ss"));
        if (mIsFromOther) {
            map.put("empId", mEmpId);
        }
        map.put("endDate", NumberAndTimeUtils.getTime(mTime, "yyyy-MM-dd HH:mm:ss"));
        mGetTripController.getTripList(map, this);
    }

    @Override
    protected void onStop() {
        // The map view is stopped and paused before super, and resumed and restarted after super.
        mv_view.onStop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_view.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mv_view.onRestart();
    }


    @Override
    protected void onPause() {
        mv_view.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity finishes its own teardown.
        mv_view.onDestroy();
        super.onDestroy();
    }

    /**
     * Set in onCreate before the first getTripList call reads it.
     */
    private boolean mIsFromOther;
    private String mEmpId;
    /**
     * The same list is handed to the dialog through addList and indexed by position in
     * onItemClick.
     */
    private List<SelectDateBean> mAllDataList = new ArrayList<>();

    @OnClick({R.id.ll_left, R.id.ll_middle})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_middle:
                //如果是空，说明没有被初始化过
                if ((selectFootPrintTimeDialog == null) || (System.currentTimeMillis() - selectFootPrintTimeDialog.getLastTimeDissmiss() >= 500)) {
                    if (selectFootPrintTimeDialog == null) {
                        // Built only once, with this activity as its item listener, and reused on
                        // later taps.
                        selectFootPrintTimeDialog = new SelectFootPrintTimeDialog(mContext, this).builder().addList(mAllDataList);
                    }
                    selectFootPrintTimeDialog.showAt(ll_middle);
                }
                break;
        }
    }

    @Override
    public void onSuceed(String tag, BaseBean bean, Response response) {
        mLoadingController.dismiss();
        if (GET_TRIP_LIST.equals(tag)) {
            // Overlays are cleared before the empty check, so an empty result leaves a blank map
            // plus a toast, while data keeps the old list that no marker points to any more.
            map.clearAllOverlays();
            AuditManTripBean auditManTripBean = (AuditManTripBean) bean;
            if ((auditManTripBean.getData() == null) || (auditManTripBean.getData().size() == 0)) {
                makeToast(ContextResouceUils.getStringFromResource(mContext, R.string.no_foot_data));
                return;
            } else {
                data = auditManTripBean.getData();
                drawLine();
            }
        }
    }

    //用来画线
    private void drawLine() {
        if (map == null) {
            map = mv_view.getMap();
        }
        List<AuditManTripBean.DataBean> signInBeans = new ArrayList<>();
        List<AuditManTripBean.DataBean> signOutBeans = new ArrayList<>();
        List<LatLng> signInPoints = new ArrayList<>();
        List<LatLng> signOutPoints = new ArrayList<>();

        // A coordinate that fails to parse ends the loop at that record: earlier markers stay,
        // later records get none, and the lines use only the points gathered so far.
        try {
            for (int i = 0; i < data.size(); i++) {
                AuditManTripBean.DataBean dataBean = data.get(i);
                MarkerOptions markerOptions = new MarkerOptions();
                int sgType = dataBean.getSgType();

                double latitude = Double.parseDouble(dataBean.getLatitude());
                double longitude = Double.parseDouble(dataBean.getLongitude());

                if (sgType == SIGIN_IN) {
                    signInBeans.add(dataBean);
                    signInPoints.add(new LatLng(latitude, longitude));
                    // Index 0 refers to the whole list, so only the very first record gets a
                    // location icon; with records [in, out, in], record 0 gets ic_my_location,
                    // record 1 a blue point and record 2 a red point.
                    if (i == 0) {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location));
                    } else {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_red_point));
                    }
                } else {
                    signOutBeans.add(dataBean);
                    signOutPoints.add(new LatLng(latitude, longitude));
                    if (i == 0) {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location_blue));
                    } else {
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_blue_point));
                    }
                }
                markerOptions.position(new LatLng(latitude, longitude));
                Marker marker = map.addMarker(markerOptions);
                // The index set here is read back by the marker click listener.
                marker.setTag(i);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Log.d("msg", "签到有几个点: " + signInPoints.size());
        Log.d("msg", "签退有几个点: " + signOutPoints.size());
        // 绘制分段颜色线
        map.addPolyline(new PolylineOptions().addAll(signInPoints).color(Color.parseColor("#EE4575")).edgeColor(0).edgeWidth(1f));
        map.addPolyline(new PolylineOptions().addAll(signOutPoints).color(Color.parseColor("#41A5F1")).edgeColor(0).edgeWidth(1f));
        // The camera moves only when there is a sign-in point; a list of only sign-outs leaves the
        // view where it was.
        if (!signInPoints.isEmpty()) {
            map.animateTo(signInPoints.get(0));
        }
    }

    @Override
    public void onConnectFail(String tag, Throwable e) {
        mLoadingController.dismiss();
        // Overlays are cleared only on success, so after a failure the map still shows the
        // previous result.
        makeSimpleShowMsgDialogShow(e.getMessage(), false, true);
    }

    @Override
    public void onGetDataFail(String tag, String msg, String code) {
        mLoadingController.dismiss();
        makeSimpleShowMsgDialogShow(msg, false, true);

    }

    @Override
    public void onTokenOverdue() {
        mLoadingController.dismiss();
        // Token expiry dismisses loading and shows the refresh dialog instead of an error message.
        makeRefreshTokenDialog();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes mAllDataList, whose types are 1 to 4 from onCreate.
        SelectDateBean currentSelectBean = mAllDataList.get(position);
        int currentSelectValue = currentSelectBean.getType();
        tv_middle.setText(currentSelectBean.getValue());
        //1_近一周，2_近一个月，3_近三个月，4_近半年
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(QualityAssuranceSystemApplication.getmTime());
        // Month steps clamp the day, so the 31st minus one month lands on the 30th when the target
        // month is shorter; type 3 moves the start back three calendar months.
        switch (currentSelectValue) {
            case 1:
                calendar.add(Calendar.DATE, -7);
                break;
            case 2:
                calendar.add(Calendar.MONTH, -1);
                break;
            case 3:
                calendar.add(Calendar.MONTH, -3);
                break;
            case 4:
                calendar.add(Calendar.MONTH, -6);
                break;
            // Unreachable with the four options built in onCreate, and it matches the -1 default
            // of getTripList.
            default:
                calendar.add(Calendar.DATE, -7);
                break;
        }
        getTripList(calendar.getTimeInMillis());
        // The dialog closes after the new request has been sent.
        if (selectFootPrintTimeDialog != null && selectFootPrintTimeDialog.isShowing()) {
            selectFootPrintTimeDialog.dismiss();
        }
    }
}
