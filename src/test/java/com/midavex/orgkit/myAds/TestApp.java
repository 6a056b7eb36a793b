package com.midavex.orgkit.myAds;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** What the tests and the start share: running the main looper, and setting the configuration. */
public class TestApp {

    /**
     * Runs the main looper, as a device would, until the condition holds or the time is up: network
     * answers arrive from other threads and are posted to it.
     */
    public static boolean until(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    /** Makes one entry of the given names and values, the others empty, the whole configuration. */
    public static Fistscore_Freewifi_Data config(String... namesAndValues) throws JSONException {
        JSONObject object = new JSONObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.put(namesAndValues[i], namesAndValues[i + 1]);
        }
        Fistscore_Freewifi_Data entry = new Fistscore_Freewifi_Data(object);
        Splace_Activity.fistscore_freewifi_data = new ArrayList<>();
        Splace_Activity.fistscore_freewifi_data.add(entry);
        return entry;
    }
}
