/* Stand-in for ArcGIS Runtime geometry (not served), computed with proj4j. */
package com.esri.arcgisruntime.geometry;

/** Type GeometryEngine.project takes; the app only passes a GeographicTransformation. */
public abstract class DatumTransformation {
}
