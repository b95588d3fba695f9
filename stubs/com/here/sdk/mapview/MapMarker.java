/* Stand-in for the HERE SDK (renderer not served): a marker map item (position, image, anchor, metadata); kept by MapScene, never drawn. */
package com.here.sdk.mapview;

import com.here.sdk.core.Anchor2D;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Metadata;

public final class MapMarker {
    final GeoCoordinates coordinates;
    MapImage image;
    final Anchor2D anchor;
    private Metadata metadata;

    public MapMarker(GeoCoordinates coordinates, MapImage image, Anchor2D anchor) {
        this.coordinates = coordinates;
        this.image = image;
        this.anchor = anchor;
    }

    public void setImage(MapImage image) {
        this.image = image;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }
}
