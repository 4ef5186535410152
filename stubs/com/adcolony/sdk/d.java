// Stand-in for the video ad network's app options, kept as JSON.
package com.adcolony.sdk;

import org.json.JSONObject;

public class d {

    public final JSONObject d = new JSONObject();

    public d a(String key, String value) {
        be.a(d, key, value);
        return this;
    }
}
