/*
 * Static steps shared by tests of the file, find-coordinate and measuring screens. They open a
 * screen signed out and unpaid with a chosen coordinate system, pick spinner items, answer a
 * document picker with a temporary file, and ask the HERE map view which map items lie at a
 * coordinate. Each step idles the main looper after acting, so posted work such as selection
 * callbacks and activity results has run before the test checks the screen.
 */
package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.Point2D;
import com.here.sdk.core.Rectangle2D;
import com.here.sdk.core.Size2D;
import com.here.sdk.mapview.MapPickResult;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Shared steps of the file, find-coordinate and measuring screen tests. */
final class ToolScreenTestHelper {

    /**
     * No instances; every member is static.
     */
    private ToolScreenTestHelper() {
    }

    /** Saves the system as systemSelection does, then opens the screen with the drawer's intent (unpaid). */
    static <T extends AppCompatActivity> T open(Class<T> screen, String defaultSystem, String systemTag) {
        // Signed out, so the screen runs without a Firebase user.
        FirebaseAuth.getInstance().signOut();
        // commit writes synchronously, so the system and tag are stored before the screen is built
        // below.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("defaultSystem", defaultSystem).putString("systemTag", systemTag).commit();
        // The extras describe an unpaid user: subscribed is false, and the expiry, product and
        // auto-renew values are empty strings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("subscribed", false).putExtra("expiryDate", "")
                .putExtra("purchaseSku", "").putExtra("autoRenewing", "");
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Chooses the item on the spinner, as a user does. */
    static void choose(Activity activity, int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Items are compared with equals, so the text must match the adapter's item exactly;
            // on a match the selection is set and its posted listener call is run.
            if (spinner.getItemAtPosition(i).equals(item)) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No item matched, so the test fails rather than going on with the old selection.
        throw new AssertionError(item + " is not listed");
    }

    /** Clicks the button and answers its document picker with a file holding the text (null: no file). */
    static void pick(Activity activity, int buttonId, String text) throws Exception {
        activity.findViewById(buttonId).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // A temporary file on disk gives the picker result a file URI the screen can open.
        File file = File.createTempFile("points", ".txt");
        if (text != null) {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } else {
            // With null text the file is removed, so the returned URI points to nothing and the
            // screen's handling of a missing file is exercised.
            file.delete();
        }
        // Delivers the picker's answer as RESULT_OK with the file's URI, as if the user had chosen
        // it.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The map items the screen's map view finds at the coordinates. */
    static MapPickResult pickAt(Activity activity, double lat, double lon) {
        MapView mapView = activity.findViewById(R.id.map_view);
        // The coordinate is turned into view pixels, and the pick below covers a 2 by 2 pixel
        // square centred on it, starting at (x-1, y-1).
        Point2D p = mapView.geoToViewCoordinates(new GeoCoordinates(lat, lon));
        AtomicReference<MapPickResult> result = new AtomicReference<>();
        // Only map items are asked for, and the callback stores its answer in the reference.
        mapView.pick(new MapScene.MapPickFilter(Collections.singletonList(MapScene.MapPickFilter.ContentType.MAP_ITEMS)),
                new Rectangle2D(new Point2D(p.x - 1, p.y - 1), new Size2D(2, 2)), result::set);
        shadowOf(Looper.getMainLooper()).idle();
        // Null if the callback has not run by the time the looper is idle.
        return result.get();
    }
}
