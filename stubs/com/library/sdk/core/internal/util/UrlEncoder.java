// Stand-in for an outside library's URL encoder.
package com.library.sdk.core.internal.util;

import android.net.Uri;

public final class UrlEncoder {

    /**
     * Percent-encodes, as UTF-8, each character that a URL can't hold raw, such as a space or a
     * non-ASCII letter; the scheme, slashes, query, fragment and escapes already there stay.
     */
    public static String encode(String url) {
        return Uri.encode(url, ":/?#[]@!$&'()*+,;=%");
    }
}
