/*
 * Static steps shared by the coordinate tests. signIn and setPrefs prepare the account and the
 * default shared preferences, openCollectHere grants location and starts the collect screen from
 * the start screen's button, and fix pushes GPS locations through the shadow LocationManager.
 * Preferences must be written before Main2ActivityTest.startApp runs, which openCollectHere keeps
 * by calling setPrefs first. The fix timestamp is static, so it grows from call to call and this
 * class never resets it.
 */
package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the coordinate tests: a signed-in user, the collecting screen, GPS fixes. */
final class CoordTestHelper {

    /**
     * Base time of the simulated fixes; each fix adds 1000 ms before use, so the first fix carries
     * 1_001_000 and the next 1_002_000.
     */
    private static long fixTime = 1_000_000L;

    /**
     * Private constructor; the class is only a holder for static steps.
     */
    private CoordTestHelper() {
    }

    /**
     * Signs in under the "coords" account name, separate from the "db" and "compass" names the
     * other tests use.
     */
    static void signIn() {
        CloudWorkspace.account("coords");
    }

    /**
     * Takes alternating key and value strings, e.g. ("defaultMap", "google", "systemTag", "x")
     * writes two keys; an odd count throws ArrayIndexOutOfBoundsException when reading keyValues[i
     * + 1].
     */
    static void setPrefs(String... keyValues) {
        android.content.SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (int i = 0; i < keyValues.length; i += 2) {
            e.putString(keyValues[i], keyValues[i + 1]);
        }
        // commit writes synchronously, so the activity started right after reads the new values.
        e.commit();
    }

    /** The start screen's collect button, with location granted and the map and system tag saved. */
    static collectHere openCollectHere(String defaultMap, String systemTag) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the app starts, so the collect button opens
        // a screen rather than stopping for a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        setPrefs("defaultMap", defaultMap, "systemTag", systemTag);
        Main2Activity main = Main2ActivityTest.startApp();
        main.findViewById(R.id.imgBtnColect).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // A "google" default map leads to MapsActivity, a subtype of collectHere, and any other
        // value to collectHere itself; the assert checks the intent agrees.
        Class<? extends collectHere> screen = defaultMap.equals("google") ? MapsActivity.class : collectHere.class;
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from the recorded intent so the screen gets the same extras the start screen set.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A GPS fix, each one newer than the last so that GPSTracker takes it. */
    static void fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAltitude(850.44);
        location.setAccuracy(5);
        // Pre-increments the shared counter, so fixes are strictly increasing within and across
        // calls.
        location.setTime(fixTime += 1000);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(location);
        // Idling the main looper delivers the simulated location to listeners before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
