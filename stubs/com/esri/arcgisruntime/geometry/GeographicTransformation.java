/* Stand-in for ArcGIS Runtime geometry (not served), computed with proj4j. */
package com.esri.arcgisruntime.geometry;

/** A datum transformation made of a single step. */
public class GeographicTransformation extends DatumTransformation {

    final GeographicTransformationStep step;

    private GeographicTransformation(GeographicTransformationStep step) {
        this.step = step;
    }

    public static GeographicTransformation create(GeographicTransformationStep step) {
        if (step == null) {
            throw new IllegalArgumentException("step must not be null");
        }
        return new GeographicTransformation(step);
    }
}
