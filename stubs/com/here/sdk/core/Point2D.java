/* Stand-in for the HERE SDK (renderer not served): a point in the map view, in pixels. */
package com.here.sdk.core;

public final class Point2D {
    public double x;
    public double y;

    public Point2D(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
