/*
 * Tests mySharedTables in the two modes chosen by the "sharing" extra. Each share is written
 * twice, to the owner's authGiven and to the other user's authTaken. The tests check that the
 * screen lists one row per share and that an update changes or removes both copies.
 */
package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.DbTestHelper.subscriber;
import static com.alnevik.coordinatorplus.SharingHelper.assertRecord;
import static com.alnevik.coordinatorplus.SharingHelper.idle;
import static com.alnevik.coordinatorplus.SharingHelper.newUser;
import static com.alnevik.coordinatorplus.SharingHelper.record;
import static com.alnevik.coordinatorplus.SharingHelper.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MySharedTablesTest {

    // Signed out before each test, and after it for the tests that follow (the stand-ins keep their state).
    @Before
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * record builds the share document from the user, the table name and authType; owner and other
     * swap places in the two copies.
     */
    private static void share(String owner, String other, String tableName, String authType) {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("users").document(owner).collection("authGiven").add(record(other, tableName, authType));
        db.collection("users").document(other).collection("authTaken").add(record(owner, tableName, authType));
    }

    /** Opens mySharedTables with the intent of databaseMain's "tables I shared" / "tables shared with me". */
    private static mySharedTables open(String sharing) {
        // Runs pending work after setup so the rows loaded from the collection exist before the
        // test looks for them.
        mySharedTables screen = Robolectric.buildActivity(mySharedTables.class,
                subscriber(mySharedTables.class).putExtra("sharing", sharing)).setup().get();
        idle();
        return screen;
    }

    /** The row (table name | user | spinner) of a table; rows come in the collection's order. */
    private static LinearLayout row(mySharedTables screen, String tableName) {
        TableLayout table = screen.findViewById(R.id.mySharedTablesTL);
        // Rows are at even child indices; in each row, child 0 is the table name, child 1 the user
        // and child 2 the spinner.
        for (int i = 0; i < table.getChildCount(); i += 2) {
            LinearLayout row = (LinearLayout) ((TableRow) table.getChildAt(i)).getChildAt(0);
            if (((TextView) row.getChildAt(0)).getText().toString().equals(tableName)) return row;
        }
        // Fails with the table name when no row matches.
        throw new AssertionError("no row for " + tableName);
    }

    @Test
    public void changedRowsUpdateOrDeleteBothMirrors() {
        String other = newUser("other");
        String me = newUser("owner");
        share(me, other, "parcels", "readOnly");
        share(me, other, "roads", "readNwrite");
        mySharedTables screen = open("tablesIshared");

        // Four children means two rows, each followed by a child that is skipped when reading.
        assertEquals(4, ((TableLayout) screen.findViewById(R.id.mySharedTablesTL)).getChildCount());
        Spinner parcels = (Spinner) row(screen, "parcels").getChildAt(2);
        Spinner roads = (Spinner) row(screen, "roads").getChildAt(2);
        assertEquals(other, ((TextView) row(screen, "parcels").getChildAt(1)).getText().toString());
        // These shares put readOnly at spinner position 1 and readNwrite at position 2.
        assertEquals(1, parcels.getSelectedItemPosition());
        assertEquals(2, roads.getSelectedItemPosition());

        // "set all" (spnAuthAll) lists the rows' entries and sets every row
        Spinner all = screen.findViewById(R.id.spnAuthAll);
        // The "set all" spinner offers the same three entries as a row.
        assertEquals(3, all.getCount());
        all.setSelection(2);
        idle();
        assertEquals(2, parcels.getSelectedItemPosition());
        assertEquals(2, roads.getSelectedItemPosition());

        // Position 0 sets roads to the entry that removes the share. After confirming, only
        // parcels remains in both collections, now readNwrite.
        roads.setSelection(0);
        screen.findViewById(R.id.btnUpdateAuth).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(screen.getString(R.string.updateSuccess), ShadowToast.getTextOfLatestToast());
        List<DocumentSnapshot> given = records(me, "authGiven");
        assertEquals(1, given.size());
        assertRecord(given.get(0), other, "parcels", "readNwrite");
        List<DocumentSnapshot> taken = records(other, "authTaken");
        assertEquals(1, taken.size());
        assertRecord(taken.get(0), me, "parcels", "readNwrite");
    }

    @Test
    public void tablesSharedWithMeAreListedReadOnly() {
        String owner = newUser("owner");
        String me = newUser("me");
        share(owner, me, "wells", "readOnly");
        mySharedTables screen = open("tablesSharedWithMe");

        assertEquals(owner, ((TextView) row(screen, "wells").getChildAt(1)).getText().toString());
        Spinner wells = (Spinner) row(screen, "wells").getChildAt(2);
        assertEquals(1, wells.getSelectedItemPosition());
        // Shares made by others cannot be changed: the spinner is disabled and the update button
        // is invisible rather than gone.
        assertFalse(wells.isEnabled());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btnUpdateAuth).getVisibility());
    }
}
