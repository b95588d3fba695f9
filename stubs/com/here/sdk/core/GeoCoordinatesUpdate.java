/* Stand-in for the HERE SDK (renderer not served): the coordinates a camera animation should move to. */
package com.here.sdk.core;

public final class GeoCoordinatesUpdate {
    public double latitude;
    public double longitude;

    public GeoCoordinatesUpdate(GeoCoordinates coordinates) {
        latitude = coordinates.latitude;
        longitude = coordinates.longitude;
    }
}
