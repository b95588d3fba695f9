/* Stand-in for ArcGIS Runtime geometry (not served), computed with proj4j. */
package com.esri.arcgisruntime.geometry;

import org.locationtech.proj4j.BasicCoordinateTransform;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.ProjCoordinate;
import org.locationtech.proj4j.datum.GeocentricConverter;

/** Projects points between spatial references. */
public final class GeometryEngine {

    private GeometryEngine() {
    }

    /** Projects without any datum shift: latitude/longitude are carried over as they are. */
    public static Geometry project(Geometry geometry, SpatialReference spatialReference) {
        return project(geometry, spatialReference, null);
    }

    /**
     * Input coordinates -> latitude/longitude on the input datum -> the transformation's step
     * (in its own direction) -> latitude/longitude on the output datum -> output projection.
     */
    public static Geometry project(Geometry geometry, SpatialReference spatialReference,
                                   DatumTransformation datumTransformation) {
        if (!(geometry instanceof Point) || geometry.getSpatialReference() == null || spatialReference == null) {
            throw new IllegalArgumentException("A point with a spatial reference and an output spatial reference are needed");
        }
        Point point = (Point) geometry;
        CoordinateReferenceSystem from = geometry.getSpatialReference().crs;
        CoordinateReferenceSystem to = spatialReference.crs;

        // Only the projection parts go through CoordinateTransform, each within one datum, so
        // proj4j never applies the +towgs84 of the EPSG definitions.
        ProjCoordinate c = new ProjCoordinate(point.getX(), point.getY());
        if (!from.isGeographic()) {
            new BasicCoordinateTransform(from, from.createGeographic()).transform(c, c);
        }
        if (datumTransformation != null) {
            ProjCoordinate g = new ProjCoordinate(Math.toRadians(c.x), Math.toRadians(c.y), 0);
            new GeocentricConverter(from.getDatum().getEllipsoid()).convertGeodeticToGeocentric(g);
            ((GeographicTransformation) datumTransformation).step.apply(g);
            new GeocentricConverter(to.getDatum().getEllipsoid()).convertGeocentricToGeodetic(g);
            c = new ProjCoordinate(Math.toDegrees(g.x), Math.toDegrees(g.y));
        }
        if (!to.isGeographic()) {
            new BasicCoordinateTransform(to.createGeographic(), to).transform(c, c);
        }
        return new Point(c.x, c.y, spatialReference);
    }
}
