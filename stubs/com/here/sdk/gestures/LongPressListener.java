/* Stand-in for the HERE SDK (renderer not served): called when a long press on the map begins. */
package com.here.sdk.gestures;

import com.here.sdk.core.Point2D;

public interface LongPressListener {
    void onLongPress(GestureState state, Point2D origin);
}
