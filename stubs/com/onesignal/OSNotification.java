// Stand-in for the push service's notification: its payload, with the id and the additional data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {

    public static class Payload {
        public String notificationID;
        public JSONObject additionalData;
    }

    public Payload payload = new Payload();
}
