/*
 * Robolectric tests of the push notification handlers registered on OneSignal's current builder.
 * The tests call the handlers directly with built notifications instead of delivering them. A
 * received notification should be logged under the "OneSignalExample" tag. An opened one should
 * start SplashActivity with REORDER_TO_FRONT, and the splash should then show the notification's
 * "openURL" in a web view.
 */
package com.obmero.clickandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.obmero.clickandearn.Activities.MainActivity;
import com.obmero.clickandearn.Activities.SplashActivity;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static String log() {
        // Joins every message logged under the tag, so the checks match text anywhere in the log.
        return ShadowLog.getLogsForTag("OneSignalExample").stream().map(l -> l.msg).reduce("", String::concat);
    }

    /** Opens a notification with the given data; returns the intent that brings up the splash. */
    private static Intent open(JSONObject data) {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        // The notification's data is replaced with the test's JSON, which may be null.
        result.notification.payload.additionalData = data;
        OneSignal.currentBuilder().notificationOpenedHandler.notificationOpened(result);
        // The handler starts the splash through the application, so the intent lands in the
        // application's started queue.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        // The flag brings an existing splash forward instead of stacking a new one, which is why
        // onNewIntent is tested below.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        return intent;
    }

    private static String shownUrl(Activity splash) {
        // SplashActivity's setContentView puts the WebView as the only child of the content frame,
        // so child 0 is it.
        WebView webView = (WebView) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void receivedNotificationLogsIdAndCustomKey() throws Exception {
        OSNotification notification = new OSNotification();
        notification.payload.notificationID = "n-1";
        notification.payload.additionalData = new JSONObject().put("customkey", "value-1");
        OneSignal.currentBuilder().notificationReceivedHandler.notificationReceived(notification);
        assertTrue(log().contains("NotificationID received: n-1"));
        assertTrue(log().contains("customkey set with value: value-1"));
    }

    @Test
    public void openedNotificationShowsItsUrlInTheSplashWebView() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                open(new JSONObject().put("openURL", "https://example.com/a b"))).setup();
        assertTrue(log().contains("openURL to webview with URL value: https://example.com/a b"));
        // The log shows the URL as received, while the loaded URL has its space encoded as %20.
        assertEquals("https://example.com/a%20b", shownUrl(controller.get()));

        // The splash brought to the front shows the next notification's URL.
        controller.newIntent(open(new JSONObject().put("openURL", "https://example.com/next")));
        // A URL with nothing to encode is loaded as it is.
        assertEquals("https://example.com/next", shownUrl(controller.get()));

        // Without openURL the splash screen opens the home screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, open(null)).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
