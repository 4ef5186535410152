// Stand-in for the social network's app events logger: events go to the log, with no server.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class g {

    public static class Events {
        public void a(String eventName, Bundle parameters) {
            Log.i("AppEvents", "event: " + eventName + (parameters == null ? "" : " " + parameters));
        }
    }

    public final Events a = new Events();

    public static g a(Context context) {
        return new g();
    }
}
