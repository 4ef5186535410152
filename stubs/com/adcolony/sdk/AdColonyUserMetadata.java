// Stand-in for the video ad network's user metadata, kept as JSON.
package com.adcolony.sdk;

import org.json.JSONObject;

public class AdColonyUserMetadata {

    public final JSONObject json = new JSONObject();

    public AdColonyUserMetadata setMetadata(String key, String value) {
        JsonHelper.put(json, key, value);
        return this;
    }
}
