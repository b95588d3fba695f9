/*
 * Robolectric tests that drive the collecting map screen the way a user would. Each test builds a
 * fresh screen with CollectHereScreen.open, feeds GPS fixes through fix, and presses buttons
 * through tap, which fails unless the view is shown and enabled and then runs the main looper.
 * Results are read from several places: the map's loaded scheme and marker list (through
 * reflection), the point list's row texts, the signed-in user's Firestore document (clickCount,
 * updateTime), toasts, dialogs and started intents. The plus button stays disabled until a fix
 * arrives after the screen opens, so tests call fix before they add a point.
 */
package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.CollectHereScreen.dialog;
import static com.alnevik.coordinatorplus.CollectHereScreen.fix;
import static com.alnevik.coordinatorplus.CollectHereScreen.idle;
import static com.alnevik.coordinatorplus.CollectHereScreen.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.esri.arcgisruntime.geometry.Point;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;
import com.here.sdk.mapview.MapMarker;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Robolectric supplies the Android framework, the shadows for location, toasts, dialogs and
 * popups, and the paused main looper that the helpers idle by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectHereTest {

    /**
     * Runs before every test, so the new account that open signs in is the only user; a test can
     * never pick up the previous test's user or its saved-click count.
     */
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** The scheme the screen last asked the map to load (the map API has no getter for it). */
    private static MapScheme loadedScheme(collectHere activity) throws Exception {
        // The scheme is read from the scene that the map view owns, which reflects the screen's
        // latest loadScene request.
        MapScene scene = ((MapView) activity.findViewById(R.id.map_view)).getMapScene();
        // Reflection ties this helper to MapScene's private field name "scheme"; if the field is
        // renamed, every scheme assertion fails with NoSuchFieldException.
        Field scheme = MapScene.class.getDeclaredField("scheme");
        scheme.setAccessible(true);
        return (MapScheme) scheme.get(scene);
    }

    @Test
    public void tabsSwitchTheMapTypeAndDrawerItemsOpenTheirScreens() throws Exception {
        // With the "here" default map the start screen opens collectHere itself, whose first
        // scheme is HYBRID_DAY.
        CollectHereScreen s = CollectHereScreen.open("here", "rbwgs84", false);
        assertEquals(collectHere.class, s.activity.getClass());
        TabLayout tabs = s.view(R.id.mapTab);
        assertEquals(MapScheme.HYBRID_DAY, loadedScheme(s.activity));
        // Tab index to scheme: 0 is NORMAL_DAY, 1 is SATELLITE and 2 is HYBRID_DAY; the taps go 1,
        // 0, 2 so that every tab causes a change.
        CollectHereScreen.tap(tabs.getTabAt(1).view);
        assertEquals(MapScheme.SATELLITE, loadedScheme(s.activity));
        CollectHereScreen.tap(tabs.getTabAt(0).view);
        assertEquals(MapScheme.NORMAL_DAY, loadedScheme(s.activity));
        CollectHereScreen.tap(tabs.getTabAt(2).view);
        assertEquals(MapScheme.HYBRID_DAY, loadedScheme(s.activity));

        // A LinkedHashMap keeps insertion order, so the drawer items are tapped in the order
        // listed and a failure points to a predictable item.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.drw_find_coord, koordGit.class);
        screens.put(R.id.drw_open_file, alanHesabi.class);
        screens.put(R.id.drw_measure, mesafeGuzergah.class);
        screens.put(R.id.drw_compass, Compass.class);
        screens.put(R.id.drw_info, bilgi.class);
        screens.put(R.id.drw_profile, settings.class);
        screens.put(R.id.drw_settings, systemSelection.class);
        screens.put(R.id.drw_subscription, SubsDatabase.class);
        NavigationView nav = s.view(R.id.nav_view);
        for (Map.Entry<Integer, Class<?>> item : screens.entrySet()) {
            assertTrue(nav.getMenu().findItem(item.getKey()).isVisible());
            Intent started = SettingsTest.tapDrawerItem(s.activity, item.getKey());
            assertEquals(item.getValue().getName(), started.getComponent().getClassName());
            // The default passed here is true, so this only passes if the screen puts "subscribed"
            // into the intent explicitly as false; an intent without the extra would fail.
            assertFalse(started.getBooleanExtra("subscribed", true));
        }
        // The cloud database and, while no country is chosen, the converter first explain why not.
        nav.getMenu().performIdentifierAction(R.id.drw_database, 0);
        // The database item without a subscription shows subs_message, and its positive button
        // leads to SubsDatabase instead of the database screen.
        assertEquals(s.activity.getString(R.string.subs_message), message(dialog()));
        CollectHereScreen.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(SubsDatabase.class.getName(), shadowOf(s.activity).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.drw_convert_coord, 0);
        // "rbwgs84" counts as having no country chosen, so the converter asks the user to change
        // the system first and then opens systemSelection.
        assertEquals(s.activity.getString(R.string.changeSystem), message(dialog()));
        CollectHereScreen.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(systemSelection.class.getName(), shadowOf(s.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plusAddsThePositionAndCountsTheSaveInTheUsersDocument() throws Exception {
        CollectHereScreen s = CollectHereScreen.open("google", "rbwgs84", false);
        // The "google" default map starts MapsActivity, a subclass of collectHere, which open
        // accepts through asSubclass.
        assertEquals(MapsActivity.class, s.activity.getClass());
        assertFalse(s.view(R.id.buttonAdd).isEnabled());
        assertTrue(s.userDoc().exists());

        fix(41.001, 29.002);
        s.tap(R.id.buttonAdd);
        assertEquals(1, s.rows().size());
        // Row format is number, Y as longitude and X as latitude with six decimals, so fix(41.001,
        // 29.002) reads "Y:29.002000  X:41.001000".
        assertTrue(s.rows().get(0), s.rows().get(0).startsWith("1) Y:29.002000  X:41.001000  Z:"));
        assertEquals(s.activity.getString(R.string.pointAdded), ShadowToast.getTextOfLatestToast());
        assertEquals(Long.valueOf(1), s.userDoc().getLong("clickCount"));
        assertNotNull(s.userDoc().get("updateTime"));

        // The interstitial shows once its interval has passed since the last one.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Setting "tarih" three minutes back makes the interstitial interval count as elapsed;
        // showing the ad rewrites "tarih", which the next assertion detects.
        String threeMinutesAgo = new Date(System.currentTimeMillis() - 180000).toString();
        prefs.edit().putString("tarih", threeMinutesAgo).commit();
        s.tap(R.id.buttonAdd);
        assertNotEquals(threeMinutesAgo, prefs.getString("tarih", ""));
        assertEquals(2, s.rows().size());
        assertEquals(Long.valueOf(2), s.userDoc().getLong("clickCount"));
    }

    @Test
    public void theSixthSaveOfADayAsksForTheRewardedAdWhichResetsTheCount() throws Exception {
        CollectHereScreen s = CollectHereScreen.open("google", "rbwgs84", false);
        fix(41.001, 29.002);
        // Five saves on the same day are allowed; the counter in the user document reaches 5.
        for (int i = 0; i < 5; i++) {
            s.tap(R.id.buttonAdd);
        }
        assertEquals(5, s.rows().size());
        assertEquals(View.INVISIBLE, s.view(R.id.lnrAskRewarded).getVisibility());

        // The sixth save adds no row and keeps clickCount at 5, showing the rewarded-ad prompt
        // instead.
        s.tap(R.id.buttonAdd);
        assertEquals(5, s.rows().size());
        assertEquals(View.VISIBLE, s.view(R.id.lnrAskRewarded).getVisibility());
        assertEquals(Long.valueOf(5), s.userDoc().getLong("clickCount"));

        // Watching the ad hides the prompt and resets clickCount to 0, so the next save adds row
        // 6.
        s.tap(R.id.btnWatchRewardedAd);
        assertEquals(View.INVISIBLE, s.view(R.id.lnrAskRewarded).getVisibility());
        assertEquals(Long.valueOf(0), s.userDoc().getLong("clickCount"));
        s.tap(R.id.buttonAdd);
        assertEquals(6, s.rows().size());
        assertTrue(s.rows().get(5).startsWith("6) Y:29.002000"));
    }

    @Test
    public void thePointListOpensClosesDeletesCheckedRowsSavesThroughThePickerAndShares() throws Exception {
        CollectHereScreen s = CollectHereScreen.open("here", "rbwgs84", false);
        for (int i = 1; i <= 3; i++) {
            // Latitudes 41.001, 41.002 and 41.003 give three rows that can be told apart after a
            // deletion.
            fix(41.0 + i / 1000.0, 29.0);
            s.tap(R.id.buttonAdd);
        }
        s.menu(R.id.btnCoordList);
        assertEquals(View.VISIBLE, s.view(R.id.tableandscroll).getVisibility());
        // While the list is open, plus is disabled and delete stays hidden until a row is checked.
        assertFalse(s.view(R.id.buttonAdd).isEnabled());
        assertEquals(View.INVISIBLE, s.view(R.id.btnSil).getVisibility());

        // Tapping the second row checks it; delete asks first, then renumbers what is left.
        TableLayout table = s.view(R.id.tableLayout);
        // Checking row 2 (41.002) and confirming leaves 41.001 and 41.003, renumbered 1 and 2;
        // with nothing checked, delete hides again.
        CollectHereScreen.tap(table.getChildAt(1));
        s.tap(R.id.btnSil);
        assertEquals(s.activity.getString(R.string.DataWillDelete), message(dialog()));
        CollectHereScreen.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(2, s.rows().size());
        assertTrue(s.rows().get(0).startsWith("1) Y:29.000000  X:41.001000"));
        assertTrue(s.rows().get(1).startsWith("2) Y:29.000000  X:41.003000"));
        assertEquals(View.INVISIBLE, s.view(R.id.btnSil).getVisibility());

        // Save: the system's document picker creates the file, the list is written into it.
        s.tap(R.id.btnSave2);
        ShadowActivity.IntentForResult picker = shadowOf(s.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals("text/plain", picker.intent.getType());
        // The content URI stands for the file the user picks; registering a byte stream for it
        // lets the test read what the screen writes.
        Uri document = Uri.parse("content://com.android.externalstorage.documents/document/points.txt");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        shadowOf(s.activity.getContentResolver()).registerOutputStream(document, file);
        shadowOf(s.activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(document));
        String nl = System.getProperty("line.separator");
        // Expected file: system name "WGS 84", two spaces, the zone text, a blank line, then the
        // rows joined by the platform line separator, with no trailing separator.
        String expected = "WGS 84  " + ((TextView) s.view(R.id.txtDom)).getText() + nl
                + nl + s.rows().get(0) + nl + s.rows().get(1);
        assertEquals(expected, file.toString());
        // The toast names the file by the URI's last segment, "points.txt".
        assertEquals(s.activity.getString(R.string.fileSaved) + " points.txt", ShadowToast.getTextOfLatestToast());

        s.tap(R.id.buttonExitList);
        assertEquals(View.INVISIBLE, s.view(R.id.tableandscroll).getVisibility());
        assertTrue(s.view(R.id.buttonAdd).isEnabled());

        s.menu(R.id.btnShare);
        Intent share = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing sends exactly the text that was saved to the file.
        assertEquals(expected, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deletingARowKeepsTheOtherRowsMgrsText() throws Exception {
        CollectHereScreen s = CollectHereScreen.open("google", "mgrs", false);
        for (int i = 1; i <= 2; i++) {
            fix(41.0 + i / 1000.0, 29.0);
            s.tap(R.id.buttonAdd);
        }
        String second = s.rows().get(1);
        // At 41° N 29° E the MGRS text starts with grid zone 35T: UTM zone floor((29+180)/6)+1 =
        // 35, and band T covers 40° to 48° N.
        assertTrue(second, second.startsWith("2) 35T "));
        s.menu(R.id.btnCoordList);
        CollectHereScreen.tap(((TableLayout) s.view(R.id.tableLayout)).getChildAt(0));
        s.tap(R.id.btnSil);
        CollectHereScreen.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Deleting row 1 leaves only the former row 2; substring(3) drops "2) ", so everything
        // after the number must stay as it was.
        assertEquals(Collections.singletonList("1) " + second.substring(3)), s.rows());
    }

    @Test
    public void aLongPressPicksAPointThatPlusAddsInTheChosenSystemAndCoordinatesCopy() throws Exception {
        // The elevation service is out of reach: requests go to a local port that refuses them.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(closed.getLocalPort()));
        try {
            // The elevation lookup (an AsyncTask) runs when the test lets it.
            PausedExecutorService background = new PausedExecutorService();
            ShadowPausedAsyncTask.overrideExecutor(background);
            CollectHereScreen s = CollectHereScreen.open("here", "WGS84_UTM6", false);
            fix(41.001, 29.002);
            MapView map = s.view(R.id.map_view);
            // A point a quarter across and a third down is away from the map centre, so the picked
            // point differs from the GPS fix.
            float x = map.getWidth() / 4f, y = map.getHeight() / 3f;
            // The geographic point under the finger is read before the press, so the expected
            // value does not depend on anything the press might move.
            GeoCoordinates pressed = map.viewToGeoCoordinates(new Point2D(x, y));
            CollectHereScreen.longPressMap(s.activity, x, y);

            // After a long press, plus adds the picked point rather than the GPS position.
            s.tap(R.id.buttonAdd);
            background.runAll();
            idle();
            // donustur takes longitude before latitude and returns UTM easting as X and northing
            // as Y.
            Point utm = s.activity.donustur("WGS84_UTM6", pressed.longitude, pressed.latitude);
            // A rough sanity check that a real UTM result came back: easting inside the zone's
            // usual range and a northing of a northern-hemisphere point near 41° N.
            assertTrue(utm.getX() > 100000 && utm.getX() < 900000 && utm.getY() > 4000000);
            // Rows for this system show two decimals, and the height is 0.0 because the elevation
            // request cannot reach its service.
            assertEquals(Collections.singletonList(
                    String.format("1) Y:%.2f  X:%.2f  Z:0.0", utm.getX(), utm.getY())), s.rows());
            // The elevation-query toast was shown at some point, but the toast about the added
            // point came last.
            assertTrue(ShadowToast.showedToast(s.activity.getString(R.string.AltQuery)));
            assertEquals(s.activity.getString(R.string.selectedPointAdded), ShadowToast.getTextOfLatestToast());

            // A long press on the shown coordinates copies them.
            s.view(R.id.lnrkoords).performLongClick();
            ClipboardManager clipboard = (ClipboardManager)
                    s.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            TextView east = s.view(R.id.txtKoodBoylam), north = s.view(R.id.txtKoordEnlem), z = s.view(R.id.txtKot);
            // The clipboard text joins the three shown fields, labelled as "Y: ..., X: ..., "
            // followed by the Altitude label and the height.
            assertEquals("Y: " + east.getText() + ", X: " + north.getText() + ", " + s.activity.getString(R.string.Altitude) + z.getText(),
                    clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(s.activity.getString(R.string.copied2), ShadowToast.getTextOfLatestToast());
        } finally {
            // Clearing the properties keeps later tests in the same JVM from sending HTTPS through
            // the closed port.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    /** The find form's Find button (first of its two buttons). */
    private static View findButton(CollectHereScreen s) {
        // The form has no id for Find; its buttons sit in the view group just after editY, and
        // Find is that group's first child.
        ViewGroup form = (ViewGroup) s.view(R.id.editY).getParent();
        return ((ViewGroup) form.getChildAt(form.indexOfChild(s.view(R.id.editY)) + 1)).getChildAt(0);
    }

    @Test
    public void findCoordinatePutsAMarkerThereAndMovesTheCamera() throws Exception {
        CollectHereScreen s = CollectHereScreen.open("google", "rbwgs84", true);
        s.menu(R.id.btnFindCoord);
        assertEquals(View.VISIBLE, s.view(R.id.frmFindCoords).getVisibility());
        ((EditText) s.view(R.id.editX)).setText("38,25");
        ((EditText) s.view(R.id.editY)).setText("27.5");
        CollectHereScreen.tap(findButton(s));

        assertEquals(View.GONE, s.view(R.id.frmFindCoords).getVisibility());
        MapView map = s.view(R.id.map_view);
        GeoCoordinates centre = map.viewToGeoCoordinates(map.getCamera().getPrincipalPoint());
        assertEquals(38.25, centre.latitude, 1e-6);
        assertEquals(27.5, centre.longitude, 1e-6);
        // Exactly one marker sits at the found point, and its metadata holds longitude then
        // latitude, separated by two spaces.
        List<MapMarker> hit = ToolScreenTestHelper.pickAt(s.activity, 38.25, 27.5).getMapItems().getMarkers();
        assertEquals(1, hit.size());
        assertEquals("27.5  38.25", hit.get(0).getMetadata().getString("koordinat"));

        // a second find takes the first find's marker off the map
        s.menu(R.id.btnFindCoord);
        ((EditText) s.view(R.id.editX)).setText("38.26");
        CollectHereScreen.tap(findButton(s));
        // The scene's private "markers" list holds everything on the map; a single entry proves
        // the earlier marker was removed, not just covered.
        Field markers = MapScene.class.getDeclaredField("markers");
        markers.setAccessible(true);
        List<?> onMap = (List<?>) markers.get(map.getMapScene());
        assertEquals(1, onMap.size());
        assertEquals("27.5  38.26", ((MapMarker) onMap.get(0)).getMetadata().getString("koordinat"));
    }

    @Test
    public void findCoordinateTurnsAwayEmptyAndOutOfRangeValues() throws Exception {
        CollectHereScreen s = CollectHereScreen.open("here", "rbwgs84", true);
        s.menu(R.id.btnFindCoord);
        EditText lat = s.view(R.id.editX), lon = s.view(R.id.editY);
        MapView map = s.view(R.id.map_view);
        GeoCoordinates before = map.viewToGeoCoordinates(map.getCamera().getPrincipalPoint());

        // An empty latitude gives the XYFormat toast instead of a range check.
        lat.setText("");
        lon.setText("27.5");
        CollectHereScreen.tap(findButton(s));
        assertEquals(s.activity.getString(R.string.XYFormat), ShadowToast.getTextOfLatestToast());
        // Latitude 95 exceeds 90 and longitude -181 is below -180; each gives XYinterval.
        for (String[] offTheGlobe : new String[][]{{"95", "27.5"}, {"38.25", "-181"}}) {
            lat.setText(offTheGlobe[0]);
            lon.setText(offTheGlobe[1]);
            CollectHereScreen.tap(findButton(s));
            assertEquals(s.activity.getString(R.string.XYinterval), ShadowToast.getTextOfLatestToast());
        }
        // Rejected input keeps the form open and leaves the camera where it was.
        assertEquals(View.VISIBLE, s.view(R.id.frmFindCoords).getVisibility());
        assertEquals(before, map.viewToGeoCoordinates(map.getCamera().getPrincipalPoint()));
    }

    @Test
    public void zoomFullScreenAndThePopupMenuFollowTheLayout() throws Exception {
        CollectHereScreen s = CollectHereScreen.open("google", "rbwgs84", false);
        MapView map = s.view(R.id.map_view);
        double span = span(map);
        s.tap(R.id.btnZoomin);
        // One zoom-in halves the longitude span; two zoom-outs from there give twice the original
        // span.
        assertEquals(span / 2, span(map), span * 1e-6);
        s.tap(R.id.btnZoomout);
        s.tap(R.id.btnZoomout);
        assertEquals(span * 2, span(map), span * 1e-6);

        // Full screen gives the tab bar's and the coordinate panels' weight to the map, and back.
        int[] panels = {R.id.frmLayoutMap, R.id.lnrTabLayout, R.id.lnrInfos, R.id.lnrInfos2};
        // The normal weights add up to 5.65+0.6+0.7+0.35 = 7.3, the map's whole weight in full
        // screen, so the screen's total weight is unchanged.
        float[] normal = {5.65f, 0.6f, 0.7f, 0.35f}, full = {7.3f, 0, 0, 0};
        // Three passes check normal, full and normal again, with a toggle after each check; the
        // last toggle is left unchecked.
        for (float[] weights : new float[][]{normal, full, normal}) {
            for (int i = 0; i < panels.length; i++) {
                assertEquals(weights[i], ((LinearLayout.LayoutParams) s.view(panels[i]).getLayoutParams()).weight, 0);
            }
            s.tap(R.id.btnTamEkran);
        }

        // Without a subscription the device menu stacks list, save, share, layers, the two
        // exports and find; opening a KML and importing a shapefile are hidden.
        s.tap(R.id.btnPopUp);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View menu = popup.getContentView();
        // The layers entry's measured height serves as the row unit for the menu's stacking.
        int h = menu.findViewById(R.id.frmPopLayers).getHeight();
        assertTrue(h > 0);
        int[] stack = {R.id.frmPopList, R.id.frmSave, R.id.frmShare, R.id.frmPopLayers, R.id.frmExportKml, R.id.frmExportExcel, R.id.frmFindCoord};
        for (int i = 0; i < stack.length; i++) {
            FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) menu.findViewById(stack[i]).getLayoutParams();
            // Entry i sits i rows down; for example, find at index 6 has a top margin of 6h.
            assertEquals(h * i, p.topMargin);
            assertTrue(p.height >= h);
        }
        for (int hidden : new int[]{R.id.frmKml, R.id.frmImportShp}) {
            // Hidden entries are collapsed to height 0 rather than removed.
            assertEquals(0, menu.findViewById(hidden).getLayoutParams().height);
        }
    }

    /** Degrees of longitude across the map view. */
    private static double span(MapView map) {
        // Sampling at a quarter and three quarters of the width at mid height gives half the
        // view's span; the zoom checks compare ratios, so the factor cancels.
        double y = map.getHeight() / 2.0;
        return map.viewToGeoCoordinates(new Point2D(map.getWidth() * 0.75, y)).longitude
                - map.viewToGeoCoordinates(new Point2D(map.getWidth() * 0.25, y)).longitude;
    }

    /** Runs the drawer's slide frame by frame, as drawing the screen would. */
    private static void slide(DrawerLayout drawer) {
        // Sixty 16 ms frames advance the clock about 960 ms, and computeScroll steps the drawer's
        // animation on each frame.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        idle();
    }

    @Test
    public void backOpensAndClosesTheDrawerAndTheRewardPromptsSubscribeOffersTheWayBack() throws Exception {
        CollectHereScreen s = CollectHereScreen.open("here", "rbwgs84", false);
        DrawerLayout drawer = s.view(R.id.drawer_layout);
        // Back with the drawer closed opens it, and a second back closes it without finishing the
        // screen.
        s.activity.onBackPressed();
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        s.activity.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(s.activity.isFinishing());

        // Five saves made today already (on another device): the next one brings the prompt.
        FirebaseFirestore.getInstance().collection("users").document(s.email).update(
                "clickCount", 5, "updateTime", Calendar.getInstance().getTime());
        fix(41.001, 29.002);
        s.tap(R.id.buttonAdd);
        assertEquals(View.VISIBLE, s.view(R.id.lnrAskRewarded).getVisibility());

        // While signed in, subscribing asks backToMainScr2, and its positive button starts
        // SubsDatabase.
        s.tap(R.id.btnRewardSubscribe);
        assertEquals(s.activity.getString(R.string.backToMainScr2), message(dialog()));
        CollectHereScreen.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(SubsDatabase.class.getName(), shadowOf(s.activity).getNextStartedActivity().getComponent().getClassName());

        // Signed out meanwhile (on the profile screen): subscribing asks to go back to the main screen.
        FirebaseAuth.getInstance().signOut();
        s.tap(R.id.btnRewardSubscribe);
        assertEquals(s.activity.getString(R.string.backToMainScr), message(dialog()));
        CollectHereScreen.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(s.activity.isFinishing());
    }
}
