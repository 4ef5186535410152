// Stand-in for the push service's entry point, with no server: a notification that a run or a test
// delivers through the current builder's handlers reaches the handlers that the app set.
package com.onesignal;

import android.content.Context;

public final class OneSignal {

    private static Builder current;

    public static final class Builder {
        public NotificationOpenedHandler notificationOpenedHandler;
        public NotificationReceivedHandler notificationReceivedHandler;
        public boolean unsubscribeWhenNotificationsAreDisabled, displayOptionCarryOver = true;
        public OSInFocusDisplayOption displayOption;
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    /** How a notification shows while the app is in focus. */
    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static Builder startInit(Context context) {
        current = new Builder();
        return current;
    }

    public static Builder currentBuilder() {
        return current;
    }

    public static void init(Builder builder) {
        current = builder;
    }
}
