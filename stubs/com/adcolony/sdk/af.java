// Stand-in for the video ad network's string check.
package com.adcolony.sdk;

public final class af {

    /** True for a usable, non-empty string. */
    public static boolean d(String value) {
        return value != null && !value.isEmpty();
    }
}
