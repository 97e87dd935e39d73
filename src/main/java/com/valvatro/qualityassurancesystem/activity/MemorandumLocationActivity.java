/*
 * Shows a map with the device's current position and a list of nearby points of interest, and
 * passes back a place picked on a search screen. After the map view is created and permissions are
 * granted, this activity is registered as the location listener. Each successful fix refreshes
 * poiList, which POIAdapter shows, updates the city text, and places or moves one marker. Updates
 * are removed in onStop and requested again in onRestart, and each lifecycle call is forwarded to
 * the map view. The search button opens SearchLocationActivity with the last known coordinates,
 * and a matching OK result is returned to this screen's caller.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvatro.minisocodelibrary.activity.BaseActivity;
import com.valvatro.minisocodelibrary.util.PermissionUtils;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.adapter.POIAdapter;
import com.siberiadante.titlelayoutlib.TitleBarLayout;
import com.siberiadante.titlelayoutlib.utils.ScreenUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.mapsdk.raster.model.BitmapDescriptorFactory;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import java.util.ArrayList;
import java.util.List;

public class MemorandumLocationActivity extends BaseActivity implements TencentLocationListener {
    @BindView(R.id.mv_view)
    MapView mv_view;
    @BindView(R.id.rv_view)
    RecyclerView rv_view;
    @BindView(R.id.title_layout_one)
    TitleBarLayout title_layout_one;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    private TencentMap mMap;
    private Context mContext;
    /**
     * Filled from each successful fix and shown by the adapter; it is cleared and refilled, never
     * replaced.
     */
    private List<TencentPoi> poiList = new ArrayList<>();
    private static final String TAG = "msg";
    private TencentLocationManager locationManager;
    /**
     * Null until the first successful fix; while it is null, the search button falls back to fixed
     * coordinates.
     */
    private LatLng myLatLng;
    /**
     * Serves as the first-fix flag in onLocationChanged; mMarker is set on that same fix.
     */
    private MarkerOptions myLocationMaker;
    private Marker mMarker;
    private POIAdapter poiAdapter;

    /**
     * Started for a result, so the caller receives whatever onActivityResult forwards.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MemorandumLocationActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memorandum_location);
        ButterKnife.bind(this);
        ScreenUtil.setStatusTranslucent(this);
        mContext = this;

        title_layout_one.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_layout_one.setTitle(getResources().getString(R.string.sigin_in));

        // The MapView gets onCreate before mapSetting calls getMap; the other lifecycle callbacks
        // below are forwarded to it as well.
        mv_view.onCreate(savedInstanceState);
        mapSetting();
        checkPermission();

        poiAdapter = new POIAdapter(mContext,poiList);
        rv_view.setLayoutManager(new LinearLayoutManager(mContext));
        rv_view.setAdapter(poiAdapter);
    }

    @OnClick(R.id.rl_search)
    public void onClick(View view){
        int id = view.getId();
        switch (id) {
            case R.id.rl_search://打开位置搜索页面
                // Fallback coordinates used until a fix arrives. Both values are passed to the
                // search screen as strings built by concatenating the doubles.
                String latitude = "39.908491";
                String longitude = "116.374328";
                if(myLatLng!=null){
                    latitude = myLatLng.getLatitude()+"";
                    longitude = myLatLng.getLongitude()+"";
                }
                SearchLocationActivity.startActivity(this,latitude,longitude);
                break;
        }
    }

    private void checkPermission() {
        // Asks for storage, phone-state and coarse-location permissions together and gets back one
        // boolean answer.
        PermissionUtils.getPermission(this, new PermissionUtils.getPermissionCallback() {
            @Override
            public void grantPermission(boolean b) {
                // Location starts only when b is true. If a permission is denied or the error
                // callback fires instead, no location starts here.
                if (b) {
                    startLocation();
                }
            }

            @Override
            public void grantPermissionError(Throwable e) {

            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(4);
        request.setAllowCache(true);
        locationManager = TencentLocationManager.getInstance(this);
        // requestLocationUpdates returns 0 when the listener is registered; any other code is only
        // logged, with no retry.
        int error = locationManager.requestLocationUpdates(request, this);


        switch (error) {
            case 0:
                Log.d(TAG, "注册定位监听成功");
                break;
            default:
                Log.d(TAG, "注册定位失败：" + error);
                break;
        }
    }

    private void mapSetting() {
        mMap = mv_view.getMap();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mv_view.onResume();
    }

    @Override
    protected void onStop() {
        mv_view.onStop();
        // locationManager stays null if startLocation never ran, for example when permission was
        // refused, so it is checked before use.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        mv_view.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mv_view.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        mv_view.onRestart();
        // Pairs with removeUpdates in onStop, so location updates resume when the screen comes
        // back.
        startLocation();
        super.onRestart();
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only ERROR_OK fixes update the list, city and marker; any other code just logs i and the
        // message s.
        if (i == TencentLocation.ERROR_OK) {
            // The list is cleared and refilled before notifyDataSetChanged, so the adapter shows
            // exactly the POIs of this fix.
            poiList.clear();
            poiList.addAll(tencentLocation.getPoiList());
            poiAdapter.setCity(tencentLocation.getCity());
            poiAdapter.notifyDataSetChanged();

            for (TencentPoi tencentPoi : poiList) {
                Log.d(TAG, "onLocationChanged: 定位成功  poi:" + tencentPoi.getName());
            }
            tv_city.setText(tencentLocation.getCity());

            myLatLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            // The marker, centering and max zoom are applied on the first fix only. Later fixes
            // move the Marker returned by addMarker to the new position.
            if (myLocationMaker == null) {
                myLocationMaker = new MarkerOptions();
                myLocationMaker.position(myLatLng);
                myLocationMaker.visible(true);
                myLocationMaker.anchor(0.5f, 0.5f);

                myLocationMaker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_start));
                mMarker = mMap.addMarker(myLocationMaker);
                if (!poiList.isEmpty()) {
                    // The info window names the first POI of the fix; it is set only on the first
                    // fix, and only when that fix has POIs.
                    mMarker.setTitle("我在 " + poiList.get(0).getName() + " 附近");
                    mMarker.showInfoWindow();
                }
                mMap.setCenter(myLatLng);
                // On the first fix the map is centered on the position and zoomed to its maximum
                // level.
                mMap.setZoom(mMap.getMaxZoomLevel());
            } else {
                myLocationMaker.position(myLatLng);
                mMarker.setPosition(myLatLng);
            }

        } else {
            Log.d(TAG, "onLocationChanged: 定位失败:" + i + "    " + s);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 251 is passed on unchanged as this activity's result
        // before it closes; any other result leaves the screen open.
        if (resultCode == RESULT_OK && requestCode == 251) {
            setResult(RESULT_OK,data);
            finish();
        }
    }
}
