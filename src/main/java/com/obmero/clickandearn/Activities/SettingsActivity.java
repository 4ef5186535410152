package com.obmero.clickandearn.Activities;

import android.os.Bundle;
import android.support.v7.app.c;

import com.obmero.clickandearn.R;

/**
 * Settings screen. Nothing in the app reads a setting yet, so it holds none.
 */
public class SettingsActivity extends c {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }
}
