/*
 * Tests modifyTable, the screen that deletes fields of a user's cloud table or converts them to
 * text. Tests sign in through DbTestHelper, build a table and its documents, and open the screen
 * with the table name. They then drive the field rows and confirm dialogs. After each step idle()
 * runs the pending work, and only then are toasts and the documents read back with docs checked.
 */
package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.DbTestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ModifyTableTest {

    @Before
    public void signOut() {
        // Signs out before every test, so a test that never calls signIn starts signed out.
        FirebaseAuth.getInstance().signOut();
    }

    /** modifyTable as cloudDatabase's edit button opens it. */
    private static modifyTable open(String table) {
        // subscriber gives the base intent, and the tableName extra selects the table to load.
        modifyTable screen = Robolectric.buildActivity(modifyTable.class,
                subscriber(modifyTable.class).putExtra("tableName", table)).setup().get();
        // Runs pending work so that the field rows are loaded before the screen is returned.
        idle();
        return screen;
    }

    /** Field rows by name: label, type spinner, trash button. */
    private static Map<String, LinearLayout> rows(modifyTable screen) {
        TableLayout tl = screen.findViewById(R.id.tlModify);
        Map<String, LinearLayout> rows = new LinkedHashMap<>();
        // Rows sit at even child indices, and each following child is skipped. The LinkedHashMap
        // keeps screen order, keyed by the label text.
        for (int i = 0; i < tl.getChildCount(); i += 2) {
            LinearLayout row = (LinearLayout) ((TableRow) tl.getChildAt(i)).getChildAt(0);
            rows.put(((TextView) row.getChildAt(0)).getText().toString(), row);
        }
        return rows;
    }

    private static void confirm() {
        // Presses the positive button of the newest dialog, then idles so that the confirmed
        // writes finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void deletesAFieldAndConvertsColumnsToText() {
        String me = signIn();
        // The table is created through FsCreateTable with four columns; addColumn's third argument
        // is the type index.
        FsCreateTable create = FsCreateTableTest.open("trees", "Point");
        FsCreateTableTest.addColumn(create, "height", 1);
        FsCreateTableTest.addColumn(create, "species", 0);
        FsCreateTableTest.addColumn(create, "healthy", 2);
        FsCreateTableTest.addColumn(create, "planted", 3);
        create.findViewById(R.id.btnCreate).performClick();
        idle();
        Map<String, Object> tree = new HashMap<>();
        tree.put("height", 12.5);
        tree.put("species", "oak");
        tree.put("healthy", false);
        tree.put("planted", new Date(1700000000000L));
        // One point is added; the table later holds two documents, the point and one the creation
        // wrote.
        CloudDatabaseTest.addPoint(me, "trees", tree);

        modifyTable screen = open("trees");
        Map<String, LinearLayout> rows = rows(screen);
        // The rows come in alphabetical order (healthy, height, planted, species), not in the
        // order the columns were added.
        assertEquals(List.of("healthy", "height", "planted", "species"), List.copyOf(rows.keySet()));

        // Child 2 is the trash button; after confirming, species must be gone from every document.
        rows.get("species").getChildAt(2).performClick();
        confirm();
        assertEquals(screen.getString(R.string.deletingMessage) + " species", ShadowToast.getTextOfLatestToast());
        for (DocumentSnapshot doc : docs(me, "trees")) assertFalse(doc.getData().containsKey("species"));

        screen.findViewById(R.id.btnModifyTable).performClick();
        // With no spinner changed, the modify button only reports columnNoChange.
        assertEquals(screen.getString(R.string.columnNoChange), ShadowToast.getTextOfLatestToast());

        // Position 1 in each type spinner is the choice these tests expect to convert a field to
        // text.
        for (String field : new String[] {"height", "healthy", "planted"}) {
            ((Spinner) rows.get(field).getChildAt(1)).setSelection(1);
        }
        idle();
        screen.findViewById(R.id.btnModifyTable).performClick();
        confirm();
        assertEquals(screen.getString(R.string.tableModified) + " trees", ShadowToast.getTextOfLatestToast());

        List<DocumentSnapshot> docs = docs(me, "trees");
        assertEquals(2, docs.size());
        for (DocumentSnapshot doc : docs) {
            // The document whose zzzSlymnLong is 99.999999 must hold "90909090" and "true"; the
            // point holds its own values as text.
            boolean placeholder = doc.getDouble("zzzSlymnLong") == 99.999999;
            assertEquals(placeholder ? "90909090" : "12.5", doc.get("height"));
            assertEquals(placeholder ? "true" : "false", doc.get("healthy"));
            assertTrue(doc.get("planted") instanceof String);
        }
        DocumentSnapshot point = docs.get(0).getDouble("zzzSlymnLong") == 99.999999 ? docs.get(1) : docs.get(0);
        // The date becomes text as dd/MM/yyyy, formatted here in the same default time zone.
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(1700000000000L)), point.get("planted"));
    }

    @Test
    public void convertingToTextKeepsTextAndMissingFields() {
        String me = signIn();
        Map<String, Object> first = new HashMap<>();
        first.put("height", 12.5);
        first.put("healthy", true);
        col(me, "mixed").document("a").set(first);
        // Document b has no healthy field, and its height is already text.
        col(me, "mixed").document("b").set(Map.of("height", "about 12 m"));

        modifyTable screen = open("mixed");
        Map<String, LinearLayout> rows = rows(screen);
        ((Spinner) rows.get("height").getChildAt(1)).setSelection(1);
        ((Spinner) rows.get("healthy").getChildAt(1)).setSelection(1);
        idle();
        screen.findViewById(R.id.btnModifyTable).performClick();
        confirm();
        assertEquals(screen.getString(R.string.tableModified) + " mixed", ShadowToast.getTextOfLatestToast());

        List<DocumentSnapshot> docs = docs(me, "mixed");
        // Numbers and booleans become their string form ("12.5", "true"). Existing text stays
        // unchanged, and no field is added to documents that lacked it.
        assertEquals(Map.of("height", "12.5", "healthy", "true"), docs.get(0).getData());
        assertEquals(Map.of("height", "about 12 m"), docs.get(1).getData());
    }

    @Test
    public void signedOutOrNotSubscribedGoesToMain2Activity() {
        // No signIn before opening, so the screen must redirect.
        modifyTable signedOut = open("any_table");
        Intent next = shadowOf(signedOut).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        // The redirect carries no_login set to true.
        assertTrue(next.getBooleanExtra("no_login", false));

        signIn();
        // Signed in, but subscribed set to false still redirects the same way.
        Intent plain = subscriber(modifyTable.class).putExtra("tableName", "any_table").putExtra("subscribed", false);
        modifyTable notSubscribed = Robolectric.buildActivity(modifyTable.class, plain).setup().get();
        next = shadowOf(notSubscribed).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("no_login", false));
    }
}
