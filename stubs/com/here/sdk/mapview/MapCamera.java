/* Stand-in for the HERE SDK (renderer not served): the map camera (target at the view centre and a zoom level) with a plain Web-Mercator mapping to view pixels. */
package com.here.sdk.mapview;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;

import java.util.ArrayList;
import java.util.List;

public final class MapCamera {
    private static final double EARTH_CIRCUMFERENCE_METERS = 40075016.686;
    private static final double MAX_LATITUDE = 85.05112878;
    private static final double MIN_ZOOM = 0;
    private static final double MAX_ZOOM = 22;

    private final MapView mapView;
    private final List<MapCameraListener> listeners = new ArrayList<>();
    private GeoCoordinates target = new GeoCoordinates(0, 0);
    private double zoomLevel = 2;

    MapCamera(MapView mapView) {
        this.mapView = mapView;
    }

    public void addListener(MapCameraListener listener) {
        listeners.add(listener);
    }

    /** The view point the target is shown at: the centre of the view. */
    public Point2D getPrincipalPoint() {
        return new Point2D(mapView.viewWidth() / 2.0, mapView.viewHeight() / 2.0);
    }

    /** Centres on the target; the distance is taken as the ground height the view shows. */
    public void lookAt(GeoCoordinates target, MapMeasure measure) {
        double metersPerPixel = measure.value / mapView.viewHeight();
        double groundWidth = EARTH_CIRCUMFERENCE_METERS * Math.cos(Math.toRadians(clampLatitude(target.latitude)));
        moveTo(target, log2(groundWidth / (256 * metersPerPixel)));
    }

    /** No renderer, so the animation ends at once: the camera is at the target, zoom unchanged. */
    public void startAnimation(MapCameraAnimation animation) {
        moveTo(animation.target, zoomLevel);
    }

    /** Scales the map by factor (2 = one zoom level in) keeping the map point under origin in place. */
    public void zoomBy(double factor, Point2D origin) {
        GeoCoordinates fixed = toGeo(origin);
        double newZoom = clampZoom(zoomLevel + log2(factor));
        double worldSize = worldSize(newZoom);
        Point2D centre = getPrincipalPoint();
        double x = worldX(fixed.longitude, worldSize) - (origin.x - centre.x);
        double y = worldY(fixed.latitude, worldSize) - (origin.y - centre.y);
        moveTo(geoAt(x, y, worldSize), newZoom);
    }

    Point2D toView(GeoCoordinates coordinates) {
        double worldSize = worldSize(zoomLevel);
        double dx = worldX(coordinates.longitude, worldSize) - worldX(target.longitude, worldSize);
        // Take the shorter way round the world.
        if (dx > worldSize / 2) dx -= worldSize;
        if (dx < -worldSize / 2) dx += worldSize;
        double dy = worldY(coordinates.latitude, worldSize) - worldY(target.latitude, worldSize);
        Point2D centre = getPrincipalPoint();
        return new Point2D(centre.x + dx, centre.y + dy);
    }

    GeoCoordinates toGeo(Point2D point) {
        double worldSize = worldSize(zoomLevel);
        Point2D centre = getPrincipalPoint();
        double x = worldX(target.longitude, worldSize) + (point.x - centre.x);
        double y = worldY(target.latitude, worldSize) + (point.y - centre.y);
        return geoAt(x, y, worldSize);
    }

    private void moveTo(GeoCoordinates newTarget, double newZoom) {
        target = new GeoCoordinates(clampLatitude(newTarget.latitude), wrapLongitude(newTarget.longitude));
        zoomLevel = clampZoom(newZoom);
        mapView.onCameraMoved();
        State state = new State(new GeoCoordinates(target.latitude, target.longitude));
        for (MapCameraListener listener : new ArrayList<>(listeners)) {
            listener.onMapCameraUpdated(state);
        }
    }

    private static double worldSize(double zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double worldX(double longitude, double worldSize) {
        return (longitude + 180) / 360 * worldSize;
    }

    private static double worldY(double latitude, double worldSize) {
        double phi = Math.toRadians(clampLatitude(latitude));
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2 * worldSize;
    }

    private static GeoCoordinates geoAt(double x, double y, double worldSize) {
        double longitude = wrapLongitude(x / worldSize * 360 - 180);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new GeoCoordinates(latitude, longitude);
    }

    private static double clampLatitude(double latitude) {
        return Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
    }

    private static double wrapLongitude(double longitude) {
        return ((longitude + 180) % 360 + 360) % 360 - 180;
    }

    private static double clampZoom(double zoom) {
        if (Double.isNaN(zoom)) return MIN_ZOOM;
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }

    /** The camera as it is after a move. */
    public static final class State {
        public final GeoCoordinates targetCoordinates;

        State(GeoCoordinates targetCoordinates) {
            this.targetCoordinates = targetCoordinates;
        }
    }
}
