// Stand-in for the video ad network's ad listener: a(h) when an ad is filled, b(h) when it closes.
package com.adcolony.sdk;

public abstract class i {

    public abstract void a(h ad);

    public void b(h ad) {
    }
}
