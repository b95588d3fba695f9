/* Stand-in for the HERE SDK (renderer not served): a marker image, reduced to its size in pixels (used for picking). */
package com.here.sdk.mapview;

public final class MapImage {
    final int width;
    final int height;

    MapImage(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
