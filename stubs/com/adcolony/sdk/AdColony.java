// Stand-in for the video ad network's entry point, with no server: every request is filled, and
// callbacks arrive on the main thread after the call that asked for them.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdColony {

    static final Handler main = new Handler(Looper.getMainLooper());
    static AdColonyRewardListener rewardListener;

    /** Configures the app; the stand-in has nothing to set up. */
    public static void configure(Activity activity, AdColonyAppOptions options, String appId, String zoneId) {
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        request(new AdColonyInterstitial(listener, false));
    }

    /** Requests a rewarded video. */
    public static void requestInterstitial(String zoneId, AdColonyInterstitialListener listener,
                                           AdColonyAdOptions options) {
        request(new AdColonyInterstitial(listener, true));
    }

    private static void request(AdColonyInterstitial ad) {
        main.post(() -> ad.listener.onRequestFilled(ad));
    }
}
