// Stand-in for the social network's ad network: an ad.
package com.facebook.ads;

public interface Ad {
}
