/*
 * Drives the collecting screen end to end under Robolectric, with no real device or server. Each
 * test first seeds accounts, tables, features and shares through the static workspace helpers. It
 * then opens the activity for a subscriber and works it through clicks, dialog confirmations and
 * map taps. Last, it checks the stored documents, the objects drawn on the map and any exported
 * files. Order matters inside a test: a layer is made editable before "+" adds to it, confirmation
 * dialogs are accepted before stored data is read, and idle() lets queued work finish before
 * assertions on saves.
 */
package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.CloudWorkspace.*;
import static com.alnevik.coordinatorplus.DbTestHelper.docs;
import static com.alnevik.coordinatorplus.DbTestHelper.subscriber;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.here.sdk.core.GeoCoordinates;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The collecting screen in the cloud workspace, started as the app starts it for a subscriber:
 * layers, features and their forms, photos, projects, and the KML and Excel exports.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class CollectHereCloudTest {

    /**
     * Runs before every test, so each one starts with no signed-in user and sets up its own
     * accounts.
     */
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @After
    public void forgetStorageRoots() {
        forgetFileProviderRoots();
    }

    @Test
    public void layersOfOwnAndSharedTablesAreDrawnHiddenRemovedAddedAndMadeEditable() {
        String owner = account("owner");
        table(owner, "roads", "Line", "surface", "xxStringxx");
        shape(owner, "roads", "Line", new double[][] {{41.0, 29.0}, {41.01, 29.02}}, "surface", "asphalt");
        table(owner, "wells", "Point", "depth", 90909090);
        point(owner, "wells", 41.02, 29.03, "depth", 30.0);
        String me = account("me");
        table(me, "trees", "Point", "kind", "xxStringxx");
        point(me, "trees", 41.005, 29.005, "kind", "oak");
        table(me, "parcels", "Polygon", "owner", "xxStringxx");
        double[][] square = {{41.0, 29.0}, {41.0, 29.01}, {41.01, 29.01}, {41.01, 29.0}};
        shape(me, "parcels", "Polygon", square, "owner", "ann");
        // The last argument of share is the access level. "readNwrite" is the one the screen lets
        // the user edit, and "readOnly" is the one it refuses, as the assertions below check.
        share(owner, "roads", me, "readNwrite");
        share(owner, "wells", me, "readOnly");

        // MapsActivity is the screen the app opens for the default map choice.
        collectHere a = open(subscriber(MapsActivity.class));

        // Every table of mine and every table shared with me is opened and drawn.
        assertEquals(4, a._layersTableLayout.getChildCount());
        // Two markers are the tree and the well, the single polyline is the road, and the single
        // polygon is the parcel.
        assertEquals(2, onMap(map(a), "markers").size());
        assertEquals(1, onMap(map(a), "polylines").size());
        List<Object> polygons = onMap(map(a), "polygons");
        assertEquals(1, polygons.size());
        List<GeoCoordinates> ring = vertices(polygons.get(0));
        // The drawn ring is compared vertex by vertex with the seeded square, in the same order
        // and with no tolerance, so the coordinates pass through unchanged.
        for (int i = 0; i < square.length; i++) {
            assertEquals(square[i][0], ring.get(i).latitude, 0);
            assertEquals(square[i][1], ring.get(i).longitude, 0);
        }

        // A read-only shared table can't be chosen for editing; a read-and-write one can.
        assertFalse(layerBoxes(a, "wells")[0].isEnabled());
        // In layerBoxes, index 0 is the edit box and index 1 is the visibility box, as used
        // throughout these tests.
        assertTrue(layerBoxes(a, "roads")[0].isEnabled());

        // Hiding a layer takes its features off the map; showing puts them back.
        layerBoxes(a, "trees")[1].performClick();
        // With trees hidden, only the well's marker is left. Clicking the same box again restores
        // both markers.
        assertEquals(1, onMap(map(a), "markers").size());
        layerBoxes(a, "trees")[1].performClick();
        assertEquals(2, onMap(map(a), "markers").size());

        // A long press on a row removes the layer; it is offered again in the list of tables.
        layerRow(a, "parcels").performLongClick();
        // The removal happens only after the confirmation dialog is accepted. Until then the row
        // and the polygon stay.
        okLatestDialog();
        assertNull(layerRow(a, "parcels"));
        assertEquals(0, onMap(map(a), "polygons").size());
        // The add button shows the list of all tables. The removed parcels table must be offered
        // there again as a checkbox.
        a.findViewById(R.id.btnAddLayer).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.frmAllLayerList).getVisibility());
        CheckBox parcels = chooserBox(a, "parcels");
        assertNotNull(parcels);
        parcels.performClick();
        a.findViewById(R.id.btnChooseLayers).performClick();
        // Opening the chosen layer is asynchronous, so the looper is idled before its row and
        // polygon are checked.
        idle();
        assertNotNull(layerRow(a, "parcels"));
        assertEquals(1, onMap(map(a), "polygons").size());

        // Marking the shared line table editable builds the new-feature form from its info document.
        edit(a, "roads");
        // editedTableInfoRetrieved shows the table's info document was read. The form field
        // "surface" is built from that document, not from any feature.
        assertEquals("roads", a.tableEdited.getTableName());
        assertTrue(a.editedTableInfoRetrieved);
        assertNotNull(field(a._dataFormTLNew, "surface"));
        // Only one layer is edited at a time.
        edit(a, "trees");
        // Checking a second layer's edit box clears the first one's. The form is rebuilt, so the
        // old field "surface" disappears and the new field "kind" appears.
        assertFalse(layerBoxes(a, "roads")[0].isChecked());
        assertNotNull(field(a._dataFormTLNew, "kind"));
        assertNull(field(a._dataFormTLNew, "surface"));
    }

    @Test
    public void pointIsAddedAtTheGpsFixThenTappedEditedAndDeleted() {
        String me = account("me");
        // The table declares three fields, and "alive" starts as true. The form below fills only
        // "kind" and "height".
        table(me, "trees", "Point", "kind", "xxStringxx", "height", 90909090, "alive", true);
        collectHere a = open(subscriber(collectHere.class));
        edit(a, "trees");

        // The "+" button opens the form for a point at the GPS fix.
        a.findViewById(R.id.buttonAdd).performClick();
        assertEquals(View.VISIBLE, a._frmDataFormNew.getVisibility());
        field(a._dataFormTLNew, "kind").setText("oak");
        field(a._dataFormTLNew, "height").setText("12.5");
        a.findViewById(R.id.btnSaveDataNew).performClick();
        // Saving writes to the database asynchronously, so idle() runs before the toast and the
        // stored document are read.
        idle();
        assertEquals(a.getString(R.string.insertSuccess), ShadowToast.getTextOfLatestToast());
        List<DocumentSnapshot> saved = features(me, "trees");
        assertEquals(1, saved.size());
        DocumentSnapshot point = saved.get(0);
        assertEquals("oak", point.getString("kind"));
        // The text "12.5" typed into the form is stored as the number 12.5, not as a string.
        assertEquals(12.5, point.getDouble("height"), 0);
        // "alive" was never touched in the form, yet it is stored as true, which matches the value
        // given in the table definition.
        assertEquals(true, point.getBoolean("alive"));
        // The position comes from the GPS fix constants LAT, LON and ALT, not from the map centre,
        // because a point is placed where the device is.
        assertEquals(LAT, point.getDouble("zzzSlymnLat"), 0);
        assertEquals(LON, point.getDouble("zzzSlymnLong"), 0);
        assertEquals(ALT, point.getDouble("zzzSlymnZ"), 0);
        assertEquals("Point", point.getString("featureType"));
        assertEquals(me, point.getString("user_created"));
        assertEquals(false, point.getBoolean("hasPhoto"));
        // The layer's listener draws the new point.
        assertEquals(1, onMap(map(a), "markers").size());

        // A tap on it opens its form; the first press of Edit unlocks it, the second saves the change.
        tap(a, new GeoCoordinates(LAT, LON));
        assertEquals(View.VISIBLE, a._frmDataForm.getVisibility());
        assertEquals("oak", field(a._dataFormTL, "kind").getText().toString());
        assertTrue(a._btnSaveData.isEnabled());
        // This first press only unlocks the form. The text is changed after it, and the second
        // press saves, with a confirmation dialog.
        a._btnSaveData.performClick();
        field(a._dataFormTL, "kind").setText("pine");
        a._btnSaveData.performClick();
        okLatestDialog();
        assertEquals("pine", features(me, "trees").get(0).getString("kind"));
        // The untouched field "height" keeps its value after the update.
        assertEquals(12.5, features(me, "trees").get(0).getDouble("height"), 0);

        // Delete, after confirmation, removes the document and the marker.
        tap(a, new GeoCoordinates(LAT, LON));
        // The feature is tapped again so its form is reopened before Delete is pressed.
        a._btnDeleteData.performClick();
        okLatestDialog();
        assertEquals(0, features(me, "trees").size());
        assertEquals(0, onMap(map(a), "markers").size());
    }

    @Test
    public void lineAndPolygonAreDrawnWithTheCrosshairWithTheVertexCountHints() {
        String me = account("me");
        table(me, "roads", "Line", "surface", "xxStringxx");
        table(me, "parcels", "Polygon", "owner", "xxStringxx");
        collectHere a = open(subscriber(collectHere.class));

        // Line: "+" starts drawing (after its hint), the crosshair button takes the map centre.
        edit(a, "roads");
        // For a line, "+" first shows a hint dialog and then the crosshair button appears. Each
        // press of the crosshair adds the current map centre as a vertex.
        a.findViewById(R.id.buttonAdd).performClick();
        okLatestDialog();
        assertEquals(View.VISIBLE, a._btnTarget.getVisibility());
        panTo(a, 41.0, 29.0);
        a._btnTarget.performClick();
        // With one vertex, "+" refuses with a toast and leaves the form hidden. A line needs at
        // least two vertices.
        a.findViewById(R.id.buttonAdd).performClick();
        assertEquals(a.getString(R.string.enaz2nkt), ShadowToast.getTextOfLatestToast());
        assertTrue(a._frmDataFormNew.getVisibility() != View.VISIBLE);
        panTo(a, 41.01, 29.0);
        a._btnTarget.performClick();
        a.findViewById(R.id.buttonAdd).performClick();
        assertEquals(View.VISIBLE, a._frmDataFormNew.getVisibility());
        field(a._dataFormTLNew, "surface").setText("gravel");
        a.findViewById(R.id.btnSaveDataNew).performClick();
        idle();
        // The line's length is rounded to two decimals in km: 0.01 degree of latitude is about
        // 1.112 km, which gives "1.11 km".
        DocumentSnapshot line = features(me, "roads").get(0);
        assertEquals("gravel", line.getString("surface"));
        assertEquals("Line", line.getString("featureType"));
        Map<String, Object> coords = (Map<String, Object>) line.get("coords");
        // The coords map holds four entries per vertex, keyed with the vertex index as a suffix.
        // Two vertices give 8 entries.
        assertEquals(8, coords.size());
        assertEquals(41.0, (Double) coords.get("zzzSlymnLat0"), 1e-9);
        assertEquals(41.01, (Double) coords.get("zzzSlymnLat1"), 1e-9);
        assertEquals(29.0, (Double) coords.get("zzzSlymnLong1"), 1e-9);
        // 0.01 degree of latitude is about 1.11 km.
        assertEquals("1.11 km", line.getString("shapeLength"));
        List<Object> lines = onMap(map(a), "polylines");
        assertEquals(1, lines.size());
        // The second drawn vertex must be the second crosshair position, which checks that
        // vertices keep their order.
        assertEquals(41.01, vertices(lines.get(0)).get(1).latitude, 1e-9);

        // Polygon: at least three vertices, else the hint dialog.
        edit(a, "parcels");
        a.findViewById(R.id.buttonAdd).performClick();
        okLatestDialog();
        double[][] corners = {{41.0, 29.0}, {41.0, 29.01}, {41.01, 29.01}};
        // Only two of the three corners are taken here, so the next press of "+" hits the
        // polygon's minimum of three vertices.
        for (int i = 0; i < 2; i++) {
            panTo(a, corners[i][0], corners[i][1]);
            a._btnTarget.performClick();
        }
        a.findViewById(R.id.buttonAdd).performClick();
        assertEquals(a.getString(R.string.moreVertices),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        okLatestDialog();
        panTo(a, corners[2][0], corners[2][1]);
        a._btnTarget.performClick();
        a.findViewById(R.id.buttonAdd).performClick();
        assertEquals(View.VISIBLE, a._frmDataFormNew.getVisibility());
        field(a._dataFormTLNew, "owner").setText("ann");
        a.findViewById(R.id.btnSaveDataNew).performClick();
        idle();
        DocumentSnapshot polygon = features(me, "parcels").get(0);
        assertEquals("Polygon", polygon.getString("featureType"));
        // Three vertices at four entries each give the 12 entries in coords.
        assertEquals(12, ((Map<String, Object>) polygon.get("coords")).size());
        // Half of 1112 m by 839 m.
        String area = polygon.getString("shapeArea");
        assertTrue(area.endsWith(" m²"));
        // The last three characters " m²" are cut off before parsing. The expected area is 0.5 ×
        // 1112 m × 839 m ≈ 466,500 m², where 839 m is 0.01 degree of longitude at latitude 41
        // (1112 × cos 41°). The tolerance of 2000 m² allows for rounding.
        assertEquals(466600, Double.parseDouble(area.substring(0, area.length() - 3)), 2000);
        List<Object> polygons = onMap(map(a), "polygons");
        assertEquals(1, polygons.size());
        List<GeoCoordinates> ring = vertices(polygons.get(0));
        // The drawn ring has four vertices for three corners. Only the first three are compared
        // with the corners.
        assertEquals(4, ring.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(corners[i][0], ring.get(i).latitude, 1e-9);
            assertEquals(corners[i][1], ring.get(i).longitude, 1e-9);
        }
    }

    @Test
    public void readOnlySharedTableRefusesEdits() {
        String owner = account("owner");
        table(owner, "wells", "Point", "depth", 90909090);
        point(owner, "wells", LAT, LON, "depth", 30.0);
        String me = account("me");
        share(owner, "wells", me, "readOnly");
        collectHere a = open(subscriber(collectHere.class));

        // The layer is drawn, but its edit box stays off.
        assertFalse(layerBoxes(a, "wells")[0].isEnabled());
        assertEquals(1, onMap(map(a), "markers").size());

        // Its feature opens read-only: no save, no delete, no photo.
        tap(a, new GeoCoordinates(LAT, LON));
        assertEquals(View.VISIBLE, a._frmDataForm.getVisibility());
        // The stored value 30.0 is shown as "30". The field itself is disabled.
        assertEquals("30", field(a._dataFormTL, "depth").getText().toString());
        assertFalse(field(a._dataFormTL, "depth").isEnabled());
        assertFalse(a._btnSaveData.isEnabled());
        assertFalse(a._btnDeleteData.isEnabled());
        a.findViewById(R.id.btnPhotoRefresh).performClick();
        assertEquals(a.getString(R.string.makeEditable), ShadowToast.getTextOfLatestToast());
        // Pressing the photo button here only shows the toast: no camera activity is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void photoIsTakenUploadedShownReplacedAndDeleted() throws Exception {
        String me = account("me");
        table(me, "trees", "Point", "kind", "xxStringxx");
        collectHere a = open(subscriber(collectHere.class));
        edit(a, "trees");
        a.findViewById(R.id.buttonAdd).performClick();

        // The form's photo button starts the camera, which writes into the app's file.
        photoButton(a._dataFormTLNew).performClick();
        // The camera result is a 400 × 300 image. The toast tells the user the photo is held until
        // Save.
        takePhoto(a, 400, 300);
        assertEquals(a.getString(R.string.pressSave), ShadowToast.getTextOfLatestToast());
        field(a._dataFormTLNew, "kind").setText("oak");
        a.findViewById(R.id.btnSaveDataNew).performClick();
        idle();
        DocumentSnapshot point = features(me, "trees").get(0);
        // The photo path is built from the account, the table, the feature's document id and a
        // counter that starts at 1.
        String firstPath = me + "/trees/" + point.getId() + "/1";
        assertEquals(true, point.getBoolean("hasPhoto"));
        assertEquals(firstPath, point.getString("photoPath"));
        // Scaled to 1000 px on the long side, keeping its proportions.
        assertPhoto(firstPath, 1000, 750);

        // The feature's form shows the photo, loaded by Glide from its storage reference.
        tap(a, new GeoCoordinates(LAT, LON));
        Button show = photoButton(a._dataFormTL);
        assertEquals(a.getString(R.string.showPhoto), show.getText().toString());
        show.performClick();
        ImageView photo = a.findViewById(R.id.imgPhoto);
        // Glide loads the photo off the main thread. Each round sleeps in real time and then
        // advances the main looper, so its callback can post. The loop gives up after 500 rounds,
        // about ten seconds.
        for (int i = 0; i < 500 && photo.getDrawable() == null; i++) {
            Thread.sleep(20);
            idleFor(20);
        }
        assertNotNull(photo.getDrawable());
        assertEquals(View.VISIBLE, a.findViewById(R.id.frmPhoto).getVisibility());

        // Reload takes a new photo; Update replaces the stored one.
        a.findViewById(R.id.btnPhotoRefresh).performClick();
        takePhoto(a, 300, 400);
        // The second camera result is 300 × 400, portrait. The toast now asks for Update, because
        // the feature already exists.
        assertEquals(a.getString(R.string.pressUpdate), ShadowToast.getTextOfLatestToast());
        a._btnSaveData.performClick();
        okLatestDialog();
        String secondPath = me + "/trees/" + point.getId() + "/2";
        // The counter in the path moves to 2, and reading the old path from storage fails, so the
        // first photo was removed rather than kept.
        assertEquals(secondPath, features(me, "trees").get(0).getString("photoPath"));
        assertFalse(FirebaseStorage.getInstance().getReference().child(firstPath).getBytes(Long.MAX_VALUE).isSuccessful());
        // 300 × 400 scaled so that its long side is 1000 px gives 750 × 1000.
        assertPhoto(secondPath, 750, 1000);

        // Delete removes it from storage and marks the feature as without photo.
        tap(a, new GeoCoordinates(LAT, LON));
        photoButton(a._dataFormTL).performClick();
        // The photo is shown first so its frame, which holds the delete button, is visible.
        idle();
        a.findViewById(R.id.btnPhotoDelete).performClick();
        okLatestDialog();
        assertEquals(a.getString(R.string.photoDeleted), ShadowToast.getTextOfLatestToast());
        assertFalse(features(me, "trees").get(0).getBoolean("hasPhoto"));
        assertFalse(FirebaseStorage.getInstance().getReference().child(secondPath).getBytes(Long.MAX_VALUE).isSuccessful());
    }

    @Test
    public void projectSavesTheOpenLayersAndCentreAndOpensThemAgain() {
        String owner = account("owner");
        table(owner, "roads", "Line", "surface", "xxStringxx");
        shape(owner, "roads", "Line", new double[][] {{41.0, 29.0}, {41.01, 29.02}}, "surface", "asphalt");
        String me = account("me");
        table(me, "trees", "Point", "kind", "xxStringxx");
        point(me, "trees", 41.005, 29.005, "kind", "oak");
        table(me, "wells", "Point", "depth", 90909090);
        share(owner, "roads", me, "readNwrite");
        collectHere a = open(subscriber(collectHere.class));
        // Only roads and trees stay open; trees is the edited layer.
        layerRow(a, "wells").performLongClick();
        okLatestDialog();
        edit(a, "trees");
        // A centre west of Greenwich: "-3.7038-40.4168".
        panTo(a, 40.4168, -3.7038);

        // A name of under three letters is refused.
        saveProject(a, "ab");
        // "ab" has two letters and is refused by toast, and no project document is written.
        assertEquals(a.getString(R.string.nameLength), ShadowToast.getTextOfLatestToast());
        assertEquals(0, docs(me, "projects").size());

        saveProject(a, "survey");
        assertEquals(a.getString(R.string.projectSaved), ShadowToast.getTextOfLatestToast());
        DocumentSnapshot project = db().collection("users").document(me).collection("projects")
                .document("survey").get().getResult();
        // table_count is 2 for roads and trees. The layers are stored as project_table0 and
        // project_table1 in an order the test does not rely on, so it checks membership only.
        assertEquals(2L, (long) project.getLong("table_count"));
        List<String> tables = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Map<String, Object> t = (Map<String, Object>) project.get("project_table" + i);
            tables.add(t.get("tableName") + " " + t.get("userName") + " " + t.get("authType") + " " + t.get("featureType"));
        }
        // The shared table keeps the owner's name as userName and its access level, so reopening
        // reads it from the owner's account.
        assertTrue(tables.contains("roads " + owner + " readNwrite Line"));
        assertTrue(tables.contains("trees " + me + " readNwrite Point"));
        assertEquals("trees", project.getString("editableLayerName"));
        assertEquals(me, project.getString("editableLayerUserName"));
        assertNotNull(project.getDouble("zoomLevel"));
        assertNotNull(project.get("write_time"));

        // Saving again under a name in use asks before overwriting.
        saveProject(a, "survey");
        // The second save under the same name stops at the overwrite question. Accepting it still
        // leaves a single project document.
        assertEquals(a.getString(R.string.overwrite),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        okLatestDialog();
        assertEquals(1, docs(me, "projects").size());

        // The projects screen opens it with these extras: its layers, the edited one, the centre.
        ArrayList<TableAuth> layers = new ArrayList<>();
        // The extras are rebuilt the way the projects screen would pass them, from the stored
        // project_tableN maps, as TableAuth objects.
        for (int i = 0; i < 2; i++) {
            Map<String, Object> t = (Map<String, Object>) project.get("project_table" + i);
            TableAuth ta = new TableAuth();
            ta.setUserName((String) t.get("userName"));
            ta.setTableName((String) t.get("tableName"));
            ta.setAuthType((String) t.get("authType"));
            layers.add(ta);
        }
        collectHere b = open(subscriber(collectHere.class)
                .putExtra("project", layers)
                .putExtra("zoomLevel", project.getDouble("zoomLevel"))
                .putExtra("mapCenter", project.getString("mapCenter"))
                .putExtra("project_name", "survey")
                .putExtra("editableLayerName", project.getString("editableLayerName"))
                .putExtra("editableLayerUserName", project.getString("editableLayerUserName")));
        // Opening a project shows a dialog first, which must be accepted before the layers are
        // checked.
        okLatestDialog();
        assertEquals(2, b._layersTableLayout.getChildCount());
        assertNull(layerRow(b, "wells"));
        // One marker for the tree and one polyline for the road. The removed wells layer is not
        // reopened.
        assertEquals(1, onMap(map(b), "markers").size());
        assertEquals(1, onMap(map(b), "polylines").size());
        assertTrue(layerBoxes(b, "trees")[0].isChecked());
        assertEquals("trees", b.tableEdited.getTableName());
        assertNotNull(field(b._dataFormTLNew, "kind"));
        // The map centre is restored from the mapCenter string with a negative longitude, which
        // checks that the minus sign survives parsing.
        assertEquals(40.4168, centre(b).latitude, 1e-6);
        assertEquals(-3.7038, centre(b).longitude, 1e-6);
    }

    @Test
    public void kmlAndExcelExportsWriteTheLayersFeaturesThroughTheDocumentPicker() throws Exception {
        String me = account("me");
        table(me, "trees", "Point", "kind", "xxStringxx");
        point(me, "trees", 41.005, 29.005, "kind", "oak");
        point(me, "trees", 41.006, 29.007, "kind", "elm");
        table(me, "roads", "Line", "surface", "xxStringxx");
        shape(me, "roads", "Line", new double[][] {{41.0, 29.0}, {41.01, 29.02}, {41.02, 29.01}}, "surface", "asphalt");
        table(me, "parcels", "Polygon", "owner", "xxStringxx");
        shape(me, "parcels", "Polygon", new double[][] {{41.0, 29.0}, {41.0, 29.01}, {41.01, 29.01}, {41.01, 29.0}}, "owner", "ann");
        collectHere a = open(subscriber(collectHere.class));

        // KML: one Placemark per feature, lon,lat in vertex order, attributes in the description.
        CollectHereScreen.menu(a, R.id.btnExportKml);
        // giveBackDocument answers the document picker for the given request code and returns the
        // written file with the given extension.
        File kml = giveBackDocument(a, 11111, ".kml");
        org.w3c.dom.Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(kml);
        NodeList placemarks = doc.getElementsByTagName("Placemark");
        // Four placemarks: two trees, one road and one parcel, each named after its layer and
        // keyed here by its coordinates text.
        assertEquals(4, placemarks.getLength());
        Map<String, String> coordinates = new HashMap<>();
        Map<String, String> descriptions = new HashMap<>();
        for (int i = 0; i < placemarks.getLength(); i++) {
            Element placemark = (Element) placemarks.item(i);
            String c = placemark.getElementsByTagName("coordinates").item(0).getTextContent().trim();
            coordinates.put(c, placemark.getElementsByTagName("name").item(0).getTextContent());
            descriptions.put(c, placemark.getElementsByTagName("description").item(0).getTextContent());
        }
        // A point's coordinates are written as lon,lat,0.
        assertEquals("trees", coordinates.get("29.005,41.005,0"));
        assertTrue(descriptions.get("29.005,41.005,0").contains("<td>kind</td>\n<td>oak</td>"));
        assertEquals("trees", coordinates.get("29.007,41.006,0"));
        assertTrue(descriptions.get("29.007,41.006,0").contains("<td>elm</td>"));
        // Line vertices are written one per text line as lon,lat, with no altitude, in drawing
        // order.
        String road = "29.0,41.0\n29.02,41.01\n29.01,41.02";
        assertEquals("roads", coordinates.get(road));
        assertTrue(descriptions.get(road).contains("<td>asphalt</td>"));
        // The polygon's four corners are followed by the first corner again, which closes the
        // ring, so five entries are written.
        String parcel = "29.0,41.0\n29.01,41.0\n29.01,41.01\n29.0,41.01\n29.0,41.0";
        assertEquals("parcels", coordinates.get(parcel));
        assertTrue(descriptions.get(parcel).contains("<td>ann</td>"));

        // Excel: a sheet per layer, the fields as columns, a row per feature.
        CollectHereScreen.menu(a, R.id.btnExportExcel);
        File xlsx = giveBackDocument(a, 22222, ".xlsx");
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(xlsx))) {
            // One sheet per layer gives 3 sheets, named after the tables.
            assertEquals(3, book.getNumberOfSheets());
            List<Map<String, String>> trees = rows(book.getSheet("trees"));
            assertEquals(2, trees.size());
            // The two tree rows are not assumed to be in any order, so the oak row is picked by
            // its "kind" value.
            Map<String, String> oak = trees.get(0).get("kind").equals("oak") ? trees.get(0) : trees.get(1);
            assertEquals("41.005", oak.get(a.getString(R.string.Latitude2)));
            assertEquals("29.005", oak.get(a.getString(R.string.Longitude2)));
            assertEquals("Point", oak.get(a.getString(R.string.featureType2)));
            List<Map<String, String>> roads = rows(book.getSheet("roads"));
            assertEquals(1, roads.size());
            assertEquals("asphalt", roads.get(0).get("surface"));
            // In Excel each vertex is written as "lon,lat; ", so there is a trailing separator.
            assertEquals("29.0,41.0; 29.02,41.01; 29.01,41.02; ", roads.get(0).get(a.getString(R.string.coordinates)));
            List<Map<String, String>> parcels = rows(book.getSheet("parcels"));
            // For the polygon, unlike KML, the first corner is not repeated: four corners give
            // four entries.
            assertEquals("29.0,41.0; 29.01,41.0; 29.01,41.01; 29.0,41.01; ", parcels.get(0).get(a.getString(R.string.coordinates)));
        }
    }

    @Test
    public void photoIsAddedToAnExistingLineFromItsEditForm() throws Exception {
        String me = account("me");
        table(me, "roads", "Line", "surface", "xxStringxx");
        // shape returns the new feature's document id, which the photo path below is built from.
        String id = shape(me, "roads", "Line", new double[][] {{41.0, 29.0}, {41.01, 29.0}}, "surface", "asphalt");
        collectHere a = open(subscriber(collectHere.class));
        edit(a, "roads");

        // Tap on the line; Edit unlocks the form and its photo button, which starts the camera once.
        tap(a, new GeoCoordinates(41.005, 29.0));
        assertEquals(View.VISIBLE, a._frmDataForm.getVisibility());
        // Before Edit is pressed, the form's photo button is disabled.
        assertFalse(photoButton(a._dataFormTL).isEnabled());
        a._btnSaveData.performClick();
        photoButton(a._dataFormTL).performClick();
        takePhoto(a, 300, 400);
        // This second press of the Edit/Save button writes the change, with the photo, after
        // confirmation.
        a._btnSaveData.performClick();
        okLatestDialog();
        DocumentSnapshot line = features(me, "roads").get(0);
        assertEquals(true, line.getBoolean("hasPhoto"));
        assertEquals(me + "/roads/" + id + "/1", line.getString("photoPath"));
        // The 300 × 400 camera image is scaled so that its long side is 1000 px, which gives 750 ×
        // 1000 and a path counter of 1.
        assertPhoto(me + "/roads/" + id + "/1", 750, 1000);
    }
}
