// Stand-in for the push service's opened result: the notification and the action taken on it.
package com.onesignal;

public class OSNotificationOpenResult {

    public OSNotification notification = new OSNotification();
    public OSNotificationAction action = new OSNotificationAction();
}
