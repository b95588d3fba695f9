/* Stand-in for the HERE SDK (renderer not served): units for the drawn size of map items. */
package com.here.sdk.mapview;

public final class RenderSize {
    private RenderSize() {
    }

    public enum Unit {
        PIXELS
    }
}
