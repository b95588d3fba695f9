/* Stand-in for the HERE SDK (renderer not served): makes a MapImage from a drawable resource, keeping only its size. */
package com.here.sdk.mapview;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class MapImageFactory {
    private MapImageFactory() {
    }

    public static MapImage fromResource(Resources resources, int resourceId) {
        Drawable drawable = resources.getDrawable(resourceId, null);
        return new MapImage(Math.max(0, drawable.getIntrinsicWidth()), Math.max(0, drawable.getIntrinsicHeight()));
    }
}
