/*
 * Tests the coordinate-entry screen koordGit under Robolectric. Each test opens it for a saved
 * coordinate system and picks the zone or hemisphere in its spinners. It then types X and Y,
 * clicks a button and checks the result through toasts, the map camera and markers picked back
 * from the map view. The shared activity field is reassigned whenever a test reopens the screen,
 * so the helpers type, cameraCentre and assertMarkerAt always act on the screen opened last.
 */
package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.ToolScreenTestHelper.pickAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.mapview.MapPickResult;
import com.here.sdk.mapview.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KoordGitTest {

    /**
     * Set by each test before any helper runs; the helpers read it without a null check.
     */
    koordGit activity;

    /**
     * The first argument goes to editX and the second to editY; the tests pass the northing first,
     * while the marker text later lists Y before X.
     */
    private void type(String x, String y) {
        ((EditText) activity.findViewById(R.id.editX)).setText(x);
        ((EditText) activity.findViewById(R.id.editY)).setText(y);
    }

    /** The camera centre: where the map shows the crosshair. */
    private GeoCoordinates cameraCentre() {
        MapView mapView = activity.findViewById(R.id.map_view);
        // Converts the camera's principal point, a screen position, back to geographic
        // coordinates, so the check reflects where the map actually moved rather than a value the
        // screen stored.
        return mapView.viewToGeoCoordinates(mapView.getCamera().getPrincipalPoint());
    }

    /**
     * Checks one marker near the point, that its "koordinat" metadata equals the expected text,
     * and that the camera is centred on the point within 1e-6 degrees (about 0.11 m of latitude).
     */
    private void assertMarkerAt(double lat, double lon, String koordinat) {
        MapPickResult picked = pickAt(activity, lat, lon);
        // Exactly one, so a marker left over from an earlier find would fail here.
        assertEquals(1, picked.getMapItems().getMarkers().size());
        assertEquals(koordinat, picked.getMapItems().getMarkers().get(0).getMetadata().getString("koordinat"));
        assertEquals(lat, cameraCentre().latitude, 1e-6);
        assertEquals(lon, cameraCentre().longitude, 1e-6);
    }

    // Reference values from PROJ 9.1.1, outside this code:
    //   echo "4420000 502000" | cs2cs -d 10 EPSG:5255 EPSG:4326   (TUREF / TM33: northing easting)
    //   echo "612345.67 9123456.78" | cs2cs -d 10 EPSG:32736 EPSG:4326   (UTM 36S: easting northing)
    static final double ITRF_LAT = 39.9141766606, ITRF_LON = 33.0233916299;
    static final double UTM_LAT = -7.9286080137, UTM_LON = 34.0192496030;

    @Test
    public void typedItrf96AndUtmPointsLandAtTheirLatitudeLongitudeWithAMarker() {
        activity = ToolScreenTestHelper.open(koordGit.class, "ITRF 96 - 3° UTM", "rbitrf96_3");
        assertEquals("ITRF 96 - 3° UTM", ((android.widget.TextView) activity.findViewById(R.id.txtSistem)).getText().toString());
        // The zone is chosen before typing, since the conversion of the typed values depends on
        // it.
        ToolScreenTestHelper.choose(activity, R.id.spinnerDom, "33");
        // A decimal comma is read as a dot.
        type("4420000,00", "502000");
        activity.findViewById(R.id.btnFind).performClick();
        // The stored text keeps the typed "4420000,00" as "4420000.00", with Y first, two spaces,
        // then X.
        assertMarkerAt(ITRF_LAT, ITRF_LON, "502000  4420000.00");

        // UTM: the southern hemisphere and the zone of central meridian 33 (zone 36).
        activity = ToolScreenTestHelper.open(koordGit.class, "WGS 84 - 6° UTM", "WGS84_UTM6");
        // The hemisphere frame must be shown for 6° UTM before its spinner can be set to "S".
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frmHemis).getVisibility());
        ToolScreenTestHelper.choose(activity, R.id.spinnerHem, "S");
        ToolScreenTestHelper.choose(activity, R.id.spinnerDom, "33");
        type("9123456.78", "612345.67");
        activity.findViewById(R.id.btnFind).performClick();
        assertMarkerAt(UTM_LAT, UTM_LON, "612345.67  9123456.78");
        // A second find replaces the marker (at this zoom both places are under one pick).
        type("9123456.78", "500000");
        activity.findViewById(R.id.btnFind).performClick();
        // Picks at the current camera centre, since the second find moved the camera to the new
        // point.
        MapPickResult picked = pickAt(activity, cameraCentre().latitude, cameraCentre().longitude);
        // Still one marker: the first one at 612345.67 was removed, not kept beside the new one.
        assertEquals(1, picked.getMapItems().getMarkers().size());
        assertEquals("500000  9123456.78", picked.getMapItems().getMarkers().get(0).getMetadata().getString("koordinat"));
    }

    @Test
    public void distanceFromTheGpsFixToTheTypedPoint() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the screen opens, so that the simulated fix
        // can reach it later.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = ToolScreenTestHelper.open(koordGit.class, "ITRF 96 - 3° UTM", "rbitrf96_3");
        ToolScreenTestHelper.choose(activity, R.id.spinnerDom, "33");
        type("4420000", "502000");

        activity.findViewById(R.id.btnMesafeHesapla).performClick();
        // The first click comes before any fix is simulated, so the screen reports noGpsFix
        // instead of a distance.
        assertEquals(activity.getString(R.string.noGpsFix), ShadowToast.getTextOfLatestToast());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.92);
        fix.setLongitude(32.85);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Delivers the fix to the location manager's listeners; the next click then has a position
        // to measure from.
        shadowOf(lm).simulateLocation(fix);
        activity.findViewById(R.id.btnMesafeHesapla).performClick();
        // The expected distance is computed independently from the fix to the ITRF reference
        // point, and the check that it is about 14.8 km guards against a typo in the constants.
        double distance = SphericalUtil.computeDistanceBetween(new LatLng(39.92, 32.85), new LatLng(ITRF_LAT, ITRF_LON));
        assertEquals(14_800, distance, 100);
        // The message is distanceToPoint, one space, then collectHere.lengthText of the distance,
        // so length formatting is shared with collectHere.
        assertEquals(activity.getString(R.string.distanceToPoint) + " " + collectHere.lengthText(distance), ShadowToast.getTextOfLatestToast());
        // The tracker was let go: no location listener is left.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void emptyInputShowsTheFormatMessageAndALatitudeOffTheGlobeTheRangeMessage() {
        activity = ToolScreenTestHelper.open(koordGit.class, "ITRF 96 - 3° UTM", "rbitrf96_3");
        assertEquals(View.GONE, activity.findViewById(R.id.frmLinear3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lnrAskRewarded).getVisibility());

        type("", "");
        activity.findViewById(R.id.btnFind).performClick();
        // Empty fields are rejected with XYFormat by both buttons; a count of 2 proves the
        // distance button showed its own toast.
        assertEquals(activity.getString(R.string.XYFormat), ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btnMesafeHesapla).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.XYFormat), ShadowToast.getTextOfLatestToast());

        // In WGS 84 X is the latitude: 95 is off the globe and no marker is placed.
        activity = ToolScreenTestHelper.open(koordGit.class, "GPS(WGS 84)", "rbwgs84");
        // No zone frame for WGS 84, where X and Y are latitude and longitude directly.
        assertEquals(View.GONE, activity.findViewById(R.id.frmdom).getVisibility());
        type("95", "30");
        activity.findViewById(R.id.btnFind).performClick();
        assertEquals(activity.getString(R.string.XYinterval), ShadowToast.getTextOfLatestToast());
        // Nothing is picked at the camera centre, showing that the rejected input placed no
        // marker.
        assertEquals(0, pickAt(activity, cameraCentre().latitude, cameraCentre().longitude).getMapItems().getMarkers().size());
    }
}
