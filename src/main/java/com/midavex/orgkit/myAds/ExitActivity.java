/*
 * Shows an exit screen that asks the user to confirm leaving, with optional native, banner and
 * three cross-promotion app entries, all driven by the first record of the static list
 * Splace_Activity.fistscore_freewifi_data. onCreate reads that record's switches and fields to
 * show or hide each ad and to wire its taps, and skips all of that when the list is null or empty.
 * Tapping yes or no stores the choice in admobinter, then either opens ThankYouActivity or
 * MainActivity_1 at once, or shows the loading dialog and calls admob_inter. admob_inter and its
 * ad listener read admobinter later, so the same screen opens once the interstitial is skipped,
 * closed or fails to load.
 */
package com.midavex.orgkit.myAds;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.midavex.orgkit.R;

public class ExitActivity extends AppCompatActivity {

    TextView text_yes, text_no;
    private LinearLayout localad1, localad2, localad3;
    private ImageView icon1, icon2, icon3;
    private TextView appname1, appname2, appname3;
    /**
     * Replaced by a new instance on each admob_inter call that has a non-empty unit id, so it only
     * refers to the latest request.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Choice shared with the ad callbacks: 1 means yes (ThankYouActivity), 2 means no
     * (MainActivity_1); the default 0 matches neither branch, so nothing opens before a tap.
     */
    private int admobinter;
    private Dialog adprogress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        text_yes = findViewById(R.id.text_yes);
        text_no = findViewById(R.id.text_no);

        localad1 = findViewById(R.id.localad1);
        localad2 = findViewById(R.id.localad2);
        localad3 = findViewById(R.id.localad3);

        icon1 = findViewById(R.id.icon1);
        icon2 = findViewById(R.id.icon2);
        icon3 = findViewById(R.id.icon3);

        appname1 = findViewById(R.id.appname1);
        appname2 = findViewById(R.id.appname2);
        appname3 = findViewById(R.id.appname3);

        // A TextView only runs a marquee scroll while selected, so this lets long app names scroll
        // if the layout sets marquee ellipsizing.
        appname1.setSelected(true);
        appname2.setSelected(true);
        appname3.setSelected(true);

        // Built once and reused by every tap; setCancelable(false) keeps the user from closing it
        // while an interstitial loads, so only admob_inter or its listener dismisses it.
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loading_dialog_inter);

        LinearLayout native_main_container_setc = findViewById(R.id.native_main_container_setc);
        FrameLayout ad_view_container = findViewById(R.id.ad_view_container);

        // Every ad setup below reads index 0, so it runs only for a non-null, non-empty list;
        // otherwise the local ad rows keep their layout visibility and get no click listeners.
        if (Splace_Activity.fistscore_freewifi_data != null && Splace_Activity.fistscore_freewifi_data.size() > 0) {

            /*Native*/
            if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_exit_act_native.equals("on")) {

                // The native, banner and interstitial switches use equals and need exactly "on",
                // so "ON" leaves them off.
                Ads_Functions.showAdmobNativeAdvanced(ExitActivity.this, native_main_container_setc);
            }

            /*Adaptive*/
            if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_exit_act_banner.equals("on")) {

                Ads_Functions.showAdmobAdaptiveBanner(ExitActivity.this, ad_view_container);
            }

            //Cross Ads

            if (Splace_Activity.fistscore_freewifi_data.get(0).check_localad1.equalsIgnoreCase("on")) {
                // Local ad switches use equalsIgnoreCase, so "ON" or "On" also shows the entry;
                // any other value, including empty, hides it with GONE so it takes no space.
                localad1.setVisibility(View.VISIBLE);
            } else {
                localad1.setVisibility(View.GONE);
            }

            if (Splace_Activity.fistscore_freewifi_data.get(0).check_localad2.equalsIgnoreCase("on")) {
                localad2.setVisibility(View.VISIBLE);
            } else {
                localad2.setVisibility(View.GONE);
            }

            if (Splace_Activity.fistscore_freewifi_data.get(0).check_localad3.equalsIgnoreCase("on")) {
                localad3.setVisibility(View.VISIBLE);
            } else {
                localad3.setVisibility(View.GONE);
            }

            // Icons and names are loaded for all three entries even when a switch has hidden the
            // row.
            Glide.with(ExitActivity.this)
                    .load(Splace_Activity.fistscore_freewifi_data.get(0).iconurl1)
                    .into(icon1);

            Glide.with(ExitActivity.this)
                    .load(Splace_Activity.fistscore_freewifi_data.get(0).iconurl2)
                    .into(icon2);

            Glide.with(ExitActivity.this)
                    .load(Splace_Activity.fistscore_freewifi_data.get(0).iconurl3)
                    .into(icon3);

            appname1.setText(Splace_Activity.fistscore_freewifi_data.get(0).appname1);
            appname2.setText(Splace_Activity.fistscore_freewifi_data.get(0).appname2);
            appname3.setText(Splace_Activity.fistscore_freewifi_data.get(0).appname3);

            // The listener reads playstoreurl1 from the static list at tap time, so the link used
            // is whatever the record holds then, not when onCreate ran.
            localad1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty URL makes the tap do nothing; otherwise the link opens with
                    // ACTION_VIEW, and any exception from startActivity, for example when no app
                    // can handle the link, is caught and the tap has no effect.
                    if (!Splace_Activity.fistscore_freewifi_data.get(0).playstoreurl1.equals("")) {
                        try {
                            Intent browserIntent = new Intent();
                            browserIntent.setAction(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(Splace_Activity.fistscore_freewifi_data.get(0).playstoreurl1));
                            startActivity(browserIntent);
                        } catch (Exception e) {
                        }
                    }
                }
            });

            // Same flow as the first entry, using playstoreurl2.
            localad2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Splace_Activity.fistscore_freewifi_data.get(0).playstoreurl2.equals("")) {
                        try {
                            Intent browserIntent = new Intent();
                            browserIntent.setAction(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(Splace_Activity.fistscore_freewifi_data.get(0).playstoreurl2));
                            startActivity(browserIntent);
                        } catch (Exception e) {
                        }
                    }
                }
            });

            // Same flow as the first entry, using playstoreurl3.
            localad3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Splace_Activity.fistscore_freewifi_data.get(0).playstoreurl3.equals("")) {
                        try {
                            Intent browserIntent = new Intent();
                            browserIntent.setAction(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(Splace_Activity.fistscore_freewifi_data.get(0).playstoreurl3));
                            startActivity(browserIntent);
                        } catch (Exception e) {
                        }
                    }
                }
            });


        }

        // Yes leads to ThankYouActivity, directly or after the interstitial.
        text_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before admob_inter runs, because the listener callbacks fire later and use
                // this value to choose the screen.
                admobinter = 1;

                if (Splace_Activity.fistscore_freewifi_data != null && Splace_Activity.fistscore_freewifi_data.size() > 0) {

                    if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_exit_inter.equals("on")) {

                        // The dialog is shown first and admob_inter dismisses it on each path: an
                        // empty unit id, a loaded ad, or a failed load handled through onAdClosed.
                        adprogress.show();
                        admob_inter();

                    } else {
                        Intent intent = new Intent(ExitActivity.this, ThankYouActivity.class);
                        startActivity(intent);
                    }
                } else {
                    // With no record there is no interstitial switch to check, so the screen opens
                    // straight away.
                    Intent intent = new Intent(ExitActivity.this, ThankYouActivity.class);
                    startActivity(intent);
                }


            }
        });

        // No leads to MainActivity_1 by the same steps as yes.
        text_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Value 2 sends the ad callbacks to MainActivity_1.
                admobinter = 2;

                if (Splace_Activity.fistscore_freewifi_data != null && Splace_Activity.fistscore_freewifi_data.size() > 0) {

                    if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_exit_inter.equals("on")) {

                        adprogress.show();
                        admob_inter();

                    } else {
                        Intent intent = new Intent(ExitActivity.this, MainActivity_1.class);
                        startActivity(intent);
                    }

                } else {

                    Intent intent = new Intent(ExitActivity.this, MainActivity_1.class);
                    startActivity(intent);

                }
            }
        });

    }

    /**
     * The body neither calls super nor does anything else, so the back key is ignored and the
     * screen is left only through yes or no.
     */
    @Override
    public void onBackPressed() {
    }


    /**
     * Expects a non-null, non-empty list, which both callers check first. An empty unit id skips
     * the ad and opens the chosen screen now; otherwise it loads an interstitial and leaves
     * navigation to the listener.
     */
    public void admob_inter() {

        // For example, with admob_interid "" and admobinter 2, the dialog closes and
        // MainActivity_1 opens without any ad request.
        if (Splace_Activity.fistscore_freewifi_data.get(0).admob_interid.equals("")) {

            adprogress.dismiss();
            if (admobinter == 1) {
                startActivity(new Intent(this, ThankYouActivity.class));
            }
            if (admobinter == 2) {
                startActivity(new Intent(this, MainActivity_1.class));
            }

        } else {

            // A new InterstitialAd is built on every call, so each call starts a fresh request.
            ad_InterstitialAd = new InterstitialAd(this);
            // The unit id comes from the same first record.
            ad_InterstitialAd.setAdUnitId(Splace_Activity.fistscore_freewifi_data.get(0).admob_interid);
            ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
            // The listener is attached right after loadAd on the same instance, so the callbacks
            // below drive the rest of the flow.
            ad_InterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    adprogress.dismiss();
                    // If the ad is not ready here, it is only logged; the dialog is already gone
                    // and no screen opens from this path.
                    if (ad_InterstitialAd.isLoaded()) {
                        ad_InterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed request goes on as a closed ad would: the dialog closes and the user
                    // reaches the chosen screen.
                    onAdClosed();
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when when the interstitial ad is closed.
                    adprogress.dismiss();
                    // Closing the ad, or a failed load routed here, opens the screen matching the
                    // stored choice; a value other than 1 or 2 opens nothing.
                    if (admobinter == 1) {
                        Intent intent = new Intent(ExitActivity.this, ThankYouActivity.class);
                        startActivity(intent);
                    }
                    if (admobinter == 2) {
                        Intent intent = new Intent(ExitActivity.this, MainActivity_1.class);
                        startActivity(intent);
                    }
                }
            });
        }
    }
}
