package com.alnevik.coordinatorplus;

import com.here.sdk.core.Point2D;
import com.here.sdk.mapview.MapCamera;

/**
 * Zooms the map camera in or out by a fixed step around a point on the screen (a tapped point or
 * the principal point for the zoom buttons).
 */
public class GestureMapAnimator {

    private static final double ZOOM_FACTOR = 2.0;

    private final MapCamera camera;

    public GestureMapAnimator(MapCamera camera) {
        this.camera = camera;
    }

    public void zoomIn(Point2D origin) {
        camera.zoomBy(ZOOM_FACTOR, origin);
    }

    public void zoomOut(Point2D origin) {
        camera.zoomBy(1.0 / ZOOM_FACTOR, origin);
    }
}
