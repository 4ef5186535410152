// Stand-in for the social network's ad network: set-up, with no server to reach.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
