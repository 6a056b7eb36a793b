/*
 * Builds an ad-driven screen whose layout and ad placements follow remote settings held in the
 * first entry of Splace_Activity.fistscore_freewifi_data. onCreate shows or hides the btn_qureka
 * buttons and the local ad image, and may show a native ad, a banner and an interstitial. The
 * start button, the back key and an interstitial shown on create all go through admob_inter. They
 * share the admobinter field, which decides where the user goes once the ad is closed, fails or
 * has no unit id. They also share the adprogress dialog, which each caller shows before
 * admob_inter runs and only admob_inter's paths dismiss.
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
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.midavex.orgkit.R;
import com.midavex.orgkit.activity.Activity_Main;

public class MainActivity_2 extends AppCompatActivity {
    LinearLayout linear_letstart;
    ImageView localad_img;
    ImageView btn_qureka1,btn_qureka2,btn_qureka3,btn_qureka4,btn_qureka5
            ,btn_qureka6,btn_qureka7,btn_qureka8,btn_qureka9;
    RelativeLayout rel_localad;

    /**
     * Holds the interstitial most recently built by admob_inter; each call replaces it, and the
     * listener reads this field rather than a captured instance.
     */
    public InterstitialAd ad_InterstitialAd;
    // Where to go after the interstitial: 1 = Activity_Main, 2 = MainActivity_1, 3 = stay here
    private int admobinter;
    /**
     * Loading overlay shown while an interstitial loads; built once in onCreate and reused by
     * every call to admob_inter.
     */
    private Dialog adprogress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        linear_letstart = findViewById(R.id.linear_letstart);
        localad_img = findViewById(R.id.localad_img);
        rel_localad = findViewById(R.id.rel_localad);
        btn_qureka1 = findViewById(R.id.btn_qureka1);
        btn_qureka2 = findViewById(R.id.btn_qureka2);
        btn_qureka3 = findViewById(R.id.btn_qureka3);
        btn_qureka4 = findViewById(R.id.btn_qureka4);
        btn_qureka5 = findViewById(R.id.btn_qureka5);
        btn_qureka6 = findViewById(R.id.btn_qureka6);
        btn_qureka7 = findViewById(R.id.btn_qureka7);
        btn_qureka8 = findViewById(R.id.btn_qureka8);
        btn_qureka9 = findViewById(R.id.btn_qureka9);

        // setCancelable(false) below means the user can't close this dialog with back, so it stays
        // up until admob_inter dismisses it.
        adprogress=new Dialog(this,R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loading_dialog_inter);



        LinearLayout native_main_container_setc = findViewById(R.id.native_main_container_setc);
        FrameLayout ad_view_container = findViewById(R.id.ad_view_container);



        // With a null or empty list, all config-driven setup is skipped: buttons keep their layout
        // visibility, no ads load and the local image stays empty. The click listeners further
        // down are still attached.
        if(Splace_Activity.fistscore_freewifi_data!=null && Splace_Activity.fistscore_freewifi_data.size()>0) {

            // Compared ignoring case, so "ON" also shows the buttons; a value that is neither on
            // nor off leaves the layout's visibility unchanged.
            if (Splace_Activity.fistscore_freewifi_data.get(0).check_qureka_btn.equalsIgnoreCase("on")) {
                btn_qureka1.setVisibility(View.VISIBLE);
                btn_qureka2.setVisibility(View.VISIBLE);
                btn_qureka3.setVisibility(View.VISIBLE);
                btn_qureka4.setVisibility(View.VISIBLE);
                btn_qureka5.setVisibility(View.VISIBLE);
                btn_qureka6.setVisibility(View.VISIBLE);
                btn_qureka7.setVisibility(View.VISIBLE);
                btn_qureka8.setVisibility(View.VISIBLE);
                btn_qureka9.setVisibility(View.VISIBLE);
            } else if (Splace_Activity.fistscore_freewifi_data.get(0).check_qureka_btn.equalsIgnoreCase("off")) {
                btn_qureka1.setVisibility(View.GONE);
                btn_qureka2.setVisibility(View.GONE);
                btn_qureka3.setVisibility(View.GONE);
                btn_qureka4.setVisibility(View.GONE);
                btn_qureka5.setVisibility(View.GONE);
                btn_qureka6.setVisibility(View.GONE);
                btn_qureka7.setVisibility(View.GONE);
                btn_qureka8.setVisibility(View.GONE);
                btn_qureka9.setVisibility(View.GONE);
            }

            // Set before the create-time interstitial so that closing it starts no activity and
            // the user stays on this screen.
            admobinter = 3;
            // These ad flags use equals, so only lowercase "on" turns them on, unlike the button
            // and local-ad flags, which ignore case.
            if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_onCreate_second_act_inter.equals("on")) {
                adprogress.show();
                admob_inter();
            }
            if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_second_act_native.equals("on")) {
                Ads_Functions.showAdmobNativeAdvanced(this, native_main_container_setc);
            }
            if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_second_act_banner.equals("on")) {
                Ads_Functions.showAdmobAdaptiveBanner(this, ad_view_container);
            }
            // Only the container's visibility depends on this flag; the image below is loaded
            // either way.
            if (Splace_Activity.fistscore_freewifi_data.get(0).check_localad_img.equalsIgnoreCase("on")) {
                rel_localad.setVisibility(View.VISIBLE);
            } else {
                rel_localad.setVisibility(View.GONE);
            }
            Glide.with(MainActivity_2.this).load(Splace_Activity.fistscore_freewifi_data.get(0).localad_img_url).into(localad_img);

            localad_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty URL makes the tap do nothing. Otherwise the URL is opened with
                    // ACTION_VIEW, and any exception from startActivity, such as no app handling
                    // the URI, is swallowed.
                    if (!Splace_Activity.fistscore_freewifi_data.get(0).localad_img_playstoreurl.equals("")) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(Splace_Activity.fistscore_freewifi_data.get(0).localad_img_playstoreurl));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }


        // Sets admobinter to 1 first because the ad listener reads it only when the ad closes or
        // fails. This activity is not finished, so it stays in the back stack under Activity_Main.
        linear_letstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admobinter=1;
                if(Splace_Activity.fistscore_freewifi_data!=null && Splace_Activity.fistscore_freewifi_data.size()>0) {

                    // Uses a separate flag from the create-time interstitial; when it is off, or
                    // the config is missing, Activity_Main opens right away without an ad.
                    if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_second_act_inter.equals("on")) {
                        adprogress.show();
                        admob_inter();
                    } else {
                        Intent intent = new Intent(MainActivity_2.this, Activity_Main.class);
                        startActivity(intent);
                    }
                }
                else {
                    Intent intent = new Intent(MainActivity_2.this, Activity_Main.class);
                    startActivity(intent);
                }

            }
        });




        // All nine buttons share one handler, so each opens the same qureka_url.
        btn_qureka1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_qureka();
            }
        });

        btn_qureka2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_qureka();
            }
        });

        btn_qureka3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_qureka();
            }
        });

        btn_qureka4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_qureka();
            }
        });

        btn_qureka5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_qureka();
            }
        });

        btn_qureka6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_qureka();
            }
        });

        btn_qureka7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_qureka();
            }
        });

        btn_qureka8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_qureka();
            }
        });

        btn_qureka9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fun_qureka();
            }
        });

    }

    /**
     * Opens qureka_url from the config in a Custom Tab. A null or empty config list makes get(0)
     * throw, which the catch prints instead of crashing.
     */
    public void fun_qureka(){
        try {
            // Creates an intent.
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(MainActivity_2.this, Uri.parse(Splace_Activity.fistscore_freewifi_data.get(0).qureka_url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Expects adprogress to be showing and admobinter to be set by the caller. With an empty unit
     * id it routes at once; otherwise it loads an interstitial and routes from the listener.
     */
    public void admob_inter() {

        // Without a unit id there is no ad to wait for. For example, with admobinter 2 from the
        // back key, the dialog closes and MainActivity_1 starts immediately, while 3 leaves the
        // user here.
        if(Splace_Activity.fistscore_freewifi_data.get(0).admob_interid.equals("")){
            adprogress.dismiss();
            if(admobinter==1){
                startActivity(new Intent(MainActivity_2.this, Activity_Main.class));
            }
            if(admobinter==2){
                startActivity(new Intent(MainActivity_2.this, MainActivity_1.class));
            }
            if(admobinter==3){

            }

        }
        else {


            // A new ad object is built on every call, so each tap or back press requests a fresh
            // interstitial.
            ad_InterstitialAd = new InterstitialAd( this);
            ad_InterstitialAd.setAdUnitId(Splace_Activity.fistscore_freewifi_data.get(0).admob_interid);
            ad_InterstitialAd.loadAd(new AdRequest.Builder().build());

            ad_InterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The dialog is dismissed before show() so it isn't left behind the ad; if
                    // isLoaded is false, only a log line is written and the dialog is already
                    // gone.
                    adprogress.dismiss();
                    if (ad_InterstitialAd.isLoaded()) {
                        ad_InterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    // A failed load goes on as a closed ad would, so the progress dialog closes.
                    onAdClosed();
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when the ad is displayed.
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                }

                @Override
                public void onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                }

                @Override
                public void onAdClosed() {
                    // Already dismissed in onAdLoaded; needed after a failed load.
                    adprogress.dismiss();
                    // Code to be executed when the interstitial ad is closed.


                    if (admobinter == 1) {
                        Intent intent = new Intent(MainActivity_2.this, Activity_Main.class);
                        startActivity(intent);
                    }
                    if (admobinter == 2) {
                        Intent intent = new Intent(MainActivity_2.this, MainActivity_1.class);
                        startActivity(intent);
                    }
                    if(admobinter==3){

                    }

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Set to 2 so a closed or failed ad leads to MainActivity_1. super.onBackPressed is not
        // called, so back never finishes this activity; it always starts MainActivity_1, either
        // directly or after the ad.
        admobinter=2;
        if(Splace_Activity.fistscore_freewifi_data!=null && Splace_Activity.fistscore_freewifi_data.size()>0) {

            // The back-key interstitial has its own flag; when it is not exactly "on",
            // MainActivity_1 starts without an ad.
            if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_onBackpressed_second_act_inter.equals("on")) {
                adprogress.show();
                admob_inter();
            } else {
                Intent intent = new Intent(MainActivity_2.this, MainActivity_1.class);
                startActivity(intent);
            }
        }
        else {
            Intent intent = new Intent(MainActivity_2.this, MainActivity_1.class);
            startActivity(intent);
        }
    }
}
