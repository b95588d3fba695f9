/* Stand-in for the HERE SDK (renderer not served): keeps the map items added to the map and the loaded map scheme. */
package com.here.sdk.mapview;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class MapScene {
    final List<MapMarker> markers = new ArrayList<>();
    final List<MapPolyline> polylines = new ArrayList<>();
    final List<MapPolygon> polygons = new ArrayList<>();
    // The real API has no getter for the loaded scheme, so neither does this stand-in.
    private MapScheme scheme;

    MapScene() {
    }

    /** Remembers the scheme and reports success (null error) later on the main thread, as loading is asynchronous. */
    public void loadScene(MapScheme scheme, LoadSceneCallback callback) {
        this.scheme = scheme;
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoadScene(null));
    }

    public void addMapMarker(MapMarker marker) {
        if (!markers.contains(marker)) markers.add(marker);
    }

    public void removeMapMarker(MapMarker marker) {
        markers.remove(marker);
    }

    public void addMapPolyline(MapPolyline polyline) {
        if (!polylines.contains(polyline)) polylines.add(polyline);
    }

    public void removeMapPolyline(MapPolyline polyline) {
        polylines.remove(polyline);
    }

    public void addMapPolygon(MapPolygon polygon) {
        if (!polygons.contains(polygon)) polygons.add(polygon);
    }

    public void removeMapPolygon(MapPolygon polygon) {
        polygons.remove(polygon);
    }

    public interface LoadSceneCallback {
        /** Gets null when the scene loaded. */
        void onLoadScene(MapError error);
    }

    /** Which kinds of content a pick looks at. */
    public static final class MapPickFilter {
        final List<ContentType> contentTypes;

        public MapPickFilter(List<ContentType> contentTypes) {
            this.contentTypes = new ArrayList<>(contentTypes);
        }

        public enum ContentType {
            MAP_ITEMS
        }
    }
}
