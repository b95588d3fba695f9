/*
 * Robolectric tests of the Compass screen. The first test signs in, reaches the screen through the
 * start screen's drawer, feeds the registered orientation sensor one reading, and checks the
 * heading text and the dial animation. The second checks that a signed-out open sends the user to
 * Main2Activity, and that the subscriber extras give the pro title with no redirect. setUp runs
 * before each test, so every test starts signed out and the sensor manager already lists an
 * orientation sensor.
 */
package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    /**
     * The sensor registered in setUp; events built for it reach the listeners the screen has
     * registered on the same manager.
     */
    private Sensor orientation;

    @Before
    public void setUp() {
        // Signing out first keeps an account from an earlier test from changing which branch the
        // screen takes.
        FirebaseAuth.getInstance().signOut();
        // The device's orientation sensor, which the screen asks for by type.
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        // Registration must happen before the activity is built so the screen can find a sensor of
        // this type when it starts.
        shadowOf(sensorManager()).addSensor(orientation);
    }

    /**
     * The application's SensorManager, the same instance that setUp registers the sensor on and
     * the activity uses.
     */
    private static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    @Test
    public void orientationEventTurnsCompassAndShowsHeading() throws Exception {
        // A signed-in account is needed, or the screen redirects instead of showing the compass,
        // as the second test shows.
        CloudWorkspace.account("compass");
        // The drawer tap only yields the intent the start screen would launch; the activity is
        // built from it on the next lines so it gets the same extras.
        Intent next = SettingsTest.tapDrawerItem(Main2ActivityTest.startApp(), R.id.drw_compass);
        assertEquals(Compass.class.getName(), next.getComponent().getClassName());
        Compass compass = Robolectric.buildActivity(Compass.class, next).setup().get();
        // Non-subscriber: free title and the subscription item.
        assertEquals(compass.getString(R.string.header), ((TextView) compass.findViewById(R.id.txtAppName)).getText().toString());
        // The subscription item stays visible here because the drawer-built intent does not carry
        // the subscriber extras.
        assertTrue(((NavigationView) compass.findViewById(R.id.nav_view)).getMenu().findItem(R.id.drw_subscription).isVisible());

        // values[0] is the heading; 123.6 is expected to show as "124.0°", so the screen rounds to
        // a whole degree before printing one decimal.
        shadowOf(sensorManager()).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(orientation).setValues(new float[] {123.6f, 0f, 0f}).build());
        assertEquals("124.0\u00B0", ((TextView) compass.findViewById(R.id.txtDegree)).getText().toString());
        // The reading must also start a RotateAnimation on the dial image, not only update the
        // text.
        assertTrue(compass.findViewById(R.id.imgCompass).getAnimation() instanceof RotateAnimation);
    }

    @Test
    public void signedOutOpenRedirectsAndSubscriberGetsProScreen() {
        // Built with no signed-in account; subscribed is false so the plain path is taken.
        Compass signedOut = Robolectric.buildActivity(Compass.class,
                new Intent(RuntimeEnvironment.getApplication(), Compass.class).putExtra("subscribed", false)).setup().get();
        // The redirect is the next started activity recorded by the shadow, not a screen switch
        // the test can see directly.
        Intent next = shadowOf(signedOut).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        // The no_login extra is set on the redirect back to Main2Activity.
        assertTrue(next.getBooleanExtra("no_login", false));

        // As the app opens it after a purchase.
        CloudWorkspace.account("compass");
        // DbTestHelper.subscriber supplies the extras the app passes after a purchase.
        Compass pro = Robolectric.buildActivity(Compass.class, DbTestHelper.subscriber(Compass.class)).setup().get();
        // With those extras the header shows the pro name instead of R.string.header.
        assertEquals(pro.getString(R.string.app_pro_name), ((TextView) pro.findViewById(R.id.txtAppName)).getText().toString());
        assertFalse(((NavigationView) pro.findViewById(R.id.nav_view)).getMenu().findItem(R.id.drw_subscription).isVisible());
        // Null means the subscriber stayed on the compass screen with no redirect.
        assertNull(shadowOf(pro).getNextStartedActivity());
    }
}
