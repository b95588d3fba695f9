/* Stand-in for the HERE SDK (renderer not served): how far the camera is from the map, in metres. */
package com.here.sdk.mapview;

public final class MapMeasure {
    public double value;

    /** The only kind is a distance in metres, so only the value is kept. */
    public MapMeasure(Kind kind, double value) {
        this.value = value;
    }

    public enum Kind {
        DISTANCE_IN_METERS
    }
}
