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

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapScheme;
import com.here.sdk.mapview.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CollectHereTest {

    @Before
    public void signOut() {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut();
    }

    /** The scheme the screen last asked the map to load (the map API has no getter for it). */
    private static MapScheme loadedScheme(collectHere activity) throws Exception {
        MapScene scene = ((MapView) activity.findViewById(R.id.map_view)).getMapScene();
        Field scheme = MapScene.class.getDeclaredField("scheme");
        scheme.setAccessible(true);
        return (MapScheme) scheme.get(scene);
    }

    @Test
    public void tabsSwitchTheMapTypeAndDrawerItemsOpenTheirScreens() throws Exception {
        CollectHereScreen s = CollectHereScreen.open("here", "rbwgs84", false);
        assertEquals(collectHere.class, s.activity.getClass());
        TabLayout tabs = s.view(R.id.mapTab);
        assertEquals(MapScheme.HYBRID_DAY, loadedScheme(s.activity));
        CollectHereScreen.tap(tabs.getTabAt(1).view);
        assertEquals(MapScheme.SATELLITE, loadedScheme(s.activity));
        CollectHereScreen.tap(tabs.getTabAt(0).view);
        assertEquals(MapScheme.NORMAL_DAY, loadedScheme(s.activity));
        CollectHereScreen.tap(tabs.getTabAt(2).view);
        assertEquals(MapScheme.HYBRID_DAY, loadedScheme(s.activity));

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
            nav.getMenu().performIdentifierAction(item.getKey(), 0);
            Intent started = shadowOf(s.activity).getNextStartedActivity();
            assertEquals(item.getValue().getName(), started.getComponent().getClassName());
            assertFalse(started.getBooleanExtra("subscribed", true));
        }
        // The cloud database and, while no country is chosen, the converter first explain why not.
        nav.getMenu().performIdentifierAction(R.id.drw_database, 0);
        assertEquals(s.activity.getString(R.string.subs_message), message(dialog()));
        CollectHereScreen.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(SubsDatabase.class.getName(), shadowOf(s.activity).getNextStartedActivity().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.drw_convert_coord, 0);
        assertEquals(s.activity.getString(R.string.changeSystem), message(dialog()));
        CollectHereScreen.tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(systemSelection.class.getName(), shadowOf(s.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void plusAddsThePositionAndCountsTheSaveInTheUsersDocument() throws Exception {
        CollectHereScreen s = CollectHereScreen.open("google", "rbwgs84", false);
        assertEquals(MapsActivity.class, s.activity.getClass());
        assertFalse(s.view(R.id.buttonAdd).isEnabled());
        assertTrue(s.userDoc().exists());

        fix(41.001, 29.002);
        s.tap(R.id.buttonAdd);
        assertEquals(1, s.rows().size());
        assertTrue(s.rows().get(0), s.rows().get(0).startsWith("1) Y:29.002000  X:41.001000  Z:"));
        assertEquals(s.activity.getString(R.string.pointAdded), ShadowToast.getTextOfLatestToast());
        assertEquals(Long.valueOf(1), s.userDoc().getLong("clickCount"));
        assertNotNull(s.userDoc().get("updateTime"));

        // The interstitial shows once its interval has passed since the last one.
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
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
        for (int i = 0; i < 5; i++) {
            s.tap(R.id.buttonAdd);
        }
        assertEquals(5, s.rows().size());
        assertEquals(View.INVISIBLE, s.view(R.id.lnrAskRewarded).getVisibility());

        s.tap(R.id.buttonAdd);
        assertEquals(5, s.rows().size());
        assertEquals(View.VISIBLE, s.view(R.id.lnrAskRewarded).getVisibility());
        assertEquals(Long.valueOf(5), s.userDoc().getLong("clickCount"));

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
            fix(41.0 + i / 1000.0, 29.0);
            s.tap(R.id.buttonAdd);
        }
        s.menu(R.id.btnCoordList);
        assertEquals(View.VISIBLE, s.view(R.id.tableandscroll).getVisibility());
        assertFalse(s.view(R.id.buttonAdd).isEnabled());
        assertEquals(View.INVISIBLE, s.view(R.id.btnSil).getVisibility());

        // Tapping the second row checks it; delete asks first, then renumbers what is left.
        android.widget.TableLayout table = s.view(R.id.tableLayout);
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
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(s.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals("text/plain", picker.intent.getType());
        android.net.Uri document = android.net.Uri.parse("content://com.android.externalstorage.documents/document/points.txt");
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        shadowOf(s.activity.getContentResolver()).registerOutputStream(document, file);
        shadowOf(s.activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new Intent().setData(document));
        String nl = System.getProperty("line.separator");
        String expected = "WGS 84  " + ((android.widget.TextView) s.view(R.id.txtDom)).getText() + nl
                + nl + s.rows().get(0) + nl + s.rows().get(1);
        assertEquals(expected, file.toString());
        assertEquals(s.activity.getString(R.string.fileSaved) + " points.txt", ShadowToast.getTextOfLatestToast());

        s.tap(R.id.buttonExitList);
        assertEquals(View.INVISIBLE, s.view(R.id.tableandscroll).getVisibility());
        assertTrue(s.view(R.id.buttonAdd).isEnabled());

        s.menu(R.id.btnShare);
        Intent share = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(expected, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
