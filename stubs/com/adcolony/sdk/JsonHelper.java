// Stand-in for the video ad network's JSON helper: puts a value, ignoring a bad key or number.
package com.adcolony.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {

    public static boolean put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
