/*
 * Starts the app the way the launcher does and checks the signed-out start screen. startApp
 * resolves the manifest's MAIN/LAUNCHER activity for the package and builds whatever class that
 * is. The test therefore follows the manifest rather than naming Main2Activity directly.
 */
package com.alnevik.coordinatorplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {

    /** The launcher of the manifest, started as the system starts the app. */
    static Main2Activity startApp() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.alnevik.coordinatorplus");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0);
        // The resolved component is set on the intent so that the built activity receives the same
        // explicit intent the system would deliver.
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return (Main2Activity) Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Main2Activity.class), launcher).setup().get();
    }

    @Test
    public void startsSignedOutAndOpensEmailSignIn() throws Exception {
        // Confirms that the manifest's application class is in use before the screen starts.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Main2Activity main = startApp();

        assertEquals(View.VISIBLE, main.findViewById(R.id.btnSigninWithEmail).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnGoogleSign).getVisibility());
        assertTrue(main.findViewById(R.id.btnSigninWithEmail).isShown());

        main.findViewById(R.id.btnSigninWithEmail).performClick();
        // Clicking email sign-in must start signinWithEmail as the next activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(signinWithEmail.class.getName(), next.getComponent().getClassName());
    }
}
