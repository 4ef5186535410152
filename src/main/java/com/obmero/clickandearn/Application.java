package com.obmero.clickandearn;

import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.obmero.clickandearn.Activities.SplashActivity;
import com.onesignal.ai;
import com.onesignal.aj;
import com.onesignal.ak;
import com.onesignal.aw;

import org.json.JSONObject;

/**
 * Configures the notification handlers in onCreate, which runs before any activity of the process
 * is created.
 */
public class Application extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        aw.a_2 builder = aw.b(this);
        builder.c = new NotificationReceivedHandler();
        builder.b = new NotificationOpenedHandler();
        int notificationDisplayType = aw.l.c;
        aw.c().i = false;
        builder.j = notificationDisplayType;
        builder.g = true;
        aw.a(builder);
    }

    // Logs the id and the "customkey" value of a received notification.
    private class NotificationReceivedHandler implements aw.k {
        @Override
        public void a(ai notification) {
            JSONObject data = notification.d.f;
            Log.i("OneSignalExample", "NotificationID received: " + notification.d.a);
            if (data != null) {
                String customKey = data.optString("customkey", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }
        }
    }

    // Opens the splash screen with the notification's "openURL" value.
    private class NotificationOpenedHandler implements aw.j {
        @Override
        public void a(ak result) {
            int type = result.b.a;
            // Stays null when the notification has no data or no "openURL" key, and the splash
            // screen then receives a null extra.
            String openURL = null;
            JSONObject data = result.a.d.f;
            if (data != null) {
                String customKey = data.optString("customkey", null);
                openURL = data.optString("openURL", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
                if (openURL != null)
                    Log.i("OneSignalExample", "openURL to webview with URL value: " + openURL);
            }
            if (type == aj.a_2.b) {
                Log.i("OneSignalExample", "Button pressed with id: " + result.b.b);
                if (result.b.b.equals("id1"))
                    Log.i("OneSignalExample", "button id called: " + result.b.b);
                else
                    Log.i("OneSignalExample", "button id called: " + result.b.b);
            }

            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            // NEW_TASK is required because this starts an activity from the application context.
            // REORDER_TO_FRONT brings an existing splash instance forward instead of stacking
            // another.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("openURL", openURL);
            Log.i("OneSignalExample", "openURL = " + openURL);
            startActivity(intent);
        }
    }
}
