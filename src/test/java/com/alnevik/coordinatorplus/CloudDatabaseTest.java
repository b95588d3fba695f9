/*
 * Robolectric tests of cloudDatabase, which lists a signed-in subscriber's cloud tables with
 * Excel, edit and delete buttons on each row. Tables are created through FsCreateTable, and points
 * are written as the collecting screen writes them. signIn, col, docs, subscriber and idle come
 * from DbTestHelper. Deleting a table must remove its userTables entry, its documents and the
 * share entries on both sides, and log each step's success. Exporting must produce an .xlsx file
 * whose cells follow the stored values. Without an account, the screen finishes.
 */
package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.DbTestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CloudDatabaseTest {
    @Before
    public void signOut() {
        // Each test starts signed out, so it only sees the accounts it signs in itself.
        FirebaseAuth.getInstance().signOut();
    }

    /** Creates a table through FsCreateTable, as a user does. */
    static void createTable(String name, String featureType, String column, int type) {
        // Fills in and submits the create form. idle runs what the click posted, so the confirming
        // dialog exists before clickPositive presses its button.
        FsCreateTable screen = FsCreateTableTest.open(name, featureType);
        FsCreateTableTest.addColumn(screen, column, type);
        screen.findViewById(R.id.btnCreate).performClick();
        idle();
        FsCreateTableTest.clickPositive();
    }

    /** A collected point, stored as the collecting screen stores it. */
    static void addPoint(String me, String table, Map<String, Object> fields) {
        // Copies the caller's fields so that map stays unchanged, then adds the fixed feature
        // type, position and "none" photo marker.
        Map<String, Object> point = new HashMap<>(fields);
        point.put("featureType", "Point");
        point.put("zzzSlymnLong", 32.85);
        point.put("zzzSlymnLat", 39.93);
        point.put("photoPath", "none");
        col(me, table).add(point);
    }

    private static cloudDatabase open() {
        // The subscriber intent gets past the screen's checks; idle lets the table list load
        // before the screen is returned.
        cloudDatabase screen = Robolectric.buildActivity(cloudDatabase.class, subscriber(cloudDatabase.class)).setup().get();
        idle();
        return screen;
    }

    /** Rows of the list: name, feature icon, Excel, edit, delete. */
    private static List<LinearLayout> rows(cloudDatabase screen) {
        TableLayout tl = screen.findViewById(R.id.tableLayout);
        List<LinearLayout> rows = new ArrayList<>();
        // Takes only the even children, each a TableRow whose first child is the row layout; 4
        // children, for example, give 2 rows.
        for (int i = 0; i < tl.getChildCount(); i += 2) rows.add((LinearLayout) ((TableRow) tl.getChildAt(i)).getChildAt(0));
        return rows;
    }

    private static List<String> methods(String user) {
        List<String> methods = new ArrayList<>();
        // Each log becomes "method:result", for example "delete table:success".
        for (DocumentSnapshot log : docs(user, "logs")) methods.add(log.getString("method") + ":" + log.get("result"));
        return methods;
    }

    @Test
    public void listsEditsAndDeletesTables() {
        String other = signIn();
        // The second sign-in is the account the tables below belong to, as the later docs(me, ...)
        // checks show.
        String me = signIn();
        createTable("beta", "Line", "kind", 0);
        createTable("alpha", "Point", "depth", 1);
        // Shares alpha read-only from me to other. The same map, with userName switched to me,
        // serves as other's authTaken entry.
        Map<String, Object> share = new HashMap<>();
        share.put("userName", other);
        share.put("tableName", "alpha");
        share.put("authType", "readOnly");
        col(me, "authGiven").add(share);
        share.put("userName", me);
        col(other, "authTaken").add(share);

        ActivityController<cloudDatabase> controller =
                Robolectric.buildActivity(cloudDatabase.class, subscriber(cloudDatabase.class)).setup();
        idle();
        cloudDatabase screen = controller.get();
        List<LinearLayout> rows = rows(screen);
        assertEquals(2, rows.size());
        // The list is in name order, alpha before beta, even though beta was created first.
        assertEquals("alpha", ((TextView) rows.get(0).getChildAt(0)).getText().toString());
        assertEquals("beta", ((TextView) rows.get(1).getChildAt(0)).getText().toString());

        // Child 3 of a row is the edit button; it opens modifyTable for that table and passes the
        // subscription flag.
        rows.get(0).getChildAt(3).performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(modifyTable.class.getName(), edit.getComponent().getClassName());
        assertEquals("alpha", edit.getStringExtra("tableName"));
        assertTrue(edit.getBooleanExtra("subscribed", false));

        // Child 4 is the delete button, whose dialog must be confirmed.
        rows.get(0).getChildAt(4).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("DocumentSnapshot successfully deleted!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, docs(me, "userTables").size());
        assertEquals("beta", docs(me, "userTables").get(0).getString("tableName"));
        // Only alpha's documents are gone; beta's info document remains.
        assertTrue(docs(me, "alpha").isEmpty());
        assertEquals(1, docs(me, "beta").size());
        assertTrue(docs(me, "authGiven").isEmpty());
        assertTrue(docs(other, "authTaken").isEmpty());
        List<String> logs = methods(me);
        assertTrue(logs.toString(), logs.contains("delete from userTables:success"));
        assertTrue(logs.toString(), logs.contains("delete table:success"));
        assertTrue(logs.toString(), logs.contains("delete from authGiven:success"));
        // The share's removal is also logged under the other user's account.
        assertTrue(methods(other).contains("delete from authTaken:success"));

        // on return the list is read again
        controller.pause().resume();
        idle();
        // After the resume, the deleted table is no longer listed.
        assertEquals(1, rows(screen).size());
    }

    @Test
    public void exportsAPointTableToExcel() throws Exception {
        String me = signIn();
        // A double, an int and a Date, to check how each kind of value reaches its cell.
        createTable("wells", "Point", "depth", 1);
        Map<String, Object> fields = new HashMap<>();
        fields.put("depth", 12.25);
        fields.put("count", 7);
        fields.put("seen", new Date(1700000000000L));
        addPoint(me, "wells", fields);

        cloudDatabase screen = open();
        // Child 2 is the Excel button, whose dialog must be confirmed before the document picker
        // is asked for.
        rows(screen).get(0).getChildAt(2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Plays the document picker for request code 33333 and returns the file the screen wrote.
        File file = CloudWorkspace.giveBackDocument(screen, 33333, ".xlsx");
        assertEquals(screen.getString(R.string.fileSaved) + " " + file.getName(), ShadowToast.getTextOfLatestToast());

        try (XSSFWorkbook wb = new XSSFWorkbook(new FileInputStream(file))) {
            XSSFSheet sheet = wb.getSheet("wells");
            assertEquals(1, sheet.getLastRowNum()); // the header and the one collected point
            DataFormatter text = new DataFormatter();
            Map<String, String> row = new HashMap<>();
            XSSFRow header = sheet.getRow(0);
            for (int i = 0; i < header.getLastCellNum(); i++) {
                // Maps each header text to the cell text below it, so the checks do not depend on
                // column order.
                row.put(text.formatCellValue(header.getCell(i)), text.formatCellValue(sheet.getRow(1).getCell(i)));
            }
            assertEquals("12.25", row.get("depth"));
            // The int keeps no decimal part: 7, not 7.0.
            assertEquals("7", row.get("count"));
            assertEquals("39.93", row.get(screen.getString(R.string.Latitude2)));
            assertEquals("32.85", row.get(screen.getString(R.string.Longitude2)));
            assertEquals("Point", row.get(screen.getString(R.string.featureType2)));
            // The date cell uses dd-MM-yyyy HH:mm:ss in the JVM's default time zone.
            assertEquals(new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.US)
                    .format(new Date(1700000000000L)), row.get("seen"));
            // The photoPath marker is not exported as a column.
            assertFalse(row.containsKey("photoPath"));
        }
    }

    @Test
    public void signedOutClosesTheScreen() {
        cloudDatabase screen = open();
        // With no account, the screen finishes at once. The default of true makes a missing
        // no_login extra fail the check.
        assertTrue(screen.isFinishing());
        assertFalse(shadowOf(screen).getResultIntent().getBooleanExtra("no_login", true));
    }
}
