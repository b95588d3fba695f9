package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The collecting map screen as a user reaches it: signed in on the start screen, then its map button. */
final class CollectHereScreen {
    // Each fix is a minute newer than the last, so GPSTracker takes it as the better location.
    private static long fixTime = System.currentTimeMillis();

    final collectHere activity;
    final String email;

    private CollectHereScreen(collectHere activity, String email) {
        this.activity = activity;
        this.email = email;
    }

    /**
     * Grants location, signs a new user in, starts the app with a GPS fix at 41 N 29 E, taps the
     * start screen's map button and opens what it starts, closing the long-press hint.
     * subscribed puts the extra the app passes after a purchase.
     */
    static CollectHereScreen open(String defaultMap, String systemTag, boolean subscribed) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("defaultMap", defaultMap).putString("systemTag", systemTag).commit();
        String email = CloudWorkspace.account("collector");
        fix(41.0, 29.0);

        Main2Activity main = Main2ActivityTest.startApp();
        idle();
        main.findViewById(R.id.imgBtnColect).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (subscribed) {
            intent.putExtra("subscribed", true);
        }
        collectHere activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(collectHere.class), intent).setup().get();
        idle();
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(hint).getMessage().toString().equals(activity.getString(R.string.basiliTut)));
        hint.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return new CollectHereScreen(activity, email);
    }

    /** A GPS fix reported by the location service. */
    static void fix(double latitude, double longitude) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        fixTime += 61000;
        location.setTime(fixTime);
        shadowOf(lm).simulateLocation(location);
        idle();
    }

    /** A finger held on the map until the long press is taken, then lifted. */
    static void longPressMap(collectHere activity, float x, float y) {
        View map = activity.findViewById(R.id.map_view);
        long down = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        map.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /** A tap: only a shown, enabled view takes it. */
    void tap(int id) {
        tap(view(id));
    }

    static void tap(View v) {
        assertTrue("not shown or not enabled: " + v, v.isShown() && v.isEnabled());
        v.performClick();
        idle();
    }

    /** Opens the "..." menu and taps one of its entries. */
    void menu(int entryId) {
        menu(activity, entryId);
    }

    static void menu(collectHere activity, int entryId) {
        tap(activity.findViewById(R.id.btnPopUp));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(entryId));
    }

    /** The texts of the point list's rows. */
    List<String> rows() {
        TableLayout table = view(R.id.tableLayout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < table.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) ((TableRow) table.getChildAt(i)).getChildAt(0);
            texts.add(((TextView) row.getChildAt(1)).getText().toString());
        }
        return texts;
    }

    DocumentSnapshot userDoc() {
        return FirebaseFirestore.getInstance().collection("users").document(email).get().getResult();
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }
}
