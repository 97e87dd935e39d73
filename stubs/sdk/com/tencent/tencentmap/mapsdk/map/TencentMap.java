/*
 * Stand-in for the Tencent raster map SDK's TencentMap (com.tencent.tencentmap.mapsdk.map), which
 * is not served here. A plain stand-in for the map renderer: it keeps the markers, lines and camera
 * (centre and zoom) that the app gives it; nothing is drawn.
 */
package com.tencent.tencentmap.mapsdk.map;

import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;
import com.tencent.mapsdk.raster.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {
    private static final int MAX_ZOOM_LEVEL = 18;

    private final List<Marker> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private LatLng center = new LatLng(39.908491, 116.374328);
    private int zoomLevel = 11;
    private OnMarkerClickListener onMarkerClickListener;

    public interface OnMarkerClickListener {
        /** True when the click was handled. */
        boolean onMarkerClick(Marker marker);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    /** Takes every marker and line off the map. */
    public void clearAllOverlays() {
        markers.clear();
        polylines.clear();
    }

    public void setCenter(LatLng latLng) {
        center = latLng;
    }

    public void animateTo(LatLng latLng) {
        center = latLng;
    }

    public void setZoom(int zoom) {
        zoomLevel = Math.max(1, Math.min(zoom, MAX_ZOOM_LEVEL));
    }

    public int getMaxZoomLevel() {
        return MAX_ZOOM_LEVEL;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    /** What the map holds: its markers, lines, centre and zoom. */
    public List<Marker> getMarkers() {
        return markers;
    }

    public List<PolylineOptions> getPolylines() {
        return polylines;
    }

    public LatLng getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }
}
