/*
 * Robolectric tests of the launch path: the splash run against a ConfigServer and again with none,
 * plus the install count that MainActivity_1 makes the server record. Every test that creates a
 * ConfigServer stops it in finally, so a failed assertion does not leave it answering later tests.
 */
package com.midavex.orgkit.myAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import configserver.ConfigServer;

/** The splash fetches the configuration; MainActivity_1 counts the install once. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void noConfiguration() {
        // Null before each test, so the list sizes checked afterwards can only come from this
        // splash's own getdata.
        Splace_Activity.fistscore_freewifi_data = null;
    }

    private Intent nextScreenOfSplash() throws Exception {
        Splace_Activity splash = Robolectric.buildActivity(Splace_Activity.class).setup().get();
        // The HTTP answer arrives on another thread and is posted to the main looper; up to 10 s
        // of idling waits for the splash to start its next screen.
        assertTrue(TestApp.until(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashFillsTheListFromTheServerAndOpensMainActivity1() throws Exception {
        ConfigServer server = new ConfigServer();
        try {
            Intent next = nextScreenOfSplash();
            assertEquals(MainActivity_1.class.getName(), next.getComponent().getClassName());
            // Exactly one entry is expected, with values taken verbatim from the server's answer.
            assertEquals(1, Splace_Activity.fistscore_freewifi_data.size());
            Fistscore_Freewifi_Data entry = Splace_Activity.fistscore_freewifi_data.get(0);
            assertEquals("on", entry.check_qureka_btn);
            assertEquals("test-interstitial", entry.admob_interid);
            assertEquals("Green Tasks", entry.appname2);
        } finally {
            server.stop();
        }
    }

    @Test
    public void withoutServerTheListIsEmptyAndMainActivity1StillOpens() throws Exception {
        // With no server the request fails, yet the list exists empty rather than null, and the
        // splash still leads on.
        Intent next = nextScreenOfSplash();
        assertEquals(MainActivity_1.class.getName(), next.getComponent().getClassName());
        assertEquals(0, Splace_Activity.fistscore_freewifi_data.size());
    }

    @Test
    public void theInstallIsCountedOncePerInstall() throws Exception {
        ConfigServer server = new ConfigServer();
        try {
            Robolectric.buildActivity(MainActivity_1.class).setup();
            // A second MainActivity_1 in the same install, given 500 ms of looper time, must leave
            // the count at 1.
            assertTrue(TestApp.until(() -> server.installs("com.midavex.orgkit") == 1, 10000));
            Robolectric.buildActivity(MainActivity_1.class).setup();
            TestApp.until(() -> false, 500);
            assertEquals(1, server.installs("com.midavex.orgkit"));
        } finally {
            server.stop();
        }
    }
}
