/*
 * Robolectric tests for shareDb, where the signed-in owner sees the tables under
 * users/{mail}/userTables, sets access per table with a spinner, finds another user by address,
 * and confirms a dialog to share. Sharing writes a record to the owner's authGiven and a mirror
 * record to the recipient's authTaken. Tests seed Firestore with newUser and addTable, open the
 * screen with DbTestHelper.subscriber's intent, and read the records back through
 * SharingHelper.records, ordered by tableName. A found user counts only while the address field
 * still holds the address that was found, including when the lookup answer arrives after an edit.
 */
package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.DbTestHelper.subscriber;
import static com.alnevik.coordinatorplus.SharingHelper.assertRecord;
import static com.alnevik.coordinatorplus.SharingHelper.idle;
import static com.alnevik.coordinatorplus.SharingHelper.newUser;
import static com.alnevik.coordinatorplus.SharingHelper.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ShareDbTest {

    // Signed out before each test, and after it for the tests that follow (the stand-ins keep their state).
    @Before
    @After
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    private static void addTable(String owner, String tableName, String featureType) {
        Map<String, Object> item = new HashMap<>();
        item.put("tableName", tableName);
        item.put("featureType", featureType);
        // add() gives each table an automatic id under the owner's address.
        FirebaseFirestore.getInstance().collection("users").document(owner).collection("userTables").add(item);
    }

    /** Opens shareDb with the intent of databaseMain's "share my table". */
    private static shareDb open() {
        // The "email" extra with "fromClick" mirrors what databaseMain passes when sharing one's
        // own table.
        Intent intent = subscriber(shareDb.class).putExtra("email", "fromClick");
        shareDb screen = Robolectric.buildActivity(shareDb.class, intent).setup().get();
        // Idling lets the tables loaded from Firestore be laid out as rows.
        idle();
        return screen;
    }

    private static Spinner rowSpinner(shareDb screen, int row) {
        TableLayout table = screen.findViewById(R.id.myLayersTL);
        // Each table takes two children of the table layout, so row i is child 2i, for example row
        // 1 is child 2; the spinner is the third view of the row's inner LinearLayout.
        return (Spinner) ((LinearLayout) ((TableRow) table.getChildAt(row * 2)).getChildAt(0)).getChildAt(2);
    }

    private static void find(shareDb screen, String mail) {
        ((EditText) screen.findViewById(R.id.edtEposta)).setText(mail);
        screen.findViewById(R.id.btnFindUser).performClick();
        idle();
    }

    @Test
    public void sharesChosenTablesWithFoundUserInBothMirrors() {
        String other = newUser("other");
        // Created last, so the owner is the one signed in.
        String me = newUser("owner");
        addTable(me, "parcels", "polygon");
        addTable(me, "roads", "line");
        addTable(me, "wells", "point");
        shareDb screen = open();
        // Three tables give six children, two for each row.
        assertEquals(6, ((TableLayout) screen.findViewById(R.id.myLayersTL)).getChildCount());

        // spnAuthAll sets every row; then each row is changed on its own
        ((Spinner) screen.findViewById(R.id.spnAuthAll)).setSelection(1);
        // Setting spnAuthAll to position 1 copies that position into every row.
        idle();
        for (int i = 0; i < 3; i++) assertEquals(1, rowSpinner(screen, i).getSelectedItemPosition());
        rowSpinner(screen, 1).setSelection(2);
        // Positions map to access: 1 is readOnly, 2 is readNwrite, and 0 leaves the table
        // unshared, so "wells" should get no record.
        rowSpinner(screen, 2).setSelection(0);

        find(screen, other);
        screen.findViewById(R.id.btnAuthorize).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Nothing is written until the confirmation dialog's positive button is pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(screen.getString(R.string.updateSuccess), ShadowToast.getTextOfLatestToast());
        List<DocumentSnapshot> given = records(me, "authGiven");
        // Two records: the third row at position 0 is left out of both mirrors.
        assertEquals(2, given.size());
        assertRecord(given.get(0), other, "parcels", "readOnly");
        assertRecord(given.get(1), other, "roads", "readNwrite");
        List<DocumentSnapshot> taken = records(other, "authTaken");
        assertEquals(2, taken.size());
        assertRecord(taken.get(0), me, "parcels", "readOnly");
        assertRecord(taken.get(1), me, "roads", "readNwrite");

        // sharing again with the same user overwrites the pair instead of adding another
        rowSpinner(screen, 0).setSelection(2);
        // Row 0 is switched to readNwrite, and the share is repeated with the same found user.
        screen.findViewById(R.id.btnAuthorize).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        given = records(me, "authGiven");
        // The count stays at 2, so the existing parcels record is rewritten in both collections
        // rather than added again.
        assertEquals(2, given.size());
        assertRecord(given.get(0), other, "parcels", "readNwrite");
        assertRecord(records(other, "authTaken").get(0), me, "parcels", "readNwrite");
    }

    @Test
    public void refusesInvalidOwnUnknownAndUnfoundAddresses() {
        String other = newUser("other");
        String me = newUser("owner");
        addTable(me, "parcels", "polygon");
        shareDb screen = open();
        // One row has access set, so each refusal below comes from the address and not from an
        // empty choice.
        rowSpinner(screen, 0).setSelection(1);

        find(screen, "not-an-address");
        assertEquals(screen.getString(R.string.emailNotValid), ShadowToast.getTextOfLatestToast());
        // The owner's own address is refused.
        find(screen, me);
        assertEquals(screen.getString(R.string.enter_other_mail), ShadowToast.getTextOfLatestToast());

        find(screen, "nobody" + System.nanoTime() + "@example.com");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.userNotFound), shadowMessage(dialog));
        // An unknown address turns the field red, as on the request screen.
        assertEquals(Color.RED, ((EditText) screen.findViewById(R.id.edtEposta)).getCurrentTextColor());

        // nothing is shared without a found user, nor after the found address is edited
        screen.findViewById(R.id.btnAuthorize).performClick();
        // Without a found user, authorize toasts userNotFound and writes nothing.
        assertEquals(screen.getString(R.string.userNotFound), ShadowToast.getTextOfLatestToast());
        find(screen, other);
        ((EditText) screen.findViewById(R.id.edtEposta)).setText(other + "x");
        // The user was found, but the field now holds a different text, so sharing is refused
        // again.
        screen.findViewById(R.id.btnAuthorize).performClick();
        assertEquals(screen.getString(R.string.userNotFound), ShadowToast.getTextOfLatestToast());
        // Idling first lets any stray write land before the collections are checked as empty.
        idle();
        assertTrue(records(me, "authGiven").isEmpty());
        assertTrue(records(other, "authTaken").isEmpty());

        // nor when the address is edited while its lookup is still on its way
        ((EditText) screen.findViewById(R.id.edtEposta)).setText(other);
        screen.findViewById(R.id.btnFindUser).performClick();
        ((EditText) screen.findViewById(R.id.edtEposta)).setText(other + "x");
        // The field was edited before the lookup answer ran, so the answer matches outdated text
        // and must not count as found.
        idle();
        // Resetting the toasts makes the assertion below see only the toast from this click.
        ShadowToast.reset();
        screen.findViewById(R.id.btnAuthorize).performClick();
        assertEquals(screen.getString(R.string.userNotFound), ShadowToast.getTextOfLatestToast());
    }

    private static String shadowMessage(AlertDialog dialog) {
        return org.robolectric.Shadows.shadowOf(dialog).getMessage().toString();
    }
}
