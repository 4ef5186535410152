// Stand-in for the video ad network's string check.
package com.adcolony.sdk;

public final class StringHelper {

    /** True for a usable, non-empty string. */
    public static boolean isValid(String value) {
        return value != null && !value.isEmpty();
    }
}
