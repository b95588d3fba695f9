/*
 * Robolectric tests of the databaseMain screen. They open it with the subscriber extras, click the
 * list's first item to get the table name dialog, then the type dialog, and check the intent that
 * starts FsCreateTable. tableNameRules checks the name filter and the enabled state of the
 * positive button, and that the user's stored tables are read again on resume. The rest check the
 * redirects for a signed-out or non-subscribed open and the toast for an account with no e-mail.
 * Each test starts signed out through the @Before method.
 */
package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.DbTestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DatabaseMainTest {

    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    /** databaseMain with the extras the app passes to a subscriber. */
    private static databaseMain open() {
        // idle after setup lets the asynchronous reads the screen starts finish before the test
        // clicks anything.
        databaseMain main = Robolectric.buildActivity(databaseMain.class, subscriber(databaseMain.class)).setup().get();
        idle();
        return main;
    }

    private static AlertDialog clickCreateTable(databaseMain main) {
        // Child 0 at position 0 is the item that opens the new table name dialog.
        main.expandlist_view.performItemClick(main.expandlist_view.getChildAt(0), 0, 0);
        // The dialog is taken as the latest one the shadow has seen, so callers must click before
        // reading it.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void createTableAsksNameAndTypeThenOpensFsCreateTable() {
        signIn();
        databaseMain main = open();

        AlertDialog nameDialog = clickCreateTable(main);
        // The name dialog's custom view is the EditText itself.
        EditText input = (EditText) shadowOf(nameDialog).getView();
        input.setText("trees_2024");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The positive click of the name dialog opens a second dialog; assertNotSame proves it is
        // a new one and not the name dialog again.
        AlertDialog typeDialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(nameDialog, typeDialog);
        Spinner spinner = (Spinner) shadowOf(typeDialog).getView();
        // Spinner position 2 maps to "Polygon" in the extras checked below; idle lets the
        // selection listener run before the click.
        spinner.setSelection(2);
        idle();
        typeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FsCreateTable.class.getName(), next.getComponent().getClassName());
        assertEquals("trees_2024", next.getStringExtra("tableName"));
        assertEquals("Polygon", next.getStringExtra("featureType"));
        assertTrue(next.getBooleanExtra("subscribed", false));
        // The purchase SKU from the incoming intent is passed on unchanged.
        assertEquals("coord_uyelik_1", next.getStringExtra("purchaseSku"));

        // the list's "my tables" group
        main.expandlist_view.performItemClick(main.expandlist_view.getChildAt(1), 1, 1);
        next = shadowOf(main).getNextStartedActivity();
        // The second list item opens cloudDatabase and keeps the subscribed flag.
        assertEquals(cloudDatabase.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("subscribed", false));
    }

    private static void addUserTable(String me, String name) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("tableName", name);
        entry.put("featureType", "Line");
        // Writes straight into the user's userTables collection, the same place the screen reads
        // existing names from.
        col(me, "userTables").add(entry);
    }

    @Test
    public void tableNameRules() {
        String me = signIn();
        addUserTable(me, "Roads");
        ActivityController<databaseMain> controller =
                Robolectric.buildActivity(databaseMain.class, subscriber(databaseMain.class)).setup();
        idle();
        databaseMain main = controller.get();
        AlertDialog dialog = clickCreateTable(main);
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText("logs");
        // A reserved name keeps the positive button disabled.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // back from another screen where a table was made: the list is read again
        controller.pause();
        addUserTable(me, "Rivers");
        controller.resume();
        idle();
        dialog = clickCreateTable(main);
        input = (EditText) shadowOf(dialog).getView();
        // A fresh dialog starts with an empty name, so its positive button is disabled.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        // Each case is typed input, text left after the filter, and whether the positive button is
        // enabled. "RIVERS" shows both that the list was reread and that names compare without
        // case; the last input of 18 characters is cut to its first 15, "abcdefghij_klmn".
        String[][] cases = {
                {"ab", "ab", "false"},             // shorter than 3
                {"abc", "abc", "true"},
                {"Roads", "Roads", "false"},       // my tables
                {"RIVERS", "RIVERS", "false"},     // other case
                {"logs", "logs", "false"},         // reserved
                {"UserTables", "UserTables", "false"},
                {"a-bc", "", "false"},             // a character outside [A-Za-z0-9_] drops the input
                {"abcdefghij_klmnopq", "abcdefghij_klmn", "true"}, // cut to 15
        };
        for (String[] c : cases) {
            input.setText(c[0]);
            // The first argument of each assert is the typed input, so a failure names the case.
            assertEquals(c[0], c[1], input.getText().toString());
            assertEquals(c[0], Boolean.parseBoolean(c[2]), dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        }
    }

    @Test
    public void signedOutOrNotSubscribedGoesToMain2Activity() {
        // No signIn here, so the screen sees a signed-out user even with subscriber extras.
        databaseMain signedOut = Robolectric.buildActivity(databaseMain.class, subscriber(databaseMain.class)).setup().get();
        Intent next = shadowOf(signedOut).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("no_login", false));

        signIn();
        // Copies the subscriber intent and overrides only subscribed, so signed-in but not
        // subscribed still redirects.
        Intent plain = new Intent(subscriber(databaseMain.class)).putExtra("subscribed", false);
        databaseMain notSubscribed = Robolectric.buildActivity(databaseMain.class, plain).setup().get();
        next = shadowOf(notSubscribed).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("no_login", false));
    }

    @Test
    public void accountWithoutEmailTellsTheSessionExpired() throws Exception {
        idle(); // the sign-out's listener calls first
        // the Auth stand-in makes no such account itself
        Constructor<FirebaseUser> user = FirebaseUser.class.getDeclaredConstructor(String.class, String.class, boolean.class);
        // The constructor is not public, so access has to be opened before newInstance.
        user.setAccessible(true);
        Field currentUser = FirebaseAuth.class.getDeclaredField("currentUser");
        currentUser.setAccessible(true);
        // Sets the private currentUser field to a user built with both string arguments null.
        currentUser.set(FirebaseAuth.getInstance(), user.newInstance(null, null, true));

        databaseMain main = open();
        // Opening with that user shows the sessionExpired toast.
        assertEquals(main.getString(R.string.sessionExpired), ShadowToast.getTextOfLatestToast());
    }
}
