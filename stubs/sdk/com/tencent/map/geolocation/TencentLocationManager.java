/*
 * Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation).
 * The real one locates the device (GPS, cells, Wi-Fi and a remote service), none of which is here,
 * so this plain stand-in reports a location that settings give. requestLocationUpdates(...)
 * registers the listener, returns 0 and then, on the main thread, reports one fix built from these
 * system properties (defaults in brackets):
 *   qms.location.lat [39.908491], qms.location.lng [116.374328],
 *   qms.location.nation [中国], qms.location.province [北京市], qms.location.city [北京市],
 *   qms.location.street [西长安街], qms.location.streetNo [西长安街1号],
 *   qms.location.poi [天安门] (the name of the one nearby place), qms.location.address
 *   [北京市东城区东长安街] (that place's address).
 * removeUpdates(...) drops the listener, so a fix not yet delivered is not reported to it.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TencentLocationManager {
    private static TencentLocationManager sInstance;

    private final List<TencentLocationListener> mListeners = new ArrayList<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager();
        }
        return sInstance;
    }

    /** Returns 0: the listener is registered and gets a fix soon after. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListeners.contains(listener)) {
                    listener.onLocationChanged(readFix(), TencentLocation.ERROR_OK, "OK");
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        mListeners.remove(listener);
    }

    private static TencentLocation readFix() {
        final double latitude = Double.parseDouble(System.getProperty("qms.location.lat", "39.908491"));
        final double longitude = Double.parseDouble(System.getProperty("qms.location.lng", "116.374328"));
        final String nation = System.getProperty("qms.location.nation", "中国");
        final String province = System.getProperty("qms.location.province", "北京市");
        final String city = System.getProperty("qms.location.city", "北京市");
        final String street = System.getProperty("qms.location.street", "西长安街");
        final String streetNo = System.getProperty("qms.location.streetNo", "西长安街1号");
        final String poiName = System.getProperty("qms.location.poi", "天安门");
        final String poiAddress = System.getProperty("qms.location.address", "北京市东城区东长安街");
        final List<TencentPoi> pois = Collections.<TencentPoi>singletonList(new TencentPoi() {
            @Override
            public String getName() {
                return poiName;
            }

            @Override
            public String getAddress() {
                return poiAddress;
            }
        });
        return new TencentLocation() {
            @Override
            public double getLatitude() {
                return latitude;
            }

            @Override
            public double getLongitude() {
                return longitude;
            }

            @Override
            public String getNation() {
                return nation;
            }

            @Override
            public String getProvince() {
                return province;
            }

            @Override
            public String getCity() {
                return city;
            }

            @Override
            public String getStreet() {
                return street;
            }

            @Override
            public String getStreetNo() {
                return streetNo;
            }

            @Override
            public List<TencentPoi> getPoiList() {
                return pois;
            }
        };
    }
}
