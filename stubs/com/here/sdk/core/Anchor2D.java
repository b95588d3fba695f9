/* Stand-in for the HERE SDK (renderer not served): where an image is anchored, 0..1 from left and from top. */
package com.here.sdk.core;

public final class Anchor2D {
    public double horizontal;
    public double vertical;

    public Anchor2D(double horizontal, double vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
