/* Stand-in for the HERE SDK (renderer not served): a pixel rectangle in the map view (top-left origin and size). */
package com.here.sdk.core;

public final class Rectangle2D {
    public Point2D origin;
    public Size2D size;

    public Rectangle2D(Point2D origin, Size2D size) {
        this.origin = origin;
        this.size = size;
    }
}
