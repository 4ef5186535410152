// Stand-in for the video ad network's entry point, with no server: every request is filled, and
// callbacks arrive on the main thread after the call that asked for them.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {

    static final Handler main = new Handler(Looper.getMainLooper());
    static m rewardListener;

    /** Configures the app; the stand-in has nothing to set up. */
    public static void a(Activity activity, d options, String appId, String zoneId) {
    }

    public static void a(m listener) {
        rewardListener = listener;
    }

    /** Requests an interstitial. */
    public static void a(String zoneId, i listener) {
        request(new h(listener, false));
    }

    /** Requests a rewarded video. */
    public static void a(String zoneId, i listener, b_2 options) {
        request(new h(listener, true));
    }

    private static void request(h ad) {
        main.post(() -> ad.listener.a(ad));
    }
}
