package com.midavex.orgkit.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.midavex.orgkit.R;

/**
 * The app's own main screen, reached from MainActivity_2's "let's start".
 */
public class Activity_Main extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
