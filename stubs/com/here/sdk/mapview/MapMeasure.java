/* Stand-in for the HERE SDK (renderer not served): how far the camera is from the map, given as a kind and a value. */
package com.here.sdk.mapview;

public final class MapMeasure {
    public Kind kind;
    public double value;

    public MapMeasure(Kind kind, double value) {
        this.kind = kind;
        this.value = value;
    }

    public enum Kind {
        DISTANCE_IN_METERS
    }
}
