/*
 * Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation): one fix
 * with its address parts and nearby places. The plain stand-in TencentLocationManager in this
 * folder fills it from settings.
 */
package com.tencent.map.geolocation;

import java.util.List;

public interface TencentLocation {
    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getNation();

    String getProvince();

    String getCity();

    String getStreet();

    String getStreetNo();

    List<TencentPoi> getPoiList();
}
