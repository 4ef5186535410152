// Stand-in for the video ad network's filled ad; show() counts it as watched to its end.
package com.adcolony.sdk;

public class AdColonyInterstitial {

    final AdColonyInterstitialListener listener;
    private final boolean rewarded;

    AdColonyInterstitial(AdColonyInterstitialListener listener, boolean rewarded) {
        this.listener = listener;
        this.rewarded = rewarded;
    }

    public void show() {
        AdColony.main.post(() -> {
            if (rewarded && AdColony.rewardListener != null) AdColony.rewardListener.onReward();
            listener.onClosed(this);
        });
    }
}
