/*
 * Starts a banner request on the given AdView after registering a listener that only logs a line
 * once the banner has loaded.
 */
package com.obmero.clickandearn.helpers;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads a banner into an AdView; its load is only logged.
 */
public class BannerAdHelper {

    public static void loadBanner(Context context, AdView adView) {
        // The listener is set before loadAd so that a load finishing right after the request still
        // reaches it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e("abc", "====admob banner loaded====");
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
