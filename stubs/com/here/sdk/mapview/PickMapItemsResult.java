/* Stand-in for the HERE SDK (renderer not served): the map items under a picked area, topmost (last added) first. */
package com.here.sdk.mapview;

import java.util.List;

public final class PickMapItemsResult {
    private final List<MapMarker> markers;
    private final List<MapPolyline> polylines;
    private final List<MapPolygon> polygons;

    PickMapItemsResult(List<MapMarker> markers, List<MapPolyline> polylines, List<MapPolygon> polygons) {
        this.markers = markers;
        this.polylines = polylines;
        this.polygons = polygons;
    }

    public List<MapMarker> getMarkers() {
        return markers;
    }

    public List<MapPolyline> getPolylines() {
        return polylines;
    }

    public List<MapPolygon> getPolygons() {
        return polygons;
    }
}
