package com.midavex.orgkit.myAds;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.midavex.orgkit.R;

/**
 * Native and banner ads of the screens, with the ad unit ids of entry 0 of
 * Splace_Activity.fistscore_freewifi_data. Callers check that the entry exists.
 */
public class Ads_Functions {

    /**
     * Loads a native ad and, once it is loaded, puts its view (headline and call to action) into
     * the container in place of what it held.
     */
    public static void showAdmobNativeAdvanced(final Activity activity, final LinearLayout container) {
        AdLoader adLoader = new AdLoader.Builder(activity, Splace_Activity.fistscore_freewifi_data.get(0).admob_nativeid)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                                .inflate(R.layout.ads_native_small, container, false);
                        TextView headline = adView.findViewById(R.id.ad_headline);
                        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
                        headline.setText(unifiedNativeAd.getHeadline());
                        callToAction.setText(unifiedNativeAd.getCallToAction());
                        adView.setHeadlineView(headline);
                        adView.setCallToActionView(callToAction);
                        adView.setNativeAd(unifiedNativeAd);
                        container.removeAllViews();
                        container.addView(adView);
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Puts a banner as wide as the screen, of the anchored adaptive height, into the container and
     * loads it.
     */
    public static void showAdmobAdaptiveBanner(Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(Splace_Activity.fistscore_freewifi_data.get(0).admob_bannerid);
        container.removeAllViews();
        container.addView(adView);

        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
