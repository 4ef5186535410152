// Stand-in for the video ad network's reward listener.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward();
}
