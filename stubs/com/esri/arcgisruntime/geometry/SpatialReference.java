/* Stand-in for ArcGIS Runtime geometry (not served), computed with proj4j. */
package com.esri.arcgisruntime.geometry;

import java.util.HashMap;
import java.util.Map;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.ProjCoordinate;
import org.locationtech.proj4j.datum.Ellipsoid;
import org.locationtech.proj4j.proj.Projection;
import org.locationtech.proj4j.util.ProjectionMath;

/** The coordinate system of an EPSG code (from proj4j-epsg) or of one of the few Esri-only codes the app uses. */
public class SpatialReference {

    private static final CRSFactory FACTORY = new CRSFactory();

    // Definitions not taken from proj4j-epsg. Esri-only codes: NAD 1983 HARN StatePlane Hawaii
    // FIPS 5101, 5102, 5104, 5105 in US survey feet, from Esri's published parameters (false
    // easting 1640416.666667 ftUS = 500000 m). EPSG 5641 (SIRGAS 2000 / Brazil Mercator): proj4j's
    // merc ignores +lat_ts, so its latitude of true scale (-2) is given as the equivalent scale
    // factor cos(lat_ts) / sqrt(1 - e^2 sin^2(lat_ts)) on GRS80.
    private static final Map<Integer, String> DEFS = new HashMap<>();
    static {
        DEFS.put(5641, "+proj=merc +lon_0=-43 +k=0.9993949013538581 +x_0=5000000 +y_0=10000000 +ellps=GRS80 +units=m +no_defs");
        DEFS.put(102461, "+proj=tmerc +lat_0=18.83333333333333 +lon_0=-155.5 +k=0.999966666666667 +x_0=500000 +y_0=0 +ellps=GRS80 +units=us-ft +no_defs");
        DEFS.put(102462, "+proj=tmerc +lat_0=20.33333333333333 +lon_0=-156.6666666666667 +k=0.999966666666667 +x_0=500000 +y_0=0 +ellps=GRS80 +units=us-ft +no_defs");
        DEFS.put(102464, "+proj=tmerc +lat_0=21.83333333333333 +lon_0=-159.5 +k=0.99999 +x_0=500000 +y_0=0 +ellps=GRS80 +units=us-ft +no_defs");
        DEFS.put(102465, "+proj=tmerc +lat_0=21.66666666666667 +lon_0=-160.1666666666667 +k=1 +x_0=500000 +y_0=0 +ellps=GRS80 +units=us-ft +no_defs");
    }

    private static final Map<Integer, CoordinateReferenceSystem> CACHE = new HashMap<>();

    private final int wkid;
    final CoordinateReferenceSystem crs;

    private SpatialReference(int wkid, CoordinateReferenceSystem crs) {
        this.wkid = wkid;
        this.crs = crs;
    }

    public static SpatialReference create(int wkid) {
        return new SpatialReference(wkid, crsOf(wkid));
    }

    public int getWkid() {
        return wkid;
    }

    /**
     * Well-known text in Esri's form, written from the definition: GEOGCS with its SPHEROID (name,
     * semi-major axis, inverse flattening) and, for a projected reference, PROJCS with its
     * PROJECTION and the Central_Meridian parameter.
     */
    public String getWKText() {
        Ellipsoid e = crs.getDatum().getEllipsoid();
        String geogcs = "GEOGCS[\"" + crs.getDatum().getName() + "\",DATUM[\"" + crs.getDatum().getName()
                + "\",SPHEROID[\"" + e.getName() + "\"," + e.getA() + "," + e.getA() / (e.getA() - e.getB())
                + "]],PRIMEM[\"Greenwich\",0.0],UNIT[\"Degree\",0.0174532925199433]]";
        if (crs.isGeographic()) {
            return geogcs;
        }
        return "PROJCS[\"" + crs.getName() + "\"," + geogcs + ",PROJECTION[\"" + crs.getProjection().getName()
                + "\"],PARAMETER[\"Central_Meridian\"," + crs.getProjection().getProjectionLongitudeDegrees() + "]]";
    }

    private static synchronized CoordinateReferenceSystem crsOf(int wkid) {
        CoordinateReferenceSystem crs = CACHE.get(wkid);
        if (crs == null) {
            try {
                String def = DEFS.get(wkid);
                crs = def != null ? FACTORY.createFromParameters(String.valueOf(wkid), def)
                        : FACTORY.createFromName("EPSG:" + wkid);
                if (wkid == 5880) {
                    crs = withEllipsoidalPolyconic(crs);
                }
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("Unknown wkid " + wkid, e);
            }
            if (crs == null) {
                throw new IllegalArgumentException("Unknown wkid " + wkid);
            }
            CACHE.put(wkid, crs);
        }
        return crs;
    }

    // proj4j's polyconic always computes on the sphere; EPSG 5880 (SIRGAS 2000 / Brazil Polyconic,
    // lon_0 -54, x_0 5000000, y_0 10000000) gets the ellipsoidal forward formulas instead.
    private static CoordinateReferenceSystem withEllipsoidalPolyconic(CoordinateReferenceSystem crs) {
        Projection p = new EllipsoidalPolyconic();
        p.setEllipsoid(crs.getDatum().getEllipsoid());
        p.setProjectionLongitudeDegrees(-54);
        p.setFalseEasting(5000000);
        p.setFalseNorthing(10000000);
        p.initialize();
        return new CoordinateReferenceSystem(crs.getName(), crs.getParameters(), crs.getDatum(), p);
    }

    /** American polyconic on the ellipsoid, forward only (the app only projects into it). */
    private static class EllipsoidalPolyconic extends Projection {
        private double[] en;
        private double ml0;

        @Override
        public void initialize() {
            super.initialize();
            en = ProjectionMath.enfn(es);
            ml0 = ProjectionMath.mlfn(projectionLatitude, Math.sin(projectionLatitude), Math.cos(projectionLatitude), en);
        }

        @Override
        protected ProjCoordinate project(double lam, double phi, ProjCoordinate out) {
            if (Math.abs(phi) < 1e-10) {
                out.x = lam;
                out.y = -ml0;
            } else {
                double sp = Math.sin(phi);
                double cp = Math.cos(phi);
                double ms = cp / Math.sqrt(1 - es * sp * sp) / sp;
                double e = lam * sp;
                out.x = ms * Math.sin(e);
                out.y = ProjectionMath.mlfn(phi, sp, cp, en) - ml0 + ms * (1 - Math.cos(e));
            }
            return out;
        }
    }
}
