/* Stand-in for the HERE SDK (renderer not served): a plain FrameLayout that draws no map but holds the scene, camera and gestures, maps pixels to coordinates and picks items. */
package com.here.sdk.mapview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.Rectangle2D;
import com.here.sdk.gestures.Gestures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapView extends FrameLayout implements MapViewBase {
    // Used while the view has no size yet (not laid out), so the mapping stays finite.
    private static final int DEFAULT_WIDTH = 1080;
    private static final int DEFAULT_HEIGHT = 1920;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MapScene mapScene = new MapScene();
    private final MapCamera camera = new MapCamera(this);
    private final Map<View, GeoCoordinates> pinnedViews = new HashMap<>();
    private final Gestures gestures;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(0xFFE0E0E0);
        gestures = new Gestures(this);
    }

    // Lifecycle calls: there is no renderer to start, pause or free.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** The real view reports readiness once its renderer is attached; here that is on the next main-loop turn. */
    public void setOnReadyListener(OnReadyListener listener) {
        mainHandler.post(listener::onMapViewReady);
    }

    public MapScene getMapScene() {
        return mapScene;
    }

    public MapCamera getCamera() {
        return camera;
    }

    public Gestures getGestures() {
        return gestures;
    }

    public GeoCoordinates viewToGeoCoordinates(Point2D viewCoordinates) {
        return camera.toGeo(viewCoordinates);
    }

    public Point2D geoToViewCoordinates(GeoCoordinates geoCoordinates) {
        return camera.toView(geoCoordinates);
    }

    /** Shows the view centred on the coordinates, moving with the map. */
    public void pinView(View view, GeoCoordinates coordinates) {
        if (view.getParent() == null) addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pinnedViews.put(view, coordinates);
        placePinnedViews();
    }

    public void unpinView(View view) {
        if (pinnedViews.remove(view) != null) removeView(view);
    }

    /** Finds the items under the area now and reports them on the next main-loop turn, as picking is asynchronous. */
    public void pick(MapScene.MapPickFilter filter, Rectangle2D area, MapPickCallback callback) {
        MapPickResult result = pickNow(filter, area);
        mainHandler.post(() -> callback.onPickMap(result));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placePinnedViews();
    }

    int viewWidth() {
        return getWidth() > 0 ? getWidth() : DEFAULT_WIDTH;
    }

    int viewHeight() {
        return getHeight() > 0 ? getHeight() : DEFAULT_HEIGHT;
    }

    void onCameraMoved() {
        placePinnedViews();
    }

    private void placePinnedViews() {
        for (Map.Entry<View, GeoCoordinates> entry : pinnedViews.entrySet()) {
            View view = entry.getKey();
            Point2D p = geoToViewCoordinates(entry.getValue());
            view.setX((float) (p.x - view.getWidth() / 2.0));
            view.setY((float) (p.y - view.getHeight() / 2.0));
        }
    }

    // A marker is hit when its image box (placed by its anchor) meets the area; a polyline when the
    // area's centre is within half its width (plus half the area) of a segment; a polygon when the
    // centre is inside it or that close to an edge. Lists are topmost (last added) first.
    private MapPickResult pickNow(MapScene.MapPickFilter filter, Rectangle2D area) {
        List<MapMarker> markers = new ArrayList<>();
        List<MapPolyline> polylines = new ArrayList<>();
        List<MapPolygon> polygons = new ArrayList<>();
        if (filter.contentTypes.contains(MapScene.MapPickFilter.ContentType.MAP_ITEMS)) {
            double left = area.origin.x, top = area.origin.y;
            double right = left + area.size.width, bottom = top + area.size.height;
            double cx = (left + right) / 2, cy = (top + bottom) / 2;
            double slack = Math.max(area.size.width, area.size.height) / 2;

            for (int i = mapScene.markers.size() - 1; i >= 0; i--) {
                MapMarker marker = mapScene.markers.get(i);
                Point2D p = geoToViewCoordinates(marker.coordinates);
                double w = marker.image == null ? 0 : marker.image.width;
                double h = marker.image == null ? 0 : marker.image.height;
                double ax = marker.anchor == null ? 0.5 : marker.anchor.horizontal;
                double ay = marker.anchor == null ? 0.5 : marker.anchor.vertical;
                double mLeft = p.x - ax * w, mTop = p.y - ay * h;
                if (mLeft <= right && mLeft + w >= left && mTop <= bottom && mTop + h >= top) markers.add(marker);
            }
            for (int i = mapScene.polylines.size() - 1; i >= 0; i--) {
                MapPolyline polyline = mapScene.polylines.get(i);
                double reach = polyline.representation.widthInPixels / 2 + slack;
                if (nearEdge(toView(polyline.geometry.vertices), false, cx, cy, reach)) polylines.add(polyline);
            }
            for (int i = mapScene.polygons.size() - 1; i >= 0; i--) {
                MapPolygon polygon = mapScene.polygons.get(i);
                List<Point2D> points = toView(polygon.geometry.vertices);
                if (contains(points, cx, cy) || nearEdge(points, true, cx, cy, slack)) polygons.add(polygon);
            }
        }
        return new MapPickResult(new PickMapItemsResult(markers, polylines, polygons));
    }

    private List<Point2D> toView(List<GeoCoordinates> vertices) {
        List<Point2D> points = new ArrayList<>();
        for (GeoCoordinates c : vertices) points.add(geoToViewCoordinates(c));
        return points;
    }

    private static boolean nearEdge(List<Point2D> points, boolean closed, double x, double y, double reach) {
        int n = points.size();
        int edges = closed ? n : n - 1;
        for (int i = 0; i < edges; i++) {
            Point2D a = points.get(i), b = points.get((i + 1) % n);
            if (distanceToSegment(x, y, a, b) <= reach) return true;
        }
        return false;
    }

    private static double distanceToSegment(double x, double y, Point2D a, Point2D b) {
        double dx = b.x - a.x, dy = b.y - a.y;
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : ((x - a.x) * dx + (y - a.y) * dy) / lengthSquared;
        t = Math.max(0, Math.min(1, t));
        return Math.hypot(x - (a.x + t * dx), y - (a.y + t * dy));
    }

    // Even-odd ray casting.
    private static boolean contains(List<Point2D> points, double x, double y) {
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            Point2D a = points.get(i), b = points.get(j);
            if ((a.y > y) != (b.y > y) && x < (b.x - a.x) * (y - a.y) / (b.y - a.y) + a.x) inside = !inside;
        }
        return inside;
    }

    public interface OnReadyListener {
        void onMapViewReady();
    }
}
