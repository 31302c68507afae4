/*
 * Checks where a launcher start of MainActivity leads: to SocialActivity with no account saved,
 * and to HomeActivity after sign-in, with session and socket coming up afterwards.
 */
package com.soldalor.app;

import android.content.Intent;

import com.soldalor.app.ui.activities.HomeActivity;
import com.soldalor.app.ui.activities.MainActivity;
import com.soldalor.app.ui.activities.auth.SocialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends BackendTest {

    /**
     * Starts MainActivity as the launcher does and returns the intent it started next.
     * MainActivity must finish itself after routing, which the assert checks.
     */
    private Intent launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void loggedOutLaunchOpensLogin() {
        assertEquals(SocialActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void signedInLaunchOpensHomeAndMessaging() throws Exception {
        signIn("anna@example.com");
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
        // Session and socket come up after the launch returns, so the test polls for both instead
        // of asserting at once.
        await("session and socket", () -> SoldalorApp.getSession().hasValidSession() && SoldalorApp.getMessaging().isConnected());
    }
}
