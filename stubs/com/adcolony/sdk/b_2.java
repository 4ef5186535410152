// Stand-in for the video ad network's ad options: confirmation a, results b, metadata c, JSON d.
package com.adcolony.sdk;

import org.json.JSONObject;

public class b_2 {

    public boolean a, b;
    public n c;
    public final JSONObject d = new JSONObject();
}
