/*
 * Stand-in for the Tencent location SDK's TencentLocationRequest (com.tencent.map.geolocation).
 * The plain stand-in TencentLocationManager in this folder always gives the full fix (address and
 * a place), whatever level is asked for; the values are kept as given.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private int requestLevel;
    private boolean allowCache;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }
}
