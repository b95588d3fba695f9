/* Stand-in for the HERE SDK (renderer not served): makes camera animations; bow factor and duration are not used. */
package com.here.sdk.mapview;

import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoCoordinatesUpdate;
import com.here.time.Duration;

public final class MapCameraAnimationFactory {
    private MapCameraAnimationFactory() {
    }

    public static MapCameraAnimation flyTo(GeoCoordinatesUpdate target, double bowFactor, Duration duration) {
        return new MapCameraAnimation(new GeoCoordinates(target.latitude, target.longitude));
    }
}
