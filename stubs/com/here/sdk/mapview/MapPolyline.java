/* Stand-in for the HERE SDK (renderer not served): a line map item with its look and metadata; kept by MapScene, never drawn. */
package com.here.sdk.mapview;

import com.here.sdk.core.Color;
import com.here.sdk.core.GeoPolyline;
import com.here.sdk.core.Metadata;

public final class MapPolyline {
    final GeoPolyline geometry;
    final Representation representation;
    private Metadata metadata;

    public MapPolyline(GeoPolyline geometry, Representation representation) {
        this.geometry = geometry;
        this.representation = representation;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /** How a polyline looks; picking uses its width in pixels. */
    public abstract static class Representation {
        final double widthInPixels;

        Representation(double widthInPixels) {
            this.widthInPixels = widthInPixels;
        }

        public enum InstantiationErrorCode {
            ILLEGAL_ARGUMENTS
        }

        public static final class InstantiationException extends Exception {
            public final InstantiationErrorCode error;

            public InstantiationException(InstantiationErrorCode error) {
                super(error.name());
                this.error = error;
            }
        }
    }

    /** A line of one colour and width. */
    public static final class SolidRepresentation extends Representation {
        private final Color color;
        private final LineCap cap;

        public SolidRepresentation(MapMeasureDependentRenderSize width, Color color, LineCap cap)
                throws Representation.InstantiationException {
            super(width == null ? 0 : width.size);
            if (width == null || color == null || cap == null) {
                throw new Representation.InstantiationException(Representation.InstantiationErrorCode.ILLEGAL_ARGUMENTS);
            }
            this.color = color;
            this.cap = cap;
        }
    }
}
