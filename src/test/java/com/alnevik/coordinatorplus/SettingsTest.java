/*
 * Robolectric tests for the settings screen and the routes that reach it: a Google sign-in result
 * handled by Main2Activity, the drawer's profile item, and the extras passed after a purchase. The
 * auth and prefs fields point to the shared FirebaseAuth instance and to the application's default
 * SharedPreferences. The screens keep signinType, email, myTheme and subscribed there, and the
 * tests read those keys back. Robolectric records started activities without starting them, so
 * tapDrawerItem and the tests take the recorded intent and build the next screen from it
 * themselves. idleUntil covers work that finishes on the Google client's own thread rather than on
 * the main looper.
 */
package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void signOut() {
        auth.signOut();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including Firebase callbacks posted there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; Google's client answers from its own thread. */
    private static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Gives up silently after 100 rounds of 100 ms, about ten seconds; the assertions that
        // follow then report the failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    /** Taps a drawer item of the screen, as NavigationView hands it to the screen's listener. */
    static Intent tapDrawerItem(Activity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // With flag 0, performIdentifierAction goes through the menu's item-selected listener, the
        // same path a tap takes.
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
        // This is null when the item starts no screen; one test relies on that for the profile
        // item inside settings.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The result Google's sign-in activity hands back: the account under "googleSignInAccount", its id token a JWT. */
    private static Intent googleResult(String email, String name) throws Exception {
        // Claims of the id token: subject, address, verified flag and display name, serialised as
        // a JSON string for the payload segment.
        String claims = new JSONObject().put("sub", "1045").put("email", email).put("email_verified", true)
                .put("name", name).toString();
        // URL-safe, unwrapped and unpadded Base64 is the encoding used for the segments of a JWT.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        // header.payload.signature; the third segment is a fixed string, and only the first two
        // segments are built from data.
        String idToken = Base64.encodeToString("{\"alg\":\"RS256\"}".getBytes(), flags) + "."
                + Base64.encodeToString(claims.getBytes(), flags) + ".c2lnbmF0dXJl";
        // The account carries the same id, address and name as the token claims, so both sources
        // agree.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("1045", idToken, email, name, "Grace", "Hopper",
                null, 4102444800L, "1045", Collections.<Scope>emptySet());
        // The sign-in result is read from these two extras; RESULT_SUCCESS marks it as a
        // successful sign-in.
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    @Test
    public void googleSignInFromStartSignsInThroughSettings() throws Exception {
        Main2Activity main = Main2ActivityTest.startApp();
        main.findViewById(R.id.btnGoogleSign).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        // 110 is the request code the start screen uses for sign-in; receiveResult below routes
        // the result back under it.
        assertEquals(110, signIn.requestCode);

        // backing out of the account chooser opens no screen; the next try goes through
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.btnGoogleSign).performClick();
        signIn = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, googleResult("Grace.Google@example.com", "Grace Hopper"));
        // On success the start screen opens settings, and the test builds settings from that
        // intent.
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        assertEquals(settings.class.getName(), toSettings.getComponent().getClassName());
        settings s = Robolectric.buildActivity(settings.class, toSettings).setup().get();
        // Idling lets the Firebase sign-in and the preference writes complete before the checks.
        idle();

        assertEquals("grace.google@example.com", auth.getCurrentUser().getEmail());
        assertEquals("E-mail: grace.google@example.com", ShadowToast.getTextOfLatestToast());
        assertEquals("googleSignin", prefs.getString("signinType", ""));
        assertEquals("grace.google@example.com", prefs.getString("email", ""));
        assertEquals("grace.google@example.com", ((TextView) s.findViewById(R.id.txtPrefsEmail)).getText().toString());
        assertEquals("Grace Hopper", ((TextView) s.findViewById(R.id.txtDisplayName)).getText().toString());
        assertEquals(View.VISIBLE, s.findViewById(R.id.lnrlogin1).getVisibility());
        // lnrlogin1 is the signed-in account panel and frmlogin2 the signed-out frame; exactly one
        // of them is visible.
        assertEquals(View.INVISIBLE, s.findViewById(R.id.frmlogin2).getVisibility());

        // the next start is signed in: the sign-in buttons are gone and users/{email} is looked up
        Main2Activity again = Main2ActivityTest.startApp();
        idle();
        // lnrMain2 holds the sign-in buttons, and a signed-in start hides them with GONE.
        assertEquals(View.GONE, again.findViewById(R.id.lnrMain2).getVisibility());
    }

    /** settings as Main2Activity's drawer opens it (profile item). */
    private static ActivityController<settings> openFromStartDrawer() throws Exception {
        Intent intent = tapDrawerItem(Main2ActivityTest.startApp(), R.id.drw_profile);
        assertEquals(settings.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(settings.class, intent).setup();
    }

    @Test
    public void themeTabsStoreThemeAndRecreateInIt() throws Exception {
        // commit() writes synchronously, so the theme is stored before the screen reads it while
        // it is created.
        prefs.edit().putString("myTheme", "light").commit();
        ActivityController<settings> controller = openFromStartDrawer();
        TabLayout tabs = controller.get().findViewById(R.id.settingTab);
        // "light" maps to tab 0 and "dark" to tab 1.
        assertEquals(0, tabs.getSelectedTabPosition());

        tabs.getTabAt(1).view.performClick();
        idle();
        assertEquals("dark", prefs.getString("myTheme", ""));
        // Choosing a tab recreates the screen in the new theme, so the activity and its tabs are
        // fetched again from the controller.
        settings dark = controller.get();
        // The stored theme selects the style: "dark" gives AppTheme2, "light" gives AppTheme.
        assertEquals(R.style.AppTheme2, dark.getThemeResId());
        tabs = dark.findViewById(R.id.settingTab);
        assertEquals(1, tabs.getSelectedTabPosition());

        tabs.getTabAt(0).view.performClick();
        idle();
        assertEquals("light", prefs.getString("myTheme", ""));
        assertEquals(R.style.AppTheme, controller.get().getThemeResId());
    }

    @Test
    public void accountPanelPlayLinkLogoutAndSignin() throws Exception {
        // Creating the account also signs it in, which is why getCurrentUser is used right away.
        auth.createUserWithEmailAndPassword("ada.settings@example.com", "secret123");
        auth.getCurrentUser().updateProfile(new com.google.firebase.auth.UserProfileChangeRequest.Builder()
                .setDisplayName("Ada Lovelace").build());
        auth.getCurrentUser().sendEmailVerification();
        // Set to true so the sign-out check further down can show that the value was rewritten.
        prefs.edit().putBoolean("subscribed", true).commit();
        // the extras a screen passes to its profile item after a purchase
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), settings.class)
                .putExtra("subscribed", true).putExtra("expiryDate", "17-01-2027 10:00:00")
                .putExtra("purchaseSku", "coord_uyelik_1").putExtra("autoRenewing", "true");
        // The expiry extra carries a date and a time; the screen shows only the part before the
        // space, and the sku extra selects the subs1month label.
        settings s = Robolectric.buildActivity(settings.class, intent).setup().get();

        View panel = s.findViewById(R.id.lnrAccount);
        assertEquals(View.VISIBLE, s.findViewById(R.id.lnrlogin1).getVisibility());
        assertEquals("Ada Lovelace", ((TextView) panel.findViewById(R.id.txtDisplayName)).getText().toString());
        assertEquals("ada.settings@example.com", ((TextView) s.findViewById(R.id.txtPrefsEmail)).getText().toString());
        assertEquals(View.VISIBLE, s.findViewById(R.id.lnrSubscribed).getVisibility());
        assertEquals(s.getString(R.string.subs1month), ((TextView) s.findViewById(R.id.txtSubsSku)).getText().toString());
        assertEquals("17-01-2027", ((TextView) s.findViewById(R.id.txtExpiryDate)).getText().toString());
        // The drawer header shows the signed-in address as well.
        View header = ((NavigationView) s.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("ada.settings@example.com", ((TextView) header.findViewById(R.id.txtHeaderMail)).getText().toString());

        // The manage button opens the store's subscription page with an ACTION_VIEW intent.
        s.findViewById(R.id.btnManage).performClick();
        Intent play = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", play.getDataString());

        s.findViewById(R.id.btnSignout).performClick();
        // Sign-out completes through the Google client off the main looper, so the looper is
        // pumped until the sign-out toast appears.
        idleUntil(() -> "Çıkış yapıldı..".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(auth.getCurrentUser());
        // The default is true here, so reading false proves the key was written as false and not
        // just removed.
        assertFalse(prefs.getBoolean("subscribed", true));
        assertEquals(View.INVISIBLE, s.findViewById(R.id.lnrlogin1).getVisibility());
        assertEquals(View.VISIBLE, s.findViewById(R.id.frmlogin2).getVisibility());

        s.findViewById(R.id.btnSignin).performClick();
        Intent login = shadowOf(s).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), login.getComponent().getClassName());
        // The sign-in button sends the user back to the start screen with no_login set.
        assertTrue(login.getBooleanExtra("no_login", false));
    }

    @Test
    public void drawerSendsSignedOutUserToLoginExceptInfoProfileAndSettings() throws Exception {
        Main2Activity main = Main2ActivityTest.startApp();
        // With nobody signed in, the compass item leads to the start screen with no_login instead
        // of its own screen.
        Intent fromStart = tapDrawerItem(main, R.id.drw_compass);
        assertEquals(Main2Activity.class.getName(), fromStart.getComponent().getClassName());
        assertTrue(fromStart.getBooleanExtra("no_login", false));
        // The null check shows that only one screen was started by the tap.
        assertNull(shadowOf(main).getNextStartedActivity());
        settings s = Robolectric.buildActivity(settings.class, tapDrawerItem(main, R.id.drw_profile)).setup().get();

        // The profile item does nothing on the profile screen itself.
        assertNull(tapDrawerItem(s, R.id.drw_profile));
        assertEquals(bilgi.class.getName(), tapDrawerItem(s, R.id.drw_info).getComponent().getClassName());
        // Info and settings items open their screens even when signed out; find_coord below does
        // not.
        assertEquals(systemSelection.class.getName(), tapDrawerItem(s, R.id.drw_settings).getComponent().getClassName());

        Intent login = tapDrawerItem(s, R.id.drw_find_coord);
        assertEquals(Main2Activity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("no_login", false));
        assertNull(shadowOf(s).getNextStartedActivity());
        Robolectric.buildActivity(Main2Activity.class, login).setup();
        // Started with no_login, the start screen asks the user to sign in first.
        assertEquals(s.getString(R.string.loginfirst), ShadowToast.getTextOfLatestToast());
    }
}
