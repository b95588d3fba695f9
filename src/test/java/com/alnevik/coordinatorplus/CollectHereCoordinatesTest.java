package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.here.sdk.core.Point2D;
import com.here.sdk.mapview.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The collecting screen's coordinates: the live GPS position (GPSTracker) and a long-pressed map
 * point (collectHere.donustur) in the chosen system.
 *
 * Reference values come from PROJ 9.1.1's cs2cs, outside this code: the EPSG definition of the
 * target (projinfo -o PROJ EPSG:n) with +towgs84 set to the datum step the code applies, e.g.
 *   echo 32.859375 39.921875 | cs2cs -f %.4f +proj=longlat +datum=WGS84 +to \
 *     +proj=tmerc +lat_0=0 +lon_0=33 +k=1 +x_0=500000 +y_0=0 +ellps=intl +units=m \
 *     +towgs84=-84.1,-101.8,-129.7,0,0,0.468,1.05
 * The fixes use latitudes/longitudes that a float holds exactly, since the screen reads its
 * position back through Float.valueOf.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectHereCoordinatesTest {

    static final double LAT = 39.921875, LON = 32.859375; // Ankara

    @Before
    public void setUp() {
        CoordTestHelper.signIn();
    }

    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void assertXY(collectHere screen, double x, double y) {
        View root = screen.getWindow().getDecorView();
        assertEquals(x, Double.parseDouble(text(root, R.id.txtKoodBoylam)), 0.011);
        assertEquals(y, Double.parseDouble(text(root, R.id.txtKoordEnlem)), 0.011);
    }

    @Test
    public void fixShowsReferenceXYInSystemsOfThreeDatums() throws Exception {
        // TUREF/ITRF96 3° zone 33 (EPSG:5255), step 5261 (TUREF = WGS 84, towgs84 0,0,0)
        collectHere screen = CoordTestHelper.openCollectHere("here", "rbitrf96_3");
        CoordTestHelper.fix(LAT, LON);
        assertXY(screen, 487977.8126, 4420863.9761);
        View root = screen.getWindow().getDecorView();
        assertEquals("33", text(root, R.id.txtDom));
        assertEquals("850.4", text(root, R.id.txtKot));
        assertEquals(String.valueOf(LAT), text(root, R.id.txtlatitude));
        assertEquals(String.valueOf(LON), text(root, R.id.txtLongitude));

        // ED50 3° zone 33 (EPSG:2321), step 1784 inverted (towgs84 -84.1,-101.8,-129.7,0,0,0.468,1.05)
        screen = CoordTestHelper.openCollectHere("google", "rbed50_3");
        CoordTestHelper.fix(LAT, LON);
        assertXY(screen, 488006.2079, 4421048.2068);

        // ED50 6° zone 33 = UTM 36N (EPSG:23036), the same step
        screen = CoordTestHelper.openCollectHere("here", "rbed50_6");
        CoordTestHelper.fix(LAT, LON);
        assertXY(screen, 488011.0054, 4419279.7876);

        // NAD83(HARN) California zone V in US feet (EPSG:2874), step 1900 inverted
        // (towgs84 -0.9738,1.9453,0.5486,0.027550790,0.010049221,0.011359003,0), Los Angeles
        screen = CoordTestHelper.openCollectHere("here", "nad83HarnCal5-feet");
        CoordTestHelper.fix(34.046875, -118.25);
        assertXY(screen, 6485937.4796, 1839533.2492);
        assertEquals("-118", text(screen.getWindow().getDecorView(), R.id.txtDom));
    }

    @Test
    public void longitudeOutsideTheZonesShowsToastAndKeepsLastPosition() throws Exception {
        collectHere screen = CoordTestHelper.openCollectHere("here", "rbitrf96_3");
        CoordTestHelper.fix(LAT, LON);
        // 20° E rounds to zone 21, which the Turkish 3° system does not have (27..45).
        CoordTestHelper.fix(LAT, 20.0);
        assertEquals("Your system is not defined yet. Please contact us..", ShadowToast.getTextOfLatestToast());
        assertXY(screen, 487977.8126, 4420863.9761);
        assertEquals("21", text(screen.getWindow().getDecorView(), R.id.txtDom));
    }

    @Test
    public void nad83HarnZonesShowTheirCoordinatesAndMeridians() throws Exception {
        // NAD83(HARN) Georgia East (EPSG:2780), step 1900 inverted, Savannah
        collectHere screen = CoordTestHelper.openCollectHere("here", "nad83HarnGeorgiaEast-meter");
        CoordTestHelper.fix(32.078125, -81.09375);
        assertXY(screen, 301289.9556, 230882.1005);
        assertEquals("-82.1", text(screen.getWindow().getDecorView(), R.id.txtDom));

        // Arizona Central's meridian is west of Greenwich, Phoenix
        screen = CoordTestHelper.openCollectHere("here", "nad83HarnArizonaCentral-meter");
        CoordTestHelper.fix(33.4375, -112.0625);
        assertEquals("-111.9", text(screen.getWindow().getDecorView(), R.id.txtDom));
    }

    @Test
    public void leavingTheZonesAfterAFixNeverUsesTheEarlierZone() throws Exception {
        // ETRS89 zones 32N and 33N only: 20° E is outside them
        collectHere screen = CoordTestHelper.openCollectHere("here", "ETRS89_UTM6");
        CoordTestHelper.fix(48.125, 9.1875);
        View root = screen.getWindow().getDecorView();
        String x = text(root, R.id.txtKoodBoylam);
        CoordTestHelper.fix(48.125, 20.0);
        assertEquals("Your system is not defined yet. Please contact us..", ShadowToast.getTextOfLatestToast());
        assertEquals(x, text(root, R.id.txtKoodBoylam));

        // Pulkovo 1942(58) GK zones 4 and 5 only, a chain with no message of its own: 32° E is outside them
        screen = CoordTestHelper.openCollectHere("here", "Pulkovo1942_58_GK6");
        CoordTestHelper.fix(50.0625, 22.0);
        root = screen.getWindow().getDecorView();
        x = text(root, R.id.txtKoodBoylam);
        CoordTestHelper.fix(50.0625, 32.0);
        assertEquals(screen.getString(R.string.wrongSystem), ShadowToast.getTextOfLatestToast());
        assertEquals(x, text(root, R.id.txtKoodBoylam));
    }

    @Test
    public void longPressedPointIsConvertedIntoTheChosenSystem() throws Exception {
        collectHere screen = CoordTestHelper.openCollectHere("here", "rbed50_3");
        CoordTestHelper.fix(LAT, LON);
        // The camera goes to the position; the map centre is then long-pressed with a real touch.
        screen.findViewById(R.id.btnGoLocationOsm).performClick();
        MapView map = screen.findViewById(R.id.map_view);
        Point2D centre = map.getCamera().getPrincipalPoint();
        CollectHereScreen.longPressMap(screen, (float) centre.x, (float) centre.y);

        // ED50 3° zone 33 (EPSG:2321), as in the live position test: 488006.2079 4421048.2068
        assertNotNull(screen._myMarker);
        assertEquals("488006.2  4421048.2", screen._myMarker.getMetadata().getString("koordinat"));
        assertEquals(488006.2079, screen.xx, 0.001);
        assertEquals(4421048.2068, screen.yy, 0.001);
    }
}
