/*
 * Robolectric tests of the system-selection screen opened from the start screen's drawer. They
 * click radio buttons and expandable-list rows as a user would, then read back what the screen
 * saved in the application's default SharedPreferences. One test walks the map, country and system
 * choice through btnChoose. The other checks that the cloud workspace radio is answered with a
 * subscription dialog unless the screen is opened with the subscribed extra set to true.
 */
package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SystemSelectionTest {

    /**
     * The application's default preferences, the same file the screen writes its choices to.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() {
        CoordTestHelper.signIn();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** The drawer's settings item of the start screen. */
    static systemSelection openFromDrawer() throws Exception {
        // tapDrawerItem returns the intent the settings item started; the assertion checks that it
        // targets systemSelection before the screen is built from it.
        Intent next = SettingsTest.tapDrawerItem(Main2ActivityTest.startApp(), R.id.drw_settings);
        assertEquals(systemSelection.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(systemSelection.class, next).setup().get();
    }

    @Test
    public void choosingMapCountryAndSystemSavesThem() throws Exception {
        systemSelection screen = openFromDrawer();

        ((RadioButton) screen.findViewById(R.id.hereMaps)).performClick();
        // The map choice is saved on the click itself, before btnChoose is pressed.
        assertEquals("here", prefs.getString("defaultMap", ""));

        // Turkey (group 2), its second system, clicked on the row the adapter drew.
        ExpandableListView list = screen.findViewById(R.id.expand_listview);
        list.expandGroup(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The packed child position becomes a flat row index that counts every visible header and
        // child above it: with only group 2 open, groups 0 and 1 sit at 0 and 1, group 2's header
        // at 2 and its children at 3 and 4, so flat is 4.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, 1));
        // The row is drawn through the list's flattened adapter so its text and typeface can be
        // checked as the user would see them.
        View row = list.getAdapter().getView(flat, null, list);
        TextView rowText = row.findViewById(R.id.txt_items);
        assertEquals("ED 50 - 3° UTM", rowText.getText().toString());
        assertNotNull(rowText.getTypeface());
        // ExpandableListView turns a click on a child row into a call to its child-click listener.
        list.performItemClick(row, flat, flat);
        // The label uses the English country name, while defaultCountry below stores Türkiye.
        assertEquals("Turkey - ED 50 - 3° UTM", ((TextView) screen.findViewById(R.id.txtSistem)).getText().toString());

        screen.findViewById(R.id.btnChoose).performClick();
        assertEquals("Türkiye", prefs.getString("defaultCountry", ""));
        assertEquals("ED 50 - 3° UTM", prefs.getString("defaultSystem", ""));
        assertEquals("rbed50_3", prefs.getString("systemTag", ""));
        assertEquals(screen.getString(R.string.settings_saved), ShadowToast.getTextOfLatestToast());

        // A US state plane in feet keeps its unit in the tag, which the converters split off.
        list.expandGroup(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The child index is looked up by name in the screen's static lists rather than fixed, so
        // the test follows the list's order.
        int child = systemSelection.list_child.get(systemSelection.list_parent.get(3)).indexOf("NAD83 HARN SP Cal V - Feet");
        // Group 2 is still open, so its children push down group 3's rows; getFlatListPosition
        // accounts for that.
        flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, child));
        list.performItemClick(null, flat, flat);
        screen.findViewById(R.id.btnChoose).performClick();
        assertEquals("Amerika", prefs.getString("defaultCountry", ""));
        assertEquals("nad83HarnCal5-feet", prefs.getString("systemTag", ""));
    }

    @Test
    public void cloudWorkspaceIsForSubscribersOnly() throws Exception {
        systemSelection screen = openFromDrawer();
        RadioButton cloud = screen.findViewById(R.id.cloud);
        cloud.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Without the subscribed extra, the click brings up the subscription dialog instead of
        // saving cloud.
        assertEquals(screen.getString(R.string.subs_message), shadowOf(dialog).getMessage().toString());
        // Declining must put the choice back on the device radio and save device as the workspace.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) screen.findViewById(R.id.device)).isChecked());
        assertEquals("device", prefs.getString("defaultWorkspace", ""));

        // As the app opens it after a purchase.
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), systemSelection.class).putExtra("subscribed", true);
        // The new screen shares the same preferences, so its cloud click overwrites the device
        // value saved above.
        screen = Robolectric.buildActivity(systemSelection.class, paid).setup().get();
        ((RadioButton) screen.findViewById(R.id.cloud)).performClick();
        assertEquals("cloud", prefs.getString("defaultWorkspace", ""));
    }
}
