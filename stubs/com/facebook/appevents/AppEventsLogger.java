// Stand-in for the social network's app events logger: events go to the log, with no server.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {

    public static class Impl {
        public void logEvent(String eventName, Bundle parameters) {
            Log.i("AppEvents", "event: " + eventName + (parameters == null ? "" : " " + parameters));
        }
    }

    public final Impl loggerImpl = new Impl();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }
}
