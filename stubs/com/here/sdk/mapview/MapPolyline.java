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

    /** A line of one colour and width; only the width is kept (picking uses it). */
    public static final class SolidRepresentation extends Representation {
        /** Declares the real constructor's exception, which the app catches; the app's fixed arguments never cause it. */
        public SolidRepresentation(MapMeasureDependentRenderSize width, Color color, LineCap cap)
                throws Representation.InstantiationException {
            super(width.size);
        }
    }
}
