/* Stand-in for the HERE SDK (renderer not served): a camera move to a target; with no renderer it happens at once. */
package com.here.sdk.mapview;

import com.here.sdk.core.GeoCoordinates;

public final class MapCameraAnimation {
    final GeoCoordinates target;

    MapCameraAnimation(GeoCoordinates target) {
        this.target = target;
    }
}
