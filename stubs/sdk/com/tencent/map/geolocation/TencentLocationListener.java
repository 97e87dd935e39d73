/*
 * Stand-in for the Tencent location SDK's TencentLocationListener (com.tencent.map.geolocation).
 * The location comes from a device that isn't here; see TencentLocationManager in this folder.
 */
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** error is TencentLocation.ERROR_OK (0) for a fix; reason says why otherwise. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
