/*
 * Robolectric tests of the info screen bilgi, reached as a user reaches it: the start screen's
 * drawer item gives the intent that builds it. The first test checks that the two tabs swap layout
 * weights between the info and about panels. It also checks that each link starts its view,
 * chooser or send intent. The second test shows that the video links follow the SIM country. It
 * also shows that, when only an https handler exists, the web link is started instead of the app
 * link.
 */
package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BilgiTest {

    @Before
    public void signOut() {
        // Each test starts signed out, whatever an earlier test left behind.
        FirebaseAuth.getInstance().signOut();
    }

    /** The drawer's info item of the start screen opens bilgi. */
    private static bilgi openFromStart(String simCountry) throws Exception {
        // The SIM country is set before the app starts, since the video ids tested below depend on
        // it.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso(simCountry);
        Intent next = SettingsTest.tapDrawerItem(Main2ActivityTest.startApp(), R.id.drw_info);
        assertEquals(bilgi.class.getName(), next.getComponent().getClassName());
        // Builds bilgi from the exact intent the drawer produced, so any extras it carries arrive
        // too.
        return Robolectric.buildActivity(bilgi.class, next).setup().get();
    }

    private static Intent click(bilgi info, int id) {
        info.findViewById(id).performClick();
        // Returns the next intent the click started, or null when nothing was started.
        return shadowOf(info).getNextStartedActivity();
    }

    private static void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Comparing parsed Uris checks the whole address, scheme included.
        assertEquals(Uri.parse(uri), intent.getData());
    }

    @Test
    public void tabsSwitchAndEachLinkStartsItsIntent() throws Exception {
        bilgi info = openFromStart("us");
        TabLayout tabs = info.findViewById(R.id.infoTab);
        // Tab 1 gives the about panel weight 9 and collapses the info panel to 0; selecting tab 0
        // reverses this.
        tabs.getTabAt(1).select();
        assertEquals(0f, ((LinearLayout.LayoutParams) info.findViewById(R.id.frminfo).getLayoutParams()).weight, 0f);
        assertEquals(9f, ((LinearLayout.LayoutParams) info.findViewById(R.id.lnrAbout).getLayoutParams()).weight, 0f);
        tabs.getTabAt(0).select();
        assertEquals(9f, ((LinearLayout.LayoutParams) info.findViewById(R.id.frminfo).getLayoutParams()).weight, 0f);
        assertEquals(0f, ((LinearLayout.LayoutParams) info.findViewById(R.id.lnrAbout).getLayoutParams()).weight, 0f);

        assertView("https://www.app-site.example/privacypolicy.html", click(info, R.id.privacyPolicy));
        assertView("https://www.app-site.example", click(info, R.id.lnrwebsite));
        assertView("https://www.facebook.com/example_page", click(info, R.id.lnrFacebook));
        Intent insta = click(info, R.id.lnrInsta);
        assertView("https://www.instagram.com/example_account", insta);
        // This link is also aimed at a specific app package, not only at its address.
        assertEquals("com.instagram.android", insta.getPackage());

        Intent chooser = click(info, R.id.lnrMail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail link is wrapped in a chooser; the real SENDTO intent travels as its
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("info@app-site.example", mail.getData().getSchemeSpecificPart());
        assertEquals("Coordinator App", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        assertView("vnd.youtube:t_ooQ6O5ZmY", click(info, R.id.btnYoutube));
        assertView("vnd.youtube:-gAnTbBDmlM", click(info, R.id.btnYoutubeWeb));
    }

    @Test
    public void videosFollowTheCountryAndFallBackToTheWeb() throws Exception {
        bilgi tr = openFromStart("tr");
        // Country "tr" gives different video ids than "us" did for the same buttons.
        assertView("vnd.youtube:UQhkkhrxT50", click(tr, R.id.btnYoutube));
        assertView("vnd.youtube:B2rUwvwrQoY", click(tr, R.id.btnYoutubeWeb));

        bilgi id = openFromStart("id");
        // No YouTube app, only a browser: the app link is not found and the web link opens.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // Registers a browser that handles only https VIEW intents, and makes Robolectric refuse
        // starts that no activity resolves. The vnd.youtube link then fails, and the screen falls
        // back to the web address.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertView("https://youtu.be/apcW3n5a9PM", click(id, R.id.btnYoutube));
        assertView("https://youtu.be/CFe-rWYVu_c", click(id, R.id.btnYoutubeWeb));
    }
}
