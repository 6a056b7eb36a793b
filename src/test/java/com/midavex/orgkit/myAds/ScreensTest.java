/*
 * Robolectric tests of what MainActivity_1, MainActivity_2 and ExitActivity show and where their
 * taps lead, for configurations set through TestApp.config. Before each test the shared list is
 * set to null, so a test that installs nothing sees the screens with no configuration at all. The
 * helpers open a fully set-up activity, read the class of the next started activity (consuming
 * it), and assert each id as VISIBLE or GONE.
 */
package com.midavex.orgkit.myAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.midavex.orgkit.R;
import com.midavex.orgkit.activity.Activity_Main;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Set-up from the configuration, taps, navigation and exit. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The static list survives between tests in one process; resetting it keeps one test's
     * configuration from leaking into the next.
     */
    @Before
    public void noConfiguration() {
        Splace_Activity.fistscore_freewifi_data = null;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls see each start only
     * once; this returns null when nothing was started.
     */
    private static String next(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Hidden must mean GONE here; INVISIBLE fails the check.
     */
    private static void assertShown(boolean shown, Activity screen, int... ids) {
        for (int id : ids) {
            assertEquals(shown ? View.VISIBLE : View.GONE, screen.findViewById(id).getVisibility());
        }
    }

    @Test
    public void setUpFollowsTheFlagsOfEntry0() throws Exception {
        // Three of the quiz buttons stand in for the whole set.
        int[] quiz = {R.id.btn_qureka1, R.id.btn_qureka5, R.id.btn_qureka9};
        // With a null list, the quiz button and local ad are hidden.
        assertShown(false, open(MainActivity_1.class), R.id.btn_qureka1, R.id.localad1);

        // The mixed-case "ON" and "On" show that the flags are expected to match regardless of
        // case; localad2 being off while 1 and 3 are on shows that the slots are independent.
        TestApp.config("check_qureka_btn", "ON", "check_localad1", "on", "check_localad2", "off",
                "check_localad3", "On", "appname1", "First app", "check_localad_img", "on");
        MainActivity_1 first = open(MainActivity_1.class);
        assertShown(true, first, quiz);
        assertShown(true, first, R.id.localad1, R.id.localad3);
        assertShown(false, first, R.id.localad2);
        assertEquals("First app", ((TextView) first.findViewById(R.id.appname1)).getText().toString());
        // The image ad and the quiz buttons follow entry 0 on MainActivity_2 as well.
        assertShown(true, open(MainActivity_2.class), R.id.rel_localad);
        assertShown(true, open(MainActivity_2.class), quiz);

        // Flags set to "off" must hide again on every screen checked, including ExitActivity's
        // slot 1.
        TestApp.config("check_qureka_btn", "off", "check_localad1", "off", "check_localad_img", "off");
        assertShown(false, open(MainActivity_1.class), quiz);
        assertShown(false, open(ExitActivity.class), R.id.localad1);
        assertShown(false, open(MainActivity_2.class), R.id.rel_localad);
    }

    @Test
    public void localAdTapOpensItsUrlAndAnEmptyUrlNothing() throws Exception {
        // An empty store url stays empty in the data class, and tapping its slot must start
        // nothing.
        TestApp.config("playstoreurl1", "market://details?id=one", "playstoreurl2", "");
        ExitActivity exit = open(ExitActivity.class);
        exit.findViewById(R.id.localad1).performClick();
        Intent view = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=one", view.getDataString());
        exit.findViewById(R.id.localad2).performClick();
        // The earlier intent was consumed by the first read, so null here means the tap on slot 2
        // started nothing.
        assertNull(shadowOf(exit).getNextStartedActivity());

        // Reconfiguring replaces the whole list, so this entry has only the image store url and
        // every other value empty.
        TestApp.config("localad_img_playstoreurl", "market://details?id=img");
        MainActivity_2 second = open(MainActivity_2.class);
        second.findViewById(R.id.localad_img).performClick();
        assertEquals("market://details?id=img", shadowOf(second).getNextStartedActivity().getDataString());
    }

    @Test
    public void quizTapOpensTheQuizInACustomTab() throws Exception {
        // The session extra marks the intent as a Custom Tabs launch rather than a plain view of
        // the address.
        TestApp.config("check_qureka_btn", "on", "qureka_url", "https://quiz.example.com/");
        MainActivity_1 screen = open(MainActivity_1.class);
        // btn_qureka4 is not among the buttons checked for visibility, yet it must open the same
        // configured address.
        screen.findViewById(R.id.btn_qureka4).performClick();
        Intent tab = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("https://quiz.example.com/", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void backAndLetsStartLeadBetweenTheScreens() {
        // No configuration here, so the back and forward routes must work without any ads.
        MainActivity_1 first = open(MainActivity_1.class);
        first.onBackPressed();
        assertEquals(ExitActivity.class.getName(), next(first));
        first.findViewById(R.id.linear_letstart).performClick();
        assertEquals(MainActivity_2.class.getName(), next(first));

        MainActivity_2 second = open(MainActivity_2.class);
        second.onBackPressed();
        assertEquals(MainActivity_1.class.getName(), next(second));
        second.findViewById(R.id.linear_letstart).performClick();
        assertEquals(Activity_Main.class.getName(), next(second));
    }

    @Test
    public void exitYesLeadsToThankYouNoToMainActivity1AndBackStays() {
        // Back on the exit screen starts nothing and does not finish it; only the two answers
        // leave this screen.
        ExitActivity exit = open(ExitActivity.class);
        exit.onBackPressed();
        assertNull(next(exit));
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.text_no).performClick();
        assertEquals(MainActivity_1.class.getName(), next(exit));
        exit.findViewById(R.id.text_yes).performClick();
        assertEquals(ThankYouActivity.class.getName(), next(exit));
    }

    @Test
    public void thankYouClosesMainActivity1AndThenTheApp() {
        // MainActivity_1 is opened first so that it exists when ThankYouActivity's onCreate sends
        // ACTION_CLOSE.
        MainActivity_1 first = open(MainActivity_1.class);
        ThankYouActivity thanks = open(ThankYouActivity.class);
        // Idling delivers the broadcast but does not advance the clock to the 1500 ms
        // finishAffinity post, so only MainActivity_1 is finishing.
        ShadowLooper.idleMainLooper();
        assertTrue(first.isFinishing());
        assertFalse(thanks.isFinishing());
        // Two seconds passes the 1500 ms delay, after which finishAffinity has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(thanks.isFinishing());
    }
}
