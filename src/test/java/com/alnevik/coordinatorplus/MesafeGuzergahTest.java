/*
 * Tests mesafeGuzergah, which collects vertices at the map crosshair and reports a route length or
 * a polygon area. Each test starts from a fresh screen opened in openFromDrawerIntent. addVertex
 * moves the camera to a point and clicks btnTarget, so every vertex is the camera centre at that
 * moment. Expected texts are built with SphericalUtil from the same coordinates and formatted as
 * the screen is required to format them. The assertions therefore compare exact strings, with
 * tolerances only on the computed values themselves.
 */
package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.ToolScreenTestHelper.pickAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.mapview.MapMeasure;
import com.here.sdk.mapview.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MesafeGuzergahTest {

    /**
     * Recreated before every test, so vertices never carry over between tests.
     */
    mesafeGuzergah activity;

    @Before
    public void openFromDrawerIntent() {
        // The intent every drawer's measure item builds (NavigationHelper.withExtras, unpaid);
        // the screen works in WGS 84 whatever system is saved.
        activity = ToolScreenTestHelper.open(mesafeGuzergah.class, "GPS(WGS 84)", "rbwgs84");
    }

    /** Pans the map so the point is under the crosshair, then taps the crosshair. */
    private void addVertex(double lat, double lon) {
        MapView mapView = activity.findViewById(R.id.map_view);
        // The fixed 5000 m camera distance gives every vertex and every later pick the same zoom.
        mapView.getCamera().lookAt(new GeoCoordinates(lat, lon),
                new MapMeasure(MapMeasure.Kind.DISTANCE_IN_METERS, 5000));
        activity.findViewById(R.id.btnTarget).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pairs a flat array into points: latLngs(0, 0, 0, 0.01) gives (0,0) and (0,0.01). An odd
     * trailing value is dropped by the integer division.
     */
    private static List<LatLng> latLngs(double... latLon) {
        LatLng[] list = new LatLng[latLon.length / 2];
        for (int i = 0; i < list.length; i++) list[i] = new LatLng(latLon[2 * i], latLon[2 * i + 1]);
        return Arrays.asList(list);
    }

    @Test
    public void routeLengthOfThreeVerticesAndHintForOne() {
        assertTrue(((android.widget.CheckBox) activity.findViewById(R.id.chkMeasureDist)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.txtArea).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lnrAskRewarded).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.frmSlide).getVisibility());

        addVertex(0, 0);
        // With a single vertex there is no length yet, so the distance field shows the enaz2nkt
        // hint.
        assertEquals(activity.getString(R.string.enaz2nkt), text(R.id.txtDistance));

        addVertex(0, 0.01);
        addVertex(0, 0.02);
        // Two 0.01° steps on the equator: about 2 x 1112 m.
        double length = SphericalUtil.computeLength(latLngs(0, 0, 0, 0.01, 0, 0.02));
        assertEquals(2224, length, 1);
        // At 1000 m or more the length is shown in km with two decimals: 2224 m becomes "2.22 km".
        assertEquals(String.format("%.2f", length / 1000) + " km", text(R.id.txtDistance));
        // The route is drawn as a line through the vertices.
        assertEquals(1, pickAt(activity, 0, 0.015).getMapItems().getPolylines().size());
        assertTrue(pickAt(activity, 0, 0.015).getMapItems().getPolygons().isEmpty());
    }

    @Test
    public void areaModeDrawsPolygonAndShowsItsArea() {
        activity.findViewById(R.id.chkMeasureArea).performClick();
        // The two mode boxes are exclusive: checking area unchecks distance.
        assertFalse(((android.widget.CheckBox) activity.findViewById(R.id.chkMeasureDist)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtArea).getVisibility());

        addVertex(0, 0);
        addVertex(0, 0.005);
        // Two vertices are too few for an area, so the area field shows moreVertices.
        assertEquals(activity.getString(R.string.moreVertices), text(R.id.txtArea));
        // Under 1000 m the length stays in metres (about 556 m).
        assertEquals(String.format("%.1f", SphericalUtil.computeLength(latLngs(0, 0, 0, 0.005))) + " m",
                text(R.id.txtDistance));

        addVertex(0.005, 0.005);
        // A right triangle with legs of about 556 m: about 154,600 m².
        double area = SphericalUtil.computeArea(latLngs(0, 0, 0, 0.005, 0.005, 0.005));
        // Each leg is 0.005° on the equator, about 556 m, so the area is 556 × 556 / 2 ≈ 154,568
        // m², inside the 500 m² tolerance.
        assertEquals(154_600, area, 500);
        assertEquals(String.format("%.1f", area) + " m²", text(R.id.txtArea));
        // The point (0.0015, 0.0035) lies inside the triangle, so the pick finds the filled
        // polygon.
        assertEquals(1, pickAt(activity, 0.0015, 0.0035).getMapItems().getPolygons().size());

        // Back to distance mode: the same vertices as a route, the area hidden.
        activity.findViewById(R.id.chkMeasureDist).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.txtArea).getVisibility());
        assertTrue(pickAt(activity, 0.0015, 0.0035).getMapItems().getPolygons().isEmpty());
        // Back in distance mode, the three vertices are measured as an open route (556 + 556 ≈
        // 1112 m), so the text is "1.11 km" and not the closed perimeter.
        assertEquals(String.format("%.2f", SphericalUtil.computeLength(latLngs(0, 0, 0, 0.005, 0.005, 0.005)) / 1000) + " km",
                text(R.id.txtDistance));
    }

    @Test
    public void savedFileAndSharedTextHoldTheVertices() throws Exception {
        addVertex(41.015123, 28.978456);
        addVertex(41.025, 28.99);
        // Uses the JVM's line separator, so the expected text matches the newline the screen
        // writes on this platform.
        String sep = System.getProperty("line.separator");
        // A "WGS 84" header, then one numbered line per vertex as "n) Y:longitude  X:latitude"
        // with six decimals, and no separator after the last line.
        String expected = "WGS 84" + sep + "1) Y:" + String.format("%.6f", 28.978456) + "  X:" + String.format("%.6f", 41.015123)
                + sep + "2) Y:" + String.format("%.6f", 28.99) + "  X:" + String.format("%.6f", 41.025);

        activity.findViewById(R.id.btnSavePoints).performClick();
        // Saving first opens a document picker; nothing is written until its result comes back.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("text/plain", picker.getType());

        Uri uri = Uri.parse("content://com.android.externalstorage.documents/document/primary%3Apoints.txt");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Registers the uri's output stream so the bytes the screen writes can be read back here.
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, written);
        // Returning RESULT_OK with the chosen uri is what triggers the write.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));

        assertEquals(expected, written.toString());
        // The toast ends with the uri's document id decoded, "primary:points.txt", where %3A
        // became ':'.
        assertEquals(activity.getString(R.string.fileSaved) + " primary:points.txt", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnSharePoints).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share intent carries exactly the same text as the saved file.
        assertEquals(expected, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
