/*
 * Stand-in for the Tencent raster map SDK's PolylineOptions (com.tencent.mapsdk.raster.model),
 * which is not served here: a line through points, kept as given.
 */
package com.tencent.mapsdk.raster.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color;
    private int edgeColor;
    private float edgeWidth;

    public PolylineOptions addAll(Iterable<LatLng> latLngs) {
        for (LatLng latLng : latLngs) {
            points.add(latLng);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions edgeColor(int edgeColor) {
        this.edgeColor = edgeColor;
        return this;
    }

    public PolylineOptions edgeWidth(float edgeWidth) {
        this.edgeWidth = edgeWidth;
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
