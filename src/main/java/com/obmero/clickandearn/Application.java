/*
 * Application class run before any activity: it installs MultiDex, then configures OneSignal with
 * a received handler and an opened handler, shows notifications arriving while the app is in focus
 * as ordinary notifications, and unsubscribes when the user disables notifications. Both handlers
 * read the optional "customkey" and "openURL" entries of the payload's additional data, and
 * opening a notification always starts SplashActivity with the "openURL" value as an extra.
 */
package com.obmero.clickandearn;

import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.obmero.clickandearn.Activities.SplashActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class Application extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.notificationReceivedHandler = new NotificationReceivedHandler();
        builder.notificationOpenedHandler = new NotificationOpenedHandler();
        // This flag is set on the builder OneSignal currently holds, not on the local builder
        // configured around it.
        OneSignal.currentBuilder().displayOptionCarryOver = false;
        builder.displayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.unsubscribeWhenNotificationsAreDisabled = true;
        // All handler and display settings must be on the builder before this call.
        OneSignal.init(builder);
    }

    // Logs the id and the "customkey" value of a received notification.
    private class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
        @Override
        public void notificationReceived(OSNotification notification) {
            JSONObject data = notification.payload.additionalData;
            Log.i("OneSignalExample", "NotificationID received: " + notification.payload.notificationID);
            if (data != null) {
                // optString with a null default yields null when the key is absent, so nothing is
                // logged for payloads without it.
                String customKey = data.optString("customkey", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }
        }
    }

    // Opens the splash screen with the notification's "openURL" value.
    private class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotificationAction.ActionType type = result.action.type;
            // Stays null when the payload has no additional data or no "openURL" entry, and is
            // passed to SplashActivity as null in that case.
            String openURL = null;
            JSONObject data = result.notification.payload.additionalData;
            if (data != null) {
                String customKey = data.optString("customkey", null);
                openURL = data.optString("openURL", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
                if (openURL != null)
                    Log.i("OneSignalExample", "openURL to webview with URL value: " + openURL);
            }
            // ActionTaken means a notification button was pressed; only its id is logged, and the
            // opening below happens either way.
            if (type == OSNotificationAction.ActionType.ActionTaken) {
                Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
                if (result.action.actionID.equals("id1"))
                    Log.i("OneSignalExample", "button id called: " + result.action.actionID);
                else
                    Log.i("OneSignalExample", "button id called: " + result.action.actionID);
            }

            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            // NEW_TASK is needed to start an activity from the application context;
            // REORDER_TO_FRONT brings an existing SplashActivity forward instead of stacking a new
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("openURL", openURL);
            Log.i("OneSignalExample", "openURL = " + openURL);
            startActivity(intent);
        }
    }
}
