package com.midavex.orgkit.myAds;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.midavex.orgkit.R;

/**
 * Last screen of the exit flow: thanks the user, has MainActivity_1 close itself through the
 * ACTION_CLOSE broadcast and closes the app shortly after.
 */
public class ThankYouActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        sendBroadcast(new Intent(MainActivity_1.ACTION_CLOSE));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 1500);
    }
}
