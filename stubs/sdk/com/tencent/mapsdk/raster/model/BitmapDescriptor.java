/*
 * Stand-in for the Tencent raster map SDK's BitmapDescriptor (com.tencent.mapsdk.raster.model),
 * which is not served here: a marker icon, kept as the resource id it came from.
 */
package com.tencent.mapsdk.raster.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
