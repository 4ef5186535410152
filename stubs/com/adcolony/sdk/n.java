// Stand-in for the video ad network's user metadata, kept as JSON.
package com.adcolony.sdk;

import org.json.JSONObject;

public class n {

    public final JSONObject b = new JSONObject();

    public n a(String key, String value) {
        be.a(b, key, value);
        return this;
    }
}
