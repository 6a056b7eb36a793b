/*
 * Robolectric tests of the ad behaviour of MainActivity_1, MainActivity_2 and ExitActivity, each
 * first installing a one-entry configuration with TestApp.config. The interstitial tests tap the
 * forward button, check that a loading dialog is up and then drive the main looper until the next
 * screen starts. The offline case removes the active network, so InterstitialAd reports a failed
 * load 100 ms later. The last test checks that the native and banner ads land in their containers,
 * with a banner size derived from the display.
 */
package com.midavex.orgkit.myAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.midavex.orgkit.R;
import com.midavex.orgkit.activity.Activity_Main;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Interstitials, native ads and banners. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * A successful load and the ad's close are both posted to the main looper, so right after the
     * tap nothing has started yet; TestApp.until idles the looper for up to 2 s until the next
     * screen appears.
     */
    @Test
    public void interstitialShowsTheLoadingDialogThenLeadsOnOnceClosed() throws Exception {
        TestApp.config("check_ad_first_act_inter", "on", "admob_interid", "inter-id");
        MainActivity_1 screen = Robolectric.buildActivity(MainActivity_1.class).setup().get();

        screen.findViewById(R.id.linear_letstart).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(shadowOf(screen).peekNextStartedActivity());

        assertTrue(TestApp.until(() -> shadowOf(screen).peekNextStartedActivity() != null, 2000));
        assertEquals(MainActivity_2.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(loading.isShowing());
    }

    @Test
    public void aFailedLoadClosesTheLoadingDialogAndLeadsOn() throws Exception {
        TestApp.config("check_ad_first_act_inter", "on", "check_ad_second_act_inter", "on",
                "check_ad_exit_inter", "on", "admob_interid", "inter-id");
        // With no active network, InterstitialAd.loadAd posts onAdFailedToLoad after 100 ms
        // instead of a load.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);

        // The same failure on all three screens: each must dismiss its dialog and still start its
        // next screen.
        assertLeadsOnOffline(MainActivity_1.class, R.id.linear_letstart, MainActivity_2.class);
        assertLeadsOnOffline(MainActivity_2.class, R.id.linear_letstart, Activity_Main.class);
        assertLeadsOnOffline(ExitActivity.class, R.id.text_yes, ThankYouActivity.class);
    }

    /**
     * Idling one second runs past the 100 ms failure post, so the dialog must be gone and the next
     * activity already started.
     */
    private static void assertLeadsOnOffline(Class<? extends Activity> screenClass, int button, Class<?> next) {
        Activity screen = Robolectric.buildActivity(screenClass).setup().get();
        screen.findViewById(button).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(loading.isShowing());
        assertEquals(next.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * No looper idling happens here, so the next screen must be started synchronously inside the
     * click, with the latest dialog not showing.
     */
    @Test
    public void emptyAdUnitIdSkipsTheAdAndLeadsOnAtOnce() throws Exception {
        TestApp.config("check_ad_exit_inter", "on", "admob_interid", "");
        ExitActivity screen = Robolectric.buildActivity(ExitActivity.class).setup().get();

        screen.findViewById(R.id.text_yes).performClick();
        assertEquals(ThankYouActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nativeAndBannerFillTheirContainers() throws Exception {
        TestApp.config("check_ad_second_act_native", "on", "check_ad_second_act_banner", "on",
                "admob_nativeid", "native-id", "admob_bannerid", "banner-id");
        MainActivity_2 screen = Robolectric.buildActivity(MainActivity_2.class).setup().get();
        // A condition that never holds makes until idle the looper for the full 100 ms, which lets
        // the posted native and banner loads run.
        TestApp.until(() -> false, 100);

        ViewGroup nativeContainer = screen.findViewById(R.id.native_main_container_setc);
        View nativeAd = nativeContainer.getChildAt(0);
        assertTrue(nativeAd instanceof UnifiedNativeAdView);
        // AdLoader names its ad after the unit id, so this headline shows that admob_nativeid of
        // entry 0 was used.
        assertEquals("Native ad native-id", ((TextView) nativeAd.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Open", ((TextView) nativeAd.findViewById(R.id.ad_call_to_action)).getText().toString());

        ViewGroup bannerContainer = screen.findViewById(R.id.ad_view_container);
        AdView banner = (AdView) bannerContainer.getChildAt(0);
        // A loaded AdView holds exactly one child, the banner.
        assertEquals(1, banner.getChildCount());
        float density = screen.getResources().getDisplayMetrics().density;
        // The banner's pixel width is its dp width times density, where the dp width was
        // widthPixels / density truncated. For example, 1080 px at density 2.625 gives 411 dp,
        // which maps back to 1078 px, within one density of 1080.
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels, banner.getChildAt(0).getLayoutParams().width, density);
    }
}
