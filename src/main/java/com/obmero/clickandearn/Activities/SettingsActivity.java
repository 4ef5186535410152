package com.obmero.clickandearn.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obmero.clickandearn.R;

/**
 * Settings screen. Nothing in the app reads a setting yet, so it holds none.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}
