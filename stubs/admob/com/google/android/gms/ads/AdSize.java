/*
 * Stand-in for the AdMob SDK's AdSize (the SDK is not served here): a banner size in dp. The
 * anchored adaptive size keeps the given width and takes an eighth of it as height, between 50 and
 * 90 dp.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 8)));
    }
}
