/* Stand-in for ArcGIS Runtime geometry (not served), computed with proj4j. */
package com.esri.arcgisruntime.geometry;

import java.util.Locale;

/** MGRS strings from WGS 84 positions (UTM part only, latitudes -80..84). */
public final class CoordinateFormatter {

    public enum MgrsConversionMode {
        AUTOMATIC
    }

    private static final String BANDS = "CDEFGHJKLMNPQRSTUVWX";      // 8-degree latitude bands from -80
    private static final String[] COLUMNS = {"STUVWXYZ", "ABCDEFGH", "JKLMNPQR"}; // by zone % 3
    private static final String ROWS = "ABCDEFGHJKLMNPQRSTUV";       // shifted by 5 in even zones

    private CoordinateFormatter() {
    }

    /** precision is the number of digits of each of easting and northing (5 = 1 m, 8 = 1 mm). */
    public static String toMgrs(Point point, MgrsConversionMode mode, int precision, boolean addSpaces) {
        Point wgs84 = (Point) GeometryEngine.project(point, SpatialReference.create(4326));
        double lon = wgs84.getX();
        double lat = wgs84.getY();
        if (lat < -80 || lat > 84) {
            throw new IllegalArgumentException("Polar (UPS) areas are not supported");
        }
        int zone = (int) Math.floor((lon + 180) / 6) % 60 + 1;
        if (lat >= 56 && lat < 64 && lon >= 3 && lon < 12) {
            zone = 32; // Norway
        } else if (lat >= 72 && lon >= 0 && lon < 42) {
            zone = lon < 9 ? 31 : lon < 21 ? 33 : lon < 33 ? 35 : 37; // Svalbard
        }
        char band = BANDS.charAt(Math.min((int) Math.floor((lat + 80) / 8), BANDS.length() - 1));

        Point utm = (Point) GeometryEngine.project(wgs84, SpatialReference.create((lat >= 0 ? 32600 : 32700) + zone));
        double e = utm.getX();
        double n = utm.getY();
        char column = COLUMNS[zone % 3].charAt((int) Math.floor(e / 100000) - 1);
        int row = (int) Math.floor(n / 100000) % 20;
        if (zone % 2 == 0) {
            row = (row + 5) % 20;
        }
        String sep = addSpaces ? " " : "";
        String text = "" + zone + band + sep + column + ROWS.charAt(row);
        if (precision > 0) {
            double scale = Math.pow(10, precision - 5);
            String digits = "%0" + precision + "d";
            text += sep + String.format(Locale.US, digits, (long) Math.floor((e % 100000) * scale))
                    + sep + String.format(Locale.US, digits, (long) Math.floor((n % 100000) * scale));
        }
        return text;
    }
}
