/* Stand-in for ArcGIS Runtime geometry (not served), computed with proj4j. */
package com.esri.arcgisruntime.geometry;

/** Base of what GeometryEngine.project takes and returns; only Point is used. */
public abstract class Geometry {

    private final SpatialReference spatialReference;

    Geometry(SpatialReference spatialReference) {
        this.spatialReference = spatialReference;
    }

    public SpatialReference getSpatialReference() {
        return spatialReference;
    }
}
