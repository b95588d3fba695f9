/*
 * Robolectric tests of the subscription screen against the BillingClient whose CATALOGUE prices
 * coord_uyelik_1 at $1.99 and coord_uyelik_4 at $9.99. Each test opens the screen from the start
 * screen's subscribe button and idles the main looper so the posted billing answers arrive. It
 * then checks the shown prices, lines logged under the InAppBilling tag, saved preferences and
 * started intents. BillingClient.ownedPurchases is static and shared by all tests, so a test that
 * needs an owned purchase adds it before opening the screen, and the After method empties the
 * list.
 */
package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.TestPurchases;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SubsDatabaseTest {

    @Before
    public void signIn() {
        // Runs before each test; unsignedPurchaseIsRefusedBySignatureCheck reads the current
        // Firebase user's uid, so a user must be signed in first.
        CloudWorkspace.account("subs");
    }

    @After
    public void unpay() {
        // ownedPurchases is a static list, so without clearing it a purchase owned in one test
        // would still reach the next test's queries and purchase flows.
        TestPurchases.clear();
    }

    /** Main2Activity's btnSubscribe opens SubsDatabase, which connects and reads the offers. */
    private SubsDatabase openFromStart() throws Exception {
        Main2Activity main = Main2ActivityTest.startApp();
        main.findViewById(R.id.btnSubscribe).performClick();
        // getNextStartedActivity hands back, and removes, the intent the click started; it must
        // name SubsDatabase before it is used to build the screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SubsDatabase.class.getName(), next.getComponent().getClassName());
        SubsDatabase subs = Robolectric.buildActivity(SubsDatabase.class, next).setup().get();
        // BillingClient posts its connection, purchase and product answers to the main looper;
        // idling runs them, so the prices are on screen when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return subs;
    }

    private static boolean logged(String text) {
        // Only the InAppBilling tag is searched, and a substring match is enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InAppBilling")) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    private static void assertUnsubscribed(SubsDatabase subs) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(subs);
        assertFalse(prefs.getBoolean("subscribed", false));
        assertFalse(prefs.contains("uyelikDurumu"));
        assertTrue(subs.findViewById(R.id.btnBuy1Month).isEnabled());
        assertTrue(subs.findViewById(R.id.btnBuy1Year).isEnabled());
        assertEquals(View.GONE, subs.findViewById(R.id.loadingPanel).getVisibility());
        // The intent that opened this screen sits on the start screen's shadow, so any intent
        // found here was started by the subscription screen itself.
        assertNull(shadowOf(subs).getNextStartedActivity());
    }

    @Test
    public void showsBothOffersAndBuyingEitherEndsUnpaid() throws Exception {
        SubsDatabase subs = openFromStart();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("$1.99", ((TextView) subs.findViewById(R.id.txtPrice1month)).getText().toString());
        assertEquals("$9.99", ((TextView) subs.findViewById(R.id.txtPrice1year)).getText().toString());

        // With no owned purchase, launchBillingFlow answers USER_CANCELED for either product, so
        // each button must leave the screen as it was.
        for (int button : new int[] {R.id.btnBuy1Month, R.id.btnBuy1Year}) {
            // Clearing the log each round makes the cancel line found below belong to this click
            // only.
            ShadowLog.clear();
            subs.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(logged("User Canceled"));
            assertUnsubscribed(subs);
        }
        // No purchase started, so back leaves the screen.
        subs.onBackPressed();
        assertTrue(subs.isFinishing());
    }

    @Test
    public void manageOpensPlaySubscriptions() throws Exception {
        SubsDatabase subs = openFromStart();
        findByText(subs.getWindow().getDecorView(), "Manage subscriptions").performClick();
        Intent intent = shadowOf(subs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("http://play.google.com/store/account/subscriptions"), intent.getData());
    }

    @Test
    public void unsignedPurchaseIsRefusedBySignatureCheck() throws Exception {
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // It is owned before the screen opens because queryPurchasesAsync copies ownedPurchases
        // when called; launchBillingFlow returns it with OK only for a flow on coord_uyelik_4, and
        // the JSON carries the signed-in uid as its account id.
        TestPurchases.own(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"coord_uyelik_4\",\"purchaseToken\":\"tok\","
                + "\"purchaseTime\":1700000000000,\"purchaseState\":0,\"acknowledged\":false,"
                + "\"obfuscatedAccountId\":\"" + uid + "\"}", "bm90IGEgc2lnbmF0dXJl"));
        SubsDatabase subs = openFromStart();

        ShadowLog.clear();
        subs.findViewById(R.id.btnBuy1Year).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The flow delivered the purchase, but the screen logged its signature as bad and did not
        // take the verified path.
        assertTrue(logged("but signature is bad"));
        assertFalse(logged("Got a verified purchase"));
        assertUnsubscribed(subs);
    }

    private static View findByText(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text still matches; buttons
        // are TextViews and match too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when no view in the tree shows exactly that text.
        return null;
    }
}
