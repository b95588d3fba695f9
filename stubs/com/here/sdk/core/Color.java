/* Stand-in for the HERE SDK (renderer not served): an RGBA colour with 0..1 components; nothing is drawn, so none is kept. */
package com.here.sdk.core;

public final class Color {
    private Color() {
    }

    public static Color valueOf(float red, float green, float blue, float alpha) {
        return new Color();
    }
}
