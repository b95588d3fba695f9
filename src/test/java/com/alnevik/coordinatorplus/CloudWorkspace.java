package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.here.sdk.core.GeoCoordinates;
import com.here.sdk.core.GeoCoordinatesUpdate;
import com.here.sdk.core.Point2D;
import com.here.sdk.mapview.MapCameraAnimationFactory;
import com.here.sdk.mapview.MapScene;
import com.here.sdk.mapview.MapView;
import com.here.time.Duration;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared steps of the cloud-workspace tests of the collecting screen: accounts, tables written as
 * FsCreateTable writes them, features written as the screen writes them, the start of the screen
 * as the app starts it for a subscriber, and taps on the map.
 */
final class CloudWorkspace {

    // The GPS fix the device reports.
    static final double LAT = 41.0, LON = 29.0, ALT = 120.0;

    private static int accounts;

    private CloudWorkspace() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for a while, e.g. until a confirmed single tap or Glide's results come. */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Makes a new account, which also signs it in. The last one made is the one signed in. */
    static String account(String name) {
        String mail = name + (++accounts) + "." + System.nanoTime() + "@cloud.example";
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(mail, "secret123");
        idle();
        return mail;
    }

    static FirebaseFirestore db() {
        return FirebaseFirestore.getInstance();
    }

    static Map<String, Object> fields(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /**
     * A table as FsCreateTable makes it: the users/{owner}/userTables entry and the info document
     * whose columns hold the type placeholders ("xxStringxx", 90909090, true, a date).
     */
    static void table(String owner, String table, String featureType, Object... columns) {
        db().collection("users").document(owner).collection("userTables")
                .add(fields("tableName", table, "featureType", featureType));
        Map<String, Object> info = fields(columns);
        Date now = new Date();
        info.putAll(fields("featureType", featureType, "user_created", owner, "create_date", now,
                "user_updated", owner, "update_date", now, "photoPath", "none"));
        if (featureType.equals("Point")) {
            info.putAll(fields("zzzSlymnLong", 99.999999, "zzzSlymnLat", 99.999999,
                    "zzzSlymnX", 12345678.12, "zzzSlymnY", 12345678.12));
        } else {
            info.put("coords", fields("zzzSlymnLong0", 99.999999, "zzzSlymnLat0", 99.999999,
                    "zzzSlymnX0", 12345678.12, "zzzSlymnY0", 12345678.12));
        }
        db().collection("users").document(owner).collection(table).add(info);
    }

    /** The entry shareDb leaves with the user a table is shared with. */
    static void share(String owner, String table, String with, String authType) {
        db().collection("users").document(with).collection("authTaken")
                .add(fields("userName", owner, "tableName", table, "authType", authType));
    }

    /** A point feature with the fields the screen's save writes. */
    static String point(String owner, String table, double lat, double lon, Object... attributes) {
        Map<String, Object> doc = fields(attributes);
        doc.putAll(feature(owner, "Point"));
        doc.putAll(fields("zzzSlymnLat", lat, "zzzSlymnLong", lon, "zzzSlymnX", lon, "zzzSlymnY", lat,
                "zzzSlymnZ", 10.0, "hasPhoto", false));
        return db().collection("users").document(owner).collection(table).add(doc).getResult().getId();
    }

    /** A line or polygon feature with its vertices {lat, lon} in the coords map, as the screen writes it. */
    static String shape(String owner, String table, String featureType, double[][] vertices, Object... attributes) {
        Map<String, Object> coords = new HashMap<>();
        for (int i = 0; i < vertices.length; i++) {
            coords.putAll(fields("zzzSlymnLat" + i, vertices[i][0], "zzzSlymnLong" + i, vertices[i][1],
                    "zzzSlymnX" + i, vertices[i][1], "zzzSlymnY" + i, vertices[i][0]));
        }
        Map<String, Object> doc = fields(attributes);
        doc.putAll(feature(owner, featureType));
        doc.putAll(fields("coords", coords, "shapeLength", "1.0 km", "hasPhoto", false));
        return db().collection("users").document(owner).collection(table).add(doc).getResult().getId();
    }

    private static Map<String, Object> feature(String owner, String featureType) {
        Date now = new Date();
        return fields("featureType", featureType, "user_created", owner, "create_date", now,
                "user_updated", owner, "update_date", now, "WKID", 4326, "WKT", "WGS 84");
    }

    /** The features of a table, without its info document. */
    static List<DocumentSnapshot> features(String owner, String table) {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot d : DbTestHelper.docs(owner, table)) {
            Object lon = d.get("zzzSlymnLong");
            Object coords = d.get("coords");
            boolean info = Double.valueOf(99.999999).equals(lon)
                    || (coords instanceof Map && ((Map<?, ?>) coords).size() == 4
                    && Double.valueOf(99.999999).equals(((Map<?, ?>) coords).get("zzzSlymnLong0")));
            if (!info) result.add(d);
        }
        return result;
    }

    /**
     * Starts the screen as the app does for a subscriber who chose the cloud workspace
     * (systemSelection), with location and camera allowed and a GPS fix at hand.
     */
    static collectHere open(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("defaultWorkspace", "cloud").putString("systemTag", "rbwgs84").commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        // On a device the public Pictures folder lies in the external storage the FileProvider serves.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        forgetFileProviderRoots();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(0));
        collectHere activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        idle();
        shadowOf(lm).simulateLocation(fix(5000));
        idle();
        return activity;
    }

    /**
     * FileProvider keeps the roots it has read in a static cache for the run, while each test has
     * its own storage folders: drop them, so the provider reads this test's (and leaves none behind).
     */
    static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends collectHere> classOf(Intent intent) {
        try {
            return (Class<? extends collectHere>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Location fix(long later) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(LAT);
        location.setLongitude(LON);
        location.setAltitude(ALT);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis() + later);
        return location;
    }

    /** The row of a layer in the layers panel: its edit and visibility check boxes. */
    static CheckBox[] layerBoxes(collectHere a, String table) {
        TableRow row = layerRow(a, table);
        ViewGroup layout = (ViewGroup) row.getChildAt(0);
        return new CheckBox[] {(CheckBox) layout.getChildAt(1), (CheckBox) layout.getChildAt(2)};
    }

    static TableRow layerRow(collectHere a, String table) {
        for (int i = 0; i < a._layersTableLayout.getChildCount(); i++) {
            TableRow row = (TableRow) a._layersTableLayout.getChildAt(i);
            if (((TableAuth) row.getTag()).getTableName().equals(table)) return row;
        }
        return null;
    }

    /** The check box of a table in the list of tables not yet on the map. */
    static CheckBox chooserBox(collectHere a, String table) {
        TableLayout list = a.findViewById(R.id.allLayerListTL);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TableRow && ((TableRow) row).getChildAt(0) instanceof ViewGroup) {
                ViewGroup layout = (ViewGroup) ((TableRow) row).getChildAt(0);
                if (layout.getChildCount() == 2 && ((TextView) layout.getChildAt(1)).getText().toString().equals(table)) {
                    return (CheckBox) layout.getChildAt(0);
                }
            }
        }
        return null;
    }

    /** Ticks the layer's edit box and confirms the layers panel, which builds the new-feature form. */
    static void edit(collectHere a, String table) {
        layerBoxes(a, table)[0].performClick();
        a.findViewById(R.id.btnLayersOk).performClick();
        idle();
        okLatestDialog();
    }

    static void okLatestDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    /** The EditText of a form (new or existing feature) whose tag is the field name. */
    static EditText field(ViewGroup form, String key) {
        View view = form.findViewWithTag(key);
        return view instanceof EditText ? (EditText) view : null;
    }

    /** Popup menu, Save: the project dialog, given a name and confirmed. */
    static void saveProject(collectHere a, String name) {
        CollectHereScreen.menu(a, R.id.btnSave);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Plays the system's document picker: the screen asked (once) to create a document; a file is
     * chosen and given back, and the screen writes into it.
     */
    static File giveBackDocument(Activity a, int requestCode, String suffix) throws Exception {
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        assertEquals(requestCode, picker.requestCode);
        assertTrue(picker.intent.getStringExtra(Intent.EXTRA_TITLE).endsWith(suffix));
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        File file = File.createTempFile("export", suffix);
        Uri uri = Uri.fromFile(file);
        shadowOf(a.getContentResolver()).registerOutputStream(uri, new FileOutputStream(file));
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        return file;
    }

    /** The rows under the header row of a sheet, each as header text -> cell text. */
    static List<Map<String, String>> rows(Sheet sheet) {
        List<Map<String, String>> rows = new ArrayList<>();
        Row header = sheet.getRow(0);
        for (int r = 1; r <= sheet.getLastRowNum(); r++) {
            Map<String, String> row = new HashMap<>();
            for (int c = 0; c < header.getLastCellNum(); c++) {
                row.put(header.getCell(c).getStringCellValue(), sheet.getRow(r).getCell(c).getStringCellValue());
            }
            rows.add(row);
        }
        return rows;
    }

    /** The photo button, which the forms put in their last row. */
    static Button photoButton(ViewGroup form) {
        ViewGroup row = (ViewGroup) ((ViewGroup) form.getChildAt(form.getChildCount() - 1)).getChildAt(0);
        return (Button) row.getChildAt(1);
    }

    /**
     * Plays the camera: the screen asked for a capture into a file of its FileProvider; a picture of
     * the given size is written to that file and the camera answers RESULT_OK.
     */
    static void takePhoto(collectHere a, int width, int height) throws Exception {
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.alnevik.coordinatorplus.provider", output.getAuthority());
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        // The camera writes through the granted content URI into this file of the screen.
        try (OutputStream out = new FileOutputStream(a.sdImageMainDirectory)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        idle();
    }

    /** The photo kept in storage at the path has the given size. */
    static void assertPhoto(String path, int width, int height) {
        byte[] bytes = FirebaseStorage.getInstance().getReference().child(path).getBytes(Long.MAX_VALUE).getResult();
        Bitmap stored = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(width, stored.getWidth());
        assertEquals(height, stored.getHeight());
    }

    /** Moves the map so the crosshair (the map centre) is over the coordinates, as panning does. */
    static void panTo(collectHere a, double lat, double lon) {
        map(a).getCamera().startAnimation(MapCameraAnimationFactory.flyTo(
                new GeoCoordinatesUpdate(new GeoCoordinates(lat, lon)), 1, Duration.ofSeconds(0)));
        idle();
    }

    static MapView map(collectHere a) {
        return a.findViewById(R.id.map_view);
    }

    static GeoCoordinates centre(collectHere a) {
        return map(a).viewToGeoCoordinates(map(a).getCamera().getPrincipalPoint());
    }

    /** A finger tap on the map at the coordinates; the map confirms it as a single tap after the double-tap timeout. */
    static void tap(collectHere a, GeoCoordinates where) {
        Point2D p = map(a).geoToViewCoordinates(where);
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (float) p.x, (float) p.y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, (float) p.x, (float) p.y, 0);
        map(a).dispatchTouchEvent(down);
        map(a).dispatchTouchEvent(up);
        idleFor(500);
        idle();
    }

    /** The vertices a map polyline or polygon is drawn through. */
    @SuppressWarnings("unchecked")
    static List<GeoCoordinates> vertices(Object mapItem) {
        try {
            Field field = mapItem.getClass().getDeclaredField("geometry");
            field.setAccessible(true);
            Object geometry = field.get(mapItem);
            return (List<GeoCoordinates>) geometry.getClass().getField("vertices").get(geometry);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the map shows now: the stand-in keeps the items in its scene ("markers", "polylines", "polygons"). */
    @SuppressWarnings("unchecked")
    static <T> List<T> onMap(MapView mapView, String kind) {
        try {
            Field field = MapScene.class.getDeclaredField(kind);
            field.setAccessible(true);
            return new ArrayList<>((List<T>) field.get(mapView.getMapScene()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
