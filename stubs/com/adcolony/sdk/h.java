// Stand-in for the video ad network's filled ad; a() shows it, and it counts as watched to its end.
package com.adcolony.sdk;

public class h {

    final i listener;
    private final boolean rewarded;

    h(i listener, boolean rewarded) {
        this.listener = listener;
        this.rewarded = rewarded;
    }

    public void a() {
        a_2.main.post(() -> {
            if (rewarded && a_2.rewardListener != null) a_2.rewardListener.a();
            listener.b(this);
        });
    }
}
