/* Stand-in for ArcGIS Runtime geometry (not served), computed with proj4j. */
package com.esri.arcgisruntime.geometry;

import java.util.HashMap;
import java.util.Map;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.ProjCoordinate;
import org.locationtech.proj4j.datum.Datum;

/**
 * One EPSG datum transformation, defined from its source datum to WGS 84; getInverse() runs it
 * from WGS 84 to the source datum. Applied to geocentric coordinates by proj4j's Helmert code.
 */
public class GeographicTransformationStep {

    private static final int GEOCENTRIC = 9603;      // Geocentric translations
    private static final int POSITION_VECTOR = 9606; // Position Vector transformation
    private static final int COORDINATE_FRAME = 9607; // Coordinate Frame rotation

    // EPSG parameters of the steps the app uses: method, tX, tY, tZ (m), rX, rY, rZ (arc-seconds), dS (ppm).
    private static final Map<Integer, double[]> EPSG = new HashMap<>();
    static {
        EPSG.put(1073, new double[]{GEOCENTRIC, -48, 55, 52});                  // Israel 1993 to WGS 84 (1)
        EPSG.put(1074, new double[]{POSITION_VECTOR, -275.7224, 94.7824, 340.8944, -8.001, -4.42, -11.821, 1}); // Palestine 1923 to WGS 84 (1)
        EPSG.put(1111, new double[]{GEOCENTRIC, -143, -236, 7});                // Ain el Abd to WGS 84 (2)
        EPSG.put(1135, new double[]{GEOCENTRIC, -103, -106, -141});             // ED50 to WGS 84 (3)
        EPSG.put(1149, new double[]{GEOCENTRIC, 0, 0, 0});                      // ETRS89 to WGS 84 (1)
        EPSG.put(1156, new double[]{GEOCENTRIC, 295, 736, 257});                // Kalianpur 1975 to WGS 84 (1)
        EPSG.put(1161, new double[]{GEOCENTRIC, -133, -77, -51});               // Luzon 1911 to WGS 84 (1)
        EPSG.put(1166, new double[]{GEOCENTRIC, 31, 146, 47});                  // Merchich to WGS 84 (1)
        EPSG.put(1191, new double[]{GEOCENTRIC, -249, -156, 381});              // Nahrwan 1967 to WGS 84 (3)
        EPSG.put(1514, new double[]{POSITION_VECTOR, -110.33, -97.73, -119.85, 0.3423, 1.1634, 0.2715, 0.063}); // ED50(ED77) to WGS 84 (1)
        EPSG.put(1645, new double[]{POSITION_VECTOR, 33.4, -146.6, -76.3, -0.359, -0.053, 0.844, -0.84}); // Pulkovo 1942(58) to WGS 84 (1)
        // Amersfoort to WGS 84 (2): rotations published in microradians (1.9848, -1.7439, 9.0587).
        EPSG.put(1672, new double[]{COORDINATE_FRAME, 565.04, 49.91, 465.84, 0.409394387, -0.359705196, 1.868491000, 4.0772});
        EPSG.put(1777, new double[]{POSITION_VECTOR, 598.1, 73.7, 418.2, 0.202, 0.045, -2.455, 6.7}); // DHDN to WGS 84 (2)
        EPSG.put(1784, new double[]{POSITION_VECTOR, -84.1, -101.8, -129.7, 0, 0, 0.468, 1.05}); // ED50 to WGS 84 (30)
        EPSG.put(1807, new double[]{POSITION_VECTOR, 27, -135, -84.5, 0, 0, 0.554, 0.2263}); // Pulkovo 1942 to WGS 84 (13)
        EPSG.put(1833, new double[]{COORDINATE_FRAME, -1.977, -13.06, -9.993, -0.364, -0.254, -0.689, -1.037}); // ID74 to WGS 84 (3)
        // NAD83(HARN) to WGS 84 (2): rotations published in radians (-1.3357e-7, -4.872e-8, -5.507e-8).
        EPSG.put(1900, new double[]{COORDINATE_FRAME, -0.9738, 1.9453, 0.5486, -0.027550790, -0.010049221, -0.011359003, 0});
        EPSG.put(1995, new double[]{GEOCENTRIC, 103.25, -100.4, -307.19});      // Dealul Piscului 1930 to WGS 84 (1)
        EPSG.put(5044, new double[]{COORDINATE_FRAME, 23.57, -140.95, -79.8, 0, -0.35, -0.79, -0.22}); // Pulkovo 1942 to WGS 84 (20)
        EPSG.put(5078, new double[]{GEOCENTRIC, 70.995, -335.916, 262.898});    // Karbala 1979 to WGS 84 (2)
        EPSG.put(5261, new double[]{GEOCENTRIC, 0, 0, 0});                      // TUREF to WGS 84 (1)
        EPSG.put(5660, new double[]{POSITION_VECTOR, -209.3622, -87.8162, 404.6198, 0.0046, 3.4784, 0.5805, -1.4547}); // Nord Sahara 1959 to WGS 84 (9)
        EPSG.put(15708, new double[]{COORDINATE_FRAME, -127.62, -67.24, -47.04, 3.068, -4.903, -1.578, -1.06}); // PRS92 to WGS 84 (1)
        EPSG.put(15742, new double[]{GEOCENTRIC, -190.421, 8.532, 238.69});     // Deir ez Zor to WGS 84 (5)
        EPSG.put(15860, new double[]{GEOCENTRIC, 0, 0, 0});                     // Mauritania 1999 to WGS 84 (1)
        EPSG.put(15871, new double[]{GEOCENTRIC, -242.2, -144.9, 370.3});       // Nahrwan 1967 to WGS 84 (6)
        EPSG.put(15894, new double[]{GEOCENTRIC, 0, 0, 0});                     // SIRGAS 2000 to WGS 84 (1)
        EPSG.put(15912, new double[]{GEOCENTRIC, 0, 0, 0});                     // DGN95 to WGS 84 (1)
        EPSG.put(15995, new double[]{COORDINATE_FRAME, 2.329, -147.042, -92.08, 0.309, -0.325, -0.497, 5.69}); // Pulkovo 1942(58) to WGS 84 (19)
    }

    private final boolean inverse;
    private final Datum toWgs84; // carries the step as proj4j +towgs84 (position vector convention)

    private GeographicTransformationStep(boolean inverse, Datum toWgs84) {
        this.inverse = inverse;
        this.toWgs84 = toWgs84;
    }

    public static GeographicTransformationStep create(int wkid) {
        double[] p = EPSG.get(wkid);
        if (p == null) {
            throw new IllegalArgumentException("Unsupported transformation " + wkid);
        }
        String towgs84 = p[1] + "," + p[2] + "," + p[3];
        if (p[0] != GEOCENTRIC) {
            // proj's +towgs84 takes position-vector rotations; coordinate-frame ones change sign.
            double sign = p[0] == COORDINATE_FRAME ? -1 : 1;
            towgs84 += "," + sign * p[4] + "," + sign * p[5] + "," + sign * p[6] + "," + p[7];
        }
        Datum datum = new CRSFactory().createFromParameters(null,
                "+proj=longlat +ellps=WGS84 +towgs84=" + towgs84 + " +no_defs").getDatum();
        return new GeographicTransformationStep(false, datum);
    }

    public GeographicTransformationStep getInverse() {
        return new GeographicTransformationStep(!inverse, toWgs84);
    }

    /** Moves geocentric x/y/z (metres) from the step's input datum to its output datum. */
    void apply(ProjCoordinate geocentric) {
        if (inverse) {
            toWgs84.transformToGeocentricFromWgs84(geocentric);
        } else {
            toWgs84.transformFromGeocentricToWgs84(geocentric);
        }
    }
}
