/*
 * Shows a map and marks the device's position on it using the Tencent map and location SDKs.
 * onCreate finds the map view and takes its map, then asks for storage, phone-state and
 * coarse-location permissions. startLocation registers this activity for location updates only
 * when all of these permissions are granted. Each update arrives in onLocationChanged: the first
 * successful fix adds a marker and centres the map, and later fixes move that marker. Every
 * lifecycle method forwards to the MapView, and onDestroy also stops the location updates.
 */
package com.valvatro.qualityassurancesystem.activity;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.valvatro.qualityassurancesystem.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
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

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TencentMapActivity extends Activity implements TencentLocationListener {
    /**
     * Looked up by hand in onCreate, because mapSetting needs it before the map can be read.
     */
    MapView mv_view;
    private static final String TAG = "msg";
    private TencentMap mMap;
    private TencentLocationManager locationManager;
    /**
     * Null until the first successful fix, which lets onLocationChanged tell the first fix from
     * later ones; locationMaker is the marker added from these options.
     */
    private MarkerOptions myLocationMaker;
    private Marker locationMaker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tencent_map);
        mv_view = (MapView) findViewById(R.id.mv_view);
        ButterKnife.bind(this);

        mapSetting();

        checkPermission();
    }

    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // request emits a single value that is true only when every listed permission is granted.
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // After a denial, a toast is shown and no updates are requested, so
                        // locationManager stays null.
                        if (aBoolean) {
                            startLocation();
                        } else {
                            Toast.makeText(TencentMapActivity.this, "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.d(TAG, "onError: " + throwable.getMessage());
                        Toast.makeText(TencentMapActivity.this, "请求权限出错", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(4);
        request.setAllowCache(true);
        //获取位置支持的方法
        locationManager = TencentLocationManager.getInstance(this);
        //服务初始化后，需要设定相关参数
        int error = locationManager.requestLocationUpdates(request, this);
        // Zero is logged as success; any other value is logged as the error code returned by
        // requestLocationUpdates.
        if (error == 0) {
            Log.d(TAG, "注册定位监听成功");
        } else {
            Log.d(TAG, "注册定位失败：" + error);
        }
    }

    /**
     * Must run after mv_view is assigned, since it reads the map from that view.
     */
    private void mapSetting() {
        mMap = mv_view.getMap();
    }

    @Override
    protected void onDestroy() {
        mv_view.onDestroy();
        // The check is needed because the manager is obtained only when startLocation ran after
        // the permissions were granted.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Each lifecycle call is passed to the MapView so the map pauses, resumes and stops with
        // the screen.
        mv_view.onPause();
        super.onPause();
    }

    @Override
    protected void onRestart() {
        mv_view.onRestart();
        super.onRestart();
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
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // A non-OK code skips the marker entirely, and only the code and reason are logged.
        if (i == TencentLocation.ERROR_OK) {
            Log.d(TAG, "onLocationChanged: 定位成功  s:" + s + "  street:" + tencentLocation.getStreet());//定位街道
            Log.d(TAG, "onLocationChanged: 定位成功  s:" + s + "  getStreetNo:" + tencentLocation.getStreetNo());//门牌号
            Log.d(TAG, "onLocationChanged: 定位成功  s:" + s + "  getNation:" + tencentLocation.getNation());//国家
            Log.d(TAG, "onLocationChanged: 定位成功  s:" + s + "  getProvince:" + tencentLocation.getProvince());//省/直辖市
            List<TencentPoi> poiList = tencentLocation.getPoiList();
            for (TencentPoi poi : poiList) {
                Log.d(TAG, "onLocationChanged: 定位成功  poi:" + poi.getName());//最近的几个地方名称
            }

            LatLng location = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            // Only the first fix adds a marker, centres the map and zooms to the maximum level.
            // Later fixes move the marker already on the map to the new position.
            if (myLocationMaker == null) {
                myLocationMaker = new MarkerOptions();
                myLocationMaker.position(location);
                myLocationMaker.visible(true);
                // Anchor fractions 0.5, 0.5 place the icon's centre on the coordinate.
                myLocationMaker.anchor(0.5f, 0.5f);//定位点偏移
                myLocationMaker.icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_start));//定位图标
                locationMaker = mMap.addMarker(myLocationMaker);
                // The title needs at least one POI, so it is set only when the list is not empty.
                if (!poiList.isEmpty()) {
                    locationMaker.setTitle("我在 " + poiList.get(0).getName() + " 附近");//标签名称
                    locationMaker.showInfoWindow();
                }
                // Centring and maximum zoom apply only on this first fix; later fixes leave the
                // camera where it is.
                mMap.setCenter(location);
                mMap.setZoom(mMap.getMaxZoomLevel());
            } else {
                // The options are kept in step with the marker, but only the marker's setPosition
                // moves it on screen.
                myLocationMaker.position(location);
                locationMaker.setPosition(location);
            }

        } else {
            Log.d(TAG, "onLocationChanged: 定位失败:" + i + "    " + s);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        // Status changes from the location SDK are only logged.
        Log.d(TAG, "onStatusUpdate: s:" + s + "    i:" + i + "     s1:" + s1);
    }
}
