/*
 * Stand-in for the AdMob SDK's AdRequest (the SDK is not served here): an empty request, since the
 * stand-in serves no real ads and sends nothing over the network.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
