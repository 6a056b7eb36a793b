/*
 * Start screen that builds itself from the first entry of Splace_Activity.fistscore_freewifi_data,
 * whose string switches turn on or off the qureka buttons, three local promo tiles, a native ad, a
 * banner and interstitials, and which also supplies icons, names and URLs. The start tile leads to
 * MainActivity_2 and the back key leads to ExitActivity, both routed through admobinter. That
 * field is set before admob_inter runs, so the interstitial callbacks that arrive later know where
 * to go. A non-cancelable progress dialog covers the screen while an interstitial loads. On the
 * first launch after install a one-time POST reports the package name, and a broadcast receiver
 * lets other screens close this activity with ACTION_CLOSE.
 */
package com.midavex.orgkit.myAds;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.midavex.orgkit.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity_1 extends AppCompatActivity {

    LinearLayout linear_letstart;
    private LinearLayout localad1, localad2, localad3;
    private ImageView icon1, icon2, icon3;
    private TextView appname1, appname2, appname3;
    private Dialog adprogress;
    /**
     * Pending destination for the interstitial callbacks: 1 opens MainActivity_2, 2 opens
     * ExitActivity and 3 leaves the user here. It must be set before admob_inter is called,
     * because the callbacks read it only when the ad closes or fails.
     */
    private int admobinter;
    private FirstReceiver firstReceiver;
    public InterstitialAd ad_InterstitialAd;
    /**
     * One client serves the install-count request; the request runs asynchronously, so onCreate
     * does not wait for it.
     */
    AsyncHttpClient client_downloadcount = new AsyncHttpClient();
    /**
     * Holds the "success" integer from the install-count response; it stays 0 until a response
     * parses.
     */
    int success = 0;
    ImageView btn_qureka1, btn_qureka2, btn_qureka3, btn_qureka4, btn_qureka5, btn_qureka6, btn_qureka7, btn_qureka8, btn_qureka9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        linear_letstart = findViewById(R.id.linear_letstart);
        localad1 = findViewById(R.id.localad1);
        localad2 = findViewById(R.id.localad2);
        localad3 = findViewById(R.id.localad3);
        icon1 = findViewById(R.id.icon1);
        icon2 = findViewById(R.id.icon2);
        icon3 = findViewById(R.id.icon3);
        appname1 = findViewById(R.id.appname1);
        appname2 = findViewById(R.id.appname2);
        appname3 = findViewById(R.id.appname3);

        appname1.setSelected(true);
        appname2.setSelected(true);
        appname3.setSelected(true);

        btn_qureka1 = findViewById(R.id.btn_qureka1);
        btn_qureka2 = findViewById(R.id.btn_qureka2);
        btn_qureka3 = findViewById(R.id.btn_qureka3);
        btn_qureka4 = findViewById(R.id.btn_qureka4);
        btn_qureka5 = findViewById(R.id.btn_qureka5);
        btn_qureka6 = findViewById(R.id.btn_qureka6);
        btn_qureka7 = findViewById(R.id.btn_qureka7);
        btn_qureka8 = findViewById(R.id.btn_qureka8);
        btn_qureka9 = findViewById(R.id.btn_qureka9);


        // Loading overlay shown before each interstitial request; each path of admob_inter
        // dismisses it, since the user cannot close it.
        adprogress = new Dialog(MainActivity_1.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With cancel turned off the back key cannot close the dialog, so only the dismiss calls
        // in admob_inter remove it.
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loading_dialog_inter);
        // Any exception from receiver registration or preferences is swallowed so the rest of the
        // screen still builds.
        try {
            IntentFilter intFltr = new IntentFilter(ACTION_CLOSE);
            firstReceiver = new FirstReceiver();
            // Stays registered for the activity's whole life; onDestroy unregisters it.
            registerReceiver(firstReceiver, intFltr);
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // First run only. The flag is written right after the request is sent, not when it
            // succeeds, so a request that fails is not repeated on later launches.
            if (!pref.getBoolean("install_pref_vd", false)) {
                updatecounter();
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("install_pref_vd", true);
                editor.apply();
            }
        } catch (Exception e) {
        }

        LinearLayout native_main_container_setc = findViewById(R.id.native_main_container_setc);
        FrameLayout ad_view_container = findViewById(R.id.ad_view_container);


        // All remote-driven setup needs at least one entry. With a null or empty list, the ad
        // slots, tiles and buttons keep their layout defaults and the tiles get no click handlers.
        if (Splace_Activity.fistscore_freewifi_data != null && Splace_Activity.fistscore_freewifi_data.size() > 0) {

            // Only "on" or "off", in any case, changes the buttons; any other value leaves their
            // visibility as the layout set it.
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


            // 3 means the on-create interstitial ends with the user still on this screen.
            admobinter = 3;
            // The ad switches use case-sensitive equals, unlike the button and tile switches, so
            // "ON" here does not count as on.
            if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_onCreate_first_act_inter.equals("on")) {
                adprogress.show();
                admob_inter();
            }


            if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_first_act_native.equals("on")) {
                Ads_Functions.showAdmobNativeAdvanced(MainActivity_1.this, native_main_container_setc);
            }


            if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_first_act_banner.equals("on")) {
                Ads_Functions.showAdmobAdaptiveBanner(MainActivity_1.this, ad_view_container);
            }


            // Unlike the button switch, any value other than "on" hides a tile.
            if (Splace_Activity.fistscore_freewifi_data.get(0).check_localad1.equalsIgnoreCase("on")) {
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

            // Glide loads each icon asynchronously and ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(Splace_Activity.fistscore_freewifi_data.get(0).iconurl1).into(icon1);
            Glide.with(this).load(Splace_Activity.fistscore_freewifi_data.get(0).iconurl2).into(icon2);
            Glide.with(this).load(Splace_Activity.fistscore_freewifi_data.get(0).iconurl3).into(icon3);
            appname1.setText(Splace_Activity.fistscore_freewifi_data.get(0).appname1);
            appname2.setText(Splace_Activity.fistscore_freewifi_data.get(0).appname2);
            appname3.setText(Splace_Activity.fistscore_freewifi_data.get(0).appname3);


            localad1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty URL makes the tap do nothing; a URL that no app can open throws
                    // from startActivity, and the catch keeps the screen from crashing.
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

            // Same handling as the first tile, using the second URL.
            localad2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

            // Same handling as the first tile, using the third URL.
            localad3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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


        // Without data, or with the switch off, the start tile opens MainActivity_2 at once;
        // otherwise the interstitial callbacks open it.
        linear_letstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before admob_inter so that onAdClosed, or the empty-ID branch, routes to
                // MainActivity_2.
                admobinter = 1;
                if (Splace_Activity.fistscore_freewifi_data != null && Splace_Activity.fistscore_freewifi_data.size() > 0) {

                    if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_first_act_inter.equals("on")) {
                        adprogress.show();
                        admob_inter();
                    } else {
                        Intent intent = new Intent(MainActivity_1.this, MainActivity_2.class);
                        startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(MainActivity_1.this, MainActivity_2.class);
                    startActivity(intent);
                }

            }
        });


        // All nine buttons share fun_qureka, so they all open the same URL.
        btn_qureka1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fun_qureka();

            }
        });
        btn_qureka2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fun_qureka();

            }
        });
        btn_qureka3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fun_qureka();

            }
        });
        btn_qureka4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fun_qureka();

            }
        });
        btn_qureka5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fun_qureka();

            }
        });
        btn_qureka6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fun_qureka();

            }
        });
        btn_qureka7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fun_qureka();

            }
        });
        btn_qureka8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fun_qureka();

            }
        });
        btn_qureka9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fun_qureka();

            }
        });
    }

    /**
     * Opens qureka_url in a Custom Tab. If the list is null or empty, get(0) throws and the catch
     * only prints the error, so a button left visible by the layout does nothing when tapped.
     */
    public void fun_qureka() {
        try {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.launchUrl(MainActivity_1.this, Uri.parse(Splace_Activity.fistscore_freewifi_data.get(0).qureka_url));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Callers must first check that the list has an entry, because this get(0) is outside any try.
     * With an empty ad ID no ad is requested, and the branch routes by admobinter exactly as
     * onAdClosed does.
     */
    public void admob_inter() {
        if (Splace_Activity.fistscore_freewifi_data.get(0).admob_interid.equals("")) {
            adprogress.dismiss();
            if (admobinter == 1) {
                startActivity(new Intent(MainActivity_1.this, MainActivity_2.class));
            }
            if (admobinter == 2) {
                startActivity(new Intent(MainActivity_1.this, ExitActivity.class));
            }
            if (admobinter == 3) {

            }

        } else {

            // A new ad object is built on every call, so each tap or back press makes a fresh load
            // request.
            ad_InterstitialAd = new InterstitialAd(MainActivity_1.this);
            ad_InterstitialAd.setAdUnitId(Splace_Activity.fistscore_freewifi_data.get(0).admob_interid);
            ad_InterstitialAd.loadAd(new AdRequest.Builder().build());

            ad_InterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failed load goes on as a closed ad would, so the non-cancelable progress
                    // dialog closes and the user is not held on it.
                    onAdClosed();
                }

                // Shared end point for a closed or failed ad: it dismisses the overlay and routes
                // by admobinter. Example: a back press sets 2, the ad is closed, and ExitActivity
                // opens; with 3 nothing further happens.
                @Override
                public void onAdClosed() {
                    adprogress.dismiss();
                    if (admobinter == 1) {
                        Intent intent = new Intent(MainActivity_1.this, MainActivity_2.class);
                        startActivity(intent);
                    }
                    if (admobinter == 2) {
                        Intent intent = new Intent(MainActivity_1.this, ExitActivity.class);
                        startActivity(intent);
                    }
                    if (admobinter == 3) {

                    }
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLoaded() {
                    // The overlay is removed before show() so it does not sit over the ad; routing
                    // then waits for onAdClosed.
                    adprogress.dismiss();
                    if (ad_InterstitialAd.isLoaded()) {
                        ad_InterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                @Override
                public void onAdClicked() {
                }
            });
        }
    }

    /**
     * super is not called, so the back key never finishes this activity by itself; it opens
     * ExitActivity, either directly or after the interstitial closes or fails.
     */
    @Override
    public void onBackPressed() {
        admobinter = 2;
        if (Splace_Activity.fistscore_freewifi_data != null && Splace_Activity.fistscore_freewifi_data.size() > 0) {

            if (Splace_Activity.fistscore_freewifi_data.get(0).check_ad_onBackpressed_first_act_inter.equals("on")) {
                adprogress.show();
                admob_inter();
            } else {
                startActivity(new Intent(MainActivity_1.this, ExitActivity.class));
            }

        } else {
            startActivity(new Intent(MainActivity_1.this, ExitActivity.class));
        }

    }

    /**
     * Posts this app's package name to the URL held in the UPDATE_COUNT string resource. Failures
     * are ignored, and the response's success value is only stored in the success field.
     */
    public void updatecounter() {
        RequestParams params = new RequestParams();
        String packagename = getApplicationContext().getPackageName();
        params.put("packagename", packagename);
        String server_link = getResources().getString(R.string.UPDATE_COUNT);

        client_downloadcount.post(server_link, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    // The response is turned back into text and parsed again. A missing or
                    // non-integer "success" throws JSONException, which is printed and leaves
                    // success unchanged.
                    JSONObject response2 = new JSONObject(String.valueOf(response));
                    success = response2.getInt("success");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
            }

        });

    }

    /**
     * These lifecycle hooks add nothing beyond the base class.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an exception thrown in onCreate before the receiver was built.
        if (firstReceiver != null) {
            unregisterReceiver(firstReceiver);
        }
    }

    /**
     * As an inner class, its finish() acts on the enclosing MainActivity_1. Any broadcast with
     * ACTION_CLOSE closes this screen while the receiver is registered.
     */
    class FirstReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("FirstReceiver", "FirstReceiver");
            String action = intent.getAction();
            // The filter already admits only ACTION_CLOSE, so this comparison repeats that match.
            if (action.equals(ACTION_CLOSE)) {
                finish();
            }
        }
    }

    /**
     * One string serves as both the filter action and the match in FirstReceiver, so a sender must
     * use this exact value.
     */
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
}
