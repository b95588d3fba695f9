/* Stand-in for the HERE SDK (renderer not served): a filled area map item with metadata; kept by MapScene, never drawn. */
package com.here.sdk.mapview;

import com.here.sdk.core.Color;
import com.here.sdk.core.GeoPolygon;
import com.here.sdk.core.Metadata;

public final class MapPolygon {
    final GeoPolygon geometry;
    private Metadata metadata;

    public MapPolygon(GeoPolygon geometry, Color fillColor) {
        this.geometry = geometry;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
