/*
 * Robolectric tests of the area screen alanHesabi, opened from the drawer with the ITRF 96 3°
 * system and zone 33. A 2 km square is given twice: once as a saved point list of projected X/Y
 * values, and once as a KML polygon of its WGS84 corners. Both must show the same area and
 * perimeter texts, which collectHere formats from SphericalUtil's results on those corners. A
 * second test checks the toasts for too few vertices and for an unreadable pick.
 */
package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AlanHesabiTest {

    // A 2 km x 2 km square in ITRF96 / 3° zone 33 (TUREF / TM33, EPSG:5255): X (northing)
    // 4420000-4422000, Y (easting) 500000-502000. Its corners in WGS84, from PROJ 9.1.1:
    // echo "4420000 500000" | cs2cs -d 10 EPSG:5255 EPSG:4326, and so on.
    static final double[][] SQUARE_XY = {{4420000, 500000}, {4420000, 502000}, {4422000, 502000}, {4422000, 500000}};
    /**
     * WGS84 corners in the same order as SQUARE_XY. The expected area and perimeter are computed
     * from these, so the screen's results from the projected list and from the KML must both match
     * them to the formatted text.
     */
    static final List<LatLng> SQUARE = Arrays.asList(
            new LatLng(39.9141790199, 33.0000000000),
            new LatLng(39.9141766606, 33.0233916299),
            new LatLng(39.9321892966, 33.0233977602),
            new LatLng(39.9321916574, 33.0000000000));

    /**
     * Built afresh for each test by openFromDrawer.
     */
    alanHesabi activity;

    @Before
    public void openFromDrawer() {
        // Opens through the helper with the system's drawer label and radio id, then picks zone
        // 33, so the projected list below matches the zone its corners were converted from.
        activity = ToolScreenTestHelper.open(alanHesabi.class, "ITRF 96 - 3° UTM", "rbitrf96_3");
        ToolScreenTestHelper.choose(activity, R.id.spinnerDom, "33");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The points as collectHere.yazmaGondermeHazirla saves the list: the system and zone, an empty
     * line, then "n) Y:..  X:..  Z:.." rows, here written in a decimal-comma locale.
     */
    private static String pointList(double[][] xy) {
        // Uses the platform separator, so the rows are split as in a list the app saved itself.
        String sep = System.getProperty("line.separator");
        StringBuilder list = new StringBuilder("ITRF 96 - 3° UTM  33" + sep);
        // The Turkish locale writes a decimal comma: 500000 becomes "500000,00" and Z becomes
        // "850,4", so the screen has to read comma decimals.
        Locale tr = new Locale("tr", "TR");
        for (int i = 0; i < xy.length; i++) {
            // Y (easting, column 1) comes before X (northing, column 0) in each row, and numbering
            // starts at 1.
            list.append(sep).append(i + 1).append(") Y:").append(String.format(tr, "%.2f", xy[i][1]))
                    .append("  X:").append(String.format(tr, "%.2f", xy[i][0])).append("  Z:").append(String.format(tr, "%.1f", 850.4));
        }
        return list.toString();
    }

    /** The square as collectHere's KML export writes it: a point placemark, then a closed LinearRing. */
    private static String kml() {
        StringBuilder ring = new StringBuilder();
        // KML orders each coordinate as longitude,latitude.
        for (LatLng p : SQUARE) ring.append(p.longitude).append(",").append(p.latitude).append("\n");
        // Repeats the first corner to close the ring, giving five coordinates for four corners.
        ring.append(SQUARE.get(0).longitude).append(",").append(SQUARE.get(0).latitude).append("\n");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<kml xmlns=\"http://www.opengis.net/kml/2.2\">\n<Folder>\n"
                + "\t<Placemark>\n\t<name>wells</name>\n\t<styleUrl>#balloonStyle</styleUrl>\t<Point>\n"
                + "\t\t<coordinates>32.5,39.5,0</coordinates>\n\t</Point>\n\t</Placemark>\n"
                + "\t<Placemark>\n\t<name>parcels</name>\n\t<description><![CDATA[<html><body><table><tr><td>Area: </td></tr></table></body>\n</html>]]>\t</description>\n"
                + "\t<styleUrl>#polyStyle</styleUrl>\n\t<Polygon>\n\t<outerBoundaryIs>\n\t<LinearRing>\n"
                + "\t\t<coordinates>" + ring + "\t\t</coordinates>\n\t</LinearRing>\n\t</outerBoundaryIs>\n\t</Polygon>\n\t</Placemark>\n"
                + "</Folder>\n</kml>";
    }

    @Test
    public void squareFromPointListAndFromKmlGivesItsAreaAndPerimeter() throws Exception {
        assertEquals("ITRF 96 - 3° UTM", text(R.id.txtSistem));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frmdom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.frmHemis).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lnrAskRewarded).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.frmSlide).getVisibility());

        double area = SphericalUtil.computeArea(SQUARE);
        // computeLength sums only the segments between consecutive points, so the first corner is
        // appended to count the fourth side: 4 × about 2000 m.
        double perimeter = SphericalUtil.computeLength(Arrays.asList(SQUARE.get(0), SQUARE.get(1), SQUARE.get(2), SQUARE.get(3), SQUARE.get(0)));
        // About 4 km² and 8 km (on the sphere of SphericalUtil).
        assertEquals(4.0e6, area, 0.02e6);
        // The tolerances absorb the gap between SphericalUtil's sphere and the ellipsoidal
        // projection.
        assertEquals(8000, perimeter, 20);

        // The first pick is the X/Y point list, which the screen must convert in zone 33 before
        // measuring.
        ToolScreenTestHelper.pick(activity, R.id.btnChoose, pointList(SQUARE_XY));
        assertEquals(collectHere.areaText(area), text(R.id.txtAlan));
        assertEquals(collectHere.lengthText(perimeter), text(R.id.txtCevre));

        ((TextView) activity.findViewById(R.id.txtAlan)).setText("");
        ((TextView) activity.findViewById(R.id.txtCevre)).setText("");
        // The fields were cleared first, so these asserts only pass if the KML pick writes the
        // values again.
        ToolScreenTestHelper.pick(activity, R.id.btnKmlAc, kml());
        assertEquals(collectHere.areaText(area), text(R.id.txtAlan));
        assertEquals(collectHere.lengthText(perimeter), text(R.id.txtCevre));
    }

    @Test
    public void twoPointsShowTheMessageAndAnUnreadableFileTheError() throws Exception {
        // Only two corners are given, which is too few for an area: the toast asks for more
        // vertices and the area field stays empty.
        ToolScreenTestHelper.pick(activity, R.id.btnChoose, pointList(new double[][]{SQUARE_XY[0], SQUARE_XY[1]}));
        assertEquals(activity.getString(R.string.moreVertices), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.txtAlan));

        // With null content the screen shows its generic error toast.
        ToolScreenTestHelper.pick(activity, R.id.btnChoose, null);
        assertEquals(activity.getString(R.string.ThereIsError), ShadowToast.getTextOfLatestToast());
    }
}
