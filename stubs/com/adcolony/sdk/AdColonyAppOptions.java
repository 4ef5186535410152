// Stand-in for the video ad network's app options, kept as JSON.
package com.adcolony.sdk;

import org.json.JSONObject;

public class AdColonyAppOptions {

    public final JSONObject json = new JSONObject();

    public AdColonyAppOptions setOption(String key, String value) {
        JsonHelper.put(json, key, value);
        return this;
    }
}
