/*
 * Robolectric tests of the donusum conversion screen. open saves the country and system
 * preferences, reaches the screen through the start screen's drawer and builds it from that
 * intent; the tests then pick datums and zones on the spinners, type coordinate pairs and press
 * the calculate button. Each result row holds X then Y, and assertRow compares them with the
 * reference values. The first test shows that, with no country saved, the drawer item asks for one
 * and leads to systemSelection instead.
 */
package com.alnevik.coordinatorplus;

import static com.alnevik.coordinatorplus.ToolScreenTestHelper.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The conversion screen. Reference values come from PROJ 9.1.1's cs2cs, outside this code, with
 * the EPSG definitions (projinfo -o PROJ EPSG:n) and +towgs84 set to the datum steps the code
 * applies (ED50: step 1784, -84.1,-101.8,-129.7,0,0,0.468,1.05; TUREF: step 5261, 0,0,0), e.g.
 *   echo 488000 4421000 | cs2cs -f %.4f \
 *     +proj=tmerc +lat_0=0 +lon_0=33 +k=1 +x_0=500000 +y_0=0 +ellps=intl +units=m +towgs84=-84.1,-101.8,-129.7,0,0,0.468,1.05 \
 *     +to +proj=tmerc +lat_0=0 +lon_0=33 +k=1 +x_0=500000 +y_0=0 +ellps=GRS80 +units=m +towgs84=0,0,0
 */
@RunWith(RobolectricTestRunner.class)
public class DonusumTest {

    @Before
    public void setUp() {
        // Every test runs signed in, since the screens are reached from the start screen.
        CoordTestHelper.signIn();
    }

    /** The start screen's drawer convert item, with the country and system saved by systemSelection. */
    static donusum open(String country, String system) throws Exception {
        // The screen takes its first datum from these preferences, as the first spinner's
        // selection shows in the second test.
        CoordTestHelper.setPrefs("defaultCountry", country, "defaultSystem", system);
        Intent next = SettingsTest.tapDrawerItem(Main2ActivityTest.startApp(), R.id.drw_convert_coord);
        assertEquals(donusum.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(donusum.class, next).setup().get();
    }

    /**
     * Fills one X and Y pair; the screen has several pairs, and each filled pair gives one result
     * row.
     */
    static void type(donusum screen, int xId, String x, int yId, String y) {
        ((EditText) screen.findViewById(xId)).setText(x);
        ((EditText) screen.findViewById(yId)).setText(y);
    }

    static String text(donusum screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Allows 0.011 either way on both columns, e.g. an expected 4420815.7703 accepts 4420815.7603
     * to 4420815.7803.
     */
    static void assertRow(TableLayout table, int row, double x, double y) {
        TableRow r = (TableRow) table.getChildAt(row);
        assertEquals(x, Double.parseDouble(((TextView) r.getChildAt(0)).getText().toString()), 0.011);
        assertEquals(y, Double.parseDouble(((TextView) r.getChildAt(1)).getText().toString()), 0.011);
    }

    @Test
    public void convertItemAsksForACountryFirst() throws Exception {
        // A "Dünya" country leaves no national system to convert, and the drawer tap starts
        // nothing.
        CoordTestHelper.setPrefs("defaultCountry", "Dünya");
        Main2Activity main = Main2ActivityTest.startApp();
        assertNull(SettingsTest.tapDrawerItem(main, R.id.drw_convert_coord));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // A dialog with the changeSystem message appears instead.
        assertEquals(main.getString(R.string.changeSystem), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(systemSelection.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ed50ZoneToItrf96ZoneOfTheSameLongitudeSkippingEmptyPairs() throws Exception {
        // The zone spinner entries are central meridians, which txtCM1 and txtCM2 echo as "33".
        donusum screen = open("Türkiye", "ED 50 - 3° UTM");
        assertEquals("ED 50 - 3° UTM", ((Spinner) screen.findViewById(R.id.spnDatum1)).getSelectedItem());
        choose(screen, R.id.spnDom1, "33");
        choose(screen, R.id.spnDatum2, "ITRF 96 - 3° UTM");
        choose(screen, R.id.spnDom2, "33");
        assertEquals("33", text(screen, R.id.txtCM1));
        assertEquals("33", text(screen, R.id.txtCM2));
        assertNotEquals(text(screen, R.id.txtKure), text(screen, R.id.txtKure2)); // International 1924 / GRS 80

        // X is the northing, Y the easting; the second pair is left empty.
        type(screen, R.id.edtX, "4421000", R.id.edtY, "488000");
        // A comma is accepted as the decimal separator: the third pair yields the second row,
        // while the empty second pair adds no row.
        type(screen, R.id.edtX3, "4400000,00", R.id.edtY3, "512000");
        screen.findViewById(R.id.btnHesapla).performClick();

        TableLayout results = screen.findViewById(R.id.tableLayoutSonuc);
        // Two rows for three pairs, because the empty pair is skipped without a toast.
        assertEquals(2, results.getChildCount());
        assertRow(results, 0, 4420815.7703, 487971.6050);
        assertRow(results, 1, 4399815.9167, 511971.5087);
        assertNull(ShadowToast.getLatestToast());

        // The same point into the neighbouring ITRF96 zone 36 (EPSG:5256): 4425531.8949 231472.7259
        choose(screen, R.id.spnDom2, "36");
        // Clearing the third pair and filling the second with "x" tests the bad-input path.
        type(screen, R.id.edtX3, "", R.id.edtY3, "");
        type(screen, R.id.edtX2, "4421000", R.id.edtY2, "x");
        screen.findViewById(R.id.btnHesapla).performClick();
        // Only the first pair converts; the malformed pair gives no row but raises the XYFormat
        // toast.
        assertEquals(1, results.getChildCount());
        assertRow(results, 0, 4425531.8949, 231472.7259);
        assertEquals(screen.getString(R.string.XYFormat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wgs84LatitudeLongitudeToUtmZone() throws Exception {
        donusum screen = open("Türkiye", "ITRF 96 - 3° UTM");
        choose(screen, R.id.spnDatum1, "GPS(WGS 84)");
        // A latitude and longitude source has no zone, so its zone frame is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.frmdom1).getVisibility());
        choose(screen, R.id.spnDatum2, "WGS 84 - 6° UTM");
        // "33" is the central meridian of 6° UTM zone 36, since (33 + 183) / 6 = 36, which matches
        // the EPSG:32636 reference.
        choose(screen, R.id.spnDom2, "33");

        // UTM 36N (EPSG:32636): echo 32.859375 39.921875 | cs2cs +proj=longlat +datum=WGS84 +to +proj=utm +zone=36 +datum=WGS84
        type(screen, R.id.edtX, "39.921875", R.id.edtY, "32.859375");
        screen.findViewById(R.id.btnHesapla).performClick();
        TableLayout results = screen.findViewById(R.id.tableLayoutSonuc);
        assertEquals(1, results.getChildCount());
        // Northing first, then easting, the reverse of the cs2cs output order.
        assertRow(results, 0, 4419095.6306, 487982.6215);
    }
}
