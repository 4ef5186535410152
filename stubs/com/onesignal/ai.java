// Stand-in for the push service's notification: d is its payload, with id a and data f.
package com.onesignal;

import org.json.JSONObject;

public class ai {

    public static class Payload {
        public String a;
        public JSONObject f;
    }

    public Payload d = new Payload();
}
