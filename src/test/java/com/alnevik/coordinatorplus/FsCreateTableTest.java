/*
 * Robolectric tests of the FsCreateTable screen, opened with the extras databaseMain sends.
 * Columns are added by picking a type on the spinner, typing a name and pressing the add button;
 * each row is tagged with its column name. Pressing create writes the user document, one
 * userTables entry, a table holding one document with a value per column, and log documents, then
 * shows a dialog whose positive button finishes the screen. Other tests cover the name checks, a
 * second create of the same table, and the signed-out redirect.
 */
package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.DbTestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FsCreateTableTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** FsCreateTable as databaseMain starts it. */
    static FsCreateTable open(String tableName, String featureType) {
        // Extras match databaseMain's launch: the subscriber extras plus tableName and
        // featureType.
        Intent intent = subscriber(FsCreateTable.class).putExtra("tableName", tableName).putExtra("featureType", featureType);
        FsCreateTable screen = Robolectric.buildActivity(FsCreateTable.class, intent).setup().get();
        idle();
        return screen;
    }

    static void addColumn(FsCreateTable screen, String name, int type) {
        ((Spinner) screen.findViewById(R.id.spnDataType)).setSelection(type);
        idle();
        ((EditText) screen.findViewById(R.id.edtColumnName)).setText(name);
        screen.findViewById(R.id.btnAddColumn).performClick();
    }

    /**
     * Confirms whichever dialog was shown last, either the delete prompt or the create result.
     */
    static void clickPositive() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Row tags hold the column names, so the list shows the current columns in order.
     */
    private static List<String> rows(FsCreateTable screen) {
        TableLayout columns = screen.findViewById(R.id.tlColumns);
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < columns.getChildCount(); i++) tags.add((String) columns.getChildAt(i).getTag());
        return tags;
    }

    @Test
    public void addsColumnsAndCreatesTheTable() {
        String me = signIn();
        FsCreateTable screen = open("wells", "Point");
        // Type indices: 0 string, 1 long, 2 boolean, 3 Timestamp, as the stored values below show.
        addColumn(screen, "depth", 1);
        addColumn(screen, "tmp_col", 0);
        addColumn(screen, "owner", 0);
        addColumn(screen, "active", 2);
        addColumn(screen, "seen", 3);
        assertEquals(List.of("depth", "tmp_col", "owner", "active", "seen"), rows(screen));

        // the trash button of a row, confirmed
        TableRow tmpRow = (TableRow) ((TableLayout) screen.findViewById(R.id.tlColumns)).getChildAt(1);
        ((ImageButton) ((LinearLayout) tmpRow.getChildAt(0)).getChildAt(1)).performClick();
        // Deleting needs the confirmation dialog; without it the row stays.
        clickPositive();
        assertEquals(List.of("depth", "owner", "active", "seen"), rows(screen));

        screen.findViewById(R.id.btnCreate).performClick();
        idle();
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.createTableSuccess), shadowOf(done).getMessage().toString());

        // Create also writes the user's own document with the e-mail as userMail.
        DocumentSnapshot user = FirebaseFirestore.getInstance().collection("users").document(me).get().getResult();
        assertTrue(user.exists());
        assertEquals(me, user.getString("userMail"));

        List<DocumentSnapshot> entries = docs(me, "userTables");
        assertEquals(1, entries.size());
        assertEquals("wells", entries.get(0).getString("tableName"));
        assertEquals("Point", entries.get(0).getString("featureType"));

        // The new table holds one document that carries every column with a fixed value of its
        // type.
        List<DocumentSnapshot> table = docs(me, "wells");
        assertEquals(1, table.size());
        Map<String, Object> info = table.get(0).getData();
        assertEquals(90909090L, info.get("depth"));
        assertEquals("xxStringxx", info.get("owner"));
        assertEquals(true, info.get("active"));
        assertTrue(info.get("seen") instanceof Timestamp);
        // The deleted column is not written, even though it was added before.
        assertFalse(info.containsKey("tmp_col"));
        assertEquals("Point", info.get("featureType"));
        assertEquals(me, info.get("user_created"));
        assertEquals("none", info.get("photoPath"));
        // Along with the columns, the document holds featureType, user_created, photoPath and
        // zzzSlymnLong fields set by the screen.
        assertEquals(99.999999, info.get("zzzSlymnLong"));

        List<String> methods = new ArrayList<>();
        // Each log is turned into "method:table" so both creation and registration can be found by
        // text.
        for (DocumentSnapshot log : docs(me, "logs")) methods.add(log.getString("method") + ":" + log.getString("table"));
        assertTrue(methods.toString(), methods.contains("new table create successful:wells"));
        assertTrue(methods.toString(), methods.contains("new insert to userTables successful:wells"));

        // The positive button of the success dialog closes the screen.
        clickPositive();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void columnNameRulesAndCreateChecks() {
        String me = signIn();
        FsCreateTable screen = open("roads", "Line");

        // Create with no columns is refused with the oneField toast.
        screen.findViewById(R.id.btnCreate).performClick();
        assertEquals(screen.getString(R.string.oneField), ShadowToast.getTextOfLatestToast());

        // Each case pairs a rejected name with the string resource name of its toast; "ab" is too
        // short and the other three are forbidden names.
        String[][] rejected = {
                {"ab", "columnLength"},
                {"photoPath", "forbiddenName"},
                {"ZZZSLYMNX", "forbiddenName"},
                {"coords", "forbiddenName"},
        };
        for (String[] c : rejected) {
            addColumn(screen, c[0], 0);
            // getIdentifier turns the resource name into an id so the expected message can be read
            // at run time.
            int id = screen.getResources().getIdentifier(c[1], "string", screen.getPackageName());
            assertEquals(c[0], screen.getString(id), ShadowToast.getTextOfLatestToast());
        }
        addColumn(screen, "width", 1);
        // A repeated name is refused even with a different type.
        addColumn(screen, "width", 0);
        assertEquals(screen.getString(R.string.sameColumn), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edtColumnName)).setText("a b-c");
        // A space or hyphen clears the whole input, so it never reaches the add button.
        assertEquals("", ((EditText) screen.findViewById(R.id.edtColumnName)).getText().toString());
        // Only the first width remains; none of the rejected names were added.
        assertEquals(List.of("width"), rows(screen));

        screen.findViewById(R.id.btnCreate).performClick();
        idle();
        clickPositive();

        // the same name again: the existing table is kept and nothing more is registered
        FsCreateTable again = open("roads", "Line");
        addColumn(again, "other", 0);
        again.findViewById(R.id.btnCreate).performClick();
        idle();
        // create on an existing table shows the existingTable dialog.
        assertEquals(again.getString(R.string.existingTable),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(1, docs(me, "userTables").size());
        assertEquals(1, docs(me, "roads").size());
        // The existing document is unchanged, so the new column is not merged in.
        assertFalse(docs(me, "roads").get(0).getData().containsKey("other"));
    }

    @Test
    public void signedOutGoesToMain2Activity() {
        // With no account signed in the screen redirects right after opening.
        FsCreateTable screen = open("x_table", "Point");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("no_login", false));
    }
}
