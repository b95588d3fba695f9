/*
 * Tests the projects screen, which lists saved cloud projects and opens one on the map.
 * saveProject writes a project document; because the list updates live, a later save appears
 * without reopening the screen. Clicking a card while the device workspace is the default asks to
 * switch. Confirming stores "cloud" and starts MapsActivity with the project's extras, which the
 * test checks and then opens through CloudWorkspace.open.
 */
package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.DbTestHelper.subscriber;
import static com.alnevik.coordinatorplus.SharingHelper.idle;
import static com.alnevik.coordinatorplus.SharingHelper.newUser;
import static com.alnevik.coordinatorplus.SharingHelper.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

    // Signed out before each test, and after it for the tests that follow (the stand-ins keep their state).
    @Before
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** A project as collectHere saves it: its layers, editable layer, zoom and centre. */
    private static void saveProject(String me, String name, long secondsAgo, Map<String, Object> layer) {
        // One layer under project_table0 with table_count 1; the editable layer's name and user
        // are copied from that layer map.
        Map<String, Object> project = new HashMap<>();
        project.put("project_table0", layer);
        project.put("table_count", 1);
        project.put("editableLayerName", layer.get("tableName"));
        project.put("editableLayerUserName", layer.get("userName"));
        project.put("zoomLevel", 14.0);
        // The centre string is checked later to reach the map intent unchanged.
        project.put("mapCenter", "32.85-39.92");
        // write_time is moved secondsAgo into the past, so 60 and 0 order the cards with the newer
        // one first.
        project.put("write_time", new Date(System.currentTimeMillis() - secondsAgo * 1000));
        FirebaseFirestore.getInstance().collection("users").document(me).collection("projects").document(name).set(project);
    }

    @Test
    public void listsProjectsLiveAndOpensOneOnTheMap() {
        String me = newUser("me");
        Map<String, Object> layer = record(me, "parcels", "readNwrite");
        layer.put("featureType", "polygon");
        saveProject(me, "survey one", 60, layer);
        // The layer's table must exist for the map screen to load the layer at the end.
        CloudWorkspace.table(me, "parcels", "Polygon", "owner", "xxStringxx"); // the layer's table
        projects screen = Robolectric.buildActivity(projects.class, subscriber(projects.class)).setup().get();
        idle();
        LinearLayout cards = screen.findViewById(R.id.lnrAllProjects);
        assertEquals(1, cards.getChildCount());
        // The saved-project text is hidden once a project is listed.
        assertEquals(View.GONE, screen.findViewById(R.id.txtSavedProject).getVisibility());

        // a project saved meanwhile shows up at once, newest first
        saveProject(me, "survey two", 0, layer);
        idle();
        assertEquals(2, cards.getChildCount());
        // Each card's tag is its project name, so "survey two" at index 0 shows newest first.
        assertEquals("survey two", cards.getChildAt(0).getTag());

        // in the device workspace the card asks to switch to the cloud first
        cards.getChildAt(1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the dialog stores "cloud" as the defaultWorkspace preference.
        assertEquals("cloud", PreferenceManager.getDefaultSharedPreferences(screen).getString("defaultWorkspace", ""));
        Intent map = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra("subscribed", false));
        assertEquals("survey one", map.getStringExtra("project_name"));
        assertEquals(14.0, map.getDoubleExtra("zoomLevel", 0), 0);
        assertEquals("32.85-39.92", map.getStringExtra("mapCenter"));
        assertEquals("parcels", map.getStringExtra("editableLayerName"));
        assertEquals(me, map.getStringExtra("editableLayerUserName"));
        // The layers travel as a serializable ArrayList of TableAuth, one per layer.
        ArrayList<?> layers = (ArrayList<?>) map.getSerializableExtra("project");
        assertEquals(1, layers.size());
        TableAuth ta = (TableAuth) layers.get(0);
        assertEquals(me, ta.getUserName());
        assertEquals("parcels", ta.getTableName());
        assertEquals("readNwrite", ta.getAuthType());

        // the map screen opens with that intent: the project's layer, the edited one
        collectHere opened = CloudWorkspace.open(map);
        assertNotNull(CloudWorkspace.layerRow(opened, "parcels"));
        // The project's editable layer becomes tableEdited on the opened map screen.
        assertEquals("parcels", opened.tableEdited.getTableName());
    }
}
