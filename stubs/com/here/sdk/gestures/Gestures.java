/* Stand-in for the HERE SDK (renderer not served): keeps the map's gesture listeners and turns the view's touches into them. */
package com.here.sdk.gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.here.sdk.core.GeoCoordinatesUpdate;
import com.here.sdk.core.Point2D;
import com.here.sdk.mapview.MapCameraAnimationFactory;
import com.here.sdk.mapview.MapView;
import com.here.time.Duration;

import java.util.EnumSet;

/**
 * Turns the map view's touches into tap, double-tap, two-finger-tap, long-press and pan actions,
 * with double tap zooming in and two-finger tap zooming out unless disabled; this stub handles no
 * pinch, rotate or tilt, which the HERE SDK's map does by default.
 */
public final class Gestures {
    private final MapView mapView;
    private final GestureDetector detector;
    private final EnumSet<GestureType> disabledDefaults = EnumSet.noneOf(GestureType.class);
    private final int touchSlop;

    private TapListener tapListener;
    private DoubleTapListener doubleTapListener;
    private TwoFingerTapListener twoFingerTapListener;
    private LongPressListener longPressListener;

    private Point2D twoFingerPoint;
    private long twoFingerDownTime;

    /** Made by MapView; the app only reaches it through MapView.getGestures(). */
    public Gestures(MapView mapView) {
        this.mapView = mapView;
        touchSlop = ViewConfiguration.get(mapView.getContext()).getScaledTouchSlop();
        detector = new GestureDetector(mapView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) tapListener.onTap(pointOf(e));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Point2D p = pointOf(e);
                if (!disabledDefaults.contains(GestureType.DOUBLE_TAP)) mapView.getCamera().zoomBy(2, p);
                if (doubleTapListener != null) doubleTapListener.onDoubleTap(p);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Only BEGIN is sent in this stub, whereas the HERE SDK also reports UPDATE and
                // END as the pressed finger moves and lifts.
                if (longPressListener != null) longPressListener.onLongPress(GestureState.BEGIN, pointOf(e));
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning: the map follows the finger, so the new centre is the point the finger moved away from.
                Point2D centre = mapView.getCamera().getPrincipalPoint();
                Point2D moved = new Point2D(centre.x + distanceX, centre.y + distanceY);
                GeoCoordinatesUpdate target = new GeoCoordinatesUpdate(mapView.viewToGeoCoordinates(moved));
                mapView.getCamera().startAnimation(MapCameraAnimationFactory.flyTo(target, 1, Duration.ofSeconds(0)));
                return true;
            }
        });
    }

    public void setTapListener(TapListener listener) {
        tapListener = listener;
    }

    public void setDoubleTapListener(DoubleTapListener listener) {
        doubleTapListener = listener;
    }

    public void setTwoFingerTapListener(TwoFingerTapListener listener) {
        twoFingerTapListener = listener;
    }

    public void setLongPressListener(LongPressListener listener) {
        longPressListener = listener;
    }

    public void disableDefaultAction(GestureType type) {
        disabledDefaults.add(type);
    }

    public void enableDefaultAction(GestureType type) {
        disabledDefaults.remove(type);
    }

    /** Fed every touch event of the MapView. */
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();

        // Two-finger tap: a second finger comes down and all fingers lift soon after, without moving.
        if (action == MotionEvent.ACTION_POINTER_DOWN && e.getPointerCount() == 2) {
            twoFingerPoint = new Point2D((e.getX(0) + e.getX(1)) / 2, (e.getY(0) + e.getY(1)) / 2);
            twoFingerDownTime = e.getEventTime();
        } else if (action == MotionEvent.ACTION_MOVE && twoFingerPoint != null && e.getPointerCount() >= 2) {
            double mx = (e.getX(0) + e.getX(1)) / 2, my = (e.getY(0) + e.getY(1)) / 2;
            if (Math.hypot(mx - twoFingerPoint.x, my - twoFingerPoint.y) > touchSlop) twoFingerPoint = null;
        } else if (action == MotionEvent.ACTION_UP && twoFingerPoint != null) {
            if (e.getEventTime() - twoFingerDownTime <= ViewConfiguration.getDoubleTapTimeout()) {
                if (!disabledDefaults.contains(GestureType.TWO_FINGER_TAP)) mapView.getCamera().zoomBy(0.5, twoFingerPoint);
                if (twoFingerTapListener != null) twoFingerTapListener.onTwoFingerTap(twoFingerPoint);
            }
            twoFingerPoint = null;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            twoFingerPoint = null;
        }

        detector.onTouchEvent(e);
        return true;
    }

    private static Point2D pointOf(MotionEvent e) {
        return new Point2D(e.getX(), e.getY());
    }
}
