/*
 * Robolectric tests of the launcher and home screen. They cover the hand-off from SplashActivity,
 * the daily counter reset keyed on the stored date, the congratulations dialog at 5000 points, the
 * navigation cards, and the rate dialog reached through back. Each test seeds PrefsStore before
 * building MainActivity, because the activity reads storage while starting. Each then drains the
 * main looper so that posted work has finished before the assertions run.
 */
package com.obmero.clickandearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.obmero.clickandearn.Activities.MainActivity;
import com.obmero.clickandearn.Activities.SettingsActivity;
import com.obmero.clickandearn.Activities.SplashActivity;
import com.obmero.clickandearn.Activities.WithdrawActivity;
import com.obmero.clickandearn.helpers.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Shares the preferences file with the activities, so seeded values are what the screens read.
     */
    private final PrefsStore storage = new PrefsStore(RuntimeEnvironment.getApplication());

    /**
     * setup() runs the activity through create, start and resume; the idle that follows runs
     * anything those steps posted.
     */
    private MainActivity startHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Takes intents one per call from the application's queue of started intents, so consecutive
     * calls see them in the order they were started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void launcherOpensHomeScreenShowingPoints() {
        // The app's own Application class is the one Robolectric created, so any set-up it does
        // has run before the activities start.
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The launcher intent carries no "openURL" extra, so the splash hands straight on to the
        // home screen.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, home).setup();
        System.out.println("Home screen shows points: " + MainActivity.pointsView.getText());
        // On an empty store the shown points are "0".
        assertEquals("0", MainActivity.pointsView.getText().toString());
    }

    @Test
    public void newDayResetsDailyCountersButKeepsPoints() {
        storage.putValue("points", "120");
        storage.putValue("reward_count", "3");
        storage.putValue("inter_count", "7");
        storage.putValue("fb_ad_count", "2");
        storage.putValue("time", "10:00");
        storage.putValue("banner_time", "10:01");
        storage.putValue("fb_ad_time", "10:02");
        // A date long past makes the home screen treat this start as a new day.
        storage.putValue("date", "01-Jan-2000");
        startHome();
        for (String counter : new String[]{"reward_count", "inter_count", "fb_ad_count"})
            assertEquals("0", storage.getValue(counter));
        // PrefsStore returns the key itself while a value is unset, so getValue("time") equal to
        // "time" shows that the time stamps were cleared.
        for (String time : new String[]{"time", "banner_time", "fb_ad_time"})
            assertEquals(time, storage.getValue(time));
        // The date is rewritten to today's date in dd-MMM-yyyy form, for example "05-Mar-2024", so
        // a second start today is not a new day.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()), storage.getValue("date"));
        // Points survive the reset: the seeded 120 is still shown.
        assertEquals("120", MainActivity.pointsView.getText().toString());

        // A second start on the same day keeps the counters.
        storage.putValue("reward_count", "2");
        startHome();
        assertEquals("2", storage.getValue("reward_count"));
    }

    @Test
    public void destroyingHomeScreenTearsItDownOnce() {
        // A one-element array, so the handler lambda below can increment it.
        int[] destroyed = {0};
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // A dynamic proxy implements the callbacks interface and counts only onActivityDestroyed;
        // the other callbacks return null, which their void signatures ignore.
        home.get().registerActivityLifecycleCallbacks((android.app.Application.ActivityLifecycleCallbacks)
                Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{android.app.Application.ActivityLifecycleCallbacks.class},
                        (proxy, method, args) -> method.getName().equals("onActivityDestroyed") ? destroyed[0]++ : null));
        home.destroy();
        // Exactly one destroy event means destroy() did not tear the screen down twice.
        assertEquals(1, destroyed[0]);
    }

    @Test
    public void congratulationsShowFromFiveThousandPoints() {
        storage.putValue("points", "4999");
        startHome();
        // At 4999 points no dialog of any kind is shown.
        assertNull(ShadowDialog.getLatestDialog());

        storage.putValue("points", "5000");
        // Exactly 5000 is enough for the dialog, so the threshold is inclusive.
        startHome();
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Congratulations!", ((TextView) dialog.findViewById(
                android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void cardsOpenSettingsAndWithdraw() {
        MainActivity main = startHome();
        main.findViewById(R.id.settings_cardview).performClick();
        // Each click is followed by its own nextStarted() call, so the two started screens are
        // checked in order.
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.withdraw_cardview).performClick();
        assertEquals(WithdrawActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void rateDialogOpensStorePageOrCloses() {
        // The store's web address, used only when no app handles the market scheme.
        String web = "http://play.google.com/store/apps/details?id=com.obmero.clickandearn";
        MainActivity main = startHome();
        // Back opens the rate dialog instead of leaving at once.
        main.onBackPressed();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without activity checks, the market URI is accepted as started, so the first choice is
        // the store app.
        assertEquals(Uri.parse("market://details?id=com.obmero.clickandearn"), nextStarted().getData());

        // Where no store app answers, the web page opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        // The back arrow opens the same rate dialog as the back key.
        main.findViewById(R.id.back_arrow).performClick();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse(web), nextStarted().getData());

        main.onBackPressed();
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button closes the dialog and finishes the home screen.
        assertTrue(main.isFinishing());
    }
}
