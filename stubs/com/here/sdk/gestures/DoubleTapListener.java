/* Stand-in for the HERE SDK (renderer not served): called with the view point of a double tap on the map. */
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public interface DoubleTapListener {
    void onDoubleTap(Point2D origin);
}
