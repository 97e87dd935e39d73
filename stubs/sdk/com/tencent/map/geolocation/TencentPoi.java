/*
 * Stand-in for the Tencent location SDK's TencentPoi (com.tencent.map.geolocation): a place near a
 * fix. The plain stand-in TencentLocationManager in this folder gives one, from settings.
 */
package com.tencent.map.geolocation;

public interface TencentPoi {
    String getName();

    String getAddress();
}
