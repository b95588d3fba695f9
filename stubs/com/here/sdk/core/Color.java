/* Stand-in for the HERE SDK (renderer not served): an RGBA colour with 0..1 components, kept but never drawn. */
package com.here.sdk.core;

public final class Color {
    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    private Color(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public static Color valueOf(float red, float green, float blue, float alpha) {
        return new Color(red, green, blue, alpha);
    }
}
