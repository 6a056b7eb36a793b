/*
 * Launch screen. It posts this app's package name to the AD_CONFIG address and turns a JSON array
 * answer into one Fistscore_Freewifi_Data per element in the static list. Every response handler
 * ends in open_next, so whatever the answer, the splash moves on to MainActivity_1 and finishes.
 * The list is replaced before each request, so readers see either an empty list or exactly the
 * entries of the latest answer.
 */
package com.midavex.orgkit.myAds;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.midavex.orgkit.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Launcher. Fetches the ad configuration for this package into fistscore_freewifi_data, then opens
 * MainActivity_1. When the answer fails or is not a list of entries, the list stays empty.
 */
public class Splace_Activity extends AppCompatActivity {

    /**
     * Static so any later screen can read entry 0 without it being passed along; it stays null
     * until getdata first runs and is kept for the life of the process.
     */
    public static ArrayList<Fistscore_Freewifi_Data> fistscore_freewifi_data;
    AsyncHttpClient client_getdata = new AsyncHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splace);
        getdata();
    }

    public void getdata() {
        // A new list rather than a cleared one, so entries from an earlier splash start are
        // dropped before the request goes out.
        fistscore_freewifi_data = new ArrayList<>();
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());
        String server_link = getResources().getString(R.string.AD_CONFIG);

        client_getdata.post(server_link, params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // An element that is not an object throws part way through the loop; clearing in
                // the catch discards the entries already added, so the list is never left partial.
                try {
                    for (int i = 0; i < response.length(); i++) {
                        fistscore_freewifi_data.add(new Fistscore_Freewifi_Data(response.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    fistscore_freewifi_data.clear();
                }
                open_next();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                open_next();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject res) {
                open_next();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONArray res) {
                open_next();
            }

            // Reached when the body cannot be read as JSON; this path also leads on with an empty
            // list.
            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                open_next();
            }
        });
    }

    /**
     * Starting the next screen and then finishing removes the splash from the back stack, so back
     * from MainActivity_1 does not land here.
     */
    private void open_next() {
        startActivity(new Intent(Splace_Activity.this, MainActivity_1.class));
        finish();
    }
}
