/*
 * Stand-in for the Tencent raster map SDK's MarkerOptions (com.tencent.mapsdk.raster.model), which
 * is not served here: what a marker is made from, kept as given.
 */
package com.tencent.mapsdk.raster.model;

public class MarkerOptions {
    private LatLng position;
    private boolean visible = true;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isVisible() {
        return visible;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
